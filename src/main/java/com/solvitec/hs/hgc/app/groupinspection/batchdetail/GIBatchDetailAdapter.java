/*
 * Lists a batch's projects one per row, with a second line showing either the project's inspectors
 * or its inspection time. The isUser flag, fixed at construction, picks which; the detail screen
 * builds one adapter of each kind over the same project list.
 */
package com.solvitec.hs.hgc.app.groupinspection.batchdetail;

import android.content.Context;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.common.model.bean.CheckUserBean;

import java.util.List;

public class GIBatchDetailAdapter extends BaseRVAdapter<GIBatchTab.BusProjectListBean> {
    /**
     * True selects the inspector line and false the inspection-time line, for every row.
     */
    public boolean isUser;

    public GIBatchDetailAdapter(Context context, List<GIBatchTab.BusProjectListBean> dataList, boolean isUser) {
        super(context, dataList);
        this.isUser = isUser;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_gi_batch_detail;
    }

    @Override
    protected void bindData(BaseViewHolder holder, GIBatchTab.BusProjectListBean bean, int position) {
        holder.setText(R.id.tvName, bean.busProjectName);
        TextView tvRemark = holder.getView(R.id.tvContent);
        if (isUser) {
            if (ListUtils.isNotEmpty(bean.projectInspectUserList)) {
                tvRemark.setText("巡检人:" + CheckUserBean.getName(bean.projectInspectUserList));
                tvRemark.setTextColor(mContext.getResources().getColor(R.color.textHintColor));
            } else {
                tvRemark.setText("尚未配置巡检人");
                tvRemark.setTextColor(mContext.getResources().getColor(R.color.red));
            }
        } else {
            // A time of zero counts as not set. Both missing cases switch the text to red so gaps
            // stand out from filled rows.
            if (bean.inspectTime != 0) {
                tvRemark.setText("巡检时间:" + DateUtils.getTime(bean.inspectTime));
                tvRemark.setTextColor(mContext.getResources().getColor(R.color.textHintColor));
            } else {
                tvRemark.setText("尚未配置巡检时间");
                tvRemark.setTextColor(mContext.getResources().getColor(R.color.red));
            }
        }
    }
}
