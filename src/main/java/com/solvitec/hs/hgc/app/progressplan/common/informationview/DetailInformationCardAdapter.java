/*
 * RecyclerView adapter that inflates view_information_card_item for each information bean and
 * binds only its name, with a trailing colon.
 */
package com.solvitec.hs.hgc.app.progressplan.common.informationview;

import android.content.Context;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

public class DetailInformationCardAdapter extends BaseRVAdapter<DetailInformationCardItemBean> {


    public DetailInformationCardAdapter(Context mContext, List<DetailInformationCardItemBean> detailInformationCardItemBeans) {
        super(mContext, detailInformationCardItemBeans);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_information_card_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, DetailInformationCardItemBean detailInformationCardItemBean, int position) {

        // Example: the name "Site" shows as "Site:", and a null name yields "null:".
        holder.setText(R.id.tv_name, detailInformationCardItemBean.name+":");

    }

}
