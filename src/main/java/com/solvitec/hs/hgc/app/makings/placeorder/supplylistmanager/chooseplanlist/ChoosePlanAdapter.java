/*
 * Lists supply plans by name. Tapping a row shows its check mark and passes the row position and
 * plan to onItemClickListner2, if one is set.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.chooseplanlist;

import android.content.Context;
import android.view.View;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

public class ChoosePlanAdapter extends BaseRVAdapter<PlanEntity> {

    public ChoosePlanAdapter(Context context, List<PlanEntity> datas) {
        super(context, datas);
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final PlanEntity data, int position) {
        holder.setText(R.id.tv_plan_name, StringUtils.nullToBar(data.planName));
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from the root view's tag, not from the bind's position
                // argument, and indexes datas directly. The tag must hold an Integer, or this cast
                // fails.
                int posi = (int) v.getTag();
                // The check mark is only ever made visible here; nothing in this adapter hides it
                // again.
                holder.getView(R.id.iv_check).setVisibility(View.VISIBLE);
                if (onItemClickListner2 != null) {
                    onItemClickListner2.onItemClickListner(v, posi, datas.get(posi));
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_choose_plan_item;
    }
}
