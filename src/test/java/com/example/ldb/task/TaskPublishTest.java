package com.example.ldb.task;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ldb.R;
import com.example.ldb.my.teachertask.TaskPublishActivtity;
import com.example.ldb.my.teachertask.bean.TeacherHaveSignBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job: a teacher publishes a task with title, content, times, a class and a picture. */
public class TaskPublishTest extends TaskTestBase {

    @Test
    public void teacherPublishesTaskToClass() throws Exception {
        loginAs(TEACHER, "TEA_NOW");
        TaskPublishActivtity a = start(TaskPublishActivtity.class, null);
        String title = "植树活动" + System.nanoTime();
        ((EditText) a.findViewById(R.id.et_input_task_name)).setText(title);
        ((EditText) a.findViewById(R.id.et_huodong_miaoshu)).setText("每人种一棵树");
        ((EditText) a.findViewById(R.id.et_input_address)).setText("后山");
        click(a.findViewById(R.id.radio_must));

        click(a.findViewById(R.id.rv_my_publish_start_time));
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        click(a.findViewById(R.id.rv_my_publish_end_time));
        Dialog end = ShadowDialog.getLatestDialog();
        NumberPicker year = firstPicker(end.getWindow().getDecorView());
        year.setValue(year.getValue() + 1);
        click(end.findViewById(android.R.id.button1));
        assertTrue(text(a, R.id.tv_task_end_time).length() == 16);

        click(a.findViewById(R.id.rv_my_publish_class));
        Dialog pop = ShadowDialog.getLatestDialog();
        RecyclerView classes = pop.findViewById(R.id.rv_class_of_teacher);
        waitFor("the teacher's classes", () -> rowWith(classes, "机电一班") >= 0 && rowWith(classes, "机电二班") >= 0);
        clickRow(classes, rowWith(classes, "机电一班"));
        click(pop.findViewById(R.id.tv_select_class_done));
        assertEquals("机电一班", text(a, R.id.tv_class_id));

        pickPicture(a, a.findViewById(R.id.rv_post_publish_task));
        waitUploaded(a);
        click(a.findViewById(R.id.rtv_publish_task));
        waitFor("the screen to close", a::isFinishing);

        TeacherHaveSignBean.DataBean task = null;
        for (TeacherHaveSignBean.DataBean b : api().getMyHaveSignTeacher(token()).toBlocking().first().getData()) {
            if (b.getTitle().equals(title)) task = b;
        }
        assertEquals("机电一班", task.getClassName());
        assertEquals("每人种一棵树", task.getIntroduction());
    }

    private static NumberPicker firstPicker(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = firstPicker(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }
}
