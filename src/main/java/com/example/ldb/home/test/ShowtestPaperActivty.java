/*
 * Shows a finished exam paper read-only. Each question in the intent's ExamDetailBean becomes a
 * SingleChoiceFragmentShow page whatever its type, and the previous/next buttons and the answer
 * sheet move between pages. Every answer-sheet entry is built with the same true flag, with status
 * 1 when the correct answer equals the user's answer and 2 otherwise. The back icon just finishes;
 * nothing is submitted or stored.
 */
package com.example.ldb.home.test;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.ldb.R;
import com.example.ldb.home.adapter.ExaminationPagerAdapter;
import com.example.ldb.home.bean.ExamDetailBean;
import com.example.ldb.home.bean.SelectQuestionBean;
import com.example.ldb.home.fragment.SingleChoiceFragmentShow;
import com.example.ldb.utils.BaseExaminationFragment;
import com.example.ldb.utils.xpupop.NewAnswerSheeShowPop;
import com.liss.baselibrary.base.RxBaseActivity;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：查看试卷Activity
 */
public class ShowtestPaperActivty extends RxBaseActivity {

    @BindView(R.id.iv_examination_back_show)
    ImageView ivExaminationBackShow;
    @BindView(R.id.iv_examination_title_show)
    TextView ivExaminationTitleShow;
    @BindView(R.id.vp_examination_show)
    ViewPager vpExaminationShow;
    @BindView(R.id.iv_examination_answer_sheet_show)
    ImageView ivExaminationAnswerSheetShow;
    @BindView(R.id.tv_examination_before_show)
    TextView tvExaminationBeforeShow;
    @BindView(R.id.tv_examination_answer_caer_show)
    LinearLayout tvExaminationAnswerCaerShow;
    @BindView(R.id.tv_examination_next_show)
    TextView tvExaminationNextShow;
    @BindView(R.id.rl_examination_tool_show)
    RelativeLayout rlExaminationToolShow;
    private List<BaseExaminationFragment> fragments;
    private ExaminationPagerAdapter examinationPagerAdapter;

    private ExamDetailBean examDetailBean;
    private String examId;//考试类型id
    private String examPaperId;//试卷id

    private NewAnswerSheeShowPop newAnswerSheetPop;
    @Override
    public int getLayoutId() {

        return R.layout.layout_show_testpaper_activity;
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
         // The "data" extra must be an ExamDetailBean with a non-null question list, because
         // initViewPager reads it straight away.
         examDetailBean= (ExamDetailBean) getIntent().getSerializableExtra("data");
        examId = getIntent().getStringExtra("examId");
        examPaperId = getIntent().getStringExtra("examPaperId");

        initViewPager();
    }

    /**
     * 设置fragment
     */
    private void initViewPager() {
        fragments = new ArrayList<BaseExaminationFragment>();
        // Each question gets a single-choice review page in list order, so page i is question i
        // and matches the sheet entry at position i + 1.
        for (int i = 0; i < examDetailBean.getData().getMyQuestionInfoVoList().size(); i++) {

            Bundle bundle = new Bundle();
            bundle.putSerializable("data", examDetailBean.getData().getMyQuestionInfoVoList().get(i));
            bundle.putInt("position", i);
            bundle.putInt("size",examDetailBean.getData().getMyQuestionInfoVoList().size());
            //单选题
            SingleChoiceFragmentShow singleChoiceFragmentShow=new SingleChoiceFragmentShow();
            singleChoiceFragmentShow.setArguments(bundle);
            fragments.add(singleChoiceFragmentShow);
        }
        examinationPagerAdapter = new ExaminationPagerAdapter(getSupportFragmentManager(), fragments);
        vpExaminationShow.setAdapter(examinationPagerAdapter);
        vpExaminationShow.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == fragments.size() - 1) {
                    ToastUtils.showShort("最后一题咯");
                    // Review has nothing to submit: the last page only says it is the last.
                    tvExaminationNextShow.setText("最后一题");
                } else {
                    tvExaminationNextShow.setText("下一题");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @OnClick({R.id.iv_examination_answer_sheet_show, R.id.iv_examination_back_show, R.id.tv_examination_before_show, R.id.tv_examination_next_show})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_examination_back_show:
                finish();
                break;
            //上一题
            case R.id.tv_examination_before_show:
                // ViewPager clamps the index, so on the first page this stays on page 0.
                vpExaminationShow.setCurrentItem(vpExaminationShow.getCurrentItem() - 1);
                break;
            //下一题
            case R.id.tv_examination_next_show:
                // On the last page the index is clamped and nothing happens, since review has no
                // submit step.
                vpExaminationShow.setCurrentItem(vpExaminationShow.getCurrentItem() + 1);
                break;
            case R.id.iv_examination_answer_sheet_show:
                showNewAnswerSheetPop();
                break;
            default:
                break;
        }
    }

    //新答题卡
    private void showNewAnswerSheetPop() {
        new XPopup.Builder(this).asCustom(getNewAnswerSheeShowPop())
                .show();
    }

    private com.example.ldb.utils.xpupop.NewAnswerSheeShowPop getNewAnswerSheeShowPop() {
        // The pop is built once and reused; later opens only refresh its data from getdata.
        if (newAnswerSheetPop== null) {
            newAnswerSheetPop = new NewAnswerSheeShowPop(this, getdata(), new  NewAnswerSheeShowPop .OnItemClickListener() {
                @Override
                public void onItemClick_in(View view, SelectQuestionBean selectQuestionBean) {
                    // Sheet positions are 1-based, so entry 3 moves the pager to page 2. The move
                    // waits until the pop has finished dismissing.
                    newAnswerSheetPop.dismissWith(() -> vpExaminationShow.setCurrentItem(selectQuestionBean.getPosition() - 1));
                }
            });
        } else {
            newAnswerSheetPop.refreshData(getdata());

        }
        return newAnswerSheetPop;
    }
    /**
     * 根据当前状态组装答题卡数据
     */
    public List<SelectQuestionBean> getdata() {
        List<SelectQuestionBean> sheetData = new ArrayList<>();
        SelectQuestionBean selectQuestionBean;
        // Unlike the exam screen's sheet, no entry is marked as the current page here.
        for (int i = 0; i < examDetailBean.getData().getMyQuestionInfoVoList().size(); i++) {

            // getAnswer is dereferenced, so it must be non-null. equals compares whole strings, so
            // "AB" against "BA" gives status 2.
            if(examDetailBean.getData().getMyQuestionInfoVoList().get(i).getAnswer().equals(examDetailBean.getData().getMyQuestionInfoVoList().get(i).getMyanswer())){
                selectQuestionBean = new SelectQuestionBean(true, i + 1);
                selectQuestionBean.setAnswerStutas(1);
            }else{
                selectQuestionBean = new SelectQuestionBean(true, i + 1);
                selectQuestionBean.setAnswerStutas(2);
            }
            sheetData.add(selectQuestionBean);
        }
        return sheetData;
    }
}
