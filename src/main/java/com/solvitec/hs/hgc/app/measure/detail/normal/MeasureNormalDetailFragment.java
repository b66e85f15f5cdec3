/*
 * Read-only detail page for one measurement record, built entirely from the fragment arguments in
 * initView. No presenter is created and requestData loads nothing. The page fills an info card
 * with labelled fields and an area card with one line per measuring area, colouring a line red
 * when it holds an out-of-tolerance value. Subclasses override isShowArea to drop the area card
 * while keeping the info card.
 */
package com.solvitec.hs.hgc.app.measure.detail.normal;

import android.os.Bundle;
import android.view.View;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.measure.common.bean.AmAreaInfo;
import com.solvitec.hs.hgc.app.measure.common.bean.AmAreaValueInfo;
import com.solvitec.hs.hgc.app.measure.common.bean.MeasureRecordEnum;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureRecordsTab;
import com.solvitec.hs.hgc.base.BaseFragment;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.IntentCode;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardItemBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

import java.util.ArrayList;
import java.util.List;

/**
 * 实测实量明细（只读）：测量信息及每个测区的测量值，超差的值标"(超)"，有超差的测区标红。
 * 其它测量方法的明细页面继承本页面。没有测量记录时显示"暂无测量数据"。
 */
public class MeasureNormalDetailFragment extends BaseFragment<BasePresenter> {

    /**
     * Indexed by AmAreaValueInfo.valueType: 0 adds no prefix, and 1 to 3 add the width, height and
     * thickness labels, so the value must lie in 0..3.
     */
    private static final String[] KIND_NAMES = {"", "宽", "高", "厚"};

    /**
     * Protected so subclasses can read the same record once initView has set it; null when no
     * record argument was passed.
     */
    protected MeasureRecordsTab recordTab;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_measure_detail;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // A missing arguments Bundle is handled like a missing record, so either case shows the
        // empty view and hides both cards.
        recordTab = getArguments() == null ? null : (MeasureRecordsTab) getArguments().getSerializable(IntentCode.MEASURE.record_info);
        DetailCardView infoView = rootView.findViewById(R.id.dcv_info);
        DetailCardView areaView = rootView.findViewById(R.id.dcv_area);
        if (recordTab == null) {
            rootView.findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
            infoView.setVisibility(View.GONE);
            areaView.setVisibility(View.GONE);
            return;
        }
        DetailCardBean info = new DetailCardBean();
        info.dataList.add(new DetailCardItemBean("检查项", StringUtils.nullToEmpty(recordTab.busCheckItemName)));
        info.dataList.add(new DetailCardItemBean("测量部位", StringUtils.nullToEmpty(recordTab.measurePositionName)));
        info.dataList.add(new DetailCardItemBean("状态", MeasureRecordEnum.getName(recordTab.measureStatusCode)));
        info.dataList.add(new DetailCardItemBean("测量人", StringUtils.nullToEmpty(recordTab.measureUserName)));
        // A zero measureTime shows a blank field instead of a formatted date.
        info.dataList.add(new DetailCardItemBean("测量时间", recordTab.measureTime == 0 ? "" : DateUtils.getDetailTime(recordTab.measureTime)));
        info.dataList.add(new DetailCardItemBean("合格标准", recordTab.getStandardText()));
        info.dataList.add(new DetailCardItemBean("责任单位", StringUtils.nullToEmpty(recordTab.busContractorName)));
        info.dataList.add(new DetailCardItemBean("整改人", StringUtils.nullToEmpty(recordTab.rectifyUserName)));
        info.dataList.add(new DetailCardItemBean("测点数", String.valueOf(recordTab.measurePointNum)));
        // Passes a red colour only when at least one point is out of tolerance, otherwise 0.
        info.dataList.add(new DetailCardItemBean("超差点数", String.valueOf(recordTab.unqualifiedPointNum),
                recordTab.unqualifiedPointNum > 0 ? R.color.red : 0));
        info.dataList.add(new DetailCardItemBean("合格率", MeasureRecordsTab.num(recordTab.qualifiedRate) + "%"));
        infoView.setData(info);

        DetailCardBean areas = new DetailCardBean();
        // When a subclass returns false the list is empty, so the loop adds nothing and the area
        // card is hidden below.
        List<AmAreaInfo> areaList = isShowArea() ? recordTab.getMeasureAreas() : new ArrayList<>();
        for (AmAreaInfo area : areaList) {
            StringBuilder builder = new StringBuilder();
            boolean unqualified = false;
            if (StringUtils.isNotEmpty(area.designValue)) {
                builder.append("设计值").append(area.designValue).append("：");
            }
            if (area.measureAreaValues != null) {
                for (AmAreaValueInfo valueInfo : area.measureAreaValues) {
                    // Unentered points are skipped, so they neither appear in the line nor affect
                    // the red flag.
                    if (StringUtils.isEmpty(valueInfo.measureValue)) {
                        continue;
                    }
                    // Example: design value 3000, a width of 2998 with flag 0, an empty height,
                    // and a height of 3010 with flag 1 give "设计值3000：宽2998  高3010(超)" after trim,
                    // shown in red.
                    builder.append(KIND_NAMES[valueInfo.valueType]).append(valueInfo.measureValue)
                            .append(valueInfo.valueUnqualifiedFlag == 1 ? "(超)" : "").append("  ");
                    unqualified |= valueInfo.valueUnqualifiedFlag == 1;
                }
            }
            // trim drops the two trailing spaces left after the last value. An area with no
            // entered values still gets a row, with empty or design-only text.
            areas.dataList.add(new DetailCardItemBean(StringUtils.nullToEmpty(area.measureAreaName), builder.toString().trim(),
                    unqualified ? R.color.red : 0));
        }
        areaView.setData(areas);
        areaView.setVisibility(areas.dataList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * 是否显示各测区的测量值
     */
    protected boolean isShowArea() {
        return true;
    }

    @Override
    protected void requestData() {
    }
}
