/*
 * Shows the current group inspection batch for the user's project: its progress, a status tab
 * filter and the list of inspection templates, or, when there is no usable batch, a placeholder
 * that leads to the batch list. Template data arrives in loadTemplateResult, which fills batchTab
 * and the tabs. The sync status arrives in isNeedUpdata, which either reloads, shows an upload or
 * update banner, or starts syncData; that sync ends in downSuccess. The fields status, batchTab
 * and isNeedUploadOrUpdata carry state between these callbacks, and EventBus messages from other
 * screens trigger a reload or a sync.
 */
package com.solvitec.hs.hgc.app.groupinspection.list;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.ActivityStackManager;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.GroupInspectionJumpUtils;
import com.solvitec.hs.hgc.app.groupinspection.batchdetail.GIBatchDetailDialog;
import com.solvitec.hs.hgc.app.groupinspection.common.GroupInspectionMgr;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIBatchStatusEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GITemplateTab;
import com.solvitec.hs.hgc.app.main.home.bean.OutLineIsUpdataBean;
import com.solvitec.hs.hgc.app.main.login.LoginActivity;
import com.solvitec.hs.hgc.app.progressplan.common.progressview.CustomHorizontalProgresWithNum;
import com.solvitec.hs.hgc.app.progressplan.common.tabview.PlanTabView;
import com.solvitec.hs.hgc.app.progressplan.common.tabview.PlanTabViewBean;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.UserPermisionMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.common.model.bean.CheckUserBean;
import com.solvitec.hs.hgc.common.model.constant.DaiBanType;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 三方巡检
 */

public class GroupInspectionActivity extends BaseActivity<GroupInspectionPresenter> implements IGroupInspectionView {
    @BindView(R.id.tvBatchName)
    TextView tvBatchName;
    @BindView(R.id.ivChange)
    ImageView ivChange;
    @BindView(R.id.tvCheckedNum)
    TextView tvCheckedNum;
    @BindView(R.id.tvTotalNum)
    TextView tvTotalNum;
    @BindView(R.id.progressBar_jindu)
    CustomHorizontalProgresWithNum progressBarJindu;
    @BindView(R.id.tvFlag)
    TextView tvFlag;
    @BindView(R.id.ptvTab)
    PlanTabView ptvTab;
    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;
    @BindView(R.id.tvAddBatch)
    TextView tvAddBatch;
    @BindView(R.id.rlNoBatch)
    RelativeLayout rlNoBatch;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tvProject)
    TextView tvProject;

    /**
     * Title from the "module_name" intent extra; it is also passed on to the checklist screen on
     * every item click.
     */
    private String moduleName;
    /**
     * Set only when loadTemplateResult gets resultCode 2, and read by item clicks, the tvEnd click
     * and the confirm button of the completion dialog.
     */
    private GIBatchTab batchTab;
    /**
     * Last sync status stored by isNeedUpdata; syncData reads its GIIsUpData, so a status must
     * have arrived before any sync starts.
     */
    private OutLineIsUpdataBean isNeedUploadOrUpdata;
    private GIListAdapter adapter;

    /**
     * Tab ids, used both as each tab's nodeLevelId and as the status filter sent with every
     * template request.
     */
    protected static int ALL = 1;
    protected static int WWC = 2;
    protected static int YWC = 3;

    /**
     * Current tab filter. It is 0 until execute sets ALL, and a tab click changes it, so later
     * refreshes keep the chosen tab.
     */
    private int status;

    @Override
    protected GroupInspectionPresenter createPresenter() {
        return new GroupInspectionPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // Always returns true, so the screen opens even without the extra; initView then falls
        // back to the default title.
        moduleName = intent.getStringExtra("module_name");
        return true;
    }

    @Override
    protected void initView() {
        setTitleString(StringUtils.isNotEmpty(moduleName) ? moduleName : "三方巡检");
        tvProject.setText(UserMgr.getInstance().getProjectName());
        // Starts in the no-batch state; only resultCode 2 in loadTemplateResult shows the content
        // area.
        rlContent.setVisibility(View.GONE);
        rlNoBatch.setVisibility(View.VISIBLE);

        ptvTab.setOnItemClick(new BaseRVAdapter.OnItemClickListner2<PlanTabViewBean>() {
            @Override
            public void onItemClickListner(View itemView, int position, PlanTabViewBean itemData) {
                //切换状态加载数据
                status = itemData.nodeLevelId;
                // The tab's nodeLevelId is the filter, so tapping "未完成" stores 2 and reloads with
                // it.
                getPresenter().requestTemplateData(GroupInspectionActivity.this, status);
            }
        });

        // The adapter starts with no rows; rlvContent.setList fills it from loadTemplateResult.
        adapter = new GIListAdapter(this, null);
        rlvContent.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<GITemplateTab>() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh re-runs the sync check with the current filter instead of
                // reloading the list directly.
                getPresenter().requestCheckUpdata(GroupInspectionActivity.this,status, true);
            }

            @Override
            public void onItemClick(int position, GITemplateTab itemData) {
                // The batch's inspector, or the user whose id matches busContractorUserId, may
                // always open a template's checklist.
                if (GroupInspectionMgr.getInstance().isXJR(batchTab) || StringUtils.equalsStr(UserMgr.getInstance().getUserIdStr(), batchTab.busContractorUserId)) {
                    GroupInspectionJumpUtils.jumpToGICheckItemListActivity(GroupInspectionActivity.this, itemData.groupInspectBatchId, itemData.groupInspectTemplateId, itemData.inspectTemplateType, moduleName);
                } else if (GroupInspectionMgr.getInstance().isQYFZR(batchTab)) {
                    // The area lead may open it only once the batch status is YWC or YGB;
                    // otherwise a notice dialog with a no-op button is shown.
                    if (StringUtils.equalsStr(batchTab.batchStatus, GIBatchStatusEnum.YWC.getCode()) || StringUtils.equalsStr(batchTab.batchStatus, GIBatchStatusEnum.YGB.getCode())) {
                        GroupInspectionJumpUtils.jumpToGICheckItemListActivity(GroupInspectionActivity.this, itemData.groupInspectBatchId, itemData.groupInspectTemplateId, itemData.inspectTemplateType, moduleName);
                    } else {
                        showDialog("提示", "评分中，请等待评分完成", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                    }
                } else {
                    //其它 三方巡检负责人, 项目经理- 可以进入查看详情的
                    GroupInspectionJumpUtils.jumpToGICheckItemListActivity(GroupInspectionActivity.this, itemData.groupInspectBatchId, itemData.groupInspectTemplateId, itemData.inspectTemplateType, moduleName);
                }
            }

            @Override
            public void onLoadMore() {
            }
        });

        //新增权限判断
        tvAddBatch.setVisibility(UserPermisionMgr.getInstance().getItemPermision(20090201L) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_inspection;
    }

    @Override
    protected void execute() {
        // Resets the filter to ALL and loads the templates once.
        status = ALL;
        getPresenter().requestTemplateData(this, status);
    }

    /**
     * resume时 根据 是否需要同步更新 来显示View
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Every resume re-checks the sync status, with the current filter.
        getPresenter().requestCheckUpdata(this, status, true);
    }

    @OnClick({R.id.ivChange, R.id.tvAddBatch, R.id.tvFlag, R.id.tvEnd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // No break here: ivChange falls through and opens the batch list, the same as
            // tvAddBatch.
            case R.id.ivChange:
                //查看批次列表
            case R.id.tvAddBatch:
                //新建批次
                GroupInspectionJumpUtils.jumpToGIBatchListActivity(GroupInspectionActivity.this);
                break;
            case R.id.tvEnd:
                // Asks for the batch's pending tip; the answer opens the completion dialog in
                // getTemplateTipResult. tvEnd is visible only after resultCode 2 has set batchTab.
                getPresenter().getTemplateTip(batchTab.groupInspectBatchId);
                break;
            case R.id.tvFlag:
                //更新 或者 上传
                syncData();
                break;
        }
    }

    @Override
    public void loadTemplateResult(GIListEntity entity) {
        // resultCode 2 means a batch with full data, 3 a batch whose data is incomplete, and any
        // other value no batch.
        if (entity.resultCode == 2) {
            //有批次,有批次数据
            rlContent.setVisibility(View.VISIBLE);
            rlNoBatch.setVisibility(View.GONE);
            setMenuVisible(true);
            batchTab = entity.batchTab;
            tvCheckedNum.setText(batchTab.checkNum + "/" + batchTab.checkAll);
            if (batchTab.checkAll != 0) {
                // Divides as doubles and truncates, e.g. checkNum 3 and checkAll 8 give 37.5,
                // shown as 37; a zero checkAll skips the division and shows 0.
                Double percent = Double.valueOf(batchTab.checkNum) / Double.valueOf(batchTab.checkAll) * 100;
                progressBarJindu.setProgress(percent.intValue());
            } else {
                progressBarJindu.setProgress(0);
            }
            tvBatchName.setText(batchTab.batchName);

            // Stays "-" when no project entry matches the user's project; if several match, the
            // last match wins.
            String checkUserName = "-";
            for (int i = 0; i < batchTab.getBusProjectList().size(); i++) {
                //根据项目id找到 三方巡检负责人
                if (StringUtils.equalsStr(UserMgr.getInstance().getProjectIdStr(), batchTab.getBusProjectList().get(i).busProjectId)) {
                    checkUserName = CheckUserBean.getName(batchTab.getBusProjectList().get(i).projectInspectUserList);
                }
            }

            adapter.setCheckUserName(checkUserName);
            adapter.setShowScore(batchTab.isShowScore());
            tvEnd.setVisibility(View.GONE);
            //批次承包人 + 批次进行中
            if (StringUtils.equalsStr(batchTab.busContractorUserId, UserMgr.getInstance().getUserIdStr()) && StringUtils.equalsStr(batchTab.batchStatus, GIBatchStatusEnum.JXZ.getCode())) {
                tvEnd.setVisibility(View.VISIBLE);
            }
            //===以下设置Tab=
            List<PlanTabViewBean> list = new ArrayList<>();

            PlanTabViewBean tabViewBean =  new PlanTabViewBean();
            tabViewBean.count = entity.allCount;
            tabViewBean.nodeLevelId = ALL;
            tabViewBean.nodeLevelName = "全部";

            PlanTabViewBean PlanTabViewBean222 =  new PlanTabViewBean();
            // "Unfinished" adds two counts from the entity: pfzCount plus wksCount.
            PlanTabViewBean222.count = entity.pfzCount + entity.wksCount;
            PlanTabViewBean222.nodeLevelId = WWC;
            PlanTabViewBean222.nodeLevelName = "未完成";

            PlanTabViewBean PlanTabViewBean333 =  new PlanTabViewBean();
            PlanTabViewBean333.count = entity.ywcCount;
            PlanTabViewBean333.nodeLevelId = YWC;
            PlanTabViewBean333.nodeLevelName = "已完成";

            list.add(tabViewBean);
            list.add(PlanTabViewBean222);
            list.add(PlanTabViewBean333);
            // The tabs are always rebuilt in the order all, unfinished, finished, with counts from
            // this result.
            ptvTab.setList(list);

            rlvContent.setList(entity.templateList);
        } else if (entity.resultCode == 3) {
            //有批次,但是批次数据不完善
            rlContent.setVisibility(View.GONE);
            rlNoBatch.setVisibility(View.VISIBLE);
            setMenuVisible(false);
            tvTip.setText("您有批次数据尚未完善，请去完善批次信息");
            tvAddBatch.setText("完善批次");
        } else {
            //没有批次
            rlContent.setVisibility(View.GONE);
            rlNoBatch.setVisibility(View.VISIBLE);
            setMenuVisible(false);
            tvTip.setText("暂无批次，请先新建批次");
            tvAddBatch.setText("新建批次");
        }
    }

    @Override
    public void isNeedUpdata(boolean isSuccess, OutLineIsUpdataBean isNeedUploadOrUpdata) {
        this.isNeedUploadOrUpdata = isNeedUploadOrUpdata;
        // Status 0 hides the banner and reloads. This branch and the upload and download branches
        // each post a Dismiss event.
        if (isNeedUploadOrUpdata.GIIsUpData == 0) {
            getPresenter().requestTemplateData(this, status);
            tvFlag.setVisibility(View.GONE);
            EventBus.getDefault().post(new EventMessage<Boolean>(EventBusTag.GroupInspection.Dismiss, true));
        } else {
            // When the check succeeded and the stored data load time is 0, one sync starts at once
            // and the banner is left alone.
            if (isSuccess && GroupInspectionMgr.getInstance().getDataLoadTime(DaiBanType.GROUP_INSPECTION) == 0) {
                //自动同步一次
                syncData();
            } else if (this.isNeedUploadOrUpdata.GIIsUpData == 3) {
                //需要上传
                tvFlag.setVisibility(View.VISIBLE);
                tvFlag.setText("您有新的本地数据更新，点击上传");
                tvFlag.setBackgroundResource(R.color.color_3ECC91);
                getPresenter().requestTemplateData(this, status);
                EventBus.getDefault().post(new EventMessage<Boolean>(EventBusTag.GroupInspection.Dismiss, true));
            } else if (this.isNeedUploadOrUpdata.GIIsUpData == 2) {
                //需要下载
                tvFlag.setVisibility(View.VISIBLE);
                tvFlag.setText("有新的数据需要更新，点击更新");
                tvFlag.setBackgroundResource(R.color.color_F37777);
                getPresenter().requestTemplateData(this, status);
                EventBus.getDefault().post(new EventMessage<Boolean>(EventBusTag.GroupInspection.Dismiss, true));
            }

        }
    }

    /**
     * 同步数据
     */
    private void syncData() {
        // The progress dialog is closed in downSuccess, whatever the outcome.
        showProgressDialog();
        getPresenter().sysData(isNeedUploadOrUpdata.GIIsUpData);
    }

    @Override
    public void completeBatchResult(Boolean result) {
        if (result) {
            ToastUtils.showShort("操作成功");
            getPresenter().requestCheckUpdata(this, status, true);
        } else {
            ToastUtils.showShort("操作失败");
        }
    }

    @Override
    public void getTemplateTipResult(String tip) {
        // The tip text itself is not displayed; only whether it is empty picks the dialog variant.
        showDialog(tip);
    }

    /**
     * 显示dialog
     */
    private void showDialog(final String tip) {
        final GIBatchDetailDialog dialog = new GIBatchDetailDialog(this);
        View view = dialog.createView(this, R.layout.dialog_gi_public);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvContent = view.findViewById(R.id.tvContent);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        LinearLayout layout = view.findViewById(R.id.llOperate);

        // An empty tip means the batch can be closed, so the dialog asks to confirm that scoring
        // is finished.
        if (StringUtils.isEmpty(tip)) {
            tvTitle.setText("提示");
            tvContent.setText("您确定评分完成吗？");
        } else {
            tvTitle.setText("提示");
            tvContent.setText("您有未完成的检查表，请全部完成后提交");
            // A non-empty tip hides the llOperate row and only tells the user to finish the open
            // checklists.
            layout.setVisibility(View.GONE);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming sends completeBatch for the current batch; completeBatchResult then
                // re-runs the sync check on success.
                getPresenter().completeBatch(batchTab.groupInspectBatchId);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 同步 批量数据 回调
     */
    @Override
    public void downSuccess(boolean isSucceed, int code, String msg) {
        // Always closes the dialog opened by syncData before handling the outcome.
        dismissProgressDialog();
        if (isSucceed) {
            tvFlag.setVisibility(View.GONE);
            // When this activity is registered, as isUseEventBus asks, both events also reach
            // onReceiveEvent here, and each one reloads the list.
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.GroupInspection.REFRESH));
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.GroupInspection.DOWNLOAD_SUCCESS));
        } else if (code == 3004 || code == 3006) {
            // For code 3004 or 3006 it pops every activity, marks the user logged out and opens
            // LoginActivity.
            ActivityStackManager.getActivityStackManager().popAllActivity();
            UserMgr.getInstance().setIsLogin(false);
            startActivity(new Intent(GroupInspectionActivity.this, LoginActivity.class));
            ToastUtils.showShort("登陆失效，请重新登陆~");
        } else {
            // On any other failure it reloads the list so it still shows current data, and toasts
            // the server message.
            getPresenter().requestTemplateData(GroupInspectionActivity.this, status);
            ToastUtils.showShort(msg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // Runs on the main thread. A batch change, a refresh or a finished download reloads with
        // the current filter; REFRESH_BATCH starts a sync.
        if (message.code == EventBusTag.CHANGE_BATECH) {
            getPresenter().requestTemplateData(GroupInspectionActivity.this, status);
        } else if (message.code == EventBusTag.GroupInspection.REFRESH_BATCH) {
            syncData();
        } else if (message.code == EventBusTag.GroupInspection.REFRESH) {
            getPresenter().requestTemplateData(GroupInspectionActivity.this, status);
        } else if (message.code == EventBusTag.GroupInspection.DOWNLOAD_SUCCESS) {
            getPresenter().requestTemplateData(GroupInspectionActivity.this, status);
        }
    }

    @Override
    public boolean isUseEventBus() {
        // Returning true asks the base activity to register this screen for the EventBus
        // subscriptions above.
        return true;
    }
}
