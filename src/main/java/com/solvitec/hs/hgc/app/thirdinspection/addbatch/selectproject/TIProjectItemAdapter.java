/*
 * Shows one organ's projects with a checkbox each, checked when the project's id appears in the id
 * list it was given. That list object comes from the outer adapter and is shared with it, so
 * toggles made there show here after setChangeList or a rebind.
 */
package com.solvitec.hs.hgc.app.thirdinspection.addbatch.selectproject;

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

public class TIProjectItemAdapter extends BaseRVAdapter<MyProejctEnt.OrganListBean.ProjectListBean> {
    /**
     * 已选择的项目
     */
    private List<String> changeList = new ArrayList<>();

    public TIProjectItemAdapter(Context context, List<MyProejctEnt.OrganListBean.ProjectListBean> list, List<String> changeList) {
        super(context, list);
        this.changeList = changeList;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_ti_project_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, MyProejctEnt.OrganListBean.ProjectListBean data, int position) {
        holder.setText(R.id.tvProjectName, data.projectName);
        // Each row is first reset to the unchecked background, since a reused holder could still
        // show a previous row's checked state. The loop then checks it if any entry equals the
        // project id turned into text; for example, id 7 matches "7".
        ImageView ivProject = (ImageView) holder.getView(R.id.ivSelected);
        ivProject.setVisibility(View.VISIBLE);
        ivProject.setBackgroundResource(R.drawable.checkbox);
        for (int i = 0; i < changeList.size(); i++) {
            if (StringUtils.equalsStr(data.busProjectId + "", changeList.get(i))) {
                ivProject.setBackgroundResource(R.drawable.checkbox_true);
            }
        }
    }


    /**
     * Swaps in the selection list and redraws every row.
     */
    public void setChangeList(List<String> changeList) {
        this.changeList = changeList;
        notifyDataSetChanged();
    }
}
