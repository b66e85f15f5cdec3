/*
 * Lets the user review the projects of a batch, remove ones not yet inspected, open a screen to
 * add more, and return the remaining list over EventBus. The list arrives in the intent, and the
 * adapter's delete callback edits it in place. The menu action passes the ids already chosen to
 * the project selection screen, and this screen closes when that one reports a selection.
 * Submitting requires at least one project.
 */
package com.solvitec.hs.hgc.app.groupinspection.addbatch.modifyproject;

import android.content.Intent;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.GroupInspectionJumpUtils;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 功    能：巡检项目
 */
public class GIModifyProjectActivity extends BaseActivity<GIModifyProjectPresenter> implements IGIModifyProjectView {
    @BindView(R.id.revContent)
    RecyclerEmptyView revContent;
    private List<GIBatchTab.BusProjectListBean> projectListBeans;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gi_modify_project;
    }

    @Override
    protected GIModifyProjectPresenter createPresenter() {
        return new GIModifyProjectPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // The return value reports whether the passed project list has entries.
        projectListBeans = (List<GIBatchTab.BusProjectListBean>) intent.getSerializableExtra("selected_project");
        return ListUtils.isNotEmpty(projectListBeans);
    }

    @Override
    protected void initView() {
        setTitleString("巡检项目");
        setMenuString("新增项目");

        GIModifyProjectAdapter adapter = new GIModifyProjectAdapter(this, projectListBeans);
        adapter.setChildClickListener(new GIModifyProjectAdapter.childClickListener() {
            @Override
            public void deleteClick(GIBatchTab.BusProjectListBean data) {
                // Removes the tapped bean from the shared list and then redraws every row, since
                // the positions after it shift.
                projectListBeans.remove(data);
                adapter.notifyDataSetChanged();
            }
        });
        revContent.setAdapter(adapter);
    }

    @Override
    protected void execute() {

    }

    @Override
    public void onTvMenuClick() {
        // Ids of the projects already chosen go to the selection screen so they are not offered
        // again; for example, two rows give a two-id list.
        List<String> hasChooseProject = new ArrayList<>();  // 添加 已选择项目，不回显选择
        for (int i = 0; i < projectListBeans.size(); i++) {
            hasChooseProject.add(projectListBeans.get(i).busProjectId);
        }

        GroupInspectionJumpUtils.jumpToGISelectProjectActivity(this, hasChooseProject);
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @OnClick(R.id.ll_submit)
    public void onViewClicked() {
        // Deleting every row leaves the list empty, and that is rejected with a toast instead of
        // being posted.
        if (ListUtils.isEmpty(projectListBeans)) {
            ToastUtils.showShort("请选择巡检项目");
            return;
        }

        EventBus.getDefault().post(new EventMessage<>(EventBusTag.GroupInspection.GI_MODIFY_PROJECT, projectListBeans));
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msg) {
        // A GI_SELECT_PROJECT event closes this screen without posting its own list.
        if(msg.code == EventBusTag.GroupInspection.GI_SELECT_PROJECT){
            finish();
        }
    }
}
