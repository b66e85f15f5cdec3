/*
 * Renders one row per batch and marks as current the row whose id equals the batch id given to the
 * constructor. Every other row shows a change button that passes its bean to the OnChildClick set
 * through setOnChangeClick. That id never changes after construction, and the activity finishes
 * after a switch.
 */
package com.solvitec.hs.hgc.app.qualityinspection.batechlist;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

public class QIBatechListAdapter extends BaseRVAdapter<QIBatchListEntity.ListBean> {
    private int batchId;
    private OnChildClick onChangeClick;

    public QIBatechListAdapter(Context context, int batchId,List<QIBatchListEntity.ListBean> dataList) {
        super(context, dataList);
        this.batchId = batchId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_qi_batch_list;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final QIBatchListEntity.ListBean data, int position) {
        holder.setText(R.id.tvBatchName,data.qaBatchName);
        holder.setText(R.id.tvTemplateName,data.qaInspectTemplateName);
        holder.setText(R.id.tvCreateName, StringUtils.nullToBar(data.batchCreateUserName));
        // nullToBar supplies a placeholder when the creator name is absent, and Long.valueOf boxes
        // the primitive time before formatting.
        holder.setText(R.id.tvCreateTime,DateUtils.getDetailTime(Long.valueOf(data.batchCreateTime)));

        final TextView tvCurrent = (TextView) holder.getView(R.id.tvCurrent);
        final TextView tvChange = (TextView) holder.getView(R.id.tvChange);
        // Both labels are hidden first because rows are recycled, so visibility left over from a
        // previous item must not carry over.
        tvCurrent.setVisibility(View.GONE);
        tvChange.setVisibility(View.GONE);
        tvChange.setTag(position);

        holder.getView(R.id.ivClose).setVisibility(data.closeFlag == 1 ? View.VISIBLE : View.GONE);

        if (batchId == data.qaInspectBatchId){
            tvCurrent.setVisibility(View.VISIBLE);
            tvChange.setVisibility(View.GONE);
        }else {
            tvCurrent.setVisibility(View.GONE);
            tvChange.setVisibility(View.VISIBLE);

            // The listener is set on each bind of a non-current row and reads onChangeClick at
            // click time, so a callback set after binding still takes effect. With no callback
            // set, a click does nothing.
            tvChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onChangeClick != null){
                        onChangeClick.changeClick(data);
                    }
                }
            });
        }
    }

    public void setOnChangeClick(OnChildClick onClick){
        onChangeClick = onClick;
    }

    /**
     * Callback for the change button; it receives the bean of the clicked row.
     */
    public interface OnChildClick{
        void changeClick(QIBatchListEntity.ListBean data);
    }
}
