/*
 * Loads one inspection report by the id from the launching intent and renders it into a header
 * tab, a report card, an apply card, an audit-process view and a bottom pair of return and pass
 * buttons. getData returns false for a missing or zero id. execute asks IRDetailPresenter for the
 * detail, and requestDetailResult renders it and keeps it in detailInfo so the buttons can read
 * its taskId. Tapping the audit process asks the presenter for flowchart data, which
 * getProcessInfoResult hands to the flowchart screen. An IR_AUDIT event calls execute again, which
 * rebuilds the screen from fresh data.
 */
package com.solvitec.hs.hgc.app.inspectreport.detail;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.flowchart.FLowChartJumpUtils;
import com.solvitec.hs.hgc.app.flowchart.FlowChartEntity;
import com.solvitec.hs.hgc.app.inspectreport.InspectReportJumpUtils;
import com.solvitec.hs.hgc.app.inspectreport.ReportStatusEnum;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.common.model.bean.CheckUserBean;
import com.solvitec.hs.hgc.common.model.bean.FileGroupBean;
import com.solvitec.hs.hgc.wigget.detailauditprocess.DetailAuditProcessView;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardItemBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabBean;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 质量巡检报告-详情：报告信息(可进入检查问题列表)、申请信息、审批流程(可查看流程图)；
 * 轮到当前用户审批时(reviewFlag)底部显示退回、通过，进入审批页
 */
public class InspectReportDetailActivity extends BaseActivity<IRDetailPresenter> implements IIRDetailView {

    @BindView(R.id.dtvTab)
    DetailTabView dtvTab;
    @BindView(R.id.dcvReport)
    DetailCardView dcvReport;//报告信息
    @BindView(R.id.dcvApply)
    DetailCardView dcvApply;//申请信息
    @BindView(R.id.dapvAudit)
    DetailAuditProcessView dapvAudit;//审批流程
    @BindView(R.id.ll_operate)
    LinearLayout llOperate;//退回、通过

    /**
     * Report id read in getData. Every presenter call and every jump uses this value, and 0 stands
     * for "not given".
     */
    private int qaInspectReportId;
    /**
     * 最近一次返回的详情，审批按钮从这里取taskId
     */
    private IRDetailEntity detailInfo;

    @Override
    protected IRDetailPresenter createPresenter() {
        return new IRDetailPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // getIntExtra falls back to 0 when the extra is absent, and the next line rejects that
        // value, so a report whose id really is 0 could not be opened either.
        qaInspectReportId = intent.getIntExtra("qaInspectReportId", 0);
        return qaInspectReportId != 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inspect_report_detail;
    }

    @Override
    protected void initView() {
        setTitleString("巡检报告详情");
        // Set once here. The listener reads qaInspectReportId at click time, so it always uses the
        // id taken from the intent.
        dapvAudit.setListener(new DetailAuditProcessView.AuditProcessClickListener() {
            @Override
            public void processLLClick() {
                //查看流程图
                getPresenter().getProcessInfo(InspectReportDetailActivity.this, qaInspectReportId);
            }
        });
    }

    @Override
    protected void execute() {
        // onReceiveEvent also calls this to reload, so it must not contain one-time setup.
        getPresenter().requestData(this, qaInspectReportId);
    }

    @Override
    public void requestDetailResult(IRDetailEntity data) {
        // A null result leaves both the screen and detailInfo as they were. The buttons then keep
        // acting on the previous taskId if an earlier load succeeded.
        if (data == null) {
            return;
        }
        // Stored before any rendering, so onViewClick uses the taskId of the latest result even
        // when reportInfo or applyInfo is null.
        detailInfo = data;

        //报告信息
        IRDetailEntity.ReportInfoBean report = data.reportInfo;
        // Without reportInfo, the tab and the report card keep what they showed before. The apply
        // card and the audit view behave differently: they are hidden when their data is absent.
        if (report != null) {
            DetailTabBean tabBean = new DetailTabBean();
            tabBean.name = report.inspectReportCode;
            tabBean.desc = report.batchName;
            tabBean.stateIconName = report.reportStatusDesc;
            // The status code picks only the badge background: SHZ gives blue, SHTH red, SHTG
            // green, and any other value dark grey. The badge text comes from reportStatusDesc.
            if (StringUtils.equalsStr(report.reportStatus, ReportStatusEnum.SHZ.getCode()))
                tabBean.stateBackground = R.drawable.shape_change_blue_29;
            else if (StringUtils.equalsStr(report.reportStatus, ReportStatusEnum.SHTH.getCode()))
                tabBean.stateBackground = R.drawable.shape_change_red_29;
            else if (StringUtils.equalsStr(report.reportStatus, ReportStatusEnum.SHTG.getCode()))
                tabBean.stateBackground = R.drawable.shape_change_green_29;
            else
                tabBean.stateBackground = R.drawable.shape_soild_dark_grey_29;
            dtvTab.setData(tabBean);

            DetailCardBean reportBean = new DetailCardBean();
            reportBean.dataList.add(new DetailCardItemBean("报告编号", report.inspectReportCode));
            reportBean.dataList.add(new DetailCardItemBean("巡检批次", report.batchName));
            reportBean.dataList.add(new DetailCardItemBean("批次得分", report.batchScore));
            // Both ends go through DateUtils.getTime and are joined by " 至 ", so a start time S
            // and an end time E display as "S 至 E".
            reportBean.dataList.add(new DetailCardItemBean("巡检时间", DateUtils.getTime(report.inspectStrDt) + " 至 " + DateUtils.getTime(report.inspectEndDt)));
            reportBean.dataList.add(new DetailCardItemBean("关联实测", report.actualMeasureFlag ? "是" : "否"));
            // The measured-score row is added only when the report is linked to actual
            // measurement, so the card has one row fewer otherwise.
            if (report.actualMeasureFlag)
                reportBean.dataList.add(new DetailCardItemBean("实测得分", report.actualMeasureScore));
            reportBean.dataList.add(new DetailCardItemBean("问题数量", String.valueOf(report.quaCheckItemQuestionIdNum)));
            // The third argument is a colour resource for the value: red when there is a serious
            // problem, and 0 when there is none.
            reportBean.dataList.add(new DetailCardItemBean("严重问题", report.severityFlag ? "有" : "无", report.severityFlag ? R.color.red : 0));
            // A deadline of 0 is treated as unset, and its row is left out.
            if (report.remadeTimeLimit != 0)
                reportBean.dataList.add(new DetailCardItemBean("整改期限", DateUtils.getTime(report.remadeTimeLimit)));
            // Attachments are copied into a new group bean so they appear under one heading. A
            // list with no items adds no row.
            if (ListUtils.isNotEmpty(report.attachList)) {
                FileGroupBean fileGroupBean = new FileGroupBean();
                fileGroupBean.attachGroupName = "相关附件";
                fileGroupBean.attachList.addAll(report.attachList);
                reportBean.dataList.add(new DetailCardItemBean(fileGroupBean));
            }
            dcvReport.setData(reportBean);

            // The card's operate text view is reused as a link to the question list.
            // setOnClickListener replaces any earlier listener, so repeated renders do not stack
            // listeners.
            TextView quesTV = dcvReport.getOprateTV();
            quesTV.setVisibility(View.VISIBLE);
            quesTV.setTextColor(getResources().getColor(R.color.blue));
            quesTV.setText("查看检查问题");
            quesTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InspectReportJumpUtils.jumpToIRQuestionListActivity(InspectReportDetailActivity.this, qaInspectReportId);
                }
            });
        }

        //申请信息
        IRDetailEntity.ApplyInfoBean apply = data.applyInfo;
        if (apply != null) {
            // Visibility is set in both branches so that a reload can hide the card again when
            // applyInfo is absent.
            dcvApply.setVisibility(View.VISIBLE);
            DetailCardBean applyBean = new DetailCardBean();
            // Name and description each go through nullToBar and are combined as "name(desc)".
            applyBean.dataList.add(new DetailCardItemBean("申请人", StringUtils.nullToBar(apply.applyUserName) + "(" + StringUtils.nullToBar(apply.applyUserDesc) + ")"));
            applyBean.dataList.add(new DetailCardItemBean("申请时间", DateUtils.getDetailTime(apply.applyCheckTime)));
            applyBean.dataList.add(new DetailCardItemBean("审批人", CheckUserBean.getName(apply.reviewUserList)));
            applyBean.dataList.add(new DetailCardItemBean("抄送人", CheckUserBean.getName(apply.copyUserList)));
            dcvApply.setData(applyBean);
        } else {
            dcvApply.setVisibility(View.GONE);
        }

        //审批流程
        if (ListUtils.isNotEmpty(data.reviewInfo)) {
            dapvAudit.setVisibility(View.VISIBLE);
            dapvAudit.setData(data.reviewInfo);
        } else {
            dapvAudit.setVisibility(View.GONE);
        }

        //审批按钮：需要审批且有任务id
        llOperate.setVisibility(data.reviewFlag && StringUtils.isNotEmpty(data.taskId) ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_back, R.id.tv_pass})
    public void onViewClick(View view) {
        // Taps before the first successful load do nothing, because there is no taskId yet.
        if (detailInfo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_back:
                // tv_back passes false and tv_pass passes true. Both send the same report id and
                // taskId to the audit screen.
                InspectReportJumpUtils.jumpToInspectReportAuditActivity(this, false, qaInspectReportId, detailInfo.taskId);
                break;
            case R.id.tv_pass:
                InspectReportJumpUtils.jumpToInspectReportAuditActivity(this, true, qaInspectReportId, detailInfo.taskId);
                break;
        }
    }

    @Override
    public void getProcessInfoResult(FlowChartEntity data) {
        // A null flowchart result is ignored, so the tap has no visible effect.
        if (data != null) {
            FLowChartJumpUtils.jumpToFlowChartActivity(this, data);
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * 10066：审批提交成功，重新加载详情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // Other codes are ignored. The reload goes through execute, so it takes the same request
        // path as the first open.
        if (event.code == EventBusTag.IR_AUDIT) {
            execute();
        }
    }
}
