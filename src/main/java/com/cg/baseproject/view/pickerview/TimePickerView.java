/*
 * Keeps six date-time fields (year, month counted from 1, day, hour, minute, second) in values,
 * shows a wheel for each field enabled by type, and after every wheel change recomputes all ranges
 * in refreshWheels so the selection stays between start and end. Hidden fields have no wheel but
 * are still clamped and still go into the Date built on confirm.
 */
package com.cg.baseproject.view.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.cg.baseproject.view.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * 时间选择器：年、月、日、时、分、秒六个滚轮，按type显示其中几个，选择范围由起止时间限定
 * 由 TimePickerBuilder 创建
 */
public class TimePickerView extends BasePickerView {

    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener listener;
    /**
     * 六个字段的起止值(月从1开始)
     */
    private final int[] start;
    private final int[] end;
    /**
     * 当前选中的六个字段，隐藏的字段保持初始值(当前时间)
     */
    private final int[] values = new int[6];
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar startDate, Calendar endDate,
                          int backgroundColor, boolean isDialog, boolean outSideCancelable) {
        super(context, backgroundColor, isDialog, outSideCancelable);
        this.listener = listener;
        // A null bound falls back to a fixed wide span set here, so the cascade in refreshWheels
        // always has both limits.
        if (startDate == null) {
            startDate = Calendar.getInstance();
            startDate.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (endDate == null) {
            endDate = Calendar.getInstance();
            endDate.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        start = toFields(startDate);
        end = toFields(endDate);
        int[] now = toFields(Calendar.getInstance());
        System.arraycopy(now, 0, values, 0, 6);
        for (int i = 0; i < 6; i++) {
            // A null type shows all six wheels; entries missing from a shorter array count as
            // hidden.
            if (type == null || (i < type.length && type[i])) {
                final int index = i;
                pickers[i] = addWheel(LABELS[i]);
                pickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        // Stores the new value first because refreshWheels reads values to clamp
                        // later fields, e.g. moving month from 3 to 4 with day 31 clamps day to
                        // 30.
                        values[index] = newVal;
                        refreshWheels();
                    }
                });
            }
        }
        refreshWheels();
    }

    private static int[] toFields(Calendar calendar) {
        // Calendar.MONTH is zero-based, so one is added to match the one-based month wheel.
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND)};
    }

    /**
     * 从年到秒逐级算出每个字段可选的范围(前面的字段都等于起始时间时，下限是起始时间的该字段；上限同理)，
     * 把选中值限定在范围内并刷新滚轮
     */
    private void refreshWheels() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int min = i == 0 ? start[0] : (i == 1 || i == 2 ? 1 : 0);
            int max;
            switch (i) {
                case 0:
                    max = end[0];
                    break;
                case 1:
                    max = 12;
                    break;
                case 2:
                    Calendar month = Calendar.getInstance();
                    // clear() drops the current time's fields so only the chosen year and month
                    // decide the month length, e.g. year 2024, month 2 gives 29.
                    month.clear();
                    month.set(values[0], values[1] - 1, 1);
                    max = month.getActualMaximum(Calendar.DAY_OF_MONTH);
                    break;
                case 3:
                    max = 23;
                    break;
                default:
                    max = 59;
                    break;
            }
            // While every earlier field equals its start value, this field may not go below
            // start's; e.g. a start of year 2020, month 3, day 15 with year 2020 and month 3
            // selected limits day to 15 and up, but month 4 restores the lower bound 1.
            if (atStart) {
                min = start[i];
            }
            if (atEnd) {
                max = end[i];
            }
            // Clamps before updating atStart and atEnd, so later fields cascade from the adjusted
            // value rather than the stale one.
            values[i] = Math.max(min, Math.min(max, values[i]));
            atStart = atStart && values[i] == start[i];
            atEnd = atEnd && values[i] == end[i];
            if (pickers[i] != null) {
                pickers[i].setMinValue(min);
                pickers[i].setMaxValue(max);
                pickers[i].setValue(values[i]);
            }
        }
    }

    @Override
    protected void returnData(View clickView) {
        if (listener != null) {
            Calendar calendar = Calendar.getInstance();
            // Clearing zeroes milliseconds and other fields so the Date holds only the six chosen
            // fields.
            calendar.clear();
            calendar.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
            listener.onTimeSelect(calendar.getTime(), clickView);
        }
    }
}
