/*
 * Shows one settlement reconciliation record and lets the user act on it. On start the completion
 * id is read from the intent, and execute asks the presenter to load the detail. The presenter
 * then calls back requestDetailResult, which fills the header tab, the contract card, the
 * application card and the audit list, and sets up the action button. The server's pageOperateCode
 * is kept in operateCode, so a later click on the button knows whether to show a hint or open the
 * audit screen. Pull-to-refresh and the REFRESH_ACCOUNTS event both reload through execute.
 */
package com.solvitec.hs.hgc.app.accounts.detail;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.accounts.AccountsJumpUtils;
import com.solvitec.hs.hgc.app.accounts.AccountsStateEnum;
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
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabBean;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 结算对数的详情
 */
public class AccountsDetailActivity extends BaseDetailActivity<AccountsDetailPresenter> implements IAccountsDetailView {

    /**
     * Compared against the server's pageOperateCode; both the button label and the click handler
     * depend on these three values, and any other code leaves the button hidden.
     */
    private static final int ReportCode = 1023512;//申请（未上传过）
    private static final int reReportCode = 1023513;//重新申请（已经提交过，被退回）
    private static final int AuditCode = 1023514;//审核

    @BindView(R.id.card_jsds)
    DetailCardView jsdsCardView;

    @BindView(R.id.card_tbxx)
    DetailCardView tbxxCardView;

    @BindView(R.id.card_audit)
    DetailAuditView auditCardView;

    @BindView(R.id.tv_operate)
    TextView operateTV;

    @BindView(R.id.refresh)
    MaterialRefreshLayout refreshLayout;

    @BindView(R.id.tabview)
    DetailTabView tabView;

    //详情主键ID  即ctCompleteId
    private int completeId;

    //页面操作code
    private int operateCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accounts_detail;
    }

    /**
     * A missing extra defaults to 0, so 0 is treated as "no id" and the method returns false; any
     * nonzero id is accepted as-is.
     */
    @Override
    protected boolean getData(Intent intent) {
        completeId = intent.getIntExtra("complete_id", 0);

        return completeId != 0;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("结算对数详情");
        // The refresh indicator is closed at once rather than when the response arrives, and the
        // reload goes through execute.
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                refreshLayout.finishRefresh();
                execute();
            }
        });
    }

    @Override
    protected void execute() {
        // Passing the activity as the Context lets the presenter's ProgressSubscriber attach its
        // progress UI to this screen.
        getPresenter().requestData(this, completeId);
    }

    /**
     * A null entity returns early, so the previous content and operateCode stay as they were.
     */
    @Override
    public void requestDetailResult(AccountsDetailEntity entity) {
        if (entity == null) return;

        // Saved for onViewClick; until the first result arrives it is 0, which matches no code, so
        // a click does nothing.
        operateCode = entity.pageOperateCode;

        // Hidden first so that on a refresh a button shown for an earlier code disappears when the
        // new code matches none of the three.
        operateTV.setVisibility(View.GONE);
        if (entity.pageOperateCode == ReportCode) {
            //申请
            operateTV.setVisibility(View.VISIBLE);
            operateTV.setText("申  请");

        } else if (entity.pageOperateCode == reReportCode) {
            //重新申请
            operateTV.setVisibility(View.VISIBLE);
            operateTV.setText("重新申请");

        } else if (entity.pageOperateCode == AuditCode) {
            //审核
            operateTV.setVisibility(View.VISIBLE);
            operateTV.setText("审  核");

        }

        //结算单数
        AccountsDetailEntity.ContractInfoBean contractInfo = entity.contractInfo;
        // When contractInfo is null the tab and contract card are neither updated nor hidden,
        // unlike the two sections below.
        if (contractInfo != null) {
            DetailTabBean tabBean = new DetailTabBean();
            tabBean.name = contractInfo.contractName;
            tabBean.desc = contractInfo.contractCode;
            tabView.setData(tabBean);

            DetailCardBean cardBean = new DetailCardBean();
            cardBean.dataList.add(new DetailCardItemBean("项目名称", contractInfo.projectName));
            cardBean.dataList.add(new DetailCardItemBean("乙方单位", contractInfo.busContractorName));

            // Maps each AccountsStateEnum code to its badge image; a status matching no branch
            // leaves stateIcon unset by this code.
            if (contractInfo.status == AccountsStateEnum.NODE_NOT_START.getCode()) {
                //待创建
                cardBean.stateIcon = R.mipmap.plan_dcl;
            } else if (contractInfo.status == AccountsStateEnum.WAIT_AUDIT.getCode()) {
                //待审核
                cardBean.stateIcon = R.mipmap.plan_dsh;
            } else if (contractInfo.status == AccountsStateEnum.NODE_BACK.getCode()) {
                //已退回
                cardBean.stateIcon = R.mipmap.plan_yth;
            } else if (contractInfo.status == AccountsStateEnum.PASSED.getCode()) {
                //已完成
                cardBean.stateIcon = R.mipmap.plan_ywc;
            } else if (contractInfo.status == AccountsStateEnum.QIAN_FA.getCode()) {
                //已签发
                cardBean.stateIcon = R.mipmap.plan_yqf;
            } else if (contractInfo.status == AccountsStateEnum.NODE_INNER_NO_START.getCode()) {
                //待创建内部(未上传)
                cardBean.stateIcon = R.mipmap.plan_dcnbwsh;
            } else if (contractInfo.status == AccountsStateEnum.NODE_INNER_CHECK.getCode()) {
                //待审核内部(审核中)
                cardBean.stateIcon = R.mipmap.plan_dcnbshz;
            } else if (contractInfo.status == AccountsStateEnum.NODE_INNER_BACK.getCode()) {
                //已退回内部(被退回)
                cardBean.stateIcon = R.mipmap.plan_dcnbyth;
            }else if (contractInfo.status == AccountsStateEnum.CAO_GAO.getCode()) {
                //草稿
                cardBean.stateIcon = R.mipmap.plan_caogao;
            }else if (contractInfo.status == AccountsStateEnum.NODE_INNER_FINISH.getCode()) {
                //内部已完成
                cardBean.stateIcon = R.mipmap.plan_dcnbshwc;
            }
            jsdsCardView.setData(cardBean);
        }

        //填报信息
        AccountsDetailEntity.ApplyInfoBean applyInfo = entity.applyInfo;
        // The application card is hidden entirely when there is no applyInfo; this also drops the
        // attachment rows, which are only added inside this branch.
        if (applyInfo != null) {
            tbxxCardView.setVisibility(View.VISIBLE);
            DetailCardBean cardBean = new DetailCardBean();
            // Only the applicant falls back to "-" when its user info is missing; the other
            // values, including the money strings, are passed through unchanged.
            cardBean.dataList.add(new DetailCardItemBean("申请人", (applyInfo.applyUserInfo == null ? "-" : applyInfo.applyUserInfo.userName)));
            cardBean.dataList.add(new DetailCardItemBean("申请时间", DateUtils.getDetailTime(applyInfo.applyTime)));
            cardBean.dataList.add(new DetailCardItemBean("审核人", CheckUserBean.getName(applyInfo.checkList)));
            cardBean.dataList.add(new DetailCardItemBean("抄送人", ReportUserBean.getName(applyInfo.reportList)));
            cardBean.dataList.add(new DetailCardItemBean("主合同结算上报金额(元)", applyInfo.contractMoney));
            cardBean.dataList.add(new DetailCardItemBean("补充协议结算上报金额(元)", applyInfo.extraCtMoney));
            cardBean.dataList.add(new DetailCardItemBean("设计变更结算上报金额(元)", applyInfo.dcMoney));
            cardBean.dataList.add(new DetailCardItemBean("工程签证上报金额(元)", applyInfo.vaMoney));
            cardBean.dataList.add(new DetailCardItemBean("价差结算上报金额(元)", applyInfo.diffMoney));
            cardBean.dataList.add(new DetailCardItemBean("违约付款上报金额(元)", applyInfo.breachMoney));
            cardBean.dataList.add(new DetailCardItemBean("维修扣款上报金额(元)", applyInfo.maintainMoney));
            cardBean.dataList.add(new DetailCardItemBean("上报总金额(元)", applyInfo.sumMoney));
            cardBean.dataList.add(new DetailCardItemBean("结算说明", applyInfo.applyExplain));
            //新增文件
            List<FileGroupBean> attachGroupList = entity.attachGroupList;
            // Each file group becomes one extra row after the explanation, in list order; an empty
            // or null list adds none.
            if (ListUtils.isNotEmpty(attachGroupList)) {
                for (int i = 0; i < attachGroupList.size(); i++) {
                    cardBean.dataList.add(new DetailCardItemBean(attachGroupList.get(i)));
                }
            }
            tbxxCardView.setData(cardBean);
        } else {
            tbxxCardView.setVisibility(View.GONE);
        }

        //审核信息
        List<AccountsDetailEntity.CheckInfoBean> checkInfo = entity.checkInfo;
        // Each server audit record is copied into a display item; note the status name goes into
        // reviewTypeName and reviewAppTime into reviewTime. An empty or null list hides the audit
        // card.
        if (ListUtils.isNotEmpty(checkInfo)) {
            auditCardView.setVisibility(View.VISIBLE);
            DetailAuditBean data = new DetailAuditBean();
            for (int i = 0; i < checkInfo.size(); i++) {
                DetailAuditItemBean auditItemBean = new DetailAuditItemBean();
                auditItemBean.reviewUserName = checkInfo.get(i).reviewUserName;
                auditItemBean.reviewTypeName = checkInfo.get(i).reviewStatusName;
                auditItemBean.reviewUserDesc = checkInfo.get(i).reviewUserDesc;
                auditItemBean.reviewExplain = checkInfo.get(i).reviewExplain;
                auditItemBean.reviewType = checkInfo.get(i).reviewStatus;
                auditItemBean.reviewTime = checkInfo.get(i).reviewAppTime;
                data.dataList.add(auditItemBean);
            }
            auditCardView.setData(data);
        } else {
            auditCardView.setVisibility(View.GONE);
        }
    }

    @Override
    protected AccountsDetailPresenter createPresenter() {
        return new AccountsDetailPresenter();
    }

    @OnClick(R.id.tv_operate)
    public void onViewClick(View v) {
        if (v.getId() == R.id.tv_operate) {
            // Applying and re-applying are not done on this screen; only a toast is shown.
            // Auditing opens the audit screen for the same completeId.
            if (operateCode == ReportCode || operateCode == reReportCode) {
                //申请,重新申请
                ToastUtils.showLong("该申请需要附件，请到电脑端进行操作~");
            } else if (operateCode == AuditCode) {
                //审核
                AccountsJumpUtils.jumpToAuditActivity(this, completeId);
            }
        }
    }

    /**
     * Runs on the main thread because execute ends in view updates; any code other than
     * REFRESH_ACCOUNTS is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        if (message.code == EventBusTag.REFRESH_ACCOUNTS) {
            //执行一遍刷新逻辑
            execute();
        }
    }
}
