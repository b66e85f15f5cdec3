/*
 * Binds each tab bean to an item showing its name, its count in full-width parentheses and an
 * underline, and highlights only the item whose position equals choosePosition. A click stores
 * that item's position as choosePosition, rebinds every item so the old highlight clears, then
 * passes the position and bean to the listener set here. PlanTabView also writes choosePosition
 * directly, setting it to -1 when its all tab is chosen.
 */
package com.solvitec.hs.hgc.app.progressplan.common.tabview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

public class PlanTabViewAdapter extends BaseRVAdapter<PlanTabViewBean> {
    private OnItemClickListner2 click;
    /**
     * Adapter position of the highlighted tab; -1 means no tab is highlighted.
     */
    public int choosePosition = -1;

    public PlanTabViewAdapter(Context context, List<PlanTabViewBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_plan_tabview_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, PlanTabViewBean bean, int position) {
        TextView nameTV = (TextView) holder.getView(R.id.tv_tab_name);
        TextView countTV = (TextView) holder.getView(R.id.tv_tab_count);
        TextView view = (TextView) holder.getView(R.id.tv_line);
        nameTV.setText(StringUtils.nullToBar(bean.nodeLevelName));
        countTV.setText(StringUtils.nullToBar("（" + bean.count + "）"));
        view.setVisibility(View.GONE);
        if (choosePosition == position) {
            nameTV.setTextColor(mContext.getResources().getColor(R.color.blue));
            countTV.setTextColor(mContext.getResources().getColor(R.color.blue));
            view.setVisibility(View.VISIBLE);
        } else {
            nameTV.setTextColor(mContext.getResources().getColor(R.color.textQianColor));
            countTV.setTextColor(mContext.getResources().getColor(R.color.textQianColor));
            // INVISIBLE keeps the underline's space, so selected and unselected items keep the
            // same height.
            view.setVisibility(View.INVISIBLE);
        }

        View ll = holder.getView(R.id.ll_tab);
        // The position is stored in the tag on every bind, so recycled views report the position
        // they were most recently bound to.
        ll.setTag(position);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int positionItem = (int) v.getTag();
                choosePosition = positionItem;
                // A full refresh is needed because the previously highlighted item must be rebound
                // to dim it.
                notifyDataSetChanged();
                if (click != null) {
                    click.onItemClickListner(v, positionItem, datas.get(positionItem));
                }

            }
        });
    }

    @Override
    public void setOnItemClickListner(OnItemClickListner2 click) {
        this.click = click;
    }
}
