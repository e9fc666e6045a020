package com.example.ldb.task;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ldb.R;
import com.example.ldb.my.mytask.MyTaskDetailStatementActivity;
import com.example.ldb.my.teachertask.ClassOfTaskActivity;
import com.example.ldb.my.teachertask.studentdetail.StudentDetailActivity;
import com.example.ldb.my.teachertask.studentdetail.StudentDetailFragment;
import com.example.ldb.my.teachertask.studentdetail.StudentResourceActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job: a task per class, its statement, its students done and not done with a reminder, one student's submission. */
public class ClassOfTaskTest extends TaskTestBase {

    @Test
    public void teacherFollowsClassAndReadsSubmission() throws Exception {
        loginAs(TEACHER, "TEA_NOW");
        String title = "整理图书" + System.nanoTime();
        int id = publish(title);
        loginAs(STUDENT2, "STU_NOW");
        assertTrue(api().addExperience(token(), id, "书架整理好了", uploadKey()).toBlocking().first().isData());

        loginAs(TEACHER, "TEA_NOW");
        ClassOfTaskActivity a = start(ClassOfTaskActivity.class, new Intent()
                .putExtra("Id", "" + id).putExtra("type", "1").putExtra("taskTitle", title).putExtra("className", "机电一班"));
        waitFor("the class statement", () -> text(a, R.id.tv_upload_number).equals("上传:1"));
        assertEquals("参与人数:2", text(a, R.id.tv_sign_up_number));
        assertEquals("未上传:1", text(a, R.id.tv_no_upload_number));

        click(a.findViewById(R.id.tv_activity_huodongxiangqi));
        Intent detail = nextStarted(a);
        assertEquals(MyTaskDetailStatementActivity.class.getName(), detail.getComponent().getClassName());
        MyTaskDetailStatementActivity d = start(MyTaskDetailStatementActivity.class, detail);
        waitFor("the task statement", () -> text(d, R.id.tv_task_detail_title).equals(title));
        assertEquals("地址：操场", text(d, R.id.tv_task_detail_address));

        idle();
        click(a.findViewById(R.id.rtv_to_look_task_detail));
        StudentDetailActivity s = start(StudentDetailActivity.class, nextStarted(a));
        StudentDetailFragment doneTab = fragment(s, StudentDetailFragment.class, 1);
        StudentDetailFragment undoneTab = fragment(s, StudentDetailFragment.class, 2);
        RecyclerView done = doneTab.getView().findViewById(R.id.rv_student_detail);
        RecyclerView undone = undoneTab.getView().findViewById(R.id.rv_student_detail);
        waitFor("the student who submitted", () -> rowWith(done, "张同学|查看") >= 0);
        waitFor("the student who did not", () -> rowWith(undone, "李同学") >= 0);
        assertEquals(-1, rowWith(done, "李同学"));
        assertEquals(View.VISIBLE, undoneTab.getView().findViewById(R.id.tv_on_key_remind).getVisibility());
        click(undoneTab.getView().findViewById(R.id.tv_on_key_remind));
        waitFor("the reminder", () -> lastToast().contains("一键提醒成功"));

        clickRow(done, rowWith(done, "张同学"));
        Intent res = nextStarted(s);
        assertEquals("3", res.getStringExtra("studentId"));
        StudentResourceActivity r = start(StudentResourceActivity.class, res);
        waitFor("the submission", () -> text(r, R.id.resource_item_content_detail).equals("书架整理好了"));
        assertEquals("张同学", text(r, R.id.resource_user_name));
        assertEquals(View.VISIBLE, r.findViewById(R.id.resource_item_cover_image).getVisibility());
        waitFor("the school name", () -> text(r, R.id.tv_resource_school_name).equals("第一职业学校"));
    }
}
