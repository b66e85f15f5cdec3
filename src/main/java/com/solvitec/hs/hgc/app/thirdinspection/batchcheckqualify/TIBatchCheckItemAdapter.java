/*
 * Draws one child check item as its name plus a checkbox image chosen from isSelect.
 */
package com.solvitec.hs.hgc.app.thirdinspection.batchcheckqualify;

import android.content.Context;
import android.widget.ImageView;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

public class TIBatchCheckItemAdapter extends BaseRVAdapter<TIBatchCheckEntity> {
    public TIBatchCheckItemAdapter(Context context, List<TIBatchCheckEntity> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ti_batch_check_item;
    }

    /**
     * It only renders. Taps are wired by the parent adapter through setOnItemClickListner, and
     * tick changes appear once that adapter calls notifyDataSetChanged.
     */
    @Override
    protected void bindData(BaseViewHolder holder, TIBatchCheckEntity data, int position) {
        holder.setText(R.id.tvName,data.busCheckItemName);
        ((ImageView)holder.getView(R.id.ivCheck)).setBackgroundResource(data.isSelect ? R.drawable.checkbox_true : R.drawable.checkbox);
    }
}
