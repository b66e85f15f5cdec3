/*
 * Shows one row per project with its name and inspectors, and forwards row taps to a listener set
 * by the hosting screen. Rows with no inspectors show a red placeholder in place of the names.
 */
package com.solvitec.hs.hgc.app.groupinspection.addbatch.configbatch;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.chooseuser.SelectedUserInfo;

import java.util.List;

/**
 * 功    能： 配置巡检人
 */

public class GIConfigPersonAdapter extends BaseRVAdapter<GIConfigEntity> {

    private ItemClickListener listener;

    public GIConfigPersonAdapter(Context context, List<GIConfigEntity> listBeans) {
        super(context, listBeans);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_gi_config_person;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final GIConfigEntity data, final int position) {
        // 项目名称
        holder.setText(R.id.tvProjectName,data.projectName);
        // 设置条目点击事件
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until setListener has been called.
                if (listener != null) {
                    listener.itemClick(position,data);
                }
            }
        });

        // 巡检人
        TextView tvUserName = (TextView) holder.getView(R.id.tvUserName);
        // An empty inspector list, as in a fresh entity, gives the red placeholder. Any entry
        // shows the names from SelectedUserInfo.getName in the normal text colour.
        if (ListUtils.isNotEmpty(data.userList)){
            tvUserName.setText(SelectedUserInfo.getName(data.userList));
            tvUserName.setTextColor(mContext.getResources().getColor(R.color.textColor));
        }else{
            tvUserName.setText("尚未设置巡检人");
            tvUserName.setTextColor(mContext.getResources().getColor(R.color.red));
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener{
        void itemClick(int position, GIConfigEntity data);
    }
}
