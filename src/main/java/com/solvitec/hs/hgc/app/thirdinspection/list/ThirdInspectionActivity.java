/*
 * Drives the third-party inspection screen for the current batch: it shows either the batch's
 * template list with progress and status tabs, or a prompt to create or complete a batch. The
 * presenter answers requests through the view callbacks, which switch panels and fill the header,
 * tabs and list. Each reload passes the selected tab id held in status, which stays 0 until a tab
 * is tapped. An upload/update check runs on every resume and refresh, and its last answer, kept in
 * isNeedUploadOrUpdata, decides which sync syncData starts. EventBus messages, including ones this
 * screen posts itself, trigger reloads or a sync.
 */
package com.solvitec.hs.hgc.app.thirdinspection.list;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.solvitec.hs.hgc.app.main.home.bean.OutLineIsUpdataBean;
import com.solvitec.hs.hgc.app.main.login.LoginActivity;
import com.solvitec.hs.hgc.app.progressplan.common.progressview.CustomHorizontalProgresWithNum;
import com.solvitec.hs.hgc.app.progressplan.common.tabview.PlanTabView;
import com.solvitec.hs.hgc.app.progressplan.common.tabview.PlanTabViewBean;
import com.solvitec.hs.hgc.app.thirdinspection.ThirdInspectionJumpUtils;
import com.solvitec.hs.hgc.app.thirdinspection.batchdetail.TIBatchDetailDialog;
import com.solvitec.hs.hgc.app.thirdinspection.common.ThirdInspectionMgr;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIBatchStatusEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TITemplateTab;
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

public class ThirdInspectionActivity extends BaseActivity<ThirdInspectionPresenter> implements IThirdInspectionView {

    /**
     * Tab ids stored in PlanTabViewBean.nodeLevelId and copied into status when a tab is tapped:
     * ALL is all templates, WWC unfinished, YWC finished.
     */
    protected static int ALL = 1;//全部
    protected static int WWC = 2;
    protected static int YWC = 3;//已完成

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
     * Selected tab id sent with every template request; nothing sets it before the first tab tap,
     * so the first load sends 0.
     */
    private int status;
    private String moduleName;
    /**
     * Last answer from the update check; syncData reads its TIIsUpData, so isNeedUpdata must have
     * run before a sync starts.
     */
    private OutLineIsUpdataBean isNeedUploadOrUpdata;
    private TIListAdapter adapter;
    /**
     * Current batch, set only when a load returns resultCode 2; item taps, the finish button and
     * the score dialog all read it.
     */
    private TIBatchTab batchTab;

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_third_inspection;
    }

    @Override
    protected ThirdInspectionPresenter createPresenter() {

        return new ThirdInspectionPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // Optional title text; initView falls back to the default title when it is missing or
        // empty.
        moduleName = intent.getStringExtra("module_name");
        return true;
    }

    @Override
    protected void initView() {
        if (StringUtils.isNotEmpty(moduleName)) {
            setTitleString(moduleName);
        } else {
            setTitleString("三方巡检");
        }

        tvProject.setText(UserMgr.getInstance().getProjectName());

        // Starts on the no-batch panel until the first load reports an available batch.
        rlContent.setVisibility(View.GONE);
        rlNoBatch.setVisibility(View.VISIBLE);

        ptvTab.setOnItemClick(new BaseRVAdapter.OnItemClickListner2<PlanTabViewBean>() {
            @Override
            public void onItemClickListner(View view, int position, PlanTabViewBean item) {
                // Remember the chosen tab so later refreshes and reloads keep the same filter.
                status = item.nodeLevelId;

                getPresenter().requestTemplateData(ThirdInspectionActivity.this, status);
            }
        });

        adapter = new TIListAdapter(this, null);
        rlvContent.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<TITemplateTab>() {
            @Override
            public void onLoadMore() {

            }

            @Override
            public void onRefresh() {
                // Pull-to-refresh reruns the full update check, which then reloads templates or
                // starts a sync.
                getPresenter().requestCheckUpdata(ThirdInspectionActivity.this, status, true);
            }

            @Override
            public void onItemClick(int position, TITemplateTab tab) {

                // For users that isQYFZR accepts, the check-item list opens only once the batch
                // status is YWC or YGB; before that a notice says scoring is still in progress.
                // Every other user opens it at once.
                if (ThirdInspectionMgr.getInstance().isQYFZR(batchTab)) {
                    if (StringUtils.equalsStr(batchTab.batchStatus, TIBatchStatusEnum.YWC.getCode())
                            || StringUtils.equalsStr(batchTab.batchStatus, TIBatchStatusEnum.YGB.getCode())) {
                        ThirdInspectionJumpUtils.jumpToTICheckItemListActivity(ThirdInspectionActivity.this, tab.thirdInspectBatchId,
                                tab.thirdInspectTemplateId, tab.inspectTemplateType, moduleName);

                    } else {
                        showDialog("提示", "评分中，请等待评分完成", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {

                            }
                        });
                    }
                } else {
                    ThirdInspectionJumpUtils.jumpToTICheckItemListActivity(ThirdInspectionActivity.this, tab.thirdInspectBatchId,
                            tab.thirdInspectTemplateId, tab.inspectTemplateType, moduleName);
                }

            }
        });

        // The add/complete batch button shows only when the user holds this item permission.
        if (UserPermisionMgr.getInstance().getItemPermision(20090101L)) {
            tvAddBatch.setVisibility(View.VISIBLE);
        } else {
            tvAddBatch.setVisibility(View.GONE);
        }
    }

    @Override
    protected void execute() {
        getPresenter().requestTemplateData(this, status);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The update check runs on every resume, so data changed on other screens is picked up
        // when the user returns.
        getPresenter().requestCheckUpdata(this, status, true);
    }


    @OnClick({R.id.tvFlag, R.id.tvAddBatch, R.id.ivChange, R.id.tvEnd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvFlag:
                syncData();
                break;
            case R.id.ivChange://切换批次
            case R.id.tvAddBatch://新建批次 or 完善批次
                ThirdInspectionJumpUtils.jumpToTIBatchListActivity(this);
                break;
            case R.id.tvEnd://完成
                // Asks the presenter for a tip on unfinished templates; the answer arrives in
                // getTemplateTipResult and opens the finish dialog.
                getPresenter().getTemplateTip(batchTab.thirdInspectBatchId);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadTemplateResult(TIListEntity listEntity) {

        // resultCode 2 means a usable batch exists, 3 means a batch still lacks details, and any
        // other value means there is no batch.
        if (listEntity.resultCode == 2) {//有可用批次

            rlContent.setVisibility(View.VISIBLE);
            rlNoBatch.setVisibility(View.GONE);
            setMenuVisible(true);

            this.batchTab = listEntity.batchTab;
            tvCheckedNum.setText(batchTab.checkNum + "/" + batchTab.checkAll);

            if (batchTab.checkAll != 0) {
                // Progress is a whole percentage, cut off rather than rounded: 3 of 8 checked
                // gives 37.5, shown as 37. A checkAll of 0 shows 0 and avoids dividing by zero.
                Double Progess = (Double.valueOf(batchTab.checkNum) / Double.valueOf(batchTab.checkAll)) * 100;
                progressBarJindu.setProgress(Progess.intValue());
            } else {
                progressBarJindu.setProgress(0);
            }
            tvBatchName.setText(batchTab.batchName);

            // Inspector names come from the project entry matching the current project; when
            // several match, the last wins, and "-" stays when none does.
            String isCheckUser =  "-";
            for (int i = 0; i < batchTab.getBusProjectList().size(); i++) {
                if(StringUtils.equalsStr(UserMgr.getInstance().getProjectIdStr(),batchTab.getBusProjectList().get(i).busProjectId)){
                    isCheckUser =  CheckUserBean.getName(batchTab.getBusProjectList().get(i).projectInspectUserList);
                }
            }

            adapter.setCheckUserName(isCheckUser);
            adapter.setShowScore(batchTab.isShowScore());

            // The finish button shows only to the batch's contractor user while the batch status
            // is JXZ.
            tvEnd.setVisibility(View.GONE);
            if (StringUtils.equalsStr(batchTab.busContractorUserId, UserMgr.getInstance().getUserIdStr())
                    && StringUtils.equalsStr(batchTab.batchStatus, TIBatchStatusEnum.JXZ.getCode())) {
                tvEnd.setVisibility(View.VISIBLE);
            }
            List<PlanTabViewBean> list = new ArrayList<>();
            PlanTabViewBean item_all = new PlanTabViewBean();
            item_all.count = listEntity.allCount;
            item_all.nodeLevelId = ALL;
            item_all.nodeLevelName = "全部";

            PlanTabViewBean item_wwc = new PlanTabViewBean();
            // The unfinished tab counts two groups together, pfzCount plus wksCount; for example 4
            // and 6 show 10.
            item_wwc.count = listEntity.pfzCount + listEntity.wksCount;
            item_wwc.nodeLevelId = WWC;
            item_wwc.nodeLevelName = "未完成";

            PlanTabViewBean item_ywc = new PlanTabViewBean();
            item_ywc.count = listEntity.ywcCount;
            item_ywc.nodeLevelId = YWC;
            item_ywc.nodeLevelName = "已完成";

            list.add(item_all);
            list.add(item_wwc);
            list.add(item_ywc);

            ptvTab.setList(list);
            rlvContent.setList(listEntity.templateList);

        } else if (listEntity.resultCode == 3) {//批次信息尚未完善

            rlContent.setVisibility(View.GONE);
            rlNoBatch.setVisibility(View.VISIBLE);
            setMenuVisible(false);
            tvTip.setText("您有批次数据尚未完善，请去完善批次信息");
            tvAddBatch.setText("完善批次");

        } else {//暂无批次

            rlContent.setVisibility(View.GONE);
            rlNoBatch.setVisibility(View.VISIBLE);
            setMenuVisible(false);
            tvTip.setText("暂无批次，请先新建批次");
            tvAddBatch.setText("新建批次");
        }
    }

    /**
     * 是否需要上传更新
     */
    @Override
    public void isNeedUpdata(boolean showTip, OutLineIsUpdataBean outLineIsUpdataBean) {
        this.isNeedUploadOrUpdata = outLineIsUpdataBean;

        // TIIsUpData 0 means nothing to sync, so templates reload, the banner hides and a Dismiss
        // event goes out.
        if (outLineIsUpdataBean.TIIsUpData == 0) {
            getPresenter().requestTemplateData(this, status);

            tvFlag.setVisibility(View.GONE);
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.ThirdInspection.Dismiss, true));
        } else {

            // When a tip is wanted and getDataLoadTime returns 0, a sync starts at once and no
            // banner is shown.
            if (showTip && ThirdInspectionMgr.getInstance().getDataLoadTime(DaiBanType.THIRD_INSPECTION) == 0) {
                syncData();
            } else {
                // Value 3 shows a green banner offering to upload local changes, and value 2 a red
                // banner offering to download updates. Both reload templates, and tapping the
                // banner calls syncData. Other values only store the answer.
                if (isNeedUploadOrUpdata.TIIsUpData == 3) {
                    tvFlag.setVisibility(View.VISIBLE);
                    tvFlag.setText("您有新的本地数据更新，点击上传");
                    tvFlag.setBackgroundResource(R.color.color_3ECC91);
                    getPresenter().requestTemplateData(this, status);
                    EventBus.getDefault().post(new EventMessage<>(EventBusTag.ThirdInspection.Dismiss, true));
                } else {
                    if (isNeedUploadOrUpdata.TIIsUpData == 2) {
                        tvFlag.setVisibility(View.VISIBLE);
                        tvFlag.setText("有新的数据需要更新，点击更新");
                        tvFlag.setBackgroundResource(R.color.color_F37777);
                        getPresenter().requestTemplateData(this, status);
                        EventBus.getDefault().post(new EventMessage<>(EventBusTag.ThirdInspection.Dismiss, true));
                    }
                }
            }
        }

    }

    private void syncData() {
        // The progress dialog opened here is closed in downSuccess.
        showProgressDialog();
        getPresenter().sysData(isNeedUploadOrUpdata.TIIsUpData);
    }

    @Override
    public void completeBatchResult(Boolean isSuccess) {
        // A successful finish reruns the update check so the header, tabs and banner reflect the
        // new batch state.
        if (isSuccess) {
            ToastUtils.showShort("操作成功");
            getPresenter().requestCheckUpdata(ThirdInspectionActivity.this, status, true);
        } else {
            ToastUtils.showShort("操作失败");
        }
    }

    @Override
    public void getTemplateTipResult(String tip) {
        showDialog(tip);
    }

    private void showDialog(String tip) {
        TIBatchDetailDialog dialog = new TIBatchDetailDialog(this);
        View view = dialog.createView(ThirdInspectionActivity.this, R.layout.dialog_ti_public);

        final TextView tvDialogTitle = (TextView) view.findViewById(R.id.tvTitle);
        final TextView tvDialogContent = (TextView) view.findViewById(R.id.tvContent);
        final EditText etScore = (EditText) view.findViewById(R.id.etScore);
        final TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        final TextView tvConfirm = (TextView) view.findViewById(R.id.tvConfirm);
        LinearLayout llOperate = (LinearLayout) view.findViewById(R.id.llOperate);

        //完成评分
        etScore.setVisibility(View.VISIBLE);
        // An empty tip means every template is done, so the dialog asks to confirm with an offline
        // score; any tip hides llOperate and only tells the user to finish the remaining check
        // tables.
        if (StringUtils.isEmpty(tip)) {
            tvDialogTitle.setText("提示");
            tvDialogContent.setText("您确定评分完成吗？");
        } else {
            tvDialogTitle.setText("提示");
            tvDialogContent.setText("您有未完成的检查表，请全部完成后提交");
            llOperate.setVisibility(View.GONE);
        }

        etScore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String data = s.toString();
                int indexFirst = data.indexOf(".");
                // Only a point after at least one digit counts as a decimal; text starting with
                // "." goes to the whole-number branch.
                if (indexFirst > 0) {//存在小数点
                    if (data.length() - indexFirst - 1 > 2) {
                        ToastUtils.showShort("线下计算分数只能输入0~100之间的数值，保留两位小数，请核对输入结算后提交！");
                        // Removes the third decimal digit: "12.345" has the point at 2, so the
                        // character at 5 is deleted, giving "12.34".
                        int end = indexFirst + 3;
                        s.delete(end, end + 1);
                    } else if (data.substring(0, indexFirst).equals("100")
                            && data.substring(indexFirst + 1).replace("0", "").length() > 0) {
                        ToastUtils.showShort("线下计算分数只能输入0~100之间的数值，保留两位小数，请核对输入结算后提交！");
                        s.delete(data.length() - 1, data.length());
                    }
                } else {
                    if (data.equals("100")) {
                        return;
                    }
                    // Without a point, "100" is the only three-digit value allowed; "123" loses
                    // the character at index 2 and becomes "12".
                    if (data.length() > 2) {
                        s.delete(2, 3);
                        ToastUtils.showShort("线下计算分数只能输入0~100之间的数值，保留两位小数，请核对输入结算后提交！");
                    }
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The score goes to the presenter as typed text, and the dialog stays open while
                // the field is empty.
                if (StringUtils.isNotEmpty(etScore.getText().toString())) {
                    getPresenter().completeBatch(batchTab.thirdInspectBatchId, etScore.getText().toString());
                    dialog.dismiss();
                } else {
                    ToastUtils.showShort("请输入线下计算分数");
                }
            }
        });

        dialog.show();
    }

    @Override
    public void downSuccess(boolean isShowTip, int code, String msg) {
        dismissProgressDialog();
        // A sync that asked for a tip hides the banner and posts REFRESH and DOWNLOAD_SUCCESS;
        // this activity's own subscriber answers either one by reloading templates.
        if (isShowTip) {
            tvFlag.setVisibility(View.GONE);
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.ThirdInspection.REFRESH));
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.ThirdInspection.DOWNLOAD_SUCCESS));
        } else {
            // Codes 3004 and 3006 end the session: all activities are popped, the user is marked
            // logged out and the login screen opens. Any other code reloads templates and shows
            // msg.
            if (code == 3004 || code == 3006) {
                ActivityStackManager.getActivityStackManager().popAllActivity();
                UserMgr.getInstance().setIsLogin(false);
                startActivity(new Intent(this, LoginActivity.class));
                ToastUtils.showShort("登陆失效，请重新登陆~");
            } else {
                getPresenter().requestTemplateData(this, status);
                ToastUtils.showShort(msg);
            }
        }
    }

    /**
     * Runs on the main thread because every branch updates views or shows a progress dialog;
     * REFRESH_BATCH starts a sync, and the other three codes handled here reload templates for the
     * current tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {

        if (event.code == EventBusTag.CHANGE_BATECH) {
            getPresenter().requestTemplateData(this, status);
        } else if (event.code == EventBusTag.ThirdInspection.REFRESH_BATCH) {
            syncData();
        } else if (event.code == EventBusTag.ThirdInspection.REFRESH) {
            getPresenter().requestTemplateData(this, status);
        } else if (event.code == EventBusTag.ThirdInspection.DOWNLOAD_SUCCESS) {
            getPresenter().requestTemplateData(this, status);
        }
    }
}
