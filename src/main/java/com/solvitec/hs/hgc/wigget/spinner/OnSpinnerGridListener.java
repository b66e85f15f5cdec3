/*
 * Callers implement this to receive both levels of a grid pick, together with the picker's views.
 */
package com.solvitec.hs.hgc.wigget.spinner;

import android.view.View;

/**
 * CustomGridSpinner选中回调：选中的第一级和第二级(只选第一级时为null)
 */
public interface OnSpinnerGridListener {
    void onItemSelected(View parentView, View view, MultiSpinnerInfo info, MultiSpinnerInfo childInfo);
}
