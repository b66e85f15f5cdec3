/*
 * Shows one performance assessment score record, selected by the qaAssessmentScoreId intent extra.
 * getData reads that id, and execute asks the presenter to fetch the record. The presenter calls
 * back into requestDetailResult, which fills the status header, the info rows, the submission card
 * and the audit list. Two EventBus codes repeat the same request, so the page reloads after an
 * operation elsewhere. The deducteId saved from each response is what lets a tap on the order
 * number open the violation ticket detail.
 */
package com.solvitec.hs.hgc.app.breakcontract.detail;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.breakcontract.BreakContractEnum;
import com.solvitec.hs.hgc.app.breakcontract.BreakContractJumpUtils;
import com.solvitec.hs.hgc.app.breakcontract.entity.BCDetailEntity;
import com.solvitec.hs.hgc.app.violationticket.ViolationTicketJumpUtils;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.common.model.bean.FileGroupBean;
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
 * 履约考核详情页面
 */

public class BreakContractDetailActivity extends BaseDetailActivity<BreakContractDetailPresenter> implements IBreakContractDetailView {

    @BindView(R.id.tvOperate)
    TextView tvOperate;//操作按钮
    @BindView(R.id.detTitle)
    DetailTabView detTitle;//状态
    @BindView(R.id.dcvSubmit)
    DetailCardView dcvSubmit;//流程数据
    @BindView(R.id.davCheck)
    DetailAuditView davCheck;//审核信息
    @BindView(R.id.tvRule)
    TextView tvRule;//考核规则
    @BindView(R.id.tvStandard)
    TextView tvStandard;//扣除标准
    @BindView(R.id.tvType)
    TextView tvType;//考核类型
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;//处罚单号
    @BindView(R.id.tvScoreNo)
    TextView tvScoreNo;//履约单号

    /**
     * Set once in getData and reused unchanged by every reload and by the jump to the audit
     * screen.
     */
    private String qaAssessmentScoreId;//履约考核信息数据id

    /**
     * Stays null until a response with basetInfo arrives, and each later response overwrites it,
     * possibly with null. The order number click handler checks it before navigating.
     */
    private String deducteId;//处罚单id

    @Override
    protected BreakContractDetailPresenter createPresenter() {
        return new BreakContractDetailPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        qaAssessmentScoreId = intent.getStringExtra("qaAssessmentScoreId");
        return StringUtils.isNotEmpty(qaAssessmentScoreId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_break_contract_detail;
    }

    @Override
    protected void initView() {
        setTitleString("履约考核详情");
        detTitle.setIcon(R.mipmap.icon_tab_title_person, R.mipmap.icon_detail_ji);
    }

    @Override
    protected void execute() {
        // Only starts the request; the data comes back asynchronously through requestDetailResult.
        getPresenter().requestData(this, qaAssessmentScoreId);
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    //接收操作结果事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // Both codes run the same reload with the same id, so the page picks up the outcome of the
        // operation. Any other event code is ignored. The annotation delivers events on the main
        // thread, so touching views here is allowed.
        if (message.code == EventBusTag.BreakContract.BC_ADD_DEDUCTE) {
            //履约考核操作返回刷新当前页面
            getPresenter().requestData(this, qaAssessmentScoreId);
        } else if (message.code == EventBusTag.BreakContract.BC_AUDIT_BACK) {
            //履约考核操作返回刷新当前页面（作废）
            getPresenter().requestData(this, qaAssessmentScoreId);
        }
    }

    @OnClick({R.id.tvOperate, R.id.tvOrderNo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvOperate://提交、审核
                // Passes the score id on so the next screen can act on the same record.
                BreakContractJumpUtils.jumpToBreakContractAuditActivity(this, qaAssessmentScoreId);
                break;
            case R.id.tvOrderNo: //处罚单去向
                // Before any response, or when the record has no deduction id, the tap does
                // nothing.
                if (StringUtils.isNotEmpty(deducteId)) {
                    ViolationTicketJumpUtils.jumpToViolationTicketDetailActivity(this, deducteId);
                }
                break;
        }
    }

    @Override
    public void requestDetailResult(BCDetailEntity response) {
        // A null response leaves whatever is already on screen untouched.
        if (response != null) {

            //操作按钮
            if (response.pageOperateCode == 1126521) {
                tvOperate.setVisibility(View.VISIBLE);
            } else {
                tvOperate.setVisibility(View.GONE);
            }

            BCDetailEntity.BasetInfoBean basetInfo = response.basetInfo;
            if (basetInfo != null) {

                deducteId = basetInfo.qaDeducteId;

                DetailTabBean tab = new DetailTabBean();
                tab.name = basetInfo.busContractorName;
                // For example, an assessmentScore of 5 produces "本次计分：5分".
                tab.desc = "本次计分：" + basetInfo.assessmentScore + "分";
                tab.stateIconName = basetInfo.scoreStatusName;
                // The status code picks the badge background. An unrecognised code clears the
                // status text instead and leaves stateBackground as the bean's default.
                if (StringUtils.equalsStr(basetInfo.scoreStatusCode, BreakContractEnum.SHZ.getCode())) {
                    tab.stateBackground = R.drawable.shape_change_yellow_29;
                } else if (StringUtils.equalsStr(basetInfo.scoreStatusCode, BreakContractEnum.SHTG.getCode())) {
                    tab.stateBackground = R.drawable.shape_change_blue_29;
                } else if (StringUtils.equalsStr(basetInfo.scoreStatusCode, BreakContractEnum.SHTH.getCode())) {
                    tab.stateBackground = R.drawable.shape_change_red_29;
                } else if (StringUtils.equalsStr(basetInfo.scoreStatusCode, BreakContractEnum.YZF.getCode())) {
                    tab.stateBackground = R.drawable.shape_soild_light_grey_29;
                } else {
                    tab.stateIconName = "";
                }
                detTitle.setData(tab);

                tvScoreNo.setText(StringUtils.nullToBar(basetInfo.scoreNo));
                tvRule.setText(StringUtils.nullToBar(basetInfo.scoreRuleTypeValue));
                tvStandard.setText(StringUtils.nullToBar(basetInfo.deducteRuleName));
                // Known type codes show the enum's display name; any other value hides the view.
                if (StringUtils.equalsStr(basetInfo.scoreType, BreakContractEnum.XZ.getCode())) {
                    tvType.setText(BreakContractEnum.XZ.getName());
                } else if (StringUtils.equalsStr(basetInfo.scoreType, BreakContractEnum.LDKF.getCode())) {
                    tvType.setText(BreakContractEnum.LDKF.getName());
                } else {
                    tvType.setVisibility(View.GONE);
                }
                tvOrderNo.setText(StringUtils.nullToBar(basetInfo.deducteNo));
            }

            //提交信息
            BCDetailEntity.ApplyInfoBean applyInfo = response.applyInfo;
            if (applyInfo != null) {
                DetailCardBean submitBean = new DetailCardBean();
                // The scorer row joins the name and the description as "name(description)", with
                // each part passed through nullToBar.
                submitBean.dataList.add(new DetailCardItemBean("计分人", StringUtils.nullToBar(applyInfo.scoreUserName)
                        + "(" + StringUtils.nullToBar(applyInfo.scoreUserDesc) + ")"));
                // scoreTime must hold a numeric string, because Long.valueOf parses it before
                // DateUtils formats it.
                submitBean.dataList.add(new DetailCardItemBean("计分时间", DateUtils.getDetailTime(Long.valueOf(applyInfo.scoreTime))));
                submitBean.dataList.add(new DetailCardItemBean("计分说明", StringUtils.nullToBar(applyInfo.scoreRemark)));
                FileGroupBean fileGroupBean = new FileGroupBean();
                fileGroupBean.attachGroupName = "相关附件";
                // The response's attachment list goes into the card as the same list reference.
                fileGroupBean.attachList = applyInfo.attachList;
                submitBean.dataList.add(new DetailCardItemBean(fileGroupBean));
                dcvSubmit.setData(submitBean);
            }

            //审核信息
            List<BCDetailEntity.CheckInfoBean> checkInfo = response.checkInfo;
            // A null or empty list hides the whole audit section rather than showing an empty
            // card.
            if (ListUtils.isNotEmpty(checkInfo)) {
                davCheck.setVisibility(View.VISIBLE);
                DetailAuditBean detailAuditBean = new DetailAuditBean();
                for (int i = 0; i < checkInfo.size(); i++) {
                    DetailAuditItemBean bean = new DetailAuditItemBean();
                    bean.reviewUserName = checkInfo.get(i).reviewUserName;
                    // The names differ between the two beans: reviewStatusName goes into
                    // reviewTypeName, and reviewStatus goes into reviewType below.
                    bean.reviewTypeName = checkInfo.get(i).reviewStatusName;
                    bean.reviewUserDesc = checkInfo.get(i).reviewUserDesc;
                    bean.reviewExplain = checkInfo.get(i).reviewExplain;
                    bean.reviewType = checkInfo.get(i).reviewStatus;
                    bean.reviewTime = checkInfo.get(i).reviewTime;
                    detailAuditBean.dataList.add(bean);
                }
                davCheck.setData(detailAuditBean);
            } else {
                davCheck.setVisibility(View.GONE);
            }

        }
    }
}
