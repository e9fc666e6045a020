/*
 * Opens the shared TEACHER's class list from the my tab and checks one row per class id in the
 * server's user record. Names come from server.className, read once from a row bean and once from
 * a row's text view. The arrow must then finish the screen.
 */
package com.example.ldb.my;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ldb.R;
import com.example.ldb.my.myclass.MyclassActivity;
import com.example.ldb.my.teachertask.bean.ClassOfTeacherBean;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** A11: a teacher's classes from the server. */
public class MyclassTest extends MyTestBase {

    @Test
    public void teacherClasses() {
        MyclassActivity a = openFromMy(TEACHER, "TEA_NOW", R.id.rv_my_class, MyclassActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_my_class_list);
        waitFor("the two classes", () -> rows(rv).size() == user(TEACHER).classIds.size());
        assertEquals(server.className(user(TEACHER).classIds.get(0)), ((ClassOfTeacherBean.DataBean) rows(rv).get(0)).getName());
        assertEquals(server.className(user(TEACHER).classIds.get(1)), text(row(rv, 1), R.id.tv_class_name_of_teacher));
        tap(a.findViewById(R.id.iv_my_class_arrow));
        assertEquals(true, a.isFinishing());
    }
}
