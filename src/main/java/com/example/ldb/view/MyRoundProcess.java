/*
 * Draws a grey full ring with an orange arc over it, running clockwise from the top and sized by
 * progress out of 100. The whole-number progress is shown in the middle. runAnimate drives
 * progress from 0 to the score over one second and redraws on each frame.
 */
package com.example.ldb.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** Progress ring (0-100) with the number in its centre; runAnimate fills it up to a score. */
public class MyRoundProcess extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public MyRoundProcess(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(16);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(48);
    }

    public void runAnimate(float score) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, score);
        animator.setDuration(1000);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ringPaint.getStrokeWidth() / 2;
        // The oval is inset by half the stroke width, so the 16 px stroke stays inside the view.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        ringPaint.setColor(Color.parseColor("#E0E0E0"));
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.parseColor("#FF8C00"));
        // The sweep is capped at 100, so a score of 75 gives 270 degrees and a score of 120 gives
        // a full ring. The number drawn below is not capped and shows 120.
        canvas.drawArc(oval, -90, 360 * Math.min(progress, 100) / 100, false, ringPaint);
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // far enough to centre the glyphs vertically.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(String.valueOf((int) progress), getWidth() / 2f, y, textPaint);
    }
}
