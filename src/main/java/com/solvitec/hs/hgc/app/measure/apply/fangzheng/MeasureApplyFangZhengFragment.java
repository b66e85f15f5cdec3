/*
 * Flags every parsed point of an area as out of tolerance when the spread between its largest and
 * smallest parsed values exceeds goodMax, and otherwise clears them all.
 */
package com.solvitec.hs.hgc.app.measure.apply.fangzheng;

import com.solvitec.hs.hgc.app.measure.apply.normalfragment.MeasureApplyNormalFragment;
import com.solvitec.hs.hgc.app.measure.common.bean.AmAreaInfo;
import com.solvitec.hs.hgc.app.measure.common.bean.AmAreaValueInfo;

/**
 * 实测实量录入（方正性）：测区内最大值与最小值之差超过goodMax时，该测区全部测点超差
 */
public class MeasureApplyFangZhengFragment extends MeasureApplyNormalFragment {

    @Override
    protected void checkArea(AmAreaInfo area) {
        double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
        for (AmAreaValueInfo valueInfo : area.measureAreaValues) {
            Double value = parse(valueInfo.measureValue);
            if (value != null) {
                min = Math.min(min, value);
                max = Math.max(max, value);
            }
        }
        // Example: values 2, 5 and 9 with goodMax 5 give 9 - 2 = 7 > 5, so flag is 1. If nothing
        // parses, max - min is hugely negative and flag stays 0.
        int flag = max - min > recordTab.goodMax ? 1 : 0;
        for (AmAreaValueInfo valueInfo : area.measureAreaValues) {
            // Unparsed entries always get 0, so they never count as out of tolerance.
            valueInfo.valueUnqualifiedFlag = parse(valueInfo.measureValue) != null ? flag : 0;
        }
    }
}
