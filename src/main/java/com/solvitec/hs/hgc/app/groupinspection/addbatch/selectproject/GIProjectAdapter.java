/*
 * Lists organisations, and each row holds a collapsible nested list of its projects, drawn by
 * GIProjectItemAdapter. Tapping an organisation header toggles its project list and arrow. Tapping
 * a project toggles its id in changeIdList and then notifies childClickListener. changeIdList is a
 * single list shared with every nested adapter and with whatever list was passed to
 * setChangeIdList, so a toggle made here is seen by all of them.
 */
package com.solvitec.hs.hgc.app.groupinspection.addbatch.selectproject;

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

public class GIProjectAdapter extends BaseRVAdapter<MyProejctEnt.OrganListBean> {

    /**
     * Ids of the chosen projects, held as strings. setChangeIdList replaces this reference rather
     * than copying the list.
     */
    private List<String> changeIdList = new ArrayList<>();
    /**
     * Organisations whose project list is collapsed; every organisation starts expanded.
     * Membership relies on the bean's equals and hashCode.
     */
    private final Set<MyProejctEnt.OrganListBean> hiddenOrgans = new HashSet<>();
    public childClickListener listener;

    public GIProjectAdapter(Context mContext, List<MyProejctEnt.OrganListBean> mList) {
        super(mContext, mList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_gi_project;
    }

    @Override
    protected void bindData(BaseViewHolder holder, MyProejctEnt.OrganListBean organBean, int organPosition) {
        holder.setText(R.id.tvOrganName, organBean.organName);
        RecyclerEmptyView revProject = (RecyclerEmptyView) holder.getView(R.id.revProject);
        LinearLayout llOrgan = (LinearLayout) holder.getView(R.id.llOrgan);
        ImageView ivArrow = (ImageView) holder.getView(R.id.ivArrow);
        // The expanded state is read from hiddenOrgans on every bind, because a reused row must
        // show this organisation's state, not the last one it held.
        boolean shown = !hiddenOrgans.contains(organBean);
        revProject.setVisibility(shown ? View.VISIBLE : View.GONE);
        // A rotation still running from an earlier binding is cancelled first, so it cannot
        // override the angle set here.
        ivArrow.animate().cancel();
        ivArrow.setRotation(shown ? 90 : 0);
        llOrgan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // show is true when the organisation was collapsed. The tap then expands it,
                // showing the list and turning the arrow to 90 degrees; otherwise it collapses and
                // the arrow returns to 0.
                boolean show = hiddenOrgans.contains(organBean);
                if (show) {
                    hiddenOrgans.remove(organBean);
                } else {
                    hiddenOrgans.add(organBean);
                }
                revProject.setVisibility(show ? View.VISIBLE : View.GONE);
                ivArrow.animate().rotation(show ? 90 : 0);
            }
        });
        // A new nested adapter is built on every bind, and it shares this adapter's changeIdList.
        final GIProjectItemAdapter adapter = new GIProjectItemAdapter(mContext, organBean.projectList, changeIdList);
        revProject.setAdapter(adapter);
        adapter.setOnItemClickListner(new OnItemClickListner2<MyProejctEnt.OrganListBean.ProjectListBean>() {
            @Override
            public void onItemClickListner(View view, int position, MyProejctEnt.OrganListBean.ProjectListBean projectBean) {
                // Finds the last position of the project's id. For example, with ids ["3", "7"],
                // tapping project 7 gives k = 1 and removes it, while tapping project 9 leaves k
                // at -1 and appends "9".
                int k = -1;
                for (int i = 0; i < changeIdList.size(); i++) {
                    if (StringUtils.equalsStr(String.valueOf(projectBean.busProjectId), changeIdList.get(i))) {
                        k = i;
                    }
                }
                if (k != -1) {
                    changeIdList.remove(k);
                } else {
                    changeIdList.add(String.valueOf(projectBean.busProjectId));
                }
                // Only the tapped organisation's nested list is redrawn. The listener is called
                // after the id list is already updated.
                adapter.setChangeList(changeIdList);

                if (listener != null) {
                    listener.childClick(projectBean);
                }
            }
        });
    }

    /**
     * 初始化已选择的数据
     */
    public void setChangeIdList(List<String> changeIdList) {
        // Replaces the reference, so later toggles edit the caller's list directly. The nested
        // adapters get the new list on the rebind that notifyDataSetChanged triggers.
        this.changeIdList = changeIdList;
        notifyDataSetChanged();
    }

    public List<String> getChangeIdList() {
        return changeIdList;
    }

    public void setChildClickListener(childClickListener listener) {
        this.listener = listener;
    }

    public interface childClickListener {
        void childClick(MyProejctEnt.OrganListBean.ProjectListBean projectBean);
    }
}
