// Stand-in for the RTextView library (not the library): a TextView painting its background colour and border.
package com.ruffian.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class RTextView extends TextView {
    private int backgroundColor;
    private int borderWidth;
    private int borderColor;

    public RTextView(Context context) {
        super(context);
    }

    /**
     * This stub ignores the layout's custom attributes, whereas the library reads the background
     * and border settings from XML.
     */
    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RTextView setBackgroundColorNormal(int color) {
        backgroundColor = color;
        paint();
        return this;
    }

    public RTextView setBorderWidthNormal(int width) {
        borderWidth = width;
        paint();
        return this;
    }

    public RTextView setBorderColorNormal(int color) {
        borderColor = color;
        paint();
        return this;
    }

    private void paint() {
        GradientDrawable d = new GradientDrawable();
        d.setColor(backgroundColor);
        d.setStroke(borderWidth, borderColor);
        setBackground(d);
    }
}
