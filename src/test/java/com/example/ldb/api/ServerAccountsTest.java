package com.example.ldb.api;

import com.example.ldb.AppTestBase;
import com.example.ldb.home.bean.NoDataRsBean;
import com.example.ldb.login.bean.UserBean;
import com.liss.baselibrary.widget.AesUtil;

import org.junit.Test;

import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The accounts part of the server stand-in, reached through the app's RetrofitHelper. */
public class ServerAccountsTest extends AppTestBase {

    @Test
    public void registerWithSmsCodeThenLogin() {
        String phone = "13911112222";
        NoDataRsBean code = RetrofitHelper.getService().getCodeByMob(phone).toBlocking().first();
        assertTrue(code.isData());
        assertEquals(6, code.getMsg().length());
        NoDataRsBean wrong = RetrofitHelper.getService()
                .goRegister(phone, AesUtil.encrypt("pw1234", AES_KEY), "x" + code.getMsg(), "S9").toBlocking().first();
        assertFalse(wrong.isData());
        NoDataRsBean reg = RetrofitHelper.getService()
                .goRegister(phone, AesUtil.encrypt("pw1234", AES_KEY), code.getMsg(), "S9").toBlocking().first();
        assertTrue(reg.isData());

        UserBean user = RetrofitHelper.getService()
                .getLogin("password", phone, AesUtil.encrypt("pw1234", AES_KEY), "server").toBlocking().first();
        assertNotNull(user.getAccess_token());
        String token = "Bearer " + user.getAccess_token();
        assertEquals("STU_NOW", RetrofitHelper.getService().judgeRole(token).toBlocking().first().getData());
        assertFalse(RetrofitHelper.getService().getImproveStatus(token).toBlocking().first().isData());
        assertTrue(RetrofitHelper.getService().ImproveInformation(token, 1, 11, 111).toBlocking().first().isData());
        assertTrue(RetrofitHelper.getService().getImproveStatus(token).toBlocking().first().isData());
        assertEquals("机电一班", RetrofitHelper.getService().getUserInfo(token).toBlocking().first().getData().getClassName());
    }

    @Test
    public void wrongPasswordIsRefused() {
        try {
            RetrofitHelper.getService()
                    .getLogin("password", TEACHER, AesUtil.encrypt("nope", AES_KEY), "server").toBlocking().first();
            fail("login with a wrong password passed");
        } catch (RuntimeException expected) {
            assertNotNull(expected.getMessage());
        }
    }

    @Test
    public void uploadIsServedUnderTheFileHost() throws Exception {
        loginAs(STUDENT, "STU_NOW");
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "a.png", RequestBody.create(MediaType.parse("image/*"), png)).build();
        String key = RetrofitHelper.getService().uploadPictures(ACacheUtils.getInstance().getToken(), body)
                .toBlocking().first().getData().getNameKey();
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(ApiConstants.APPIMG + key).build()).execute()) {
            assertEquals(200, r.code());
            assertArrayEquals(Arrays.toString(png), png, r.body().bytes());
        }
    }
}
