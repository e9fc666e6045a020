package com.example.ldb.my;

import android.content.Intent;
import android.view.View;

import com.example.ldb.MainActivity;
import com.example.ldb.stubserver.StubServer;
import com.liss.baselibrary.utils.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** A1: the my tab shows name and score from the server, shows the class entry by role, refreshes. */
public class MyTabTest extends MyTestBase {

    @Test
    public void teacherTab() {
        MainActivity main = openTab(TEACHER, "TEA_NOW", MY);
        MyFragment f = fragment(main, MyFragment.class);
        StubServer.User u = user(TEACHER);
        waitFor("name and score", () -> u.realName.equals(f.tvMyUsername.getText().toString())
                && ("我的积分 " + my().points(u.id, "all")).equals(f.tvMyScoreTotal.getText().toString()));
        assertEquals(View.VISIBLE, f.rvMyClass.getVisibility()); // its entry: MyclassTest; the task entry: the task tests
    }

    @Test
    public void studentTabRefreshes() {
        String phone = newStudent();
        MainActivity main = openTab(phone, "STU_NOW", MY);
        MyFragment f = fragment(main, MyFragment.class);
        StubServer.User u = user(phone);
        waitFor("score", () -> ("我的积分 " + my().points(u.id, "all")).equals(f.tvMyScoreTotal.getText().toString()));
        assertEquals(View.GONE, f.rvMyClass.getVisibility());

        drain(main);
        clickLater(f.tvMyScoreTotal);
        Intent score = nextStarted(main);
        assertEquals(MyScoreActivity.class.getName(), score.getComponent().getClassName());
        assertEquals("" + my().points(u.id, "all"), score.getStringExtra("totalscore"));

        // pulling to refresh shows a new score; the avatar event reloads the profile
        server.addScore(u, 3, "课时");
        f.onRefresh();
        waitFor("the refreshed score", () -> ("我的积分 " + my().points(u.id, "all")).equals(f.tvMyScoreTotal.getText().toString()));
        u.realName = "新名字";
        EventBus.getDefault().post(new EventMessage<>("REFRESH_User_AVATAR"));
        waitFor("the reloaded name", () -> "新名字".equals(f.tvMyUsername.getText().toString()));
    }
}
