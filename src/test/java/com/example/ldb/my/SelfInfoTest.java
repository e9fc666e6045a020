/*
 * Drives the profile screen against the stub server's user record u for a fresh student. The shown
 * fields are compared to that record. Then sex and birthday are changed through picker dialogs,
 * the name through ChangeNameActivity and the avatar through the photo chooser, each time checking
 * both the record and the screen. Later steps recheck earlier values, so a save that resets
 * another field fails.
 */
package com.example.ldb.my;

import android.widget.EditText;

import com.example.ldb.R;
import com.example.ldb.my.bean.UserInfoBeam;
import com.example.ldb.my.selfInfo.ChangeNameActivity;
import com.example.ldb.my.selfInfo.SeleInfoActivity;
import com.example.ldb.stubserver.StubServer;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** A7, A8: the profile, sex, birthday, name and avatar (gallery and camera) changed from the profile screen. */
public class SelfInfoTest extends MyTestBase {

    @Test
    public void editProfile() throws Exception {
        String phone = newStudent();
        SeleInfoActivity a = openFromMy(phone, "STU_NOW", R.id.rv_selef_info_detail, SeleInfoActivity.class);
        StubServer.User u = user(phone);
        // Once name and school show, the other fields are read without waiting.
        waitFor("the profile", () -> u.realName.equals(text(a, R.id.tv_self_name_show))
                && server.schoolName(u.deptId).equals(text(a, R.id.tv_school_name_show)));
        assertEquals(server.className(u.classId), text(a, R.id.tv_class_name_show));
        assertEquals(u.partyNumber, text(a, R.id.tv_learnid_show));
        assertEquals(u.phone, text(a, R.id.tv_self_phone_number));

        // sex, then birthday: the second change keeps the first
        String sex = "男".equals(u.sex) ? "女" : "男";
        tap(a.findViewById(R.id.rv_self_info_sex));
        pick("男".equals(sex) ? 0 : 1);
        // Both the server record and the screen's reloaded dataBean field must hold the new sex.
        waitFor("sex saved and reloaded", () -> sex.equals(u.sex)
                && sex.equals(((UserInfoBeam.DataBean) field(a, "dataBean")).getSex()));
        // The year is counted back from now, so the test doesn't depend on the run date;
        // pick(year, 5, 20) must show as year-05-20.
        int year = Calendar.getInstance().get(Calendar.YEAR) - 18;
        tap(a.findViewById(R.id.rv_self_info_birth));
        pick(year, 5, 20);
        waitFor("birthday saved and shown", () -> (year + "-05-20").equals(text(a, R.id.tv_self_birthday_show)));
        // The server's birthday only has to start with the date; sex is checked again so a
        // birthday save that dropped it would fail.
        assertTrue(u.birthday.startsWith(year + "-05-20"));
        assertEquals(sex, u.sex);
        assertEquals(sex, text(a, R.id.tv_self_sex_show));

        // name
        drain(a);
        // drain before this tap clears earlier started activities, so follow finds the name
        // screen.
        tap(a.findViewById(R.id.rv_self_info_name));
        ChangeNameActivity c = follow(a, ChangeNameActivity.class);
        ((EditText) c.findViewById(R.id.et_get_change_name)).setText("陈新名");
        tap(c.findViewById(R.id.rtv_submitname));
        waitFor("name saved", c::isFinishing);
        assertEquals("陈新名", u.realName);
        // Saving the name must not touch the sex saved before.
        assertEquals(sex, u.sex);
        waitFor("name shown", () -> "陈新名".equals(text(a, R.id.tv_self_name_show)));

        // avatar from the gallery, then from the camera
        String before = u.avatar;
        // Each avatar change must leave a value different from the one before, first from the
        // gallery, then from the camera.
        tap(a.findViewById(R.id.rv_selef_info_detail_user));
        openPicker(latestDialog().findViewById(R.id.tv_xiangce));
        pickerResult(a, "image/jpeg", true, file(".jpg", 400));
        waitFor("avatar from the gallery", () -> u.avatar != null && !u.avatar.isEmpty() && !u.avatar.equals(before));
        String fromGallery = u.avatar;
        tap(a.findViewById(R.id.rv_selef_info_detail_user));
        openPicker(latestDialog().findViewById(R.id.tv_xiangji));
        pickerResult(a, "image/jpeg", false, file(".jpg", 600));
        waitFor("avatar from the camera", () -> !u.avatar.equals(fromGallery));
        assertNotEquals(before, u.avatar);
        // the camera on Android 9
        String fromCamera = u.avatar;
        tap(a.findViewById(R.id.rv_selef_info_detail_user));
        openPicker(latestDialog().findViewById(R.id.tv_xiangji));
        // The third change runs the camera result under belowQ and hands it in through picked, not
        // pickerResult.
        belowQ(() -> {
            picked(a, picture("image/jpeg", file(".jpg", 700), false));
            return null;
        });
        waitFor("avatar from the camera on Android 9", () -> !u.avatar.equals(fromCamera));
    }
}
