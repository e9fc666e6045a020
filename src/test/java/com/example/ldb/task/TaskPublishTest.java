/*
 * Publishes a task through the teacher's publish screen: text fields, the must radio button, start
 * and end times checked against each other, a class from the pop-up, and pictures chosen with
 * pickTwoAndDeleteFirst. After that, the task is read back from the server's store and from the
 * app's own list call. A second test opens the same screen through belowQ and uploads a gif picked
 * from the grid's first tile.
 */
package com.example.ldb.task;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ldb.R;
import com.example.ldb.my.teachertask.TaskPublishActivtity;
import com.example.ldb.my.teachertask.TeacherTaskPublishActivity;
import com.example.ldb.my.teachertask.bean.TeacherHaveSignBean;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job: a teacher publishes a task with title, content, times in order, a class and the pictures still chosen. */
public class TaskPublishTest extends TaskTestBase {

    @Test
    public void teacherPublishesTaskToClass() throws Exception {
        TeacherTaskPublishActivity tasks = teacherTasks();
        tap(tasks.findViewById(R.id.rtv_publish_go));
        TaskPublishActivtity a = follow(tasks, TaskPublishActivtity.class);
        String title = "植树活动" + System.nanoTime();
        ((EditText) a.findViewById(R.id.et_input_task_name)).setText(title);
        ((EditText) a.findViewById(R.id.et_huodong_miaoshu)).setText("每人种一棵树");
        ((EditText) a.findViewById(R.id.et_input_address)).setText("后山");
        tap(a.findViewById(R.id.radio_must));

        tap(a.findViewById(R.id.rv_my_publish_start_time));
        // button1 is the dialog's positive button, so the start keeps the picker's default date.
        tap(latestDialog().findViewById(android.R.id.button1));
        tap(a.findViewById(R.id.rv_my_publish_end_time));
        Dialog end = latestDialog();
        // The first NumberPicker in the dialog's view tree is used as the year.
        NumberPicker year = find(end.getWindow().getDecorView(), NumberPicker.class);
        // One year below the default puts the end before the start, so the end field has to stay
        // empty.
        year.setValue(year.getValue() - 1);
        tap(end.findViewById(android.R.id.button1));
        assertEquals("an end before the start is refused", "", text(a, R.id.tv_task_end_time));
        tap(a.findViewById(R.id.rv_my_publish_end_time));
        // From the lowered year, adding 2 gives one year after the default, which is after the
        // start and is accepted.
        year.setValue(year.getValue() + 2);
        tap(end.findViewById(android.R.id.button1));
        assertTrue(text(a, R.id.tv_task_end_time).length() == 16);
        String start = text(a, R.id.tv_task_start_time);
        // The start row is tapped, but the picker and button used are still those held in end; one
        // more year is after the chosen end, so the start text must not change.
        tap(a.findViewById(R.id.rv_my_publish_start_time));
        year.setValue(year.getValue() + 1);
        tap(end.findViewById(android.R.id.button1));
        assertEquals("a start after the end is refused", start, text(a, R.id.tv_task_start_time));

        tap(a.findViewById(R.id.rv_my_publish_class));
        Dialog pop = latestDialog();
        RecyclerView classes = pop.findViewById(R.id.rv_class_of_teacher);
        // Both classes have to be listed before one is chosen, since the list loads after the
        // pop-up opens.
        waitFor("the teacher's classes", () -> rowWith(classes, "机电一班") >= 0 && rowWith(classes, "机电二班") >= 0);
        clickRow(classes, rowWith(classes, "机电一班"), 0);
        tap(pop.findViewById(R.id.tv_select_class_done));
        assertEquals("机电一班", text(a, R.id.tv_class_id));

        // Published before the second picture's key has come: refused; the deleted first picture is not sent.
        pickTwoAndDeleteFirst(a, a.findViewById(R.id.rv_post_publish_task), a.findViewById(R.id.rtv_publish_task), "请上传封面");
        tap(a.findViewById(R.id.rtv_publish_task));
        waitFor("the screen to close", a::isFinishing);
        // 128 bytes is the second picture's size, so only it is stored with the task, not the
        // deleted 64-byte one.
        for (JsonObject t : tasks().tasks) if (t.get("title").getAsString().equals(title)) assertEquals(128, storedSize(t.get("images").getAsString()));

        TeacherHaveSignBean.DataBean task = null;
        // Reads the task back through the app's list call, matched by its unique title.
        for (TeacherHaveSignBean.DataBean b : api().getMyHaveSignTeacher(token()).toBlocking().first().getData()) {
            if (b.getTitle().equals(title)) task = b;
        }
        assertEquals("机电一班", task.getClassName());
        assertEquals("每人种一棵树", task.getIntroduction());
    }

    @Test
    public void pictureBelowAndroidQ() throws Exception {
        TeacherTaskPublishActivity tasks = teacherTasks();
        tap(tasks.findViewById(R.id.rtv_publish_go));
        // Opening the screen is wrapped in belowQ, and the picker then returns a 300-byte gif that
        // still has to upload.
        TaskPublishActivtity a = belowQ(() -> follow(tasks, TaskPublishActivtity.class));
        clickRow(a.findViewById(R.id.rv_post_publish_task), 0, 0);
        picked(a, picture("image/gif", file(".gif", 300), false));
        waitUploaded(a);
    }
}
