/*
 * Opens the review of the paper taken by submitExam from its report. Page by page it checks the
 * question type, the right answer and the analysis. On the wrong question, the chosen option's
 * label gives way to the wrong mark. The answer sheet popup marks each question right or wrong,
 * and a tap on a cell returns to that question.
 */
package com.example.ldb.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.ldb.R;
import com.example.ldb.home.bean.SelectQuestionBean;
import com.example.ldb.home.test.AppraisalReportActivity;
import com.example.ldb.home.test.ShowtestPaperActivty;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** Review: the user's answers beside the right ones, the analysis, and the answer sheet marked right and wrong. */
public class ReviewTest extends HomeTestBase {

    @Test
    public void showsAnswersBesideTheRightOnes() {
        AppraisalReportActivity report = openReport();
        click(report, R.id.rtv_to_see_testpaper);
        ShowtestPaperActivty review = follow(report, ShowtestPaperActivty.class);
        ViewPager vp = review.findViewById(R.id.vp_examination_show);
        // One page for each of the three questions.
        assertEquals(3, vp.getAdapter().getCount());

        View first = paperPage(review, 0);
        assertEquals("单选题", text(first, R.id.tv_single_choice_type_show));
        // The right answer is given as an option letter; the first question's analysis section is
        // shown.
        assertEquals("正确答案：B", text(first, R.id.tv_show_the_right_answer));
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_tip_revolution).getVisibility());
        // The next button moves the pager on one page, so question 2's page is read after it.
        click(review, R.id.tv_examination_next_show);
        View second = paperPage(review, 1);
        assertEquals("正确答案：B", text(second, R.id.tv_show_the_right_answer));
        RecyclerView opts = second.findViewById(R.id.rv_single_choice_show);
        // the wrong choice (A) is marked: its label gives way to the wrong mark
        assertEquals("", text(row(opts, 0), R.id.rtv_item_answer_choice_option_show));
        // The right option still shows its letter.
        assertEquals("B", text(row(opts, 1), R.id.rtv_item_answer_choice_option_show));
        click(review, R.id.tv_examination_next_show);
        View third = paperPage(review, 2);
        assertEquals("多选题", text(third, R.id.tv_single_choice_type_show));
        assertEquals("正确答案：A,B,D", text(third, R.id.tv_show_the_right_answer));

        click(review, R.id.iv_examination_answer_sheet_show);
        RecyclerView sheet = popup().findViewById(R.id.rv_examination_answer_sheet_show_new);
        List<SelectQuestionBean> cells = ((BaseQuickAdapter) sheet.getAdapter()).getData();
        // Statuses follow submitExam's answers: 1 for questions 1 and 3, which it answers right,
        // and 2 for question 2, which it answers wrong.
        assertEquals(1, cells.get(0).getAnswerStutas());
        assertEquals(2, cells.get(1).getAnswerStutas());
        assertEquals(1, cells.get(2).getAnswerStutas());
        clickRow(sheet, 0, 0);
        waitFor("question 1", () -> vp.getCurrentItem() == 0);
    }
}
