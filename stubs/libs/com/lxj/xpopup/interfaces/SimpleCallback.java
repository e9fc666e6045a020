// Stand-in for XPopup's SimpleCallback (not the library).
package com.lxj.xpopup.interfaces;

public class SimpleCallback {
    public void onShow() {
    }

    public void onDismiss() {
    }
}
