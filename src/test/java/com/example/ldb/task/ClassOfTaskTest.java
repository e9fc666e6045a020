/*
 * Follows a teacher from the task list into one class's task. publish creates the task, and a
 * student submits to it through the API before the teacher opens anything. The test then walks
 * through the class statement, the task detail, the done and not-done student tabs with a
 * reminder, and the submitting student's resource screen. The participant counts are computed from
 * the server's user list, so they hold for any number of seeded students in class 111.
 */
package com.example.ldb.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ldb.R;
import com.example.ldb.my.mytask.MyTaskDetailStatementActivity;
import com.example.ldb.my.teachertask.ClassOfTaskActivity;
import com.example.ldb.my.teachertask.TeacherTaskFragment;
import com.example.ldb.my.teachertask.TeacherTaskPublishActivity;
import com.example.ldb.my.teachertask.studentdetail.StudentDetailActivity;
import com.example.ldb.my.teachertask.studentdetail.StudentDetailFragment;
import com.example.ldb.my.teachertask.studentdetail.StudentResourceActivity;

import com.example.ldb.stubserver.StubServer;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job: a task per class, its statement, its students done and not done with a reminder, one student's submission. */
public class ClassOfTaskTest extends TaskTestBase {

    @Test
    public void teacherFollowsClassAndReadsSubmission() throws Exception {
        // The nanoTime suffix keeps the title unique on the shared server, so rowWith finds only
        // this task.
        String title = "整理图书" + System.nanoTime();
        int id = publish(title);
        loginAs(STUDENT2, "STU_NOW");
        // The submission must be accepted before the teacher opens the task, or the upload count
        // below would be 0.
        assertTrue(api().addExperience(token(), id, "书架整理好了", uploadKey()).toBlocking().first().isData());

        TeacherTaskPublishActivity tasks = teacherTasks();
        // Page 1 of the teacher's task screen is the list searched for the new task.
        RecyclerView ongoing = page(tasks, TeacherTaskFragment.class, 1).getView().findViewById(R.id.rv_teacher_task);
        waitFor("the new task", () -> rowWith(ongoing, title) >= 0);
        clickRow(ongoing, rowWith(ongoing, title), 0);
        ClassOfTaskActivity a = follow(tasks, ClassOfTaskActivity.class);
        int students = 0;
        // Participants are every student-role user of class 111. One of them submitted, so with 30
        // students the not-uploaded count is 29.
        for (StubServer.User u : server.users) if ("STU_NOW".equals(u.role) && u.classId == 111) students++;
        waitFor("the class statement", () -> text(a, R.id.tv_upload_number).equals("上传:1"));
        assertEquals("参与人数:" + students, text(a, R.id.tv_sign_up_number));
        assertEquals("未上传:" + (students - 1), text(a, R.id.tv_no_upload_number));

        tap(a.findViewById(R.id.tv_activity_huodongxiangqi));
        MyTaskDetailStatementActivity d = follow(a, MyTaskDetailStatementActivity.class);
        waitFor("the task statement", () -> text(d, R.id.tv_task_detail_title).equals(title));
        assertEquals("地址：操场", text(d, R.id.tv_task_detail_address));

        tap(a.findViewById(R.id.rtv_to_look_task_detail));
        // Recreated as after a rotation: each tab keeps its list.
        StudentDetailActivity s = recreate(follow(a, StudentDetailActivity.class));
        StudentDetailFragment doneTab = page(s, StudentDetailFragment.class, 1);
        StudentDetailFragment undoneTab = page(s, StudentDetailFragment.class, 2);
        RecyclerView done = doneTab.getView().findViewById(R.id.rv_student_detail);
        RecyclerView undone = undoneTab.getView().findViewById(R.id.rv_student_detail);
        // texts joins each text view with '|', so this needs the name and the link text in
        // adjacent text views of one row.
        waitFor("the student who submitted", () -> rowWith(done, "张同学|查看") >= 0);
        waitFor("the student who did not", () -> rowWith(undone, "李同学") >= 0);
        // The student who did not submit must not appear in the done tab.
        assertEquals(-1, rowWith(done, "李同学"));
        assertEquals(View.VISIBLE, undoneTab.getView().findViewById(R.id.tv_on_key_remind).getVisibility());
        tap(undoneTab.getView().findViewById(R.id.tv_on_key_remind));
        waitFor("the reminder", () -> toast().contains("一键提醒成功"));

        clickRow(done, rowWith(done, "张同学"), 0);
        StudentResourceActivity r = follow(s, StudentResourceActivity.class);
        // The studentId extra is the submitting user's id as a string.
        assertEquals("" + userId(STUDENT2), r.getIntent().getStringExtra("studentId"));
        waitFor("the submission", () -> text(r, R.id.resource_item_content_detail).equals("书架整理好了"));
        assertEquals("张同学", text(r, R.id.resource_user_name));
        assertEquals(View.VISIBLE, r.findViewById(R.id.resource_item_cover_image).getVisibility());
        // The school name is filled in after the rest of the screen, hence the wait.
        waitFor("the school name", () -> text(r, R.id.tv_resource_school_name).equals("第一职业学校"));
    }
}
