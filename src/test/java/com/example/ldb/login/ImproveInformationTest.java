package com.example.ldb.login;

import android.app.Dialog;
import android.content.Intent;

import com.example.ldb.MainActivity;
import com.example.ldb.R;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ImproveInformationTest extends LoginTestBase {

    @Test
    public void completeTheProfile() {
        String phone = newPhone();
        registerByApi(phone, PASSWORD);
        Intent next = loginOnScreen(phone, PASSWORD);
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
            return main != null && MainActivity.class.getName().equals(className(main));
        });
        assertTrue(api().getImproveStatus(token()).toBlocking().first().isData());
    }

    /** Waits for the server's list behind a picker, opens the picker and confirms its first entry. */
    private static void pick(ImproveImformationActivity a, String list, int row) {
        waitFor(list, () -> !((List<?>) field(a, list)).isEmpty());
        click(a, row);
        Dialog picker = latestDialog();
        assertTrue(picker.isShowing());
        tap(picker.findViewById(android.R.id.button1));
    }
}
