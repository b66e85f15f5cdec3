/*
 * Shows one third-party inspection batch passed in through the intent and lets the batch creator
 * or the inspection unit head act on it. getData reads the batch, and initView fills the detail
 * card and three lists from it. initView also picks which operation buttons appear from the
 * current user and the batch status. Delete and close go through a confirmation dialog to the
 * presenter, which calls back deleteBatchResult or closeBatchResult. Each of those broadcasts a
 * REFRESH_BATCH event and finishes, and any REFRESH_BATCH event this page receives also closes it.
 */
package com.solvitec.hs.hgc.app.thirdinspection.batchdetail;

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
import com.solvitec.hs.hgc.app.thirdinspection.ThirdInspectionJumpUtils;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIBatchStatusEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIBatchTypeEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIEvaluateTypeEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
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

/**
 * 第三方巡检批次详情
 */
public class TIBatchDetailActivity extends BaseActivity<TIBatchDetailPresenter> implements ITIBatchDetailView {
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
     * Batch read from the "batch_info" extra; initView, the dialog and getProjectName all
     * dereference it without a null check, so they rely on getData having found it.
     */
    private TIBatchTab batchTab;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_batch_detail;
    }

    @Override
    protected TIBatchDetailPresenter createPresenter() {
        return new TIBatchDetailPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // The cast only succeeds if the sender put a TIBatchTab under this key; an absent extra
        // yields null and makes getData return false.
        batchTab = (TIBatchTab) intent.getSerializableExtra("batch_info");
        return batchTab != null;
    }

    @Override
    protected void initView() {
        setTitleString("批次详情");
        DetailCardBean cardBean = new DetailCardBean();
        cardBean.dataList.add(new DetailCardItemBean("批次名称", batchTab.batchName));
        cardBean.dataList.add(new DetailCardItemBean("评估类别", TIEvaluateTypeEnum.getName(batchTab.evaluateType)));
        cardBean.dataList.add(new DetailCardItemBean("巡检类别", TIBatchTypeEnum.getName(batchTab.inspectType)));
        // Each part passes through nullToBar separately, so a missing description still yields the
        // "name(desc)" shape with a placeholder inside the brackets.
        cardBean.dataList.add(new DetailCardItemBean("批次创建人", StringUtils.nullToBar(batchTab.batchChargeUserName) + "(" + StringUtils.nullToBar(batchTab.batchChargeUserDesc) + ")"));
        cardBean.dataList.add(new DetailCardItemBean("项目负责人", CheckUserBean.getName(batchTab.getAreaChargeUser())));
        cardBean.dataList.add(new DetailCardItemBean("地区终验人", CheckUserBean.getName(batchTab.getFinalReviewUser())));
        cardBean.dataList.add(new DetailCardItemBean("集团要求整改时限(天)", batchTab.companyRectifyDayLimit));
        // Multi-line value: one project name per line, built by getProjectName.
        cardBean.dataList.add(new DetailCardItemBean("巡检项目", getProjectName()));
        cardBean.dataList.add(new DetailCardItemBean("巡检单位", batchTab.inspectContractorName));
        cardBean.dataList.add(new DetailCardItemBean("巡检单位负责人", StringUtils.nullToBar(batchTab.busContractorUserName) + "(" + StringUtils.nullToBar(batchTab.busContractorUserDesc) + ")"));
        cardBean.dataList.add(new DetailCardItemBean("抄送人", CheckUserBean.getName(batchTab.getBatchCopyUser())));
        dcvBatch.setData(cardBean);

        // The same project list feeds both lower lists; the boolean makes revUser show each
        // project's inspectors and revTime its inspection time.
        revTab.setAdapter(new TIBatchDetailTableAdapter(this, batchTab.getTemplateList()));
        revUser.setAdapter(new TIBatchDetailAdapter(this, batchTab.getBusProjectList(), true));
        revTime.setAdapter(new TIBatchDetailAdapter(this, batchTab.getBusProjectList(), false));

        // 批次创建人：可编辑、删除及关闭批次
        if (StringUtils.equalsStr(batchTab.batchChargeUserId, UserMgr.getInstance().getUserIdStr())) {
            llOperate.setVisibility(View.VISIBLE);
            if (StringUtils.equalsStr(batchTab.batchStatus, TIBatchStatusEnum.DPZ.getCode())) {
                tvDelete.setVisibility(View.VISIBLE);
                tvEdit.setVisibility(View.VISIBLE);
            } else if (StringUtils.equalsStr(batchTab.batchStatus, TIBatchStatusEnum.WKS.getCode())) {
                tvDelete.setVisibility(View.VISIBLE);
                tvEdit.setVisibility(View.VISIBLE);
            } else if (StringUtils.equalsStr(batchTab.batchStatus, TIBatchStatusEnum.JXZ.getCode())) {
                tvDelete.setVisibility(View.VISIBLE);
                tvEdit.setVisibility(View.VISIBLE);
            } else if (StringUtils.equalsStr(batchTab.batchStatus, TIBatchStatusEnum.YWC.getCode())) {
                tvClose.setVisibility(View.VISIBLE);
            } else {
                llOperate.setVisibility(View.GONE);
            }
        }
        // 巡检单位负责人：可编辑
        else if (StringUtils.equalsStr(batchTab.busContractorUserId, UserMgr.getInstance().getUserIdStr())) {
            llOperate.setVisibility(View.VISIBLE);
            if (StringUtils.equalsStr(batchTab.batchStatus, TIBatchStatusEnum.DPZ.getCode())) {
                tvEdit.setVisibility(View.VISIBLE);
            } else if (StringUtils.equalsStr(batchTab.batchStatus, TIBatchStatusEnum.WKS.getCode())) {
                tvEdit.setVisibility(View.VISIBLE);
            } else if (StringUtils.equalsStr(batchTab.batchStatus, TIBatchStatusEnum.JXZ.getCode())) {
                tvEdit.setVisibility(View.VISIBLE);
            } else {
                llOperate.setVisibility(View.GONE);
            }
        } else {
            llOperate.setVisibility(View.GONE);
        }
    }

    @Override
    protected void execute() {

    }

    /**
     * Delete and close share one dialog, told apart by the flag; edit opens the add-batch screen
     * with the current batch and true.
     */
    @OnClick({R.id.tvDelete, R.id.tvEdit, R.id.tvClose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDelete:
                showDialog(false);
                break;
            case R.id.tvEdit:
                ThirdInspectionJumpUtils.jumpToTIAddBatchActivity(this, batchTab, true);
                break;
            case R.id.tvClose:
                showDialog(true);
                break;
        }
    }

    /**
     * 显示弹出框
     *
     * @param isClose true：关闭批次   false：删除批次
     */
    private void showDialog(final boolean isClose) {
        // The dialog content comes from the shared dialog_ti_public layout, so the four TextViews
        // below must exist in it with these ids or findViewById returns null.
        final TIBatchDetailDialog dialog = new TIBatchDetailDialog(TIBatchDetailActivity.this);
        View view = dialog.createView(TIBatchDetailActivity.this, R.layout.dialog_ti_public);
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
                // The confirm button only starts the request; the outcome comes back later through
                // deleteBatchResult or closeBatchResult, or through the presenter's error path.
                if (isClose) {
                    getPresenter().closeBatch(TIBatchDetailActivity.this, batchTab.thirdInspectBatchId);
                } else {
                    getPresenter().deleteBatch(TIBatchDetailActivity.this, batchTab.thirdInspectBatchId);
                }
                // Dismissed right after the request is sent, without waiting for its result.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 获取所有的项目名称
     */
    public String getProjectName() {
        // Joins the project names with newlines and no trailing separator; names A, B and C give
        // "A\nB\nC". An empty or null list gives "", and a null name is appended as the text
        // "null".
        StringBuilder stringBuilder = new StringBuilder();
        if (ListUtils.isNotEmpty(batchTab.getBusProjectList())) {
            for (int i = 0; i < batchTab.getBusProjectList().size(); i++) {
                if (i == batchTab.getBusProjectList().size() - 1) {
                    stringBuilder.append(batchTab.getBusProjectList().get(i).busProjectName);
                } else {
                    stringBuilder.append(batchTab.getBusProjectList().get(i).busProjectName).append("\n");
                }
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public void deleteBatchResult() {
        ToastUtils.showShort("删除成功");
        // Lets other screens refresh their batch lists before this page closes.
        EventBus.getDefault().post(new EventMessage(EventBusTag.ThirdInspection.REFRESH_BATCH, true));
        finish();
    }

    @Override
    public void closeBatchResult() {
        ToastUtils.showShort("关闭成功");
        EventBus.getDefault().post(new EventMessage(EventBusTag.ThirdInspection.REFRESH_BATCH, true));
        finish();
    }

    @Override
    public boolean isUseEventBus() {
        // Returns true; onReceiveEvent below relies on this page receiving EventBus messages.
        return true;
    }

    // 批次被删除或关闭时结束本页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // Matches on the code alone, so any REFRESH_BATCH message closes the page whatever its
        // payload, including the ones this page posts itself.
        if (message.code == EventBusTag.ThirdInspection.REFRESH_BATCH) {
            finish();
        }
    }
}
