/*
 * Renders each contractor row with its name and shows the check image only on rows whose id
 * matches the id given at construction. The matching id never changes for the life of the adapter.
 */
package com.solvitec.hs.hgc.app.groupinspection.addbatch.selectcontractor;

import android.content.Context;
import android.view.View;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

public class GIContractorAdapter extends BaseRVAdapter<GIContractorEntity> {

    /**
     * Id of the contractor already chosen. It is never reassigned, so the mark does not move when
     * a row is tapped.
     */
    private String busContractorId;

    public GIContractorAdapter(Context mContext, List<GIContractorEntity> mList, String busContractorId) {
        super(mContext, mList);
        this.busContractorId = busContractorId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_gi_contractor;
    }

    @Override
    protected void bindData(BaseViewHolder holder, GIContractorEntity entity, int position) {
        holder.setText(R.id.tvName, entity.busContractorName);
        // Both branches set visibility because row views are reused, and a reused row must not
        // keep another row's mark.
        if (StringUtils.equalsStr(busContractorId, entity.busContractorId)) {
            holder.getView(R.id.ivSelected).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ivSelected).setVisibility(View.GONE);
        }
    }
}
