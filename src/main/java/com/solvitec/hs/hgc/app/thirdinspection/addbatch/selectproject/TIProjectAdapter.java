/*
 * Renders organisations as collapsible rows, each hosting a nested list of its projects with
 * checkboxes. Collapse state is held in hiddenOrgans. The selection is held in changeIdList, a
 * list of project ids as strings that every nested adapter receives by reference, so a toggle in
 * one organ's list shows in the others once they rebind. Tapping a project flips its id in that
 * list, refreshes the nested list and then reports the project to childClickListener. This lets
 * the screen keep its own list of selected projects in step.
 */
package com.solvitec.hs.hgc.app.thirdinspection.addbatch.selectproject;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.myproject.modle.MyProejctEnt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TIProjectAdapter extends BaseRVAdapter<MyProejctEnt.OrganListBean> {

    /**
     * Project ids stored as strings. setChangeIdList replaces this list wholesale, after which the
     * caller and this adapter share the same list object.
     */
    private List<String> changeIdList = new ArrayList<>();

    public childClickListener listener;
    /**
     * Holds the organs the user collapsed, so their state survives row recycling; lookups rely on
     * the bean's own equality. Organs absent from the set are expanded, which is the default.
     */
    private final Set<MyProejctEnt.OrganListBean> hiddenOrgans = new HashSet<>();

    public interface childClickListener {
        void childClick(MyProejctEnt.OrganListBean.ProjectListBean position);
    }

    public TIProjectAdapter(Context context, List<MyProejctEnt.OrganListBean> list) {
        super(context, list);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_ti_project;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final MyProejctEnt.OrganListBean data, int position) {
        holder.setText(R.id.tvOrganName, data.organName);
        final RecyclerEmptyView revProject = (RecyclerEmptyView) holder.getView(R.id.revProject);
        LinearLayout llOrgan = (LinearLayout) holder.getView(R.id.llOrgan);
        final ImageView ivArrow = (ImageView) holder.getView(R.id.ivArrow);
        boolean shown = !hiddenOrgans.contains(data);
        revProject.setVisibility(shown ? View.VISIBLE : View.GONE);
        // Any running rotation is cancelled before the angle is set directly, so a recycled row
        // cannot finish an animation started for a different organ. The arrow sits at 90 degrees
        // when expanded and at 0 when collapsed.
        ivArrow.animate().cancel();
        ivArrow.setRotation(shown ? 90 : 0);
        llOrgan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here show is true when the organ is currently collapsed. It is then removed from
                // the set and expanded, with the arrow animating to 90. Otherwise it is added to
                // the set and collapsed, with the arrow going back to 0.
                boolean show = hiddenOrgans.contains(data);
                if (show) {
                    hiddenOrgans.remove(data);
                } else {
                    hiddenOrgans.add(data);
                }
                revProject.setVisibility(show ? View.VISIBLE : View.GONE);
                ivArrow.animate().rotation(show ? 90 : 0);
            }
        });
        // A new nested adapter is made on every bind and given the same changeIdList object, so
        // selections made in any organ persist across rebinds.
        final TIProjectItemAdapter itemAdapter = new TIProjectItemAdapter(mContext, data.projectList, changeIdList);
        revProject.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListner(new OnItemClickListner2<MyProejctEnt.OrganListBean.ProjectListBean>() {
            @Override
            public void onItemClickListner(View v, int position, MyProejctEnt.OrganListBean.ProjectListBean projectListBean) {
                // Finds the index of the tapped project's id, keeping the last match. For example,
                // with ids ["3","7"] and project 7, flag becomes 1 and that entry is removed by
                // index, while project 9 would be appended.
                int flag = -1;
                for (int i = 0; i < changeIdList.size(); i++) {
                    if (StringUtils.equalsStr(String.valueOf(projectListBean.busProjectId), changeIdList.get(i))) {
                        flag = i;
                    }
                }
                if (flag != -1) {
                    changeIdList.remove(flag);
                } else {
                    changeIdList.add(String.valueOf(projectListBean.busProjectId));
                }
                // Only this organ's nested list is refreshed. The listener is called after the
                // list has changed, so it sees the new state.
                itemAdapter.setChangeList(changeIdList);
                if (listener != null) {
                    listener.childClick(projectListBean);
                }
            }


        });
    }

    /**
     * Rebinds all rows, so each newly created nested adapter receives this list.
     */
    public void setChangeIdList(List<String> changeIdList) {
        this.changeIdList = changeIdList;
        notifyDataSetChanged();
    }

    public List<String> getChangeIdList() {
        return changeIdList;
    }


    public void setChildClickListener(childClickListener listener) {
        this.listener = listener;

    }
}
