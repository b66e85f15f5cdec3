/*
 * Shows one wheel whose entries are the String.valueOf of each list item and reports the selected
 * index as the first option, with zeros for the other two levels.
 */
package com.cg.baseproject.view.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.cg.baseproject.view.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * 条件选择器：一个滚轮显示选项列表(显示各项的toString)，确定时回调选中的位置
 * 由 OptionsPickerBuilder 创建
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final NumberPicker picker;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int backgroundColor, boolean isDialog, boolean outSideCancelable) {
        super(context, backgroundColor, isDialog, outSideCancelable);
        this.listener = listener;
        picker = addWheel(null);
        setPicker(null);
    }

    /**
     * 设置选项，选中第一项
     */
    public void setPicker(List<T> optionsItems) {
        // An empty or null list still yields one blank entry, so the wheel's range is 0..0 rather
        // than invalid; a list of three gives names of length three and range 0..2.
        int size = optionsItems == null ? 0 : optionsItems.size();
        String[] names = new String[Math.max(size, 1)];
        names[0] = "";
        for (int i = 0; i < size; i++) {
            names[i] = String.valueOf(optionsItems.get(i));
        }
        // 先清掉旧的显示文字，再改范围，避免文字个数和范围不一致
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(0);
    }

    @Override
    protected void returnData(View clickView) {
        if (listener != null) {
            // The wheel's value is the list index because the range always starts at 0.
            listener.onOptionsSelect(picker.getValue(), 0, 0, clickView);
        }
    }
}
