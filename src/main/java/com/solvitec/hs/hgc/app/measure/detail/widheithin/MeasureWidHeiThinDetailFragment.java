package com.solvitec.hs.hgc.app.measure.detail.widheithin;

import com.solvitec.hs.hgc.app.measure.detail.widhei.MeasureWidHeiDetailFragment;

/**
 * 实测实量明细（宽高厚）：测量值按"宽""高""厚"分别标出
 */
public class MeasureWidHeiThinDetailFragment extends MeasureWidHeiDetailFragment {
}
