/*
 * Shows the sample points of one plan in a project, with a completion count and an animated
 * progress bar. The flow is chained: execute asks the presenter for the plan list,
 * requestPlanListResult picks the error, empty or content state and then requests the chosen
 * plan's points, and requestDataResult fills the list, count and bar. Pull-to-refresh and the two
 * EventBus event codes all restart this chain from the plan list. The bar animation shares timer,
 * handler and progressCount, so a new result cancels any running animation before starting
 * another.
 */
package com.solvitec.hs.hgc.app.showplan.list;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.TagTextView;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.progressplan.common.progressview.CustomHorizontalProgresWithNum;
import com.solvitec.hs.hgc.app.showplan.ShowPlanJumpUtils;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description : 样板管理
 */
public class ShowPlanListActivity extends BaseDetailActivity<ShowPlanPresenter> implements IShowPlanView {

    /**
     * Preference key under which a previously chosen plan ID is read back by the presenter.
     */
    public static final String SHOW_PLAN_ID="show_plan_id"; //曾选择的样板计划ID

    @BindView(R.id.tv_plan_name)
    TextView planNameTV; //计划名称
    @BindView(R.id.listview)
    RefreshListView listView;
    @BindView(R.id.tv_count)
    TagTextView countTV; //完成情况
    @BindView(R.id.customPanel)
    CustomHorizontalProgresWithNum progresWithNumView;

    private String projectId;//项目id
    /**
     * Set only when a non-empty plan list arrives; until then, item clicks are ignored.
     */
    private ShowPlanInfo planInfo;

    @Override
    protected ShowPlanPresenter createPresenter() {
        return new ShowPlanPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        projectId = intent.getStringExtra("project_id");
        // Returning false for a missing or empty project ID tells the base class the screen has no
        // usable input.
        return StringUtils.isNotEmpty(projectId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_plan;
    }

    @Override
    protected void initView() {
        setTitleString("样板管理");

        // The adapter starts with a null list; rows arrive later through listView.setList in
        // requestDataResult.
        listView.setOnRefreshListenner(new ShowPlanListAdapter(this, null), new RefreshListView.OnRefreshListViewListenner<ShowModelListEntity.ListBean>() {
            @Override
            public void onRefresh() {
                execute();
            }

            @Override
            public void onLoadMore() {
            }

            @Override
            public void onItemClick(int position, ShowModelListEntity.ListBean listBean) {
                // Guards against clicks before any plan has loaded.
                if (planInfo == null) {
                    return;
                }
                ShowPlanJumpUtils.jumpToShowPlanDetailActivity(ShowPlanListActivity.this, listBean.modelId);
            }
        });
    }

    @Override
    protected void execute() {
        // An empty name filter asks for every plan in the project, so refresh always re-selects a
        // plan before loading its points.
        getPresenter().requestPlanList(ShowPlanListActivity.this, projectId, "");
    }

    @Override
    public void requestPlanListResult(int resultCode, ShowPlanInfo planInfo, List<ShowPlanInfo> list) {
        // Codes come from the presenter: 0 means the list was null, 1 means it was empty, and
        // anything else means a plan was chosen.
        if (resultCode == 0) {
            showError("计划列表后台报错");
        } else if (resultCode == 1) {
            showEmpty("该项目下没有计划~");
        } else {
            showContentView();
            this.planInfo = planInfo;
            // Starts the second request; its result arrives in requestDataResult.
            getPresenter().requestData(this, planInfo.modelPlanId);
            planNameTV.setText(StringUtils.nullToBar(planInfo.modelPlanName)); //计划名称
        }
    }

    @Override
    public void requestDataResult(ShowModelListEntity entity) {
        if (entity == null) {
            listView.showErrorView(true);
        } else {
            // Colours only the completed number, e.g. "3/4个" with "3" in blue.
            countTV.setSpecifiedTextsColor(entity.completeModelCount + "/" + entity.allModelCount + "个", entity.completeModelCount + "", getResources().getColor(R.color.blue)); //完成情况
            listView.setList(entity.list);

            double pecent = Double.parseDouble(entity.completeModelCount + "");
            double all = Double.parseDouble(entity.allModelCount + "");

            // For 3 of 4 points complete, p is 75.0; with zero total points the division gives
            // NaN, and Math.round(NaN) yields 0, so no animation starts.
            double p = (pecent / all) * 100; //已完成子任务的百分比
            // Stops an animation still running from an earlier result so two timers never step the
            // same bar.
            if (timer != null) {
                timer.cancel();
                handler.removeMessages(30);
            }
            // Setting the real value first lets progressCount read it back from the view, then the
            // bar is reset to 0 for the animation.
            progresWithNumView.setProgress(new Long(Math.round(p)).intValue());

            progressCount = progresWithNumView.getProgress();
            if (progressCount != 0) {
                // animate the progress bar from 0 up to the real value
                progresWithNumView.setProgress(0);
                timer = new Timer();
                // After 10 ms, posts message 30 every 30 ms; the timer thread only sends messages,
                // and the view is changed on the main thread by the handler. At 75% that is about
                // 75 steps, roughly 2.3 seconds.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(30);
                    }
                }, 10, 30);
            }
        }
    }

    /**
     * Target value the animation climbs to; written in requestDataResult and read by the handler.
     */
    private int progressCount;
    private Timer timer;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The null check covers messages that arrive after the view has been unbound.
            if (msg.what == 30 && progresWithNumView != null) {
                progresWithNumView.setProgress(progresWithNumView.getProgress() + 1);
                // Stops once the bar reaches the target, so it never passes the real percentage.
                if (progresWithNumView.getProgress() >= progressCount) {
                    timer.cancel();
                }
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        int eventCode = eventMessage.code; //事件code
        // Both the plan-selection event and the refresh event reload the whole chain from the plan
        // list.
        if (eventCode == EventBusTag.SELECT_SHOW_PLAM || eventCode == EventBusTag.REFRESH_SHOW_PLAN) {
            execute();
        }
    }

    @OnClick({R.id.iv_change})
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_change) {//切换计划
            ShowPlanJumpUtils.jumpToShowSelectPlanActivity(ShowPlanListActivity.this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer thread so it does not keep posting messages after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }
}
