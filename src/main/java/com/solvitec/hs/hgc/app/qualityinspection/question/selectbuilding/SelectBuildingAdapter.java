/*
 * Shows building rows, each with a checkbox image that is checked only when the shared choice list
 * selects the whole building. Taps on the checkbox go to the OnAllClick listener along with the
 * row's position and entity. Row taps go through the base adapter's item listener.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.selectbuilding;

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

public class SelectBuildingAdapter extends BaseRVAdapter<QIBuildingEntity> {

    /**
     * The same list the choice bar holds; it is read on each bind and never modified here.
     */
    private List<QICommonPartEntity> chooseList;

    public SelectBuildingAdapter(Context context, List<QIBuildingEntity> datas, List<QICommonPartEntity> chooseList) {
        super(context, datas);
        this.chooseList = chooseList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_select_sc_building_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final QIBuildingEntity entity, int position) {
        holder.setText(R.id.tv_name, entity.buildingName);

        holder.setText(R.id.tv_desc, entity.buildingFullName);

        ImageView cb = (ImageView) holder.getView(R.id.cb_building);
        // Reset to unchecked first, because row views are reused and may carry the previous row's
        // state.
        cb.setBackgroundResource(R.drawable.checkbox);

        if (ListUtils.isNotEmpty(chooseList)) {
            for (int i = 0; i < chooseList.size(); i++) {
                if (StringUtils.equalsStr(chooseList.get(i).busBuildingId, entity.busBuildingId)) {
                    //整栋选中（未选单元、楼层、房间）
                    if (chooseList.get(i).busBuildingUnitId == 0 && chooseList.get(i).busBuildingFloorId == 0
                            && chooseList.get(i).busBuildingRoomId == 0) {
                        cb.setBackgroundResource(R.drawable.checkbox_true);
                        break;
                    }
                }
            }
        }

        // The position is stored on the view and read back on click to fetch the row's entity from
        // datas.
        cb.setTag(position);
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click != null) {
                    int pos = (int) v.getTag();
                    click.click(pos, datas.get(pos));
                }
            }
        });
    }


    public interface OnAllClick {
        public void click(int position, QIBuildingEntity entity);
    }

    private OnAllClick click;

    public void setOnAllClick(OnAllClick click) {
        this.click = click;
    }



}
