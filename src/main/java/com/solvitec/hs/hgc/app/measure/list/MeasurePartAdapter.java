/*
 * One adapter serves both lists, chosen by isPart. The part grid shows a status line. The building
 * list hides that line and paints the selected building's row background. Without a record the
 * status reads 未测量 in the hint color. Otherwise it shows the status name, plus the qualified rate
 * unless the status is ZC, in orange for ZC and green for any other status.
 */
package com.solvitec.hs.hgc.app.measure.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.measure.common.bean.MeasureRecordEnum;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureRecordsTab;
import com.solvitec.hs.hgc.app.measure.list.info.MeasurePartInfo;

import java.util.List;

/**
 * 实测实量列表的楼栋（左侧，选中的高亮）和测量部位（右侧，显示状态和合格率）
 */
class MeasurePartAdapter extends BaseRVAdapter<MeasurePartInfo> {

    private final boolean isPart;
    /**
     * 选中的楼栋，只用于楼栋列表
     */
    String selectBuildingId;

    MeasurePartAdapter(Context context, List<MeasurePartInfo> data, boolean isPart) {
        super(context, data);
        this.isPart = isPart;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_measure_part;
    }

    @Override
    protected void bindData(BaseViewHolder holder, MeasurePartInfo data, int position) {
        holder.setText(R.id.tv_name, StringUtils.nullToEmpty(data.bean.measurePositionName));
        TextView statusTV = holder.getView(R.id.tv_status);
        // Rows are reused, so visibility is set on every bind.
        statusTV.setVisibility(isPart ? View.VISIBLE : View.GONE);
        if (isPart) {
            MeasureRecordsTab record = data.record;
            // For example, a record that is not ZC with a qualified rate of 85 shows its status
            // name followed by "85%". The rate is formatted by MeasureRecordsTab.num.
            statusTV.setText(record == null ? "未测量" : MeasureRecordEnum.getName(record.measureStatusCode)
                    + (record.measureStatusCode == MeasureRecordEnum.ZC.getCode() ? "" : " " + MeasureRecordsTab.num(record.qualifiedRate) + "%"));
            statusTV.setTextColor(mContext.getResources().getColor(record == null ? R.color.textHintColor
                    : record.measureStatusCode == MeasureRecordEnum.ZC.getCode() ? R.color.orange : R.color.green));
        } else {
            // The background is set on every bind in both branches, so a reused row never keeps an
            // old highlight.
            holder.getRootView().setBackgroundResource(StringUtils.equalsStr(selectBuildingId, data.bean.busBuildingId)
                    ? R.color.background : R.color.white);
        }
    }
}
