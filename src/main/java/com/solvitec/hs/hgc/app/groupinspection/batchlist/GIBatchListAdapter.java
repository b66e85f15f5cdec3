/*
 * Binds each batch row: the name, a status label colored by status code (with progress for batches
 * in progress), and either a "current" marker or a change button. The batch passed in at
 * construction decides which row is current. Tapping a change button stores that row's batch in
 * GroupInspectionMgr and then notifies the registered OnChildClick callback.
 */
package com.solvitec.hs.hgc.app.groupinspection.batchlist;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.common.GroupInspectionMgr;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIBatchStatusEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 功  能: 切换检查批次页面适配器
 */

public class GIBatchListAdapter extends BaseRVAdapter<GIBatchTab> {

    /**
     * The batch that is current when the adapter is built; it is not updated when the user
     * switches, since the screen closes right after a switch.
     */
    private GIBatchTab selectBatch;

    public GIBatchListAdapter(Context context, List<GIBatchTab> datas, GIBatchTab batch) {
        super(context, datas);
        selectBatch = batch;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_gi_batch_list;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final GIBatchTab data, int position) {
        holder.setText(R.id.tvName, data.batchName);
        TextView tvStatus = (TextView) holder.getView(R.id.tvStatus);
        tvStatus.setText(data.batchStatusDesc);
        // Status codes not matched by any branch keep whatever text color the reused view already
        // had.
        if (StringUtils.equalsStr(data.batchStatus, GIBatchStatusEnum.DPZ.getCode())) {
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.red));
        } else if (StringUtils.equalsStr(data.batchStatus, GIBatchStatusEnum.WKS.getCode())) {
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.textColor));
        } else if (StringUtils.equalsStr(data.batchStatus, GIBatchStatusEnum.JXZ.getCode())) {
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.blue));
            String zhanbi = "0.00";
            // A zero total leaves "0.00" to avoid dividing by zero; otherwise, for example,
            // checkNum 3 and checkAll 8 give 3 / 8 * 100 = 37.5, shown as "进行中: 3/8(37.50%)".
            if (data.checkAll != 0) {
                DecimalFormat format = new DecimalFormat("#0.00");
                zhanbi = format.format(Double.valueOf(data.checkNum) / Double.valueOf(data.checkAll) * 100);
            }
            tvStatus.setText("进行中: " + data.checkNum + "/" + data.checkAll + "(" + zhanbi + "%)");
        } else if (StringUtils.equalsStr(data.batchStatus, GIBatchStatusEnum.YWC.getCode())) {
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.green));
        } else if (StringUtils.equalsStr(data.batchStatus, GIBatchStatusEnum.YGB.getCode())) {
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.yellow));
        }
        TextView tvCurrent = (TextView) holder.getView(R.id.tvCurrent);
        TextView tvChange = (TextView) holder.getView(R.id.tvChange);
        // Row views are reused, so both views are reset to visible before the branches below hide
        // the one that does not apply.
        tvCurrent.setVisibility(View.VISIBLE);
        tvChange.setVisibility(View.VISIBLE);
        // The position is stored on the button so the click handler can read the row back from
        // datas.
        tvChange.setTag(position);
        // The row matching the current batch id shows only the current marker and no change
        // button.
        if (selectBatch != null && StringUtils.equalsStr(selectBatch.groupInspectBatchId, data.groupInspectBatchId)) {
            tvCurrent.setVisibility(View.VISIBLE);
            tvChange.setVisibility(View.GONE);
        } else {
            if (StringUtils.equalsStr(data.batchStatus, GIBatchStatusEnum.DPZ.getCode())) { //待派单的不显示切换按钮
                tvCurrent.setVisibility(View.GONE);
                tvChange.setVisibility(View.GONE);
            } else {
                tvCurrent.setVisibility(View.GONE);
                tvChange.setVisibility(View.VISIBLE);
                tvChange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag gives the row index; that row's batch becomes the selected batch
                        // before the callback runs, so the callback's handler can rely on the new
                        // selection.
                        int tag = (Integer) v.getTag();
                        GIBatchTab mTask = datas.get(tag);
                        GroupInspectionMgr.getInstance().setSelectBatchInfo(mTask);
                        if (onChangeClick != null) {
                            onChangeClick.changeClick(data);
                        }
                    }
                });
            }
        }
    }

    /**
     * Optional; if none is set, a change tap still updates the selected batch but nothing else
     * reacts.
     */
    private OnChildClick onChangeClick;

    public interface OnChildClick {
        public void changeClick(GIBatchTab mTask);
    }

    public void setOnChangeClick(OnChildClick onChangeClick) {
        this.onChangeClick = onChangeClick;
    }
}
