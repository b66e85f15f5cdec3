/*
 * Shows the detail of one quality-inspection question mark and lets the user act on it. The
 * question id comes from the launching intent. execute asks the presenter for the detail, and
 * getQuesDetailResult fills the tab, description, notice, rectification, review and void cards,
 * choosing which cards show from noticeFlag and orderProgressCode. Only when noticeFlag is 1 does
 * it then request the allowed actions. getQuesOperateResult splits those into a default right
 * button and a 更多 sheet behind the left button. Before a notice exists, user-selection results
 * arrive over EventBus and fill addNoticeParam, which tv_save submits; success and refresh events
 * reload the detail.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.questiondetail;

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
import com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview.DetailAcceptBean;
import com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview.DetailAcceptItemBean;
import com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview.DetailAcceptView;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGUserTab;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.app.qualityinspection.QIQuestionType;
import com.solvitec.hs.hgc.app.qualityinspection.QualityInspectionJumpUtils;
import com.solvitec.hs.hgc.app.qualityinspection.common.bean.QIQuestionOperateEnum;
import com.solvitec.hs.hgc.app.qualityinspection.common.bean.QIQuestionStateEnum;
import com.solvitec.hs.hgc.app.qualityinspection.common.bean.QIReviewUserListInfo;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.app.selectuser.SelectUserInfo;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.EventUtils;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardItemBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabBean;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 质量检查问题标记问题详情
 */
public class QIQuestionDetailActivity extends BaseDetailActivity<QIQuestionDetailPresenter> implements IQIQuestionDetailView {

    @BindView(R.id.card_tab)
    DetailTabView tabCard;
    @BindView(R.id.card_gdxx)
    DetailCardView gdxxCard;
    @BindView(R.id.card_sqyq)
    DetailCardView tzzgxxCard;
    @BindView(R.id.card_cyxx)
    DetailAcceptView cyxxCard;
    @BindView(R.id.card_zgxx)
    DetailCardView zgxxCard;
    @BindView(R.id.card_zyxx)
    DetailAcceptView zyxxCard;
    @BindView(R.id.card_zfxx)
    DetailCardView zfxxCard;

    @BindView(R.id.tv_left)
    TextView leftTV;
    @BindView(R.id.tv_right)
    TextView rightTV;
    @BindView(R.id.ll_tzzg)
    LinearLayout tzzgLL;
    @BindView(R.id.ll_zg)
    LinearLayout zgLL;

    @BindView(R.id.tv_zrdw)
    TextView zrdwTV;
    @BindView(R.id.tv_zgr)
    TextView zgrTV;
    @BindView(R.id.tv_fyr)
    TextView fyrTV;
    @BindView(R.id.cb_item)
    CheckBox checkBox;
    @BindView(R.id.tvRemarkDay)
    TextView tvRemarkDay;

    @BindView(R.id.refresh_detail)
    MaterialRefreshLayout refreshLayout;

    /**
     * Secondary actions offered in the 更多 sheet. Its order must match the item array built in
     * onViewClick, because the chosen sheet position indexes straight back into this list.
     */
    private List<QIQuestionOperateEnum> operateEnumList = new ArrayList<>();

    private int questionId;// 问题标记ID
    /**
     * Handed to the selection screen as its preselection, and replaced whenever a new rectifier
     * choice arrives.
     */
    private List<Integer> zgrList;// 已选中的整改人ID集合
    private List<Integer> fyrList;// 已选中的复验人ID集合
    /**
     * Filled in two steps: the chosen people come from onReceiveEvent, while the order id, batch,
     * sender and time are set only just before submitting.
     */
    private QIAddNoticeParam addNoticeParam;// 发起整改通知的参数
    /**
     * Null until the first detail result arrives; doOperate, tv_save and the fallback in
     * getQuesOperateResult all read it.
     */
    private QIQuestionDetailEntity questionTab;// 质量问题详情
    public boolean isDeduct;

    @Override
    protected boolean getData(Intent intent) {
        // A missing extra falls back to 0, which is reported as invalid, so 0 can never serve as a
        // real question id on this screen.
        questionId = intent.getIntExtra("question_id", 0);
        return questionId != 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qi_question_detail;
    }

    @Override
    protected void initView() {
        setTitleString("问题详情");

        addNoticeParam = new QIAddNoticeParam();
        zgrList = new ArrayList<>();
        fyrList = new ArrayList<>();

        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Guards against the bound layout being gone. The spinner is closed at once rather
                // than after the reload completes.
                if (refreshLayout == null) return;
                refreshLayout.finishRefresh();
                execute();
            }
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The rectifier section shows only while the box is checked. Unchecking it hides
                // the section but keeps any people already chosen in addNoticeParam.
                zgLL.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void execute() {
        // Each call reloads the whole page, and the result arrives in getQuesDetailResult.
        getPresenter().getQuesDetail(this, questionId);
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected QIQuestionDetailPresenter createPresenter() {
        return new QIQuestionDetailPresenter();
    }

    @Override
    public void getQuesDetailResult(QIQuestionDetailEntity tab) {
        // A null result leaves the screen exactly as it was.
        if (tab == null) return;
        questionTab = tab;

        // These three optional cards are reset on every load, so a refresh after a state change
        // does not keep cards from the earlier state. The branches below turn on only the cards
        // their state needs.
        cyxxCard.setVisibility(View.GONE);
        zyxxCard.setVisibility(View.GONE);
        zgxxCard.setVisibility(View.GONE);

        // 问题基本信息
        DetailTabBean tabBean = new DetailTabBean();
        tabBean.name = questionTab.directoryName;
        tabBean.desc = questionTab.busCheckItemName;
        tabBean.itemGuideHTML = questionTab.itemGuideHTML;
        if (questionTab.noticeFlag == 0) {// 待处理
            tabBean.stateIconName = "待处理";
            tabBean.stateBackground = R.drawable.shape_zise_29;
        } else {
            // Once a notice exists, the badge and visible cards follow orderProgressCode; a code
            // matching none of these branches leaves the badge unset. For example, 已退回 with an
            // empty reviewUserList and a null finalReview shows only zgxxCard.
            if(questionTab.orderProgressCode == QIQuestionStateEnum.DZG.getCode()) {// 待整改
                tabBean.stateIconName = QIQuestionStateEnum.DZG.getName();
                tabBean.stateBackground = R.drawable.shape_blue;
            } else if(questionTab.orderProgressCode == QIQuestionStateEnum.YZF.getCode()) {// 已作废
                zgxxCard.setVisibility(View.VISIBLE);
                zfxxCard.setVisibility(View.VISIBLE);
                tabBean.stateIconName = QIQuestionStateEnum.YZF.getName();
                tabBean.stateBackground = R.drawable.shape_feise;
            } else if(questionTab.orderProgressCode == QIQuestionStateEnum.YTH.getCode()) {// 已退回
                if(ListUtils.isNotEmpty(questionTab.reviewUserList)) {
                    cyxxCard.setVisibility(View.VISIBLE);
                }
                if(questionTab.finalReview != null) {
                    zyxxCard.setVisibility(View.VISIBLE);
                }
                zgxxCard.setVisibility(View.VISIBLE);
                tabBean.stateIconName = QIQuestionStateEnum.YTH.getName();
                tabBean.stateBackground = R.drawable.shape_red;
            } else if(questionTab.orderProgressCode == QIQuestionStateEnum.YWC.getCode()) {// 已完成
                zgxxCard.setVisibility(View.VISIBLE);
                cyxxCard.setVisibility(View.VISIBLE);
                zyxxCard.setVisibility(View.VISIBLE);
                tabBean.stateIconName = QIQuestionStateEnum.YWC.getName();
                tabBean.stateBackground = R.drawable.shape_green;
            } else if(questionTab.orderProgressCode == QIQuestionStateEnum.CYTG.getCode()) {// 初验通过
                zgxxCard.setVisibility(View.VISIBLE);
                cyxxCard.setVisibility(View.VISIBLE);
                tabBean.stateIconName = QIQuestionStateEnum.CYTG.getName();
                tabBean.stateBackground = R.drawable.shape_green;
            } else if(questionTab.orderProgressCode == QIQuestionStateEnum.DCY.getCode()) {// 待初验
                zgxxCard.setVisibility(View.VISIBLE);
                tabBean.stateIconName = QIQuestionStateEnum.DCY.getName();
                tabBean.stateBackground = R.drawable.shape_yellow;
            }
        }
        tabCard.setData(tabBean);

        // 问题描述
        DetailCardBean gdxxBean = new DetailCardBean();
        // 检查人
        QIQuestionDetailEntity.InspectUserBean inspectBean = questionTab.inspectUser;
        // Placeholders kept when no inspector is attached to the question.
        String inspectUser = "-";
        String inspectTime = "-";
        if(inspectBean != null) {
            inspectUser = inspectBean.inspectUserName;
            inspectTime = DateUtils.getDetailTime(inspectBean.inspectTime);
        }

        // Badges appear only for positive counts. A returnCount of 2 gives +2, while zero or a
        // negative value leaves tuiStr unset.
        if(questionTab.returnCount > 0) {
            gdxxBean.tuiStr = "+" + questionTab.returnCount;
        }
        // 是否有渗漏隐患
        if(questionTab.leakageDangerFlag == 1) {
            gdxxBean.isShen = true;
        }
        // 超期天数
        if(questionTab.overDay > 0) {
            gdxxBean.chaoStr = "+" + questionTab.overDay;
        }

        gdxxBean.dataList.add(new DetailCardItemBean("工单编号", questionTab.orderNo));
        gdxxBean.dataList.add(new DetailCardItemBean("检查人", inspectUser));
        gdxxBean.dataList.add(new DetailCardItemBean("检查时间", inspectTime));
        // Deduct-type items add level, score, type and flag rows; every other type gets only
        // location and description. In both cases only the first entry of quaCheckItemQuestionList
        // is read.
        if (questionTab.itemClassify == QIQuestionType.DEDUCT) {// 散点检查
            gdxxBean.dataList.add(new DetailCardItemBean("部位", questionTab.orderObjectName));
            if(ListUtils.isNotEmpty(questionTab.quaCheckItemQuestionList)) {
                gdxxBean.dataList.add(new DetailCardItemBean("问题描述", StringUtils.nullToBar(questionTab.quaCheckItemQuestionList.get(0).questionName)));
                gdxxBean.dataList.add(new DetailCardItemBean("问题等级", StringUtils.nullToBar(questionTab.quaCheckItemQuestionList.get(0).questionLevelName)));
            } else {
                gdxxBean.dataList.add(new DetailCardItemBean("问题描述", "-"));
                gdxxBean.dataList.add(new DetailCardItemBean("问题等级", "-"));
            }
            gdxxBean.dataList.add(new DetailCardItemBean("问题类型", questionTab.questionScoreType == 0 ? "个别问题" : "普遍问题"));
            // The deduction is shown as negative: the score text is formatted by doubleKeepPoint
            // with 1, then prefixed with - and followed by 分.
            gdxxBean.dataList.add(new DetailCardItemBean("扣分分值",
                    "-" + StringUtils.doubleKeepPoint(questionTab.score + "", 1) + "分"));
            // Stays 0 when there is no question entry, so the total row still renders.
            double fullScore = 0;
            if(ListUtils.isNotEmpty(questionTab.quaCheckItemQuestionList)) {
                fullScore = questionTab.quaCheckItemQuestionList.get(0).fullScore;
            }
            gdxxBean.dataList.add(new DetailCardItemBean("总分值", StringUtils.doubleKeepPoint(fullScore + "", 1) + "分"));
            gdxxBean.dataList.add(new DetailCardItemBean("是否有渗漏隐患", questionTab.leakageDangerFlag == 0 ? "无" : "有"));
            gdxxBean.dataList.add(new DetailCardItemBean("是否有严重质量缺陷", questionTab.orderUrgencyFlag == 0 ? "无" : "有"));
        } else {
            gdxxBean.dataList.add(new DetailCardItemBean("部位", questionTab.orderObjectName));
            if(ListUtils.isNotEmpty(questionTab.quaCheckItemQuestionList)) {
                gdxxBean.dataList.add(new DetailCardItemBean("问题描述", StringUtils.nullToBar(questionTab.quaCheckItemQuestionList.get(0).questionName)));
            } else {
                gdxxBean.dataList.add(new DetailCardItemBean("问题描述", "-"));
            }
        }
        gdxxBean.dataList.add(new DetailCardItemBean("检查说明", questionTab.orderContent));
        gdxxBean.dataList.add(new DetailCardItemBean("相关图片", questionTab.attachs));
        gdxxCard.setData(gdxxBean);

        // 整改通知信息
        QIQuestionDetailEntity.RemadeUserBean remadeBean = questionTab.remadeUser;
        // When noticeFlag is 0 the notice card is hidden, and the form to raise a notice shows
        // only when noticeUserFlag is set.
        if (questionTab.noticeFlag == 0) {// 发起整改
            tzzgxxCard.setVisibility(View.GONE);
            if (questionTab.noticeUserFlag) {
                tzzgLL.setVisibility(View.VISIBLE);
            } else {
                tzzgLL.setVisibility(View.GONE);
            }
        } else {// 已发起整改
            tzzgLL.setVisibility(View.GONE);
            tzzgxxCard.setVisibility(View.VISIBLE);

            DetailCardBean tzzgBean = new DetailCardBean();
            tzzgBean.dataList.add(new DetailCardItemBean("发起人", questionTab.noticeUserName));
            tzzgBean.dataList.add(new DetailCardItemBean("发起时间", DateUtils.getDetailTime(questionTab.noticeTime)));
            tzzgBean.dataList.add(new DetailCardItemBean("完成时限", DateUtils.getDetailTime(questionTab.remadeLimitTime)));
            if(remadeBean != null) {
                tzzgBean.dataList.add(new DetailCardItemBean("整改人", StringUtils.nullToBar(remadeBean.remadeUserName)));
            }
            tzzgBean.dataList.add(new DetailCardItemBean(true, "初验人", QIReviewUserListInfo.getName(questionTab.reviewUserList)));
            tzzgxxCard.setData(tzzgBean);
        }

        // 整改信息
        DetailCardBean zgxxBean = new DetailCardBean();
        // A zero remadeTime counts as not yet rectified. The card is then hidden, even if the
        // state branch above had made it visible.
        if (remadeBean != null && remadeBean.remadeTime != 0) {
            zgxxBean.dataList.add(new DetailCardItemBean("整改时间", DateUtils.getDetailTime(remadeBean.remadeTime)));
            zgxxBean.dataList.add(new DetailCardItemBean("整改说明", remadeBean.remadeRemark));
            zgxxBean.dataList.add(new DetailCardItemBean("相关图片", remadeBean.remadeAttachs));
            zgxxCard.setData(zgxxBean);
        } else {
            zgxxCard.setVisibility(View.GONE);
        }

        // 初验复验人(多验)
        List<QIReviewUserListInfo> reviewUserList = questionTab.reviewUserList;
        // Each reviewer becomes one row in the 初验 card, in list order.
        if (ListUtils.isNotEmpty(reviewUserList)) {
            gdxxBean.dataList.add(new DetailCardItemBean(true, "初验人", QIReviewUserListInfo.getName(reviewUserList)));

            DetailAcceptBean cyxxBean = new DetailAcceptBean();
            for (int i = 0; i < reviewUserList.size(); i++) {
                int color = 0;
                // Review code 1037541 is coloured green and 1037542 red; any other code keeps
                // color 0.
                if (reviewUserList.get(i).reviewTypeCode == 1037541) {
                    color = R.color.green;
                } else if (reviewUserList.get(i).reviewTypeCode == 1037542) {
                    color = R.color.red;
                }

                cyxxBean.dataList.add(new DetailAcceptItemBean(reviewUserList.get(i).reviewUserName,
                        reviewUserList.get(i).reviewRemark,
                        color,
                        reviewUserList.get(i).reviewTypeCodeName,
                        DateUtils.getDetailTime(reviewUserList.get(i).reviewTime),
                        reviewUserList.get(i).reviewAttachs));
            }
            cyxxCard.setData(cyxxBean);
        }

        // 终验信息
        QIReviewUserListInfo reviewUserInfo = questionTab.finalReview;
        // The final review card uses the same colour rule as the 初验 rows, applied to a single
        // reviewer.
        if (reviewUserInfo != null) {
            gdxxBean.dataList.add(new DetailCardItemBean("终验人", reviewUserInfo.reviewUserName));

            DetailAcceptBean zyxxBean = new DetailAcceptBean();
            int color = 0;
            if(reviewUserInfo.reviewTypeCode == 1037541) {
                color = R.color.green;
            } else if(reviewUserInfo.reviewTypeCode == 1037542) {
                color = R.color.red;
            }
            zyxxBean.dataList.add(new DetailAcceptItemBean(reviewUserInfo.reviewUserName,
                    reviewUserInfo.reviewRemark,
                    color,
                    reviewUserInfo.reviewTypeCodeName,
                    DateUtils.getDetailTime(reviewUserInfo.reviewTime),
                    reviewUserInfo.reviewAttachs));
            zyxxCard.setData(zyxxBean);
        }

        // 作废信息
        DetailCardBean zfxxBean = new DetailCardBean();
        // Void details are filled only in the 已作废 state, which is also the only branch above that
        // shows zfxxCard.
        if(questionTab.orderProgressCode == QIQuestionStateEnum.YZF.getCode()) {
            zfxxBean.dataList.add(new DetailCardItemBean("作废人", questionTab.cancelUserName));
            zfxxBean.dataList.add(new DetailCardItemBean("作废时间", DateUtils.getDetailTime(questionTab.cancelTime)));
            zfxxBean.dataList.add(new DetailCardItemBean("作废说明", questionTab.cancelRemark));
            zfxxCard.setData(zfxxBean);
        }

        // 操作按钮状态
        leftTV.setVisibility(View.GONE);
        rightTV.setVisibility(View.GONE);
        if (questionTab.noticeFlag == 1) {// 已发起整改的才获取操作按钮
            getPresenter().getQuesOperate(this, questionId);
        }
        tvRemarkDay.setText(StringUtils.nullToBar(questionTab.orderCompleteLimitDay));
    }

    @Override
    public void getQuesOperateResult(List<QIQuesOperateEntity> operateList) {
        // The first entry with keyFlag set becomes the default action on the right button. Every
        // other entry, including later keyFlag ones, goes to the 更多 list. For example, [A, B(key),
        // C(key)] gives default B and list [A, C].
        if (ListUtils.isNotEmpty(operateList)) {
            List<Integer> operateIds = new ArrayList<>();
            int orderActionCode = 0;// 默认操作ID
            for (int i = 0; i < operateList.size(); i++) {
                if (orderActionCode == 0 && operateList.get(i).keyFlag) {
                    orderActionCode = operateList.get(i).orderActionCode;
                } else {
                    operateIds.add(operateList.get(i).orderActionCode);
                }
            }

            if(ListUtils.isNotEmpty(operateIds)) {
                // The list is rebuilt from scratch on each result, in the same order as
                // operateIds.
                operateEnumList.clear();
                leftTV.setVisibility(View.VISIBLE);

                for(int i = 0; i < operateIds.size(); i++) {
                    operateEnumList.add(getPresenter().transOperate(operateIds.get(i)));
                }
            } else {
                leftTV.setVisibility(View.GONE);
            }

            if (orderActionCode != 0) {// 有默认操作
                rightTV.setVisibility(View.VISIBLE);
                rightTV.setTag(orderActionCode);
                // The FY action is labelled 初验 on this button; every other code takes its enum
                // name through transOperate.
                if(orderActionCode == QIQuestionOperateEnum.FY.getCode()) {
                    rightTV.setText("初验");
                } else {
                    rightTV.setText(getPresenter().transOperate(orderActionCode).getName());
                }
            }
        } else {
            // With no actions from the server, a final reviewer on a 初验通过 question still gets a 终验
            // button. The button carries the FY code, and doOperate tells first and final checks
            // apart by the question state.
            if(questionTab.finalReviewUserFlag && questionTab.orderProgressCode == QIQuestionStateEnum.CYTG.getCode()) {
                rightTV.setVisibility(View.VISIBLE);
                rightTV.setTag(QIQuestionOperateEnum.FY.getCode());
                rightTV.setText("终验");
            }
        }
    }

    @Override
    public void addQINoticeResult() {
        ToastUtils.showShort("保存成功");
        // Tells subscribers to refresh, then reloads this screen so the notice card replaces the
        // form.
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.Quality.REFRESH_QUALITY, true));
        execute();
    }

    @OnClick({R.id.ll_zgr, R.id.tv_fyr, R.id.tv_left, R.id.tv_right, R.id.tv_save})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_zgr://跳转到选择整改人
                // zgrList is passed as the current selection. The result returns through
                // onReceiveEvent as a SELECT_USER event.
                MainJumpUtils.jumpToSelectUserActivity(this, true, SelectUserEnum.QI_ZGR, zgrList);
                break;
            case R.id.tv_fyr://跳转到选择复验人
                MainJumpUtils.jumpToSelectUserActivity(this, true, SelectUserEnum.QI_FYR, fyrList);
                break;
            case R.id.tv_left:
                if (ListUtils.isNotEmpty(operateEnumList)) {
                    String[] stringItems = new String[operateEnumList.size()];
                    for (int i = 0; i < operateEnumList.size(); i++) {
                        stringItems[i] = operateEnumList.get(i).getName();
                    }
                    showActionSheet("更多", null, stringItems, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            // A position of -1 means the sheet closed without a choice.
                            if (position == -1) {
                                return;
                            }

                            // The position indexes operateEnumList directly, because stringItems
                            // was built in the same order.
                            doOperate(operateEnumList.get(position).getCode());
                        }
                    });
                }

                break;
            case R.id.tv_right:
                // The tag is set only when getQuesOperateResult shows the right button, and the
                // button is hidden otherwise. The cast unboxes that Integer.
                doOperate((int) view.getTag());
                break;
            case R.id.tv_save:// 发起整改
                // Only the current question goes into the order list. The list is cleared first so
                // that repeated taps do not add the id twice.
                addNoticeParam.qoOrderId.clear();
                addNoticeParam.qoOrderId.add(questionId);
                // This needs questionTab to be loaded already, since it is dereferenced without a
                // check.
                addNoticeParam.qaInspectBatchId = questionTab.qaInspectBatchId;
                addNoticeParam.noticeUserId = UserMgr.getInstance().getUserId();
                addNoticeParam.noticeTime = DateUtils.getCurrentTimeMillis();

                // Validation runs after the fixed fields are filled. A remadeUserId of 0 means no
                // rectifier has been picked through onReceiveEvent.
                if(addNoticeParam.remadeUserId == 0) {
                    ToastUtils.showShort("整改人不能为空~");
                    return;
                }
                if(ListUtils.isEmpty(addNoticeParam.reviewUserIds)) {
                    ToastUtils.showShort("复验人不能为空~");
                    return;
                }

                getPresenter().addNotice(this, addNoticeParam);
                break;
        }
    }

    /**
     * 根据操作按钮进行对应的操作
     * @param code 操作代码
     */
    private void doOperate(int code) {
        // The click is logged before the null check, so it is recorded even when no detail has
        // loaded.
        EventUtils.setEvent(this, "现场检查:问题详情点击操作", code + "");
        if(questionTab == null) return;

        if(code == QIQuestionOperateEnum.FY.getCode()) {// 复验
            // In the 初验通过 state, the same FY action opens the final check; in any other state it
            // opens the first check.
            boolean isEndCheck = questionTab.orderProgressCode == QIQuestionStateEnum.CYTG.getCode() ? true : false;

            QualityInspectionJumpUtils.jumpToQICheckQustionActivity(this, questionId, isEndCheck);
        } else if(code == QIQuestionOperateEnum.WCZG.getCode()) {// 完成整改
            QualityInspectionJumpUtils.jumpToQIQuestionFinshWorkActivity(this, questionId);
        } else if(code == QIQuestionOperateEnum.XGZGR.getCode()) {// 修改整改人
            // Both change-person actions open the same screen and are told apart by the
            // SelectUserEnum passed to it.
            QualityInspectionJumpUtils.jumpToQIChangeCopyActivity(this, questionTab, SelectUserEnum.QI_ZGR);
        } else if(code == QIQuestionOperateEnum.XGCYR.getCode()) {// 修改传阅人
            QualityInspectionJumpUtils.jumpToQIChangeCopyActivity(this, questionTab, SelectUserEnum.QI_FYR);
        } else if(code == QIQuestionOperateEnum.XGZGSX.getCode()) {// 修改整改时限
            QualityInspectionJumpUtils.jumpToQIChangeTimeLimitActivity(this, questionId, questionTab.remadeLimitTime);
        } else if(code == QIQuestionOperateEnum.ZFWT.getCode()) {// 作废问题
            QualityInspectionJumpUtils.jumpToQICloseQuestionActivity(this, questionId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // Reloads the detail, which also refetches the action list when a notice exists.
        if(event.code == EventBusTag.Quality.REFRESH_QUALITY) {// 刷新数据
            execute();
        } else if(event.code == EventBusTag.SELECT_USER) {// 选择人员结果
            SelectUserInfo userInfo = (SelectUserInfo) event.data;
            // The payload is cast to SelectUserInfo, and moudleCode says which picker produced it;
            // a null payload is ignored.
            if(userInfo == null) return;

            List<EGUserTab> userList = userInfo.userList;
            if(userInfo.moudleCode == SelectUserEnum.QI_ZGR.getCode()) {
                if(ListUtils.isNotEmpty(userList)) {
                    // Only the first chosen user becomes the rectifier.
                    EGUserTab user = userList.get(0);
                    addNoticeParam.remadeUserId = user.userId;
                    // Both unit ids are reset so that only one of them holds the company id:
                    // userType 1 fills busOrganId, and any other type fills responsibleUnitId.
                    addNoticeParam.busOrganId = 0;
                    addNoticeParam.responsibleUnitId = 0;
                    if(user.userType == 1) {
                        addNoticeParam.busOrganId = user.companyId;
                    } else {
                        addNoticeParam.responsibleUnitId = user.companyId;

                    }

                    zrdwTV.setText(StringUtils.nullToBar(user.companyName));
                    zgrTV.setText(StringUtils.nullToBar(user.userName));

                    zgrList.clear();
                    zgrList.add(addNoticeParam.remadeUserId);
                }
            } else if(userInfo.moudleCode == SelectUserEnum.QI_FYR.getCode()) {// 初验人
                // An empty selection leaves the earlier reviewers in place.
                if(ListUtils.isNotEmpty(userList)) {
                    addNoticeParam.reviewUserIds.clear();
                    for(int i = 0; i < userList.size(); i++) {
                        addNoticeParam.reviewUserIds.add(userList.get(i).userId);
                    }

                    // The text view shows the chosen names, and fyrList mirrors the ids so the
                    // next picker opens with them preselected.
                    fyrTV.setText(SelectUserInfo.getName(userList));
                    fyrList.clear();
                    fyrList.addAll(addNoticeParam.reviewUserIds);
                }
            }
        }
    }
}
