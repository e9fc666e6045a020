/*
 * Shows a centered exam-exit dialog. Its message and two button labels depend on type, and for
 * type 2 also on the count of unanswered questions. The constructor only stores the arguments.
 * initView, called from onCreate once the layout exists, looks up the views and fills them in.
 * Either button first dismisses the dialog and then hands type to the caller's listener, so the
 * caller decides what left and right mean in each case.
 */
package com.example.ldb.utils.xpupop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.ldb.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.ruffian.library.RTextView;

public class ExitExaminationPop extends CenterPopupView implements View.OnClickListener{
    private RTextView rtvExit,rtvContinue;
    private OnClickListener onClickListener;
    private Context mContext;
    /**
     * Picks the wording set. Only 1, 2 and 3 have texts; any other value leaves the layout's own
     * text in place.
     */
    private int type = -1;
    private TextView tvContent;
    /**
     * Used only in the type 2 message, where it is printed as the number of questions left.
     */
    private int unDo;
    public ExitExaminationPop(Context context, int type,int unDo,OnClickListener onClickListener) {
        super(context);
        this.mContext = context;
        this.type = type;
        this.unDo = unDo;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_pop_exit_examination;
    }

    private void initView() {
        tvContent = findViewById(R.id.tv_pop_exit_examination_content);
        rtvExit = findViewById(R.id.rtv_pop_exit_examination_exit);
        rtvContinue = findViewById(R.id.rtv_pop_exit_examination_continue);
        rtvExit.setOnClickListener(this);
        rtvContinue.setOnClickListener(this);
        // Example: type 2 with unDo 5 reads "你还有5道题没做，是否交卷". The left button says 确定交卷 (submit)
        // and the right says 继续做题 (continue).
        switch (type){
            case 1:
                tvContent.setText("你一题都没有做哦！相信自己");
                rtvExit.setText("下次再说");
                rtvContinue.setText("继续做题");
                break;
            case 2:
                tvContent.setText("你还有"+unDo+"道题没做，是否交卷");
                rtvExit.setText("确定交卷");
                rtvContinue.setText("继续做题");
                break;
            case 3:
                tvContent.setText("您已做完所有试题，点击交卷？");
                rtvExit.setText("再看看");
                rtvContinue.setText("确定交卷");
                break;
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rtv_pop_exit_examination_exit:
                // The buttons keep no fixed meaning. For type 2 the left button submits, but for
                // type 3 the right one does, so listeners must branch on the type they receive.
                dismissWith(() -> onClickListener.onLeftClick(type));
                break;
            case R.id.rtv_pop_exit_examination_continue:
                dismissWith(() -> onClickListener.onRightClick(type));
                break;
            default:
                break;
        }
    }
    public interface OnClickListener{
        void onLeftClick(int type);
        void onRightClick(int type);
    }

}
