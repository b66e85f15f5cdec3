/*
 * Asks for width, height and thickness for each point, three cells per row; the inherited
 * width-height check already applies the thickness range to THIN values.
 */
package com.solvitec.hs.hgc.app.measure.apply.weiheithin;

import com.solvitec.hs.hgc.app.measure.apply.widthheight.MeasureApplyWidthHeightFragment;
import com.solvitec.hs.hgc.app.measure.common.view.MeasureValueView;

/**
 * 实测实量录入（宽高厚）：每个测点录入宽、高、厚三个值，各按自己的合格范围判断
 */
public class MeasureApplyWidthHeightThinFragment extends MeasureApplyWidthHeightFragment {

    @Override
    protected int[] kinds() {
        return new int[]{MeasureValueView.WID, MeasureValueView.HEI, MeasureValueView.THIN};
    }
}
