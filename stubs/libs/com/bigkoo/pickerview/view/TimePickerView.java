// Stand-in for Android-PickerView's TimePickerView (not the library): year..second wheels, as setType chose.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener selectListener;
    private final OnTimeSelectChangeListener changeListener;
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener selectListener, OnTimeSelectChangeListener changeListener,
                          boolean[] type, boolean isDialog, View.OnClickListener cancelListener) {
        super(context);
        this.selectListener = selectListener;
        this.changeListener = changeListener;
        this.isDialog = isDialog;
        this.cancelListener = cancelListener;
        Calendar c = Calendar.getInstance();
        // The range is fixed at the years 1900 to 2100, the library's default span, because this
        // stub offers no setRangDate to change it.
        int[] min = {1900, 1, 1, 0, 0, 0};
        int[] max = {2100, 12, 31, 23, 59, 59};
        int[] now = {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
        for (int i = 0; i < 6; i++) {
            if (type == null || (i < type.length && type[i])) pickers[i] = addWheel(min[i], max[i], now[i]);
        }
        fixDays();
    }

    private int value(int i, int field) {
        return pickers[i] != null ? pickers[i].getValue() : Calendar.getInstance().get(field) + (i == 1 ? 1 : 0);
    }

    /** The chosen date; fields without a wheel keep today's values. */
    public Date getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value(0, Calendar.YEAR), value(1, Calendar.MONTH) - 1, 1,
                value(3, Calendar.HOUR_OF_DAY), value(4, Calendar.MINUTE), value(5, Calendar.SECOND));
        int day = value(2, Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c.getTime();
    }

    private void fixDays() {
        if (pickers[2] == null) return;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value(0, Calendar.YEAR), value(1, Calendar.MONTH) - 1, 1);
        pickers[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onWheelChanged() {
        fixDays();
        if (changeListener != null) changeListener.onTimeSelectChanged(getDate());
    }

    @Override
    protected void onConfirm(View v) {
        if (selectListener != null) selectListener.onTimeSelect(getDate(), v);
    }
}
