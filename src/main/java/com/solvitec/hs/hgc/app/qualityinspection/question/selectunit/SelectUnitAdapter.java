/*
 * Binds each unit of a building as a row with its name, its full name and a check image. A unit
 * shows checked when the shared chooseList holds a part with the same building and unit ids and
 * floor and room ids of 0, meaning the whole unit is chosen. Tapping the check image only reports
 * the position and unit to the OnAllClick listener; the adapter itself never edits chooseList.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.selectunit;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.qualityinspection.question.view.QICommonPartEntity;

import java.util.List;

public class SelectUnitAdapter extends BaseRVAdapter<QIUnitEntity> {

    private OnAllClick click;
    /**
     * Caller's list, read on each bind; the activity mutates it and then calls
     * notifyDataSetChanged.
     */
    private List<QICommonPartEntity> chooseList;

    public SelectUnitAdapter(Context context, List<QIUnitEntity> arrays, List<QICommonPartEntity> chooseList) {
        super(context, arrays);
        this.chooseList = chooseList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_select_sc_unit_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, QIUnitEntity qiUnitEntity, int position) {
        holder.setText(R.id.tv_name, qiUnitEntity.buildingUnitName);
        holder.setText(R.id.tv_desc, qiUnitEntity.buildingUnitFullName);
        ImageView ivBuilding = (ImageView) holder.getView(R.id.cb_building);
        // Reset first so a recycled view doesn't keep the check from the row it bound before.
        ivBuilding.setBackgroundResource(R.drawable.checkbox);
        if (ListUtils.isNotEmpty(chooseList)) {
            for (int i = 0;i < chooseList.size();i++){
                // Example: a chosen part with unit 5, floor 0 and room 0 checks unit 5's row; a
                // part with unit 5 and floor 3 does not, because it names a floor inside the unit.
                if (StringUtils.equalsStr(chooseList.get(i).busBuildingId,qiUnitEntity.busBuildingId)
                        && chooseList.get(i).busBuildingUnitId == qiUnitEntity.busBuildingUnitId
                        && chooseList.get(i).busBuildingFloorId == 0
                        && chooseList.get(i).busBuildingRoomId == 0){
                    ivBuilding.setBackgroundResource(R.drawable.checkbox_true);
                    break;
                }
            }
        }
        // The position bound here is read back on tap and used to index datas.
        ivBuilding.setTag(position);
        ivBuilding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps on the check image do nothing.
                if (click != null) {
                    int index = (int) v.getTag();
                    click.click(index, datas.get(index));
                }
            }
        });
    }

    public void setOnAllClick(OnAllClick click) {
        this.click = click;
    }

    public interface OnAllClick {
        void click(int position, QIUnitEntity data);
    }
}
