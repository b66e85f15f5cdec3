/*
 * Shows EGFloorInfo items in the same row layout as the building list, writing each floor name and
 * colouring it by its task's check status. It also adds a row click that reports the floor to an
 * optional listener. The unit id passed to the constructor is kept for the adapter's life and
 * handed back unchanged with every click, so the listener learns which unit the floor belongs to.
 * The listener is registered separately through setOnFloorItemClick; while it is unset, clicks do
 * nothing.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.common.bean.EGCheckStatusEnum;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGengineeringTaskTab;
import com.solvitec.hs.hgc.app.engineeringcheck.list.info.EGFloorInfo;

import java.util.List;

public class EGFloorAdapter extends BaseRVAdapter<EGFloorInfo> {

    /**
     * There is no setter, so this value is fixed for the adapter instance, and showing another
     * unit's floors needs a new adapter.
     */
    private int unitId;
    private OnFloorClick click;

    public EGFloorAdapter(Context mContext, int unitId, List<EGFloorInfo> datas) {
        super(mContext, datas);
        this.unitId = unitId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_eg_part_one;
    }

    @Override
    protected void bindData(BaseViewHolder holder, EGFloorInfo item, int position) {
        TextView tvBuildingName = holder.getView(R.id.tv_building_name);
        tvBuildingName.setText(StringUtils.nullToBar(item.buildingFloorName));
        /************** 显示时的颜色设置 **************/
        EGengineeringTaskTab engineeringTaskTab = item.taskTab;
        // This uses the same status-to-style mapping as EGBuildingAdapter. Text colour and
        // background are set in every branch, so a reused row never keeps the previous item's
        // look.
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
            // Unknown status codes fall back to the same style as an item with no task.
            tvBuildingName.setTextColor(mContext.getResources().getColor(R.color.textHintColor));
            tvBuildingName.setBackgroundResource(R.mipmap.eg_blue_kuang);
        }

        // The position is stored on the root view and read back when the row is clicked. A reused
        // row therefore reports the position from its latest binding.
        holder.getRootView().setTag(position);
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read at click time, so a listener set after binding still takes
                // effect.
                if (null != click) {
                    Integer position = (Integer) view.getTag();
                    // This guards against the list having shrunk since the row was bound. For
                    // example, a tag of 5 with 5 items is skipped instead of making datas.get
                    // throw.
                    if (position < datas.size()) {
                        click.click(view, position, unitId, datas.get(position));
                    }
                }
            }
        });
    }

    public void setOnFloorItemClick(OnFloorClick click) {
        this.click = click;
    }

    /**
     * The adapter stores this interface as a raw type, so the bean it passes is the EGFloorInfo
     * taken from datas, reaching T without a type check.
     */
    public interface OnFloorClick<T> {
        void click(View view, int position, int unitId, T bean);

    }
}
