/*
 * Builds a title bar in code when inflated from XML. It reads the toolbarTitle attribute, enforces
 * a 48 dp minimum height, and adds a back label at the start edge and a title centred in the bar.
 * Tapping the back label walks the context's wrapper chain to its Activity and finishes it; if no
 * Activity is found, the tap does nothing.
 */
package com.liss.baselibrary.widget.swipeBack;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ldb.R;

/** Title bar for layouts: a back control that finishes its Activity and a centred title (attribute toolbarTitle). */
public class CustomToolBar extends RelativeLayout {

    public CustomToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomToolBar);
        String title = a.getString(R.styleable.CustomToolBar_toolbarTitle);
        // The title is read before recycle, because the TypedArray must not be used after it.
        a.recycle();
        // 48 dp converted to pixels, e.g. 144 px at density 3.0.
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));

        TextView back = new TextView(context);
        back.setText("< 返回");
        back.setTextColor(Color.DKGRAY);
        back.setGravity(Gravity.CENTER_VERTICAL);
        back.setPadding(24, 0, 24, 0);
        back.setOnClickListener(v -> {
            // At tap time getContext() may be a wrapper such as a ContextThemeWrapper rather than
            // the Activity itself, hence the unwrapping.
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        });
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        backParams.addRule(ALIGN_PARENT_START);
        addView(back, backParams);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);
    }

    private static Activity findActivity(Context context) {
        // A context that is not a ContextWrapper ends the walk with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
