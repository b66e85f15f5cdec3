/*
 * Shows one row per project with its name and inspection date, and forwards row taps to the
 * listener set by the host, which opens a date picker. An inspectTime of zero marks an unset date
 * and shows a red placeholder.
 */
package com.solvitec.hs.hgc.app.groupinspection.addbatch.configbatch;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

/**
 * 功    能： 配置巡检时间
 */

public class GIConfigTimeAdapter extends BaseRVAdapter<GIConfigEntity> {

    private ItemClickListener listener;

    public GIConfigTimeAdapter(Context context, List<GIConfigEntity> listBeans) {
        super(context, listBeans);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_gi_config_time;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final GIConfigEntity data, final int position) {
        // 项目名称
        holder.setText(R.id.tvProjectName,data.projectName);
        // 设置条目点击事件
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.itemClick(position,data);
                }
            }
        });

        // 巡检时间
        TextView tvTime = (TextView) holder.getView(R.id.tvTime);
        // Zero is the unset marker, as in a fresh entity. A picked date is stored as nonzero
        // milliseconds and shown through DateUtils.getTime after a label prefix.
        if (data.inspectTime != 0){
            tvTime.setText("巡检时间：" + DateUtils.getTime(data.inspectTime));
            tvTime.setTextColor(mContext.getResources().getColor(R.color.textColor));
        }else{
            tvTime.setText("尚未配置巡检时间");
            tvTime.setTextColor(mContext.getResources().getColor(R.color.red));
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener{
        void itemClick(int position, GIConfigEntity data);
    }
}
