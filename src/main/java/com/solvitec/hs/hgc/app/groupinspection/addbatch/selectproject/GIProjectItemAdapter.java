/*
 * Renders one organisation's projects as rows with a checkbox image. A row is checked when its
 * busProjectId, turned into a string, appears in changeList. The list is held by reference, so
 * edits made by the owning adapter show up on the next redraw.
 */
package com.solvitec.hs.hgc.app.groupinspection.addbatch.selectproject;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.myproject.modle.MyProejctEnt;

import java.util.ArrayList;
import java.util.List;

public class GIProjectItemAdapter extends BaseRVAdapter<MyProejctEnt.OrganListBean.ProjectListBean> {

    private List<String> changeList = new ArrayList<>();

    public GIProjectItemAdapter(Context mContext, List<MyProejctEnt.OrganListBean.ProjectListBean> mList, List<String> changeList) {
        super(mContext, mList);
        this.changeList = changeList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_gi_project_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, MyProejctEnt.OrganListBean.ProjectListBean projectBean, int position) {
        holder.setText(R.id.tvProjectName, projectBean.projectName);
        ImageView ivSelected = (ImageView) holder.getView(R.id.ivSelected);
        // The unchecked image is set first on every bind, so a reused view never keeps a previous
        // row's checked state; a matching id then overwrites it.
        ivSelected.setVisibility(View.VISIBLE);
        ivSelected.setBackgroundResource(R.drawable.checkbox);
        for (int i = 0; i < changeList.size(); i++) {
            if (StringUtils.equalsStr(String.valueOf(projectBean.busProjectId), changeList.get(i))) {
                ivSelected.setBackgroundResource(R.drawable.checkbox_true);
            }
        }
    }

    /**
     * After a toggle this is called with the same shared list, so its main effect is forcing the
     * redraw.
     */
    public void setChangeList(List<String> changeList) {
        this.changeList = changeList;
        notifyDataSetChanged();
    }
}
