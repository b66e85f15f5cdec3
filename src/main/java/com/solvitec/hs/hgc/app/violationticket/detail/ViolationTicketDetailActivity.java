/*
 * Shows the details of one reward/penalty ticket, identified by the "qaDeducteId" intent extra.
 * getData rejects an empty id, initView prepares the score list, pull-to-refresh and a greyed-out
 * workflow track, and execute asks the presenter for the data. The result arrives in
 * requestDetailResult, which fills the header, cards and audit lists, chooses the bottom buttons
 * from pageOperateCode and permission checks, and stores the fields that later button clicks and
 * track taps read. resetView draws the workflow track from the stored node code and the cancelled
 * flag. A pull-down or a VT_AUDIT EventBus message repeats the request, so the screen picks up
 * changes made in the screens it opens.
 */
package com.solvitec.hs.hgc.app.violationticket.detail;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.refreshview.MaterialRefreshLayout;
import com.cg.baseproject.refreshview.MaterialRefreshListener;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.breakcontract.BreakContractJumpUtils;
import com.solvitec.hs.hgc.app.violationticket.ViolationTicketEnum;
import com.solvitec.hs.hgc.app.violationticket.ViolationTicketJumpUtils;
import com.solvitec.hs.hgc.app.violationticket.entity.ViolationTicketDetailEntity;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.controler.UserPermisionMgr;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 奖罚单详情
 */
public class ViolationTicketDetailActivity extends BaseDetailActivity<ViolationTicketDetailPresenter> implements IViolationTicketDetailView {

    /**
     * Header tab that shows the contractor name, the amount and a coloured status label built in
     * requestDetailResult.
     */
    @BindView(R.id.detTitle)
    DetailTabView detTitle;
    @BindView(R.id.tvDetailTitle)
    TextView tvDetailTitle;
    /**
     * Score-detail list, shown at most three rows at a time; tvDetailMore below it opens the full
     * list.
     */
    @BindView(R.id.revDetail)
    RecyclerEmptyView revDetail;
    @BindView(R.id.tvDetailMore)
    TextView tvDetailMore;
    @BindView(R.id.dcvBase)
    DetailCardView dcvBase;
    @BindView(R.id.dcvApply)
    DetailCardView dcvApply;
    /**
     * davCheck lists review entries and davConfirm lists confirmation entries; both reuse the same
     * audit item bean.
     */
    @BindView(R.id.davCheck)
    DetailAuditView davCheck;
    @BindView(R.id.davConfirm)
    DetailAuditView davConfirm;
    @BindView(R.id.dcvSubmit)
    DetailCardView dcvSubmit;
    @BindView(R.id.dcvNotice)
    DetailCardView dcvNotice;
    @BindView(R.id.revWriteOff)
    RecyclerEmptyView revWriteOff;
    @BindView(R.id.dcvCancel)
    DetailCardView dcvCancel;
    /**
     * Bottom action bar whose two buttons are shown, labelled and wired according to
     * pageOperateCode.
     */
    @BindView(R.id.llOprate)
    LinearLayout llOprate;
    @BindView(R.id.tvOprateLeft)
    TextView tvOprateLeft;
    @BindView(R.id.tvOprateRight)
    TextView tvOprateRight;
    /**
     * Wraps the score-detail section; it is hidden whenever the apply card is shown instead.
     */
    @BindView(R.id.llDetail)
    LinearLayout llDetail;
    @BindView(R.id.mrlRefresh)
    MaterialRefreshLayout refreshView;
    @BindView(R.id.nsvScroll)
    NestedScrollView nsvScroll;
    /**
     * Normal-track node icons are ivKfdSc, ivKfdSh, ivKfdXf, ivKfdQr and ivKfdHx; the cancel track
     * uses ivKfdSc2, ivKfdSh2 and ivKfdZf. Each starts disabled, and only resetView enables the
     * nodes that have been reached.
     */
    @BindView(R.id.ivKfdSc)
    ImageView ivKfdSc;
    @BindView(R.id.ivKfdSh)
    ImageView ivKfdSh;
    @BindView(R.id.ivKfdXf)
    ImageView ivKfdXf;
    @BindView(R.id.ivKfdQr)
    ImageView ivKfdQr;
    @BindView(R.id.ivKfdHx)
    ImageView ivKfdHx;
    @BindView(R.id.ivKfdSc2)
    ImageView ivKfdSc2;
    /**
     * Section layouts that a track tap scrolls to; resetView makes them visible but never hides
     * them again.
     */
    @BindView(R.id.llSc)
    LinearLayout llSc;
    @BindView(R.id.llSh)
    LinearLayout llSh;
    @BindView(R.id.llXf)
    LinearLayout llXf;
    @BindView(R.id.llQr)
    LinearLayout llQr;
    @BindView(R.id.llWriteOff)
    LinearLayout llWriteOff;
    @BindView(R.id.llZf)
    LinearLayout llZf;
    /**
     * Only one of these two track layouts is visible at a time, chosen in resetView by the node
     * code and isCancel.
     */
    @BindView(R.id.llNormalTrack)
    LinearLayout llNormalTrack;
    @BindView(R.id.llCancelTrack)
    LinearLayout llCancelTrack;
    @BindView(R.id.ivKfdSh2)
    ImageView ivKfdSh2;
    @BindView(R.id.ivKfdZf)
    ImageView ivKfdZf;
    /**
     * The review node and its connector line on the cancel track, hidden for a ticket voided
     * without review.
     */
    @BindView(R.id.llKfdSh2)
    LinearLayout llKfdSh2;
    @BindView(R.id.layoutCancelLine)
    View layoutCancelLine;
    /**
     * Created once in initView with no rows; clicking a row opens the breach detail screen for
     * that row's qaAssessmentScoreId.
     */
    private VTDetailScoreAdapter vtDetailScoreAdapter;
    /**
     * Ticket id taken from the intent; getData requires it to be non-empty, and it is passed to
     * every request and every jump.
     */
    private String qaDeducteId;
    /**
     * Operation code from the latest result. requestDetailResult uses it to pick the visible
     * buttons and onViewClicked uses it to pick what each button does, so both switches must cover
     * the same VTDetailCode cases.
     */
    private int pageOperateCode;
    /**
     * True when the ticket status code equals the YZF code. resetView reads it for KFDSC and KFDSH
     * to choose the cancel-track icons over the normal ones.
     */
    private boolean isCancel;
    /**
     * Copied from qaDeducteInfo for the "发起审核" jump, which opens one screen for XZ and another for
     * XT; it stays null when the result has no qaDeducteInfo.
     */
    private String deducteTypeCode;
    /**
     * Contractor id, passed to the initiate-review and issue screens.
     */
    private String busContractorId;
    /**
     * Amount string, passed to the initiate-review screens.
     */
    private String deducteMoney;
    /**
     * Node code from the latest result, set only when qaDeducteInfo is present. resetView's first
     * switch reads it, and an ivKfdZf tap redraws with it.
     */
    private int deducteNodeStatusCode;

    @Override
    protected ViolationTicketDetailPresenter createPresenter() {
        return new ViolationTicketDetailPresenter();
    }

    /**
     * StringUtils.isNotEmpty gives false for a null or empty extra, so a missing id is reported as
     * false here.
     */
    @Override
    protected boolean getData(Intent intent) {
        qaDeducteId = intent.getStringExtra("qaDeducteId");
        return StringUtils.isNotEmpty(qaDeducteId);
    }

    /**
     * Runs before any data arrives, so every view is put into a neutral state that
     * requestDetailResult and resetView later change.
     */
    @Override
    protected void initView() {
        setTitleString("奖罚单详情");

        //计分明细
        vtDetailScoreAdapter = new VTDetailScoreAdapter(this, null);
        // The adapter starts with a null list; rows are supplied later through revDetail.setList.
        revDetail.setAdapter(vtDetailScoreAdapter);
        vtDetailScoreAdapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<ViolationTicketDetailEntity.QaAssessmentScoreInfosBean>() {
            @Override
            public void onItemClickListner(View view, int position, ViolationTicketDetailEntity.QaAssessmentScoreInfosBean Bean) {
                //计分详情
                BreakContractJumpUtils.jumpToBreakContractDetailActivity(ViolationTicketDetailActivity.this, Bean.qaAssessmentScoreId);
            }
        });

        // Sets the header tab's two icons.
        detTitle.setIcon(R.mipmap.icon_tab_title_person, R.mipmap.icon_qian);

        //刷新事件处理
        refreshView.setLoadMore(false);
        // Load-more is turned off above, so only onRefresh matters. It stops the spinner at once
        // and calls execute, so the spinner is not tied to the request finishing.
        refreshView.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                refreshView.finishRefresh();
                execute();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {

            }
        });

        //初始化流转状态
        ivKfdSc.setImageResource(R.mipmap.icon_kfd_dian);
        // Every track icon starts as a plain dot and disabled. A disabled view does not fire its
        // click, so onViewClicked only receives taps on nodes that resetView has enabled.
        ivKfdSc.setEnabled(false);
        ivKfdSh.setImageResource(R.mipmap.icon_kfd_dian);
        ivKfdSh.setEnabled(false);
        ivKfdXf.setImageResource(R.mipmap.icon_kfd_dian);
        ivKfdXf.setEnabled(false);
        ivKfdQr.setImageResource(R.mipmap.icon_kfd_dian);
        ivKfdQr.setEnabled(false);
        ivKfdHx.setImageResource(R.mipmap.icon_kfd_dian);
        ivKfdHx.setEnabled(false);
        ivKfdSc2.setImageResource(R.mipmap.icon_kfd_dian);
        ivKfdSc2.setEnabled(false);
        ivKfdSh2.setImageResource(R.mipmap.icon_kfd_dian);
        ivKfdSh2.setEnabled(false);
        ivKfdZf.setImageResource(R.mipmap.icon_kfd_dian);
        ivKfdZf.setEnabled(false);
    }

    @Override
    protected void execute() {
        // Also called from pull-to-refresh; onReceiveEvent makes the same request.
        getPresenter().requestData(ViolationTicketDetailActivity.this, qaDeducteId);
    }

    /**
     * 请求详情结果
     *
     * @param entity
     */
    @Override
    public void requestDetailResult(ViolationTicketDetailEntity entity) {
        // A null result leaves the whole screen as it was.
        if (entity != null) {
            //页面操作类型编码
            pageOperateCode = entity.pageOperateCode;
            //判断页面按钮类型
            llOprate.setVisibility(View.GONE);
            switch (pageOperateCode) {
                case VTDetailCode.SH:
                    //审核
                    if (UserPermisionMgr.getInstance().getItemPermision(20080205L)) {
                        llOprate.setVisibility(View.VISIBLE);
                        tvOprateLeft.setVisibility(View.GONE);
                        tvOprateRight.setVisibility(View.VISIBLE);
                        tvOprateRight.setText("审核");
                    }
                    break;
                case VTDetailCode.ZS:
                    llOprate.setVisibility(View.GONE);
                    break;
                case VTDetailCode.TJSH:
                // TJSH and CXTJSH share one layout: the bar is always shown, the left "作废奖罚单"
                // button and the right "发起审核" button each need their own permission, and
                // onViewClicked maps both codes to the same actions.
                case VTDetailCode.CXTJSH:
                    llOprate.setVisibility(View.VISIBLE);
                    if (UserPermisionMgr.getInstance().getItemPermision(20080203L)) {
                        tvOprateLeft.setVisibility(View.VISIBLE);
                        tvOprateLeft.setText("作废奖罚单");
                    }
                    if (UserPermisionMgr.getInstance().getItemPermision(20080204L)) {
                        tvOprateRight.setVisibility(View.VISIBLE);
                        tvOprateRight.setText("发起审核");
                    }
                    break;
                case VTDetailCode.XFKFD:
                    if (UserPermisionMgr.getInstance().getItemPermision(20080206L)) {
                        llOprate.setVisibility(View.VISIBLE);
                        tvOprateLeft.setVisibility(View.GONE);
                        tvOprateRight.setVisibility(View.VISIBLE);
                        tvOprateRight.setText("下发奖罚单");
                    }
                    break;
                // QRKFD shows the confirm button without any permission check.
                case VTDetailCode.QRKFD:
                    llOprate.setVisibility(View.VISIBLE);
                    tvOprateLeft.setVisibility(View.GONE);
                    tvOprateRight.setVisibility(View.VISIBLE);
                    tvOprateRight.setText("确认奖罚单");
                    break;
                case VTDetailCode.HXKFD:
                    llOprate.setVisibility(View.GONE);
                    break;
                default:
                    llOprate.setVisibility(View.GONE);
                    break;
            }

            //奖罚单信息
            int qaAssessmentScoreAllNum = 0;
            // The total stays 0 when qaDeducteInfo is missing, so the score title would read zero
            // records.
            if (entity.qaDeducteInfo != null) {
                //奖罚单类型编码
                deducteTypeCode = entity.qaDeducteInfo.deducteTypeCode;
                //奖罚金额
                deducteMoney = entity.qaDeducteInfo.deducteMoney;
                isCancel = StringUtils.equalsStr(entity.qaDeducteInfo.deducteStatusCode, ViolationTicketEnum.YZF.getCode());
                // isCancel and this field must both be set before the resetView call below,
                // because resetView's first switch reads this field and both switches read
                // isCancel. Passing the same value as the argument makes the two switches work
                // from the same code.
                deducteNodeStatusCode = entity.deducteNodeStatusCode;
                //分包单位编号
                busContractorId = entity.qaDeducteInfo.busContractorId;

                //流转
                resetView(entity.deducteNodeStatusCode);

                //信息
                int noticeCount = entity.qaDeducteInfo.noticeCount;
                qaAssessmentScoreAllNum = entity.qaDeducteInfo.qaAssessmentScoreAllNum;
                // For example, a deducteMoney of "500" gives the description "奖罚金额：￥500元".
                DetailTabBean detailTabBean = new DetailTabBean();
                detailTabBean.name = entity.qaDeducteInfo.busContractorName;
                detailTabBean.desc = "奖罚金额：￥" + entity.qaDeducteInfo.deducteMoney + "元";
                detailTabBean.stateIconName = entity.qaDeducteInfo.deducteStatusName;
                // The status code picks the label background: DCL and YZF are grey, SHZ and WHX
                // are blue, SHTG and YHX are green, SHTH is red and YXF is pink. Any other code
                // blanks the label text and leaves the background unset.
                if (StringUtils.equalsStr(entity.qaDeducteInfo.deducteStatusCode, ViolationTicketEnum.DCL.getCode())) {
                    detailTabBean.stateBackground = R.drawable.shape_soild_dark_grey_29;
                } else if (StringUtils.equalsStr(entity.qaDeducteInfo.deducteStatusCode, ViolationTicketEnum.SHZ.getCode())) {
                    detailTabBean.stateBackground = R.drawable.shape_change_blue_29;
                } else if (StringUtils.equalsStr(entity.qaDeducteInfo.deducteStatusCode, ViolationTicketEnum.SHTG.getCode())) {
                    detailTabBean.stateBackground = R.drawable.shape_change_green_29;
                } else if (StringUtils.equalsStr(entity.qaDeducteInfo.deducteStatusCode, ViolationTicketEnum.SHTH.getCode())) {
                    detailTabBean.stateBackground = R.drawable.shape_change_red_29;
                } else if (StringUtils.equalsStr(entity.qaDeducteInfo.deducteStatusCode, ViolationTicketEnum.YZF.getCode())) {
                    detailTabBean.stateBackground = R.drawable.shape_soild_light_grey_29;
                } else if (StringUtils.equalsStr(entity.qaDeducteInfo.deducteStatusCode, ViolationTicketEnum.YXF.getCode())) {
                    detailTabBean.stateBackground = R.drawable.shape_soild_pink_29;
                } else if (StringUtils.equalsStr(entity.qaDeducteInfo.deducteStatusCode, ViolationTicketEnum.YHX.getCode())) {
                    detailTabBean.stateBackground = R.drawable.shape_change_green_29;
                } else if (StringUtils.equalsStr(entity.qaDeducteInfo.deducteStatusCode, ViolationTicketEnum.WHX.getCode())) {
                    detailTabBean.stateBackground = R.drawable.shape_change_blue_29;
                } else {
                    detailTabBean.stateIconName = "";
                }
                detTitle.setData(detailTabBean);

                DetailCardBean detailCardBase = new DetailCardBean();
                // Rows appear in the order they are added here, and the creation time is always
                // added last, after whichever department branch runs.
                detailCardBase.dataList.add(new DetailCardItemBean("奖罚单号", entity.qaDeducteInfo.deducteNo));
                //使用部门
                detailCardBase.dataList.add(new DetailCardItemBean("使用部门", entity.qaDeducteInfo.departmentTypeName));
                //奖罚单类型
                detailCardBase.dataList.add(new DetailCardItemBean("奖罚单类型", entity.qaDeducteInfo.rewardPunishTypeName));
                //扣罚规则
                if (entity.qaDeducteInfo.rewardPunishTypeCode == 1) {
                    // The rule row is added only when rewardPunishTypeCode is 1.
                    detailCardBase.dataList.add(new DetailCardItemBean("扣罚规则", entity.qaDeducteInfo.deducteRuleName));
                }
                //合同名称
                detailCardBase.dataList.add(new DetailCardItemBean("合同名称", entity.qaDeducteInfo.contractName));
                //合同编号
                detailCardBase.dataList.add(new DetailCardItemBean("合同编号", entity.qaDeducteInfo.contractCode));
                //计分类型
                if (StringUtils.equalsStr(entity.qaDeducteInfo.departmentTypeCode, ViolationTicketEnum.PKZX.getCode())) {
                    // Within the PKZX department, XT shows the score section, hides the apply card
                    // and adds the total score. XZ hides the score section and fills the apply
                    // card with the remark and a single attachment group. A type code matching
                    // neither leaves both visibilities unchanged and adds no type row.
                    if (StringUtils.equalsStr(entity.qaDeducteInfo.deducteTypeCode, ViolationTicketEnum.XT.getCode())) {//系统
                        llDetail.setVisibility(View.VISIBLE);
                        dcvApply.setVisibility(View.GONE);
                        detailCardBase.dataList.add(new DetailCardItemBean("本次扣罚总分", entity.qaDeducteInfo.assessmentScoreSum));
                        detailCardBase.dataList.add(new DetailCardItemBean("扣分类型", entity.qaDeducteInfo.deducteTypeName));
                    } else if (StringUtils.equalsStr(entity.qaDeducteInfo.deducteTypeCode, ViolationTicketEnum.XZ.getCode())) {
                        llDetail.setVisibility(View.GONE);
                        dcvApply.setVisibility(View.VISIBLE);
                        //显示奖罚说明和附件
                        DetailCardBean detailCardApply = new DetailCardBean();
                        detailCardApply.dataList.add(new DetailCardItemBean("奖罚说明", entity.qaDeducteInfo.remark));
                        FileGroupBean fileGroupBean = new FileGroupBean();
                        fileGroupBean.attachGroupName = "相关附件";
                        fileGroupBean.attachList = entity.qaDeducteInfo.attachList;
                        detailCardApply.dataList.add(new DetailCardItemBean(fileGroupBean));
                        dcvApply.setData(detailCardApply);

                        detailCardBase.dataList.add(new DetailCardItemBean("扣分类型", entity.qaDeducteInfo.deducteTypeName));
                        detailCardBase.dataList.add(new DetailCardItemBean("创建人", StringUtils.nullToBar(entity.qaDeducteInfo.createUserName) + "(" + StringUtils.nullToBar(entity.qaDeducteInfo.createUserDesc) + ")"));
                    }
                } else {//其他部门显示创建人、奖罚说明及附件分组
                    //创建人
                    detailCardBase.dataList.add(new DetailCardItemBean("创建人", StringUtils.nullToBar(entity.qaDeducteInfo.createUserName) + "(" + StringUtils.nullToBar(entity.qaDeducteInfo.createUserDesc) + ")"));

                    // For any other department the score section is always hidden. The apply card
                    // holds the remark and then one file group per attachGroupList entry, in
                    // server order.
                    llDetail.setVisibility(View.GONE);
                    dcvApply.setVisibility(View.VISIBLE);
                    DetailCardBean detailCardApply = new DetailCardBean();
                    detailCardApply.dataList.add(new DetailCardItemBean("奖罚说明", entity.qaDeducteInfo.remark));
                    for (int i = 0; i < entity.qaDeducteInfo.attachGroupList.size(); i++) {
                        FileGroupBean fileGroupBean = new FileGroupBean();
                        fileGroupBean.attachGroupName = entity.qaDeducteInfo.attachGroupList.get(i).attachGroupName;
                        fileGroupBean.attachList = entity.qaDeducteInfo.attachGroupList.get(i).attachList;
                        detailCardApply.dataList.add(new DetailCardItemBean(fileGroupBean));
                    }
                    dcvApply.setData(detailCardApply);
                }
                // Added after both branches, so every base card ends with the creation time.
                detailCardBase.dataList.add(new DetailCardItemBean("创建时间", DateUtils.getDetailTime(Long.valueOf(entity.qaDeducteInfo.createTime))));
                dcvBase.setData(detailCardBase);
            }

            //计分明细
            if (ListUtils.isNotEmpty(entity.qaAssessmentScoreInfos)) {
                // The count in the title is qaAssessmentScoreAllNum from the ticket info, not the
                // size of the returned list.
                tvDetailTitle.setText("计分明细(" + qaAssessmentScoreAllNum + "个计分纪录)");
                // With a total of 5 the first three entries are shown and the "more" link appears;
                // with a total of 2 the whole list is shown and the link is hidden. An empty list
                // skips this block, so neither the title nor the list changes.
                if (qaAssessmentScoreAllNum > 3) {
                    List<ViolationTicketDetailEntity.QaAssessmentScoreInfosBean> groupDto = new ArrayList<>();
                    groupDto.add(entity.qaAssessmentScoreInfos.get(0));
                    groupDto.add(entity.qaAssessmentScoreInfos.get(1));
                    groupDto.add(entity.qaAssessmentScoreInfos.get(2));
                    revDetail.setList(groupDto);
                    tvDetailMore.setVisibility(View.VISIBLE);
                } else {
                    revDetail.setList(entity.qaAssessmentScoreInfos);
                    tvDetailMore.setVisibility(View.GONE);
                }
            }

            //提交
            if (entity.applyInfo != null) {
                // The submit card is filled only when applyInfo is present; otherwise dcvSubmit
                // keeps its previous content.
                DetailCardBean detailCardBase = new DetailCardBean();
                detailCardBase.dataList.add(new DetailCardItemBean("提交人", StringUtils.nullToBar(entity.applyInfo.createUserName) + "(" + StringUtils.nullToBar(entity.applyInfo.createUserDesc) + ")"));
                detailCardBase.dataList.add(new DetailCardItemBean("提交时间", DateUtils.getDetailTime(Long.valueOf(entity.applyInfo.createTime))));
                detailCardBase.dataList.add(new DetailCardItemBean("奖罚金额", entity.applyInfo.deducteMoney));
                dcvSubmit.setData(detailCardBase);
            }

            //审核
            List<ViolationTicketDetailEntity.ReviewInfoBean> reviewInfo = entity.reviewInfo;
            if (ListUtils.isNotEmpty(reviewInfo)) {
                // Each review entry becomes one audit item in server order, with reviewStatus
                // mapped to reviewType and reviewAppTime to reviewTime.
                DetailAuditBean detailAuditBean = new DetailAuditBean();
                for (int i = 0; i < reviewInfo.size(); i++) {
                    DetailAuditItemBean detailAuditItemBean = new DetailAuditItemBean();
                    detailAuditItemBean.reviewUserName = reviewInfo.get(i).reviewUserName;
                    detailAuditItemBean.reviewTypeName = reviewInfo.get(i).reviewStatusName;
                    detailAuditItemBean.reviewUserDesc = reviewInfo.get(i).reviewUserDesc;
                    detailAuditItemBean.reviewExplain = reviewInfo.get(i).reviewExplain;
                    detailAuditItemBean.reviewType = reviewInfo.get(i).reviewStatus;
                    detailAuditItemBean.reviewTime = reviewInfo.get(i).reviewAppTime;
                    detailAuditBean.dataList.add(detailAuditItemBean);
                }
                davCheck.setData(detailAuditBean);
            }

            //下发
            ViolationTicketDetailEntity.NoticeInfoBean noticeInfo = entity.noticeInfo;
            if (entity.noticeInfo != null) {
                DetailCardBean detailCardBase = new DetailCardBean();
                // Unlike the other cards, this card shows the submitter name without a
                // description, and createTime is passed to getDetailTime directly.
                detailCardBase.dataList.add(new DetailCardItemBean("提交人", StringUtils.nullToBar(noticeInfo.createUserName)));
                detailCardBase.dataList.add(new DetailCardItemBean("提交时间", DateUtils.getDetailTime(noticeInfo.createTime)));
                String noticeCc = "";
                String copyCuccess = "";
                // The names are joined with "、" and no trailing separator, so ["A","B","C"]
                // becomes "A、B、C" and an empty list gives "".
                for (int i = 0; i < noticeInfo.noticeUserList.size(); i++) {
                    if (i == noticeInfo.noticeUserList.size() - 1) {
                        noticeCc += noticeInfo.noticeUserList.get(i);
                    } else {
                        noticeCc += noticeInfo.noticeUserList.get(i) + "、";
                    }
                }

                // Builds the carbon-copy names the same way as the notice names above.
                for (int i = 0; i < noticeInfo.copyUserList.size(); i++) {
                    if (i == noticeInfo.copyUserList.size() - 1) {
                        copyCuccess += noticeInfo.copyUserList.get(i);
                    } else {
                        copyCuccess += noticeInfo.copyUserList.get(i) + "、";
                    }
                }

                detailCardBase.dataList.add(new DetailCardItemBean("通知人", noticeCc));
                detailCardBase.dataList.add(new DetailCardItemBean("抄送人", copyCuccess));
                dcvNotice.setData(detailCardBase);
            }

            //确认
            List<ViolationTicketDetailEntity.ConfirmInfoListBean> confirmInfoList = entity.confirmInfoList;
            if (ListUtils.isNotEmpty(confirmInfoList)) {
                // Confirmation entries reuse the audit item bean: noticeUserName fills the
                // reviewer, confirmStatusCode fills reviewType and confirmRemark fills the
                // explanation.
                DetailAuditBean detailAuditBean = new DetailAuditBean();
                for (int i = 0; i < confirmInfoList.size(); i++) {
                    DetailAuditItemBean detailAuditItemBean = new DetailAuditItemBean();
                    detailAuditItemBean.reviewUserName = confirmInfoList.get(i).noticeUserName;
                    detailAuditItemBean.reviewTypeName = confirmInfoList.get(i).confirmStatusName;
                    detailAuditItemBean.reviewUserDesc = confirmInfoList.get(i).noticeUserDesc;
                    detailAuditItemBean.reviewExplain = confirmInfoList.get(i).confirmRemark;
                    detailAuditItemBean.reviewType = confirmInfoList.get(i).confirmStatusCode;
                    detailAuditItemBean.reviewTime = confirmInfoList.get(i).confirmTime;
                    detailAuditBean.dataList.add(detailAuditItemBean);
                }
                davConfirm.setData(detailAuditBean);
            }

            //核销
            List<ViolationTicketDetailEntity.WriteOffInfoListBean> writeOffInfoList = entity.writeOffInfoList;
            // A new adapter is created for each result and given the list as it is, without the
            // emptiness check the other sections use.
            WriteOffAdapter writeOffAdapter = new WriteOffAdapter(ViolationTicketDetailActivity.this, writeOffInfoList);
            revWriteOff.setAdapter(writeOffAdapter);

            //作废
            ViolationTicketDetailEntity.CancelInfoBean cancleInfo = entity.cancelInfo;
            // The cancel card is filled only when cancelInfo is present, showing who voided the
            // ticket, when, and the remark.
            if (entity.cancelInfo != null) {
                DetailCardBean detailCardBase = new DetailCardBean();
                detailCardBase.dataList.add(new DetailCardItemBean("作废人", StringUtils.nullToBar(cancleInfo.cancelUserName) + "(" + StringUtils.nullToBar(cancleInfo.cancelUserDesc) + ")"));
                detailCardBase.dataList.add(new DetailCardItemBean("作废时间", DateUtils.getDetailTime(Long.valueOf(cancleInfo.cancelAppTime))));
                detailCardBase.dataList.add(new DetailCardItemBean("作废说明", cancleInfo.cancelRemark));
                dcvCancel.setData(detailCardBase);
            }
        }
    }

    /**
     * 重置视图
     *
     * @param statusCode
     */
    private void resetView(int statusCode) {
        //先将之前的流转状态初始化
        switch (deducteNodeStatusCode) {
            // Both switches in this method run in two passes. This first pass turns every node
            // already reached by the stored code into the plain tick. For KFDSC and KFDSH,
            // isCancel decides which track's icons change; the later normal nodes exist only on
            // the normal track, and the two void codes only on the cancel track.
            case VTDetailCode.KFDSC://生成节点
                if (isCancel) {
                    ivKfdSc2.setImageResource(R.mipmap.icon_kfd_gou_nor);
                } else {
                    ivKfdSc.setImageResource(R.mipmap.icon_kfd_gou_nor);
                }
                break;
            case VTDetailCode.KFDSH://审核节点
                if (isCancel) {
                    ivKfdSc2.setImageResource(R.mipmap.icon_kfd_gou_nor);
                    ivKfdSh2.setImageResource(R.mipmap.icon_kfd_gou_nor);
                } else {
                    ivKfdSc.setImageResource(R.mipmap.icon_kfd_gou_nor);
                    ivKfdSh.setImageResource(R.mipmap.icon_kfd_gou_nor);
                }
                break;
            case VTDetailCode.KFDXF://下发节点
                ivKfdSc.setImageResource(R.mipmap.icon_kfd_gou_nor);
                ivKfdSh.setImageResource(R.mipmap.icon_kfd_gou_nor);
                ivKfdXf.setImageResource(R.mipmap.icon_kfd_gou_nor);
                break;
            case VTDetailCode.KFDQR://确认节点
                ivKfdSc.setImageResource(R.mipmap.icon_kfd_gou_nor);
                ivKfdSh.setImageResource(R.mipmap.icon_kfd_gou_nor);
                ivKfdXf.setImageResource(R.mipmap.icon_kfd_gou_nor);
                ivKfdQr.setImageResource(R.mipmap.icon_kfd_gou_nor);
                break;
            case VTDetailCode.KFDHX://核销节点
                ivKfdSc.setImageResource(R.mipmap.icon_kfd_gou_nor);
                ivKfdSh.setImageResource(R.mipmap.icon_kfd_gou_nor);
                ivKfdXf.setImageResource(R.mipmap.icon_kfd_gou_nor);
                ivKfdQr.setImageResource(R.mipmap.icon_kfd_gou_nor);
                ivKfdHx.setImageResource(R.mipmap.icon_kfd_gou_nor);
                break;
            case VTDetailCode.DCL_KFDZF://作废节点(无审核)
                ivKfdSc2.setImageResource(R.mipmap.icon_kfd_gou_nor);
                ivKfdZf.setImageResource(R.mipmap.icon_kfd_gou_nor);
                break;
            case VTDetailCode.YTH_KFDZF://作废节点(含审核)
                ivKfdSc2.setImageResource(R.mipmap.icon_kfd_gou_nor);
                ivKfdSh2.setImageResource(R.mipmap.icon_kfd_gou_nor);
                ivKfdZf.setImageResource(R.mipmap.icon_kfd_gou_nor);
                break;
        }
        //再将最新的节点添加上去
        switch (statusCode) {
            // The second pass shows the chosen track and the sections up to the given node, gives
            // that node the highlighted tick, and enables the icons up to it. For example, with a
            // stored KFDQR, tapping ivKfdSh first sets Sc, Sh, Xf and Qr to plain ticks and then
            // highlights only Sh. A code matching no case changes nothing in this pass.
            case VTDetailCode.KFDSC://生成节点
                if (isCancel) {
                    llNormalTrack.setVisibility(View.GONE);
                    llCancelTrack.setVisibility(View.VISIBLE);
                    llSc.setVisibility(View.VISIBLE);
                    ivKfdSc2.setImageResource(R.mipmap.icon_kfd_gou);
                    ivKfdSc2.setEnabled(true);
                } else {
                    llNormalTrack.setVisibility(View.VISIBLE);
                    llCancelTrack.setVisibility(View.GONE);
                    llSc.setVisibility(View.VISIBLE);
                    ivKfdSc.setImageResource(R.mipmap.icon_kfd_gou);
                    ivKfdSc.setEnabled(true);
                }
                break;
            case VTDetailCode.KFDSH://审核节点
                // On the cancel track the review case highlights ivKfdSh2 and enables both
                // cancel-track icons before it; ivKfdSc2 keeps the plain tick from the first pass.
                if (isCancel) {
                    llNormalTrack.setVisibility(View.GONE);
                    llCancelTrack.setVisibility(View.VISIBLE);
                    llSc.setVisibility(View.VISIBLE);
                    llSh.setVisibility(View.VISIBLE);
                    ivKfdSh2.setImageResource(R.mipmap.icon_kfd_gou);
                    ivKfdSc2.setEnabled(true);
                    ivKfdSh2.setEnabled(true);
                } else {
                    llNormalTrack.setVisibility(View.VISIBLE);
                    llCancelTrack.setVisibility(View.GONE);
                    llSc.setVisibility(View.VISIBLE);
                    llSh.setVisibility(View.VISIBLE);
                    ivKfdSh.setImageResource(R.mipmap.icon_kfd_gou);
                    ivKfdSc.setEnabled(true);
                    ivKfdSh.setEnabled(true);
                }
                break;
            case VTDetailCode.KFDXF://下发节点
                llNormalTrack.setVisibility(View.VISIBLE);
                llCancelTrack.setVisibility(View.GONE);
                llSc.setVisibility(View.VISIBLE);
                llSh.setVisibility(View.VISIBLE);
                llXf.setVisibility(View.VISIBLE);
                ivKfdXf.setImageResource(R.mipmap.icon_kfd_gou);
                ivKfdSc.setEnabled(true);
                ivKfdSh.setEnabled(true);
                ivKfdXf.setEnabled(true);
                break;
            case VTDetailCode.KFDQR://确认节点
                llNormalTrack.setVisibility(View.VISIBLE);
                llCancelTrack.setVisibility(View.GONE);
                llSc.setVisibility(View.VISIBLE);
                llSh.setVisibility(View.VISIBLE);
                llXf.setVisibility(View.VISIBLE);
                llQr.setVisibility(View.VISIBLE);
                ivKfdQr.setImageResource(R.mipmap.icon_kfd_gou);
                ivKfdSc.setEnabled(true);
                ivKfdSh.setEnabled(true);
                ivKfdXf.setEnabled(true);
                ivKfdQr.setEnabled(true);
                break;
            case VTDetailCode.KFDHX://核销节点
                llNormalTrack.setVisibility(View.VISIBLE);
                llCancelTrack.setVisibility(View.GONE);
                llSc.setVisibility(View.VISIBLE);
                llSh.setVisibility(View.VISIBLE);
                llXf.setVisibility(View.VISIBLE);
                llQr.setVisibility(View.VISIBLE);
                llWriteOff.setVisibility(View.VISIBLE);
                ivKfdHx.setImageResource(R.mipmap.icon_kfd_gou);
                ivKfdSc.setEnabled(true);
                ivKfdSh.setEnabled(true);
                ivKfdXf.setEnabled(true);
                ivKfdQr.setEnabled(true);
                ivKfdHx.setEnabled(true);
                break;
            // A void without review hides the cancel-track review node and its connector line; the
            // void-with-review case below shows them both again.
            case VTDetailCode.DCL_KFDZF://作废节点(无审核)
                llCancelTrack.setVisibility(View.VISIBLE);
                llNormalTrack.setVisibility(View.GONE);
                llSc.setVisibility(View.VISIBLE);
                llZf.setVisibility(View.VISIBLE);
                llKfdSh2.setVisibility(View.GONE);
                layoutCancelLine.setVisibility(View.GONE);
                ivKfdZf.setImageResource(R.mipmap.icon_kfd_gou);
                ivKfdSc2.setEnabled(true);
                ivKfdZf.setEnabled(true);
                break;
            case VTDetailCode.YTH_KFDZF://作废节点(含审核)
                llCancelTrack.setVisibility(View.VISIBLE);
                llNormalTrack.setVisibility(View.GONE);
                llSc.setVisibility(View.VISIBLE);
                llZf.setVisibility(View.VISIBLE);
                llKfdSh2.setVisibility(View.VISIBLE);
                layoutCancelLine.setVisibility(View.VISIBLE);
                ivKfdZf.setImageResource(R.mipmap.icon_kfd_gou);
                ivKfdSc2.setEnabled(true);
                ivKfdSh2.setEnabled(true);
                ivKfdZf.setEnabled(true);
                break;
        }
    }

    @Override
    public boolean isUseEventBus() {
        // Opts this screen in to EventBus delivery for onReceiveEvent below.
        return true;
    }

    /**
     * Delivered on the main thread because the result ends in view updates. Only VT_AUDIT is
     * handled: it repeats the request that execute makes, and every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//放到主线程执行
    public void onReceiveEvent(EventMessage event) {
        switch (event.code) {
            case EventBusTag.VIOLATIONTICKET.VT_AUDIT://刷新请求详情接口
                getPresenter().requestData(ViolationTicketDetailActivity.this, qaDeducteId);
                break;
        }
    }

    /**
     * Each track icon scrolls to its section and then redraws the track with that node
     * highlighted.
     */
    @OnClick({R.id.tvDetailMore, R.id.ivKfdSc, R.id.ivKfdSh, R.id.ivKfdXf, R.id.ivKfdQr, R.id.ivKfdHx, R.id.ivKfdSc2, R.id.tvOprateLeft, R.id.tvOprateRight, R.id.ivKfdSh2, R.id.ivKfdZf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDetailMore://计分明细
                ViolationTicketJumpUtils.jumpToVTScoreListActivity(ViolationTicketDetailActivity.this, qaDeducteId);
                break;
            case R.id.ivKfdSc:
                // ivKfdSc and ivKfdSc2 both pass KFDSC, and ivKfdSh and ivKfdSh2 both pass KFDSH.
                // resetView relies on isCancel to pick the cancel-track icons.
                scrollToView(llSc);
                resetView(VTDetailCode.KFDSC);
                break;
            case R.id.ivKfdSh:
                scrollToView(llSh);
                resetView(VTDetailCode.KFDSH);
                break;
            case R.id.ivKfdXf:
                scrollToView(llXf);
                resetView(VTDetailCode.KFDXF);
                break;
            case R.id.ivKfdQr:
                scrollToView(llQr);
                resetView(VTDetailCode.KFDQR);
                break;
            case R.id.ivKfdHx:
                // The write-off node scrolls to llWriteOff, the layout that resetView reveals for
                // KFDHX.
                scrollToView(llWriteOff);
                resetView(VTDetailCode.KFDHX);
                break;
            case R.id.ivKfdSc2:
                scrollToView(llSc);
                resetView(VTDetailCode.KFDSC);
                break;
            case R.id.ivKfdSh2:
                scrollToView(llSh);
                resetView(VTDetailCode.KFDSH);
                break;
            case R.id.ivKfdZf:
                scrollToView(llZf);
                // The void node passes the stored code rather than a fixed one, because the void
                // node has two variants, with and without review.
                resetView(deducteNodeStatusCode);
                break;
            case R.id.tvOprateLeft://左按钮
                // The left button acts only for TJSH and CXTJSH; for any other code the click does
                // nothing.
                switch (pageOperateCode) {
                    case VTDetailCode.TJSH:
                    case VTDetailCode.CXTJSH:
                        //作废奖罚单
                        ViolationTicketJumpUtils.jumpToCancelTicketActivity(ViolationTicketDetailActivity.this, qaDeducteId);
                        break;
                }
                break;
            case R.id.tvOprateRight://右按钮
                // Each case must match a case that made the right button visible in
                // requestDetailResult. Codes with no case here, such as ZS or HXKFD, do nothing.
                switch (pageOperateCode) {
                    case VTDetailCode.SH:
                        //审核
                        ViolationTicketJumpUtils.jumpToCheckActivity(ViolationTicketDetailActivity.this, qaDeducteId);
                        break;
                    case VTDetailCode.TJSH:
                    case VTDetailCode.CXTJSH:
                        //发起审核
                        if (StringUtils.equalsStr(deducteTypeCode, ViolationTicketEnum.XZ.getCode())) {
                            ViolationTicketJumpUtils.jumpToInitiateAuditActivity(ViolationTicketDetailActivity.this, qaDeducteId, busContractorId, deducteMoney);
                        } else if (StringUtils.equalsStr(deducteTypeCode, ViolationTicketEnum.XT.getCode())) {
                            //系统
                            ViolationTicketJumpUtils.jumpToInitiateAnditSystemActivity(ViolationTicketDetailActivity.this, qaDeducteId, busContractorId, deducteMoney);
                        }
                        break;
                    case VTDetailCode.XFKFD:
                        //下发奖罚单
                        ViolationTicketJumpUtils.jumpToIssueTicketActivity(ViolationTicketDetailActivity.this, qaDeducteId, busContractorId);
                        break;
                    case VTDetailCode.QRKFD:
                        //确认奖罚单
                        ViolationTicketJumpUtils.jumpToSureTicketActivity(ViolationTicketDetailActivity.this, qaDeducteId);
                        break;
                }
                break;
        }
    }

    /**
     * 滑动指定view到顶部
     *
     * @param llView
     */
    private void scrollToView(View llView) {
        // getTop is measured from the view's parent, so the offset equals the section's position
        // in the scroll content only when that parent is the scroll view's direct child.
        int top = llView.getTop();
        nsvScroll.smoothScrollTo(0, top);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_violation_ticket_detail;
    }
}
