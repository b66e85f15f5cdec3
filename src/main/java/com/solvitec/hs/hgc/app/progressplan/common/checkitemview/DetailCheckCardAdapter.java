/*
 * RecyclerView adapter that binds each check item bean into view_checkitem_card_item. Each row
 * shows a name label with a trailing colon, a description that appears only when there is content,
 * and a state badge whose colors follow stateId.
 */
package com.solvitec.hs.hgc.app.progressplan.common.checkitemview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

public class DetailCheckCardAdapter extends BaseRVAdapter<DetailCheckItemCardItemBean> {


    public DetailCheckCardAdapter(Context mContext, List<DetailCheckItemCardItemBean> detailCheckItemCardItemBeans) {
        super(mContext, detailCheckItemCardItemBeans);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_checkitem_card_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, DetailCheckItemCardItemBean detailCheckItemCardItemBean, int position) {

        // Example: the name "Safety" shows as "Safety:", and a null name shows as "null:" through
        // string concatenation.
        holder.setText(R.id.tv_name, detailCheckItemCardItemBean.name + ":");

        TextView detailTV = holder.getView(R.id.tv_desc);
        // Empty content hides the whole description row. Rows are recycled, so the other branch
        // must set VISIBLE again.
        if (StringUtils.isEmpty(detailCheckItemCardItemBean.content)) {
            detailTV.setVisibility(View.GONE);
        } else {
            detailTV.setVisibility(View.VISIBLE);
            detailTV.setText(StringUtils.nullToBar(detailCheckItemCardItemBean.content));
        }

        TextView stateTV = holder.getView(R.id.iv_state);
        // Reset to visible first because a recycled holder may still be GONE from an earlier row
        // with stateId 0.
        stateTV.setVisibility(View.VISIBLE);

        stateTV.setText(StringUtils.nullToBar(detailCheckItemCardItemBean.stateName));
        //0: 默认，不显示；1、2、3 各对应一种文字颜色和背景
        if (detailCheckItemCardItemBean.stateId == 0) {

            stateTV.setVisibility(View.GONE);

        } else if (1 == detailCheckItemCardItemBean.stateId) {

            stateTV.setTextColor(mContext.getResources().getColor(R.color.textColor));
            stateTV.setBackgroundResource(R.drawable.shape_change_feise_10);

        } else if (2 == detailCheckItemCardItemBean.stateId) {

            stateTV.setTextColor(mContext.getResources().getColor(R.color.white));
            stateTV.setBackgroundResource(R.drawable.shape_change_blue_10);

        } else if (3 == detailCheckItemCardItemBean.stateId) {

            stateTV.setTextColor(mContext.getResources().getColor(R.color.white));
            stateTV.setBackgroundResource(R.drawable.shape_change_green_10);

        }

    }

}
