/*
 * Shows one child check item per row as a name and a checkbox image that reflects isSelect. It
 * sets no click handling itself; the directory adapter attaches the listener that toggles the
 * flag.
 */
package com.solvitec.hs.hgc.app.groupinspection.batchcheckqualify;

import android.content.Context;
import android.widget.ImageView;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

/**
 * 班组自检 ————》 检查合格
 */
public class GIBatchCheckItemAdapter extends BaseRVAdapter<GIBatchCheckEntity> {

    public GIBatchCheckItemAdapter(Context context, List<GIBatchCheckEntity> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_gi_batch_check_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, GIBatchCheckEntity gCheckEntity, int position) {
        holder.setText(R.id.tvName, gCheckEntity.busCheckItemName);
        ((ImageView) holder.getView(R.id.ivCheck)).setBackgroundResource(gCheckEntity.isSelect ? R.drawable.checkbox_true : R.drawable.checkbox);
    }


}
