/*
 * Binds each batch row: the name, a status label coloured by status code, and then either a
 * "current" marker, a switch action, or neither. The selected batch passed at construction decides
 * which row counts as current. Tapping switch on another row stores that row's batch as the global
 * selection and then notifies the listener set through setOnChangeClick.
 */
package com.solvitec.hs.hgc.app.thirdinspection.batchlist;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.thirdinspection.common.ThirdInspectionMgr;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIBatchStatusEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;

import java.text.DecimalFormat;
import java.util.List;

public class TIBatchListAdapter extends BaseRVAdapter<TIBatchTab> {

    private OnChildClick onChangeClick;
    /**
     * Snapshot of the selected batch taken at construction; it may be null, and then no row is
     * marked current.
     */
    private TIBatchTab selectBatch;

    public TIBatchListAdapter(Context mContext, List<TIBatchTab> datas, TIBatchTab selectBatch) {
        super(mContext, datas);
        this.selectBatch = selectBatch;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final TIBatchTab data, int position) {
        holder.setText(R.id.tvName, data.batchName);
        TextView tvStatus = (TextView) holder.getView(R.id.tvStatus);
        tvStatus.setText(data.batchStatusDesc);
        // Each known status gets its own colour, and in-progress rows also replace the label with
        // a progress count.
        if (StringUtils.equalsStr(data.batchStatus, TIBatchStatusEnum.DPZ.getCode())) {
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.red));
        } else if (StringUtils.equalsStr(data.batchStatus, TIBatchStatusEnum.WKS.getCode())) {
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.textColor));

        } else if (StringUtils.equalsStr(data.batchStatus, TIBatchStatusEnum.JXZ.getCode())) {
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.blue));
            // The percentage stays "0.00" when checkAll is zero, which avoids dividing by zero.
            // For example, checkNum 3 and checkAll 8 gives 3/8*100 = 37.5, formatted as "37.50",
            // so the row shows "进行中: 3/8(37.50%)".
            String pre = "0.00";
            if (data.checkAll != 0) {
                pre = new DecimalFormat("#0.00")
                        .format(Double.valueOf(data.checkNum) / Double.valueOf(data.checkAll) * 100);
            }
            tvStatus.setText("进行中: " + data.checkNum + "/" + data.checkAll + "(" + pre + "%)");
        } else if (StringUtils.equalsStr(data.batchStatus, TIBatchStatusEnum.YWC.getCode())) {
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.green));

        } else if (StringUtils.equalsStr(data.batchStatus, TIBatchStatusEnum.YGB.getCode())) {
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.yellow));

        }

        TextView tvCurrent = (TextView) holder.getView(R.id.tvCurrent);
        TextView tvChange = (TextView) holder.getView(R.id.tvChange);
        // Both views are set visible first because rows are recycled; the branches below then hide
        // whatever does not apply to this row.
        tvCurrent.setVisibility(View.VISIBLE);
        tvChange.setVisibility(View.VISIBLE);
        // The position is stored on the view and read back in the click handler to find the tapped
        // batch in datas.
        tvChange.setTag(position);
        if (selectBatch != null &&
                StringUtils.equalsStr(selectBatch.thirdInspectBatchId, data.thirdInspectBatchId)) {//当前批次
            tvCurrent.setVisibility(View.VISIBLE);
            tvChange.setVisibility(View.GONE);
        } else if (StringUtils.equalsStr(data.batchStatus, TIBatchStatusEnum.DPZ.getCode())) {//待派整
            tvCurrent.setVisibility(View.GONE);
            tvChange.setVisibility(View.GONE);
        } else {
            tvCurrent.setVisibility(View.GONE);
            tvChange.setVisibility(View.VISIBLE);
            tvChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag();
                    TIBatchTab changeBatch = datas.get(index);
                    // The tapped batch is stored as the global selection before the listener is
                    // notified, so the listener already sees it.
                    ThirdInspectionMgr.getInstance().setSelectBatchInfo(changeBatch);
                    // With no listener set, the selection still changes but nothing else happens.
                    if (onChangeClick != null) {
                        onChangeClick.changeClick(data);
                    }
                }
            });
        }
    }

    public void setOnChangeClick(OnChildClick onChangeClick) {
        this.onChangeClick = onChangeClick;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ti_batch_list;
    }

    public interface OnChildClick {
        void changeClick(TIBatchTab batchTab);
    }
}
