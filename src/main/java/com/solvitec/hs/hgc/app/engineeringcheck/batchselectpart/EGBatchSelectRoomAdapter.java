/*
 * Adapter for choosing individual rooms in batch acceptance. Each outer row is a floor, holding a
 * 4-column grid of that floor's rooms served by an inner `RoomAdapter`. All inner grids share the
 * outer `selectList`, keyed by `busBuildingRoomId`. A tap toggles a room only when it has no task
 * or its status is DSB. The tap then refreshes the outer adapter, which rebuilds every inner grid,
 * and forwards the click to any registered listener.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.batchselectpart;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

/*
 * 户适配器
 * */
public class EGBatchSelectRoomAdapter extends BaseRVAdapter<EGFloorInfo> {
    /**
     * Selected rooms across all floors. It is the list the activity passes to the apply screen.
     */
    private List<EGRoomInfo> selectList = new ArrayList<>();

    public EGBatchSelectRoomAdapter(Context context, List<EGFloorInfo> datas) {
        super(context, datas);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final EGFloorInfo data, int position) {
        // Each bind creates a new inner adapter, so the room cells always rebuild from the current
        // `selectList`.
        holder.setText(R.id.tv_floor_name, data.buildingFloorName);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_room);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        RoomAdapter roomAdapter = new RoomAdapter(mContext, data.roomInfos);
        roomAdapter.setOnItemClickListner(new OnItemClickListner2<EGRoomInfo>() {
            @Override
            public void onItemClickListner(View view, int position, EGRoomInfo data) {
                // Same rule as for floors: a room can be toggled only with no task or a DSB
                // status. Otherwise a toast is shown.
                if (data.taskTab == null || data.taskTab.engCheckStatusCode == EGCheckStatusEnum.DSB.getCode()) {
                    // Toggle step: if the room id is not yet selected, the index stays -1 and the
                    // room is added; otherwise the matching entry is removed.
                    int index = -1;
                    for (int j = 0; j < selectList.size(); j++) {
                        if (selectList.get(j).busBuildingRoomId == data.busBuildingRoomId) {
                            index = j;
                        }
                    }
                    if (index == -1) {
                        selectList.add(data);
                    } else {
                        selectList.remove(index);
                    }
                    // 通知当前控件刷新
                    notifyDataSetChanged();

                    // Forwards the click only after an accepted toggle. Rejected taps do not reach
                    // the listener.
                    if (onItemClickListner2 != null)
                        onItemClickListner2.onItemClickListner(view, position, data);
                } else {
                    ToastUtils.showShort("该楼层已经有验收数据，不能选择~");
                }
            }
        });

        recyclerView.setAdapter(roomAdapter);
    }

    /**
     * Non-static inner class, so its check marks read the enclosing adapter's `selectList`.
     */
    class RoomAdapter extends BaseRVAdapter<EGRoomInfo> {
        public RoomAdapter(Context context, List<EGRoomInfo> datas) {
            super(context, datas);
        }

        @Override
        protected void bindData(BaseViewHolder holder, EGRoomInfo data, int position) {
            TextView tvName = (TextView) holder.getView(R.id.tv_building_name);
            tvName.setText(StringUtils.nullToBar(data.buildingRoomName));
            // Same status colouring as the floor grid. A room with no task or an unknown status
            // gets the plain grey frame.
            if (data.taskTab == null) {
                tvName.setTextColor(mContext.getResources().getColor(R.color.textHintColor));
                tvName.setBackgroundResource(R.drawable.shape_feise_kuang);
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
                    tvName.setBackgroundResource(R.drawable.shape_feise_kuang);
                }
            }
            ImageView imageView = (ImageView) holder.getView(R.id.iv_operate);
            // The mark is hidden first because cells are reused. It is then shown only if this
            // room's id is selected.
            imageView.setVisibility(View.GONE);
            for (int i = 0; i < selectList.size(); i++) {
                if (selectList.get(i).busBuildingRoomId == data.busBuildingRoomId) {
                    imageView.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_eg_select_part_one;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_select_floor_item;
    }

    //自定义 item 点击事件回调
    public void setOnSonItemClick(OnItemClickListner2 onItemClickListner2) {
        // The listener is called after each accepted room toggle.
        this.onItemClickListner2 = onItemClickListner2;
    }

    /**
     * Returns the adapter's own list rather than a copy, so later taps change what a caller holds.
     */
    public List<EGRoomInfo> getSelectList() {
        return selectList;
    }
}
