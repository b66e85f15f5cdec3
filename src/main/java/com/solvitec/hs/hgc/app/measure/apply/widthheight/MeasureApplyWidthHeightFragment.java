/*
 * Asks for a width and a height value for each point, and checks each value against the range for
 * its own type, with the bounds counting as qualified.
 */
package com.solvitec.hs.hgc.app.measure.apply.widthheight;

import com.solvitec.hs.hgc.app.measure.apply.normalfragment.MeasureApplyNormalFragment;
import com.solvitec.hs.hgc.app.measure.common.bean.AmAreaInfo;
import com.solvitec.hs.hgc.app.measure.common.bean.AmAreaValueInfo;
import com.solvitec.hs.hgc.app.measure.common.view.MeasureValueView;

/**
 * 实测实量录入（净宽净高、开间进深）：每个测点录入宽、高两个值，分别按宽、高的合格范围判断
 */
public class MeasureApplyWidthHeightFragment extends MeasureApplyNormalFragment {

    @Override
    protected int[] kinds() {
        return new int[]{MeasureValueView.WID, MeasureValueView.HEI};
    }

    @Override
    protected void checkArea(AmAreaInfo area) {
        for (AmAreaValueInfo valueInfo : area.measureAreaValues) {
            Double value = parse(valueInfo.measureValue);
            // The width limits are the default, so WID and any type other than HEI or THIN use
            // them; THIN values come from the subclass's kinds.
            double min = recordTab.goodWidthMin, max = recordTab.goodWidthMax;
            if (valueInfo.valueType == MeasureValueView.HEI) {
                min = recordTab.goodHeightMin;
                max = recordTab.goodHeightMax;
            } else if (valueInfo.valueType == MeasureValueView.THIN) {
                min = recordTab.goodThickMin;
                max = recordTab.goodThickMax;
            }
            // Example: goodHeightMin 2700, goodHeightMax 2800 and a HEI value of 2810 give flag 1.
            valueInfo.valueUnqualifiedFlag = value != null && (value < min || value > max) ? 1 : 0;
        }
    }
}
