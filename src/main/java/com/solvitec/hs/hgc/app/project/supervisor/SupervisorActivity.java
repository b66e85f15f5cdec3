/*
 * Lists the supervisor department's files for the current project page by page, with a keyword
 * search, and opens a tapped file in WebViewActivity. One SupervisorParam, created in initView,
 * carries the project id, search text and page state. execute fills busProjectId and loads page
 * one, and every refresh, load-more or search passes that same object to SupervisorPresenter,
 * which updates its page number. Results return through requestDataResult with the refresh flag
 * they were requested with.
 */
package com.solvitec.hs.hgc.app.project.supervisor;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.activity.WebViewActivity;

/**
 * 监理部组织
 */

public class SupervisorActivity extends BaseActivity<SupervisorPresenter> implements ISupervisorView {

    @BindView(R.id.search)
    EditText search;//输入框
    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;

    @BindView(R.id.llYinying)
    LinearLayout llYinying;


    /**
     * Shared request state. It must exist before execute runs, since execute writes busProjectId
     * into it.
     */
    private SupervisorParam param;

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supervisor;
    }

    @Override
    protected SupervisorPresenter createPresenter() {
        return new SupervisorPresenter();
    }

    @Override
    protected void initView() {
        setTitleString("监理部组织");
        param = new SupervisorParam();
        rlvContent.setOnRefreshListenner(new SupervisorAdapter(this, null), new RefreshListView.OnRefreshListViewListenner<SupervisorEntity.ListBean>() {
            @Override
            public void onRefresh() {
                refreshList(true);
            }

            @Override
            public void onLoadMore() {
                refreshList(false);
            }

            @Override
            public void onItemClick(int position, SupervisorEntity.ListBean bean) {
                // Opens the file's httpPath under its fileName through
                // WebViewActivity.jumpToWebViewLoadNativeOffice.
                WebViewActivity.jumpToWebViewLoadNativeOffice(SupervisorActivity.this, bean.httpPath, bean.fileName);
            }
        });

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is stored even when empty and stays in param, so later load-more
                    // pages continue the same search.
                    param.fileName = search.getText().toString();
                    refreshList(true);
                    // Only the search action is consumed; other editor actions fall through.
                    return true;
                }
                return false;
            }
        });
    }

    private void refreshList(boolean isRefresh) {
        getPresenter().requestData(this, isRefresh, param);
    }

    @Override
    protected void execute() {
        param.busProjectId = UserMgr.getInstance().getProjectId();
        refreshList(true);
    }

    @Override
    public void requestDataResult(boolean isRefresh, SupervisorEntity result) {
        if (result != null) {
            // isRefresh is passed on with the rows; a null result changes nothing.
            rlvContent.setList(isRefresh, result.list);
        }
    }

}
