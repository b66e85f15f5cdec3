/*
 * Renders contractor rows for the picker with full and short names, colouring the already chosen
 * contractor blue.
 */
package com.solvitec.hs.hgc.app.breakcontract.addpoints.common;

import android.content.Context;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

public class ChooseContractAdapter extends BaseRVAdapter<APContractEntity> {

    /**
     * Id of the contractor chosen before the picker opened; each row's id is compared against it.
     */
    private String id;

    public ChooseContractAdapter(Context context, List<APContractEntity> datas, String id) {
        super(context, datas);
        this.id = id;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_bc_ap_choose;
    }

    @Override
    protected void bindData(BaseViewHolder holder, APContractEntity data, int position) {
        TextView tvName = (TextView) holder.getView(R.id.tvName);
        // Only the full name goes through nullToBar; the short name is set as it is.
        tvName.setText(StringUtils.nullToBar(data.busContractorName));
        // Both branches set a colour because rows are recycled. Without the else, a reused row
        // would stay blue.
        if (StringUtils.equalsStr(data.busContractorId, id)) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.blue));
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        holder.setText(R.id.tvShortName, data.busContractorSimpleName);
    }
}
