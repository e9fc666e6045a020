/*
 * Takes the seeded three-question exam from the home tab through the paper screen. The tests
 * answer by clicking option rows, move with the next button, and jump back through the answer
 * sheet popup. Submitting from the last page records a result on the stub server, while leaving
 * with nothing answered records none. openPaper clears stored results first, because a taken
 * exam's row opens the report instead of the paper.
 */
package com.example.ldb.home;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.ldb.R;
import com.example.ldb.home.bean.SelectQuestionBean;
import com.example.ldb.home.test.AppraisalReportActivity;
import com.example.ldb.home.test.EvaluaActivity;
import com.example.ldb.home.test.MakeQuestionActivity;
import com.example.ldb.stubserver.Exams;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Taking an exam from the home tab: single and multiple choice, moving, the answer sheet, leaving, submitting. */
public class MakeQuestionTest extends HomeTestBase {

    /** Opens the paper from the home tab's test entry. */
    MakeQuestionActivity openPaper() {
        exams().results.clear();
        EvaluaActivity list = openExams(STUDENT2);
        RecyclerView rv = list.findViewById(R.id.evalua_recy);
        waitFor("the exams", () -> rows(rv).size() == 1);
        clickRowLater(rv, 0, 0);
        return follow(list, MakeQuestionActivity.class);
    }

    /** The options list of the page at index i. */
    static RecyclerView options(MakeQuestionActivity a, int i) {
        // Each question page has its own options list, which is found through paperPage by the
        // page index.
        return paperPage(a, i).findViewById(R.id.rv_single_choice);
    }

    @Test
    public void answersMovesAndSubmits() {
        MakeQuestionActivity exam = openPaper();
        ViewPager vp = exam.findViewById(R.id.vp_examination);
        // One pager page for each question.
        assertEquals(3, vp.getAdapter().getCount());

        clickRow(options(exam, 0), 1, 0); // right: 刀口朝外并戴手套
        click(exam, R.id.tv_examination_next);
        assertEquals(1, vp.getCurrentItem());
        clickRow(options(exam, 1), 0, 0); // wrong: 立即浇水
        click(exam, R.id.tv_examination_next);
        assertEquals(2, vp.getCurrentItem());
        // On the last page the next button changes into the submit button, but reaching that page
        // does not submit by itself.
        assertEquals("提交试卷", text(exam, R.id.tv_examination_next));
        assertNull("moving to the last page submits nothing", popup());
        RecyclerView multi = options(exam, 2);
        clickRow(multi, 0, 0);
        // Clicking a multiple-choice row a second time deselects it. After rows 0, 2, 2, 1 and 3
        // are clicked, rows 0, 1 and 3 stay chosen, which gives the same answer as submitExam's
        // third question.
        clickRow(multi, 2, 0); // 拖鞋, then taken back
        clickRow(multi, 2, 0);
        clickRow(multi, 1, 0);
        clickRow(multi, 3, 0);

        // the answer sheet: all three done; a cell jumps to its question
        click(exam, R.id.iv_examination_answer_sheet);
        RecyclerView sheet = popup().findViewById(R.id.rv_examination_answer_sheet_new);
        List<SelectQuestionBean> cells = ((com.chad.library.adapter.base.BaseQuickAdapter) sheet.getAdapter()).getData();
        // Every cell must be marked done, because all three questions have an answer.
        for (SelectQuestionBean c : cells) assertTrue(c.isIsdo());
        clickRow(sheet, 0, 0);
        waitFor("question 1", () -> vp.getCurrentItem() == 0);
        // Starting from question 1, two clicks on next return to the last page, where next asks to
        // submit.
        click(exam, R.id.tv_examination_next);
        click(exam, R.id.tv_examination_next);

        // next on the last page asks, and submitting marks it on the server
        click(exam, R.id.tv_examination_next);
        assertEquals("您已做完所有试题，点击交卷？", text(popup(), R.id.tv_pop_exit_examination_content));
        // Continuing submits the paper, starts the report screen and finishes the paper screen.
        popup().findViewById(R.id.rtv_pop_exit_examination_continue).performClick();
        assertEquals(AppraisalReportActivity.class.getName(), started(exam).getComponent().getClassName());
        assertTrue(exam.isFinishing());
        Exams.Result result = exams().result(userId(STUDENT2), 1);
        // Two right answers and one wrong one give 70 points, the same total that submitExam
        // produces.
        assertEquals(70, result.score);
        assertEquals(1, result.wrongNum);
        assertEquals("手套,护目镜,安全帽", result.answers.get(13));
    }

    @Test
    public void leavesWithoutAnswering() {
        MakeQuestionActivity exam = openPaper();
        // With nothing answered, Back asks for confirmation in a popup before leaving.
        exam.onBackPressed();
        idle();
        assertEquals("你一题都没有做哦！相信自己", text(popup(), R.id.tv_pop_exit_examination_content));
        popup().findViewById(R.id.rtv_pop_exit_examination_exit).performClick();
        waitFor("leaving", exam::isFinishing);
        // Leaving this way must store no result for the user.
        assertNull(exams().result(userId(STUDENT2), 1));
    }
}
