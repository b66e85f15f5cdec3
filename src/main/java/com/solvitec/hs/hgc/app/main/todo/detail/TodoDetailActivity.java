package com.solvitec.hs.hgc.app.main.todo.detail;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.ActivityStackManager;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.model.KeyValue;
import com.cg.baseproject.refreshview.MaterialRefreshLayout;
import com.cg.baseproject.refreshview.MaterialRefreshListener;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.EngineeringJumpUtils;
import com.solvitec.hs.hgc.app.groupinspection.common.GroupInspectionMgr;
import com.solvitec.hs.hgc.app.main.home.bean.HomeToDoInfo;
import com.solvitec.hs.hgc.app.main.home.bean.OutLineIsUpdataBean;
import com.solvitec.hs.hgc.app.main.home.bean.ToDoInfo;
import com.solvitec.hs.hgc.app.main.login.LoginActivity;
import com.solvitec.hs.hgc.app.main.todo.ToDoTypeEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.ThirdInspectionMgr;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.NetworkUtil;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.common.model.constant.DaiBanType;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.tabview.CustomTabView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TodoDetailActivity extends BaseActivity<TodoDetailPresenter> implements ITodoDetailView {

    @BindView(R.id.refresh)
    MaterialRefreshLayout refreshView;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.search)
    EditText etSearch;
    @BindView(R.id.tvFlag)
    TextView tvFlag;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.ctv_tab)
    CustomTabView ctvTab;
    @BindView(R.id.tv_ys)
    TextView ysTV;
    /**
     * Filled in place by requestListResult and passed to the adapter when it is created; the field
     * itself is never reassigned.
     */
    private List<ToDoInfo> dataList = new ArrayList<>();
    /**
     * Query state shared by every list request: tab changes set readState, search sets keyword,
     * and execute sets project and type; the values persist between requests.
     */
    private TodoDetailParam param = new TodoDetailParam();
    private int busCode; // 菜单代码
    private String name; // 菜单名称
    private TodoDetailAdapter adapter;
    /**
     * Tab labels; they are rebuilt with counts after each response that carries counts.
     */
    private List<KeyValue> keyValueList;
    /**
     * Last sync status received by isNeedUpdata, reused when the user taps tvFlag to sync
     * manually.
     */
    private OutLineIsUpdataBean isNeedUploadOrUpdata;
    /**
     * True while batch-acceptance selection is shown; each change is passed to the adapter through
     * refreshShowBatech.
     */
    private boolean isShowBatech = false;


    @Override
    protected TodoDetailPresenter createPresenter() {
        return new TodoDetailPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        name = intent.getStringExtra("name");
        busCode = intent.getIntExtra("buscode", 0);
        // A missing extra reads as 0, which is reported by returning false.
        return busCode != 0;
    }

    @Override
    protected void initView() {

        if (StringUtils.isNotEmpty(name)) {
            setTitleString(name);
        }
        // Only engineering acceptance offers the batch menu; this step sets that text for no other
        // type.
        if (busCode == ToDoTypeEnum.EG.getCode()) {
            setMenuString("批量验收");
        }

        // 选项卡
        keyValueList = new ArrayList<>();
        keyValueList.add(new KeyValue("待办", ""));
        keyValueList.add(new KeyValue("已办", ""));
        keyValueList.add(new KeyValue("全部", ""));
        ctvTab.setList(keyValueList);
        ctvTab.setOnItemClick(new BaseRVAdapter.OnItemClickListner2() {
            @Override
            public void onItemClickListner(View view, int index, Object o) {
                // Tab 0 is pending (readState 0) and restores the batch menu for acceptance; tab 1
                // is done (readState 1) and tab 2 is all (readState null), and both of those hide
                // the menu.
                switch (index) {
                    case 0:
                        param.readState = 0;
                        if (busCode == ToDoTypeEnum.EG.getCode()) {
                            setMenuString("批量验收");
                            isShowBatech = false;
                            if (adapter != null) {
                                adapter.refreshShowBatech(isShowBatech);
                            }
                        }
                        break;
                    case 1:
                        param.readState = 1;
                        setMenuVisible(false);
                        break;
                    case 2:
                        param.readState = null;
                        setMenuVisible(false);
                        break;
                }
                // Any tab switch leaves batch mode and clears selections, reloads the list and
                // turns load-more back on, since the previous tab may have switched it off.
                resetBatechAudit();
                requestData(true);
                refreshView.setLoadMore(true);
            }
        });

        // RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.MATCH_PARENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(layoutManager);
        adapter = new TodoDetailAdapter(this, busCode, isShowBatech, dataList);
        rvContent.setAdapter(adapter);

        // 刷新
        refreshView.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The spinner is closed at once rather than waiting for the response; the list is
                // requested again and the sync status is re-checked.
                refreshView.finishRefresh();
                refreshView.setLoadMore(true);
                requestData(true);
                getPresenter().requestCheckUpdata(true, busCode);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more passes isShowLoading false with the same param; requestListResult then
                // replaces the whole dataList with what comes back.
                requestData(false);
            }
        });

        // 搜索框监听
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; the keyword stays in param, so
                // later tab switches and refreshes keep filtering by it, and clearing the text
                // sets an empty keyword.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    param.keyword = v.getText().toString();
                    requestData(true);
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Single path for list requests, so every load sends the current param.
     */
    private void requestData(boolean isShowLoading) {
        getPresenter().requestList(TodoDetailActivity.this, isShowLoading, param);
    }

    @Override
    protected void onResume() {
        // The list reloads each time the screen returns to the foreground, which picks up changes
        // made on screens opened from it.
        requestData(true);
        super.onResume();
    }

    @Override
    protected void execute() {
        // Starts on the pending tab, scoped to the user's current project and to this single
        // busCode, then checks whether sync is needed.
        param.readState = 0;
        param.busProjectId = UserMgr.getInstance().getProjectIdStr();
        param.busType = new ArrayList<>();
        param.busType.add(busCode);
        getPresenter().requestCheckUpdata(true, busCode, true);
    }

    @OnClick({R.id.tvFlag, R.id.tv_ys})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tvFlag:
                sysEGData();
                break;
            case R.id.tv_ys:
                // Opens batch acceptance with whatever items the adapter reports as chosen.
                EngineeringJumpUtils.jumpToEGBatchAuditActivity(this, adapter.getChangeList());
                break;
        }
    }


    @Override
    public void onTvMenuClick() {
        // isShowBatech is read before it flips: true means leaving batch mode and false means
        // entering it.
        if (isShowBatech) {
            setMenuString("批量验收");
            ysTV.setVisibility(View.GONE);
        } else {
            setMenuString("取消");
            ysTV.setVisibility(View.VISIBLE);
            List<ToDoInfo> list = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                // Only items with moudleType 3 are offered for batch selection; for example, from
                // items typed 1, 3 and 3, the two typed 3 are passed to the adapter.
                if (dataList.get(i).moudleType == 3) {
                    list.add(dataList.get(i));
                }
            }
            adapter.setChooseList(list);
        }

        isShowBatech = !isShowBatech;

        if (adapter != null) {
            adapter.refreshShowBatech(isShowBatech);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // An acceptance refresh also leaves batch mode and restores the menu text before it
        // reloads the list and re-checks sync; the other refresh codes only reload and re-check.
        if (message.code == EventBusTag.REFRESH_EG) {
            setMenuString("批量验收");
            resetBatechAudit();
            requestData(true);
            getPresenter().requestCheckUpdata(true, busCode);
        } else if (message.code == EventBusTag.REFRESH_SC || message.code == EventBusTag.Measure.REFRESH_MEASURE || message.code == EventBusTag.ThirdInspection.REFRESH || message.code == EventBusTag.GroupInspection.REFRESH) {
            requestData(true);
            getPresenter().requestCheckUpdata(true, busCode);
        }
    }

    /**
     * Leaves batch mode: hides the accept button, tells the adapter to hide selection and drops
     * any chosen items. Callers set the menu text themselves.
     */
    private void resetBatechAudit() {
        isShowBatech = false;
        ysTV.setVisibility(View.GONE);
        if (adapter != null) {
            adapter.refreshShowBatech(isShowBatech);
            adapter.clearChoose();
        }
    }

    /**
     * 首页请求数据更新返回
     *
     * @param isNeedUploadOrUpdata
     * @param click
     */
    @Override
    public void isNeedUpdata(boolean requestSucess, OutLineIsUpdataBean isNeedUploadOrUpdata, boolean click) {
        this.isNeedUploadOrUpdata = isNeedUploadOrUpdata;
        // When all five module flags are 0, the banner is hidden and nothing syncs.
        if (isNeedUploadOrUpdata.MeasureIsUpData == 0
                && isNeedUploadOrUpdata.EGIsUpData == 0
                && isNeedUploadOrUpdata.SCIsUpData == 0
                && isNeedUploadOrUpdata.TIIsUpData == 0
                && isNeedUploadOrUpdata.GIIsUpData == 0) {
            tvFlag.setVisibility(View.GONE);
            return;
        }

        // 是否自动同步数据
        boolean isNeedUpdata;
        // Auto-sync decision: measurement, acceptance and site inspection sync when the network
        // state is not -1 and the user has enabled Wi-Fi auto sync. The two inspection types use
        // that rule only when click is true; otherwise they sync only when their manager's load
        // time is 0.
        if (busCode == ToDoTypeEnum.Measure.getCode()
                || busCode == ToDoTypeEnum.EG.getCode()
                || busCode == ToDoTypeEnum.SC.getCode()) {
            isNeedUpdata = NetworkUtil.getNetWorkStates(this) != -1 && UserMgr.getInstance().getIsWifiAuto();
        } else if (busCode == ToDoTypeEnum.THIRD_INSPECTION.getCode()) {
            if (click) {
                isNeedUpdata = NetworkUtil.getNetWorkStates(this) != -1 && UserMgr.getInstance().getIsWifiAuto();
            } else {
                isNeedUpdata = ThirdInspectionMgr.getInstance().getDataLoadTime(DaiBanType.THIRD_INSPECTION) == 0;
            }
        } else if (busCode == ToDoTypeEnum.GROUP_INSPECTION.getCode()) {
            if (click) {
                isNeedUpdata = NetworkUtil.getNetWorkStates(this) != -1 && UserMgr.getInstance().getIsWifiAuto();
            } else {
                isNeedUpdata = GroupInspectionMgr.getInstance().getDataLoadTime(DaiBanType.GROUP_INSPECTION) == 0;
            }
        } else {
            isNeedUpdata = false;
        }

        boolean needUpData;
        // Only this screen's own flag decides the banner text: value 3 selects the green upload
        // prompt, and any other value selects the red update prompt.
        if (busCode == ToDoTypeEnum.Measure.getCode()) {
            needUpData = this.isNeedUploadOrUpdata.MeasureIsUpData == 3;
        } else if (busCode == ToDoTypeEnum.EG.getCode()) {
            needUpData = this.isNeedUploadOrUpdata.EGIsUpData == 3;
        } else if (busCode == ToDoTypeEnum.SC.getCode()) {
            needUpData = this.isNeedUploadOrUpdata.SCIsUpData == 3;
        } else if (busCode == ToDoTypeEnum.THIRD_INSPECTION.getCode()) {
            needUpData = this.isNeedUploadOrUpdata.TIIsUpData == 3;
        } else if (busCode == ToDoTypeEnum.GROUP_INSPECTION.getCode()) {
            needUpData = this.isNeedUploadOrUpdata.GIIsUpData == 3;
        } else {
            needUpData = false;
        }
        // An auto sync starts unless one is already running, which the visible progress bar shows;
        // in that case the method returns before touching the banner. Example: busCode 20012 with
        // EGIsUpData 3 and Wi-Fi auto sync off gives no sync and a visible green upload banner.
        if (isNeedUpdata) {
            if (progressBar.isShown()) {
                return;
            }
            getPresenter().sysData(this, isNeedUploadOrUpdata);
        }
        tvFlag.setVisibility(isNeedUpdata ? View.GONE : View.VISIBLE);
        tvFlag.setText(needUpData ? "您有新的本地数据更新，点击上传" : "有新的数据需要更新，点击更新");
        tvFlag.setBackgroundResource(needUpData ? R.color.color_3ECC91 : R.color.color_F37777);
    }

    /**
     * 手动触发上传/更新
     */
    private void sysEGData() {
        // A visible progress bar means a sync is already running, so repeated taps are ignored.
        if (progressBar.isShown()) {
            return;
        }
        getPresenter().sysData(this, isNeedUploadOrUpdata);
    }

    /**
     * 更新下载任务进度
     *
     * @param currentPresente 当前进度
     */
    @Override
    public void onProgress(int currentPresente) {
        progressBar.setProgress(currentPresente);
    }

    /**
     * 下载结果 返回
     *
     * @param isEnforce 是否成功
     * @param failedNum 错误状态码
     * @param msg       失败提示语
     */
    @Override
    public void downSuccess(boolean isEnforce, int failedNum, String msg) {
        // On success, the bar and banner are hidden, the list is reloaded and a group-inspection
        // refresh is posted; onReceiveEvent here also handles that code by reloading again and
        // re-checking sync.
        if (isEnforce) {
            progressBar.setVisibility(View.GONE);
            tvFlag.setVisibility(View.GONE);
            requestData(true);
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.GroupInspection.REFRESH, true));
        } else if (failedNum == 3004 || failedNum == 3006) {
            ActivityStackManager.getActivityStackManager().popAllActivity();
            UserMgr.getInstance().setIsLogin(false);
            startActivity(new Intent(TodoDetailActivity.this, LoginActivity.class));
            ToastUtils.showShort("登陆失效，请重新登陆~");
        } else {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    protected void onDestroy() {
        // Tells listeners that the to-do data may have changed; the message is posted before
        // super.onDestroy.
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_TODO));
        super.onDestroy();
    }

    @Override
    public void requestListResult(boolean isSucess, HomeToDoInfo data) {
        // Load-more is finished whether or not the request succeeded; a null data leaves the
        // current list and labels unchanged.
        if (refreshView != null) {
            refreshView.finishRefreshLoadMore();
        }
        if (data != null) {
            // Each non-null response replaces the whole list; an empty response swaps the list
            // view for the empty-state view.
            dataList.clear();
            if (ListUtils.isNotEmpty(data.dataList)) {
                refreshView.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);
                dataList.addAll(data.dataList);
            } else {
                refreshView.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.VISIBLE);
            }
            // Load-more is first turned on, then turned off when the response says there are no
            // more pages.
            refreshView.setLoadMore(true);
            if (!data.isLoadMore && refreshView != null) {
                refreshView.setLoadMore(false);
            }
            adapter.notifyDataSetChanged();

            // CustomTabView 显示数量
            if (data.count != null) {
                // Tab labels are rebuilt with counts, so unReadCount 5 gives 待办(5); without
                // counts, the previous labels remain.
                keyValueList.clear();
                keyValueList.add(new KeyValue("待办(" + data.count.unReadCount + ")", ""));
                keyValueList.add(new KeyValue("已办(" + data.count.readCount + ")", ""));
                keyValueList.add(new KeyValue("全部(" + data.count.totalCount + ")", ""));
                ctvTab.setList(keyValueList);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_todo_detail;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }
}
