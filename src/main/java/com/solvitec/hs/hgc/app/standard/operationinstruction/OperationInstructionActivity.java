/*
 * Shows a paged, searchable list of work-instruction files under two tabs and opens a tapped file
 * in WebViewActivity. A single OperationInstructionParam holds the tab type, the search text, the
 * project id and the page. Every load goes through refreshList, which stamps the current project
 * id on the param and passes it to the presenter. Tab changes, searches and pull-down request page
 * one, while scrolling to the end requests the next page. Results come back through
 * requestDataResult carrying the same isRefresh flag.
 */
package com.solvitec.hs.hgc.app.standard.operationinstruction;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.google.android.material.tabs.TabLayout;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.activity.WebViewActivity;

/**
 * 功  能：作业指导书
 */
public class OperationInstructionActivity extends BaseActivity<OperationListPresenter> implements IOperationInstructionView {

    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;
    @BindView(R.id.llYinying)
    LinearLayout llYinying;

    /**
     * Shared by every request, so the type and search text stay in force across loads until a tab
     * or search changes them.
     */
    private OperationInstructionParam param;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_operation_instruction;
    }

    @Override
    protected OperationListPresenter createPresenter() {
        return new OperationListPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("作业指导书");

        // Created here because execute writes to param, so initView must run before execute.
        param = new OperationInstructionParam();

        tablayout.addTab(tablayout.newTab().setText("常规作业"));
        tablayout.addTab(tablayout.newTab().setText("安全作业"));

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position 0 becomes type 1 and position 1 becomes type 2, and the new type
                // reloads from page one.
                param.type = tab.getPosition() + 1; //int 操作分类（1常规作业，2安全作业）
                refreshList(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        rlvContent.setOnRefreshListenner(new OperationInstructionAdapter(this, null),
                new RefreshListView.OnRefreshListViewListenner<OperationInstructionEntity.ListBean>() {
                    @Override
                    public void onRefresh() {
                        refreshList(true);
                    }

                    @Override
                    public void onLoadMore() {
                        refreshList(false);
                    }

                    @Override
                    public void onItemClick(int position, OperationInstructionEntity.ListBean bean) {
                        // Passes the file's http path and file name to the viewer, which loads the
                        // document.
                        WebViewActivity.jumpToWebViewLoadNativeOffice(OperationInstructionActivity.this, bean.httpPath, bean.fileName);
                    }
                });

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query. Returning false for any other
                // action leaves it to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 执行搜索的代码
                    param.fileName = search.getText().toString();
                    // The new search text replaces the previous filter, and the list restarts at
                    // page one.
                    refreshList(true);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void execute() {
        // The first tab is selected when it is added, before the listener exists, so no load fires
        // there. This line therefore sets the first tab's type explicitly.
        param.type = 1; //int 操作分类（1常规作业，2安全作业）
        refreshList(true);
    }

    private void refreshList(boolean isRefresh) {
        // Read on every load, so a change of project in UserMgr applies to the next request.
        param.busProjectId = UserMgr.getInstance().getProjectIdStr();
        getPresenter().requestData(this, isRefresh, param);
    }

    @Override
    public void requestDataResult(boolean isRefresh, OperationInstructionEntity entity) {
        if (entity != null) {
            // The flag the presenter passes back tells setList whether this page is the first one
            // or a later one.
            rlvContent.setList(isRefresh, entity.list);
        }
    }
}
