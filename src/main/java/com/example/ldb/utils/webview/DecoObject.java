/*
 * Exposes the methods page script may call to the activity's WebView. Each method forwards
 * straight to the same-named method on the activity given at construction, and linkhrefurl passes
 * its url argument on unchanged.
 */
package com.example.ldb.utils.webview;

import android.webkit.JavascriptInterface;

public class DecoObject {

    private HomeWebActivity homeWebActivity;

    public DecoObject(HomeWebActivity homeWebActivity) {
        this.homeWebActivity = homeWebActivity;
    }

    /**
     * Only methods carrying this annotation can be reached from page script.
     */
    @JavascriptInterface
    public void goback() {
        homeWebActivity.goback();
    }

    @JavascriptInterface
    public void consultation() {
        homeWebActivity.consultation();
    }

    @JavascriptInterface
    public void signupid() {
        homeWebActivity.signupid();
    }

    @JavascriptInterface
    public void GoLike() {
        homeWebActivity.GoLike();
    }

    @JavascriptInterface
    public void signhref() {
        homeWebActivity.signhref();
    }

    @JavascriptInterface
    public void linkhrefurl(String url) {
        homeWebActivity.linkhrefurl(url);
    }

}
