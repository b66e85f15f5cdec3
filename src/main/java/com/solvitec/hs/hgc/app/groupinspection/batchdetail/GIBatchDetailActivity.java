/*
 * Shows one group-inspection batch, read by id, and lets the batch's charge user or contractor
 * user close, delete or edit it depending on its status. The id arrives in the intent and is
 * checked in getData. execute then asks the presenter to load the batch, and the presenter answers
 * through getBatchInfoResult. That callback stores the batch in batchTab, fills the detail card
 * and three lists, and decides which action buttons show. Close and delete go through a
 * confirmation dialog to the presenter, whose result callbacks post a REFRESH_BATCH event and
 * finish; this screen also finishes on any REFRESH_BATCH event it receives.
 */
package com.solvitec.hs.hgc.app.groupinspection.batchdetail;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.GroupInspectionJumpUtils;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIBatchStatusEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIBatchTypeEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.common.model.bean.CheckUserBean;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardItemBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GIBatchDetailActivity extends BaseActivity<GIBatchDetailPresenter> implements IGIBatchDetailView {
    @BindView(R.id.dcvBatch)
    DetailCardView dcvBatch;
    @BindView(R.id.revTab)
    RecyclerEmptyView revTab;
    @BindView(R.id.revUser)
    RecyclerEmptyView revUser;
    @BindView(R.id.revTime)
    RecyclerEmptyView revTime;

    @BindView(R.id.llOperate)
    LinearLayout llOperate;
    @BindView(R.id.tvClose)
    TextView tvClose;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tvEdit)
    TextView tvEdit;

    /**
     * Id read from the intent extra "batch_id"; it is used only for the initial load, while later
     * actions use the id inside batchTab.
     */
    private String groupInspectBatchId;
    /**
     * Batch on screen, null until getBatchInfoResult receives a non-null batch; the dialog
     * actions, the edit jump and getProjectName all read it without a null check.
     */
    private GIBatchTab batchTab;

    @Override
    protected GIBatchDetailPresenter createPresenter() {
        return new GIBatchDetailPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        groupInspectBatchId = intent.getStringExtra("batch_id");
        // A missing or empty extra returns false, telling the base class there is no batch to
        // show.
        return StringUtils.isNotEmpty(groupInspectBatchId);
    }

    @Override
    protected void initView() {
        setTitleString("批次详情");
    }

    @Override
    protected void execute() {
        // Asynchronous: the loaded batch comes back later through getBatchInfoResult, not as a
        // return value.
        getPresenter().getBatchInfo(this, groupInspectBatchId);
    }

    @Override
    public boolean isUseEventBus() {
        // Returning true marks this screen as an EventBus user, which onReceiveEvent depends on to
        // get REFRESH_BATCH messages.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gi_batch_detail;
    }

    @OnClick({R.id.tvClose, R.id.tvDelete, R.id.tvEdit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvClose:
                showDialog(true);
                break;
            case R.id.tvDelete:
                showDialog(false);
                break;
            case R.id.tvEdit:
                // Passes the current batch with a true flag, so it relies on batchTab already
                // being loaded.
                GroupInspectionJumpUtils.jumpToGIAddBatchActivity(this, batchTab, true);
                break;
        }
    }

    /**
     * isClose picks both the wording and the request: true closes the batch, false deletes it. The
     * confirm handler sends batchTab's own id, so batchTab must have been set by
     * getBatchInfoResult. Dismissing right after the request starts does not cancel it; the
     * outcome arrives later through closeBatchResult or deleteBatchResult.
     */
    private void showDialog(final boolean isClose) {
        final GIBatchDetailDialog dialog = new GIBatchDetailDialog(this);
        View view = dialog.createView(this, R.layout.dialog_gi_public);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvContent = view.findViewById(R.id.tvContent);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        if (isClose) {
            tvTitle.setText("您确定要关闭该批次吗?");
            tvContent.setText("批次关闭后，本次巡检将自动存档");
        } else {
            tvTitle.setText("您确定要删除该批次吗?");
            tvContent.setText("批次删除后，该批次以及该批次下登记的问题将全部删除");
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
                if (isClose) {
                    getPresenter().closeBatch(GIBatchDetailActivity.this, batchTab.groupInspectBatchId);
                } else {
                    getPresenter().deleteBatch(GIBatchDetailActivity.this, batchTab.groupInspectBatchId);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Joins the project names with newlines and no trailing newline. For example, names A, B and C
     * give "A\nB\nC", and an empty or null list gives an empty string. batchTab must be set first.
     */
    public String getProjectName() {
        StringBuilder builder = new StringBuilder();
        if (ListUtils.isNotEmpty(batchTab.getBusProjectList())) {
            for (int i = 0; i < batchTab.getBusProjectList().size(); i++) {
                if (i == batchTab.getBusProjectList().size() - 1) {
                    builder.append(batchTab.getBusProjectList().get(i).busProjectName);
                } else {
                    builder.append(batchTab.getBusProjectList().get(i).busProjectName).append("\n");
                }
            }
        }
        return builder.toString();
    }

    @Override
    public void getBatchInfoResult(GIBatchTab batch) {
        if (batch != null) {
            this.batchTab = batch;
            DetailCardBean bean = new DetailCardBean();
            bean.dataList.add(new DetailCardItemBean("批次名称", batchTab.batchName));
            bean.dataList.add(new DetailCardItemBean("巡检类别", GIBatchTypeEnum.getName(batchTab.inspectType)));
            bean.dataList.add(new DetailCardItemBean("批次创建人", StringUtils.nullToBar(batchTab.batchChargeUserName) + "(" + StringUtils.nullToBar(batchTab.batchChargeUserDesc) + ")"));
            bean.dataList.add(new DetailCardItemBean("项目负责人", CheckUserBean.getName(batchTab.getAreaChargeUser())));
            bean.dataList.add(new DetailCardItemBean("地区终验人", CheckUserBean.getName(batchTab.getFinalReviewUser())));
            bean.dataList.add(new DetailCardItemBean("集团要求整改时限", batchTab.companyRectifyDayLimit + "天"));
            bean.dataList.add(new DetailCardItemBean("巡检项目", getProjectName()));
            bean.dataList.add(new DetailCardItemBean("巡检单位", batchTab.inspectContractorName));
            bean.dataList.add(new DetailCardItemBean("巡检单位负责人", StringUtils.nullToBar(batchTab.busContractorUserName) + "(" + StringUtils.nullToBar(batchTab.busContractorUserDesc) + ")"));
            bean.dataList.add(new DetailCardItemBean("抄送人", CheckUserBean.getName(batchTab.getBatchCopyUser())));
            dcvBatch.setData(bean);

            // Two GIBatchDetailAdapter instances share one project list: the first (isUser true)
            // shows each project's inspectors, the second shows its inspection time.
            revTab.setAdapter(new GIBatchDetailTableAdapter(this, batchTab.getTemplateList()));
            revUser.setAdapter(new GIBatchDetailAdapter(this, batchTab.getBusProjectList(), true));
            revTime.setAdapter(new GIBatchDetailAdapter(this, batchTab.getBusProjectList(), false));

            // The charge user id is compared with the logged-in user before the contractor user
            // id, so a user who is both gets the charge-user buttons. The charge user may delete
            // and edit while the status is DPZ, WKS or JXZ, and may close at YWC. The contractor
            // user may only edit in those first three statuses. Any other status or user hides the
            // whole operation bar. The branches only switch buttons on, so any button not named
            // keeps the visibility it already had.
            if (StringUtils.equalsStr(batchTab.batchChargeUserId, UserMgr.getInstance().getUserIdStr())) {
                llOperate.setVisibility(View.VISIBLE);
                if (StringUtils.equalsStr(batchTab.batchStatus, GIBatchStatusEnum.DPZ.getCode())) {
                    tvDelete.setVisibility(View.VISIBLE);
                    tvEdit.setVisibility(View.VISIBLE);
                } else if (StringUtils.equalsStr(batchTab.batchStatus, GIBatchStatusEnum.WKS.getCode())) {
                    tvDelete.setVisibility(View.VISIBLE);
                    tvEdit.setVisibility(View.VISIBLE);
                } else if (StringUtils.equalsStr(batchTab.batchStatus, GIBatchStatusEnum.JXZ.getCode())) {
                    tvDelete.setVisibility(View.VISIBLE);
                    tvEdit.setVisibility(View.VISIBLE);
                } else if (StringUtils.equalsStr(batchTab.batchStatus, GIBatchStatusEnum.YWC.getCode())) {
                    tvClose.setVisibility(View.VISIBLE);
                } else {
                    llOperate.setVisibility(View.GONE);
                }
            } else if (StringUtils.equalsStr(batchTab.busContractorUserId, UserMgr.getInstance().getUserIdStr())) {
                llOperate.setVisibility(View.VISIBLE);
                if (StringUtils.equalsStr(batchTab.batchStatus, GIBatchStatusEnum.DPZ.getCode())) {
                    tvEdit.setVisibility(View.VISIBLE);
                } else if (StringUtils.equalsStr(batchTab.batchStatus, GIBatchStatusEnum.WKS.getCode())) {
                    tvEdit.setVisibility(View.VISIBLE);
                } else if (StringUtils.equalsStr(batchTab.batchStatus, GIBatchStatusEnum.JXZ.getCode())) {
                    tvEdit.setVisibility(View.VISIBLE);
                } else {
                    llOperate.setVisibility(View.GONE);
                }
            } else {
                llOperate.setVisibility(View.GONE);
            }
        } else {
            // A null batch shows the empty state with a retry hint instead of the card.
            showEmpty("请刷新重试~");
        }
    }

    @Override
    public void deleteBatchResult() {
        ToastUtils.showShort("删除成功");
        // Other REFRESH_BATCH subscribers are notified that the batch changed; this screen
        // receives the same event too, besides calling finish directly.
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.GroupInspection.REFRESH_BATCH, true));
        finish();
    }

    @Override
    public void closeBatchResult() {
        ToastUtils.showShort("关闭成功");
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.GroupInspection.REFRESH_BATCH, true));
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msg) {
        switch (msg.code) {
            case EventBusTag.GroupInspection.REFRESH_BATCH:
                finish();
                break;
        }
    }
}
