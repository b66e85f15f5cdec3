/*
 * Shows the standard-document modules for the current project as a pull-to-refresh list and opens
 * a module's own screen when one is tapped. The list is fetched in execute and again on each
 * pull-down, both times with the project id from UserMgr. The presenter returns the result through
 * requestDataResult, which fills the list. A tap compares the row's moduleCode against four fixed
 * codes and calls the matching StandardJumpUtils method.
 */
package com.solvitec.hs.hgc.app.standard.list;

import android.content.Intent;

import butterknife.BindView;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.standard.StandardJumpUtils;
import com.solvitec.hs.hgc.base.BaseActivity;

/**
 * 功  能：标准列表
 */
public class StandardListActivity extends BaseActivity<StandardListPresenter> implements IStandardListView {

    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_standard_list;
    }

    @Override
    protected StandardListPresenter createPresenter() {
        return new StandardListPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // No intent extras are read, so this returns true unconditionally.
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("制度标准");

        // The adapter starts with a null list, so no rows show until requestDataResult hands a
        // list to setList.
        rlvContent.setOnRefreshListenner(new StandardListAdapter(this, null),
                new RefreshListView.OnRefreshListViewListenner<StandardListEntity.ListBean>() {
                    @Override
                    public void onRefresh() {
                        getPresenter().requestData(StandardListActivity.this,
                                UserMgr.getInstance().getProjectIdStr());
                    }

                    @Override
                    public void onLoadMore() {

                    }

                    @Override
                    public void onItemClick(int position, StandardListEntity.ListBean bean) {
                        // Any code other than the four checked here matches no branch, and the tap
                        // does nothing.
                        if (StringUtils.equalsStr(bean.moduleCode, "GSZD")) {   //公司制度
                            StandardJumpUtils.jumpToCompanySystemActivity(StandardListActivity.this);
                        } else if (StringUtils.equalsStr(bean.moduleCode, "ZYZDS")) { //作业指导书
                            StandardJumpUtils.jumpToOperationActivity(StandardListActivity.this);
                        } else if (StringUtils.equalsStr(bean.moduleCode, "FGBZ")) { //法规标准
                            StandardJumpUtils.jumpToRegulationsActivity(StandardListActivity.this);
                        } else if (StringUtils.equalsStr(bean.moduleCode, "TYWB")) { //通用文本
                            StandardJumpUtils.jumpToGeneralTextActivity(StandardListActivity.this);
                        }
                    }
                });
    }

    @Override
    protected void execute() {
        getPresenter().requestData(this, UserMgr.getInstance().getProjectIdStr());
    }

    @Override
    public void requestDataResult(StandardListEntity entity) {
        // A null entity leaves the rows already on screen unchanged.
        if (entity != null) {
            rlvContent.setList(entity.list);
        }
    }
}
