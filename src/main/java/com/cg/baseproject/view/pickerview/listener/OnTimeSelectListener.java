/*
 * Receives the chosen Date and the view given to show(View) on confirm.
 */
package com.cg.baseproject.view.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * 时间选择器点确定的回调：选中的时间、show(View)时传入的view
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
