package com.example.ldb.task;

import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ldb.R;
import com.example.ldb.my.mytask.MyTaskActivity;
import com.example.ldb.my.mytask.UploadTaskDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job: a student sees a task of the class, submits it with the pictures still chosen, and finds it under 已完成. */
public class MyTaskTest extends TaskTestBase {

    @Test
    public void studentSeesTaskAndSubmitsItWithPicture() throws Exception {
        String title = "打扫教室" + System.nanoTime();
        int id = publish(title);

        MyTaskActivity list = openFromMy(STUDENT, "STU_NOW", R.id.rl_my_task, MyTaskActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_my_task);
        waitFor("the task in progress", () -> rowWith(rv, title) >= 0);
        clickRow(rv, rowWith(rv, title), 0);
        UploadTaskDetailActivity up = follow(list, UploadTaskDetailActivity.class);
        assertEquals("" + id, up.getIntent().getStringExtra("ActivityId"));

        ((EditText) up.findViewById(R.id.et_resource_upload)).setText("教室很干净");
        RecyclerView grid = up.findViewById(R.id.rv_post_topic_resource);
        pickPicture(up, grid);
        waitUploaded(up);
        // Every picture unchosen: the add tile stays and the key goes.
        reopenPicker(grid);
        pickerResult(up, "image/png", true);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(0, keys(up));
        // Sent before the second picture's key has come: refused; the deleted first picture is not sent.
        pickTwoAndDeleteFirst(up, grid, up.findViewById(R.id.rtv_upload_resource), "请上传图片");
        tap(up.findViewById(R.id.rtv_upload_resource));
        waitFor("the submission", up::isFinishing);
        String sent = null;
        for (JsonObject sub : tasks().submissions) {
            if (sub.get("taskId").getAsInt() == id && sub.get("userId").getAsInt() == userId(STUDENT)) sent = sub.get("images").getAsString();
        }
        assertEquals(1, sent.split(",").length);
        assertEquals(128, storedSize(sent));

        // The list reloads on SHANGCHUANZHILIAOCHENGGONG; the task has left 进行中 and shows under 已完成.
        waitFor("the task to leave 进行中", () -> rowWith(rv, title) < 0);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) list.findViewById(R.id.stl_my_task)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        waitFor("the task under 已完成", () -> rowWith(rv, title) >= 0 && rowWith(rv, "已完成") >= 0);
    }
}
