/*
 * Renders one row per TIConfigEntity with its project name and formatted inspection time, and
 * passes row clicks with their position to the listener.
 */
package com.solvitec.hs.hgc.app.thirdinspection.addbatch.configbatch;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

public class TIConfigTimeAdapter extends BaseRVAdapter<TIConfigEntity> {

    private ItemClickListener listener;

    public TIConfigTimeAdapter(Context context, List<TIConfigEntity> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ti_config_time;
    }

    @Override
    protected void bindData(BaseViewHolder holder, TIConfigEntity data, int position) {
        holder.setText(R.id.tvProjectName, data.projectName);
        // The listener is null-checked at click time, so rows bound before setListener still
        // forward clicks once it is set.
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.itemClick(position, data);
                }
            }
        });
        TextView tvTime = (TextView) holder.getView(R.id.tvTime);
        // An inspectTime of 0 means no time has been chosen yet and shows the red placeholder; any
        // other value is formatted by DateUtils.getTime. Both branches set the colour so recycled
        // rows are reset.
        if (data.inspectTime != 0) {
            tvTime.setText("巡检时间：" + DateUtils.getTime(data.inspectTime));
            tvTime.setTextColor(mContext.getResources().getColor(R.color.textColor));
        } else {
            tvTime.setText("尚未配置巡检时间");
            tvTime.setTextColor(mContext.getResources().getColor(R.color.red));
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void itemClick(int position, TIConfigEntity configEntity);
    }
}
