/*
 * Binds each directory row with a checkbox and an inner list of its child items. The two levels of
 * selection are kept in step by changing the isSelect flags on the shared entity objects. Tapping
 * a directory sets all its children to its new state. Tapping a child marks the directory selected
 * only when every child is selected.
 */
package com.solvitec.hs.hgc.app.groupinspection.batchcheckqualify;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

public class GIBatchCheckAdapter extends BaseRVAdapter<GIBatchCheckEntity> {

    public GIBatchCheckAdapter(Context context, List<GIBatchCheckEntity> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_gi_batch_check;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final GIBatchCheckEntity data, int position) {
        holder.setText(R.id.tvName, data.busCheckItemName);
        ((ImageView)holder.getView(R.id.ivCheck)).setBackgroundResource(data.isSelect ? R.drawable.checkbox_true : R.drawable.checkbox);
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.isSelect = !data.isSelect;
                for(int i=0;i<data.childList.size();i++){
                    data.childList.get(i).isSelect = data.isSelect;
                }
                GIBatchCheckAdapter.this.notifyDataSetChanged();
            }
        });
        RecyclerEmptyView revChild = (RecyclerEmptyView) holder.getView(R.id.revChild);
        // A new child adapter is built on every bind over the same childList. The outer
        // notifyDataSetChanged calls below therefore rebuild the inner lists from the updated
        // flags.
        final GIBatchCheckItemAdapter childAdapter = new GIBatchCheckItemAdapter(mContext, data.childList);
        revChild.setAdapter(childAdapter);
        childAdapter.setOnItemClickListner(new OnItemClickListner2<GIBatchCheckEntity>() {
            @Override
            public void onItemClickListner(View view, int position, GIBatchCheckEntity datas) {
                datas.isSelect = !datas.isSelect;//选中
                childAdapter.notifyDataSetChanged();
                int selectChildCount = 0;
                for(int i=0;i<data.childList.size();i++){
                    if(data.childList.get(i).isSelect){
                        selectChildCount++;
                    }
                }
                // For example, with three children, two selected leaves the directory unchecked
                // and selecting the third checks it.
                data.isSelect = selectChildCount == data.childList.size();

                GIBatchCheckAdapter.this.notifyDataSetChanged();
            }
        });

    }


}
