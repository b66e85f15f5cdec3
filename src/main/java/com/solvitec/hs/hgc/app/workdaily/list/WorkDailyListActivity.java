/*
 * Shows the daily report list and keeps one shared filter object. The search box, the status
 * spinner and the date-range spinner each update it before asking the presenter for page 1 again.
 * Pull-to-refresh also asks for page 1, while load-more asks for the next page, and the presenter
 * advances the page number stored in the same object. Results come back through requestDataResult,
 * and tapping a row opens the detail screen for that report id. A REFRESH_WORK_DAILY event reruns
 * execute.
 */
package com.solvitec.hs.hgc.app.workdaily.list;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.workdaily.WorkDailyJumpUtils;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.wigget.spinner.CustomListSpinner;
import com.solvitec.hs.hgc.wigget.spinner.DateSearchBean;
import com.solvitec.hs.hgc.wigget.spinner.DateSpinner;
import com.solvitec.hs.hgc.wigget.spinner.OnListSpinnerListener;
import com.solvitec.hs.hgc.wigget.spinner.OnSpinnerDateListener;
import com.solvitec.hs.hgc.wigget.spinner.SpinnerInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc : 施工日报列表
 */
public class WorkDailyListActivity extends BaseActivity<WorkDailyListPresenter> implements IWorkDailyListView {

    @BindView(R.id.list_item)
    RefreshListView listView;
    @BindView(R.id.spinner_1)
    CustomListSpinner spinner;
    @BindView(R.id.spinner_2)
    DateSpinner dateSpinner;
    @BindView(R.id.ll_yinying)
    LinearLayout yinYingLL;
    @BindView(R.id.search)
    EditText searchET;

    /**
     * Filters accumulate here: changing one filter keeps the others, so a name search still
     * carries the chosen status and date range.
     */
    private WorkDailyListParam param = new WorkDailyListParam();

    @Override
    protected WorkDailyListPresenter createPresenter() {
        return new WorkDailyListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_daily_list;
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("施工日报");

        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是“IME_ACTION_SEARCH”动作
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Only the search key runs a query, and the typed text, possibly empty,
                    // replaces the name filter.
                    param.dayReportName = searchET.getText().toString();
                    refreshList(true);
                    // Returning true marks the search action as handled; other actions return
                    // false so the editor's default handling still runs.
                    return true;
                }
                return false;
            }
        });

        spinner.setOnItemSelectedListener(yinYingLL, new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View view, View viewPopup, int position, SpinnerInfo itemBean) {
                param.dayReportStatus = itemBean.id;
                refreshList(true);
            }
        });

        dateSpinner.setOnItemSelectedListener(yinYingLL, new OnSpinnerDateListener() {
            @Override
            public void getDate(DateSearchBean mBean) {
                param.constructionDateStart = mBean.startTime;
                param.constructionDateEnd = mBean.endTime;
                refreshList(true);
            }
        });

        // The adapter starts with no list; rows arrive later through setList in requestDataResult.
        listView.setOnRefreshListenner(new WorkDailyAdapter(this, null), new RefreshListView.OnRefreshListViewListenner<WorkDailyEntity.ListBean>() {
            @Override
            public void onRefresh() {
                refreshList(true);
            }

            @Override
            public void onLoadMore() {
                // Passing false makes the presenter fetch the page after the last one requested.
                refreshList(false);
            }

            @Override
            public void onItemClick(int position, WorkDailyEntity.ListBean data) {
                WorkDailyJumpUtils.jumpToWorkDailyDetailActivity(WorkDailyListActivity.this, data.cmDayReportId);
            }
        });
    }

    /**
     * Every query goes through here with the same param object, so the presenter sees the current
     * filters and page state.
     */
    private void refreshList(boolean isRefresh) {
        getPresenter().requestData(this, isRefresh, param);
    }

    @Override
    protected void execute() {
        // The status options come from WorkDailyEnum, and the first option is preselected.
        // The project id is read here, not at creation, so rerunning execute picks up a changed
        // project.
        param.busProjectId = UserMgr.getInstance().getProjectId();
        spinner.attachDataSource(getPresenter().getConditionData());
        spinner.setSelectedIndex(0);
    }

    @Override
    public void requestDataResult(boolean isRefresh, WorkDailyEntity data) {
        // A null result shows the error view instead of changing the rows. isRefresh is passed on
        // so the list can tell a first page from a further one.
        if (data != null) {
            listView.setList(isRefresh, data.list);
        } else {
            listView.showErrorView(true);
        }
    }


    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        if (message.code == EventBusTag.REFRESH_WORK_DAILY) {
            // Rerunning execute rereads the project id and resets the status options to the first
            // entry.
            execute();
        }
    }

}
