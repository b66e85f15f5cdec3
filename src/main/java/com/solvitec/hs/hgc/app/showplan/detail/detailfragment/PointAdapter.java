/*
 * Binds each check point of a plan to one list row, showing its position as the title and its
 * standard as the remark.
 */
package com.solvitec.hs.hgc.app.showplan.detail.detailfragment;

import android.content.Context;
import android.view.View;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

class PointAdapter extends BaseRVAdapter<ShowPlanDetailInfo.BasicInfoBean.ModelChecksBean> {
    public PointAdapter(Context context, List<ShowPlanDetailInfo.BasicInfoBean.ModelChecksBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_point_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, ShowPlanDetailInfo.BasicInfoBean.ModelChecksBean data, int position) {
        holder.setText(R.id.tv_title, data.modelCheckPosition);
        holder.setText(R.id.tv_remark, data.modelCheckStandard);
        // The divider is hidden only on the last row, so with three points rows 0 and 1 show it
        // and row 2 does not.
        holder.getView(R.id.view_item_line).setVisibility(position == datas.size()-1? View.GONE : View.VISIBLE);
    }
}
