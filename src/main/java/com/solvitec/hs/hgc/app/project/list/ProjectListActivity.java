/*
 * Shows the current project's file modules in a pull-to-refresh list. execute loads the list once
 * on start, a pull re-runs the same request through ProjectPresenter, and the result comes back
 * through requestDataResult. Tapping a row opens the supervisor file list.
 */
package com.solvitec.hs.hgc.app.project.list;

import android.content.Intent;

import butterknife.BindView;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.project.ProjectJumpUtils;
import com.solvitec.hs.hgc.base.BaseActivity;

/**
 * 项目文件列表
 */

public class ProjectListActivity extends BaseActivity<ProjectPresenter> implements IProjectListView {

    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_list;
    }

    @Override
    protected ProjectPresenter createPresenter() {
        return new ProjectPresenter();
    }

    @Override
    protected void initView() {
        setTitleString("项目文件");
        // The adapter starts with no data; rows arrive through setList.
        rlvContent.setOnRefreshListenner(new ProjectListAdapter(this, null), new RefreshListView.OnRefreshListViewListenner<ProjectListEntity.ListBean>() {
            @Override
            public void onRefresh() {
                // Refresh repeats the full request, since this request carries no paging.
                getPresenter().requestData(ProjectListActivity.this, UserMgr.getInstance().getProjectIdStr());
            }

            @Override
            public void onLoadMore() {

            }

            @Override
            public void onItemClick(int position, ProjectListEntity.ListBean bean) {
                // ProjectJumpUtils catches and logs a failed start.
                ProjectJumpUtils.jumpToSupervisorActivity(ProjectListActivity.this);
            }
        });
    }

    @Override
    protected void execute() {
        getPresenter().requestData(this, UserMgr.getInstance().getProjectIdStr());
    }

    @Override
    public void requestDataResult(ProjectListEntity result) {
        // A null result leaves the current rows as they are; otherwise the whole list is passed,
        // with no refresh or append flag.
        if (result != null) {
            rlvContent.setList(result.list);
        }
    }

}
