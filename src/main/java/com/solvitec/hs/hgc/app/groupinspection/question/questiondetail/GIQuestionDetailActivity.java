/*
 * Displays one group-inspection question, loaded by the id passed in the intent, and offers the
 * actions the current user may take on it. Loading is a chain of presenter callbacks. execute asks
 * for the question; getQuestionResult stores it in questionTab, renders the cards and requests its
 * check item; getCheckItemResult stores the template type and requests the batch; getBatchResult
 * works out the user's roles and, once a notice exists, asks for the allowed operations;
 * operateResult fills the bottom buttons. questionTab, type and oprateTab are shared by these
 * steps and by the click and EventBus handlers, so later steps assume earlier ones have run.
 * Picker selections arrive through EventBus and are written into both questionTab and oprateTab
 * before a save.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.questiondetail;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.OnItemClickListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserTab;
import com.solvitec.hs.hgc.app.chooseuser.SelectUserJumpUtils;
import com.solvitec.hs.hgc.app.chooseuser.SelectedUserInfo;
import com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview.DetailAcceptBean;
import com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview.DetailAcceptItemBean;
import com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview.DetailAcceptView;
import com.solvitec.hs.hgc.app.groupinspection.GroupInspectionJumpUtils;
import com.solvitec.hs.hgc.app.groupinspection.common.GroupInspectionMgr;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIBatchStatusEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIQuestionOperateEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIQuestionStatusEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GITemplateTypeEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckItemTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionOperateTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.EventUtils;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.AmountView;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardItemBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：问题详情
 */
public class GIQuestionDetailActivity extends BaseActivity<GIQuestionDetailPresenter> implements IGIQuestionDetailView {

    /**
     * tvLeft opens an action sheet built from operateEnumList, while tvRight runs the single main
     * operation stored in its tag.
     */
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;

    @BindView(R.id.mrlRefresh)
    MaterialRefreshLayout mrlRefresh;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tvEdit)
    TextView tvEdit;

    @BindView(R.id.dcvJcxx)
    DetailCardView dcvJcxx;

    @BindView(R.id.dcvTzzg)
    DetailCardView dcvTzzg;
    @BindView(R.id.llTzzg)
    LinearLayout llTzzg;
    @BindView(R.id.tvFyr)
    TextView tvFyr;
    @BindView(R.id.llFyr)
    LinearLayout llFyr;
    @BindView(R.id.tvZgr)
    TextView tvZgr;
    @BindView(R.id.llZgr)
    LinearLayout llZgr;
    @BindView(R.id.tvZrdw)
    TextView tvZrdw;
    @BindView(R.id.llZrdw)
    LinearLayout llZrdw;
    @BindView(R.id.avDay)
    AmountView avDay;

    @BindView(R.id.dcvZgxx)
    DetailCardView dcvZgxx;

    @BindView(R.id.davCyxx)
    DetailAcceptView davCyxx;

    @BindView(R.id.davZyxx)
    DetailAcceptView davZyxx;

    @BindView(R.id.tvStateName)
    TextView tvStateName;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.dcvZfxx)
    DetailCardView dcvZfxx;

    @BindView(R.id.tvTitleName)
    TextView tvTitleName;
    @BindView(R.id.tvTitleDesc)
    TextView tvTitleDesc;

    @BindView(R.id.cbItem)
    CheckBox cbItem;
    @BindView(R.id.llZg)
    LinearLayout llZg;

    @BindView(R.id.llCompletedOprate)
    LinearLayout llCompletedOprate;
    @BindView(R.id.llCompletedContent)
    LinearLayout llCompletedContent;

    private boolean isBatchInspectUser;
    /**
     * Template type code of the question's check item. It is assigned only in getCheckItemResult
     * and decides whether the PGJF layout applies and whether operations are loaded.
     */
    private String type;
    /**
     * Read from the "question_id" extra. Every reload queries by this id, and getData reports
     * failure when it is empty.
     */
    private String questionOrderId;
    /**
     * The question currently shown. It stays null until the first getQuestionResult with a
     * non-empty list and is replaced on each reload.
     */
    private GIQuestionTab questionTab;
    /**
     * Set from the "from_todo" extra. When true, getQuestionResult shows the bottom
     * completed-content and operation layouts whatever the batch status is.
     */
    private boolean fromTodo;
    /**
     * Operations behind the tvLeft action sheet. Sheet position i maps to entry i, so the list
     * must match what the sheet displayed.
     */
    private List<GIQuestionOperateEnum> operateEnumList = new ArrayList<>();
    /**
     * Save request built up across picker events (remade user, unit, review user ids) and
     * completed by the tvSave handler. It is kept across reloads.
     */
    private GIQuestionOperateTab oprateTab = new GIQuestionOperateTab();
    /**
     * Handed to the user picker as its list argument for the GI_ZGR choice; fyrUserList plays the
     * same role for GI_CYR.
     */
    private List<CommonUserTab> zgrUserList = new ArrayList<>();
    private List<CommonUserTab> fyrUserList = new ArrayList<>();
    /**
     * True when the check item's itemScoreType is 2. It is only forwarded to the edit screen.
     */
    private boolean isExtral;
    /**
     * Shown only for a JXZ batch whose check GroupInspectionMgr.isXJR accepts; nothing in this
     * class hides it again.
     */
    @BindView(R.id.llAddOprate)
    LinearLayout llAddOprate;

    @Override
    protected GIQuestionDetailPresenter createPresenter() {
        return new GIQuestionDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gi_question_detail;
    }

    @Override
    protected boolean getData(Intent intent) {
        // A missing "from_todo" extra defaults to false, so the bottom layouts then depend only on
        // the batch status.
        questionOrderId = intent.getStringExtra("question_id");
        fromTodo = intent.getBooleanExtra("from_todo", false);
        return StringUtils.isNotEmpty(questionOrderId);
    }

    @Override
    protected void initView() {
        setTitleString("问题详情");
        // Sets the notice form's default limit to 7 days. The refresh handler restores the same
        // value.
        avDay.setCount("7");
        mrlRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Guards against a null binding, in which case the refresh is ignored.
                if (mrlRefresh == null) {
                    return;
                }
                // The spinner is closed at once rather than when data returns. execute then
                // reloads, and the notice form is reset: the day count goes back to 7 and the
                // three picker labels are cleared.
                mrlRefresh.finishRefresh();
                execute();
                avDay.setCount("7");
                tvZgr.setText("");
                tvZrdw.setText("");
                tvFyr.setText("");
            }
        });
        cbItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking cbItem reveals llZg, and unchecking hides it with GONE so it takes no
                // space.
                llZg.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });
    }


    @Override
    protected void execute() {
        // Starts the load chain. It is called on pull-to-refresh, after a successful save and on a
        // REFRESH event.
        getPresenter().getQuestion(this, questionOrderId);
    }

    @OnClick({R.id.tvLeft, R.id.tvRight, R.id.tvSave, R.id.tvDelete, R.id.tvEdit, R.id.llZgr, R.id.llFyr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llZgr:
                // Both pickers use the same boolean flag and differ only in the SelectUserEnum
                // code. That code returns in the SELECT_USER event and selects the branch in
                // onReceiveEvent.
                SelectUserJumpUtils.jumpToSelectUserActivity(this, true, SelectUserEnum.GI_ZGR, zgrUserList);
                break;
            case R.id.llFyr:
                SelectUserJumpUtils.jumpToSelectUserActivity(this, true, SelectUserEnum.GI_CYR, fyrUserList);
                break;
            case R.id.tvLeft:
                // The sheet is built only when operateResult has put operations into
                // operateEnumList; otherwise the click does nothing.
                if (ListUtils.isNotEmpty(operateEnumList)) {
                    String strs[] = new String[operateEnumList.size()];
                    for (int i = 0; i < operateEnumList.size(); i++) {
                        strs[i] = operateEnumList.get(i).getName();
                    }
                    showActionSheet("更多", null, strs, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            // A position of -1 matches no entry in operateEnumList, so it is
                            // dropped before indexing.
                            if (position == -1) {
                                return;
                            }
                            doOperate(operateEnumList.get(position).getCode());
                        }
                    });
                }
                break;
            case R.id.tvRight:
                // The Integer tag is set by operateResult each time tvRight is made visible,
                // holding either mainOperate or the FY code.
                doOperate((Integer) view.getTag());
                break;
            case R.id.tvDelete:
                showDialog("提示", "您确定要删除该问题吗？？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Runs only from the dialog's confirm button, and the outcome arrives in
                        // deleteResult.
                        getPresenter().deleteQusiton(GIQuestionDetailActivity.this, questionTab, type);
                    }
                });
                break;
            case R.id.tvEdit:
                // Opens the add-question screen in edit mode with the current question, its check
                // item id, type and isExtral.
                GroupInspectionJumpUtils.jumpToGIAddQuestionActivity(this, questionTab.busCheckItemId, type, true, questionTab, isExtral);
                break;
            case R.id.tvSave:
                //保存
                questionTab.noticeFlag = 1;
                // The current user and the current time are recorded on questionTab as the notice
                // sender before the request is built.
                questionTab.noticeUserId = UserMgr.getInstance().getUserIdStr();
                questionTab.noticeUserName = UserMgr.getInstance().getUserName();
                questionTab.noticeTime = DateUtils.getCurrentTimeMillis();
                // oprateTab is filled from questionTab and then marked as a TZZG operation with
                // the updating user and time.
                oprateTab.initData(questionTab);
                oprateTab.operateCode = GIQuestionOperateEnum.TZZG.getCode();
                oprateTab.updateUserId = UserMgr.getInstance().getUserIdStr();
                oprateTab.updateTime = DateUtils.getCurrentTimeMillis();
                oprateTab.remadeLimitDay = String.valueOf(avDay.getCount());
                // The limit time is now plus the day count in milliseconds. With the default 7
                // days this adds 7 × 86,400 × 1,000 = 604,800,000 ms. The L suffix keeps the
                // product in long arithmetic.
                oprateTab.remadeLimitTime = String.valueOf(DateUtils.getCurrentTimeMillis() + avDay.getCount() * 86400L * 1000);//系统计算的整改限期时间
                // Both checks read questionTab, which the picker events fill. A missing remade
                // user id or an empty review list stops the save with a toast.
                if (StringUtils.isEmpty(questionTab.getRemadeUserBean().remadeUserId)) {
                    ToastUtils.showShort("整改人不能为空~");
                    return;
                }
                if (ListUtils.isEmpty(questionTab.getReviewUserList())) {
                    ToastUtils.showShort("复验人不能为空~");
                    return;
                }
                // The outcome arrives in saveTZZGResult.
                getPresenter().saveTZZG(this, questionTab, oprateTab);
                break;
            default:
                break;
        }
    }

    private void doOperate(int operateCode) {
        // The operation code is logged as an event before the null guard, so it is sent even when
        // no question is loaded.
        EventUtils.setEvent(this, "现场检查:问题详情点击操作", operateCode + "");
        if (questionTab == null) {
            return;
        }
        // FY backs both the first-check and final-check labels that operateResult sets on tvRight,
        // so both open the same check screen.
        if (operateCode == GIQuestionOperateEnum.FY.getCode()) {
            //复验
            GroupInspectionJumpUtils.jumpToGICheckQustionActivity(this, questionTab);
        } else if (operateCode == GIQuestionOperateEnum.WCZG.getCode()) {
            //完成整改
            GroupInspectionJumpUtils.jumpToGIQuestionFinshWorkActivity(this, questionTab);
        } else if (operateCode == GIQuestionOperateEnum.XGCYR.getCode()) {
            //修改抄送人
            GroupInspectionJumpUtils.jumpToGIChangeCopyActivity(this, questionTab, SelectUserEnum.GI_CYR);
        } else if (operateCode == GIQuestionOperateEnum.XGZGR.getCode()) {
            //修改整改人
            GroupInspectionJumpUtils.jumpToGIChangeCopyActivity(this, questionTab, SelectUserEnum.GI_ZGR);
        } else if (operateCode == GIQuestionOperateEnum.XGZGSX.getCode()) {
            //修改整改时限
            GroupInspectionJumpUtils.jumpToGIChangeTimeLimitActivity(this, questionTab);
        } else if (operateCode == GIQuestionOperateEnum.ZFWT.getCode()) {
            //作废问题
            GroupInspectionJumpUtils.jumpToGICloseQuestionActivity(this, questionTab);
        } else if (operateCode == GIQuestionOperateEnum.SS.getCode()) {
            // An appealFlag of 1 refuses a second appeal with a toast instead of opening the
            // appeal screen.
            if (questionTab.appealFlag == 1) {
                ToastUtils.showShort("该工单已申诉，请勿重复提交");
            } else {
                GroupInspectionJumpUtils.jumpToGIQuestionAppealActivity(this, questionTab);
            }
        }
    }

    @Override
    public void getQuestionResult(List<GIQuestionTab> list) {
        // Only the first element is used. An empty or null list shows the empty page instead.
        if (ListUtils.isNotEmpty(list)) {
            questionTab = list.get(0);
            if (fromTodo) {
                llCompletedContent.setVisibility(View.VISIBLE);
                llCompletedOprate.setVisibility(View.VISIBLE);
            }
            // Requests the check item before rendering. Its callback sets type and isExtral and
            // then loads the batch, which in turn loads the operations.
            getPresenter().getCheckItem(this, questionTab.busCheckItemId);

            DetailCardBean jcxxBean = new DetailCardBean();
            jcxxBean.dataList.clear();
            jcxxBean.dataList.add(new DetailCardItemBean("工单编号", questionTab.orderNo));
            jcxxBean.dataList.add(new DetailCardItemBean("检查人", questionTab.getInspectUserBean().inspectUserName));
            jcxxBean.dataList.add(new DetailCardItemBean("检查时间", DateUtils.getDetailTime(questionTab.createTime)));
            // The PGJF template shows score rows; every other type shows location, description,
            // the major-risk flag and the remark.
            if (StringUtils.equalsStr(type, GITemplateTypeEnum.PGJF.getCode())) {
                jcxxBean.dataList.add(new DetailCardItemBean("加分标准", questionTab.eductionStandardStr));
                jcxxBean.dataList.add(new DetailCardItemBean("加分分值", questionTab.score));
                jcxxBean.dataList.add(new DetailCardItemBean("部位", questionTab.orderObjectName));
                jcxxBean.dataList.add(new DetailCardItemBean("加分说明", questionTab.orderContent));
            } else {
                jcxxBean.dataList.add(new DetailCardItemBean("部位", questionTab.orderObjectName));
                jcxxBean.dataList.add(new DetailCardItemBean("问题描述", questionTab.eductionStandardStr));
                jcxxBean.dataList.add(new DetailCardItemBean("是否存在重大风险", questionTab.majorRiskFlag ? "是" : "否"));
                jcxxBean.dataList.add(new DetailCardItemBean("问题说明", questionTab.orderContent));
            }

            jcxxBean.dataList.add(new DetailCardItemBean("相关图片", questionTab.attachs));
            // A returnCount of 3 gives the badge "+3", while zero or less shows no badge.
            if (questionTab.returnCount > 0) {
                jcxxBean.tuiStr = "+" + questionTab.returnCount;
            }
            // orderProgressCode is turned into a string to match the enum code. Only the DZG state
            // gets an overdue badge; for example, 2 days past remadeLimitTime gives "+2".
            if (StringUtils.equalsStr(questionTab.orderProgressCode + "", GIQuestionStatusEnum.DZG.getCode())) {//待整改状态显示累计超期
                long chaoDay = DateUtils.getTimeOutDay(questionTab.remadeLimitTime);
                if (chaoDay > 0) {
                    jcxxBean.chaoStr = "+" + chaoDay;
                }
            }
            dcvJcxx.setData(jcxxBean);
            tvTitleName.setText(StringUtils.nullToBar(questionTab.directoryName));
            tvTitleDesc.setText(StringUtils.nullToBar(questionTab.busCheckItemName));

            // The state label and all cards below are handled only for non-PGJF types. For PGJF
            // they keep whatever visibility they already have.
            if (!StringUtils.equalsStr(type, GITemplateTypeEnum.PGJF.getCode())) {
                tvStateName.setVisibility(View.VISIBLE);
                // The noticeFlag check comes first, so a question without a notice shows "待处理"
                // whatever its progress code. An unrecognised code hides the label.
                if (questionTab.noticeFlag == 0) {
                    //状态:待处理
                    tvStateName.setBackgroundResource(R.drawable.shape_soild_dark_grey_29);
                    tvStateName.setText("待处理");
                } else if (StringUtils.equalsStr(questionTab.orderProgressCode + "", GIQuestionStatusEnum.DZG.getCode())) {
                    //状态:待整改
                    tvStateName.setBackgroundResource(R.drawable.shape_change_blue_29);
                    tvStateName.setText(GIQuestionStatusEnum.DZG.getName());
                } else if (StringUtils.equalsStr(questionTab.orderProgressCode + "", GIQuestionStatusEnum.DCY.getCode())) {
                    //状态:待初验
                    tvStateName.setBackgroundResource(R.drawable.shape_change_yellow_29);
                    tvStateName.setText(GIQuestionStatusEnum.DCY.getName());
                } else if (StringUtils.equalsStr(questionTab.orderProgressCode + "", GIQuestionStatusEnum.CYTG.getCode())) {
                    //状态:初验通过
                    tvStateName.setBackgroundResource(R.drawable.shape_change_green_29);
                    tvStateName.setText(GIQuestionStatusEnum.CYTG.getName());
                } else if (StringUtils.equalsStr(questionTab.orderProgressCode + "", GIQuestionStatusEnum.YWC.getCode())) {
                    //状态:已完成
                    tvStateName.setBackgroundResource(R.drawable.shape_change_green_29);
                    tvStateName.setText(GIQuestionStatusEnum.YWC.getName());
                } else if (StringUtils.equalsStr(questionTab.orderProgressCode + "", GIQuestionStatusEnum.YZF.getCode())) {
                    //状态:已作废
                    tvStateName.setBackgroundResource(R.drawable.shape_soild_dark_grey_29);
                    tvStateName.setText(GIQuestionStatusEnum.YZF.getName());
                } else if (StringUtils.equalsStr(questionTab.orderProgressCode + "", GIQuestionStatusEnum.YTH.getCode())) {
                    //状态:已退回
                    tvStateName.setBackgroundResource(R.drawable.shape_change_red_29);
                    tvStateName.setText(GIQuestionStatusEnum.YTH.getName());
                } else {
                    tvStateName.setVisibility(View.GONE);
                }

                //已发起整改通知时显示整改通知信息
                GIQuestionTab.RemadeUserBean remadeUser = questionTab.getRemadeUserBean();
                // Without a notice, the summary card is hidden and llTzzg is left for
                // getBatchResult to show or hide. With a notice, the input form is hidden and the
                // summary card is shown.
                if (questionTab.noticeFlag == 0) {
                    dcvTzzg.setVisibility(View.GONE);
                } else {
                    llTzzg.setVisibility(View.GONE);
                    dcvTzzg.setVisibility(View.VISIBLE);
                    //整改通知
                    DetailCardBean tzzgBean = new DetailCardBean();
                    tzzgBean.dataList.add(new DetailCardItemBean("发起人", questionTab.noticeUserName));
                    tzzgBean.dataList.add(new DetailCardItemBean("发起时间", DateUtils.getDetailTime(questionTab.noticeTime)));
                    tzzgBean.dataList.add(new DetailCardItemBean("项目要求整改时限", DateUtils.getDetailTime(questionTab.remadeLimitTime)));
                    // The remade user and unit rows are added only when a remade user exists. The
                    // review row is always added.
                    if (remadeUser != null) {
                        tzzgBean.dataList.add(new DetailCardItemBean("整改人", StringUtils.nullToBar(remadeUser.remadeUserName)));
                        tzzgBean.dataList.add(new DetailCardItemBean("责任单位", questionTab.contractorName));
                    }
                    tzzgBean.dataList.add(new DetailCardItemBean(true, "初验人", GIQuestionTab.ReviewUserListBean.getName(questionTab.getReviewUserList())));
                    dcvTzzg.setData(tzzgBean);
                }

                //整改信息
                DetailCardBean zgxxBean = new DetailCardBean();
                // The remade card is shown only when there is a remade user and its remadeTime is
                // non-zero.
                if (remadeUser == null || remadeUser.remadeTime == 0) {//尚未整改,整改信息不显示
                    dcvZgxx.setVisibility(View.GONE);
                } else {
                    dcvZgxx.setVisibility(View.VISIBLE);
                    zgxxBean.dataList.add(new DetailCardItemBean("整改时间", DateUtils.getDetailTime(remadeUser.remadeTime)));
                    zgxxBean.dataList.add(new DetailCardItemBean("整改说明", remadeUser.remadeRemark));
                    zgxxBean.dataList.add(new DetailCardItemBean("相关图片", remadeUser.remadeAttachs));
                    dcvZgxx.setData(zgxxBean);
                }

                //初验信息(初验通过,已退回,已完成状态显示)
                List<GIQuestionTab.ReviewUserListBean> fyUserList = questionTab.getReviewUserList();
                // The review card is shown only for the CYTG, YTH and YWC states; every other
                // state hides it.
                if (!StringUtils.equalsStr("" + questionTab.orderProgressCode, GIQuestionStatusEnum.CYTG.getCode())
                        && !StringUtils.equalsStr("" + questionTab.orderProgressCode, GIQuestionStatusEnum.YTH.getCode())
                        && !StringUtils.equalsStr("" + questionTab.orderProgressCode, GIQuestionStatusEnum.YWC.getCode())) {
                    //其他状态不显示
                    davCyxx.setVisibility(View.GONE);
                } else {
                    DetailAcceptBean fyBean = new DetailAcceptBean();
                    for (int i = 0; i < fyUserList.size(); i++) {
                        // A reviewTypeCode of 1037541 selects green and 1037542 selects red. Any
                        // other value passes 0 as the colour.
                        int color = fyUserList.get(i).reviewTypeCode == 1037541 ? R.color.green : (fyUserList.get(i).reviewTypeCode == 1037542 ? R.color.red : 0);

                        fyBean.dataList.add(new DetailAcceptItemBean(fyUserList.get(i).reviewUserName, fyUserList.get(i).reviewRemark, color, fyUserList.get(i).reviewTypeCodeName, DateUtils.getDetailTime(fyUserList.get(i).reviewTime), fyUserList.get(i).reviewAttachs));
                    }
                    davCyxx.setVisibility(View.VISIBLE);
                    davCyxx.setData(fyBean);
                }

                //终验信息
                GIQuestionTab.ReviewUserListBean finalRemadeUser = questionTab.getFinalReview();
                // Relies on getFinalReview returning a non-null record. The card is shown only
                // when that record has a non-empty reviewUserId.
                if (StringUtils.isNotEmpty(finalRemadeUser.reviewUserId)) {
                    DetailAcceptBean zyBean = new DetailAcceptBean();
                    int color = finalRemadeUser.reviewTypeCode == 1037541 ? R.color.green : (finalRemadeUser.reviewTypeCode == 1037542 ? R.color.red : 0);
                    zyBean.dataList.add(new DetailAcceptItemBean(finalRemadeUser.reviewUserName, finalRemadeUser.reviewRemark, color, finalRemadeUser.reviewTypeCodeName, DateUtils.getDetailTime(finalRemadeUser.reviewTime), finalRemadeUser.reviewAttachs));
                    davZyxx.setVisibility(View.VISIBLE);
                    davZyxx.setData(zyBean);
                } else {
                    davZyxx.setVisibility(View.GONE);
                }

                //作废信息显示(已作废状态)
                DetailCardBean zfxxBean = new DetailCardBean();
                // Cancellation details appear only in the YZF state; any other state hides the
                // card.
                if (StringUtils.equalsStr("" + questionTab.orderProgressCode, GIQuestionStatusEnum.YZF.getCode())) {
                    zfxxBean.dataList.add(new DetailCardItemBean("作废人", questionTab.cancelUserName));
                    zfxxBean.dataList.add(new DetailCardItemBean("作废时间", DateUtils.getDetailTime(questionTab.cancelTime)));
                    zfxxBean.dataList.add(new DetailCardItemBean("作废说明", questionTab.cancelRemark));
                    dcvZfxx.setVisibility(View.VISIBLE);
                    dcvZfxx.setData(zfxxBean);
                } else {
                    dcvZfxx.setVisibility(View.GONE);
                }
            }
        } else {
            //显示缺省页
            showEmpty("请刷新重试~");
        }
    }

    @Override
    public void getBatchResult(List<GIBatchTab> list) {
        // Both role flags stay false when the batch list is empty or null.
        boolean isBatchChargeUser = false;
        boolean isInspectUser = false;
        if (ListUtils.isNotEmpty(list)) {
            GIBatchTab batch = list.get(0);
            //是否批次检查负责人
            isBatchChargeUser = StringUtils.equalsStr(batch.batchChargeUserId, UserMgr.getInstance().getUserIdStr());

            if (ListUtils.isNotEmpty(batch.getAreaChargeUser())) {
                // isInspectUser becomes true when any area charge user's id equals the current
                // user's id. Scanning continues after a match, which leaves the result unchanged.
                for (int i = 0; i < batch.getAreaChargeUser().size(); i++) {
                    if (batch.getAreaChargeUser().get(i).userId == UserMgr.getInstance().getUserId()) {
                        isInspectUser = true;
                    }
                }

            }

            // A YWC batch of a non-PGJF type shows the bottom layouts. When no notice has been
            // sent yet, the notice form appears only if noticeUserFlag is set.
            if (StringUtils.equalsStr(batch.batchStatus, GIBatchStatusEnum.YWC.getCode()) && !StringUtils.equalsStr(type,GITemplateTypeEnum.PGJF.getCode())) {
                //显示底部内容
                llCompletedContent.setVisibility(View.VISIBLE);
                llCompletedOprate.setVisibility(View.VISIBLE);
                //未发起整改通知时,按noticeUserFlag显示【提整改】
                if (questionTab.noticeFlag == 0) {
                    llTzzg.setVisibility(questionTab.noticeUserFlag ? View.VISIBLE : View.GONE);
                }
            } else if (StringUtils.equalsStr(batch.batchStatus, GIBatchStatusEnum.JXZ.getCode())) {
                //显示底部新增内容
                if (GroupInspectionMgr.getInstance().isXJR(batch)){
                    // In a JXZ batch the add-operation bar is shown only when isXJR accepts the
                    // batch.
                    llAddOprate.setVisibility(View.VISIBLE);
                }
            }
        }

        // The inspect user is matched by id. The remade and review flags come from questionTab,
        // which the picker events may have changed since loading.
        boolean isResponsibleUser = StringUtils.equalsStr(questionTab.getInspectUserBean().inspectUserId, UserMgr.getInstance().getUserIdStr());//检查人
        boolean isRecheckUser = questionTab.remadeUserFlag;//整改人
        boolean isReviewUser = questionTab.reviewUserFlag;//初验人
        //保存后
        if (questionTab.noticeFlag == 1 && !StringUtils.equalsStr(type,GITemplateTypeEnum.PGJF.getCode())) {
            // Operations are requested only after a notice exists and only for non-PGJF types.
            // Otherwise operateResult is not called, and tvLeft and tvRight keep their current
            // state.
            getPresenter().loadOperateInfo(isBatchChargeUser, isInspectUser, isResponsibleUser, isRecheckUser, isReviewUser,  questionTab.orderProgressCode, questionTab);
        }
    }

    @Override
    public void operateResult(List<Integer> operteList, int mainOperate) {
        // A non-empty list replaces operateEnumList and shows tvLeft. An empty or null list only
        // hides tvLeft and leaves the old entries in place, which the hidden button cannot open.
        if (ListUtils.isNotEmpty(operteList)) {
            operateEnumList.clear();
            tvLeft.setVisibility(View.VISIBLE);
            for (int i = 0; i < operteList.size(); i++) {
                operateEnumList.add(getPresenter().transOperate(operteList.get(i)));
            }
        } else {
            tvLeft.setVisibility(View.GONE);
        }
        // A mainOperate of 0 means there is no main action. tvRight then appears only as the final
        // check, for a user with finalReviewUserFlag while the question is CYTG, and it reuses the
        // FY code.
        if (mainOperate == 0) {
            tvRight.setVisibility(View.GONE);
            if (questionTab.finalReviewUserFlag && StringUtils.equalsStr(questionTab.orderProgressCode, GIQuestionStatusEnum.CYTG.getCode())) {
                //显示终验
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setTag(GIQuestionOperateEnum.FY.getCode());
                tvRight.setText("终验");
            }
        } else {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setTag(mainOperate);
            // FY as the main operation is labelled "初验"; any other code takes its name from
            // transOperate.
            if (mainOperate == GIQuestionOperateEnum.FY.getCode()) {
                tvRight.setText("初验");
            }else {
                tvRight.setText(getPresenter().transOperate(mainOperate).getName());
            }
        }
    }

    @Override
    public void saveTZZGResult(Boolean result) {
        // On success, a REFRESH event is posted to subscribers and this screen reloads. On
        // failure, only a toast is shown.
        if (result) {
            ToastUtils.showShort("保存成功");
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.GroupInspection.REFRESH));
            execute();
        } else {
            ToastUtils.showShort("保存失败");
        }

    }

    @Override
    public void deleteResult(Boolean result) {
        // A null result counts as failure. On success, the screen posts REFRESH and then closes.
        if (result != null && result) {
            ToastUtils.showShort("删除成功~");
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.GroupInspection.REFRESH));
            finish();
        } else {
            ToastUtils.showShort("删除失败~");
        }
    }


    @Override
    public void getCheckItemResult(List<GICheckItemTab> list) {
        if (ListUtils.isNotEmpty(list)) {
            // With an empty or null list, isExtral and type keep their previous values.
            isExtral = list.get(0).itemScoreType == 2;
            type = list.get(0).inspectTemplateType;
        }
        // The batch is requested even when no check item was returned, so getBatchResult always
        // follows this callback.
        getPresenter().getBatch(this, questionTab.groupInspectBatchId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // The Subscribe annotation delivers events on the main thread, and a REFRESH event reloads
        // the question.
        if (message.code == EventBusTag.GroupInspection.REFRESH) {
            execute();
        } else if (message.code == EventBusTag.SELECT_USER) {
            // The payload is cast to SelectedUserInfo, and a null payload is ignored.
            SelectedUserInfo selectedUser = (SelectedUserInfo) message.data;
            if (selectedUser != null) {
                List<CommonUserTab> users = selectedUser.userList;
                // For GI_ZGR only the first selected user is used, and an empty selection changes
                // nothing.
                if (selectedUser.moudleCode == SelectUserEnum.GI_ZGR.getCode()) {//整改人
                    GIQuestionTab.RemadeUserBean remadeUserBean = questionTab.getRemadeUserBean();
                    if (ListUtils.isNotEmpty(users)) {
                        CommonUserTab user = users.get(0);
                        remadeUserBean.remadeUserId = user.organOrUserId;
                        remadeUserBean.remadeUserName = user.organOrUserName;
                        questionTab.setRemadeUser(remadeUserBean);
                        questionTab.contractorId = user.companyId;
                        questionTab.contractorName = user.companyName;
                        // remadeUserFlag is true only when the chosen user is the current user.
                        questionTab.remadeUserFlag = StringUtils.equalsStr(user.organOrUserId,UserMgr.getInstance().getUserIdStr());//判断整改人

                        oprateTab.remadeUserId = user.organOrUserId;
                        oprateTab.organOrContractorTypeCode = user.organOrContractorTypeCode;
                        // An organOrContractorTypeCode of 4 stores the company id as busOrganId;
                        // any other code stores it as responsibleUnitId.
                        if (user.organOrContractorTypeCode == 4){
                            oprateTab.busOrganId = user.companyId;
                        }else {
                            oprateTab.responsibleUnitId = user.companyId;
                        }
                        tvZrdw.setText(StringUtils.nullToBar(user.companyName));
                        tvZgr.setText(StringUtils.nullToBar(user.organOrUserName));
                    }
                } else if (selectedUser.moudleCode == SelectUserEnum.GI_CYR.getCode()) {//复验人
                    // Selected reviewers replace the question's existing list.
                    // oprateTab.userIdList and the label reflect only this latest selection.
                    List<GIQuestionTab.ReviewUserListBean> reviewUserLists = new ArrayList<>();
                    if (ListUtils.isNotEmpty(users)) {
                        // reviewUserFlag is cleared and set again only if the current user is
                        // among those picked. An empty selection leaves the old reviewers, flag,
                        // oprateTab and label untouched.
                        questionTab.reviewUserFlag = false;
                        for (int i = 0; i < users.size(); i++) {
                            GIQuestionTab.ReviewUserListBean user = new GIQuestionTab.ReviewUserListBean();
                            user.reviewUserId = users.get(i).organOrUserId;
                            user.reviewUserName = users.get(i).organOrUserName;
                            reviewUserLists.add(user);
                            if (StringUtils.equalsStr(users.get(i).organOrUserId, UserMgr.getInstance().getUserIdStr())) {
                                questionTab.reviewUserFlag = true;//判断初验人
                            }
                        }
                        questionTab.setReviewUserList(reviewUserLists);
                        oprateTab.userIdList = SelectedUserInfo.getId(users);
                        tvFyr.setText(SelectedUserInfo.getName(users));

                    }
                }
            }
        }
    }

    @Override
    public boolean isUseEventBus() {
        // Declares that this screen uses EventBus, which onReceiveEvent depends on for refreshes
        // and picker results.
        return true;
    }
}
