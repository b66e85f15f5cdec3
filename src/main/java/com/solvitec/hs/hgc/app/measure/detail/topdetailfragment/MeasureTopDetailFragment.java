/*
 * Shows the same measurement detail as the normal fragment, but with the area section switched off
 * through isShowArea.
 */
package com.solvitec.hs.hgc.app.measure.detail.topdetailfragment;

import com.solvitec.hs.hgc.app.measure.detail.normal.MeasureNormalDetailFragment;

/**
 * 实测实量明细（非普通模式）：只有测点数、超差点数等汇总，不显示测区
 */
public class MeasureTopDetailFragment extends MeasureNormalDetailFragment {

    @Override
    protected boolean isShowArea() {
        return false;
    }
}
