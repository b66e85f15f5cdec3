/*
 * Binds each contract to a row showing its name and code. The row whose contract id equals the id
 * given at construction is drawn in blue.
 */
package com.solvitec.hs.hgc.app.selectcontract;

import android.content.Context;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

/**
 * 合同适配器
 */

public class SelectContractAdapter extends BaseRVAdapter<PublicSelectContractEntity> {

    private String id;

    public SelectContractAdapter(Context context, List<PublicSelectContractEntity> list, String id) {
        super(context, list);
        this.id = id;
    }

    @Override
    protected void bindData(BaseViewHolder holder, PublicSelectContractEntity entity, int position) {
        TextView name = (TextView) holder.getView(R.id.tvName);
        // nullToBar gives a placeholder when the name is null, so the row is never blank.
        name.setText(StringUtils.nullToBar(entity.contractName));
        // For example, with id "42" only the entity whose ctContractId is "42" turns blue.
        if (StringUtils.equalsStr(entity.ctContractId, id)) {
            name.setTextColor(mContext.getResources().getColor(R.color.blue));
        } else {
            // The black branch is needed because row holders are reused, and without it a recycled
            // row would keep the blue of an earlier match.
            name.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        holder.setText(R.id.tvNo, entity.contractCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_select_contract_public;
    }
}
