package com.example.ldb.my;

import android.content.Intent;
import android.view.View;

import com.example.ldb.MainActivity;
import com.example.ldb.R;
import com.example.ldb.my.myclass.MyclassActivity;
import com.example.ldb.my.mytask.MyTaskActivity;
import com.example.ldb.my.teachertask.TeacherTaskPublishActivity;
import com.example.ldb.stubserver.StubServer;
import com.liss.baselibrary.utils.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** A1: the my tab shows name and score from the server, routes its entries by role, refreshes. */
public class MyTabTest extends MyTestBase {

    @Test
    public void teacherTab() {
        MainActivity main = openMy(TEACHER, "TEA_NOW");
        MyFragment f = fragments(main, MyFragment.class).get(0);
        StubServer.User u = user(TEACHER);
        waitFor("name and score", () -> u.realName.equals(f.tvMyUsername.getText().toString())
                && ("我的积分 " + my().points(u.id, "all")).equals(f.tvMyScoreTotal.getText().toString()));
        assertEquals(View.VISIBLE, f.rvMyClass.getVisibility());

        drain(main);
        clickLater(f.rvMyClass);
        assertEquals(MyclassActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        clickLater(f.rlMyTask);
        assertEquals(TeacherTaskPublishActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // the avatar event reloads the profile
        String old = u.realName;
        try {
            u.realName = old + "(改)";
            EventBus.getDefault().post(new EventMessage<>("REFRESH_User_AVATAR"));
            waitFor("the reloaded name", () -> u.realName.equals(f.tvMyUsername.getText().toString()));
        } finally {
            u.realName = old;
        }
    }

    @Test
    public void studentTabAndRefresh() {
        MainActivity main = openMy(STUDENT, "STU_NOW");
        MyFragment f = fragments(main, MyFragment.class).get(0);
        StubServer.User u = user(STUDENT);
        waitFor("score", () -> ("我的积分 " + my().points(u.id, "all")).equals(f.tvMyScoreTotal.getText().toString()));
        assertEquals(View.GONE, f.rvMyClass.getVisibility());

        drain(main);
        clickLater(f.rlMyTask);
        assertEquals(MyTaskActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        clickLater(f.tvMyScoreTotal);
        Intent score = nextStarted(main);
        assertEquals(MyScoreActivity.class.getName(), score.getComponent().getClassName());
        assertEquals("" + my().points(u.id, "all"), score.getStringExtra("totalscore"));

        server.addScore(u, 3, "课时");
        f.onRefresh();
        waitFor("the refreshed score", () -> ("我的积分 " + my().points(u.id, "all")).equals(f.tvMyScoreTotal.getText().toString()));
    }
}
