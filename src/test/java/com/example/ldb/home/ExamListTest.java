/*
 * Covers the exam list that opens from the home tab's test entry. With no stored results, the list
 * shows the one seeded exam as not taken. Tapping its row starts the paper screen, with the
 * questions and the paper id passed in the intent. A second test deletes the user's token on the
 * server before opening the list, and checks that the app's login popup appears.
 */
package com.example.ldb.home;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ldb.MainActivity;
import com.example.ldb.R;
import com.example.ldb.home.bean.MakeQuestionBean;
import com.example.ldb.home.test.EvaluaActivity;
import com.example.ldb.home.test.MakeQuestionActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Exam list: the exams with their state, a row opening the paper (the report: ReportTest); an expired login asks to log in again. */
public class ExamListTest extends HomeTestBase {

    @Test
    public void listsExamsAndOpensThePaper() {
        // Without stored results the row shows the not-taken state and leads to the paper instead
        // of the report.
        exams().results.clear();
        EvaluaActivity list = openExams(STUDENT2);
        RecyclerView rv = list.findViewById(R.id.evalua_recy);
        waitFor("the exams", () -> rows(rv).size() == 1);
        assertEquals("劳动安全知识测评", text(row(rv, 0), R.id.tv_evalua_title));
        assertEquals("未参加", text(row(rv, 0), R.id.tv_evalua_state));

        // clickRowLater posts the tap, and started reads the intent the list screen launched.
        clickRowLater(rv, 0, 0);
        Intent next = started(list);
        assertEquals(MakeQuestionActivity.class.getName(), next.getComponent().getClassName());
        // The paper travels as a serializable "data" extra holding three questions; 101 is the
        // same paper id that submitExam uses.
        assertEquals(3, ((MakeQuestionBean) next.getSerializableExtra("data")).getData().getQuestionVoList().size());
        assertEquals("101", next.getStringExtra("examPaperId"));
    }

    @Test
    public void anExpiredLoginAsksToLogInAgain() {
        MainActivity main = openHome(STUDENT2);
        // token() carries a "Bearer " prefix; the server keeps the bare token, so the prefix is
        // stripped before it is deleted. The next request is then refused as expired.
        server.tokens.remove(token().substring("Bearer ".length()));
        entry(main, R.id.tv_home_test);
        follow(main, EvaluaActivity.class);
        waitFor("the login popup", () -> popup() != null && popup().findViewById(R.id.rtv_pop_login_title) != null);
        assertEquals("当前登录已过期,请重新登录", text(popup(), R.id.rtv_pop_login_title));
        assertNotNull(popup().findViewById(R.id.rtv_pop_login_btn));
    }
}
