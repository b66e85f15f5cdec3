/*
 * Shows the supervision notice list with keyword search, status and date filters, pull-to-refresh
 * and load-more. Every filter writes into one shared NoticeListParam and then calls refreshList,
 * which stamps the current project id and asks NoticePresenter for page one or the next page.
 * Results come back through requestDataResult, which passes the refresh flag on to the list view.
 * Tapping a row opens the add screen for drafts and the detail screen otherwise, and an event bus
 * message tagged ROUTINE_APPLY reloads from page one. param is created in initView, and every path
 * into refreshList assumes it exists.
 */
package com.solvitec.hs.hgc.app.routine.supervisionnotice;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.routine.RoutineEnum;
import com.solvitec.hs.hgc.app.routine.RoutineJumpUtils;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.UserPermisionMgr;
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

public class NoticeActivity extends BaseActivity<NoticePresenter> implements INoticeView {

    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;
    @BindView(R.id.tvNoticeAdd)
    TextView tvNoticeAdd;
    @BindView(R.id.clsStatus)
    CustomListSpinner clsStatus;
    @BindView(R.id.clsTime)
    DateSpinner clsTime;
    @BindView(R.id.llYinying)
    LinearLayout llYinying;

    /**
     * Shared request state; filters persist between requests, so picking a status keeps the
     * current keyword and date range.
     */
    private NoticeListParam param;

    @Override
    protected NoticePresenter createPresenter() {
        return new NoticePresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initView() {
        setTitleString("监理通知单");
        param = new NoticeListParam();
        List<SpinnerInfo> mOnTimeList=new ArrayList<>();
        // Attached while still empty; the same list is attached again once it has been filled
        // below.
        clsStatus.attachDataSource(mOnTimeList);

        // permission item for adding a notice
        boolean isHasAddPermission = UserPermisionMgr.getInstance().getItemPermision(20110301L);
        // GONE rather than INVISIBLE, so a hidden button takes no space in the layout.
        if (isHasAddPermission) {
            tvNoticeAdd.setVisibility(View.VISIBLE);
        } else {
            tvNoticeAdd.setVisibility(View.GONE);
        }

        // The adapter starts without data; rows arrive only through setList. Pull-to-refresh
        // requests page 1, load-more the page after the last one requested.
        rlvContent.setOnRefreshListenner(new NoticeAdapter(this,null), new RefreshListView.OnRefreshListViewListenner<NoticeListEntity.ListBean>() {

            @Override
            public void onRefresh() {
                refreshList(true);
            }

            @Override
            public void onLoadMore() {
                refreshList(false);
            }

            @Override
            public void onItemClick(int position, NoticeListEntity.ListBean bean) {
                // A draft, whose status code equals RoutineEnum.CG's, reopens in the add screen
                // with its id so it can be edited; any other status code opens the detail screen.
                if(StringUtils.equalsStr(RoutineEnum.CG.getCode(),bean.noticeStatusCode)){
                    RoutineJumpUtils.jumpToAddNoticeActivity(NoticeActivity.this,bean.spNoticeOrderId);
                }else{
                    RoutineJumpUtils.jumpToNoticeDetailActivity(NoticeActivity.this,bean.spNoticeOrderId);
                }
            }
        });
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action triggers a query, and the keyword is read at that
                // moment, not while typing. Returning true consumes the action; other actions
                // return false and keep their default handling.
                if(actionId== EditorInfo.IME_ACTION_SEARCH){
                        param.keywords = search.getText().toString();
                        refreshList(true);
                    return true;
                }
                return false;
            }
        });
        // One entry per RoutineEnum value, in declaration order, with the code as id and the name
        // as label.
        for (int i = 0; i < RoutineEnum.values().length; i++) {
            mOnTimeList.add(new SpinnerInfo(RoutineEnum.values()[i].getCode(),RoutineEnum.values()[i].getName(),""));
        }
        clsStatus.attachDataSource(mOnTimeList);
        clsStatus.setOnItemSelectedListener(llYinying, new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View clickView, View anchor, int posion, SpinnerInfo spinnerInfo) {
                // The first entry clears the status filter by sending an empty code instead of its
                // id; any other position sends that entry's id.
                param.noticeStatusCode=posion==0?"":spinnerInfo.id;
                refreshList(true);
            }
        });
        clsTime.setOnItemSelectedListener(llYinying, new OnSpinnerDateListener() {
            @Override
            public void getDate(DateSearchBean dateSearchBean) {
                // Both bounds are copied as given by the date spinner, then the list reloads from
                // page 1.
                param.createStime=dateSearchBean.startTime;
                param.createEtime=dateSearchBean.endTime;
                refreshList(true);
            }
        });
    }

    private void refreshList(boolean isRefresh) {
        // Re-read on every request, so a change of project takes effect on the next load.
        param.busProjectId = UserMgr.getInstance().getProjectId();
        getPresenter().requestData(this, isRefresh, param);
    }

    @Override
    protected void execute() {
        // The first load is a refresh, starting at page 1.
        refreshList(true);
    }

    @Override
    protected boolean getData(Intent intent) {
        // Nothing is read from the intent; this always returns true.
        return true;
    }


    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public void requestDataResult(boolean isRefresh, NoticeListEntity entity) {
        // A null response leaves the list as it was.
        if(null!=entity)
            rlvContent.setList(isRefresh,entity.list);
    }

    @OnClick({R.id.tvNoticeAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvNoticeAdd:
                // An empty id opens the add screen for a new notice, unlike row taps, which pass
                // an existing id.
                RoutineJumpUtils.jumpToAddNoticeActivity(NoticeActivity.this,"");
                break;
        }
    }

    /**
     * Delivered on the main thread; events with any other code are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // notice list refresh event
        if (event.code == EventBusTag.ROUTINE_APPLY) {
            refreshList(true);
        }
    }
}
