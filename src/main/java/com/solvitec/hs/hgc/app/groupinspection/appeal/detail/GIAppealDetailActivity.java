/*
 * Shows one group-inspection question together with its appeal and the appeal's review, and lets
 * the batch owner open the audit screen. getData reads the question id and template type from the
 * intent. execute asks the presenter for the question rows and the appeal rows. The question
 * callback stores questionTab and then asks for the batch; the batch callback uses that stored
 * status to decide whether tvAudit appears. questionTab and appealTab are shared by the callbacks
 * and the click handler, and a REFRESH event reruns the whole chain.
 */
package com.solvitec.hs.hgc.app.groupinspection.appeal.detail;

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
import com.solvitec.hs.hgc.app.groupinspection.GroupInspectionJumpUtils;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIAppealStatusEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIQuestionStatusEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionAppealTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;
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

/**
 * 类描述：集团巡检-申诉-详情
 */
public class GIAppealDetailActivity extends BaseActivity<GIAppealDetailPresenter> implements IGIAppealDetailView {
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

    private String type;//检查任务类型
    private String questionId;//问题ID
    /**
     * Each holds the first row of its query result; the audit click passes both on with type, and
     * the appeal and batch callbacks read questionTab's status.
     */
    private GIQuestionTab questionTab;
    private GIQuestionAppealTab appealTab;

    @Override
    protected GIAppealDetailPresenter createPresenter() {
        return new GIAppealDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gi_appeal_detail;
    }

    @Override
    protected boolean getData(Intent intent) {
        questionId = intent.getStringExtra("question_id");
        type = intent.getStringExtra("template_type");
        // Only the question id is checked; template_type may be absent and is only handed on to
        // the audit screen.
        return StringUtils.isNotEmpty(questionId);
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("问题详情");
    }

    @Override
    protected void execute() {
        // The two queries are issued together and report back through separate callbacks, so each
        // callback fills only its own part of the screen.
        getPresenter().getQuestionInfo(this, questionId);
        getPresenter().getAppealInfo(this, questionId);
    }

    @OnClick(R.id.tvAudit)
    public void onViewClicked() {
        // tvAudit is shown only by getBatchInfoResult, so this runs after the question and batch
        // rows have been loaded.
        GroupInspectionJumpUtils.jumpToGIAppealAuditActivity(this, type, questionTab, appealTab);
    }

    @Override
    public void getQuestionInfoResult(List<GIQuestionTab> list) {
        if (ListUtils.isNotEmpty(list)) {
            // The query filters on this question id, so only the first matching row is shown.
            questionTab = list.get(0);
            //查询批次信息
            getPresenter().getBatchInfo(this, questionTab.groupInspectBatchId);
            //设置数据
            tvTitleName.setText(StringUtils.nullToBar(questionTab.directoryName));
            tvTitleDesc.setText(StringUtils.nullToBar(questionTab.busCheckItemName));

            // The badge is made visible first so that the final else branch can hide it again for
            // a status with no colour.
            tvStateName.setVisibility(View.VISIBLE);
            tvStateName.setText(GIAppealStatusEnum.getName(questionTab.appealStatus));

            // Three status codes each get their own coloured background; any other status hides
            // the badge.
            if (StringUtils.equalsStr(questionTab.appealStatus, GIAppealStatusEnum.DCL.getCode())) {
                //待处理
                tvStateName.setBackground(getResources().getDrawable(R.drawable.shape_change_blue_29));
            } else if (StringUtils.equalsStr(questionTab.appealStatus, GIAppealStatusEnum.SSTG.getCode())) {
                //申诉通过
                tvStateName.setBackground(getResources().getDrawable(R.drawable.shape_change_green_29));
            } else if (StringUtils.equalsStr(questionTab.appealStatus, GIAppealStatusEnum.SSTH.getCode())) {
                //申诉退回
                tvStateName.setBackground(getResources().getDrawable(R.drawable.shape_change_red_29));
            } else {
                tvStateName.setVisibility(View.GONE);
            }

            DetailCardBean detailCardBeanBase = new DetailCardBean();
            detailCardBeanBase.dataList.add(new DetailCardItemBean("工单编号", questionTab.orderNo));
            detailCardBeanBase.dataList.add(new DetailCardItemBean("检查人", questionTab.getInspectUserBean().inspectUserName));
            // createTime must hold a decimal number, because Long.valueOf throws on any other
            // text.
            detailCardBeanBase.dataList.add(new DetailCardItemBean("检查时间", DateUtils.getDetailTime(Long.valueOf(questionTab.createTime))));
            detailCardBeanBase.dataList.add(new DetailCardItemBean("部位", questionTab.orderObjectName));
            detailCardBeanBase.dataList.add(new DetailCardItemBean("问题描述", questionTab.eductionStandardStr));
            detailCardBeanBase.dataList.add(new DetailCardItemBean("问题说明", questionTab.orderContent));
            detailCardBeanBase.dataList.add(new DetailCardItemBean("相关图片", questionTab.attachs));
            // The return count is shown with a plus sign, so returnCount 2 gives "+2"; at 0 the
            // marker is left unset.
            if (questionTab.returnCount > 0)
                detailCardBeanBase.tuiStr = "+" + questionTab.returnCount;

            //判断超期天数
            if (StringUtils.equalsStr(questionTab.orderProgressCode + "", GIQuestionStatusEnum.DZG.getCode())) {
                // The overdue check only runs while the progress code, turned into a string by the
                // + "" concatenation, matches DZG; if getTimeOutDay gives 3, the card shows "+3".
                long day = DateUtils.getTimeOutDay(questionTab.remadeLimitTime);
                // A result of zero or less leaves chaoStr unset, so nothing overdue is shown.
                if (day > 0) {
                    detailCardBeanBase.chaoStr = "+" + day;
                }
            }

            dcvJcxx.setData(detailCardBeanBase);
        } else {
            // With no question row there is nothing to show, and the batch query is never started.
            showEmpty("本地未找到对应的工单信息");
        }
    }

    @Override
    public void getAppealInfoResult(List<GIQuestionAppealTab> list) {
        if (ListUtils.isNotEmpty(list)) {
            appealTab = list.get(0);
            //设置数据
            DetailCardBean detailCardBeanBase = new DetailCardBean();
            // The initiator is shown as name followed by description in brackets, for example
            // "A(B)".
            detailCardBeanBase.dataList.add(new DetailCardItemBean("发起人", appealTab.createUserName + "(" + appealTab.createUserDesc + ")"));
            detailCardBeanBase.dataList.add(new DetailCardItemBean("发起时间", DateUtils.getDetailTime(Long.valueOf(appealTab.createTime))));
            detailCardBeanBase.dataList.add(new DetailCardItemBean("申诉说明", appealTab.appealContent));
            detailCardBeanBase.dataList.add(new DetailCardItemBean("相关图片", appealTab.appealAttach));
            dcvAppeal.setVisibility(View.VISIBLE);
            dcvAppeal.setData(detailCardBeanBase);

            // Whether the review block appears depends on the question's status, which
            // getQuestionInfoResult stores in questionTab. The label and colour below come from
            // the appeal row's own status.
            if (StringUtils.equalsStr(questionTab.appealStatus, GIAppealStatusEnum.SSTG.getCode()) ||
                    StringUtils.equalsStr(questionTab.appealStatus, GIAppealStatusEnum.SSTH.getCode())) {
                //申诉通过和申诉退回的，显示审核信息
                DetailAcceptBean bean = new DetailAcceptBean();
                String statusStr = "";
                int statusColor = 0;
                // If the appeal row's status matches neither code, the review line has an empty
                // label and colour 0.
                if (StringUtils.equalsStr(appealTab.appealStatus, GIAppealStatusEnum.SSTG.getCode())) {
                    //申诉通过
                    statusStr = "申诉通过";
                    statusColor = R.color.green;
                } else if (StringUtils.equalsStr(appealTab.appealStatus, GIAppealStatusEnum.SSTH.getCode())) {
                    //申诉退回
                    statusStr = "申诉退回";
                    statusColor = R.color.red;
                }
                // nullToBar is applied to both reviewer parts; reviewTime must also hold a decimal
                // number for Long.valueOf.
                bean.dataList.add(new DetailAcceptItemBean(StringUtils.nullToBar(appealTab.reviewUserName) + "(" + StringUtils.nullToBar(appealTab.reviewUserDesc) + ")",
                        appealTab.reviewContent, statusColor, statusStr,
                        DateUtils.getDetailTime(Long.valueOf(appealTab.reviewTime)), appealTab.reviewAttach));
                davShxx.setVisibility(View.VISIBLE);
                davShxx.setData(bean);
            } else {
                // For a pending or unknown status the review block stays hidden.
                davShxx.setVisibility(View.GONE);
            }
        } else {
            // Only the appeal card is hidden here; the visibility of the review block is left
            // unchanged.
            ToastUtils.showShort("本地未找到对应的申诉信息");
            dcvAppeal.setVisibility(View.GONE);
        }
    }

    @Override
    public void getBatchInfoResult(List<GIBatchTab> list) {
        if (ListUtils.isNotEmpty(list)) {
            GIBatchTab tab = list.get(0);
            // The button is hidden first, so a refresh after the status or owner changes hides it
            // again.
            tvAudit.setVisibility(View.GONE);
            //判断是否是当前用户负责该批次
            boolean isSame = StringUtils.equalsStr(UserMgr.getInstance().getUserIdStr(), tab.batchChargeUserId);
            // The button needs both conditions: the user owns the batch and the question's appeal
            // status is DCL.
            if (isSame && StringUtils.equalsStr(GIAppealStatusEnum.DCL.getCode(), questionTab.appealStatus)) {
                tvAudit.setVisibility(View.VISIBLE);
            }
        } else {
            tvAudit.setVisibility(View.GONE);
        }
    }

    /**
     * This runs on the main thread because execute leads to callbacks that update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // Other event codes are ignored. REFRESH reruns both queries, and the question result then
        // reruns the batch query.
        if (event.code == EventBusTag.GroupInspection.REFRESH) {
            //刷新数据
            execute();
        }
    }
}
