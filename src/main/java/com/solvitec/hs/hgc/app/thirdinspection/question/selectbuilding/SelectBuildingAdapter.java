/*
 * Shows each building's name and full name in a list row. Taps on a row's all label are reported
 * to whatever OnAllClick listener has been set.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.selectbuilding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBuildingTab;

import java.util.List;

public class SelectBuildingAdapter extends BaseRVAdapter<TIBuildingTab> {

    public SelectBuildingAdapter(Context mContext, List<TIBuildingTab> datas) {
        super(mContext, datas);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final TIBuildingTab item, int position) {
        holder.setText(R.id.tv_name, item.buildingName);
        holder.setText(R.id.tv_desc, item.buildingFullName);

        TextView tvAll = holder.getView(R.id.tv_all);
        // The all label appears only on rows with buildingType 1.
        tvAll.setVisibility(item.buildingType == 1 ? View.VISIBLE : View.GONE);
        // The position is stored on the view and read back at click time to look up the item in
        // datas.
        tvAll.setTag(position);
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps on the all label do nothing.
                if (click != null) {
                    int realPosition = (Integer) v.getTag();
                    click.click(realPosition, datas.get(realPosition));
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_select_sc_building_item_public;
    }

    private OnAllClick click;

    public void setOnAllClick(OnAllClick click) {
        this.click = click;
    }

    public interface OnAllClick {
        void click(int position, TIBuildingTab item);
    }

}
