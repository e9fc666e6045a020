package com.example.ldb.task;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ldb.AppTestBase;
import com.example.ldb.R;
import com.example.ldb.my.teachertask.TeacherTaskPublishActivity;
import com.example.ldb.my.teachertask.bean.TeacherHaveSignBean;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Helpers of the task tests: rows found by their text, the picker's result, and set-up through the app's own calls. */
abstract class TaskTestBase extends AppTestBase {

    /** The teacher's task screen, opened from the my tab. */
    TeacherTaskPublishActivity teacherTasks() {
        return openFromMy(TEACHER, "TEA_NOW", R.id.rl_my_task, TeacherTaskPublishActivity.class);
    }

    /** Uploads a picture as the logged-in user, returns its key. */
    static String uploadKey() throws Exception {
        File f = file(".png", 64);
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", f.getName(), RequestBody.create(MediaType.parse("image/*"), f)).build();
        return api().uploadPictures(token(), body).toBlocking().first().getData().getNameKey();
    }

    /** Logs in as the teacher and publishes a task to class 111 through the app's call, returns its id. */
    int publish(String title) throws Exception {
        loginAs(TEACHER, "TEA_NOW");
        String key = uploadKey();
        if (!api().publishActiivty(token(), "操场", 1, "111", key, "2099-01-02 10:00:00", "描述" + title,
                "2024-01-01 08:00:00", title).toBlocking().first().isData()) {
            throw new AssertionError("publish refused");
        }
        for (TeacherHaveSignBean.DataBean b : api().getMyHaveSignTeacher(token()).toBlocking().first().getData()) {
            if (b.getTitle().equals(title)) return b.getId();
        }
        throw new AssertionError("published task not listed");
    }

    /** Taps the grid's add tile and hands the screen the picker's result with one picture. */
    static void pickPicture(Activity a, RecyclerView grid) throws Exception {
        clickRow(grid, grid.getAdapter().getItemCount() - 1, 0);
        pickerResult(a, "image/png", true, file(".png", 64));
    }

    /** Waits until the screen has the key of its uploaded picture. */
    static void waitUploaded(Activity a) {
        waitFor("the upload", () -> ((String) field(a, "imageurl")).length() > 0);
    }

    /** The position of the first row whose texts contain the given one, or -1. */
    static int rowWith(RecyclerView rv, String text) {
        lay(rv);
        if (rv.getAdapter() == null) return -1;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null && texts(h.itemView).contains(text)) return i;
        }
        return -1;
    }

    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }
}
