/*
 * Shows one scene-check question and the actions the viewer may take on it. getData reads the id
 * from the launching Intent, execute asks the presenter to load it, and the result arrives in
 * loadQuestionInfoResult, whose first entry fills the tab header and every detail card. That
 * method then passes role flags and the progress code to the presenter, and the answer comes back
 * through operateResult as operation codes for the left action sheet and the right button. A tap
 * on either button goes through doOperate, which opens the matching follow-up screen with the
 * loaded question. Pull-to-refresh and a REFRESH_SC event both reload the same id, so each new
 * result rebuilds the screen.
 */
package com.solvitec.hs.hgc.app.scenecheck.questiondetail;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.OnItemClickListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.model.AppConfig;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview.DetailAcceptBean;
import com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview.DetailAcceptItemBean;
import com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview.DetailAcceptView;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.app.scenecheck.SceneCheckJumpUtils;
import com.solvitec.hs.hgc.app.scenecheck.common.bean.SCQuestionOperateEnum;
import com.solvitec.hs.hgc.app.scenecheck.common.bean.SCQuestionStateEnum;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionCopyUseInfo;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionDelayApplyInfo;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionInspectUserInfo;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionRemadeUserInfo;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionReviewUserInfo;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionTab;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.EventUtils;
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
 * 描述：【现场检查】问题详情Activity
 */
public class SCQuestionDetailActivity extends BaseDetailActivity<SCQuestionDetailPresenter>
        implements ISCQuestionDetailView{

    /**
     * SCQuestionDetailActivity_ViewBinding assigns these fields directly from the layout ids, so
     * they must not be private.
     */
    @BindView(R.id.card_tab)
    DetailTabView tabCard;
    @BindView(R.id.card_gdxx)
    DetailCardView gdxxCard; //工单信息
    @BindView(R.id.card_sqyq)
    DetailCardView sqyqCard; //申请延期
    @BindView(R.id.card_yqsh)
    DetailCardView yqshCard; //延期审核
    @BindView(R.id.card_zgxx)
    DetailCardView zgxxCard; //整改信息
    @BindView(R.id.card_fyxx)
    DetailAcceptView fyxxCard; //复验信息
    @BindView(R.id.card_zfxx)
    DetailCardView  zfxxCard; //作废信息
    @BindView(R.id.tv_left)
    TextView leftTV;
    @BindView(R.id.tv_right)
    TextView rightTV;
    @BindView(R.id.refresh_detail)
    MaterialRefreshLayout refreshLayout;

    /**
     * getData treats 0, the default for a missing extra, as "no question".
     */
    private long questionId; //问题id
    /**
     * Stays null until the first non-empty load result, and each later load replaces it. doOperate
     * and operateResult check it before use.
     */
    private SCQuestionTab questionTab; //问题对象
    /**
     * Operations offered in the left button's action sheet, in the presenter's order.
     * operateResult rebuilds the list only when it gets a non-empty list. onViewClick reads it by
     * the chosen sheet position.
     */
    private List<SCQuestionOperateEnum> operateEnumList = new ArrayList<>();

    @Override
    protected SCQuestionDetailPresenter createPresenter() {
        return new SCQuestionDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sc_question_detail;
    }

    @Override
    protected boolean getData(Intent intent) {
        // A missing extra and an explicit id of 0 both yield 0, so both make getData return false.
        questionId = intent.getLongExtra("question_id", 0);
        return 0 != questionId;
    }

    @Override
    protected void initView() {
        setTitleString("问题详情");
        setMenuString("项目知识库");

        //设置刷新网络请求
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // unbind sets this field to null, so a late refresh callback stops here instead of
                // dereferencing it.
                if (refreshLayout == null) return;
                // The spinner is closed at once rather than when the reload ends. The cards redraw
                // when the new result arrives.
                refreshLayout.finishRefresh();
                execute();
            }
        });
    }

    @Override
    protected void execute() {
        // Refresh and the REFRESH_SC event also come through here, so every reload asks again for
        // the same questionId.
        getPresenter().loadQuestionInfo(this, questionId);
    }

    @Override
    public boolean isUseEventBus() {
        // Returning true opts this screen into event delivery, which onReceiveEvent depends on to
        // hear REFRESH_SC.
        return true;
    }

    /**
     * 菜单
     */
    @Override
    public void onMenuClick() {
        // The page address is a fixed path appended to the configured AppConfig.Network_Url base.
        MainJumpUtils.jumpToBridgeActivity(this, "", AppConfig.Network_Url + "lbxyahtml/luban/proKnow/collect", 1);
    }

    /**
     * 加载问题详情
     * @param questionTabList
     */
    @SuppressWarnings("Duplicates")
    @Override
    public void loadQuestionInfoResult(List<SCQuestionTab> questionTabList) {
        // Only the first question in the list is shown. An empty list shows the empty view
        // instead.
        if(ListUtils.isNotEmpty(questionTabList)) {
            questionTab = questionTabList.get(0);
            // Both cards are hidden first because a reload may bring a different state. The
            // branches below show only the cards that state needs.
            fyxxCard.setVisibility(View.GONE);
            zgxxCard.setVisibility(View.GONE);

            //状态和超期
            DetailTabBean tabBean = new DetailTabBean();
            tabBean.name = questionTab.orderObjectName; //检查对象
            tabBean.desc = questionTab.busCheckItemName; //检查项
            tabBean.stateIconName = questionTab.orderProgressCodeName;

            // Stays 0 for YZF and for any code matching no branch, so no overdue badge appears
            // then.
            long overDay = 0; //超期
            //待整改：按整改时限计算超期
            if(questionTab.orderProgressCode == SCQuestionStateEnum.DZG.getCode()) {
                // DZG uses the one-argument form with only the limit time. DFY and YWC instead
                // measure the limit against remadeCompleteTime.
                overDay = DateUtils.getTimeOutDay(questionTab.remadeLimitTime);
                tabBean.stateBackground = R.drawable.shape_blue;
            }
            //待复验：显示整改信息，计算整改是否超期
            else if(questionTab.orderProgressCode == SCQuestionStateEnum.DFY.getCode()) {
                overDay = DateUtils.getTimeOutDay(questionTab.remadeLimitTime, questionTab.remadeCompleteTime);
                zgxxCard.setVisibility(View.VISIBLE);
                tabBean.stateBackground = R.drawable.shape_yellow;
            }
            //已完成：显示整改信息，计算整改是否超期
            else if(questionTab.orderProgressCode == SCQuestionStateEnum.YWC.getCode()) {
                overDay = DateUtils.getTimeOutDay(questionTab.remadeLimitTime, questionTab.remadeCompleteTime);
                zgxxCard.setVisibility(View.VISIBLE);
                fyxxCard.setVisibility(View.VISIBLE);
                tabBean.stateBackground = R.drawable.shape_green;
            }
            //已退回
            else if(questionTab.orderProgressCode == SCQuestionStateEnum.YTH.getCode()) {
                // Like DZG, YTH uses the one-argument form with only remadeLimitTime, although it
                // also shows both cards.
                overDay = DateUtils.getTimeOutDay(questionTab.remadeLimitTime);
                zgxxCard.setVisibility(View.VISIBLE);
                fyxxCard.setVisibility(View.VISIBLE);
                tabBean.stateBackground = R.drawable.shape_red;
            }
            else if(questionTab.orderProgressCode == SCQuestionStateEnum.YZF.getCode()) {
                zfxxCard.setVisibility(View.VISIBLE); //作废
                tabBean.stateBackground = R.drawable.shape_feise;
            }
            tabCard.setData(tabBean);


            //工单信息
            DetailCardBean gdxxCardBean = new DetailCardBean();
            gdxxCardBean.isJi = questionTab.seriousFlag; //是否是极
            // A returnCount of 0 leaves tuiStr unset, so no badge appears. For example, 2 returns
            // shows "+2".
            if(questionTab.returnCount != 0) gdxxCardBean.tuiStr =  "+" + questionTab.returnCount; //退
            // Zero or negative values give no badge. For example, 3 days over the limit shows
            // "+3".
            if(overDay > 0) gdxxCardBean.chaoStr = "+" + overDay; //超
            gdxxCardBean.dataList.add(new DetailCardItemBean("工单单号", questionTab.orderNo));
            // The project name comes from the logged-in user's manager and the section from the
            // question, joined by a dash.
            gdxxCardBean.dataList.add(new DetailCardItemBean("项目/标段", UserMgr.getInstance().getProjectName() + "-" +questionTab.busProjectParaName));
            gdxxCardBean.dataList.add(new DetailCardItemBean("所属批次", questionTab.ckSceneInspectBatchName));
            gdxxCardBean.dataList.add(new DetailCardItemBean("问题描述", ListUtils.listToString(questionTab.busCheckItemQuestions)));
            gdxxCardBean.dataList.add(new DetailCardItemBean("问题说明", questionTab.orderContent));
            gdxxCardBean.dataList.add(new DetailCardItemBean("相关图片", questionTab.attachs));

            // Without inspector data, the name and time show "-" and isCurrentUser stays false
            // when it is passed to the presenter.
            SCQuestionInspectUserInfo inspectUserInfo = questionTab.getInspectUser();
            String inspectUserName = "-";
            String inspectTime = "-";
            boolean isCurrentUser = false; //是否是当前用户
            if(inspectUserInfo != null) {
                inspectUserName = inspectUserInfo.inspectUserName;
                // The viewer counts as the inspector only when the ids are equal. This flag is
                // used only in loadOperateInfo.
                isCurrentUser = inspectUserInfo.inspectUserId == UserMgr.getInstance().getUserId();
                // The inspection time shown is the question's createTime, not a field of the
                // inspector record.
                inspectTime = DateUtils.getDetailTime(questionTab.createTime);
            }
            gdxxCardBean.dataList.add(new DetailCardItemBean("检查人", inspectUserName));
            gdxxCardBean.dataList.add(new DetailCardItemBean("检查时间", inspectTime));
            gdxxCardBean.dataList.add(new DetailCardItemBean("整改时限", DateUtils.getTime(questionTab.remadeLimitTime, "yyyy-MM-dd HH:mm")));

            //申请延期
            DetailCardBean yqCardBean = new DetailCardBean();
            SCQuestionDelayApplyInfo applyInfo = questionTab.getDelayApplyInfo();
            // Delay rows need both an apply record and a non-zero delayApplyDay. Otherwise the
            // card is hidden on every load. The delay-days row goes into the work-order card, and
            // the rest go into the separate delay card.
            if(applyInfo != null && applyInfo.delayApplyDay != 0) {
                sqyqCard.setVisibility(View.VISIBLE);
                gdxxCardBean.dataList.add(new DetailCardItemBean("申请延期天数", applyInfo.delayApplyDay + "天"));
                // The period is the begin and end detail times joined by a dash.
                yqCardBean.dataList.add(new DetailCardItemBean("周期", DateUtils.getDetailTime(applyInfo.applyTimeBegin) + "-" +DateUtils.getDetailTime(applyInfo.applyTimeEnd)));
                yqCardBean.dataList.add(new DetailCardItemBean("延期说明", applyInfo.delayApplyRemark));
                yqCardBean.dataList.add(new DetailCardItemBean("相关图片", applyInfo.delayApplyAttachments));
                sqyqCard.setData(yqCardBean);
            }
            else {
                sqyqCard.setVisibility(View.GONE);
            }

            //延期审核
            DetailCardBean yqshCardBean = new DetailCardBean();
            // A delayReviewTime of 0 counts as "not reviewed yet", so the review card stays hidden
            // even when a delay was applied.
            if(applyInfo != null && applyInfo.delayReviewTime != 0) {
                yqshCard.setVisibility(View.VISIBLE);
                //1037561：审核通过
                gdxxCardBean.dataList.add(new DetailCardItemBean("审核状态", applyInfo.delayReviewTypeCode == 1037561 ? "通过" : "退回"));
                gdxxCardBean.dataList.add(new DetailCardItemBean("审核人", applyInfo.delayReviewName));
                gdxxCardBean.dataList.add(new DetailCardItemBean("审核时间", DateUtils.getDetailTime(applyInfo.delayReviewTime)));
                yqshCardBean.dataList.add(new DetailCardItemBean("审核说明", applyInfo.delayReviewRemark));
                yqshCardBean.dataList.add(new DetailCardItemBean("相关图片", applyInfo.delayReviewAttachments));
                yqshCard.setData(yqshCardBean);
            }
            else {
                yqshCard.setVisibility(View.GONE);
            }

            //整改人
            DetailCardBean zgxxCardBean = new DetailCardBean();
            SCQuestionRemadeUserInfo remadeUserInfo = questionTab.getRemadeUser();
            // Rectifier rows are split: unit and person go to the work-order card, and time,
            // remark and attachments go to zgxxCard. Whether zgxxCard is visible was decided by
            // the state branch above.
            if(remadeUserInfo != null) {
                gdxxCardBean.dataList.add(new DetailCardItemBean("责任单位", remadeUserInfo.contractorName));
                gdxxCardBean.dataList.add(new DetailCardItemBean("整改人", remadeUserInfo.remadeUserName));
                zgxxCardBean.dataList.add(new DetailCardItemBean("整改时间", DateUtils.getDetailTime(remadeUserInfo.remadeTime)));
                zgxxCardBean.dataList.add(new DetailCardItemBean("整改说明", remadeUserInfo.remadeRemark));
                zgxxCardBean.dataList.add(new DetailCardItemBean("相关图片", remadeUserInfo.remadeAttachs));
                zgxxCard.setData(zgxxCardBean);
            }
            else {
                // Only the responsible-unit row gets a "-" placeholder. The rectifier row is
                // simply left out.
                gdxxCardBean.dataList.add(new DetailCardItemBean("责任单位", "-"));
            }

            //作废
            DetailCardBean zfxxCardBean = new DetailCardBean();
            // The void card is filled for every question but becomes visible only in the YZF
            // branch. Each name part goes through StringUtils.nullToBar before being joined as
            // name(desc).
            zfxxCardBean.dataList.add(new DetailCardItemBean("作废人", StringUtils.nullToBar(questionTab.cancelUserName) + "(" +StringUtils.nullToBar(questionTab.cancelUserDesc) + ")"));
            zfxxCardBean.dataList.add(new DetailCardItemBean("作废时间", DateUtils.getDetailTime(questionTab.cancelTime)));
            zfxxCardBean.dataList.add(new DetailCardItemBean("作废说明", questionTab.cancelRemark));
            zfxxCard.setData(zfxxCardBean);

            //复验人信息
            //复验结果：通过(1037541)-绿色，待整改(1037542)-红色，其他-默认
            List<SCQuestionReviewUserInfo> reviewUserList = questionTab.getReviewUserList();
            // With no reviewers, fyxxCard gets no new data, and the reviewer row is left out of
            // the work-order card.
            if(ListUtils.isNotEmpty(reviewUserList)) {
                // SCQuestionReviewUserInfo.getName joins all reviewers into one row. The extra
                // true argument is used only for this row and the copy row.
                gdxxCardBean.dataList.add(new DetailCardItemBean(true, "复验人", SCQuestionReviewUserInfo.getName(reviewUserList)));

                DetailAcceptBean fyBean = new DetailAcceptBean();
                for(int i = 0; i < reviewUserList.size(); i++) {
                    // Stays 0 (no colour) for any review code other than the two listed above.
                    int color = 0;
                    if(reviewUserList.get(i).reviewTypeCode == 1037541)
                        color = R.color.green;
                    else if(reviewUserList.get(i).reviewTypeCode == 1037542)
                        color = R.color.red;

                    // One item per reviewer, in list order, holding the name, remark, colour, code
                    // name, formatted review time and attachments.
                    DetailAcceptItemBean itemBean = new DetailAcceptItemBean(reviewUserList.get(i).reviewUserName, reviewUserList.get(i).reviewRemark,
                            color, reviewUserList.get(i).reviewTypeCodeName, DateUtils.getDetailTime(reviewUserList.get(i).reviewTime),reviewUserList.get(i).reviewAttachs);
                    fyBean.dataList.add(itemBean);
                }

                fyxxCard.setData(fyBean);
            }

            //抄送人
            List<SCQuestionCopyUseInfo> copyUseList = questionTab.getCopyUserList();
            if(ListUtils.isNotEmpty(copyUseList)) {
                // Copy recipients appear only as one joined row in the work-order card, never in a
                // card of their own.
                gdxxCardBean.dataList.add(new DetailCardItemBean(true, "抄送人", SCQuestionCopyUseInfo.getName(copyUseList)));
            }
            // This card is set last because the delay, review, rectifier, reviewer and copy
            // sections above all append rows to it.
            gdxxCard.setData(gdxxCardBean);

            //记录按钮的显示信息
            boolean isRemadeUser = questionTab.remadeUserFlag;  //是否是整改人
            boolean isReviewUser = questionTab.reviewUserFlag; //是否是复验人
            boolean isCopyUser = questionTab.copyUserFlag; //是否是抄送人

            // The rectifier, reviewer and copy flags come from the question itself. isCurrentUser
            // was computed from the inspector id above. The presenter answers through
            // operateResult.
            getPresenter().loadOperateInfo(isCurrentUser, isRemadeUser, isReviewUser, isCopyUser, questionTab.orderProgressCode, questionTab);
        }
        else
            showEmpty("数据库找不到该工单发");
    }


    /**
     * 加载操作流程
     * @param leftOperateList
     * @param rightOperate
     */
    @SuppressWarnings("Duplicates")
    @Override
    public void operateResult(List<Integer> leftOperateList, int rightOperate) {
        // A question awaiting delay review that has an application takes priority. Only the right
        // button shows, tagged with the YQSH code, and both presenter arguments are ignored.
        if(questionTab != null && questionTab.delayReviewFlag && questionTab.hasDelayApplyFlag) {
            rightTV.setVisibility(View.VISIBLE);
            leftTV.setVisibility(View.GONE);
            rightTV.setTag(SCQuestionOperateEnum.YQSH.getCode());
            rightTV.setText("延期审核");
        }
        else {
            if (ListUtils.isNotEmpty(leftOperateList)){
                // Cleared only when a new non-empty list arrives. Each code is mapped to its enum
                // through transOperate so the sheet can show names.
                operateEnumList.clear();
                leftTV.setVisibility(View.VISIBLE);
                for(int i = 0; i < leftOperateList.size(); i++) {
                    operateEnumList.add(getPresenter().transOperate(leftOperateList.get(i)));
                }
            }
            else
                leftTV.setVisibility(View.GONE);

            // A rightOperate of 0 means no right-hand operation, so the button is hidden.
            if (rightOperate == 0)
                rightTV.setVisibility(View.GONE);
            else {
                rightTV.setVisibility(View.VISIBLE);
                // The code is stored as the view tag, boxed as an Integer, so onViewClick can cast
                // it back to int and pass it to doOperate.
                rightTV.setTag(rightOperate);
                rightTV.setText(getPresenter().transOperate(rightOperate).getName());
            }
        }
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left: {
                if(ListUtils.isNotEmpty(operateEnumList)) {
                    // Labels are built in operateEnumList order, so the sheet position chosen maps
                    // straight back to its operation code.
                    String[] strings = new String[operateEnumList.size()];
                    for(int i = 0; i < operateEnumList.size(); i++) {
                        strings[i] = operateEnumList.get(i).getName();
                    }
                    showActionSheet("更多", null, strings, (Object obj, int position) -> {
                        // A position of -1 is treated as a dismissed sheet and does nothing.
                        if (position == -1) return;
                        doOperate(operateEnumList.get(position).getCode());
                    });
                }
                break;
            }
            case R.id.tv_right: {
                // Reads the code stored by operateResult, whether from the presenter or the YQSH
                // override.
                doOperate((int)view.getTag());
                break;
            }
            default: break;
        }
    }

    /**
     * 具体的操作
     * @param operateCode
     */
    @SuppressWarnings("Duplicates")
    private void doOperate(int operateCode) {
        // The click is logged before the null check, so it is recorded even when no question is
        // loaded yet.
        EventUtils.setEvent(this, "现场检查:问题详情点击操作", operateCode + "");

        if(questionTab == null) return;

        //复验
        if(operateCode == SCQuestionOperateEnum.FY.getCode()) {
            SceneCheckJumpUtils.jumpToSCQuestionAuditActivity(this, questionTab);
        }
        //完成整改
        else if(operateCode == SCQuestionOperateEnum.WCZG.getCode()) {
            SceneCheckJumpUtils.jumpToSCQuestionFinshWorkActivity(this, questionTab);
        }
        //修改抄送人
        else if(operateCode == SCQuestionOperateEnum.XGCSR.getCode()) {
            // Changing the copy recipients, the reviewer and the rectifier all open one screen,
            // told apart by the SelectUserEnum value.
            SceneCheckJumpUtils.jumpToSCChangeCopyActivity(this, questionTab, SelectUserEnum.SC_CSR);
        }
        //修改复验人
        else if(operateCode == SCQuestionOperateEnum.XGFYR.getCode()) {
            SceneCheckJumpUtils.jumpToSCChangeCopyActivity(this, questionTab, SelectUserEnum.SC_FYR);
        }
        //修改整改人
        else if(operateCode == SCQuestionOperateEnum.XGZGR.getCode()) {
            SceneCheckJumpUtils.jumpToSCChangeCopyActivity(this, questionTab, SelectUserEnum.SC_ZGR);
        }
        //修改整改时限
        else if(operateCode == SCQuestionOperateEnum.XGZGSX.getCode()) {
            SceneCheckJumpUtils.jumpToSCChangeTimeLimitActivity(this, questionTab);
        }
        //修改责任单位
        else if(operateCode == SCQuestionOperateEnum.XGZRDW.getCode()) {
            SceneCheckJumpUtils.jumpToSCChangeCompanyActivity(this, questionTab);
        }
        //作废
        else if(operateCode == SCQuestionOperateEnum.ZF.getCode()) {
            SceneCheckJumpUtils.jumpToSCCloseActivity(this, questionTab);
        }
        //申请延期
        else if(operateCode == SCQuestionOperateEnum.SQYQ.getCode()) {
            SceneCheckJumpUtils.jumpToSCDelayApplyActivity(this, questionTab);
        }
        //延期审核
        else if(operateCode == SCQuestionOperateEnum.YQSH.getCode()) {
            SceneCheckJumpUtils.jumpToSCDelayAuditActivity(this, questionTab);
        }
    }

    /**
     * Runs on the main thread, so execute and the view updates it leads to need no thread switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        // Messages with any other code are ignored.
        switch (eventMessage.code) {
            //刷新问题详情主页面
            case EventBusTag.REFRESH_SC:
                execute();
                break;
            default: break;
        }
    }
}
