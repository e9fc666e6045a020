/*
 * Animates a ball view from (0,0) to (200,300) over three seconds when paowuxian runs. It uses a
 * ValueAnimator that produces Point values through MyTypeEvaluator, and an update listener moves
 * the view on every frame. The views come from the layout returned by getLayoutId, bound through
 * ButterKnife's @BindView fields.
 */
package com.example.ldb.donghuatest;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.example.ldb.R;
import com.example.ldb.donghuatest.bean.MyTypeEvaluator;
import com.example.ldb.donghuatest.bean.Point;
import com.liss.baselibrary.base.RxBaseActivity;

public class DongHuaActivity extends RxBaseActivity {

    @BindView(R.id.id_ball)
    ImageView idBall;
    @BindView(R.id.id_container)
    RelativeLayout idContainer;

    private int mScreenWidth;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Stores the display width in pixels once the views are set up.
        mScreenWidth = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).
                getDefaultDisplay().getWidth();
    }

    @Override
    public int getLayoutId() {
        return R.layout.donghua_test_activtiy;
    }

    /**
     * Takes a View argument, which is the signature a layout's onClick attribute calls.
     */
    public void paowuxian(View view){
        //x坐标从0到200，y坐标从0到300
        ValueAnimator anim = ValueAnimator.ofObject(
                new MyTypeEvaluator(), new Point(0, 0), new Point(200, 300));

        anim.setDuration(3000); // 时长3s
        // The interpolator eases the fraction, so the ball starts slowly, speeds up midway and
        // slows near (200,300). Because x and y share one fraction, the path is a straight line.
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame receives a new Point from MyTypeEvaluator. setX and setY place the
                // view's visual left and top edges at those pixel coordinates within its parent.
                Point point = (Point) animation.getAnimatedValue();
                idBall.setX(point.x);
                idBall.setY(point.y);
            }
        });
        anim.start();
    }


}
