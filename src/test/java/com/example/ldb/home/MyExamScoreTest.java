package com.example.ldb.home;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.ldb.MainActivity;
import com.example.ldb.R;
import com.example.ldb.home.test.AppraisalReportActivity;
import com.example.ldb.my.MyFragment;
import com.example.ldb.my.myexam.MyExamScoreActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My exam scores: opened from the my tab, the exams taken with their scores, a row opens its report. */
public class MyExamScoreTest extends HomeTestBase {

    @Test
    public void listsTakenExamsWithScores() {
        exams().results.clear();
        MainActivity main = openHome(STUDENT2);
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(3, false);
        idle();
        clickLater(fragment(main, MyFragment.class).getView().findViewById(R.id.rl_my_test));
        MyExamScoreActivity scores = follow(main, MyExamScoreActivity.class);
        waitFor("no scores yet", () -> scores.findViewById(R.id.tv_my_exam_nodata).getVisibility() == android.view.View.VISIBLE);

        submitExam();
        MyExamScoreActivity again = start(MyExamScoreActivity.class, null);
        RecyclerView rv = list(again, R.id.rv_my_exam_score);
        waitFor("the taken exam", () -> rows(rv) == 1);
        lay(rv);
        assertTrue(text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.tv_evalua_state).contains("70"));
        clickRow(rv, 0, 0);
        AppraisalReportActivity report = follow(again, AppraisalReportActivity.class);
        waitFor("the report", () -> text(report, R.id.tv_report_num).equals("3"));
        click(again, R.id.iv_my_exam_back);
        assertTrue(again.isFinishing());
    }
}
