/*
 * Creates an OptionsPickerView with a fixed mask color, the panel in its non-dialog placement, and
 * closing on taps outside the panel.
 */
package com.cg.baseproject.view.pickerview.builder;

import android.content.Context;

import com.cg.baseproject.view.pickerview.OptionsPickerView;
import com.cg.baseproject.view.pickerview.listener.OnOptionsSelectListener;

/**
 * 条件选择器的构建器
 */
public class OptionsPickerBuilder {

    private final Context context;
    private final OnOptionsSelectListener listener;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public <T> OptionsPickerView<T> build() {
        // T is fixed by the caller at build time, e.g. by assigning the result to an
        // OptionsPickerView of String.
        return new OptionsPickerView<>(context, listener, 0x60000000, false, true);
    }
}
