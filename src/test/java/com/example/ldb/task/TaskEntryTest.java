package com.example.ldb.task;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.example.ldb.MainActivity;
import com.example.ldb.R;
import com.example.ldb.my.MyFragment;
import com.example.ldb.my.mytask.MyTaskActivity;
import com.example.ldb.my.teachertask.TeacherTaskPublishActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The my tab's task entry opens the student's or the teacher's task screen by role. */
public class TaskEntryTest extends TaskTestBase {

    private String entryFor(String phone, String role) throws Exception {
        loginAs(phone, role);
        MainActivity main = start(MainActivity.class, null);
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(3, false);
        idle();
        MyFragment my = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) my = (MyFragment) f;
        }
        Thread.sleep(600); // MyUtils.isFastClick lets a tap through only 500 ms after the last one
        click(my.getView().findViewById(R.id.rl_my_task));
        String started = null;
        for (Intent i = nextStarted(main); i != null; i = nextStarted(main)) {
            if (i.getComponent() != null) started = i.getComponent().getClassName();
        }
        return started;
    }

    @Test
    public void studentGoesToMyTasks() throws Exception {
        assertEquals(MyTaskActivity.class.getName(), entryFor(STUDENT, "STU_NOW"));
    }

    @Test
    public void teacherGoesToPublishedTasks() throws Exception {
        assertEquals(TeacherTaskPublishActivity.class.getName(), entryFor(TEACHER, "TEA_NOW"));
    }
}
