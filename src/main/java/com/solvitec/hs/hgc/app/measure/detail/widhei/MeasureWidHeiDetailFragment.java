package com.solvitec.hs.hgc.app.measure.detail.widhei;

import com.solvitec.hs.hgc.app.measure.detail.normal.MeasureNormalDetailFragment;

/**
 * 实测实量明细（净宽净高、开间进深）：测量值按"宽""高"分别标出
 */
public class MeasureWidHeiDetailFragment extends MeasureNormalDetailFragment {
}
