// Stand-in for the RichText library (not the library): hands the HTML on to android.text.Html.
package com.zzhoujay.richtext;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class RichText {
    private final String source;
    private boolean clickable;

    private RichText(String source) {
        this.source = source;
    }

    public static RichText fromHtml(String source) {
        return new RichText(source);
    }

    public RichText clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    /** The library ties the images' lifetime to this tag; nothing to keep here. */
    public RichText bind(Object tag) {
        return this;
    }

    public RichText into(TextView textView) {
        textView.setText(Html.fromHtml(source == null ? "" : source, Html.FROM_HTML_MODE_LEGACY));
        if (clickable) textView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }
}
