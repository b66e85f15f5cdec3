/*
 * Clears every point's flag, finds the parsed value with the largest absolute size, and flags only
 * that point when its magnitude exceeds goodMax.
 */
package com.solvitec.hs.hgc.app.measure.apply.maxoffset;

import com.solvitec.hs.hgc.app.measure.apply.normalfragment.MeasureApplyNormalFragment;
import com.solvitec.hs.hgc.app.measure.common.bean.AmAreaInfo;
import com.solvitec.hs.hgc.app.measure.common.bean.AmAreaValueInfo;

/**
 * 实测实量录入（最大偏差）：测区取偏差绝对值最大的测点为测区结果，超过goodMax时该测点超差
 */
public class MeasureApplyMaxOffsetFragment extends MeasureApplyNormalFragment {

    @Override
    protected void checkArea(AmAreaInfo area) {
        AmAreaValueInfo maxInfo = null;
        for (AmAreaValueInfo valueInfo : area.measureAreaValues) {
            valueInfo.valueUnqualifiedFlag = 0;
            Double value = parse(valueInfo.measureValue);
            // Strict > keeps the first point on ties; for example -4 followed by 4 keeps -4.
            if (value != null && (maxInfo == null || Math.abs(value) > Math.abs(parse(maxInfo.measureValue)))) {
                maxInfo = valueInfo;
            }
        }
        // maxInfo is null when no value parses, which leaves every flag at 0.
        if (maxInfo != null && Math.abs(parse(maxInfo.measureValue)) > recordTab.goodMax) {
            maxInfo.valueUnqualifiedFlag = 1;
        }
    }
}
