/*
 * Bottom sheet showing an answer-sheet grid of the questions passed to the constructor, grouped by
 * question type. onCreate finds the RecyclerView and builds the adapter once. refreshData rebuilds
 * the grouped items from the same list, so changed answer results show up. Item clicks go to the
 * caller's listener.
 */
package com.example.ldb.utils.xpupop;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ldb.R;
import com.example.ldb.home.adapter.AnswerSheetAdapter;
import com.example.ldb.home.bean.AnswerSheetLocalBean;
import com.example.ldb.home.bean.MakeQuestionBean;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class AnswerSheetPop extends BottomPopupView {
    private Context mContext;
    private RecyclerView rvAnswerSheet;
    private AnswerSheetAdapter mAdapter;
    private List<MakeQuestionBean.DataBean.QuestionVoListBean> vBeans;

    private AnswerSheetAdapter getAdapter() {
        if (mAdapter == null) {
            // Seven columns; the same layout manager is also handed to the adapter.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 7, GridLayoutManager.VERTICAL, false);
            rvAnswerSheet.setLayoutManager(layoutManager);
            rvAnswerSheet.setHasFixedSize(true);
            rvAnswerSheet.setNestedScrollingEnabled(false);
            mAdapter = new AnswerSheetAdapter(mContext, getAnswerSheetData(), onItemClickListener);
            mAdapter.setLayoutManager(layoutManager);
            rvAnswerSheet.setAdapter(mAdapter);
        }
        return mAdapter;
    }


    /**
     * Builds a flat list: a header item (second field 0, index -1), then one item (second field 1)
     * per question with typeId "0". A second header and its items for typeId "1" follow. Each item
     * keeps the question's position in vBeans and its answer result, and other type ids are
     * skipped. Example: typeIds "0","1","0" give a header, items 0 and 2, a header, then item 1.
     */
    private List<AnswerSheetLocalBean> getAnswerSheetData() {
        List<AnswerSheetLocalBean> mList = new ArrayList<>();
        List<AnswerSheetLocalBean> mListSingle = new ArrayList<>();
        mListSingle.add(new AnswerSheetLocalBean("单选题", 0, -1, -1));
        List<AnswerSheetLocalBean> mListMore = new ArrayList<>();
        mListMore.add(new AnswerSheetLocalBean("多选题", 0, -1, -1));
        for (int i = 0; i < vBeans.size(); i++) {
            int intResult =  vBeans.get(i).getAnswerResult();
            switch (vBeans.get(i).getTypeId()) {
                case "0":
                    mListSingle.add(new AnswerSheetLocalBean("", 1, i,intResult));
                    break;
                case "1":
                    mListMore.add(new AnswerSheetLocalBean("", 1, i,intResult));
                    break;
            }
        }
        // A size above 1 means the group holds at least one question besides its header; an empty
        // group is dropped with its header.
        if (mListSingle.size() > 1) mList.addAll(mListSingle);
        if (mListMore.size() > 1) mList.addAll(mListMore);
        return mList;
    }

    private AnswerSheetAdapter.OnItemClickListener onItemClickListener;


    public AnswerSheetPop(Context context, List<MakeQuestionBean.DataBean.QuestionVoListBean> mData, AnswerSheetAdapter.OnItemClickListener onItemClickListener) {
        super(context);
        mContext = context;
        this.vBeans = mData;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rvAnswerSheet = findViewById(R.id.rv_examination_answer_sheet);
        getAdapter();
    }

    /**
     * Must run after onCreate, since a first call to getAdapter uses rvAnswerSheet.
     */
    public void refreshData() {
        getAdapter().setNewData(getAnswerSheetData());
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_pop_examination_answer_sheet;
    }


}
