/*
 * Lists a batch's projects by name with a delete icon, and hands the tapped bean to the host's
 * callback so the host can remove it. The icon appears only for projects whose alreadyCheckFlag is
 * zero.
 */
package com.solvitec.hs.hgc.app.groupinspection.addbatch.modifyproject;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;

import java.util.List;

/**
 * 功    能： 巡检后台项目
 */

public class GIModifyProjectAdapter extends BaseRVAdapter<GIBatchTab.BusProjectListBean> {

    private childClickListener listener;

    public GIModifyProjectAdapter(Context context, List<GIBatchTab.BusProjectListBean> listBeans) {
        super(context, listBeans);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_gi_modify_project;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final GIBatchTab.BusProjectListBean data, final int position) {
        holder.setText(R.id.tvName,data.busProjectName);    // 项目名称

        // 删除按钮
        ImageView ivDelete = (ImageView) holder.getView(R.id.ivDelete);
        // A flag of 0 shows the icon. Any other value, for example 1, hides it with GONE, and a
        // gone view gets no taps, so such projects cannot be deleted here.
        if (data.alreadyCheckFlag == 0){
            ivDelete.setVisibility(View.VISIBLE);
        }else{
            ivDelete.setVisibility(View.GONE);
        }
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a callback set, delete taps do nothing.
                if (listener != null) {
                    listener.deleteClick(data);
                }
            }
        });
    }

    public void setChildClickListener(childClickListener listener) {
        this.listener = listener;
    }

    public interface childClickListener{
        void deleteClick(GIBatchTab.BusProjectListBean data);
    }
}
