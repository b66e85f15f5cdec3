/*
 * Lists contractors by name and marks with a check icon the one whose id equals the id given at
 * construction. That selected id is fixed for the adapter's lifetime. The rows come from the base
 * adapter's list, which the picker screen fills after each load.
 */
package com.solvitec.hs.hgc.app.thirdinspection.addbatch.selectcontractor;

import android.content.Context;
import android.view.View;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

public class TIContractorAdapter extends BaseRVAdapter<TIContractorEntity> {
    /**
     * 选择的签约单位id
     */
    private String busContractorId;

    public TIContractorAdapter(Context context, List<TIContractorEntity> list, String busContractorId) {
        super(context, list);
        this.busContractorId = busContractorId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ti_contractor;
    }

    @Override
    protected void bindData(BaseViewHolder holder, TIContractorEntity data, int position) {
        holder.setText(R.id.tvName, data.busContractorName);
        // The icon is set in both branches because a reused holder would otherwise keep the
        // previous row's visibility.
        if (StringUtils.equalsStr(busContractorId, data.busContractorId)) {
            holder.getView(R.id.ivSelected).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ivSelected).setVisibility(View.GONE);
        }
    }
}
