/*
 * Shows one progress plan node and offers its report and audit actions. getData requires a
 * non-zero node_id. execute asks ProgressPlanDetailPresenter for the node, and the presenter calls
 * back requestDataResult with the node and ready-built cards. That callback fills the header tab
 * and cards, hides any card with no rows, and shows the report or audit button according to the
 * node's flags. It also keeps the node and its document conditions for the click handler. A
 * REFRESH_PLAN event runs execute again, so the whole page is rebuilt from the new result.
 */
package com.solvitec.hs.hgc.app.progressplan.detail;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.progressplan.ProgressPlanJumpUtils;
import com.solvitec.hs.hgc.app.progressplan.common.checkitemview.DetailCheckCardView;
import com.solvitec.hs.hgc.app.progressplan.common.checkitemview.DetailCheckItemCardBean;
import com.solvitec.hs.hgc.app.progressplan.common.checkitemview.DetailCheckItemCardItemBean;
import com.solvitec.hs.hgc.app.progressplan.common.informationview.DetailInformationCardBean;
import com.solvitec.hs.hgc.app.progressplan.common.informationview.DetailInformationCardItemBean;
import com.solvitec.hs.hgc.app.progressplan.common.informationview.DetailInformationCardView;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabBean;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 进度计划节点详情：概要、完成条件、完成情况，及汇报、审核入口
 */
public class PlanPointDetailActivity extends BaseDetailActivity<ProgressPlanDetailPresenter> implements IProgressPlanDetailView {

    @BindView(R.id.card_tab)
    DetailTabView cardTabView;
    @BindView(R.id.card_point)
    DetailCardView pointCardView;
    @BindView(R.id.card_checkitem)
    DetailCheckCardView checkCardView;
    @BindView(R.id.card_contractor)
    DetailCheckCardView contractorCardView;
    @BindView(R.id.card_information)
    DetailInformationCardView informationCardView;
    @BindView(R.id.card_complete)
    DetailCardView completeCardView;
    @BindView(R.id.tv_report)
    TextView reportTV;
    @BindView(R.id.tv_audit)
    TextView auditTV;

    /**
     * Key of the node; it is sent with every request and passed to the report and audit screens.
     */
    private int nodeId;
    /**
     * Stays null until the first non-null result, and onViewClick ignores clicks until then.
     */
    private ProgressPlanDetailInfo detailInfo;
    /**
     * Starts empty and is replaced on each result; it holds the document-condition rows that
     * jumpToPlanReportActivity receives.
     */
    private List<DetailInformationCardItemBean> informations = new ArrayList<>();

    @Override
    protected boolean getData(Intent intent) {
        // A missing "node_id" reads as 0 and closes the screen.
        nodeId = intent.getIntExtra("node_id", 0);
        return nodeId != 0;
    }

    @Override
    protected void initView() {
        setTitleString("节点详情");
    }

    @Override
    protected void execute() {
        // Also called from onReceiveEvent, so the first load and each refresh go through the same
        // presenter path.
        getPresenter().requestData(this, nodeId);
    }

    @Override
    public void requestDataResult(ProgressPlanDetailInfo info, DetailCardBean cardBean, DetailCheckItemCardBean checkItemCardBean,
                                  DetailInformationCardBean informationCardBean, DetailCardBean endCardBean,
                                  List<ProgressPlanDetailInfo.ContractorConditionBean> contractorCondition) {
        // A null node leaves the screen as it is, and showContentView is not called.
        if (info == null) {
            return;
        }
        detailInfo = info;
        showContentView();

        DetailTabBean tabBean = new DetailTabBean();
        tabBean.name = info.nodeName;
        tabBean.desc = "计划时间:" + getPlanTime(info);
        tabBean.stateIconName = info.nodeStatusName;
        cardTabView.setData(tabBean);

        pointCardView.setData(cardBean);

        // The card beans are dereferenced without a null check, so the presenter must always pass
        // them, even with empty dataList. The card still gets its data when hidden.
        checkCardView.setVisibility(ListUtils.isNotEmpty(checkItemCardBean.dataList) ? View.VISIBLE : View.GONE);
        checkCardView.setData(checkItemCardBean);

        // Contractor conditions are shown as check rows: node name, contract and its state.
        DetailCheckItemCardBean contractorBean = new DetailCheckItemCardBean();
        if (ListUtils.isNotEmpty(contractorCondition)) {
            for (int i = 0; i < contractorCondition.size(); i++) {
                ProgressPlanDetailInfo.ContractorConditionBean item = contractorCondition.get(i);
                contractorBean.dataList.add(new DetailCheckItemCardItemBean(item.contractNodeName, item.contractName, 1, item.contractNodeStatusDesc));
            }
            contractorBean.titleStr = "合同类完成条件(" + contractorCondition.size() + ")";
        }
        contractorCardView.setVisibility(ListUtils.isNotEmpty(contractorBean.dataList) ? View.VISIBLE : View.GONE);
        contractorCardView.setData(contractorBean);

        // The document conditions are what a completion report must attach files to.
        informations = new ArrayList<>(informationCardBean.dataList);
        informationCardView.setVisibility(ListUtils.isNotEmpty(informations) ? View.VISIBLE : View.GONE);
        informationCardView.setData(informationCardBean);

        completeCardView.setVisibility(ListUtils.isNotEmpty(endCardBean.dataList) ? View.VISIBLE : View.GONE);
        completeCardView.setData(endCardBean);

        // Both buttons depend only on the server's per-user flags and are re-evaluated on each
        // refresh.
        reportTV.setVisibility(info.reportFlag ? View.VISIBLE : View.GONE);
        auditTV.setVisibility(info.checkFlag ? View.VISIBLE : View.GONE);
    }

    /**
     * Formats both plan times with DateUtils.getTime as "begin 至 end". It is shared by the tab
     * description and the report screen, so both show the same text.
     */
    private String getPlanTime(ProgressPlanDetailInfo info) {
        return DateUtils.getTime(info.nodeBeginTime) + " 至 " + DateUtils.getTime(info.nodeEndTime);
    }

    /**
     * A node can be reported finished once every check-type condition is checked (1026553).
     */
    private boolean isCanReportComplete() {
        // A null or empty list counts as complete. For example, the statuses [1026553, 1026552]
        // return false at the second entry.
        if (ListUtils.isNotEmpty(detailInfo.checkCondition)) {
            for (int i = 0; i < detailInfo.checkCondition.size(); i++) {
                if (detailInfo.checkCondition.get(i).engineeringCheckStatusCode != 1026553) {
                    return false;
                }
            }
        }
        return true;
    }

    @OnClick({R.id.tv_report, R.id.tv_audit})
    public void onViewClick(View v) {
        // Guards against taps that arrive before the first result has set detailInfo.
        if (detailInfo == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_report:
                // Completion readiness is computed at click time from the latest detailInfo. The
                // time status, percentage string and document conditions go along so the report
                // screen needs no further request.
                ProgressPlanJumpUtils.jumpToPlanReportActivity(this, isCanReportComplete(), detailInfo.nodeTimeStatusCode,
                        detailInfo.percentage, informations, nodeId, detailInfo.nodeName, getPlanTime(detailInfo));
                break;
            case R.id.tv_audit:
                ProgressPlanJumpUtils.jumpToPlanAuditActivity(this, nodeId);
                break;
        }
    }

    @Override
    public boolean isUseEventBus() {
        // Makes the base class register this activity, without which onReceiveEvent would never be
        // called.
        return true;
    }

    /**
     * 10034: a report or an audit of this node was submitted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // Other event codes are ignored; a refresh re-requests the node and requestDataResult
        // overwrites every card.
        if (message.code == EventBusTag.REFRESH_PLAN) {
            execute();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plan_point_detail;
    }

    @Override
    protected ProgressPlanDetailPresenter createPresenter() {
        return new ProgressPlanDetailPresenter();
    }
}
