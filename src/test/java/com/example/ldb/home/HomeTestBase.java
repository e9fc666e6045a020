package com.example.ldb.home;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ldb.AppTestBase;
import com.example.ldb.MainActivity;
import com.example.ldb.R;
import com.example.ldb.home.test.AppraisalReportActivity;
import com.example.ldb.home.test.EvaluaActivity;
import com.example.ldb.stubserver.Exams;
import com.example.ldb.stubserver.Home;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the home and exam tests: the app from login to the home tab and the exam list, popups, the server's state. */
abstract class HomeTestBase extends AppTestBase {

    /** Logs in as a student with the home tab's permissions granted, and opens MainActivity (home tab). */
    MainActivity openHome(String phone) {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        return openTab(phone, "STU_NOW", HOME);
    }

    /** Taps one of the home tab's entries. */
    static void entry(MainActivity main, int id) {
        clickLater(fragment(main, HomeFragment.class).getView().findViewById(id));
    }

    /** The exam list, opened from the home tab. */
    EvaluaActivity openExams(String phone) {
        MainActivity main = openHome(phone);
        entry(main, R.id.tv_home_test);
        return follow(main, EvaluaActivity.class);
    }

    /** Exam 1 taken by STUDENT2 (submitExam), its report opened from the exam list's row. */
    AppraisalReportActivity openReport() {
        exams().results.clear();
        loginAs(STUDENT2, "STU_NOW");
        submitExam();
        EvaluaActivity list = openExams(STUDENT2);
        RecyclerView rv = list.findViewById(R.id.evalua_recy);
        waitFor("the taken exam", () -> text(row(rv, 0), R.id.tv_evalua_state).contains("70"));
        clickRowLater(rv, 0, 0);
        return follow(list, AppraisalReportActivity.class);
    }

    /** The view of page i of an exam paper (question pages keep their index in the argument "position"). */
    static View paperPage(FragmentActivity a, int i) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getArguments() != null && f.getArguments().getInt("position") == i && f.getView() != null) return f.getView();
        throw new AssertionError("no page " + i);
    }

    /** The view of the latest popup (the XPopup stand-in shows it in a dialog). */
    static View popup() {
        Dialog d = latestDialog();
        return d == null || !d.isShowing() ? null : d.getWindow().getDecorView();
    }

    static Home home() {
        return (Home) server.area("Home");
    }

    static Exams exams() {
        return (Exams) server.area("Exams");
    }

    /** Submits exam 1 through the app's call: question 11 right, 12 wrong, 13 (multiple choice) right = 70 points. */
    static void submitExam() {
        Map<String, Object> body = new HashMap<>();
        List<Map<String, String>> answers = new ArrayList<>();
        String[][] given = {{"11", "刀口朝外并戴手套"}, {"12", "立即浇水"}, {"13", "手套,护目镜,安全帽"}};
        for (String[] a : given) {
            Map<String, String> m = new HashMap<>();
            m.put("id", a[0]);
            m.put("userAnswer", a[1]);
            answers.add(m);
        }
        body.put("examId", "1");
        body.put("examPaperId", "101");
        body.put("id", "1");
        body.put("consumptionTime", 3);
        body.put("questionsDtoList", answers);
        body.put("submitTime", "2024-10-12 10:00:00");
        api().getSubmitExam(token(), body).toBlocking().first();
    }
}
