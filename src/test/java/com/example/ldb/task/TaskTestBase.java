package com.example.ldb.task;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ldb.AppTestBase;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.api.CourseService;
import com.example.ldb.api.RetrofitHelper;
import com.example.ldb.my.teachertask.bean.TeacherHaveSignBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the task tests: rows, texts, the picker's result, and set-up through the app's own calls. */
abstract class TaskTestBase extends AppTestBase {
    /** A 1x1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    /** ButterKnife's debounce flag is static; a click of an earlier test may have left it off. */
    @Before
    public void enableClicks() throws Exception {
        Field f = DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
    }

    /** A tap, then the main looper idled (ButterKnife takes the next tap only after that). */
    static void click(View v) {
        v.performClick();
        idle();
    }

    static CourseService api() {
        return RetrofitHelper.getService();
    }

    static String token() {
        return ACacheUtils.getInstance().getToken();
    }

    static File png() throws Exception {
        File f = File.createTempFile("task", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(PNG);
        }
        return f;
    }

    /** Uploads a picture as the logged-in user, returns its key. */
    static String uploadKey() throws Exception {
        File f = png();
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", f.getName(), RequestBody.create(MediaType.parse("image/*"), f)).build();
        return api().uploadPictures(token(), body).toBlocking().first().getData().getNameKey();
    }

    /** Publishes a task to class 111 as the logged-in teacher, returns its id. */
    static int publish(String title) throws Exception {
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
        clickRow(grid, grid.getAdapter().getItemCount() - 1);
        LocalMedia m = new LocalMedia();
        File f = png();
        m.setPath(f.getPath());
        m.setCompressPath(f.getPath());
        m.setCompressed(true);
        m.setMimeType("image/png");
        List<LocalMedia> list = new ArrayList<>();
        list.add(m);
        Intent result = PictureSelector.putIntentResult(list);
        if (shadowOf(a).getNextStartedActivityForResult() == null) throw new AssertionError("the picker was not opened");
        Method m2 = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        m2.setAccessible(true);
        m2.invoke(a, 188, Activity.RESULT_OK, result);
        idle();
    }

    static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Waits until the screen's uploads are done and keys are kept. */
    static void waitUploaded(Activity a) {
        waitFor("the uploads", () -> ((String) field(a, "imageurl")).length() > 0 && (int) field(a, "uploading") == 0);
    }

    static void clickRow(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** The position of the first row whose texts contain the given one, or -1. */
    static int rowWith(RecyclerView rv, String text) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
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

    /** The latest toast's text (utilcode's toasts carry it in their own view). */
    static String lastToast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return "";
        CharSequence c = ShadowToast.getTextOfLatestToast();
        return c != null ? c.toString() : t.getView() == null ? "" : texts(t.getView());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The pager's fragment of the given class whose "type" field holds the given value. */
    static <F extends Fragment> F fragment(FragmentActivity a, Class<F> cls, int type) throws Exception {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && (int) field(f, "type") == type) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName() + " of type " + type);
    }
}
