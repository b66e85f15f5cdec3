/*
 * Adapter for the part picker's floor list. Each floor row shows its name, a whole-floor checkbox
 * and a nested four-column grid of its rooms. The selection list passed in is only read here, to
 * mark the floor checkboxes and room ticks. Taps are forwarded through OnAllClick, and the
 * listener's owner decides what changes.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.selectpart;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCRoomTab;

import java.util.List;

public class SCSelectRoomAdapter extends BaseRVAdapter<SCFloorInfo>
{
    /**
     * Set by setOnAllClick; taps are dropped while it is null.
     */
    private OnAllClick click;

    /**
     * Unit being shown, used to match whole-floor entries in chooseList.
     */
    private int unitId;

    private List<SCRoomTab> chooseList;

    public SCSelectRoomAdapter(Context mContext, int unitId, List<SCFloorInfo> datas, List<SCRoomTab> chooseList)
    {
        super(mContext, datas);
        this.unitId = unitId;
        this.chooseList = chooseList;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.layout_select_sc_floor_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, SCFloorInfo data, final int position)
    {
        holder.setText(R.id.tv_floor_name, data.buildingFloorName);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_room);
        // A new layout manager and a new room adapter are created on every bind of the row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));

        RoomAdapter roomAdapter = new RoomAdapter(mContext, data.roomTabs);
        ImageView checkBox = (ImageView) holder.getView(R.id.cb_building);
        //默认勾选框为false
        checkBox.setBackgroundResource(R.drawable.checkbox);
        if (ListUtils.isNotEmpty(chooseList))
        {
            for (int i = 0; i < chooseList.size(); i++)
            {
                // A floor counts as chosen when an entry matches its building, unit and floor and
                // has room id 0, the form used for whole-floor entries.
                if (StringUtils.equalsStr(chooseList.get(i).busBuildingId, data.busBuildingId)
                        && chooseList.get(i).busBuildingUnitId == unitId
                        && chooseList.get(i).busBuildingFloorId == data.busBuildingFloorId
                        && chooseList.get(i).busBuildingRoomId == 0)
                {
                    checkBox.setBackgroundResource(R.drawable.checkbox_true);
                    break;
                }
            }
        }
        // The position is stored on the view and read back at click time to look up the floor.
        checkBox.setTag(position);
        checkBox.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                int pos = (int) v.getTag();
                if (click != null)
                {
                    click.click(pos, datas.get(pos));
                }
            }
        });
        roomAdapter.setOnItemClickListner(new OnItemClickListner2<SCRoomTab>()
        {
            @Override
            public void onItemClickListner(View view, int pos, SCRoomTab roomTab)
            {
                // The tapped room is marked with this type value before it is forwarded.
                roomTab.buildingType = 1037514;
                if (click != null)
                {
                    click.roomItemClick(roomTab);
                }
            }
        });
        recyclerView.setAdapter(roomAdapter);
    }

    public void setOnAllClick(OnAllClick click)
    {
        this.click = click;
    }

    /**
     * Implemented by the screen; both methods receive what was tapped, not a new selection state.
     */
    public interface OnAllClick
    {
        void click(int pos, SCFloorInfo floorInfo);

        void roomItemClick(SCRoomTab roomTab);
    }

    class RoomAdapter extends BaseRVAdapter<SCRoomTab>
    {
        public RoomAdapter(Context mContext, List<SCRoomTab> datas)
        {
            super(mContext, datas);
        }

        @Override
        protected int getLayoutId()
        {
            return R.layout.layout_eg_select_part_one;
        }

        @Override
        protected void bindData(BaseViewHolder holder, SCRoomTab data, int position)
        {
            TextView roomName = (TextView) holder.getView(R.id.tv_building_name);
            roomName.setText(StringUtils.nullToBar(data.buildingRoomName));
            ImageView operateIV = (ImageView) holder.getView(R.id.iv_operate);
            operateIV.setVisibility(View.GONE);
            for (int i = 0; i < chooseList.size(); i++)
            {
                // A room is ticked when any chosen entry has the same room id; building, unit and
                // floor are not compared.
                if (chooseList.get(i).busBuildingRoomId == data.busBuildingRoomId)
                {
                    operateIV.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
    }

    /**
     * Returns the list given to the constructor.
     */
    public List<SCRoomTab> getSelectList()
    {
        return chooseList;
    }
}
