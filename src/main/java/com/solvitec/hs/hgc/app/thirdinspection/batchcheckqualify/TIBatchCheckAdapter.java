/*
 * Renders each parent check item as a ticked or unticked row with its own nested child list. Tick
 * state lives in the entities' isSelect fields rather than in the adapters. A parent tap cascades
 * its new state to all children. A child tap recomputes the parent as "all children selected".
 */
package com.solvitec.hs.hgc.app.thirdinspection.batchcheckqualify;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

public class TIBatchCheckAdapter extends BaseRVAdapter<TIBatchCheckEntity> {
    public TIBatchCheckAdapter(Context context, List<TIBatchCheckEntity> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ti_batch_check;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final TIBatchCheckEntity data, int position) {
        holder.setText(R.id.tvName,data.busCheckItemName);

        ((ImageView)holder.getView(R.id.ivCheck)).setBackgroundResource(data.isSelect ? R.drawable.checkbox_true : R.drawable.checkbox);

        // Toggling a parent sets every child to the same value. notifyDataSetChanged then rebinds
        // the rows, which redraws the nested lists.
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.isSelect = !data.isSelect;
                for (int i = 0; i < data.childList.size(); i++){
                    data.childList.get(i).isSelect = data.isSelect;
                }
                notifyDataSetChanged();
            }
        });


        // Each bind builds a fresh child adapter over the same childList, so child ticks survive
        // rebinding.
        RecyclerEmptyView recyclerView = (RecyclerEmptyView)holder.getView(R.id.revChild);
        final TIBatchCheckItemAdapter adapter = new TIBatchCheckItemAdapter(mContext,data.childList);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListner(new OnItemClickListner2<TIBatchCheckEntity>() {
            @Override
            public void onItemClickListner(View v, int position, TIBatchCheckEntity obj) {
                obj.isSelect = !obj.isSelect;
                adapter.notifyDataSetChanged();
                int count = 0;
                for (int i = 0; i < data.childList.size(); i++){
                    if(data.childList.get(i).isSelect){
                        count ++;
                    }
                }
                // With 3 children, 2 ticked gives false and ticking the third gives true.
                // Unticking any child clears the parent again.
                data.isSelect = count == data.childList.size();
                notifyDataSetChanged();
            }
        });
    }
}
