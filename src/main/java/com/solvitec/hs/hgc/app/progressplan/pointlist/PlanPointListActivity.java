/*
 * Shows one project's progress plan as a list of plan points, with a finished/total count, an
 * animated progress bar and level tabs above it. Loading runs as a chain. execute asks the
 * presenter for the project's plans. requestPlanListResult picks one plan into planInfo and then
 * requests that plan's summary and points, which come back through requestPlanConditionResult and
 * requestPointListResult. Tab clicks, load-more and plan-change events reuse planInfo and
 * pointProgress to request points again, so these two fields must always hold the current
 * selection.
 */
package com.solvitec.hs.hgc.app.progressplan.pointlist;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.utils.android.SharedPreferencesUtils;
import com.cg.baseproject.view.TagTextView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.progressplan.ProgressPlanJumpUtils;
import com.solvitec.hs.hgc.app.progressplan.common.PlanInfo;
import com.solvitec.hs.hgc.app.progressplan.common.progressview.CustomHorizontalProgresWithNum;
import com.solvitec.hs.hgc.app.progressplan.common.tabview.PlanTabView;
import com.solvitec.hs.hgc.app.progressplan.common.tabview.PlanTabViewBean;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlanPointListActivity extends BaseDetailActivity<ProgressPlanListPresenter> implements IProgressPlanListView {


    @BindView(R.id.refreshList)
    RefreshListView listView;

    @BindView(R.id.ll_tab)
    LinearLayout tabLL;
    @BindView(R.id.tv_plan_name)
    TextView planNameTV;
    @BindView(R.id.customPanel)
    CustomHorizontalProgresWithNum progressView;
    @BindView(R.id.tv_count)
    TagTextView countTV;
    @BindView(R.id.plan_tab)
    PlanTabView planTabView;

    public static final String PLAN_ID = "plan_id";
    /**
     * The selected plan. It stays null until a plan is chosen, and refreshData sends nothing while
     * it is null.
     */
    private PlanInfo planInfo;


    private int projectId;//项目ID

    /**
     * Node level id sent as the point filter. It is 0 until a tab is clicked, then it becomes the
     * clicked tab's nodeLevelId.
     */
    private int pointProgress = 0;//包点计算纬度ID

    /**
     * A missing project_id extra yields the default 0, which makes this return false.
     */
    @Override
    protected boolean getData(Intent intent) {
        projectId = intent.getIntExtra("project_id", 0);
        return projectId != 0;
    }


    @Override
    protected void initView() {
        setTitleString("进度计划");
        // Switching tabs keeps the current plan and requests points again with isRefresh true
        // under the new level filter.
        planTabView.setOnItemClick(new BaseRVAdapter.OnItemClickListner2<PlanTabViewBean>() {
            @Override
            public void onItemClickListner(View rootView, int position, PlanTabViewBean data) {
                pointProgress = data.nodeLevelId;
                refreshData(true);
            }
        });
        listView.setOnRefreshListenner(new ProgressListAdapter(this, null), new RefreshListView.OnRefreshListViewListenner<ProgressListInfo>() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts the whole chain from the plan list, so the plan is
                // picked again from the id stored under PLAN_ID.
                execute();
            }

            @Override
            public void onLoadMore() {
                // Load-more requests points with isRefresh false, keeping the current plan and
                // level filter.
                refreshData(false);
            }

            @Override
            public void onItemClick(int position, ProgressListInfo progressListInfo) {
                ProgressPlanJumpUtils.jumpToPlanPointDetailActivity(PlanPointListActivity.this, progressListInfo.nodeId);
            }
        });
    }

    @Override
    protected ProgressPlanListPresenter createPresenter() {
        return new ProgressPlanListPresenter();
    }

    /**
     * This is the start of the load chain; its result arrives in requestPlanListResult.
     */
    @Override
    protected void execute() {
        getPresenter().requestPlanList(this, projectId);
    }

    /**
     * The planInfo guard means tab clicks or load-more before any plan is chosen send no request.
     */
    private void refreshData(boolean isRefresh) {
        if (planInfo != null) getPresenter().requestData(this, isRefresh, projectId, planInfo.planId, pointProgress);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_progress_list;
    }


    @Override
    public void requestPointListResult(boolean isClean, ProgressListEntity planInfo) {
        // A null entity leaves the list as it is; isClean is passed straight through to the list
        // view.
        if (planInfo != null) listView.setList(isClean, planInfo.list);
    }

    @Override
    public void requestPlanListResult(List<PlanInfo> planInfo) {

        if (ListUtils.isNotEmpty(planInfo)) {
            showContentView();
            // Defaults to the first plan, then switches to the plan whose planId equals the id
            // stored under PLAN_ID. Example: a stored id of b among plans a, b and c selects b.
            // The loop has no break, so with duplicate ids the last match wins. With no match, the
            // first plan stays selected.
            this.planInfo = planInfo.get(0);
            String planId = (String) SharedPreferencesUtils.getParam(PLAN_ID, "");
            if (StringUtils.isNotEmpty(planId))
                for (int i = 0, size = planInfo.size(); i < size; i++) {
                    if (StringUtils.equalsStr(planId, planInfo.get(i).planId)) this.planInfo = planInfo.get(i);
                }
            // The summary and the points are both requested for the plan chosen above.
            getPresenter().reqeustPlanDetail(this, projectId, this.planInfo.planId);
            refreshData(true);
            planNameTV.setText(StringUtils.nullToBar(this.planInfo.planName));
        } else {
            showEmpty("该项目下没有计划~");
        }
    }

    @Override
    public void requestPlanConditionResult(PlanConditionInfo planInfo) {
        if (planInfo != null) {
            // Builds the count text as finished/total, for example 3/8, and passes the finished
            // part and the blue colour to setSpecifiedTextsColor.
            countTV.setSpecifiedTextsColor(planInfo.nodeFinishCount + "/" + planInfo.nodeTotalCount, planInfo.nodeFinishCount + "", getResources().getColor(R.color.blue));
            // The ratio is computed in doubles so it is not truncated. For example, 3 of 8 gives
            // 0.375, which rounds to 38. With 0 of 0 the ratio is NaN, and Math.round gives 0.
            double l = Double.parseDouble(planInfo.nodeFinishCount + "") / Double.parseDouble(planInfo.nodeTotalCount + "");
            progressView.setProgress(new Long(Math.round(l * 100)).intValue());
            planTabView.setList(planInfo.nodeLevelList);

            // Stops an animation left over from an earlier summary and drops its pending ticks
            // before a new one starts.
            if (timer != null) {
                timer.cancel();
            }
            handler.removeMessages(30);
            // Reads back the percentage just set as the animation target, then resets the bar to 0
            // and counts up to that target. A target of 0 starts no timer.
            progressCount = progressView.getProgress();
            if (progressCount != 0){
                progressView.setProgress(0);
                timer = new Timer();
                // The first tick fires after 10 ms and then every 30 ms on the timer's own thread.
                // Each tick only posts message 30, so the view is changed on the handler's thread.
                // A target of 38 needs 38 ticks, about 1.1 s.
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
     * Target percentage for the progress animation, read by the handler on each tick.
     */
    private int progressCount;
    /**
     * Replaced on each summary, and cancelled when the target is reached or when the screen is
     * destroyed.
     */
    private Timer timer;
    /**
     * Built with the no-argument constructor while the activity is created, so messages are
     * handled on that thread's looper. Each message 30 adds 1 to the bar.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 30:
                    // Skips the tick while the bound field is null, as unbind leaves it.
                    if (progressView != null) {
                        progressView.setProgress(progressView.getProgress()+1);
                        // Using >= stops the timer even if the bar is already at or past the
                        // target.
                        if (progressView.getProgress() >= progressCount) {
                            timer.cancel();
                        }
                    }
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * The change button opens the plan list screen.
     */
    @OnClick({R.id.iv_change})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_change:
                ProgressPlanJumpUtils.jumpToPlanListActivity(this);
                break;
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * Events are delivered on the main thread. CHANGE_PLAN carries a PlanInfo and reloads the
     * summary and points for that plan without fetching the plan list again. REFRESH_PLAN reruns
     * the full chain through execute.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        switch (event.code) {
            case EventBusTag.CHANGE_PLAN:
                // planInfo is assigned before the null check, so a null payload leaves no plan
                // selected and later tab clicks and load-more send nothing.
                planInfo = (PlanInfo) event.data;
                if (planInfo == null)
                    return;
                getPresenter().reqeustPlanDetail(this, projectId, planInfo.planId);
                refreshData(true);
                planNameTV.setText(StringUtils.nullToBar(planInfo.planName));
                break;
            case EventBusTag.REFRESH_PLAN:
                execute();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops ticks from being posted after the screen is gone. A null
        // timer means no animation was started.
        super.onDestroy();
        if (timer != null){
            timer.cancel();
        }
    }
}
