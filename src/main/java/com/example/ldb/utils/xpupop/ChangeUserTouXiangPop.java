/*
 * Bottom sheet with three rows: cancel, camera and album. The camera and album rows call the
 * matching method on the listener given to the constructor and then dismiss, so the caller starts
 * the picker itself. Cancel only dismisses.
 */
package com.example.ldb.utils.xpupop;

import android.content.Context;
import android.view.View;

import com.example.ldb.R;
import com.lxj.xpopup.core.BottomPopupView;

public class ChangeUserTouXiangPop extends BottomPopupView {

    Context mContext;

    private OnClickListenerMy onClickListenermy;

    public ChangeUserTouXiangPop(Context context, OnClickListenerMy onClickListenermy) {
        super(context);
        this.mContext = context;
        this.onClickListenermy = onClickListenermy;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        //关闭pop
        findViewById(R.id.tv_concel_image_xiang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        //启动相机
        findViewById(R.id.tv_xiangji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be non-null; it is called before the sheet starts dismissing.
                onClickListenermy.OnOPenxiangji();
                dismiss();
            }
        });

        //启动相册
        findViewById(R.id.tv_xiangce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListenermy.OnOpenxiangce();
                dismiss();
            }
        });


    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.open_cameral_or_image;
    }

    /**
     * Callbacks for the two picker rows; neither takes arguments, and each fires on a tap of its
     * row.
     */
    public interface OnClickListenerMy {
        void OnOPenxiangji();

        void OnOpenxiangce();
    }

}
