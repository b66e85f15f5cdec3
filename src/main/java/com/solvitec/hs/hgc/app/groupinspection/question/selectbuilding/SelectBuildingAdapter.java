/*
 * Shows each building's short and full name in a list row. Type 1 rows also get an all button,
 * which reports the row's position and building to an OnAllClick listener.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.selectbuilding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBuildingTab;

import java.util.List;

public class SelectBuildingAdapter extends BaseRVAdapter<GIBuildingTab> {

    public SelectBuildingAdapter(Context context, List<GIBuildingTab> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_select_sc_building_item_public;
    }

    @Override
    protected void bindData(BaseViewHolder holder, GIBuildingTab item, int position) {
        holder.setText(R.id.tv_name, item.buildingName);
        holder.setText(R.id.tv_desc, item.buildingFullName);
        TextView tvAll = (TextView) holder.getView(R.id.tv_all);
        tvAll.setVisibility(item.buildingType == 1 ? View.VISIBLE : View.GONE);

        // The position is stored as a tag on each bind, so a recycled view reports the row it
        // currently shows.
        tvAll.setTag(position);
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it may be set after the rows are bound;
                // with none set, the click does nothing.
                if (null != click) {
                    int p = (int) v.getTag();
                    click.click(p, datas.get(p));
                }
            }
        });
    }

    private OnAllClick click;

    public void setOnAllClick(OnAllClick click) {
        this.click = click;
    }

    public interface OnAllClick {
        void click(int position, GIBuildingTab item);
    }

}
