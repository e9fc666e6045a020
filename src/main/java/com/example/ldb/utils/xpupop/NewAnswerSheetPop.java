/*
 * Bottom sheet showing SelectQuestionBean items as a seven-column grid built with
 * AnwserSheetNewAdapter and the pop_new_anwser_sheet layout. A tap passes the tapped item to the
 * caller's listener. onCreate must find rv_examination_answer_sheet_new before getAdapter runs,
 * because the first getAdapter call sets that view's layout manager and adapter. The constructor's
 * list is shown first, and refreshData replaces it later.
 */
package com.example.ldb.utils.xpupop;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.ldb.R;
import com.example.ldb.home.adapter.AnwserSheetNewAdapter;
import com.example.ldb.home.bean.SelectQuestionBean;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class NewAnswerSheetPop extends BottomPopupView {
    Context mContext;
    /**
     * Read once in onCreate; later lists come in through refreshData.
     */
    List<SelectQuestionBean> selectQuestionBeans;
    AnwserSheetNewAdapter anwserSheetNewAdapter;
    RecyclerView rvExaminationAnswerSheetNew;

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {

        void onItemClick_in(View view, SelectQuestionBean questionBeanList);
    }

    public NewAnswerSheetPop(Context mContext, List<SelectQuestionBean> selectQuestionBeans, OnItemClickListener onItemClickListener) {
        super(mContext);
        this.mContext = mContext;
        this.selectQuestionBeans = selectQuestionBeans;

        this.onItemClickListener = onItemClickListener;
    }


    @Override
    protected void onCreate() {
        super.onCreate();

        rvExaminationAnswerSheetNew = findViewById(R.id.rv_examination_answer_sheet_new);
        getAdapter().setNewData(selectQuestionBeans);
        getAdapter().notifyDataSetChanged();
        getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks the item up in the adapter's data at the tapped position, so it always
                // matches what is currently drawn.
                onItemClickListener.onItemClick_in(view, (SelectQuestionBean) adapter.getData().get(position));
            }
        });
    }

    private AnwserSheetNewAdapter getAdapter() {
        if (anwserSheetNewAdapter == null) {
            // Seven columns per row. For example, 15 questions give two full rows and one cell on
            // a third.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 7, RecyclerView.VERTICAL, false);
            rvExaminationAnswerSheetNew.setLayoutManager(gridLayoutManager);
            rvExaminationAnswerSheetNew.setHasFixedSize(true);
            rvExaminationAnswerSheetNew.setNestedScrollingEnabled(false);
            // Created empty; setNewData supplies the list afterwards.
            anwserSheetNewAdapter = new AnwserSheetNewAdapter(null, mContext);
            rvExaminationAnswerSheetNew.setAdapter(anwserSheetNewAdapter);
            return anwserSheetNewAdapter;
        } else {
            return anwserSheetNewAdapter;
        }
    }


    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * Needs onCreate to have run, since getAdapter uses the RecyclerView found there.
     */
    public void refreshData(List<SelectQuestionBean> list) {
        getAdapter().setNewData(list);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_new_anwser_sheet;
    }
}
