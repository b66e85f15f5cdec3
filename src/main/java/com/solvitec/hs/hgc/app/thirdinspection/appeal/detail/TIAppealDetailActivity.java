/*
 * Shows one third-inspection question with its appeal and, where it applies, the review outcome,
 * and offers an audit entry to the batch's responsible user. The question id from the intent
 * drives two presenter queries. The question result sets the header and detail card, then starts a
 * batch query with that question's batch id; the batch result decides whether the audit button
 * shows. The appeal result fills the appeal card and reads the stored question's appeal status to
 * decide on the review card. A REFRESH event reruns the first two queries, and the audit click
 * forwards the stored question and appeal.
 */
package com.solvitec.hs.hgc.app.thirdinspection.appeal.detail;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview.DetailAcceptBean;
import com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview.DetailAcceptItemBean;
import com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview.DetailAcceptView;
import com.solvitec.hs.hgc.app.thirdinspection.ThirdInspectionJumpUtils;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIAppealStatusEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIQuestionStatusEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionAppealTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardItemBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TIAppealDetailActivity extends BaseActivity<TIAppealDetailPresenter> implements ITIAppealDetailView {


    @BindView(R.id.tvTitleName)
    TextView tvTitleName;
    @BindView(R.id.tvStateName)
    TextView tvStateName;
    @BindView(R.id.tvTitleDesc)
    TextView tvTitleDesc;
    @BindView(R.id.dcvJcxx)
    DetailCardView dcvJcxx;
    @BindView(R.id.dcvAppeal)
    DetailCardView dcvAppeal;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.llAudit)
    LinearLayout llAudit;
    @BindView(R.id.tvAudit)
    TextView tvAudit;
    @BindView(R.id.davShxx)
    DetailAcceptView davShxx;
    @BindView(R.id.revPic)
    RecyclerEmptyView revPic;



    /**
     * First row of the latest question result; the appeal result, the batch result and the audit
     * click all read it afterwards.
     */
    private TIQuestionTab questionTab;
    private String questionId;
    /**
     * First row of the latest appeal result; stays null until one arrives and is passed to the
     * audit screen as is.
     */
    private TIQuestionAppealTab appealTab;
    /**
     * Template type from the intent; it is only forwarded to the audit screen.
     */
    private String type;

    @Override
    protected TIAppealDetailPresenter createPresenter() {
        return new TIAppealDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_appeal_detail;
    }

    @Override
    protected boolean getData(Intent intent) {
        // Returns true only when a question id was passed; the template type may be absent and is
        // then null.
        questionId = intent.getStringExtra("question_id");
        type = intent.getStringExtra("template_type");
        return StringUtils.isNotEmpty(questionId);
    }

    @Override
    protected void initView() {
        setTitleString("问题详情");
    }

    @Override
    protected void execute() {
        // Both queries use the question id. The batch query is not issued here because it needs
        // the batch id found in the question row.
        getPresenter().getQuestionInfo(this,questionId);
        getPresenter().getAppealInfo(this,questionId);
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * Runs on the main thread because execute leads to view updates; any other event code is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        if (eventMessage.code == EventBusTag.ThirdInspection.REFRESH){
            execute();
        }
    }

    @OnClick(R.id.tvAudit)
    public void onViewClicked() {
        // Passes whatever the latest results stored, so the appeal tab is null if no appeal row
        // has been found yet.
        ThirdInspectionJumpUtils.jumpToTIAppealAuditActivity(this,type,questionTab,appealTab);
    }

    @Override
    public void getQuestionInfoResult(List<TIQuestionTab> list) {
        // Only the first row is used; an empty list shows the empty message instead of the cards.
        if (ListUtils.isNotEmpty(list)){
            questionTab = list.get(0);
            // Chains the batch lookup so the audit button can be decided once the batch's
            // responsible user is known.
            getPresenter().getBatchInfo(this,questionTab.thirdInspectBatchId);

            tvTitleName.setText(StringUtils.nullToBar(questionTab.directoryName));
            tvTitleDesc.setText(StringUtils.nullToBar(questionTab.busCheckItemName));
            tvStateName.setVisibility(View.VISIBLE);
            // The badge text is always set. DCL gets a blue background, SSTG green and SSTH red,
            // and any other status hides the badge.
            tvStateName.setText(TIAppealStatusEnum.getName(questionTab.appealStatus));
            if (StringUtils.equalsStr(questionTab.appealStatus,TIAppealStatusEnum.DCL.getCode())){
                tvStateName.setBackground(getResources().getDrawable(R.drawable.shape_change_blue_29));
            }else if (StringUtils.equalsStr(questionTab.appealStatus,TIAppealStatusEnum.SSTG.getCode())){
                tvStateName.setBackground(getResources().getDrawable(R.drawable.shape_change_green_29));
            }else if (StringUtils.equalsStr(questionTab.appealStatus,TIAppealStatusEnum.SSTH.getCode())){
                tvStateName.setBackground(getResources().getDrawable(R.drawable.shape_change_red_29));
            }else {
                tvStateName.setVisibility(View.GONE);
            }

            //详情信息
            DetailCardBean detailCardBean = new DetailCardBean();
            detailCardBean.dataList.add(new DetailCardItemBean("工单编号",questionTab.orderNo));
            detailCardBean.dataList.add(new DetailCardItemBean("检查人",questionTab.getInspectUserBean().inspectUserName));
            detailCardBean.dataList.add(new DetailCardItemBean("检查时间",DateUtils.getDetailTime(Long.valueOf(questionTab.createTime))));
            detailCardBean.dataList.add(new DetailCardItemBean("部位",questionTab.orderObjectName));
            detailCardBean.dataList.add(new DetailCardItemBean("问题描述",questionTab.eductionStandardStr));
            detailCardBean.dataList.add(new DetailCardItemBean("问题说明",questionTab.orderContent));
            detailCardBean.dataList.add(new DetailCardItemBean("相关图片",questionTab.attachs));
            // A positive return count adds a marker, e.g. returnCount 2 gives "+2"; zero or less
            // leaves it unset.
            if (questionTab.returnCount > 0){
                //退+1
                detailCardBean.tuiStr = "+" + questionTab.returnCount;
            }
            // The progress code is turned into text to compare it with the DZG code, and the
            // overdue count is computed only in that state, e.g. getTimeOutDay returning 3 gives
            // "+3", while 0 or less adds nothing.
            if (StringUtils.equalsStr(questionTab.orderProgressCode + "",TIQuestionStatusEnum.DZG.getCode())){
                long timeOutDay = DateUtils.getTimeOutDay(questionTab.remadeLimitTime);
                if (timeOutDay > 0){
                    //超+1
                    detailCardBean.chaoStr = "+" + timeOutDay;
                }
            }
            dcvJcxx.setData(detailCardBean);


        }else {
            showEmpty("本地未找到对应的工单信息");
        }
    }

    @Override
    public void getAppealInfoResult(List<TIQuestionAppealTab> list) {
        if (ListUtils.isNotEmpty(list)) {
            //申诉内容
            appealTab = list.get(0);
            DetailCardBean detailCardBean1 = new DetailCardBean();
            // The initiator shows as name(desc), e.g. name A and desc B give "A(B)".
            detailCardBean1.dataList.add(new DetailCardItemBean("发起人",appealTab.createUserName + "(" + appealTab.createUserDesc + ")"));
            detailCardBean1.dataList.add(new DetailCardItemBean("发起时间",DateUtils.getDetailTime(Long.valueOf(appealTab.createTime))));
            detailCardBean1.dataList.add(new DetailCardItemBean("申诉说明",appealTab.appealContent));
            detailCardBean1.dataList.add(new DetailCardItemBean("相关图片",appealTab.appealAttach));
            dcvAppeal.setVisibility(View.VISIBLE);
            dcvAppeal.setData(detailCardBean1);

            //审核意见
            if (StringUtils.equalsStr(questionTab.appealStatus,TIAppealStatusEnum.SSTG.getCode()) ||
                    StringUtils.equalsStr(questionTab.appealStatus,TIAppealStatusEnum.SSTH.getCode())){
                DetailAcceptBean detailAcceptBean = new DetailAcceptBean();
                String resultDesc = "";
                int color = 0;
                if (StringUtils.equalsStr(appealTab.appealStatus,TIAppealStatusEnum.SSTG.getCode())){
                    color = R.color.green;
                    resultDesc = "申诉通过";
                }else if (StringUtils.equalsStr(appealTab.appealStatus,TIAppealStatusEnum.SSTH.getCode())){
                    color = R.color.red;
                    resultDesc = "申诉退回";
                }
                // nullToBar is applied to both the reviewer name and the description before they
                // are joined as name(desc).
                detailAcceptBean.dataList.add(new DetailAcceptItemBean(StringUtils.nullToBar(appealTab.reviewUserName) + "(" + StringUtils.nullToBar(appealTab.reviewUserDesc) + ")",appealTab.reviewContent,
                        color,resultDesc,DateUtils.getDetailTime(Long.valueOf(appealTab.reviewTime)),appealTab.reviewAttach));
                davShxx.setVisibility(View.VISIBLE);
                davShxx.setData(detailAcceptBean);
            }else {
                davShxx.setVisibility(View.GONE);
            }
        }else {
            // Without an appeal row, a toast shows and the appeal card is hidden; appealTab keeps
            // any earlier value, and the review card is left as it was.
            ToastUtils.showShort("本地未找到对应的申诉信息");
            dcvAppeal.setVisibility(View.GONE);
        }
    }

    @Override
    public void getBatchInfoResult(List<TIBatchTab> list) {
        if (ListUtils.isNotEmpty(list)) {
            TIBatchTab tab = list.get(0);
            // Hidden first so that every path ends hidden unless both checks pass: the logged-in
            // user id must equal the batch's responsible user id, and the question's appeal status
            // must be DCL.
            tvAudit.setVisibility(View.GONE);
            if (StringUtils.equalsStr(UserMgr.getInstance().getUserIdStr(), tab.batchChargeUserId)){
                if (StringUtils.equalsStr(TIAppealStatusEnum.DCL.getCode(), questionTab.appealStatus)) {
                    tvAudit.setVisibility(View.VISIBLE);
                }
            }
        } else {
            tvAudit.setVisibility(View.GONE);
        }
    }
}
