/*
 * Bottom sheet that lays out SelectQuestionBean items as a seven-column grid and reports the
 * tapped item to the caller. onCreate finds the RecyclerView before getAdapter is first called,
 * because getAdapter configures that view when it builds the adapter. getAdapter and refreshData
 * therefore depend on onCreate having run. The list given to the constructor is shown first, and
 * refreshData swaps in another later.
 */
package com.example.ldb.utils.xpupop;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.ldb.R;
import com.example.ldb.home.adapter.AnswerSheetShowNewAdapter;
import com.example.ldb.home.bean.SelectQuestionBean;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class NewAnswerSheeShowPop extends BottomPopupView {
    Context mContext;
    /**
     * Read once in onCreate to fill the grid.
     */
    List<SelectQuestionBean> selectQuestionBeans;
    AnswerSheetShowNewAdapter answerSheetShowNewAdapter;
    RecyclerView rvExaminationAnswerSheetNew;

    private NewAnswerSheeShowPop.OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {

        void onItemClick_in(View view, SelectQuestionBean questionBeanList);
    }

    public NewAnswerSheeShowPop(Context mContext, List<SelectQuestionBean> selectQuestionBeans, NewAnswerSheeShowPop.OnItemClickListener onItemClickListener) {
        super(mContext);
        this.mContext = mContext;
        this.selectQuestionBeans = selectQuestionBeans;

        this.onItemClickListener = onItemClickListener;
    }


    @Override
    protected void onCreate() {
        super.onCreate();

        rvExaminationAnswerSheetNew = findViewById(R.id.rv_examination_answer_sheet_show_new);
        getAdapter().setNewData(selectQuestionBeans);
        getAdapter().notifyDataSetChanged();
        getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is taken from the adapter's current data at the tapped position, so
                // after refreshData it comes from the new list.
                onItemClickListener.onItemClick_in(view, (SelectQuestionBean) adapter.getData().get(position));
            }
        });
    }

    private AnswerSheetShowNewAdapter getAdapter() {
        if (answerSheetShowNewAdapter == null) {
            // Seven cells per row. For example, 30 questions fill four full rows and a fifth row
            // of two.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 7, RecyclerView.VERTICAL, false);
            rvExaminationAnswerSheetNew.setLayoutManager(gridLayoutManager);
            rvExaminationAnswerSheetNew.setHasFixedSize(true);
            rvExaminationAnswerSheetNew.setNestedScrollingEnabled(false);
            // Built with null data; the real list arrives through setNewData.
            answerSheetShowNewAdapter = new AnswerSheetShowNewAdapter(null, mContext);
            rvExaminationAnswerSheetNew.setAdapter(answerSheetShowNewAdapter);
            return answerSheetShowNewAdapter;
        } else {
            return answerSheetShowNewAdapter;
        }
    }


    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * Replaces the whole list shown in the grid.
     */
    public void refreshData(List<SelectQuestionBean> list) {
        getAdapter().setNewData(list);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_new_answer_sheet_show;
    }
}
