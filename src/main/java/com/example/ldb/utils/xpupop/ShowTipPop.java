/*
 * Bottom sheet that shows a question's correct answer, prefixed with 正确答案 (correct answer), and
 * its explanation text.
 */
package com.example.ldb.utils.xpupop;

import android.content.Context;
import android.widget.TextView;

import com.example.ldb.R;
import com.lxj.xpopup.core.BottomPopupView;

public class ShowTipPop extends BottomPopupView {
    private String answer;
    private String resolver;
    public ShowTipPop(Context context,String answer,String resolver) {
        super(context);
        this.answer = answer;
        this.resolver = resolver;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView rightAnwser = findViewById(R.id.tv_show_the_right_answer);
        TextView resover = findViewById(R.id.tv_the_answer_resover);
        // Both strings are read once in onCreate; a null answer shows as "null" after the prefix.
        rightAnwser.setText("正确答案:  "+answer);
        resover.setText(resolver);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.show_tip_pop;
    }
}
