/*
 * Lists floors, each row showing the floor name, an "all" control and a four-column grid of its
 * rooms. Tapping a room makes it the sole entry in a selection list shared by every floor's grid
 * and rebinds all rows so the check icon moves. Tapping "all" instead hands the floor to the
 * OnAllClick callback. The activity reads the selection through getSelectList.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.selectpart;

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
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIRoomTab;

import java.util.ArrayList;
import java.util.List;

public class TISelectRoomAdapter extends BaseRVAdapter<TIFloorInfo> {

    private OnAllClick click;

    /**
     * Shared by all room grids; cleared before each add, so it holds zero or one room.
     */
    private List<TIRoomTab> selectList = new ArrayList<>();

    public TISelectRoomAdapter(Context context, List<TIFloorInfo> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_select_qi_floor_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, TIFloorInfo tab, final int pos) {
        holder.setText(R.id.tv_floor_name, tab.buildingFloorName);

        RecyclerView itemRV = (RecyclerView) holder.getView(R.id.rv_room);
        // A fresh layout manager and room adapter are made on every bind.
        itemRV.setLayoutManager(new GridLayoutManager(mContext, 4));

        RoomAdapter adapter = new RoomAdapter(mContext, tab.roomTabs);

        TextView allTV = (TextView) holder.getView(R.id.tv_all);
        // The row position travels in the view tag and is read back on click.
        allTV.setTag(pos);
        allTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag();
                if (click != null) {
                    click.click(position, datas.get(position));
                }
            }
        });

        adapter.setOnItemClickListner(new OnItemClickListner2<TIRoomTab>() {
            @Override
            public void onItemClickListner(View view, int pos, TIRoomTab data) {
                selectList.clear();
                // Stamps the same building type the activity gives a whole-floor choice.
                data.buildingType = 1037514;
                selectList.add(data);
                // Rebinding every floor row lets each grid redraw its icon against the new
                // selection.
                notifyDataSetChanged();

                // onItemClickListner2 is the inherited listener set through setOnSonItemClick.
                if (onItemClickListner2 != null) {
                    onItemClickListner2.onItemClickListner(view, pos, data);
                }
            }
        });

        itemRV.setAdapter(adapter);
    }

    /**
     * Inner class so its binding can read the outer selectList.
     */
    class RoomAdapter extends BaseRVAdapter<TIRoomTab> {

        public RoomAdapter(Context context, List<TIRoomTab> datas) {
            super(context, datas);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_eg_select_part_one;
        }

        @Override
        protected void bindData(BaseViewHolder holder, TIRoomTab data, int pos) {

            TextView nameTV = (TextView) holder.getView(R.id.tv_building_name);
            nameTV.setText(StringUtils.nullToBar(data.buildingRoomName));

            ImageView iconIV = (ImageView) holder.getView(R.id.iv_operate);
            iconIV.setVisibility(View.GONE);

            // Rooms match by busBuildingRoomId, not by object identity.
            for (int i = 0; i < selectList.size(); i++) {
                if (StringUtils.equalsStr(selectList.get(i).busBuildingRoomId, data.busBuildingRoomId)) {
                    iconIV.setVisibility(View.VISIBLE);
                    break;
                }
            }

        }

    }

    public void setOnAllClick(OnAllClick click) {
        this.click = click;
    }

    public void setOnSonItemClick(BaseRVAdapter.OnItemClickListner2 click) {
        onItemClickListner2 = click;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<TIRoomTab> getSelectList() {
        return selectList;
    }

    public interface OnAllClick {
        void click(int pos, TIFloorInfo tab);
    }
}
