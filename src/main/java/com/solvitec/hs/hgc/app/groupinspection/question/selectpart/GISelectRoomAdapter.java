/*
 * Lists floors, and each row shows a four-column grid of that floor's rooms plus an "all" control.
 * Every room grid shares one selection list held by this outer adapter. A room tap replaces the
 * selection with that room and rebinds all floors, so the check marks update across floors. An
 * "all" tap reports the floor through OnAllClick and leaves the selection unchanged.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.selectpart;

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
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIRoomTab;

import java.util.ArrayList;
import java.util.List;

public class GISelectRoomAdapter extends BaseRVAdapter<GIFloorInfo> {

    private OnAllClick click;
    /**
     * Shared by every inner RoomAdapter. It holds at most one room because each tap clears it
     * first.
     */
    private List<GIRoomTab> selectList = new ArrayList<>();

    public GISelectRoomAdapter(Context context, List<GIFloorInfo> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_select_qi_floor_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, GIFloorInfo item, int position) {
        holder.setText(R.id.tv_floor_name, item.buildingFloorName);

        RecyclerView list = ((RecyclerView) holder.getView(R.id.rv_room));
        // A fresh layout manager and inner adapter are made on every bind, because holders are
        // reused for different floors.
        list.setLayoutManager(new GridLayoutManager(mContext, 4));
        RoomAdapter adapter = new RoomAdapter(mContext, item.roomTabs);
        TextView selectAllTV = holder.getView(R.id.tv_all);
        // The position is stored on the view and read back in the listener, so a click maps to the
        // floor currently bound to this holder.
        selectAllTV.setTag(position);
        selectAllTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (int) v.getTag();
                if (click != null) {
                    click.click(index, datas.get(index));
                }
            }
        });

        adapter.setOnItemClickListner(new OnItemClickListner2<GIRoomTab>() {
            @Override
            public void onItemClickListner(View view, int position, GIRoomTab item) {
                // Clearing before adding makes the selection single-choice across all floors.
                selectList.clear();
                item.buildingType = 1037514;
                selectList.add(item);
                // Rebinding the outer list recreates every inner grid, which clears the check
                // marks shown on other floors.
                notifyDataSetChanged();
                // The tap is forwarded to any listener supplied through setOnSonItemClick.
                if (onItemClickListner2 != null) {
                    onItemClickListner2.onItemClickListner(view, position, item);
                }
            }
        });
        list.setAdapter(adapter);
    }

    class RoomAdapter extends BaseRVAdapter<GIRoomTab> {
        public RoomAdapter(Context context, List<GIRoomTab> datas) {
            super(context, datas);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_eg_select_part_one;
        }

        @Override
        protected void bindData(BaseViewHolder holder, GIRoomTab item, int position) {
            ((TextView) holder.getView(R.id.tv_building_name)).setText(StringUtils.nullToBar(item.buildingRoomName));
            ImageView iv = holder.getView(R.id.iv_operate);
            // The mark is hidden first because views are recycled. It is shown only when this
            // room's id matches a selected room.
            iv.setVisibility(View.GONE);
            for (int i = 0; i < selectList.size(); i++) {
                if (selectList.get(i).busBuildingRoomId == item.busBuildingRoomId) {
                    iv.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
    }

    public void setOnAllClick(OnAllClick click) {
        this.click = click;
    }

    public interface OnAllClick {
        void click(int position, GIFloorInfo item);
    }

    public void setOnSonItemClick(OnItemClickListner2 onItemClickListner2) {
        this.onItemClickListner2 = onItemClickListner2;
    }

    /**
     * Returns the live list, not a copy, so the caller sees whatever the latest tap left in it.
     */
    public List<GIRoomTab> getSelectList() {
        return selectList;
    }
}
