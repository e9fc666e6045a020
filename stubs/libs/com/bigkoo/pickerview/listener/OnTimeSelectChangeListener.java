// Stand-in for Android-PickerView's OnTimeSelectChangeListener (not the library).
package com.bigkoo.pickerview.listener;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(java.util.Date date);
}
