/*
 * Adapter that lists the units of a building with a tick box per row. It draws each box from a
 * selection list it is given but does not change. A box is ticked only when that list holds an
 * entry for the whole unit. Tapping the box reports the row's position and unit to the OnAllClick
 * listener, which decides what to change.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.selectunit;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCRoomTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCUnitTab;

import java.util.List;

public class SelectUnitAdapter extends BaseRVAdapter<SCUnitTab> {

    private OnAllClick click;
    /**
     * Held by reference and only read here, so changes made by the owner show up on the next bind.
     */
    private List<SCRoomTab> chooseList;

    // ======================================================================  
    // Constructors
    // ======================================================================  
    public SelectUnitAdapter(Context mContext, List<SCUnitTab> datas, List<SCRoomTab> selectList) {
        super(mContext, datas);
        this.chooseList = selectList;
    }


    // ======================================================================
    // Methods for/from SuperClass/Interfaces
    // ======================================================================

    @Override
    protected int getLayoutId() {
        return R.layout.layout_select_sc_unit_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, SCUnitTab data, int position) {
        holder.setText(R.id.tv_name, data.buildingUnitName);
        holder.setText(R.id.tv_desc, data.buildingUnitFullName);
        ImageView ivCheck = holder.getView(R.id.cb_building);
        // Reset to unticked first because rows are reused.
        ivCheck.setBackgroundResource(R.drawable.checkbox);
        if (ListUtils.isNotEmpty(chooseList)) {
            // a whole unit is selected when no floor and no room is set
            for (int i = 0; i < chooseList.size(); i++) {
                // Building ids compare as strings and unit ids with ==; for unit 5 of building
                // "B1", an entry for a single room in unit 5 does not tick the box.
                if (StringUtils.equalsStr(chooseList.get(i).busBuildingId, data.busBuildingId) && chooseList.get(i).busBuildingUnitId == data.busBuildingUnitId
                        && chooseList.get(i).busBuildingFloorId == 0 && chooseList.get(i).busBuildingRoomId == 0) {
                    ivCheck.setBackgroundResource(R.drawable.checkbox_true);
                    // One matching entry is enough to tick the box.
                    break;
                }
            }
        }
        // Stores the row position on the box so the click handler can read it back as an int and
        // fetch that row's unit.
        ivCheck.setTag(position);
        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, taps on the box do nothing.
                if (click != null){
                    int pos = (int) v.getTag();
                    click.click(pos, datas.get(pos));
                }
            }
        });
    }

    // ======================================================================
    // Methods
    // ======================================================================
    public void setOnAllClick(OnAllClick click) {
        this.click = click;
    }

    // ======================================================================
    // Inner and Anonymous Classes
    // ======================================================================
    public interface OnAllClick {
        public void click(int pos, SCUnitTab scUnitTab);
    }
}
