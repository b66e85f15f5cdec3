/*
 * Recycler adapter showing each building's short and full name with a checkbox image. The checkbox
 * reflects the shared choose list, which the adapter only reads, and tapping it reports the row
 * through the OnAllClick callback. The list itself is changed elsewhere, so the owner must call
 * notifyDataSetChanged to redraw.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.selectbuilding;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCBuildingTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCRoomTab;

import java.util.List;

/**
 * 楼幢名称的适配器
 */
public class SelectBuildingAdapter extends BaseRVAdapter<SCBuildingTab> {
    public SelectBuildingAdapter(Context context, List<SCBuildingTab> datas,List<SCRoomTab> chooseList) {
        super(context, datas);
        this.chooseList = chooseList;
    }

    /**
     * Held by reference, not copied, so changes the owner makes later show up on the next bind.
     */
    private List<SCRoomTab> chooseList;
    /**
     * Optional; checkbox taps do nothing while it is unset.
     */
    private OnAllClick click;

    public interface OnAllClick {
        void click(int position, SCBuildingTab buildingTab);
    }

    public void setOnAllClick(OnAllClick onAllClick) {
        click = onAllClick;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_select_sc_building_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, SCBuildingTab data, int position) {
        holder.setText(R.id.tv_name, data.buildingName);
        holder.setText(R.id.tv_desc, data.buildingFullName);
        ImageView imageView = (ImageView) holder.getView(R.id.cb_building);
        // Reset to unchecked first, because recycled holders keep their last image.
        imageView.setBackgroundResource(R.drawable.checkbox);
        if (ListUtils.isNotEmpty(chooseList)) {
            // checked only when the whole building itself is chosen
            for (int i = 0; i < chooseList.size(); i++) {
                if (StringUtils.equalsStr(chooseList.get(i).busBuildingId, data.busBuildingId)
                        && chooseList.get(i).busBuildingUnitId==0
                        &&chooseList.get(i).busBuildingFloorId==0
                        && chooseList.get(i).busBuildingRoomId==0) {
                    imageView.setBackgroundResource(R.drawable.checkbox_true);
                    break;
                }
            }
        }
        // The position is stored on the view and read back on tap, so the callback gets this
        // bind's row index and its item from datas.
        imageView.setTag(position);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click != null) {
                    int position = (int) v.getTag();
                    click.click(position, datas.get(position));
                }
            }
        });
    }
}
