/*
 * Shows one completion acceptance record. The id comes from "complete_id", execute asks the
 * presenter for the detail, and requestDetailResult fills three cards (contract info, application
 * info with attachments, audit history) and sets up one action button. The page operate code from
 * the response decides the button label and what a tap does: the reporting codes only show a
 * toast, while the audit code opens the audit screen. Pull-to-refresh and the REFRESH_COMPLETE
 * event both rerun execute, so the page reloads after an audit is submitted.
 */
package com.solvitec.hs.hgc.app.workcomplete.detail;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.workcomplete.WorkCompleteJumpUtils;
import com.solvitec.hs.hgc.app.workcomplete.WorkCompleteState;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.common.model.bean.CheckUserBean;
import com.solvitec.hs.hgc.common.model.bean.FileGroupBean;
import com.solvitec.hs.hgc.common.model.bean.ReportUserBean;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.detailaudit.DetailAuditBean;
import com.solvitec.hs.hgc.wigget.detailaudit.DetailAuditItemBean;
import com.solvitec.hs.hgc.wigget.detailaudit.DetailAuditView;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardItemBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 竣工验收详情
 */

public class WorkCompleteDetailActivity extends BaseDetailActivity<WorkCompleteDetailPresenter> implements IWorkCompleteDetailView {

    @BindView(R.id.card_htxx)
    DetailCardView HTXXCardView;

    @BindView(R.id.card_sqxx)
    DetailCardView sqxxCardView;

    @BindView(R.id.card_audit)
    DetailAuditView auditCardView;

    @BindView(R.id.refresh)
    MaterialRefreshLayout refreshLayout;

    @BindView(R.id.tv_operate)
    TextView operateTV;

    /**
     * Set from the intent in getData and reused by every reload and by the jump to the audit
     * screen.
     */
    private int completeId;

    /**
     * Holds the last pageOperateCode received and stays 0 until the first response, so a tap
     * before then matches no branch and does nothing.
     */
    private int operateCode;

    /**
     * The three server operate codes that show the action button; any other value hides it.
     */
    private static final int ReportCode = 1018512;//申报
    private static final int reReportCode = 1018513;//重新申报
    private static final int AuditCode = 1018514;//审核

    @Override
    protected WorkCompleteDetailPresenter createPresenter() {
        return new WorkCompleteDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_complete_detail;
    }

    @Override
    protected boolean getData(Intent intent) {
        completeId = intent.getIntExtra("complete_id", 0);
        // A missing extra reads as 0, and getData returns false for it.
        return completeId != 0;
    }


    @Override
    protected void initView() {
        setTitleString("竣工验收详情");
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The spinner is stopped at once rather than when the response arrives; the reload
                // itself runs through execute.
                refreshLayout.finishRefresh();
                execute();
            }
        });
    }


    @Override
    protected void execute() {
        getPresenter().requestData(this, completeId);
    }

    @OnClick({R.id.tv_operate})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_operate:

                // Both reporting codes only show a toast pointing the user to another device,
                // since these applications need attachments.
                if(operateCode == ReportCode || operateCode == reReportCode){

                    ToastUtils.showLong("该申请需要附件，请到电脑端进行操作~");

                }else if(operateCode == AuditCode){

                    // completeId is passed on so the audit screen submits against the same record.
                    WorkCompleteJumpUtils.jumpToAuditActivity(this,completeId);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void requestDetailResult(WorkCompleteDetailEntity entity) {

        // A null entity leaves all cards and the button as they were.
        if (entity != null) {

            // Stored so onViewClick acts on the code from the latest response.
            operateCode = entity.pageOperateCode;

            // Hiding the button first means an unrecognised code, such as 0, ends with no button,
            // and a code that changed on reload cannot leave an old label showing.
            operateTV.setVisibility(View.GONE);

            if(entity.pageOperateCode == ReportCode){

                operateTV.setVisibility(View.VISIBLE);
                operateTV.setText("申  请");

            }else if(entity.pageOperateCode == reReportCode){

                operateTV.setVisibility(View.VISIBLE);
                operateTV.setText("重新申请");

            }else if(entity.pageOperateCode == AuditCode){

                operateTV.setVisibility(View.VISIBLE);
                operateTV.setText("审  核");
            }


            // Cards are only set when their section is present, so a reload that lacks a section
            // keeps that card's earlier data.
            if (entity.contractInfo != null) {

                DetailCardBean bean = new DetailCardBean();

                bean.dataList.add(new DetailCardItemBean("合同名称", entity.contractInfo.contractName));
                bean.dataList.add(new DetailCardItemBean("合同编号", entity.contractInfo.contractCode));
                bean.dataList.add(new DetailCardItemBean("项目名称", entity.contractInfo.porjectName));
                bean.dataList.add(new DetailCardItemBean("乙方单位", entity.contractInfo.busContractorName));
                bean.dataList.add(new DetailCardItemBean("计划工期", entity.contractInfo.contractPlanTime));
                bean.dataList.add(new DetailCardItemBean("实际工期", entity.contractInfo.contractActualTime));

                // Name and description are joined as name(description), each passed through
                // StringUtils.nullToBar first.
                bean.dataList.add(new DetailCardItemBean("主责人", StringUtils.nullToBar(entity.contractInfo.principalUserName)+"("+StringUtils.nullToBar(entity.contractInfo.principalUserDesc)+")"));

                // Each status code from WorkCompleteState selects its own icon, and a code not in
                // the chain leaves stateIcon at DetailCardBean's default. For example,
                // completeStatus 1018502 matches WAIT_AUDIT and picks plan_dsh.
                if (entity.contractInfo.completeStatus== WorkCompleteState.NODE_NOT_START.getCode()) {
                    bean.stateIcon = R.mipmap.plan_dcl;
                } else if (entity.contractInfo.completeStatus== WorkCompleteState.WAIT_AUDIT.getCode()) {
                    bean.stateIcon = R.mipmap.plan_dsh;
                } else if (entity.contractInfo.completeStatus== WorkCompleteState.NODE_BACK.getCode()) {
                    bean.stateIcon = R.mipmap.plan_yth;
                } else if (entity.contractInfo.completeStatus== WorkCompleteState.PASSED.getCode()) {
                    bean.stateIcon = R.mipmap.plan_ywc;
                }else if (entity.contractInfo.completeStatus== WorkCompleteState.QIAN_FA.getCode()) {
                    bean.stateIcon = R.mipmap.plan_yqf;
                }
                else if (entity.contractInfo.completeStatus== WorkCompleteState.NODE_INNER_NO_START.getCode()) {
                    bean.stateIcon = R.mipmap.plan_dcnbwsh;
                } else if (entity.contractInfo.completeStatus== WorkCompleteState.NODE_INNER_CHECK.getCode()) {
                    bean.stateIcon = R.mipmap.plan_dcnbshz;
                } else if (entity.contractInfo.completeStatus== WorkCompleteState.NODE_INNER_BACK.getCode()) {
                    bean.stateIcon = R.mipmap.plan_dcnbyth;
                } else if (entity.contractInfo.completeStatus== WorkCompleteState.NODE_INNER_FINISH.getCode()) {
                    bean.stateIcon = R.mipmap.plan_dcnbshwc;
                }else if (entity.contractInfo.completeStatus== WorkCompleteState.CAO_GAO.getCode()) {
                    bean.stateIcon = R.mipmap.plan_caogao;
                }

                HTXXCardView.setData(bean);

            }

            if (entity.applyInfo != null) {

                DetailCardBean bean = new DetailCardBean();

                bean.dataList.add(new DetailCardItemBean("申请验收时间", DateUtils.getDetailTime(Long.valueOf(entity.applyInfo.applyTime))));
                bean.dataList.add(new DetailCardItemBean("审核人", CheckUserBean.getName(entity.applyInfo.checkList)));
                bean.dataList.add(new DetailCardItemBean("抄送人", ReportUserBean.getName(entity.applyInfo.reportList)));
                bean.dataList.add(new DetailCardItemBean("申报概述", entity.applyInfo.applyExplain));

                // Attachment groups come from the top level of the entity, not from applyInfo, yet
                // they are appended to the application card as one row per group after the four
                // text rows. They therefore appear only when applyInfo is present.
                List<FileGroupBean> fileList = entity.attachGroupList;
                if (ListUtils.isNotEmpty(fileList)) {
                    for (int i = 0; i <fileList.size(); i++) {
                        bean.dataList.add(new DetailCardItemBean(fileList.get(i)));
                    }
                }

                sqxxCardView.setData(bean);

            }

            // Audit history is read even when the other sections are absent; a null or empty list
            // leaves the audit card unchanged.
            List<WorkCompleteDetailEntity.CheckinfoBean> checkList = entity.checkInfo;

            if (ListUtils.isNotEmpty(checkList)) {

                DetailAuditBean bean = new DetailAuditBean();

                for (int i = 0; i < checkList.size(); i++) {
                    // Each server check entry is copied field by field. reviewStatusName fills
                    // reviewTypeName and reviewStatus fills reviewType, so the card's type fields
                    // carry the review status.
                    DetailAuditItemBean itemBean = new DetailAuditItemBean();
                    itemBean.reviewUserName = checkList.get(i).reviewUserName;
                    itemBean.reviewTypeName = checkList.get(i).reviewStatusName;
                    itemBean.reviewUserDesc = checkList.get(i).reviewUserDesc;
                    itemBean.reviewExplain = checkList.get(i).reviewExplain;
                    itemBean.reviewType = checkList.get(i).reviewStatus;
                    itemBean.reviewTime = checkList.get(i).reviewTime;
                    bean.dataList.add(itemBean);
                }

                auditCardView.setData(bean);

            }
        }
    }


    /**
     * EventBus 收到消息
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // REFRESH_COMPLETE is posted by the audit screen after a successful submit; other codes
        // arriving on the bus are ignored.
        switch (message.code){
            // 竣工验收审核完成后刷新
            case EventBusTag.REFRESH_COMPLETE:
                execute();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isUseEventBus() {
        // Tells the base activity that this screen uses EventBus; onReceiveEvent relies on this to
        // receive REFRESH_COMPLETE.
        return true;
    }

    @Override
    public void onMenuClick() {

    }

}
