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
import com.example.ldb.stubserver.StubServer;
import com.example.ldb.stubserver.Tasks;


import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;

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

    /**
     * Picks pictures of 64 and 128 bytes. Sending while only the first key has come is refused with the given
     * toast (the stand-in stores no upload while the test holds its files, then the main looper runs a task at a
     * time until one key is in). Leaving the picker without choosing keeps both keys; deleting the first picture
     * uploads the second again, alone.
     */
    static void pickTwoAndDeleteFirst(Activity a, RecyclerView grid, View send, String refusal) throws Exception {
        reopenPicker(grid);
        synchronized (field(server, "files")) {
            pickerResult(a, "image/png", true, file(".png", 64), file(".png", 128));
        }
        untilFirstKey(a);
        tap(send);
        assertEquals(refusal, toast());
        waitFor("both uploads", () -> keys(a) == 2);
        reopenPicker(grid);
        pickerCancelled(a);
        assertEquals(2, keys(a));
        clickRow(grid, 0, R.id.rl_post_topic_media_delete);
        waitFor("the other picture uploaded again", () -> keys(a) == 1);
    }

    /** The size of the file the stand-in stored under key. */
    static int storedSize(String key) {
        return ((Map<?, StubServer.Raw>) field(server, "files")).get(key).data.length;
    }

    /** The stand-in's tasks area. */
    static Tasks tasks() {
        return (Tasks) server.area("Tasks");
    }

    /** Waits until the screen has the key of its uploaded picture. */
    static void waitUploaded(Activity a) {
        waitFor("the upload", () -> keys(a) > 0);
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
