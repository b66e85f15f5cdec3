/*
 * Shows one inspection question and the actions the current user may take on it. execute asks the
 * presenter for the question using the id from the Intent. getQuestionResult fills the cards and
 * requests the check item; getCheckItemResult stores the template type and requests the batch;
 * getBatchResult works out the user's roles and, for noticed questions, asks for the allowed
 * operations, which operateResult turns into the left menu and the right button. questionTab, type
 * and oprateTab are shared by these callbacks, the click handlers and the EventBus handler, which
 * applies user picks and reload requests.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.questiondetail;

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
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.app.thirdinspection.ThirdInspectionJumpUtils;
import com.solvitec.hs.hgc.app.thirdinspection.common.ThirdInspectionMgr;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIBatchStatusEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIQuestionOperateEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIQuestionStatusEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TITemplateTypeEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckItemTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionOperateTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionTab;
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
 * 问题详情界面
 */
public class TIQuestionDetailActivity extends BaseActivity<TIQuestionDetailPresenter> implements ITIQuestionDetailView{
    @BindView(R.id.mrlRefresh)
    MaterialRefreshLayout mrlRefresh;
    @BindView(R.id.tvStateName)
    TextView tvStateName;
    @BindView(R.id.tvTitleName)
    TextView tvTitleName;
    @BindView(R.id.tvTitleDesc)
    TextView tvTitleDesc;
    @BindView(R.id.dcvJcxx)
    DetailCardView dcvJcxx;
    @BindView(R.id.dcvTzzg)
    DetailCardView dcvTzzg;
    @BindView(R.id.llZg)
    LinearLayout llZg;
    @BindView(R.id.dcvZgxx)
    DetailCardView dcvZgxx;
    @BindView(R.id.davCyxx)
    DetailAcceptView davCyxx;
    @BindView(R.id.davFyxx)
    DetailAcceptView davFyxx;
    @BindView(R.id.dcvZfxx)
    DetailCardView dcvZfxx;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.llCompletedOprate)
    LinearLayout llCompletedOprate;
    @BindView(R.id.llCompletedContent)
    LinearLayout llCompletedContent;
    @BindView(R.id.llAddOprate)
    LinearLayout llAddOprate;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.llTzzg)
    LinearLayout llTzzg;
    @BindView(R.id.llZrdw)
    LinearLayout llZrdw;
    @BindView(R.id.llZgr)
    LinearLayout llZgr;
    @BindView(R.id.tvZrdw)
    TextView tvZrdw;
    @BindView(R.id.tvZgr)
    TextView tvZgr;
    @BindView(R.id.avDay)
    AmountView avDay;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.llCyr)
    LinearLayout llCyr;
    @BindView(R.id.tvCyr)
    TextView tvCyr;
    @BindView(R.id.cbItem)
    CheckBox cbItem;


    /**
     * Order id read from the "question_id" extra; each load of the question, first or repeated,
     * asks for it by this id.
     */
    private String questionOrderId;
    private long questionId;//问题id
    /**
     * Question from the latest getQuestionResult; null until the first result arrives. doOperate
     * returns early on null, but the other handlers read it directly.
     */
    private TIQuestionTab questionTab;
    /**
     * Operations offered in the tvLeft action sheet, rebuilt by operateResult; the sheet's item
     * position indexes this list.
     */
    private List<TIQuestionOperateEnum> operateEnumList = new ArrayList<>();
    /**
     * When true, getQuestionResult shows the completed content and operate areas without waiting
     * for the batch result.
     */
    private boolean fromTodo;//是否是待办过来的
    /**
     * Template type taken from the check item in getCheckItemResult; comparing it with PGJF
     * decides which rows and sections are built and whether operations are loaded.
     */
    private String type;//检查项的类型
    /**
     * True only when the check item's itemScoreType is 2; it is passed on to the edit screen.
     */
    private boolean isExtral;//是否是不定项
    /**
     * Operation record sent with a notice save. User pick events fill its rectification person,
     * unit and reviewer id fields before tvSave completes it; it is created once per activity, so
     * earlier picks stay in it across reloads.
     */
    private TIQuestionOperateTab oprateTab = new TIQuestionOperateTab();
    private TIBatchTab batchTab;
    private boolean isBatchInspectUser;//是否是巡检人
    private List<CommonUserTab> zgrUserList = new ArrayList<>();//整改人的集合
    private List<CommonUserTab> fyrUserList = new ArrayList<>();//复验人的集合


    @Override
    protected TIQuestionDetailPresenter createPresenter() {
        return new TIQuestionDetailPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // A missing or empty question id makes getData return false; fromTodo defaults to false
        // when the extra is absent.
        questionOrderId = intent.getStringExtra("question_id");
        fromTodo = intent.getBooleanExtra("from_todo", false);
        return StringUtils.isNotEmpty(questionOrderId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_question_detail;
    }

    @Override
    protected void initView() {
        setTitleString("问题详情");
        // avDay starts at 7 days, the default time limit tvSave uses when it builds oprateTab.
        avDay.setCount("7");
        mrlRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                if (mrlRefresh == null) {
                    return;
                }
                // The spinner is stopped straight away rather than when data arrives; execute then
                // restarts the whole load chain.
                mrlRefresh.finishRefresh();
                execute();
            }
        });
        cbItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking cbItem shows llZg and unchecking hides it; nothing else here reads the
                // box.
                llZg.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void execute() {
        // Starts the chain question, then check item, then batch, then operations; it is also
        // rerun after a pull to refresh, a successful save and a REFRESH event.
        getPresenter().getQuestion(this, questionOrderId);
    }

    @OnClick({R.id.llCyr, R.id.llZgr, R.id.tvLeft, R.id.tvRight, R.id.tvSave, R.id.tvEdit, R.id.tvDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llCyr:
                // The picker's choice comes back as a SELECT_USER EventBus event whose moudleCode
                // matches the enum passed here; onReceiveEvent applies it.
                SelectUserJumpUtils.jumpToSelectUserActivity(this, true, SelectUserEnum.TI_CYR, fyrUserList);
                break;
            case R.id.llZgr:
                SelectUserJumpUtils.jumpToSelectUserActivity(this, true, SelectUserEnum.TI_ZGR, zgrUserList);
                break;
            case R.id.tvDelete:
                showDialog("提示", "您确定要删除该问题吗？？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs only after the user confirms the dialog; deleteResult then reports
                        // the outcome and closes the screen on success.
                        getPresenter().deleteQusiton(TIQuestionDetailActivity.this, questionTab, type);
                    }
                });
                break;
            case R.id.tvEdit:
                // Opens the add-question screen with the loaded question, its check item id, the
                // template type and isExtral.
                ThirdInspectionJumpUtils.jumpToTIAddQuestionActivity(this, questionTab.busCheckItemId, type, true, questionTab, isExtral);
                break;
            case R.id.tvLeft:
                if (ListUtils.isNotEmpty(operateEnumList)) {
                    // Labels are built in list order so the sheet position chosen below maps
                    // straight back to operateEnumList: entries [A, B] give labels [A's name, B's
                    // name], and position 1 runs B's code.
                    String[] strs = new String[operateEnumList.size()];
                    for (int i = 0; i < operateEnumList.size(); i++) {
                        strs[i] = operateEnumList.get(i).getName();
                    }
                    showActionSheet("更多", null, strs, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            // A position of -1 is ignored; any other position is passed on as that
                            // operation's code.
                            if (position == -1) {
                                return;
                            }
                            doOperate(operateEnumList.get(position).getCode());
                        }
                    });
                }
                break;
            case R.id.tvRight:
                // The tag is the Integer set by operateResult, either addType itself or CY's code
                // for the final-review case.
                int code = (int) view.getTag();

                doOperate(code);

                break;
            case R.id.tvSave://整改通知
                //提交保存通知
                questionTab.noticeFlag = 1;
                questionTab.noticeUserId = UserMgr.getInstance().getUserIdStr();
                questionTab.noticeUserName = UserMgr.getInstance().getUserName();
                questionTab.noticeTime = DateUtils.getCurrentTimeMillis();

                //提交操作记录
                oprateTab.initData(questionTab);
                oprateTab.operateCode = TIQuestionOperateEnum.TZZG.getCode();
                oprateTab.updateUserId = UserMgr.getInstance().getUserIdStr();
                oprateTab.updateTime = DateUtils.getCurrentTimeMillis();
                oprateTab.remadeLimitDay = String.valueOf(avDay.getCount());
                // The deadline is now plus the chosen days in milliseconds: with the default 7 and
                // a current time T, remadeLimitTime is T + 7 × 86400000 = T + 604800000.
                oprateTab.remadeLimitTime = String.valueOf(DateUtils.getCurrentTimeMillis() + (long) avDay.getCount() * 86400000L);
                // A save needs a rectification person and at least one reviewer, both filled by
                // user pick events; if either is missing a toast is shown and nothing is sent to
                // the presenter.
                if (StringUtils.isEmpty(questionTab.getRemadeUserBean().remadeUserId)) {
                    ToastUtils.showShort("整改人不能为空~");
                    return;
                }
                if (ListUtils.isEmpty(questionTab.getReviewUserList())) {
                    ToastUtils.showShort("初验人不能为空~");
                    return;
                }
                // The outcome arrives in saveTZZGResult.
                getPresenter().saveTZZG(this, questionTab, oprateTab);
                break;
        }
    }

    //操作
    private void doOperate(int code) {
        // Every tap is logged with its code, including taps made before the question has loaded.
        EventUtils.setEvent(this, "现场检查:问题详情点击操作", code + "");

        if (questionTab == null) {
            return;
        }
        // Each recognised code opens its screen with the current question; the two change-user
        // operations share one screen, told apart by the SelectUserEnum. Any other code does
        // nothing.
        if (code == TIQuestionOperateEnum.CY.getCode()) {
            ThirdInspectionJumpUtils.jumpToTICheckQustionActivity(this, questionTab);
        } else if (code == TIQuestionOperateEnum.WCZG.getCode()) {
            ThirdInspectionJumpUtils.jumpToTIQuestionFinshWorkActivity(this, questionTab);
        } else if (code == TIQuestionOperateEnum.XGCYR.getCode()) {
            ThirdInspectionJumpUtils.jumpToTIChangeCopyActivity(this, questionTab, SelectUserEnum.TI_CYR);
        } else if (code == TIQuestionOperateEnum.XGZGR.getCode()) {
            ThirdInspectionJumpUtils.jumpToTIChangeCopyActivity(this, questionTab, SelectUserEnum.TI_ZGR);
        } else if (code == TIQuestionOperateEnum.XGZGSX.getCode()) {
            ThirdInspectionJumpUtils.jumpToTIChangeTimeLimitActivity(this, questionTab);
        } else if (code == TIQuestionOperateEnum.ZFWT.getCode()) {
            ThirdInspectionJumpUtils.jumpToTICloseQuestionActivity(this, questionTab);
        }
    }

    @Override
    public void getQuestionResult(List<TIQuestionTab> questionTabList) {
        if (ListUtils.isNotEmpty(questionTabList)) {
            // Only the first question in the list is used.
            questionTab = questionTabList.get(0);
            if (fromTodo) {
                llCompletedContent.setVisibility(View.VISIBLE);
                llCompletedOprate.setVisibility(View.VISIBLE);
            }
            // Requested before the cards are built; its result sets type and then fetches the
            // batch.
            getPresenter().getCheckItem(this, questionTab.busCheckItemId);

            //检查信息
            DetailCardBean detailCardBean = new DetailCardBean();
            detailCardBean.dataList.clear();
            detailCardBean.dataList.add(new DetailCardItemBean("工单编号", questionTab.orderNo));
            detailCardBean.dataList.add(new DetailCardItemBean("检查人", questionTab.getInspectUserBean().inspectUserName));
            detailCardBean.dataList.add(new DetailCardItemBean("检查时间", DateUtils.getDetailTime(questionTab.createTime)));
            // Rows differ by template: PGJF lists the bonus standard, score, part and bonus note,
            // while other types list part, description, the major-risk flag and the note.
            // eductionStandardStr fills the standard row in one branch and the description row in
            // the other; majorRiskFlag 1 shows "是", any other value "否".
            if (StringUtils.equalsStr(type, TITemplateTypeEnum.PGJF.getCode())) {
                detailCardBean.dataList.add(new DetailCardItemBean("加分标准", questionTab.eductionStandardStr));
                detailCardBean.dataList.add(new DetailCardItemBean("加分分值", questionTab.score));
                detailCardBean.dataList.add(new DetailCardItemBean("部位", questionTab.orderObjectName));
                detailCardBean.dataList.add(new DetailCardItemBean("加分说明", questionTab.orderContent));
            } else {
                detailCardBean.dataList.add(new DetailCardItemBean("部位", questionTab.orderObjectName));
                detailCardBean.dataList.add(new DetailCardItemBean("问题描述", questionTab.eductionStandardStr));
                detailCardBean.dataList.add(new DetailCardItemBean("是否存在重大风险", questionTab.majorRiskFlag == 1 ? "是" : "否"));
                detailCardBean.dataList.add(new DetailCardItemBean("问题说明", questionTab.orderContent));
            }
            // The images row comes last in both layouts.
            detailCardBean.dataList.add(new DetailCardItemBean("相关图片", questionTab.attachs));


            // returnCount drives a badge: returnCount 2 sets tuiStr to "+2", while 0 leaves it
            // unset.
            if (questionTab.returnCount > 0) {
                detailCardBean.tuiStr = "+" + questionTab.returnCount;
            }

            // The overdue badge applies only to questions in DZG status: if getTimeOutDay reports
            // 3 for remadeLimitTime, chaoStr becomes "+3"; zero or less adds nothing.
            if (StringUtils.equalsStr(questionTab.orderProgressCode + "", TIQuestionStatusEnum.DZG.getCode())) {
                long over = DateUtils.getTimeOutDay(questionTab.remadeLimitTime);
                if (over > 0) {
                    detailCardBean.chaoStr = "+" + over;
                }
            }
            dcvJcxx.setData(detailCardBean);

            tvTitleName.setText(StringUtils.nullToBar(questionTab.directoryName));
            tvTitleDesc.setText(StringUtils.nullToBar(questionTab.busCheckItemName));


            // The status badge and the notice, rectification, review, final review and cancel
            // cards are all skipped for PGJF templates, so those views keep whatever state they
            // already had.
            if (!StringUtils.equalsStr(type, TITemplateTypeEnum.PGJF.getCode())) {
                tvStateName.setVisibility(View.VISIBLE);
                // noticeFlag 0 takes precedence over the progress code, so an un-noticed question
                // shows "待处理" in grey whatever its progress. Other statuses show their enum name
                // with their own colour, compared on the progress code in string form; an
                // unrecognised code hides the badge.
                if (questionTab.noticeFlag == 0) {
                    tvStateName.setBackgroundResource(R.drawable.shape_soild_dark_grey_29);
                    tvStateName.setText("待处理");
                } else if (StringUtils.equalsStr(questionTab.orderProgressCode + "", TIQuestionStatusEnum.DZG.getCode())) {
                    tvStateName.setBackgroundResource(R.drawable.shape_change_blue_29);
                    tvStateName.setText(TIQuestionStatusEnum.DZG.getName());
                } else if (StringUtils.equalsStr(questionTab.orderProgressCode + "", TIQuestionStatusEnum.DCY.getCode())) {
                    tvStateName.setBackgroundResource(R.drawable.shape_change_yellow_29);
                    tvStateName.setText(TIQuestionStatusEnum.DCY.getName());
                } else if (StringUtils.equalsStr(questionTab.orderProgressCode + "", TIQuestionStatusEnum.YWC.getCode())) {
                    tvStateName.setBackgroundResource(R.drawable.shape_change_green_29);
                    tvStateName.setText(TIQuestionStatusEnum.YWC.getName());
                } else if (StringUtils.equalsStr(questionTab.orderProgressCode + "", TIQuestionStatusEnum.CYTG.getCode())) {
                    //已初验通过
                    tvStateName.setBackgroundResource(R.drawable.shape_change_green_29);
                    tvStateName.setText(TIQuestionStatusEnum.CYTG.getName());
                } else if (StringUtils.equalsStr(questionTab.orderProgressCode + "", TIQuestionStatusEnum.YZF.getCode())) {
                    tvStateName.setBackgroundResource(R.drawable.shape_soild_dark_grey_29);
                    tvStateName.setText(TIQuestionStatusEnum.YZF.getName());
                } else if (StringUtils.equalsStr(questionTab.orderProgressCode + "", TIQuestionStatusEnum.YTH.getCode())) {
                    tvStateName.setBackgroundResource(R.drawable.shape_change_red_29);
                    tvStateName.setText(TIQuestionStatusEnum.YTH.getName());
                } else {
                    tvStateName.setVisibility(View.GONE);
                }

                //通知整改信息，仅在已发起通知时显示
                TIQuestionTab.RemadeUserBean remadeUserBean = questionTab.getRemadeUserBean();
                // Once noticed, the notice input area llTzzg is hidden and the notice card lists
                // initiator, time, deadline and reviewers; the rectification person and unit rows
                // are added only when a remade user bean exists.
                if (questionTab.noticeFlag == 0) {
                    dcvTzzg.setVisibility(View.GONE);
                } else {
                    llTzzg.setVisibility(View.GONE);
                    dcvTzzg.setVisibility(View.VISIBLE);
                    DetailCardBean detailCardBean0 = new DetailCardBean();
                    detailCardBean0.dataList.add(new DetailCardItemBean("发起人", questionTab.noticeUserName));
                    detailCardBean0.dataList.add(new DetailCardItemBean("发起时间", DateUtils.getDetailTime(questionTab.noticeTime)));
                    detailCardBean0.dataList.add(new DetailCardItemBean("项目要求整改时限", DateUtils.getDetailTime(questionTab.remadeLimitTime)));
                    if (remadeUserBean != null) {
                        detailCardBean0.dataList.add(new DetailCardItemBean("整改人", StringUtils.nullToBar(remadeUserBean.remadeUserName)));
                        detailCardBean0.dataList.add(new DetailCardItemBean("责任单位", questionTab.contractorName));
                    }
                    DetailCardItemBean detailCardItemBean = new DetailCardItemBean(true, "初验人", TIQuestionTab.ReviewUserListBean.getName(questionTab.getReviewUserList()));
                    detailCardBean0.dataList.add(detailCardItemBean);
                    dcvTzzg.setData(detailCardBean0);
                }


                // 整改信息
                DetailCardBean detailCardBean1 = new DetailCardBean();
                // The rectification card appears only after a rectification time has been
                // recorded, that is when remadeTime is non-zero.
                if (remadeUserBean != null && remadeUserBean.remadeTime != 0L) {
                    dcvZgxx.setVisibility(View.VISIBLE);
                    detailCardBean1.dataList.add(new DetailCardItemBean("整改时间", DateUtils.getDetailTime(Long.valueOf(remadeUserBean.remadeTime))));
                    detailCardBean1.dataList.add(new DetailCardItemBean("整改说明", remadeUserBean.remadeRemark));
                    detailCardBean1.dataList.add(new DetailCardItemBean("相关图片", remadeUserBean.remadeAttachs));
                    dcvZgxx.setData(detailCardBean1);
                } else {
                    dcvZgxx.setVisibility(View.GONE);
                }

                //初验信息
                List<TIQuestionTab.ReviewUserListBean> reviewUserListBeans = questionTab.getReviewUserList();
                // Review results are shown only in CYTG, YWC or YTH status, one row per reviewer
                // in list order.
                if (StringUtils.equalsStr(questionTab.orderProgressCode + "", TIQuestionStatusEnum.CYTG.getCode())
                        || StringUtils.equalsStr(questionTab.orderProgressCode + "", TIQuestionStatusEnum.YWC.getCode())
                        || StringUtils.equalsStr(questionTab.orderProgressCode + "", TIQuestionStatusEnum.YTH.getCode())) {
                    DetailAcceptBean acceptBean = new DetailAcceptBean();
                    int colorRes;
                    for (int i = 0; i < reviewUserListBeans.size(); i++) {
                        // colorRes is reset for each reviewer so a type code other than the two
                        // recognised ones gets 0 instead of the previous row's colour.
                        colorRes = 0;
                        if (reviewUserListBeans.get(i).reviewTypeCode == 1037541) {
                            colorRes = R.color.green;
                        } else if (reviewUserListBeans.get(i).reviewTypeCode == 1037542) {
                            colorRes = R.color.red;
                        }
                        acceptBean.dataList.add(new DetailAcceptItemBean(reviewUserListBeans.get(i).reviewUserName, reviewUserListBeans.get(i).reviewRemark,
                                colorRes, reviewUserListBeans.get(i).reviewTypeCodeName, DateUtils.getDetailTime(reviewUserListBeans.get(i).reviewTime),
                                reviewUserListBeans.get(i).reviewAttachs));
                    }
                    davCyxx.setVisibility(View.VISIBLE);
                    davCyxx.setData(acceptBean);
                } else {
                    davCyxx.setVisibility(View.GONE);
                }

                //终验信息
                TIQuestionTab.ReviewUserListBean finalBean = questionTab.getFinalReview();
                // The final-review card depends only on a final reviewer id being present, not on
                // the progress code; the same two type codes pick green or red as for the reviews
                // above.
                if (StringUtils.isNotEmpty(finalBean.reviewUserId)) {
                    DetailAcceptBean acceptBean = new DetailAcceptBean();
                    int colorRes = 0;
                    if (finalBean.reviewTypeCode == 1037541) {
                        colorRes = R.color.green;
                    } else if (finalBean.reviewTypeCode == 1037542) {
                        colorRes = R.color.red;
                    }
                    acceptBean.dataList.add(new DetailAcceptItemBean(finalBean.reviewUserName, finalBean.reviewRemark,
                            colorRes, finalBean.reviewTypeCodeName, DateUtils.getDetailTime(finalBean.reviewTime),
                            finalBean.reviewAttachs));
                    davFyxx.setVisibility(View.VISIBLE);
                    davFyxx.setData(acceptBean);
                } else {
                    davFyxx.setVisibility(View.GONE);
                }

                //作废
                DetailCardBean detailCardBean2 = new DetailCardBean();
                // Cancel details appear only in YZF status.
                if (StringUtils.equalsStr(questionTab.orderProgressCode + "", TIQuestionStatusEnum.YZF.getCode())) {
                    detailCardBean2.dataList.add(new DetailCardItemBean("作废人", questionTab.cancelUserName));
                    detailCardBean2.dataList.add(new DetailCardItemBean("作废时间", DateUtils.getDetailTime(questionTab.cancelTime)));
                    detailCardBean2.dataList.add(new DetailCardItemBean("作废说明", questionTab.cancelRemark));
                    dcvZfxx.setVisibility(View.VISIBLE);
                    dcvZfxx.setData(detailCardBean2);
                } else {
                    dcvZfxx.setVisibility(View.GONE);
                }

            }
        } else {
            showEmpty("请刷新重试~");
        }
    }

    @Override
    public void operateResult(List<Integer> operatesList, int addType) {
        if (ListUtils.isNotEmpty(operatesList)) {

            // Each raw code is converted by the presenter and cached for the action sheet; an
            // empty list hides tvLeft and leaves the previous operateEnumList in place.
            operateEnumList.clear();
            tvLeft.setVisibility(View.VISIBLE);
            for (int i = 0; i < operatesList.size(); i++) {
                operateEnumList.add(getPresenter().transOperate(operatesList.get(i)));
            }
        } else {
            tvLeft.setVisibility(View.GONE);
        }
        // With addType 0 the right button is hidden except for a final reviewer of a CYTG
        // question, who gets "终验" tagged with CY's code, so a tap opens the same check screen as a
        // first review. Any other addType is shown directly, labelled "初验" for CY and otherwise
        // with the presenter's name for that code.
        if (addType == 0) {//显示一个特殊操作
            tvRight.setVisibility(View.GONE);
            if (questionTab.finalReviewUserFlag) {
                if (StringUtils.equalsStr(questionTab.orderProgressCode, TIQuestionStatusEnum.CYTG.getCode())) {
                    tvRight.setVisibility(View.VISIBLE);
                    tvRight.setTag(TIQuestionOperateEnum.CY.getCode());
                    tvRight.setText("终验");
                }
            }
        } else {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setTag(addType);
            if (addType == TIQuestionOperateEnum.CY.getCode()) {
                tvRight.setText("初验");
            } else {
                tvRight.setText(getPresenter().transOperate(addType).getName());
            }
        }
    }

    @Override
    public void saveTZZGResult(Boolean success) {
        if (success) {
            ToastUtils.showShort("保存成功");
            //先刷新问题列表
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.ThirdInspection.REFRESH));
            execute();
        } else {
            ToastUtils.showShort("保存失败");
        }
    }

    @Override
    public void deleteResult(Boolean success) {
        // A null result counts as failure. A successful delete posts REFRESH so lists reload, then
        // closes this screen.
        if (success == null || !success) {
            ToastUtils.showShort("删除失败~");
        } else {
            ToastUtils.showShort("删除成功~");
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.ThirdInspection.REFRESH));
            finish();
        }
    }

    @Override
    public void getBatchResult(List<TIBatchTab> tabList) {
        // Both roles start false and stay false when no batch is returned.
        boolean isXzRole = false;//是否是现场人员
        boolean isAreaRole = false;//是否是区域负责人
        if (ListUtils.isNotEmpty(tabList)) {
            TIBatchTab batchTab = tabList.get(0);
            //当前人員是否是批次添加的现场人员
            isXzRole = StringUtils.equalsStr(batchTab.batchChargeUserId, UserMgr.getInstance().getUserIdStr());
            // isAreaRole becomes true when any area charge user id equals the current user's id;
            // the loop keeps going after a match.
            if (ListUtils.isNotEmpty(batchTab.getAreaChargeUser())) {
                for (int i = 0; i < batchTab.getAreaChargeUser().size(); i++) {
                    if (batchTab.getAreaChargeUser().get(i).userId == UserMgr.getInstance().getUserId()) {
                        isAreaRole = true;
                    }
                }
            }

            // A completed (YWC) batch with a non-PGJF template shows the completed areas, and for
            // an un-noticed question the notice area only when noticeUserFlag is set. A JXZ batch
            // instead shows llAddOprate, but only to users isXJR accepts.
            if (StringUtils.equalsStr(batchTab.batchStatus, TIBatchStatusEnum.YWC.getCode())
                    && !StringUtils.equalsStr(type, TITemplateTypeEnum.PGJF.getCode())) {
                llCompletedContent.setVisibility(View.VISIBLE);
                llCompletedOprate.setVisibility(View.VISIBLE);
                //追加通知整改
                if (questionTab.noticeFlag == 0) {
                    llTzzg.setVisibility(questionTab.noticeUserFlag ? View.VISIBLE : View.GONE);
                }
            } else if (StringUtils.equalsStr(batchTab.batchStatus, TIBatchStatusEnum.JXZ.getCode())) {
                //巡检人：追加问题；
                if (ThirdInspectionMgr.getInstance().isXJR(batchTab)) {
                    llAddOprate.setVisibility(View.VISIBLE);
                }
            }
        }

        // These three flags, the two roles above and the progress code are what loadOperateInfo
        // receives to pick the operations on offer.
        boolean inspectUserFlag = StringUtils.equalsStr(questionTab.getInspectUserBean().inspectUserId, UserMgr.getInstance().getUserIdStr());//是否是现场检查人
        boolean remadeUserFlag = questionTab.remadeUserFlag;//是否是整改人
        boolean reviewUserFlag = questionTab.reviewUserFlag;//是否是初验人
        //问题是已通知整改的问题，
        if (questionTab.noticeFlag == 1
                && !StringUtils.equalsStr(type, TITemplateTypeEnum.PGJF.getCode())) {
            // Operations are loaded only for noticed, non-PGJF questions; otherwise
            // loadOperateInfo is not called from here and tvLeft and tvRight keep their current
            // state.
            getPresenter().loadOperateInfo(isXzRole, isAreaRole, inspectUserFlag, remadeUserFlag, reviewUserFlag, questionTab.orderProgressCode, questionTab);
        }
    }

    @Override
    public void getCheckItemResult(List<TICheckItemTab> tabList) {
        if (ListUtils.isNotEmpty(tabList)) {
            // An empty list keeps the previous type and isExtral; the batch is requested either
            // way.
            isExtral = tabList.get(0).itemScoreType == 2;
            type = tabList.get(0).inspectTemplateType;
        }
        getPresenter().getBatch(this, questionTab.thirdInspectBatchId);
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, so views can be updated directly in this
     * handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        if (event.code == EventBusTag.ThirdInspection.REFRESH) {
            execute();
        } else if (event.code == EventBusTag.SELECT_USER) {
            // event.data is cast without a type check, so a SELECT_USER event must carry a
            // SelectedUserInfo; null data is ignored.
            SelectedUserInfo info = (SelectedUserInfo) event.data;
            if (info == null) {
                return;
            }
            List<CommonUserTab> list = info.userList;
            if (info.moudleCode == SelectUserEnum.TI_ZGR.getCode()) {//整改人，单选
                TIQuestionTab.RemadeUserBean remadeUserBean = questionTab.getRemadeUserBean();
                // Only the first chosen user is applied; an empty selection changes nothing. The
                // pick updates the question's rectification person, contractor company and
                // remadeUserFlag (true when the current user was chosen), the operation record and
                // the two text views.
                if (ListUtils.isNotEmpty(list)) {
                    CommonUserTab userBean = list.get(0);
                    remadeUserBean.remadeUserId = userBean.organOrUserId;
                    remadeUserBean.remadeUserName = userBean.organOrUserName;
                    questionTab.setRemadeUser(remadeUserBean);
                    questionTab.contractorId = userBean.companyId;
                    questionTab.contractorName = userBean.companyName;
                    questionTab.remadeUserFlag = StringUtils.equalsStr(userBean.organOrUserId, UserMgr.getInstance().getUserIdStr());

                    oprateTab.remadeUserId = userBean.organOrUserId;
                    oprateTab.organOrContractorTypeCode = userBean.organOrContractorTypeCode;
                    // Organisation type code 4 records the company id as busOrganId; every other
                    // type code records it as responsibleUnitId.
                    if (userBean.organOrContractorTypeCode==4){
                        oprateTab.busOrganId = userBean.companyId;
                    }else {
                        oprateTab.responsibleUnitId = userBean.companyId;
                    }

                    tvZrdw.setText(StringUtils.nullToBar(userBean.companyName));
                    tvZgr.setText(StringUtils.nullToBar(userBean.organOrUserName));
                }
            } else if (info.moudleCode == SelectUserEnum.TI_CYR.getCode()) {
                // Selected reviewers replace the question's existing list.
                // oprateTab.userIdList holds only this latest selection.
                List<TIQuestionTab.ReviewUserListBean> userListBeans = new ArrayList<>();
                if (ListUtils.isNotEmpty(list)) {
                    // reviewUserFlag is cleared and set again only if the current user is among
                    // the picks; an empty selection keeps the old reviewer list, flag and
                    // oprateTab ids.
                    questionTab.reviewUserFlag = false;
                    for (int i = 0; i < list.size(); i++) {
                        TIQuestionTab.ReviewUserListBean tab = new TIQuestionTab.ReviewUserListBean();
                        tab.reviewUserId = list.get(i).organOrUserId;
                        tab.reviewUserName = list.get(i).organOrUserName;
                        userListBeans.add(tab);
                        if (StringUtils.equalsStr(list.get(i).organOrUserId, UserMgr.getInstance().getUserIdStr())) {
                            questionTab.reviewUserFlag = true;
                        }
                    }
                    questionTab.setReviewUserList(userListBeans);
                    oprateTab.userIdList = SelectedUserInfo.getId(list);
                    tvCyr.setText(SelectedUserInfo.getName(list));
                }
            }
        }
    }
}
