/*
 * Shows one design-change record in one of two modes, picked by the isWorkFinsh extra: a
 * work-finish confirmation sheet or a change-budget sheet. getData reads the mode and the record
 * id. execute asks DesignChangeDetailPresenter to fetch the matching record, and the presenter
 * calls back requestDataResult or requestSceneClose. Those fill the header tab, the main card, the
 * apply card and the audit list, and decide whether the bottom operate button shows. The page
 * operate code from the response is kept in operateCode, so a later tap on that button knows
 * whether to show a PC-side hint or open the audit screen. Pull-to-refresh and a
 * REFRESH_DESIGNCHANGE event both run execute again.
 */
package com.solvitec.hs.hgc.app.designchange.detail;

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
import com.solvitec.hs.hgc.app.designchange.DesignChangeJumpUtils;
import com.solvitec.hs.hgc.app.designchange.common.DesignChangeCloseStatus;
import com.solvitec.hs.hgc.app.designchange.common.DesignChangeWrokFinshStatus;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.common.model.bean.CheckUserBean;
import com.solvitec.hs.hgc.common.model.bean.FileBean;
import com.solvitec.hs.hgc.common.model.bean.FileGroupBean;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.detailaudit.DetailAuditBean;
import com.solvitec.hs.hgc.wigget.detailaudit.DetailAuditItemBean;
import com.solvitec.hs.hgc.wigget.detailaudit.DetailAuditView;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardItemBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabBean;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc : 设计变更详情
 */
public class DesignChangeDetailActivity extends BaseDetailActivity<DesignChangeDetailPresenter> implements IDesignChangeDetailView {


    /**
     * Operate codes compared against pageOperateCode in work-finish mode; requestDataResult gives
     * the button a label only for these three.
     */
    public static final int OPERATE_REPORT = 1020451;//上报
    public static final int OPERATE_RE_REPORT = 1020452;//重新上报
    public static final int OPERATE_AUDIT = 1020453;

    /**
     * Change-budget counterparts; only requestSceneClose labels the button for these, and
     * onViewClick treats the two report codes the same as 1020451 and 1020452.
     */
    public static final int OPERATE_CLOSE_REPORT = 1020541;//上报
    public static final int OPERATE_CLOSE_RE_REPORT = 1020542;
    public static final int OPERATE_CLOSE_AUDIT = 1020543;

    @BindView(R.id.card_tab)
    DetailTabView tabCardView;
    @BindView(R.id.card_wgqrdxx)
    DetailCardView cardView;
    @BindView(R.id.card_tbxx)
    DetailCardView tbxxCardView;
    @BindView(R.id.card_audit)
    DetailAuditView auditCardView;
    @BindView(R.id.tv_operate)
    TextView operateTV;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refreshLayout;

    /**
     * Record id from the ctDcCompleteId extra, passed unchanged to the presenter and to the audit
     * screen in both modes.
     */
    private String detailId;
    /**
     * True selects the work-finish endpoint, title and callback; it is also forwarded when opening
     * the audit screen.
     */
    private boolean isWorkFinsh;
    /**
     * Last pageOperateCode received. It stays 0 until the first response arrives, and 0 matches no
     * constant, so a tap before then does nothing.
     */
    private int operateCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scene_work_finsh_detail;
    }

    @Override
    protected DesignChangeDetailPresenter createPresenter() {
        return new DesignChangeDetailPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // A missing extra defaults to true, so a caller that passes only the id gets work-finish
        // mode.
        isWorkFinsh = intent.getBooleanExtra("isWorkFinsh", true);
        detailId = intent.getStringExtra("ctDcCompleteId");

        // The result reports whether a usable id arrived; a null or empty ctDcCompleteId gives
        // false.
        return StringUtils.isNotEmpty(detailId);
    }

    @Override
    protected void initView() {
        if (isWorkFinsh) {
            setTitleString("完工确认单详情");
        } else {
            setTitleString("变更预算单详情");
        }

        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // finishRefresh is called before execute, so the pull state ends when the new
                // request is issued rather than when its result comes back.
                refreshLayout.finishRefresh();
                execute();
            }
        });
    }

    @Override
    protected void execute() {
        // Each call issues a new request, and its callback rebuilds every card, so both refresh
        // paths reuse this single entry point.
        getPresenter().requestData(this, isWorkFinsh, detailId);
    }

    @OnClick({R.id.tv_operate})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_operate:
                // The report and re-report codes of both modes are not handled on the device; they
                // only show a hint pointing to the PC side. Codes matching nothing, including the
                // initial 0, fall through with no action.
                if (operateCode == OPERATE_REPORT || operateCode == OPERATE_RE_REPORT || operateCode == OPERATE_CLOSE_REPORT || operateCode == OPERATE_CLOSE_RE_REPORT) {
                    ToastUtils.showShort("请移步到电脑端PC操作~");
                } else if (operateCode == OPERATE_AUDIT) {
                    // Both audit codes open the same audit screen; isWorkFinsh tells it which kind
                    // of record detailId refers to.
                    DesignChangeJumpUtils.jumpToDesignWorkFinshAuditActivity(this, isWorkFinsh, detailId);
                } else if (operateCode == OPERATE_CLOSE_AUDIT) {
                    DesignChangeJumpUtils.jumpToDesignWorkFinshAuditActivity(this, isWorkFinsh, detailId);
                }
                break;
        }
    }

    /**
     * Fills the page from a work-finish response. A null response changes nothing and leaves
     * operateCode as it was. A null contractInfo skips only the tab and the main card; the apply,
     * audit and button sections still run.
     */
    @Override
    public void requestDataResult(DesignChangeWorkFinshDetailIInfo mInfo) {
        DesignChangeWorkFinshDetailIInfo.ContractInfoBean contractInfo = null;
        if (mInfo != null) {
            contractInfo = mInfo.contractInfo;
            if (contractInfo != null) {
                DetailTabBean tabBean = new DetailTabBean();
                tabBean.name = contractInfo.contractName;
                tabBean.desc = contractInfo.contractCode;

                // Each DesignChangeWrokFinshStatus code maps to one state icon. A code not in this
                // chain leaves stateIcon at 0.
                if (contractInfo.dcCompleteStatusCode == DesignChangeWrokFinshStatus.NODE_NOT_START.getCode()) {
                    tabBean.stateIcon = R.mipmap.plan_dcl;
                } else if (contractInfo.dcCompleteStatusCode == DesignChangeWrokFinshStatus.TODO_AUDIT.getCode()) {
                    tabBean.stateIcon = R.mipmap.plan_dsh;
                } else if (contractInfo.dcCompleteStatusCode == DesignChangeWrokFinshStatus.NODE_BACK.getCode()) {
                    tabBean.stateIcon = R.mipmap.plan_yth;
                } else if (contractInfo.dcCompleteStatusCode == DesignChangeWrokFinshStatus.NODE_FINISH.getCode()) {
                    tabBean.stateIcon = R.mipmap.plan_ywc;
                } else if (contractInfo.dcCompleteStatusCode == DesignChangeWrokFinshStatus.YQF.getCode()) {
                    tabBean.stateIcon = R.mipmap.plan_yqf;
                } else if (contractInfo.dcCompleteStatusCode == DesignChangeWrokFinshStatus.NODE_INNER_NO_START.getCode()) {
                    tabBean.stateIcon = R.mipmap.plan_dcnbwsh;
                } else if (contractInfo.dcCompleteStatusCode == DesignChangeWrokFinshStatus.NODE_INNER_CHECK.getCode()) {
                    tabBean.stateIcon = R.mipmap.plan_dcnbshz;
                } else if (contractInfo.dcCompleteStatusCode == DesignChangeWrokFinshStatus.NODE_INNER_BACK.getCode()) {
                    tabBean.stateIcon = R.mipmap.plan_dcnbyth;
                } else if (contractInfo.dcCompleteStatusCode == DesignChangeWrokFinshStatus.NODE_INNER_FINISH.getCode()) {
                    tabBean.stateIcon = R.mipmap.plan_dcnbshwc;
                } else if (contractInfo.dcCompleteStatusCode == DesignChangeWrokFinshStatus.CAO_GAO.getCode()) {
                    tabBean.stateIcon = R.mipmap.plan_caogao;
                } else {
                    tabBean.stateIcon = 0;
                }

                tabCardView.setData(tabBean);


                DetailCardBean cardBean = new DetailCardBean();
                cardBean.dataList.add(new DetailCardItemBean("设计变更单申请编号", contractInfo.dcCompleteCode));
                cardBean.dataList.add(new DetailCardItemBean("变更范围及名称", contractInfo.dcCompleteName));
                cardBean.dataList.add(new DetailCardItemBean("施工单位", contractInfo.busContractorName));
                // Only a remadeFlag of exactly 1 shows 是; 0, 2 or any other value shows 否.
                cardBean.dataList.add(new DetailCardItemBean("是否引起返工", contractInfo.remadeFlag == 1 ? "是" : "否"));
                cardBean.dataList.add(new DetailCardItemBean("变更原因", contractInfo.dcCompleteReason));
                cardBean.dataList.add(new DetailCardItemBean("变更事项", contractInfo.dcCompleteItem));

                cardView.setData(cardBean);
            }

            // Read from mInfo rather than contractInfo, so the apply card is still built when
            // contractInfo is null.
            DesignChangeWorkFinshDetailIInfo.ApplyInfoBean applyInfoBean = mInfo.applyInfo;
            if (applyInfoBean != null) {
                tbxxCardView.setVisibility(View.VISIBLE);
                DetailCardBean cardBean = new DetailCardBean();

                // The applicant row is left out when applyUserInfo is null, so the card then
                // begins with the apply time. Otherwise both parts pass through nullToBar and show
                // as name(desc).
                if (applyInfoBean.applyUserInfo != null) {
                    cardBean.dataList.add(new DetailCardItemBean("申请人", StringUtils.nullToBar(applyInfoBean.applyUserInfo.userName) + "(" + StringUtils.nullToBar(applyInfoBean.applyUserInfo.userDesc) + ")"));
                }
                cardBean.dataList.add(new DetailCardItemBean("申请时间", DateUtils.getDetailTime(applyInfoBean.applyTime)));
                // The reviewer text comes from CheckUserBean.getName over the whole checkList, not
                // from a single user.
                cardBean.dataList.add(new DetailCardItemBean("审核人", CheckUserBean.getName(applyInfoBean.checkList)));
                cardBean.dataList.add(new DetailCardItemBean("确认时间", DateUtils.getDetailTime(applyInfoBean.applyCheckTime)));
                cardBean.dataList.add(new DetailCardItemBean("完工状态", applyInfoBean.finishStatusName));
                cardBean.dataList.add(new DetailCardItemBean("确认说明", applyInfoBean.applyExplain));

                // Loose attachments become one group named 附件 only when the list has entries, and
                // that group comes before the server's named groups.
                if (ListUtils.isNotEmpty(mInfo.attachList)) {
                    FileGroupBean groupBean = new FileGroupBean();
                    groupBean.attachGroupName = "附件";
                    groupBean.attachList = mInfo.attachList;
                    cardBean.dataList.add(new DetailCardItemBean(groupBean));
                }

                // Each server-side attachment group becomes its own row, in list order, after the
                // optional 附件 group.
                if (ListUtils.isNotEmpty(mInfo.attachGroupList)) {
                    for (int i = 0; i < mInfo.attachGroupList.size(); i++) {
                        DetailCardItemBean cardItemBean = new DetailCardItemBean(mInfo.attachGroupList.get(i));
                        cardBean.dataList.add(cardItemBean);
                    }
                }
                tbxxCardView.setData(cardBean);
            } else {
                // Both branches set visibility, so a card shown for an earlier response is hidden
                // again when a refresh returns no apply info.
                tbxxCardView.setVisibility(View.GONE);
            }

            // The audit history card shows only for a non-empty list; a null or empty checkInfo
            // hides it.
            List<DetailAuditItemBean> auditItemBeans = mInfo.checkInfo;
            if (ListUtils.isNotEmpty(auditItemBeans)) {
                auditCardView.setVisibility(View.VISIBLE);
                DetailAuditBean auditBean = new DetailAuditBean();
                auditBean.dataList.addAll(auditItemBeans);
                auditCardView.setData(auditBean);
            } else {
                auditCardView.setVisibility(View.GONE);
            }
            // The assignment inside the switch stores the code for onViewClick. Only the three
            // work-finish codes make the button visible; any other value hides it but is still
            // stored.
            switch (operateCode = mInfo.pageOperateCode) {
                case OPERATE_REPORT:
                    operateTV.setVisibility(View.VISIBLE);
                    operateTV.setText("提交");
                    break;
                case OPERATE_RE_REPORT:
                    operateTV.setVisibility(View.VISIBLE);
                    operateTV.setText("重新申请");
                    break;
                case OPERATE_AUDIT:
                    operateTV.setVisibility(View.VISIBLE);
                    operateTV.setText("审核");
                    break;
                default:
                    operateTV.setVisibility(View.GONE);
                    break;
            }
        }

    }

    /**
     * Change-budget counterpart of requestDataResult, with the same null handling: a null response
     * changes nothing, and a null contractInfo skips only the header and the main card.
     */
    @Override
    public void requestSceneClose(DesignChangeCloseEntity mInfo) {
        DesignChangeCloseEntity.ContractInfoBean contractInfo = null;
        if (null != mInfo) {
            contractInfo = mInfo.contractInfo;
            if (contractInfo != null) {
                DetailTabBean tabBean = new DetailTabBean();
                tabBean.name = contractInfo.contractName;
                tabBean.desc = contractInfo.contractCode;

                // Same icon mapping as the work-finish path, but keyed on changeBudgetStatus
                // against DesignChangeCloseStatus codes; unmatched values leave stateIcon at 0.
                if (contractInfo.changeBudgetStatus == DesignChangeCloseStatus.NODE_NOT_START.getCode()) {
                    tabBean.stateIcon = R.mipmap.plan_dcl;
                } else if (contractInfo.changeBudgetStatus == DesignChangeCloseStatus.TODO_AUDIT.getCode()) {
                    tabBean.stateIcon = R.mipmap.plan_dsh;
                } else if (contractInfo.changeBudgetStatus == DesignChangeCloseStatus.NODE_BACK.getCode()) {
                    tabBean.stateIcon = R.mipmap.plan_yth;
                } else if (contractInfo.changeBudgetStatus == DesignChangeCloseStatus.NODE_FINISH.getCode()) {
                    tabBean.stateIcon = R.mipmap.plan_ywc;
                } else if (contractInfo.changeBudgetStatus == DesignChangeCloseStatus.YQF.getCode()) {
                    tabBean.stateIcon = R.mipmap.plan_yqf;
                } else if (contractInfo.changeBudgetStatus == DesignChangeCloseStatus.NODE_INNER_NO_START.getCode()) {
                    tabBean.stateIcon = R.mipmap.plan_dcnbwsh;
                } else if (contractInfo.changeBudgetStatus == DesignChangeCloseStatus.NODE_INNER_CHECK.getCode()) {
                    tabBean.stateIcon = R.mipmap.plan_dcnbshz;
                } else if (contractInfo.changeBudgetStatus == DesignChangeCloseStatus.NODE_INNER_BACK.getCode()) {
                    tabBean.stateIcon = R.mipmap.plan_dcnbyth;
                } else if (contractInfo.changeBudgetStatus == DesignChangeCloseStatus.NODE_INNER_FINISH.getCode()) {
                    tabBean.stateIcon = R.mipmap.plan_dcnbshwc;
                } else if (contractInfo.changeBudgetStatus == DesignChangeCloseStatus.CAO_GAO.getCode()) {
                    tabBean.stateIcon = R.mipmap.plan_caogao;
                } else {
                    tabBean.stateIcon = 0;
                }
                tabCardView.setData(tabBean);

                DetailCardBean cardBean = new DetailCardBean();

                // Only this mode sets a card title; the work-finish path never touches titleStr.
                cardBean.titleStr = "变更预算单信息";
                cardBean.dataList.add(new DetailCardItemBean("设计变更单申请编号", contractInfo.dcCompleteCode));//dcCompleteCode
                cardBean.dataList.add(new DetailCardItemBean("变更范围及名称", contractInfo.dcBudgetName));
                cardBean.dataList.add(new DetailCardItemBean("项目名称", contractInfo.projectName));//projectName
                cardBean.dataList.add(new DetailCardItemBean("乙方单位", contractInfo.contractBUnit));//contractBUnit
                cardBean.dataList.add(new DetailCardItemBean("下发时间", DateUtils.getDetailTime(contractInfo.dcCompleteSyncTime)));//dcCompleteSyncTime
                cardBean.dataList.add(new DetailCardItemBean("上报时间", DateUtils.getDetailTime(contractInfo.bgBudgetReportTime)));//bgBudgetReportTime
                cardBean.dataList.add(new DetailCardItemBean("对应工程通知单号", contractInfo.dcBudgetCode));//dcBudgetCode
                // Amount, tax and money fields are handed to the rows directly, with no formatting
                // done in this class.
                cardBean.dataList.add(new DetailCardItemBean("累计上报金额(元)", contractInfo.dcSumApplyMoney));

                cardView.setData(cardBean);
            }

            // Taken from mInfo, so this card is still filled or hidden when contractInfo is null.
            DesignChangeCloseEntity.ApplyInfoBean applyInfoBean = mInfo.applyInfo;
            if (applyInfoBean != null) {
                tbxxCardView.setVisibility(View.VISIBLE);
                DetailCardBean cardBean = new DetailCardBean();

                if (applyInfoBean.applyUserInfo != null) {
                    cardBean.dataList.add(new DetailCardItemBean("申请人", StringUtils.nullToBar(applyInfoBean.applyUserInfo.userName) + "(" + StringUtils.nullToBar(applyInfoBean.applyUserInfo.userDesc) + ")"));
                }
                cardBean.dataList.add(new DetailCardItemBean("申请时间", DateUtils.getDetailTime(applyInfoBean.applyTime)));//applyTime
                cardBean.dataList.add(new DetailCardItemBean("审核人", CheckUserBean.getName(applyInfoBean.checkList)));
                cardBean.dataList.add(new DetailCardItemBean("预算金额(元)", applyInfoBean.budgetMoney));//budgetMoney
                cardBean.dataList.add(new DetailCardItemBean("税率(%)", applyInfoBean.taxRate));//taxRate
                cardBean.dataList.add(new DetailCardItemBean("拆该类金额(元)", applyInfoBean.remadeMoney));//remadeMoney
                cardBean.dataList.add(new DetailCardItemBean("非拆该类金额(元)", applyInfoBean.fnoRemadeMoney));//fnoRemadeMoney
                cardBean.dataList.add(new DetailCardItemBean("确认说明", applyInfoBean.applyExplain));


                List<FileBean> fileBeans = mInfo.attachList;

                List<FileGroupBean> fileGroupBeans = mInfo.attachGroupList;

                // Unlike the work-finish path, the two attachment sources exclude each other.
                // Named groups win when present; otherwise one 附件 group is built from attachList,
                // even when that list is null or empty.
                if (ListUtils.isNotEmpty(fileGroupBeans)) {
                    for (int i = 0; i < fileGroupBeans.size(); i++) {
                        DetailCardItemBean cardItemBean = new DetailCardItemBean(fileGroupBeans.get(i));
                        cardBean.dataList.add(cardItemBean);
                    }
                } else {
                    FileGroupBean groupBean = new FileGroupBean();
                    groupBean.attachGroupName = "附件";
                    groupBean.attachList = fileBeans;

                    DetailCardItemBean cardItemBean = new DetailCardItemBean(groupBean);
                    cardBean.dataList.add(cardItemBean);
                }
                tbxxCardView.setData(cardBean);
            } else {
                tbxxCardView.setVisibility(View.GONE);
            }

            // Same visibility rule as the work-finish audit card: shown only for a non-empty list.
            List<DetailAuditItemBean> auditItemBeans = mInfo.checkInfo;
            if (ListUtils.isNotEmpty(auditItemBeans)) {
                auditCardView.setVisibility(View.VISIBLE);
                DetailAuditBean auditBean = new DetailAuditBean();
                auditBean.dataList.addAll(auditItemBeans);
                auditCardView.setData(auditBean);
            } else {
                auditCardView.setVisibility(View.GONE);
            }
            // Stores the code for onViewClick. Only the three close-mode codes make the button
            // visible with a label.
            switch (operateCode = mInfo.pageOperateCode) {
                case OPERATE_CLOSE_REPORT:
                    operateTV.setVisibility(View.VISIBLE);
                    operateTV.setText("提交");
                    break;
                case OPERATE_CLOSE_RE_REPORT:
                    operateTV.setVisibility(View.VISIBLE);
                    operateTV.setText("重新申请");
                    break;
                case OPERATE_CLOSE_AUDIT:
                    operateTV.setVisibility(View.VISIBLE);
                    operateTV.setText("审核");
                    break;
                default:
                    operateTV.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public boolean isUseEventBus() {
        // Returns true because onReceiveEvent below is an EventBus subscriber.
        return true;
    }

    /**
     * Delivered on the main thread, so execute starts from the UI thread. Only
     * REFRESH_DESIGNCHANGE triggers a reload; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        switch (message.code) {
            case EventBusTag.REFRESH_DESIGNCHANGE:
                execute();
                break;
        }
    }


}
