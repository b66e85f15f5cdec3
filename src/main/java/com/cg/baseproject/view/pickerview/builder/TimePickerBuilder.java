/*
 * Collects options for a TimePickerView and passes them unchanged to its constructor on build;
 * each setter returns the builder for chaining.
 */
package com.cg.baseproject.view.pickerview.builder;

import android.content.Context;

import com.cg.baseproject.view.pickerview.TimePickerView;
import com.cg.baseproject.view.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * 时间选择器的构建器
 */
public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;
    /**
     * By default only the year, month and day wheels are shown.
     */
    private boolean[] type = {true, true, true, false, false, false};
    /**
     * Left null unless setRangDate is called; the view then uses its own wide default span.
     */
    private Calendar startDate;
    private Calendar endDate;
    /**
     * Passed to the view as the mask's background color.
     */
    private int backgroundId = 0x60000000;
    /**
     * false by default, so the panel keeps its non-dialog placement.
     */
    private boolean isDialog;
    private boolean outSideCancelable = true;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 显示哪些滚轮：年、月、日、时、分、秒
     */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /**
     * 可选的起止时间，null为不限
     */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /**
     * 弹出时屏幕遮罩的颜色
     */
    public TimePickerBuilder setBackgroundId(int backgroundId) {
        this.backgroundId = backgroundId;
        return this;
    }

    /**
     * true：在屏幕中间以对话框显示；false：从底部弹出
     */
    public TimePickerBuilder isDialog(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    /**
     * 点击遮罩是否关闭
     */
    public TimePickerBuilder setOutSideCancelable(boolean outSideCancelable) {
        this.outSideCancelable = outSideCancelable;
        return this;
    }

    public TimePickerView build() {
        // Each call builds a new view, so one builder can produce several pickers with the same
        // options.
        return new TimePickerView(context, listener, type, startDate, endDate, backgroundId, isDialog, outSideCancelable);
    }
}
