/*
 * Reads the in-progress list from the TeacherTaskFragment at page 1 and the finished list from
 * page 2 of TeacherTaskPublishActivity. One test waits for known rows, taps an in-progress row and
 * checks the Intent that tap starts; the other recreates the activity first and checks that both
 * lists still fill.
 */
package com.example.ldb.task;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ldb.R;
import com.example.ldb.my.teachertask.ClassOfTaskActivity;
import com.example.ldb.my.teachertask.TeacherTaskFragment;
import com.example.ldb.my.teachertask.TeacherTaskPublishActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job: a teacher's published tasks, in progress and finished, each opening its class screen. */
public class TeacherTaskListTest extends TaskTestBase {

    @Test
    public void teacherSeesTasksByStateAndOpensOne() {
        TeacherTaskPublishActivity a = teacherTasks();
        RecyclerView ongoing = page(a, TeacherTaskFragment.class, 1).getView().findViewById(R.id.rv_teacher_task);
        RecyclerView finished = page(a, TeacherTaskFragment.class, 2).getView().findViewById(R.id.rv_teacher_task);
        // The rows arrive after the pages are built, so each one is polled for with waitFor rather
        // than checked once.
        waitFor("the tasks in progress", () -> rowWith(ongoing, "校园绿化劳动(机电一班)") >= 0);
        waitFor("the finished tasks", () -> rowWith(finished, "家务劳动周(机电一班)") >= 0);
        // The finished task must not also be listed under in progress.
        assertEquals(-1, rowWith(ongoing, "家务劳动周"));

        clickRow(ongoing, rowWith(ongoing, "校园绿化劳动"), 0);
        Intent next = started(a);
        assertEquals(ClassOfTaskActivity.class.getName(), next.getComponent().getClassName());
        // Expected extras for that row: Id and type are both "1", and className equals the
        // bracketed part of the row title.
        assertEquals("1", next.getStringExtra("Id"));
        assertEquals("1", next.getStringExtra("type"));
        assertEquals("机电一班", next.getStringExtra("className"));
    }

    @Test
    public void keepsBothTabsWhenRecreated() {
        TeacherTaskPublishActivity a = recreate(teacherTasks());
        RecyclerView ongoing = page(a, TeacherTaskFragment.class, 1).getView().findViewById(R.id.rv_teacher_task);
        RecyclerView finished = page(a, TeacherTaskFragment.class, 2).getView().findViewById(R.id.rv_teacher_task);
        waitFor("both lists", () -> rowWith(ongoing, "校园绿化劳动") >= 0 && rowWith(finished, "家务劳动周") >= 0);
    }
}
