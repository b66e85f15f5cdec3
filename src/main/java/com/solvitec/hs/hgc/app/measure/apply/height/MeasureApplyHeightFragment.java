/*
 * Swaps the base adapter for a HeightAdapter and hands it goodMax and goodMin, converted through
 * MeasureRecordsTab.num, plus the house-type image URL, instead of the base checkArea callback.
 */
package com.solvitec.hs.hgc.app.measure.apply.height;

import androidx.recyclerview.widget.RecyclerView;

import com.solvitec.hs.hgc.app.measure.apply.normalfragment.MeasureApplyNormalFragment;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureRecordsTab;

/**
 * 实测实量录入（水平标高）：每个测区录入设计值，单点偏差超过goodMin该点超差，超过goodMax整个测区超差，
 * 超差标记由HeightAdapter计算
 */
public class MeasureApplyHeightFragment extends MeasureApplyNormalFragment implements IMeasureApplyHeightView {

    @Override
    protected RecyclerView.Adapter createAdapter() {
        HeightAdapter adapter = new HeightAdapter(getContext(), areaList);
        // The maximum comes first, then the minimum.
        adapter.initData(MeasureRecordsTab.num(recordTab.goodMax), MeasureRecordsTab.num(recordTab.goodMin), houseTypeUrl);
        return adapter;
    }
}
