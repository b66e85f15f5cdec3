/*
 * Replaces per-point entry with two typed totals: the area list is emptied and hidden, the totals
 * panel is shown and prefilled from a saved record, and countPoints reads the typed numbers
 * instead of walking the areas.
 */
package com.solvitec.hs.hgc.app.measure.apply.topfragment;

import android.os.Bundle;
import android.view.View;

import com.solvitec.hs.hgc.app.measure.apply.normalfragment.MeasureApplyNormalFragment;
import com.solvitec.hs.hgc.utils.ToastUtils;

/**
 * 实测实量录入（非普通模式）：不逐点录入，只录入测点数和超差点数
 */
public class MeasureTopApplyFragment extends MeasureApplyNormalFragment {

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // Clearing after super leaves the area list empty, so no per-point data is saved with the
        // record.
        areaList.clear();
        areaRV.setVisibility(View.GONE);
        totalLL.setVisibility(View.VISIBLE);
        if (recordTab.measurePointNum > 0) {
            pointNumET.setText(String.valueOf(recordTab.measurePointNum));
            unqualifiedNumET.setText(String.valueOf(recordTab.unqualifiedPointNum));
        }
    }

    @Override
    protected boolean countPoints() {
        Double total = parse(pointNumET.getText().toString());
        Double unqualified = parse(unqualifiedNumET.getText().toString());
        // Decimals are truncated; for example 12.7 becomes 12, and blank becomes 0.
        recordTab.measurePointNum = total == null ? 0 : total.intValue();
        recordTab.unqualifiedPointNum = unqualified == null ? 0 : unqualified.intValue();
        // Returning false makes save return without saving.
        if (recordTab.unqualifiedPointNum > recordTab.measurePointNum) {
            ToastUtils.showShort("超差点数不能大于测点数~");
            return false;
        }
        return true;
    }
}
