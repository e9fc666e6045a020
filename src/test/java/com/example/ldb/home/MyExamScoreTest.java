/*
 * Opens the my-exam-scores screen from the my tab, first before any exam is taken and then after
 * submitExam. It checks the empty state, the row with the score, and that the row opens the
 * report.
 */
package com.example.ldb.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ldb.R;
import com.example.ldb.home.test.AppraisalReportActivity;
import com.example.ldb.my.myexam.MyExamScoreActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** My exam scores: opened from the my tab, the exams taken with their scores, a row opens its report. */
public class MyExamScoreTest extends HomeTestBase {

    @Test
    public void listsTakenExamsWithScores() {
        // With no results stored, the screen has to show its no-data view.
        exams().results.clear();
        MyExamScoreActivity scores = openFromMy(STUDENT2, "STU_NOW", R.id.rl_my_test, MyExamScoreActivity.class);
        waitFor("no scores yet", () -> scores.findViewById(R.id.tv_my_exam_nodata).getVisibility() == View.VISIBLE);

        submitExam();
        // The screen loads its list when it opens, so it is opened again after the submission to
        // pick up the new result.
        MyExamScoreActivity again = openFromMy(STUDENT2, "STU_NOW", R.id.rl_my_test, MyExamScoreActivity.class);
        RecyclerView rv = again.findViewById(R.id.rv_my_exam_score);
        waitFor("the taken exam", () -> rows(rv).size() == 1);
        // 70 is the total of the answers that submitExam sends.
        assertTrue(text(row(rv, 0), R.id.tv_evalua_state).contains("70"));
        clickRow(rv, 0, 0);
        AppraisalReportActivity report = follow(again, AppraisalReportActivity.class);
        // The report is loaded once its question count shows 3, the number of questions in the
        // paper.
        waitFor("the report", () -> text(report, R.id.tv_report_num).equals("3"));
        click(again, R.id.iv_my_exam_back);
        assertTrue(again.isFinishing());
    }
}
