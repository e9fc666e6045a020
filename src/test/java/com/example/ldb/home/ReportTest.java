/*
 * Opens the report for the exam that submitExam took, and checks the counts, time and end date the
 * server marked. It then takes the exam again, which starts the paper screen and deletes the
 * stored result.
 */
package com.example.ldb.home;

import android.content.Intent;

import com.example.ldb.R;
import com.example.ldb.home.bean.MakeQuestionBean;
import com.example.ldb.home.test.AppraisalReportActivity;
import com.example.ldb.home.test.MakeQuestionActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Report: the result the server marked, and taking the exam again. */
public class ReportTest extends HomeTestBase {

    @Test
    public void showsTheMarkedResultAndRetakes() {
        AppraisalReportActivity report = openReport();
        // The fields fill only after the report request returns; a question count of 3 shows that
        // it has.
        waitFor("the result", () -> text(report, R.id.tv_report_num).equals("3"));
        assertEquals("劳动安全知识测评", text(report, R.id.tv_my_title));
        assertEquals("1", text(report, R.id.tv_report_wrong_num));
        // submitExam sends a consumptionTime of 3, which the report shows in minutes. The end date
        // is the submitTime it sends.
        assertEquals("3分钟", text(report, R.id.tv_report_time));
        assertEquals("结束日期：2024-10-12 10:00:00", text(report, R.id.tv_my_subtitle));

        // Taking the exam again starts the paper screen with its questions and closes the report.
        click(report, R.id.rtv_report_check_answer);
        Intent next = started(report);
        assertEquals(MakeQuestionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, ((MakeQuestionBean) next.getSerializableExtra("data")).getData().getQuestionVoList().size());
        assertTrue(report.isFinishing());
        // Retaking the exam removes the stored result on the server.
        assertNull(exams().result(userId(STUDENT2), 1));
    }
}
