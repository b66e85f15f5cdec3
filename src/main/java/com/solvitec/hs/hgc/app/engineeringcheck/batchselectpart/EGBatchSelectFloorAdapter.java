/*
 * Adapter for a grid of floors in the batch acceptance flow, where the user picks floors to
 * inspect. Each cell is coloured by the check status of its floor's task. A tap adds the floor to
 * `selectList` or removes it, but only when the floor has no task or its status is DSB. After a
 * change, every cell is rebound so its check mark matches `selectList`. `getSelectList` turns the
 * picked floors into `EGRoomInfo` entries, which the activity passes on.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.batchselectpart;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.common.bean.EGCheckStatusEnum;
import com.solvitec.hs.hgc.app.engineeringcheck.list.info.EGFloorInfo;
import com.solvitec.hs.hgc.app.engineeringcheck.list.info.EGRoomInfo;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量新增验收 -- 选择部位
 */
public class EGBatchSelectFloorAdapter extends BaseRVAdapter<EGFloorInfo> {
    /**
     * Floors picked so far, in the order they were tapped. Membership is decided by
     * `busBuildingFloorId`, not by object identity.
     */
    private List<EGFloorInfo> selectList = new ArrayList<>();
    /**
     * Copied into `busBuildingUnitId` of every entry built by `getSelectList`. The activity passes
     * 0 when the building has no units.
     */
    private int unitId;

    public EGBatchSelectFloorAdapter(Context context, int unitId, List<EGFloorInfo> datas) {
        super(context, datas);
        this.unitId = unitId;
    }

    /**
     * The status checks run in order: no task, then DYS, YYS, YTH and ZC. Any other status code
     * gets the same hint colour and frame as a floor with no task.
     */
    @Override
    protected void bindData(BaseViewHolder holder, final EGFloorInfo data, int position) {
        TextView tvName = (TextView) holder.getView(R.id.tv_building_name);
        tvName.setText(StringUtils.nullToBar(data.buildingFloorName));
        if (data.taskTab == null) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.textHintColor));
            tvName.setBackgroundResource(R.mipmap.eg_blue_kuang);
        } else {
            if (data.taskTab.engCheckStatusCode == EGCheckStatusEnum.DYS.getCode()) {
                tvName.setTextColor(mContext.getResources().getColor(R.color.white));
                tvName.setBackgroundResource(R.drawable.shape_change_yellow_10);
            } else if (data.taskTab.engCheckStatusCode == EGCheckStatusEnum.YYS.getCode()) {
                tvName.setTextColor(mContext.getResources().getColor(R.color.white));
                tvName.setBackgroundResource(R.drawable.shape_change_blue_29);
            } else if (data.taskTab.engCheckStatusCode == EGCheckStatusEnum.YTH.getCode()) {
                tvName.setTextColor(mContext.getResources().getColor(R.color.white));
                tvName.setBackgroundResource(R.drawable.shape_change_red_10);
            } else if (data.taskTab.engCheckStatusCode == EGCheckStatusEnum.ZC.getCode()) {
                tvName.setTextColor(mContext.getResources().getColor(R.color.white));
                tvName.setBackgroundResource(R.drawable.shape_change_feise_10);
            } else {
                tvName.setTextColor(mContext.getResources().getColor(R.color.textHintColor));
                tvName.setBackgroundResource(R.mipmap.eg_blue_kuang);
            }
        }
        // The mark is hidden first because view holders are reused. Without this, a recycled cell
        // could keep the mark of a floor shown in it earlier.
        ImageView imageView = (ImageView) holder.getView(R.id.iv_operate);
        imageView.setVisibility(View.GONE);
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).busBuildingFloorId == data.busBuildingFloorId) {
                imageView.setVisibility(View.VISIBLE);
                break;
            }
        }
        // The position is stored on the row view, and the listener reads it back from the tag to
        // look up the floor in `datas`.
        holder.getRootView().setTag(position);
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                EGFloorInfo infos = datas.get(position);
                // Only floors with no task, or whose task status is DSB, can be picked. Any other
                // status shows a toast and leaves the selection unchanged.
                if (infos.taskTab == null || infos.taskTab.engCheckStatusCode == EGCheckStatusEnum.DSB.getCode()) {
                    // Toggle step. If no entry has the same floor id, the index stays -1 and the
                    // floor is added; otherwise it is removed. For example, tapping floor 12 twice
                    // adds it and then removes it.
                    int index = -1;
                    for (int i = 0; i < selectList.size(); i++) {
                        if (selectList.get(i).busBuildingFloorId == infos.busBuildingFloorId) {
                            index = i;
                        }
                    }
                    if (index == -1) {
                        selectList.add(infos);
                    } else {
                        selectList.remove(index);
                    }
                    // Rebinds every cell so check marks across the whole grid reflect the new
                    // selection.
                    notifyDataSetChanged();
                } else {
                    ToastUtils.showShort("该楼层已经有验收数据，不能选择~");
                }

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_eg_select_part_one;
    }

    //自定义 item 点击事件回调
    private EGBatchSelectFloorAdapter.OnFloorClick click;

    /**
     * Stores the callback in `click`.
     */
    public void setOnFloorItemClick(EGBatchSelectFloorAdapter.OnFloorClick click) {
        this.click = click;
    }

    public interface OnFloorClick<T> {
        void click(View view, int pos, int type, T data);
    }

    /**
     * Builds a new list on each call, with one `EGRoomInfo` per picked floor in tap order. The
     * floor's full name goes into `buildingRoomFullName`, and the room id is left unassigned.
     */
    public List<EGRoomInfo> getSelectList() {
        List<EGRoomInfo> roomInfos = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            EGRoomInfo info = new EGRoomInfo();
            info.taskTab = selectList.get(i).taskTab;
            info.busBuildingUnitId = unitId;
            info.busBuildingId = selectList.get(i).busBuildingId;
            info.busBuildingFloorId = selectList.get(i).busBuildingFloorId;
            info.buildingRoomFullName = selectList.get(i).buildingFloorFullName;
            roomInfos.add(info);
        }
        return roomInfos;
    }
}
