/*
 * Shows a pageable, filterable list of routine-work reports for the user's current project. The
 * search box, the status and date spinners, pull-to-refresh, load-more and audit or delete events
 * each write into the one shared RoutineWorkListParam and then call refreshList. refreshList hands
 * that param to the presenter, which sets the page number, and the result comes back through
 * requestDataResult. initView must run before execute, because initView creates param and execute
 * then fills in the project id and starts the first load.
 */
package com.solvitec.hs.hgc.app.routinework.list;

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
import com.solvitec.hs.hgc.app.routinework.RoutineWorkEnum;
import com.solvitec.hs.hgc.app.routinework.RoutineWorkJumpUtils;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.wigget.spinner.CustomListSpinner;
import com.solvitec.hs.hgc.wigget.spinner.DateSearchBean;
import com.solvitec.hs.hgc.wigget.spinner.DateSpinner;
import com.solvitec.hs.hgc.wigget.spinner.OnListSpinnerListener;
import com.solvitec.hs.hgc.wigget.spinner.OnSpinnerDateListener;
import com.solvitec.hs.hgc.wigget.spinner.SpinnerInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoutineWorkListActivity extends BaseActivity<RoutineWorkListPresenter> implements IRoutineWorkListView {

    @BindView(R.id.list_item)
    RefreshListView listView;
    @BindView(R.id.spinner_2)
    DateSpinner dateSpinner;
    @BindView(R.id.spinner_1)
    CustomListSpinner spinner;
    @BindView(R.id.ll_yinying)
    LinearLayout yinYingLL;
    @BindView(R.id.search)
    EditText searchET;//搜索框

    /**
     * Request state kept across every load: the filters set by the listeners, the project id and
     * the page counter that the presenter advances or resets.
     */
    private RoutineWorkListParam param;

    @Override
    protected RoutineWorkListPresenter createPresenter() {
        return new RoutineWorkListPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;

    }

    @Override
    protected void initView() {
        setTitleString("日常工作");
        param = new RoutineWorkListParam();
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query; returning true consumes it,
                // while other actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    param.keyWord = searchET.getText().toString();
                    refreshList(true);
                    return true;
                }
                return false;
            }
        });
        spinner.setOnItemSelectedListener(yinYingLL, new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View parent, View view, int position, SpinnerInfo spinnerInfo) {
                // The spinner entries carry RoutineWorkEnum codes as their ids, so the selected
                // code becomes the status filter; any filter change reloads from page 1.
                param.pageStatus = spinnerInfo.id;
                refreshList(true);
            }
        });
        //查询条件  日期
        dateSpinner.setOnItemSelectedListener(yinYingLL, new OnSpinnerDateListener() {
            @Override
            public void getDate(DateSearchBean dateSearchBean) {
                param.reportStrDt = dateSearchBean.startTime;
                param.reportEndDt = dateSearchBean.endTime;
                refreshList(true);
            }
        });
        // The adapter starts with no items; rows arrive later through listView.setList.
        listView.setOnRefreshListenner(new RoutineWorkListAdapter(this, null), new RefreshListView.OnRefreshListViewListenner<RoutineWorkListEntity.ListBean>() {
            @Override
            public void onRefresh() {
                refreshList(true);
            }

            @Override
            public void onLoadMore() {
                // false makes the presenter request the next page instead of page 1.
                refreshList(false);
            }

            @Override
            public void onItemClick(int position, RoutineWorkListEntity.ListBean data) {
                RoutineWorkJumpUtils.jumpToRoutineWorkDetailActivity(RoutineWorkListActivity.this, data.routineWorkId);
            }
        });

        List<SpinnerInfo> infos = new ArrayList<>();
        RoutineWorkEnum[] reworks = RoutineWorkEnum.values();
        for (int i = 0; i < reworks.length; i++) {
            // Each enum constant becomes one entry, with its code as id and its name as label; the
            // third argument is left empty.
            infos.add(new SpinnerInfo(reworks[i].getCode(), reworks[i].getName(), ""));
        }
        spinner.attachDataSource(infos);
        // Label shown before any pick; pageStatus stays unset until the user chooses an entry.
        spinner.setNameText("全部");
    }

    private void refreshList(boolean showProgress) {
        getPresenter().requestData(this, showProgress, param);
    }

    @Override
    protected void execute() {
        // The project id is set here, just before the first page-1 load.
        param.busProjectId = UserMgr.getInstance().getProjectId();
        refreshList(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_routine_work_list;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public void requestDataResult(boolean showProgress, RoutineWorkListEntity data) {
        // A null result shows the error view instead of the rows.
        if (data != null) {
            listView.setList(showProgress, data.list);
        } else {
            listView.showErrorView(true);
        }
    }

    /**
     * Delivered on the main thread; only audit and delete events reload the list, from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        if (message.code == EventBusTag.RW_AUDIT || message.code == EventBusTag.RW_DELETE) {
            refreshList(true);
        }
    }
}
