package com.example.ldb.home;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ldb.MainActivity;
import com.example.ldb.R;
import com.example.ldb.api.ACacheUtils;
import com.example.ldb.home.bean.MakeQuestionBean;
import com.example.ldb.home.test.AppraisalReportActivity;
import com.example.ldb.home.test.EvaluaActivity;
import com.example.ldb.home.test.MakeQuestionActivity;

import android.content.Intent;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Exam list: the exams with their state, opening the paper or the report; an expired login asks to log in again. */
public class ExamListTest extends HomeTestBase {

    @Test
    public void listsExamsAndOpensPaperOrReport() {
        exams().results.clear();
        MainActivity main = openHome(STUDENT2);
        clickLater(fragment(main, HomeFragment.class).getView().findViewById(R.id.tv_home_test));
        EvaluaActivity list = follow(main, EvaluaActivity.class);
        RecyclerView rv = list(list, R.id.evalua_recy);
        waitFor("the exams", () -> rows(rv) == 1);
        lay(rv);
        assertEquals("劳动安全知识测评", text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.tv_evalua_title));
        assertEquals("未参加", text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.tv_evalua_state));

        clickRow(rv, 0, 0);
        Intent[] next = new Intent[1];
        waitFor("the paper", () -> (next[0] = nextStarted(list)) != null);
        assertEquals(MakeQuestionActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(3, ((MakeQuestionBean) next[0].getSerializableExtra("data")).getData().getQuestionVoList().size());
        assertEquals("101", next[0].getStringExtra("examPaperId"));

        // once taken, the row shows the score and opens the report
        submitExam();
        list.onRefresh();
        waitFor("the score", () -> {
            lay(rv);
            return text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.tv_evalua_state).contains("70");
        });
        sleep(600);
        clickRow(rv, 0, 0);
        waitFor("the report", () -> (next[0] = nextStarted(list)) != null);
        assertEquals(AppraisalReportActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("1", next[0].getStringExtra("examId"));
    }

    @Test
    public void anExpiredLoginAsksToLogInAgain() {
        ACacheUtils.getInstance().clear();
        start(EvaluaActivity.class, null);
        waitFor("the login popup", () -> popup() != null && popup().findViewById(R.id.rtv_pop_login_title) != null);
        assertEquals("当前登录已过期,请重新登录", text(popup(), R.id.rtv_pop_login_title));
        assertNotNull(popup().findViewById(R.id.rtv_pop_login_btn));
    }
}
