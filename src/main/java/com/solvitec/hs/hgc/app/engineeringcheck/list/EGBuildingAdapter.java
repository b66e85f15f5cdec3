/*
 * Shows a list of EGBuildingInfo items as rows in the layout_eg_part_one layout, writing each
 * building name into the tv_building_name label. The label is coloured by the check status code of
 * the task attached to the item. The class overrides only getLayoutId and bindData of
 * BaseRVAdapter and adds no click handling, state or extra fields.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.list;

import android.content.Context;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.common.bean.EGCheckStatusEnum;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGengineeringTaskTab;
import com.solvitec.hs.hgc.app.engineeringcheck.list.info.EGBuildingInfo;

import java.util.List;

public class EGBuildingAdapter extends BaseRVAdapter<EGBuildingInfo> {
    public EGBuildingAdapter(Context mContext, List<EGBuildingInfo> datas) {
        super(mContext, datas);
    }

    @Override
    protected int getLayoutId() {
        // EGFloorAdapter returns the same layout, so building and floor rows share one look and
        // the same tv_building_name label.
        return R.layout.layout_eg_part_one;
    }

    @Override
    protected void bindData(BaseViewHolder holder, EGBuildingInfo item, int position) {
        TextView tvBuildingName = holder.getView(R.id.tv_building_name);
        tvBuildingName.setText(StringUtils.nullToBar(item.buildingName));
        /************** 显示时的颜色设置 **************/
        EGengineeringTaskTab engineeringTaskTab = item.taskTab;
        // Every branch sets both the text colour and the background, because the row view may be
        // reused from an item with another status; leaving either unset would show the previous
        // item's styling.
        if (engineeringTaskTab == null) { // 没有任务
            tvBuildingName.setTextColor(mContext.getResources().getColor(R.color.textHintColor));
            tvBuildingName.setBackgroundResource(R.mipmap.eg_blue_kuang);
        } else if (engineeringTaskTab.engCheckStatusCode == EGCheckStatusEnum.DYS.getCode()) {
            tvBuildingName.setTextColor(mContext.getResources().getColor(R.color.white));
            tvBuildingName.setBackgroundResource(R.drawable.shape_change_yellow_10);
        } else if (engineeringTaskTab.engCheckStatusCode == EGCheckStatusEnum.YYS.getCode()) {
            tvBuildingName.setTextColor(mContext.getResources().getColor(R.color.white));
            tvBuildingName.setBackgroundResource(R.drawable.shape_change_blue_10);
        }  else if (engineeringTaskTab.engCheckStatusCode == EGCheckStatusEnum.YTH.getCode()) {
            tvBuildingName.setTextColor(mContext.getResources().getColor(R.color.white));
            tvBuildingName.setBackgroundResource(R.drawable.shape_change_red_10);
        } else if (engineeringTaskTab.engCheckStatusCode == EGCheckStatusEnum.ZC.getCode()) {
            tvBuildingName.setTextColor(mContext.getResources().getColor(R.color.white));
            tvBuildingName.setBackgroundResource(R.drawable.shape_change_feise_10);
        } else {
            tvBuildingName.setTextColor(mContext.getResources().getColor(R.color.textHintColor));
            tvBuildingName.setBackgroundResource(R.mipmap.eg_blue_kuang);
        }
    }
}
