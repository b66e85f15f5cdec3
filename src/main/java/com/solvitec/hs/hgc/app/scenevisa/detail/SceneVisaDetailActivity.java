/*
 * Shows one scene visa record on a detail page. It reads a boolean flag and a record id from the
 * launching Intent, asks the presenter for data, and draws the reply into a header tab, an info
 * card, an application card, an audit card and an action button. Two view callbacks fill the same
 * widgets: requestDataResult for the completion form and requestSceneClose for the settlement
 * form. Each callback saves the shared fields detailId and operateCode, and the button handler
 * reads them, so it only acts after a reply has arrived. Pull-to-refresh and a REFRESH_SCENEVISA
 * event both rerun execute to reload.
 */
package com.solvitec.hs.hgc.app.scenevisa.detail;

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
import com.solvitec.hs.hgc.app.scenevisa.SceneVisaJumpUtils;
import com.solvitec.hs.hgc.app.scenevisa.common.SceneStatus;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.common.model.bean.CheckUserBean;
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

public class SceneVisaDetailActivity extends BaseDetailActivity<SceneWorkFinshDetailPresenter> implements ISceneWorkFinshDetailView {
    @BindView(R.id.card_tab)
    DetailTabView tabCardView;
    @BindView(R.id.card_wgqrdxx)
    DetailCardView cardView;
    @BindView(R.id.card_tbxx)
    DetailCardView tbxxCardView;
    @BindView(R.id.card_audit)
    DetailAuditView auditCardView;
    //操作
    @BindView(R.id.tv_operate)
    TextView operateTV;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refreshLayout;

    //id
    private int ctVaCompleteId;
    //是否是完工签证单
    private boolean isWorkFinsh;
    //详情id
    private int detailId;

    @Override
    protected SceneWorkFinshDetailPresenter createPresenter() {
        return new SceneWorkFinshDetailPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // A missing "isWorkFinsh" extra defaults to true, so a launch without the flag is handled
        // as the completion form.
        isWorkFinsh = intent.getBooleanExtra("isWorkFinsh", true);
        // The id is read from the "ctDcCompleteId" extra, and a missing extra gives 0; getData
        // returns false for a missing or 0 id.
        ctVaCompleteId = intent.getIntExtra("ctDcCompleteId", 0);
        return ctVaCompleteId != 0;
    }

    @Override
    protected void initView() {
        // isWorkFinsh changes only the title here; the same layout and cards serve both forms.
        if (isWorkFinsh) {
            setTitleString("工程量签证单详情");
        } else {
            setTitleString("签证结算单详情");
        }
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The spinner is closed at once rather than when the reply arrives, so the page
                // shows no loading state during the reload that execute starts.
                refreshLayout.finishRefresh();
                execute();
            }
        });
    }

    @Override
    protected void execute() {
        // This only starts the request; the widgets change later in requestDataResult or
        // requestSceneClose. Each rerun, from refresh or an event, rebuilds every card from the
        // new reply.
        getPresenter().requestData(this, isWorkFinsh, ctVaCompleteId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scene_work_finsh_detail;
    }

    @Override
    public void requestDataResult(SceneWorkFinshDetailIInfo o) {
        // A null reply leaves every widget and field as it was, including detailId and operateCode
        // from any earlier load.
        if (o != null) {
            SceneWorkFinshDetailIInfo.ContractInfoBean contractInfo = o.contractInfo;
            if (contractInfo != null) {
                // Saved for onViewClick, which passes it to the audit screen. When contractInfo is
                // null this keeps its previous value, which is 0 on a first load.
                detailId = contractInfo.ctVaCompleteId;
                //上方tab信息
                DetailTabBean mTabBean = new DetailTabBean();
                mTabBean.name = contractInfo.completeName;
                mTabBean.desc = contractInfo.completeCode;
                // Picks a badge by comparing the status with each SceneStatus code in turn; a code
                // that matches none gives stateIcon 0. A new status therefore needs its own branch
                // here and in requestSceneClose.
                if (contractInfo.visaCompleteStatus == SceneStatus.NODE_NOT_START.getCode()) {
                    mTabBean.stateIcon = R.mipmap.plan_dcl;
                } else if (contractInfo.visaCompleteStatus == SceneStatus.TODO_AUDIT.getCode()) {
                    mTabBean.stateIcon = R.mipmap.plan_dsh;
                } else if (contractInfo.visaCompleteStatus == SceneStatus.NODE_BACK.getCode()) {
                    mTabBean.stateIcon = R.mipmap.plan_yth;
                } else if (contractInfo.visaCompleteStatus == SceneStatus.NODE_FINISH.getCode()) {
                    mTabBean.stateIcon = R.mipmap.plan_ywc;
                } else if (contractInfo.visaCompleteStatus == SceneStatus.YQF.getCode()) {
                    mTabBean.stateIcon = R.mipmap.plan_yqf;
                } else if (contractInfo.visaCompleteStatus == SceneStatus.NODE_INNER_NO_START.getCode()) {
                    mTabBean.stateIcon = R.mipmap.plan_dcnbwsh;
                } else if (contractInfo.visaCompleteStatus == SceneStatus.NODE_INNER_CHECK.getCode()) {
                    mTabBean.stateIcon = R.mipmap.plan_dcnbshz;
                } else if (contractInfo.visaCompleteStatus == SceneStatus.NODE_INNER_BACK.getCode()) {
                    mTabBean.stateIcon = R.mipmap.plan_dcnbyth;
                } else if (contractInfo.visaCompleteStatus == SceneStatus.NODE_INNER_FINISH.getCode()) {
                    mTabBean.stateIcon = R.mipmap.plan_dcnbshwc;
                } else if (contractInfo.visaCompleteStatus == SceneStatus.CAO_GAO.getCode()) {
                    mTabBean.stateIcon = R.mipmap.plan_caogao;
                } else {
                    mTabBean.stateIcon = 0;
                }
                tabCardView.setData(mTabBean);

                //完工签证单信息
                DetailCardBean mDataBean = new DetailCardBean();
                // Four fixed rows; each value goes to DetailCardItemBean exactly as received from
                // the reply.
                mDataBean.dataList.add(new DetailCardItemBean("合同名称", contractInfo.contractName));
                mDataBean.dataList.add(new DetailCardItemBean("合同编号", contractInfo.contractCode));
                mDataBean.dataList.add(new DetailCardItemBean("施工单位", contractInfo.busContractorName));
                mDataBean.dataList.add(new DetailCardItemBean("工程内容", contractInfo.completeContent));

                cardView.setData(mDataBean);
            }

            //填报信息
            SceneWorkFinshDetailIInfo.ApplyInfoBean applyInfo = o.applyInfo;
            // The application card is hidden outright when the reply has no applyInfo, rather than
            // shown empty.
            if (applyInfo != null) {
                tbxxCardView.setVisibility(View.VISIBLE);
                DetailCardBean mTbxxBean = new DetailCardBean();
                if (applyInfo.applyUserInfo != null) {
                    // nullToBar is applied to both parts, so a missing name or description still
                    // gives the "name(desc)" shape.
                    mTbxxBean.dataList.add(new DetailCardItemBean("申请人", StringUtils.nullToBar(applyInfo.applyUserInfo.userName) + "(" + StringUtils.nullToBar(applyInfo.applyUserInfo.userDesc) + ")"));
                }
                mTbxxBean.dataList.add(new DetailCardItemBean("申请时间", DateUtils.getDetailTime(applyInfo.applyTime)));
                mTbxxBean.dataList.add(new DetailCardItemBean("审核人", CheckUserBean.getName(applyInfo.checkList)));
                // comfirmTime goes through getTime while applyTime goes through getDetailTime, so
                // the two dates are formatted by different helpers.
                mTbxxBean.dataList.add(new DetailCardItemBean("完工时间", DateUtils.getTime(applyInfo.comfirmTime)));
                mTbxxBean.dataList.add(new DetailCardItemBean("签证内容", applyInfo.applyExplain));

                List<FileGroupBean> attachGroupList = o.attachGroupList;
                // Grouped attachments win, and attachList is read only when attachGroupList is
                // null or empty. Example: groups [A, B] plus a flat list of three files give two
                // group rows, and the three files are not shown. No groups plus three files give
                // one group row holding all three.
                if (ListUtils.isNotEmpty(attachGroupList)) {
                    for (int i = 0; i < attachGroupList.size(); i++) {
                        mTbxxBean.dataList.add(new DetailCardItemBean(attachGroupList.get(i)));
                    }
                } else if (ListUtils.isNotEmpty(o.attachList)) {
                    FileGroupBean mGroupBean = new FileGroupBean();
                    // The flat list is wrapped in a single group with id 0, so the group
                    // constructor of DetailCardItemBean renders it like any other group.
                    mGroupBean.attachGroupId = 0;
                    mGroupBean.attachGroupName = "相关附件";
                    mGroupBean.attachList = o.attachList;
                    mTbxxBean.dataList.add(new DetailCardItemBean(mGroupBean));
                }

                tbxxCardView.setData(mTbxxBean);
            } else {
                tbxxCardView.setVisibility(View.GONE);
            }

            //审核信息
            List<DetailAuditItemBean> checkInfo = o.checkInfo;
            // Null and empty both hide the audit card. Otherwise the items are added to a fresh
            // DetailAuditBean's own dataList.
            if (ListUtils.isNotEmpty(checkInfo)) {
                auditCardView.setVisibility(View.VISIBLE);
                DetailAuditBean mAuditCardBean = new DetailAuditBean();
                mAuditCardBean.dataList.addAll(checkInfo);
                auditCardView.setData(mAuditCardBean);
            } else {
                auditCardView.setVisibility(View.GONE);
            }

            //页面操作
            operateCode = o.pageOperateCode;
            if (operateCode == OPERATE_REPORT) {
                //操作 填报
                operateTV.setVisibility(View.VISIBLE);
                operateTV.setText("提交");
            } else if (operateCode == OPERATE_RE_REPORT) {
                //操作 重新上报
                operateTV.setVisibility(View.VISIBLE);
                operateTV.setText("重新申请");
            } else if (operateCode == OPERATE_AUDIT) {
                //操作 审核
                operateTV.setVisibility(View.VISIBLE);
                operateTV.setText("审核");
            } else {
                operateTV.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void requestSceneClose(SceneCloseEntity o) {
        if (o != null) {

            SceneCloseEntity.ContractInfoBean contractInfo = o.contractInfo;
            if (contractInfo != null) {
                // The settlement id becomes detailId, so an audit started from this form receives
                // the settlement record's id.
                detailId = contractInfo.ctVaAccountId;
                //上方tab信息
                DetailTabBean mTabBean = new DetailTabBean();
                // Unlike requestDataResult, the header shows the contract name and code, and the
                // completion name and code move into the info card.
                mTabBean.name = contractInfo.contractName;
                mTabBean.desc = contractInfo.contractCode;
                // Same status-to-badge chain as requestDataResult, read from visaAccountStatus
                // instead; an unmatched code gives icon 0.
                if (contractInfo.visaAccountStatus == SceneStatus.NODE_NOT_START.getCode()) {
                    mTabBean.stateIcon = R.mipmap.plan_dcl;
                } else if (contractInfo.visaAccountStatus == SceneStatus.TODO_AUDIT.getCode()) {
                    mTabBean.stateIcon = R.mipmap.plan_dsh;
                } else if (contractInfo.visaAccountStatus == SceneStatus.NODE_BACK.getCode()) {
                    mTabBean.stateIcon = R.mipmap.plan_yth;
                } else if (contractInfo.visaAccountStatus == SceneStatus.NODE_FINISH.getCode()) {
                    mTabBean.stateIcon = R.mipmap.plan_ywc;
                } else if (contractInfo.visaAccountStatus == SceneStatus.YQF.getCode()) {
                    mTabBean.stateIcon = R.mipmap.plan_yqf;
                } else if (contractInfo.visaAccountStatus == SceneStatus.NODE_INNER_NO_START.getCode()) {
                    mTabBean.stateIcon = R.mipmap.plan_dcnbwsh;
                } else if (contractInfo.visaAccountStatus == SceneStatus.NODE_INNER_CHECK.getCode()) {
                    mTabBean.stateIcon = R.mipmap.plan_dcnbshz;
                } else if (contractInfo.visaAccountStatus == SceneStatus.NODE_INNER_BACK.getCode()) {
                    mTabBean.stateIcon = R.mipmap.plan_dcnbyth;
                } else if (contractInfo.visaAccountStatus == SceneStatus.NODE_INNER_FINISH.getCode()) {
                    mTabBean.stateIcon = R.mipmap.plan_dcnbshwc;
                } else if (contractInfo.visaAccountStatus == SceneStatus.CAO_GAO.getCode()) {
                    mTabBean.stateIcon = R.mipmap.plan_caogao;
                } else {
                    mTabBean.stateIcon = 0;
                }
                tabCardView.setData(mTabBean);

                //签证结算单信息
                DetailCardBean mDataBean = new DetailCardBean();
                // Only this form sets a card title; the completion form leaves titleStr at
                // whatever DetailCardBean starts with.
                mDataBean.titleStr = "签证结算单信息";
                mDataBean.dataList.add(new DetailCardItemBean("完工确认单名称", contractInfo.completeName));
                mDataBean.dataList.add(new DetailCardItemBean("完工确认单编号", contractInfo.completeCode));
                mDataBean.dataList.add(new DetailCardItemBean("项目名称", contractInfo.projectName));
                mDataBean.dataList.add(new DetailCardItemBean("签证结算单编号", contractInfo.visaCode));
                mDataBean.dataList.add(new DetailCardItemBean("完工确认发起时间", DateUtils.getDetailTime(contractInfo.completePt)));
                mDataBean.dataList.add(new DetailCardItemBean("完工确认通过时间", DateUtils.getDetailTime(contractInfo.completeAt)));
                mDataBean.dataList.add(new DetailCardItemBean("总工室对账通过时间", DateUtils.getDetailTime(contractInfo.checkSuccessTime)));
                mDataBean.dataList.add(new DetailCardItemBean("本合同签证累计上报金额(元)", contractInfo.sumApplyMoney + ""));
                // The rate is shown by appending a percent sign to the raw value, so 9 becomes
                // "9%"; the value is expected to be a percentage, not a fraction.
                mDataBean.dataList.add(new DetailCardItemBean("税率", contractInfo.taxRate + "%"));
                cardView.setData(mDataBean);
            }

            //填报信息
            SceneCloseEntity.ApplyInfoBean applyInfo = o.applyInfo;
            if (applyInfo != null) {
                tbxxCardView.setVisibility(View.VISIBLE);
                DetailCardBean mTbxxBean = new DetailCardBean();
                if (applyInfo.applyUserInfo != null) {
                    mTbxxBean.dataList.add(new DetailCardItemBean("申请人", StringUtils.nullToBar(applyInfo.applyUserInfo.userName) + "(" + StringUtils.nullToBar(applyInfo.applyUserInfo.userDesc) + ")"));
                }
                mTbxxBean.dataList.add(new DetailCardItemBean("申请时间", DateUtils.getDetailTime(applyInfo.applyTime)));
                mTbxxBean.dataList.add(new DetailCardItemBean("审核人", CheckUserBean.getName(applyInfo.checkList)));
                mTbxxBean.dataList.add(new DetailCardItemBean("工程签证上报金额", applyInfo.applyMoney));
                mTbxxBean.dataList.add(new DetailCardItemBean("确认说明", applyInfo.applyExplain));

                // This form reads no grouped attachments. Any flat attachList is wrapped in one
                // group, and no group id is assigned.
                if (ListUtils.isNotEmpty(o.attachList)) {
                    FileGroupBean mGroup = new FileGroupBean();
                    mGroup.attachGroupName = "附件";
                    mGroup.attachList = o.attachList;
                    mTbxxBean.dataList.add(new DetailCardItemBean(mGroup));
                }
                tbxxCardView.setData(mTbxxBean);
            } else {
                tbxxCardView.setVisibility(View.GONE);
            }

            //审核信息
            List<DetailAuditItemBean> checkInfo = o.checkInfo;
            if (ListUtils.isNotEmpty(checkInfo)) {
                auditCardView.setVisibility(View.VISIBLE);
                DetailAuditBean mAuditCardBean = new DetailAuditBean();
                mAuditCardBean.dataList.addAll(checkInfo);
                auditCardView.setData(mAuditCardBean);
            } else {
                auditCardView.setVisibility(View.GONE);
            }

            //页面操作
            operateCode = o.pageOperateCode;
            // Only the three settlement codes show the button; the completion codes hide it on
            // this form.
            if (operateCode == OPERATE_CLOSE_REPORT) {
                //操作 填报
                operateTV.setVisibility(View.VISIBLE);
                operateTV.setText("提交");
            } else if (operateCode == OPERATE_CLOSE_RE_REPORT) {
                //操作 重新上报
                operateTV.setVisibility(View.VISIBLE);
                operateTV.setText("重新申请");
            } else if (operateCode == OPERATE_CLOSE_AUDIT) {
                //操作 审核
                operateTV.setVisibility(View.VISIBLE);
                operateTV.setText("审核");
            } else {
                operateTV.setVisibility(View.GONE);
            }
        }
    }

    //操作id
    private int operateCode;
    /**
     * These six codes are matched against pageOperateCode from the reply. The first three belong
     * to the completion form and the last three to the settlement form; 0 or any other value means
     * no action.
     */
    public static final int OPERATE_REPORT = 1019512;
    public static final int OPERATE_RE_REPORT = 1019513;
    public static final int OPERATE_AUDIT = 1019514;
    public static final int OPERATE_CLOSE_REPORT = 1019522;
    public static final int OPERATE_CLOSE_RE_REPORT = 1019523;
    public static final int OPERATE_CLOSE_AUDIT = 1019524;


    @OnClick(R.id.tv_operate)
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_operate) {
            // Report and re-report codes of both forms only show a toast; filing is not done on
            // the device.
            if (operateCode == OPERATE_REPORT || operateCode == OPERATE_RE_REPORT || operateCode == OPERATE_CLOSE_REPORT || operateCode == OPERATE_CLOSE_RE_REPORT) {
                //操作 提交
                ToastUtils.showShort("请移步到电脑端PC操作~");
            } else if (operateCode == OPERATE_AUDIT) {
                //操作 审核
                if (detailId != 0) {
                    // Both audit codes open the same audit screen, and isWorkFinsh tells it which
                    // form. The call is skipped while detailId is still 0, before any contractInfo
                    // has arrived.
                    SceneVisaJumpUtils.jumpToSceneWorkFinshAuditActivity(this, isWorkFinsh, detailId);
                }
            } else if (operateCode == OPERATE_CLOSE_AUDIT) {
                //操作 审核
                if (detailId != 0) {
                    SceneVisaJumpUtils.jumpToSceneWorkFinshAuditActivity(this, isWorkFinsh, detailId);
                }
            }
        }
    }


    /**********EventBus**********/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // Runs on the main thread, so execute can touch the views directly; any other event code
        // is ignored.
        if (event.code == EventBusTag.REFRESH_SCENEVISA) {
            execute();
        }
    }

    @Override
    public boolean isUseEventBus() {
        // Answers true, which asks BaseDetailActivity to use the event bus for this page;
        // onReceiveEvent depends on that.
        return true;
    }
}
