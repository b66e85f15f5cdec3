/*
 * Receives the selected option positions and the view given to show(View) on confirm.
 */
package com.cg.baseproject.view.pickerview.listener;

import android.view.View;

/**
 * 条件选择器点确定的回调：三级选项各自选中的位置(只有一级时后两个为0)、show(View)时传入的view
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
