/*
 * Shows one row per plan material with its description, budget, amount already ordered and an
 * amount picker. Each picker change is recorded in changeMap under the row position, and the
 * activity reads that map through getChangeMap when submitting. The over-budget text is updated
 * only when the picker changes, not on bind.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.choosemateriallist;

import android.content.Context;
import android.view.View;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.addsupplyorder.PlanDetailEntity;
import com.solvitec.hs.hgc.wigget.AmountView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseMaterialListAdapter extends BaseRVAdapter<PlanDetailEntity.MaterialListBean> {

    /**
     * Keys are adapter positions and values are picker counts as decimal strings. A position
     * without a key has not been changed on this adapter instance.
     */
    private Map<Integer, String> changeMap = new HashMap<>();

    public ChooseMaterialListAdapter(Context context, List<PlanDetailEntity.MaterialListBean> datas) {
        super(context, datas);
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final PlanDetailEntity.MaterialListBean data, int position) {
        holder.setText(R.id.tv_name, data.materialName + data.materialNo);
        holder.setText(R.id.tv_note, data.classifyName + "/" + data.brandName + "/" + data.materialModel + "/" + data.materialSpecification + "/" + data.materialUnitPrice+data.materialUnitName);
        holder.setText(R.id.tv_pre_amount, String.valueOf(data.budgetAmount));
        holder.setText(R.id.tv_sum_amount, String.valueOf(data.alreadyOrderAmount));
        final AmountView view = (AmountView) holder.getView(R.id.av_amount);
        view.setGoods_storage(Integer.MAX_VALUE);
        // The listener reads the row position back from this tag, so it always uses the position
        // of the latest bind.
        view.setTag(position);
        view.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                int position = (int) view.getTag();
                changeMap.put(position, String.valueOf(amount));
                // amount beyond the budget, never below zero
                int beyong = data.alreadyOrderAmount + amount - data.budgetAmount;
                // For example, with budget 10 and 4 already ordered, picking 9 shows 3. Picking 5
                // gives -1, which is shown as 0.
                holder.setText(R.id.tv_over_amount, String.valueOf(beyong < 0 ? 0 : beyong));
            }
        });
        // The picker is set from changeMap on every bind, or to 0 for a row never edited, so a
        // recycled row doesn't show another row's count.
        String stored = changeMap.get(position);
        view.setCount(stored != null ? stored : "0");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_choose_material_list_item;
    }

    /**
     * Returns the live map rather than a copy, so later picker changes show up in it.
     */
    public Map<Integer, String> getChangeMap() {
        return changeMap;
    }
}
