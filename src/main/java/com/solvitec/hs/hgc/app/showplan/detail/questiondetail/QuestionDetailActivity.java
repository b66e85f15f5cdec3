/*
 * Shows one question work order and the actions on it. execute asks QuestionDetailPresenter to
 * load the order by questionOrderId, and it runs on pull-to-refresh and on a matching EventBus
 * message. requestDataResult then fills a plan tab, a work-order card, a rectification card and a
 * re-inspection card from the QDetailEntity. The progress code chooses the state icon and which
 * extra cards become visible. The stored entity, the operateEnumList and the tag on the right
 * button are what the two bottom buttons later pass to doOperate, which opens the operation screen
 * for this same order.
 */
package com.solvitec.hs.hgc.app.showplan.detail.questiondetail;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.OnItemClickListener;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview.DetailAcceptBean;
import com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview.DetailAcceptItemBean;
import com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview.DetailAcceptView;
import com.solvitec.hs.hgc.app.scenecheck.common.bean.SCQuestionOperateEnum;
import com.solvitec.hs.hgc.app.scenecheck.common.bean.SCQuestionStateEnum;
import com.solvitec.hs.hgc.app.showplan.ShowPlanJumpUtils;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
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
 * 问题详情
 *
 */
public class QuestionDetailActivity extends BaseDetailActivity<QuestionDetailPresenter> implements IQuestionDetailView {

    /**
     * These views are assigned by QuestionDetailActivity_ViewBinding and set back to null when it
     * unbinds.
     */
    @BindView(R.id.card_tab) DetailTabView cardTab;
    @BindView(R.id.card_gdxx) DetailCardView gdxxCard;
    @BindView(R.id.card_zgxx) DetailCardView zgxxCard;
    @BindView(R.id.card_fyxx) DetailAcceptView fyxxCard;
    @BindView(R.id.tv_left) TextView leftTV;
    @BindView(R.id.tv_right) TextView rightTV;
    @BindView(R.id.refresh) MaterialRefreshLayout refreshLayout;

    private int questionOrderId;                                //问题id
    /**
     * Stays null until the first non-null result arrives, and doOperate does nothing before then.
     */
    private QDetailEntity entity;
    /**
     * Kept in the same order as entity.moreOperates, so a position picked in the action sheet
     * indexes straight into it.
     */
    private List<SCQuestionOperateEnum> operateEnumList = new ArrayList<>();

    @Override
    protected QuestionDetailPresenter createPresenter() {
        return new QuestionDetailPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // The id comes from the "question_order_id" extra as a boxed Integer and is unboxed into
        // the int field that every request and jump uses.
        questionOrderId = (Integer) getIntent().getSerializableExtra("question_order_id");
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("问题详情");
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The binding's unbind sets refreshLayout to null, so a callback that fires after
                // that must not touch it.
                if (refreshLayout == null) return;

                // The pull spinner is closed at once, and the reload is started afterwards.
                refreshLayout.finishRefresh();
                execute();
            }
        });
    }

    @Override
    protected void execute() {
        // The presenter's onNext result comes back through requestDataResult, and failures go to
        // dealNetError.
        getPresenter().requestQDetail(this, questionOrderId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_detail;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public void requestDataResult(QDetailEntity entity) {
        // A null result leaves the screen and the stored entity unchanged.
        if (entity != null) {
            this.entity = entity;

            //初始化跟进计划
            DetailTabBean bean = new DetailTabBean();
            bean.name = entity.modelPlanName;
            bean.desc = entity.modelName;
            bean.itemGuideHTML = entity.validationGuideHtml;
            // Cards are only ever set to VISIBLE here, never hidden. For example, YTH shows both
            // the rectification and re-inspection cards, while DZG only sets the icon. A card
            // shown for an earlier state therefore stays shown after a refresh into a different
            // state.
            if (entity.orderProgressCode == SCQuestionStateEnum.DZG.getCode()) {
                bean.stateIcon = R.mipmap.plan_dzg;
            } else if (entity.orderProgressCode == SCQuestionStateEnum.YZF.getCode()) {
                zgxxCard.setVisibility(View.VISIBLE);
                bean.stateIcon = R.mipmap.plan_yzf;
            } else if (entity.orderProgressCode == SCQuestionStateEnum.YTH.getCode()) {
                zgxxCard.setVisibility(View.VISIBLE);
                bean.stateIcon = R.mipmap.plan_yth;
                fyxxCard.setVisibility(View.VISIBLE);
            } else if (entity.orderProgressCode == SCQuestionStateEnum.YWC.getCode()) {
                zgxxCard.setVisibility(View.VISIBLE);
                fyxxCard.setVisibility(View.VISIBLE);
                bean.stateIcon = R.mipmap.plan_ywc;
            } else if (entity.orderProgressCode == SCQuestionStateEnum.DFY.getCode()) {
                zgxxCard.setVisibility(View.VISIBLE);
                bean.stateIcon = R.mipmap.plan_dfy;
            }
            cardTab.setData(bean);

            //初始化工单信息
            DetailCardBean gdxxBean = new DetailCardBean();
            // The rows appear in the order they are added: number, inspector, inspection time,
            // deadline, responsible unit, then the optional rectifier and reviewer rows further
            // down.
            gdxxBean.dataList.add(new DetailCardItemBean("工单编号", entity.orderNo));
            gdxxBean.dataList.add(new DetailCardItemBean("检查人", entity.inspectUser.inspectUserName));
            gdxxBean.dataList.add(new DetailCardItemBean("检查时间", entity.inspectUser.inspectTime));
            gdxxBean.dataList.add(new DetailCardItemBean("整改时限", DateUtils.getTime(entity.remadeLimitTime, "yyyy-MM-dd HH:mm")));
            // An empty or missing contractor name is shown as "-" so the row is never blank.
            if (StringUtils.isNotEmpty(entity.contractorName.contractorName)) {
                gdxxBean.dataList.add(new DetailCardItemBean("责任单位", entity.contractorName.contractorName));
            } else {
                gdxxBean.dataList.add(new DetailCardItemBean("责任单位", "-"));
            }

            //初始化整改信息
            DetailCardBean zgxxBean = new DetailCardBean();
            // The rectifier's name goes on the work-order card, and time, remark and images go on
            // the rectification card. Without remadeUser, that card is given no data.
            if (entity.remadeUser != null) {
                gdxxBean.dataList.add(new DetailCardItemBean("整改人", entity.remadeUser.remadeUserName));
                zgxxBean.dataList.add(new DetailCardItemBean("整改时间", DateUtils.getDetailTime(entity.remadeUser.remadeTime)));
                zgxxBean.dataList.add(new DetailCardItemBean("整改说明", entity.remadeUser.remadeRemark));
                zgxxBean.dataList.add(new DetailCardItemBean("相关图片", entity.remadeUser.remadeAttachs));
                zgxxCard.setData(zgxxBean);
            }

            //初始化复验信息
            List<QDetailEntity.ReviewUserListBean> reviewUserList = entity.reviewUserList;
            // With two reviewers A and B, the re-inspection card gets two rows and the work-order
            // card gets one "复验人" row holding the list [A, B].
            if (ListUtils.isNotEmpty(reviewUserList)) {
                List<String> list = new ArrayList<>();      //存储复验人信息
                int t;                                      //存储复验结果颜色
                DetailAcceptBean fyxxBean = new DetailAcceptBean();
                for (int i = 0; i < reviewUserList.size(); i++) {
                    list.add(reviewUserList.get(i).reviewUserName);

                    //复验结果颜色
                    if (reviewUserList.get(i).reviewTypeCode == 1037541) {
                        t = R.color.green;
                    } else if (reviewUserList.get(i).reviewTypeCode == 1037542) {
                        t = R.color.red;
                    } else {
                        t = 0;
                    }
                    fyxxBean.dataList.add(new DetailAcceptItemBean(reviewUserList.get(i).reviewUserName,
                            reviewUserList.get(i).reviewRemark,
                            t,
                            reviewUserList.get(i).reviewTypeCodeName,
                            DateUtils.getDetailTime(reviewUserList.get(i).reviewTime),
                            reviewUserList.get(i).reviewAttachs));
                }
                gdxxBean.dataList.add(new DetailCardItemBean(true, "复验人", list));
                fyxxCard.setData(fyxxBean);
            }
            // Set only after the rectifier row and the reviewer row have been appended, so both
            // are included in the card.
            gdxxCard.setData(gdxxBean);

            //处理更多操作
            if (ListUtils.isNotEmpty(entity.moreOperates)) {
                // Cleared first so that each refresh rebuilds the list instead of adding
                // duplicates to the previous one.
                operateEnumList.clear();
                leftTV.setVisibility(View.VISIBLE);
                for (int i = 0; i < entity.moreOperates.size(); i++) {
                    // A code that transOperate does not recognise still adds an entry,
                    // SCQuestionOperateEnum.DEFUALT, so the list stays aligned with moreOperates.
                    operateEnumList.add(getPresenter().transOperate(entity.moreOperates.get(i).operateCode));
                }
            } else {
                leftTV.setVisibility(View.GONE);
            }

            //主功能
            if (entity.mainOperate == null) {
                rightTV.setVisibility(View.GONE);
            } else {
                rightTV.setVisibility(View.VISIBLE);
                // The operation code is stored on the view as a boxed Integer, and onViewClicked
                // reads it back for the right button.
                rightTV.setTag(entity.mainOperate.operateCode);
                rightTV.setText(entity.mainOperate.operateName);
            }
        }
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                // With no operations loaded, tapping the left button does nothing.
                if (ListUtils.isNotEmpty(operateEnumList)) {
                    String[] ss = new String[operateEnumList.size()];
                    for (int i = 0; i < operateEnumList.size(); i++) {
                        ss[i] = operateEnumList.get(i).getName();
                    }
                    showActionSheet("更多", null, ss, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            // A position of -1 is ignored, so only a real item index reaches
                            // operateEnumList.get.
                            if (position == -1) {
                                return;
                            }
                            doOperate(operateEnumList.get(position).getCode());
                        }
                    });
                }
                break;
            case R.id.tv_right:
                doOperate((Integer) view.getTag());
                break;
        }
    }

    private void doOperate(int operateCode) {
        // Operations are allowed only after a detail has loaded. The jump itself uses
        // questionOrderId, not data from the entity.
        if (entity == null) {
            return;
        }
        ShowPlanJumpUtils.jumpToQuestionOperateActivity(this, questionOrderId, operateCode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        switch (message.code) {
            case EventBusTag.REFRESH_MODELPLAN_QUESTION_DETAIL:
                // message.data is unboxed as an Integer. When it equals the ZF code, a REFRESH_EG
                // message is posted and the screen finishes. The execute below still runs in both
                // cases, because finish does not return from this method.
                if (SCQuestionOperateEnum.ZF.getCode() == (Integer) message.data) {
                    EventBus.getDefault().post(new EventMessage(EventBusTag.REFRESH_EG));
                    finish();
                }
                //刷新详情
                execute();
                break;
        }
    }
}
