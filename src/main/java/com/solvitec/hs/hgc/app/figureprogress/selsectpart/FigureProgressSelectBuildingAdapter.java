/*
 * Adapter that shows each FigureBuildingInfo as a row with its buildingName. Tapping a row shows
 * that row's right-hand icon and forwards the tap to the listener held by BaseRVAdapter, if one is
 * set.
 */
package com.solvitec.hs.hgc.app.figureprogress.selsectpart;

import android.content.Context;
import android.view.View;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

public class FigureProgressSelectBuildingAdapter extends BaseRVAdapter<FigureBuildingInfo> {


    public FigureProgressSelectBuildingAdapter(Context context, List<FigureBuildingInfo> datas) {
        super(context, datas);
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final FigureBuildingInfo item, final int position) {
        holder.setText(R.id.tv_name, item.buildingName);
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the tapped row's icon is made visible here; nothing in this adapter hides
                // it again.
                holder.getView(R.id.iv_right).setVisibility(View.VISIBLE);
                if (onItemClickListner2 != null) {
                    // The position passed on is read from the root view's tag, so the cast needs
                    // that tag to be a non-null Integer.
                    int intx = (int) holder.getRootView().getTag();
                    // The item comes from datas at the position captured when the row was bound,
                    // not from the tag value.
                    onItemClickListner2.onItemClickListner(v, intx, datas.get(position));
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_select_figure_building_item;
    }
}
