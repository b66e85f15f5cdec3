/*
 * Adapter for the company list: each row uses the company item layout and shows only the
 * contractor name.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.selectcompany;

import android.content.Context;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCContractorTab;

import java.util.List;

public class SelectCompanyAdapter extends BaseRVAdapter<SCContractorTab> {


    public SelectCompanyAdapter(Context mContext, List<SCContractorTab> datas) {
        super(mContext, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_select_sc_company_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, SCContractorTab data, int position) {
        // Row clicks come from BaseRVAdapter, where the activity registers its listener.
        holder.setText(R.id.tv_name, data.contractorName);
    }
}
