/*
 * Lets the user pick a deduction rule for a department. The presenter fetches rules for the
 * current project, department type and search keyword, and the result fills a refreshable list. A
 * search, a pull-down and a pull-up all reload the list from scratch with the current keyword.
 * Tapping a row posts that entity on EventBus under the choose-standard tag and closes the screen,
 * leaving the caller to receive it.
 */
package com.solvitec.hs.hgc.app.violationticket.addticket.choossestandard;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 扣分规则
 */
public class ATStandardListActivity extends BaseActivity<ATStandardListPresenter> implements IATStandardListView {

    @BindView(R.id.search)
    EditText searchET;
    @BindView(R.id.rlv_content)
    RefreshListView rlvContent;

    private String deptType;
    /**
     * Null at first and changed only by a search action, so later reloads keep the last searched
     * text.
     */
    private String keyWord;
    private String chooseId;  //选择id


    @Override
    protected ATStandardListPresenter createPresenter() {
        return new ATStandardListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vt_standard_list;
    }

    @Override
    protected boolean getData(Intent intent) {
        deptType = intent.getStringExtra("deptType");
        chooseId = intent.getStringExtra("chooseId");
        // Returns true only when a non-empty deptType extra is present; chooseId may be absent.
        return StringUtils.isNotEmpty(deptType);
    }

    @Override
    protected void initView() {
        setTitleString("选择扣罚规则");
        searchET.setHint("按扣罚规则名称搜索");
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query; other actions return false
                // so their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Stored so that later reloads reuse it: after searching "abc", a pull-down
                    // still filters by "abc".
                    keyWord = searchET.getText().toString();
                    refreshList(true);
                    return true;
                }
                return false;
            }
        });

        //刷新列表
        final ATStandardAdapter adapter = new ATStandardAdapter(this, null, chooseId, deptType);
        // The adapter starts with no rows and takes the chosen id and department from the extras,
        // so the current rule is highlighted.
        rlvContent.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<ATStandardEntity>() {
            @Override
            public void onRefresh() {
                refreshList(true);
            }

            @Override
            public void onLoadMore() {
                // The rules come as one unpaged list, so a pull-up reloads it instead of
                // appending the same rows again.
                refreshList(true);
            }

            @Override
            public void onItemClick(int position, ATStandardEntity entity) {
                // Posts the tapped entity before finishing, so a listening screen receives the
                // chosen rule.
                EventBus.getDefault().post(new EventMessage(EventBusTag.VIOLATIONTICKET.VT_CHOOSE_STANDARD, entity));
                finish();
            }
        });
    }

    @Override
    protected void execute() {
        // The first load runs with keyWord still null.
        refreshList(true);
    }

    /**
     * isRefresh travels through the presenter and back to requestStandardResult, where setList
     * uses it; every caller here passes true.
     */
    private void refreshList(boolean isRefresh) {
        getPresenter().requestATStandardData(this, UserMgr.getInstance().getProjectIdStr(),
                deptType, keyWord, isRefresh);
    }

    @Override
    public void requestStandardResult(boolean isRefresh, List<ATStandardEntity> list) {
        rlvContent.setList(isRefresh, list);
    }

}
