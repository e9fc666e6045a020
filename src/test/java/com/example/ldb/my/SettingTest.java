/*
 * Tests the settings screen: a password change followed by a real login with the new password,
 * feedback with pictures, and logout. Each test opens settings from the my tab through settings,
 * which drains already started activities. That way follow and nextStarted see only what the
 * test's own taps start. Results are checked on the stub server: the Accounts feedbacks list, the
 * file host serving uploaded images, and the token map.
 */
package com.example.ldb.my;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.login.LoginActivity;
import com.example.ldb.login.bean.UserBean;
import com.example.ldb.my.setting.AdviceRebackActivity;
import com.example.ldb.my.setting.ChangePasswordActivity;
import com.example.ldb.my.setting.SettingActivity;
import com.example.ldb.stubserver.Accounts;
import com.google.gson.JsonObject;
import com.liss.baselibrary.widget.AesUtil;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A9-A11 from the my tab's settings: change password (then log in with it), feedback with pictures, logout. */
public class SettingTest extends MyTestBase {

    SettingActivity settings(String phone) {
        SettingActivity a = openFromMy(phone, "STU_NOW", R.id.rv_my_setting, SettingActivity.class);
        drain(a);
        return a;
    }

    @Test
    public void changePasswordThenLogin() {
        String phone = newStudent();
        SettingActivity s = settings(phone);
        tap(s.findViewById(R.id.rv_self_change_password));
        ChangePasswordActivity a = follow(s, ChangePasswordActivity.class);
        EditText et = a.findViewById(R.id.et_get_change_password);
        // A password of only spaces must give the empty-password toast and keep the screen open.
        et.setText("   ");
        tap(a.findViewById(R.id.rtv_submit_password));
        waitFor("the empty-password toast", () -> "密码不能为空".equals(toast()));
        assertFalse(a.isFinishing());

        et.setText("654321");
        tap(a.findViewById(R.id.rtv_submit_password));
        waitFor("password changed", a::isFinishing);
        waitFor("the success toast", () -> "修改成功".equals(toast()));
        // A login with the new password, encrypted by AesUtil under AES_KEY, proves the server
        // stored it; a token in the reply is enough.
        UserBean user = api().getLogin("password", phone, AesUtil.encrypt("654321", AES_KEY), "server")
                .toBlocking().first();
        assertNotNull(user.getAccess_token());
    }

    @Test
    public void feedbackWithPictures() throws Exception {
        SettingActivity s = settings(STUDENT);
        tap(s.findViewById(R.id.rv_advice_reback));
        AdviceRebackActivity a = follow(s, AdviceRebackActivity.class);
        RecyclerView grid = a.findViewById(R.id.rv_post_topic_advice);
        // Row 0 of the empty grid is the add tile; two chosen pictures give three items, the two
        // pictures plus the tile.
        clickRow(grid, 0, 0);
        pickerResult(a, "image/jpeg", true, file(".jpg", 300), file(".jpg", 500));
        assertEquals(3, grid.getAdapter().getItemCount());
        waitFor("both pictures uploaded", () -> keys(a) == 2);
        // the picker opened again and cancelled keeps both; the first picture removed is not sent
        openPicker(row(grid, 2));
        pickerCancelled(a);
        assertEquals(2, keys(a));
        // Row 0 is the 300-byte picture, so only the 500-byte one should stay.
        clickRow(grid, 0, R.id.rl_post_topic_media_delete);
        waitFor("the other picture alone", () -> keys(a) == 1);
        ((EditText) a.findViewById(R.id.et_advice_upload)).setText("希望增加更多课程");
        tap(a.findViewById(R.id.rtv_upload_advice));
        waitFor("feedback sent", a::isFinishing);
        List<JsonObject> all = ((Accounts) server.area("Accounts")).feedbacks;
        JsonObject last = all.get(all.size() - 1);
        assertEquals("希望增加更多课程", last.get("content").getAsString());
        // The stored images path is fetched from the host in the ldb.filehost system property; a
        // 500-byte body shows the kept picture was sent and the removed one was not.
        try (InputStream in = new URL(System.getProperty("ldb.filehost") + last.get("images").getAsString()).openStream()) {
            assertEquals(500, in.readAllBytes().length);
        }
        waitFor("the success toast", () -> "意见反馈成功".equals(toast()));
    }

    @Test
    public void feedbackPictureBelowAndroidQ() throws Exception {
        SettingActivity s = settings(STUDENT);
        tap(s.findViewById(R.id.rv_advice_reback));
        // Only the screen's start runs under belowQ; a single GIF must then upload to one key.
        AdviceRebackActivity a = belowQ(() -> follow(s, AdviceRebackActivity.class));
        clickRow(a.findViewById(R.id.rv_post_topic_advice), 0, 0);
        picked(a, picture("image/gif", file(".gif", 300), false));
        waitFor("the picture uploaded", () -> keys(a) == 1);
    }

    @Test
    public void logout() {
        SettingActivity a = settings(STUDENT);
        // The first 7 characters of the cached token are dropped so the rest matches the key in
        // server.tokens.
        String token = ACacheUtils.getInstance().getToken().substring(7);
        tap(a.findViewById(R.id.rv_exit_app));
        tap(latestDialog().findViewById(R.id.rtv_pop_login_btn));
        waitFor("login screen", () -> {
            android.content.Intent next = nextStarted(a);
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // After logout the cached token is the empty string, the role type is empty and the server
        // no longer holds the token.
        assertEquals("", ACacheUtils.getInstance().getToken());
        assertTrue(ACacheUtils.getInstance().getRoleType().isEmpty());
        assertFalse(server.tokens.containsKey(token));
    }
}
