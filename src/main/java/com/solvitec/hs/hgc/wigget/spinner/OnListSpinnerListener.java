/*
 * Callers implement this to receive the picked list entry, together with the row that was tapped
 * and its index.
 */
package com.solvitec.hs.hgc.wigget.spinner;

import android.view.View;

/**
 * CustomListSpinner选中回调：spinner的内容view、点中的行view、位置、选中项
 */
public interface OnListSpinnerListener {
    void onItemSelected(View parentView, View view, int position, SpinnerInfo info);
}
