/*
 * Turns on the per-area design-value field and flags a point when its difference from the design
 * value falls outside goodMin..goodMax, with the bounds counting as qualified.
 */
package com.solvitec.hs.hgc.app.measure.apply.normalanddesign;

import com.solvitec.hs.hgc.app.measure.apply.normalfragment.MeasureApplyNormalFragment;
import com.solvitec.hs.hgc.app.measure.common.bean.AmAreaInfo;
import com.solvitec.hs.hgc.app.measure.common.bean.AmAreaValueInfo;

/**
 * 实测实量录入（设计值偏差）：每个测区录入设计值，测量值与设计值之差不在[goodMin, goodMax]内为超差
 */
public class MeasureApplyNormalAndDesignFragment extends MeasureApplyNormalFragment {

    @Override
    protected boolean hasDesign() {
        return true;
    }

    @Override
    protected void checkArea(AmAreaInfo area) {
        Double design = parse(area.designValue);
        for (AmAreaValueInfo valueInfo : area.measureAreaValues) {
            Double value = parse(valueInfo.measureValue);
            // Without a parsable design value no point is flagged; example: design 100, goodMin
            // -5, goodMax 5 and value 106 give 6 > 5, so the flag is 1.
            valueInfo.valueUnqualifiedFlag = design != null && value != null
                    && (value - design < recordTab.goodMin || value - design > recordTab.goodMax) ? 1 : 0;
        }
    }
}
