/*
 * Covers the profile-completion screen a new student reaches after login. Each test registers and
 * logs in a fresh student, then starts the screen with the Intent the login screen produced. pick
 * waits for the school, department or class list that the screen loads into a private field, then
 * opens its picker dialog and confirms the first entry. The tests check the chosen names and the
 * server's improve status before and after submit. They also check that changing the school leaves
 * no valid class, and that lists which fail to load show a message and leave their row on its
 * prompt.
 */
package com.example.ldb.login;

import android.app.Dialog;
import android.content.Intent;
import android.widget.NumberPicker;

import com.example.ldb.MainActivity;
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ImproveInformationTest extends LoginTestBase {

    @Test
    public void completeTheProfile() {
        Intent next = loginNewStudent();
        // A freshly registered student starts with an improve status of false.
        assertFalse(api().getImproveStatus(token()).toBlocking().first().isData());

        ImproveImformationActivity a = start(ImproveImformationActivity.class, next);
        pick(a, "schools", R.id.rv_self_info_name);
        assertEquals("第一职业学校", text(a, R.id.tv_self_school_show));
        pick(a, "depts", R.id.rv_self_info_yuanxi);
        assertEquals("机电系", text(a, R.id.tv_self_yuanxi_show));
        pick(a, "classs", R.id.rv_self_info_class);
        assertEquals("机电一班", text(a, R.id.tv_self_class_show));

        click(a, R.id.rtv_submitInfo);
        waitFor("the main screen", () -> {
            Intent main = nextStarted(a);
            // nextStarted can be null until submit's request is answered, hence the null check
            // inside the wait.
            return main != null && MainActivity.class.getName().equals(className(main));
        });
        assertTrue(api().getImproveStatus(token()).toBlocking().first().isData());
    }

    @Test
    public void anotherSchoolDropsTheEarlierDepartmentAndClass() {
        ImproveImformationActivity a = start(ImproveImformationActivity.class, loginNewStudent());
        pick(a, "schools", R.id.rv_self_info_name);
        pick(a, "depts", R.id.rv_self_info_yuanxi);
        pick(a, "classs", R.id.rv_self_info_class);

        click(a, R.id.rv_self_info_name);
        Dialog picker = latestDialog();
        // Setting the number picker to index 1 selects the second school before button1, the
        // positive button, confirms it.
        find(picker.getWindow().getDecorView(), NumberPicker.class).setValue(1);
        tap(picker.findViewById(android.R.id.button1));
        assertEquals("第二中学", text(a, R.id.tv_self_school_show));
        click(a, R.id.rtv_submitInfo);
        // After the school changes, the earlier class no longer counts, so submit is refused with
        // a toast and the status stays false.
        assertEquals("请选择有效的班级信息", toast());
        assertFalse(api().getImproveStatus(token()).toBlocking().first().isData());
    }

    @Test
    public void listsThatFailToLoadSaySoAndTheirRowsWait() {
        Intent next = loginNewStudent();
        // Removing the session's token from the stub server makes the screen's requests fail, so
        // the school list cannot load.
        server.tokens.remove(ACacheUtils.getInstance().getUserInfo().getAccess_token());
        ImproveImformationActivity a = start(ImproveImformationActivity.class, next);
        waitFor("the message", () -> "获取学校失败，请重试".equals(toast()));
        click(a, R.id.rv_self_info_name);
        // With no schools loaded, tapping the row opens no picker and the label keeps its prompt.
        assertEquals("请选择学校", text(a, R.id.tv_self_school_show));
    }

    @Test
    public void departmentsAndClassesThatFailToLoadSaySoAndTheirRowsWait() {
        ImproveImformationActivity a = start(ImproveImformationActivity.class, loginNewStudent());
        pick(a, "schools", R.id.rv_self_info_name);
        // Departments must load while the token is still valid; only then is it removed, so that
        // only the class request fails.
        waitFor("depts", () -> !((List<?>) field(a, "depts")).isEmpty());
        server.tokens.remove(ACacheUtils.getInstance().getUserInfo().getAccess_token());
        pick(a, "depts", R.id.rv_self_info_yuanxi);
        waitFor("the message", () -> "获取班级失败，请重试".equals(toast()));
        click(a, R.id.rv_self_info_class);
        assertEquals("请选择班级", text(a, R.id.tv_self_class_show));
        // Picking a school again starts a department reload, which now fails as well.
        pick(a, "schools", R.id.rv_self_info_name);
        waitFor("the message", () -> "获取院系失败，请重试".equals(toast()));
        click(a, R.id.rv_self_info_yuanxi);
    }

    /** Registers a new student and logs in on the login screen, which then starts this screen. */
    Intent loginNewStudent() {
        String phone = newPhone();
        registerByApi(phone, PASSWORD);
        return loginOnScreen(phone, PASSWORD);
    }

    /** Waits for the server's list behind a picker, opens the picker and confirms its first entry. */
    private static void pick(ImproveImformationActivity a, String list, int row) {
        // The list is read from the screen's field by name; the wait holds until the server's
        // answer has filled it.
        waitFor(list, () -> !((List<?>) field(a, list)).isEmpty());
        click(a, row);
        Dialog picker = latestDialog();
        assertTrue(picker.isShowing());
        tap(picker.findViewById(android.R.id.button1));
    }
}
