// Stand-in for Android-PickerView's OptionsPickerView (not the library): up to three unlinked wheels of items.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener selectListener;
    private final OnOptionsSelectChangeListener changeListener;
    private final NumberPicker[] pickers = new NumberPicker[3];

    public OptionsPickerView(Context context, OnOptionsSelectListener selectListener, OnOptionsSelectChangeListener changeListener) {
        super(context);
        this.selectListener = selectListener;
        this.changeListener = changeListener;
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        wheels.removeAllViews();
        List<?>[] lists = {options1Items, options2Items, options3Items};
        for (int i = 0; i < 3; i++) {
            pickers[i] = null;
            if (lists[i] == null || lists[i].isEmpty()) continue;
            String[] names = new String[lists[i].size()];
            // Labels come from String.valueOf here, while the library uses getPickerViewText() for
            // items that implement its IPickerViewData interface.
            for (int j = 0; j < names.length; j++) names[j] = String.valueOf(lists[i].get(j));
            pickers[i] = addWheel(0, names.length - 1, 0);
            pickers[i].setDisplayedValues(names);
            pickers[i].setWrapSelectorWheel(false);
        }
    }

    private int index(int i) {
        return pickers[i] != null ? pickers[i].getValue() : 0;
    }

    @Override
    protected void onWheelChanged() {
        if (changeListener != null) changeListener.onOptionsSelectChanged(index(0), index(1), index(2));
    }

    @Override
    protected void onConfirm(View v) {
        // Nothing to choose from: nothing is reported.
        if (pickers[0] == null) return;
        if (selectListener != null) selectListener.onOptionsSelect(index(0), index(1), index(2), v);
    }
}
