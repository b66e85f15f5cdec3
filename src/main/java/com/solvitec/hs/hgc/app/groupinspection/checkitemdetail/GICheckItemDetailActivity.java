/*
 * Shows one group-inspection check item's details and the actions the current user may take on it.
 * Data arrives in a chain of presenter callbacks. execute asks for the item, and
 * getCheckItemDataResult keeps the first one and asks for its check result. getCheckResult fills
 * the qualified or question sections, then asks for the batch and, for failed items with
 * questions, the score. getBatchResult decides which action buttons appear. The chain order
 * matters because each callback reads state stored by the one before it: checkItemTab, then
 * resultEntity, then batchTab. Marking the item not involved or involved again posts a REFRESH
 * event and closes the screen, and a received REFRESH reruns the chain from execute.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemdetail;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.GroupInspectionJumpUtils;
import com.solvitec.hs.hgc.app.groupinspection.batchdetail.GIBatchDetailDialog;
import com.solvitec.hs.hgc.app.groupinspection.checkqualify.GICheckQualifyActivity;
import com.solvitec.hs.hgc.app.groupinspection.common.GroupInspectionMgr;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIBatchStatusEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GICheckTypeEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GITemplateTypeEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckItemTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckQualifiedTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;
import com.solvitec.hs.hgc.app.groupinspection.question.addquestion.aqsc.GIAQSCAddQuestionActivity;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.common.model.bean.CheckUserBean;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardItemBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view: each get...Result and ...Result method below is a callback the
 * presenter calls with loaded data.
 */
public class GICheckItemDetailActivity extends BaseActivity<GICheckItemDetailPresenter> implements IGICheckItemDetailView {
    @BindView(R.id.dcvBase)
    DetailCardView dcvBase;
    @BindView(R.id.dcvQualified)
    DetailCardView dcvQualified;
    @BindView(R.id.dcvExcellent)
    DetailCardView dcvExcellent;
    @BindView(R.id.llQuestion)
    LinearLayout llQuestion;
    @BindView(R.id.revContent)
    RecyclerEmptyView revContent;
    @BindView(R.id.tvCheck)
    TextView tvCheck;
    @BindView(R.id.tvQualified)
    TextView tvQualified;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.tvNotice)
    TextView tvNotice;
    @BindView(R.id.tvBlueAdd)
    TextView tvBlueAdd;
    @BindView(R.id.tvNotJoin)
    TextView tvNotJoin;
    @BindView(R.id.tvJoin)
    TextView tvJoin;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.tvTitleTag)
    TextView tvTitleTag;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llOperate)
    LinearLayout llOperate;
    @BindView(R.id.tvExcellentTag)
    TextView tvExcellentTag;
    @BindView(R.id.tvNotJoinTag)
    TextView tvNotJoinTag;
    @BindView(R.id.tvCheckAdd)
    TextView tvCheckAdd;

    /**
     * Shows the question rows. Row clicks open the question detail, and the adapter is told per
     * batch whether to show scores.
     */
    private GICIDQuestionAdapter adapter;
    /**
     * Kept for the activity's lifetime and refilled on each check result, so its list must be
     * cleared before setBaseInfo adds rows again.
     */
    private DetailCardBean baseBean;//基本信息
    private String checkItemId;
    /**
     * Template type code from the intent. It selects the menu, card rows, labels and which buttons
     * appear in nearly every method below.
     */
    private String type;
    /**
     * Stays null until getBatchResult runs, so getScoreResult must check it before reading.
     */
    private GIBatchTab batchTab;
    private boolean canEditQues;
    /**
     * Set in getCheckResult and read later in getBatchResult to choose buttons by result code.
     */
    private GICheckItemResultEntity resultEntity;
    /**
     * First element of the check item list. Its parent item id, template id and batch id feed the
     * later presenter requests.
     */
    private GICheckItemTab checkItemTab;

    @Override
    protected GICheckItemDetailPresenter createPresenter() {
        return new GICheckItemDetailPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        type = intent.getStringExtra("template_type");
        checkItemId = intent.getStringExtra("checkitem_id");
        // Only the check item id is required to open the screen. The template type is not checked
        // here.
        return StringUtils.isNotEmpty(checkItemId);
    }

    @Override
    protected void initView() {
        setTitleString("检查项详情");

        //这几类模板可查看扣分等级
        if (StringUtils.equalsStr(type, GITemplateTypeEnum.ZLFXJC.getCode()) ||
                StringUtils.equalsStr(type, GITemplateTypeEnum.JFXMGL.getCode()) ||
                StringUtils.equalsStr(type, GITemplateTypeEnum.JFDQGL.getCode())) {
            setMenuString("查看扣分等级");
        }

        baseBean = new DetailCardBean();
        // Created with no data. Rows come later from the check result, once the item is known to
        // have questions.
        adapter = new GICIDQuestionAdapter(this, null, type);
        revContent.setAdapter(adapter);

        adapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<GIQuestionTab>() {
            @Override
            public void onItemClickListner(View view, int position, GIQuestionTab data) {
                // The final false is passed straight to the jump helper for the tapped question's
                // order id.
                GroupInspectionJumpUtils.jumpToGIQuestionDetailActivity(GICheckItemDetailActivity.this, data.questionOrderId, false);
            }
        });
    }

    @Override
    protected void execute() {
        // Starts the callback chain. onReceiveEvent calls it again on REFRESH.
        getPresenter().getCheckItemData(this, checkItemId);
    }

    @OnClick({R.id.tvAdd, R.id.tvCheck, R.id.tvNotice, R.id.tvCheckAdd, R.id.tvNotJoin, R.id.tvBlueAdd, R.id.tvJoin, R.id.tvQualified})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The three add buttons are shown in different result states but all open the same
            // add-question screen for this item.
            case R.id.tvAdd:
            case R.id.tvBlueAdd:
            case R.id.tvCheckAdd:
                GroupInspectionJumpUtils.jumpToGIAddQuestionActivity(this, checkItemId, type, false, null, false);
                break;
            case R.id.tvCheck:
            case R.id.tvQualified:
                // The qualify screen takes a list of item ids, so this single item is wrapped with
                // FROM_SINGLE to mark where it came from.
                List<String> checkItemIdList = new ArrayList<>();
                checkItemIdList.add(checkItemId);
                GroupInspectionJumpUtils.jumpToGICheckQualifyActivity(this, type, checkItemIdList, GICheckQualifyActivity.FROM_SINGLE);
                break;
            case R.id.tvNotice:
                GroupInspectionJumpUtils.jumpToGIQuestionNoticeListActivity(this, checkItemId, type);
                break;
            case R.id.tvNotJoin:
                // true asks to mark the item not involved, false asks to restore it; the choice
                // carries into the dialog's confirm handler.
                showDialog(true);
                break;
            case R.id.tvJoin:
                showDialog(false);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a confirm dialog from the shared public layout. isInvolve picks the warning text and
     * which presenter call runs on confirm.
     */
    private void showDialog(boolean isInvolve) {
        GIBatchDetailDialog dialog = new GIBatchDetailDialog(this);
        View dialogView = dialog.createView(this, R.layout.dialog_gi_public);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
        TextView tvMsg = (TextView) dialogView.findViewById(R.id.tvContent);
        TextView tvCancle = (TextView) dialogView.findViewById(R.id.tvCancel);
        TextView tvSure = (TextView) dialogView.findViewById(R.id.tvConfirm);

        tvTitle.setText("提示");
        if (isInvolve) {
            tvMsg.setText("不涉及该检查项后，该检查项将不在计入应得分，检查项下检查记录将被移除！");
        } else {
            tvMsg.setText("您确定要恢复该检查项的检查吗？");
        }

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the item to the presenter. The reply comes back in notJoinResult or
                // joinResult, and the dialog closes right away without waiting for it.
                if (isInvolve) {
                    getPresenter().notJoin(GICheckItemDetailActivity.this, type, checkItemTab);
                } else {
                    getPresenter().join(GICheckItemDetailActivity.this, type, checkItemTab);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onTvMenuClick() {
        GroupInspectionJumpUtils.jumpToGIScoreLevelListActivity(this,checkItemId);
    }

    @Override
    public void getCheckItemDataResult(List<GICheckItemTab> data) {
        // Only the first item is used. An empty list shows the empty state, and the chain stops
        // there.
        if (ListUtils.isNotEmpty(data)) {
            checkItemTab = data.get(0);
            // The result request also needs the parent item id, because the parent's not-involved
            // state affects this item.
            getPresenter().getCheckResult(this, checkItemId, checkItemTab.parentCheckItemId);
        } else {
            showEmpty("未找到对应的数据");
        }
    }

    @Override
    public void getCheckResult(GICheckItemResultEntity data) {
        resultEntity = data;
        // Made visible again because onReceiveEvent hides it while a refresh is loading.
        llOperate.setVisibility(View.VISIBLE);
        //基本全部隐藏，再显示
        tvCheck.setVisibility(View.GONE);
        // Hiding every button first matters on refresh: getBatchResult only ever turns buttons on,
        // so buttons from an earlier state would stay on screen otherwise.
        tvCheckAdd.setVisibility(View.GONE);
        tvQualified.setVisibility(View.GONE);
        tvAdd.setVisibility(View.GONE);
        tvNotice.setVisibility(View.GONE);
        tvBlueAdd.setVisibility(View.GONE);
        tvNotJoin.setVisibility(View.GONE);
        tvJoin.setVisibility(View.GONE);

        if (data.checkResult == 1) {//合格
            dcvQualified.setVisibility(View.VISIBLE);
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText("检查合格");
            tvCount.setTextColor(getResources().getColor(R.color.green));
            GICheckQualifiedTab qualifiedTab = data.qualifiedTab;
            // A passed item gets a card with its note and pictures. The excellent card and tag
            // appear only when excellenceFlag is 1.
            DetailCardBean qualifiedBean = new DetailCardBean();
            qualifiedBean.dataList.add(new DetailCardItemBean("合格说明", qualifiedTab.checkQualifiedContent));
            qualifiedBean.dataList.add(new DetailCardItemBean("相关图片", qualifiedTab.checkQualifiedAttach));
            dcvQualified.setData(qualifiedBean);
            if (qualifiedTab.excellenceFlag == 1) {//是优良工程
                DetailCardBean excellentBean = new DetailCardBean();
                excellentBean.dataList.add(new DetailCardItemBean("说明", qualifiedTab.checkExcellenceContent));
                excellentBean.dataList.add(new DetailCardItemBean("相关图片", qualifiedTab.checkExcellenceAttach));
                dcvExcellent.setData(excellentBean);
                dcvExcellent.setVisibility(View.VISIBLE);
                tvExcellentTag.setVisibility(View.VISIBLE);
            }
        } else if (data.checkResult == 2) {//不合格
            if (data.accreditedCheckItemTab.itemInvolveFlag == 1) {//不涉及
                // A failed item marked not involved shows only the tag, with no question list or
                // count, and no score is requested.
                tvNotJoinTag.setVisibility(View.VISIBLE);
                llQuestion.setVisibility(View.GONE);
                tvCount.setVisibility(View.GONE);
            } else {
                llQuestion.setVisibility(View.VISIBLE);
                revContent.setList(data.questionTabList);
                // The score-adding template treats entries as bonus records. For example, 3
                // entries read "3个记录" under a "加分信息" title instead of "3个问题".
                if (StringUtils.equalsStr(type, GITemplateTypeEnum.PGJF.getCode())) {
                    tvCount.setText(data.questionTabList.size() + "个记录");
                    tvTitleTag.setText("记");
                    tvTitle.setText("加分信息");
                } else {
                    tvCount.setText(data.questionTabList.size() + "个问题");
                }
                tvCount.setVisibility(View.VISIBLE);
                //不合格展示扣分/加分
                getPresenter().countScore(checkItemId, type, checkItemTab.groupInspectTemplateId);

            }
        } else if (data.checkResult == 3) {//未检查
            // An unchecked item hides the count, score and not-involved tag. The action buttons
            // are chosen later from the batch.
            tvCount.setVisibility(View.GONE);
            tvScore.setVisibility(View.GONE);
            tvNotJoinTag.setVisibility(View.GONE);
        }

        //获取批次信息
        getPresenter().getBatch(checkItemTab.groupInspectBatchId);

        baseBean.dataList.clear();
        setBaseInfo();
    }

    @Override
    public void getScoreResult(Double data) {
        // A zero score is hidden. Otherwise a score of 2.5 shows "+2.5分" in green for the
        // score-adding template and "-2.5分" in red for all others.
        tvScore.setVisibility(data == 0 ? View.GONE : View.VISIBLE);
        if (StringUtils.equalsStr(type, GITemplateTypeEnum.PGJF.getCode())) {
            tvScore.setText("+" + data + "分");
            tvScore.setTextColor(getResources().getColor(R.color.green));
        } else {
            tvScore.setText("-" + data + "分");
            tvScore.setTextColor(getResources().getColor(R.color.red));
        }

        // batchTab is still null if the score arrives before the batch. In that case
        // getBatchResult hides it.
        if (batchTab != null && !batchTab.isShowScore()) {//批次不展示分数时隐藏
            tvScore.setVisibility(View.GONE);
        }
    }

    @Override
    public void getBatchResult(List<GIBatchTab> data) {
        if (ListUtils.isNotEmpty(data)) {
            // Only the first batch is used. Its show-score setting controls both the per-question
            // scores in the adapter and the total in tvScore.
            batchTab = data.get(0);
            adapter.setShowScore(batchTab.isShowScore());
            if (!batchTab.isShowScore()) {
                tvScore.setVisibility(View.GONE);
            }
            //若是巡检人员，且批次未开始或进行中，则可以新增问题及检查
            if (GroupInspectionMgr.getInstance().isXJR(batchTab)) {
                if (StringUtils.equalsStr(batchTab.batchStatus, GIBatchStatusEnum.WKS.getCode()) || StringUtils.equalsStr(batchTab.batchStatus, GIBatchStatusEnum.JXZ.getCode())) {
                    // Inspector buttons depend on the result code stored from getCheckResult.
                    // Under the score-adding template the add button is relabelled "加分".
                    if (resultEntity.checkResult == 1) {//合格

                        if (StringUtils.equalsStr(type, GITemplateTypeEnum.PGJF.getCode())) {
                            tvAdd.setText("加分");
                        }
                        tvNotJoin.setVisibility(View.VISIBLE);
                        tvAdd.setVisibility(View.VISIBLE);
                    } else if (resultEntity.checkResult == 2) {//不合格
                        if (StringUtils.equalsStr(type, GITemplateTypeEnum.PGJF.getCode())) {
                            tvAdd.setText("加分");
                        }
                        // Adding and marking not involved need both the parent item and this item
                        // to be involved. The restore button appears only when this item itself is
                        // flagged not involved.
                        if (!resultEntity.parentItemInvolveFlag && resultEntity.accreditedCheckItemTab.itemInvolveFlag == 0) {//不涉及时不能新增与设为不涉及
                            tvNotJoin.setVisibility(View.VISIBLE);
                            tvAdd.setVisibility(View.VISIBLE);
                        }
                        tvJoin.setVisibility(resultEntity.accreditedCheckItemTab.itemInvolveFlag == 1 ? View.VISIBLE : View.GONE);
                    } else if (resultEntity.checkResult == 3) {//未检查
                        // An unchecked item under the score-adding template gets the check and
                        // check-add buttons. Other templates get the qualified and add buttons,
                        // which open the same screens.
                        if (StringUtils.equalsStr(type, GITemplateTypeEnum.PGJF.getCode())) {
                            tvCheck.setVisibility(View.VISIBLE);
                            tvCheckAdd.setVisibility(View.VISIBLE);
                        } else {
                            tvQualified.setVisibility(View.VISIBLE);
                            tvAdd.setVisibility(View.VISIBLE);
                        }

                        tvNotJoin.setVisibility(View.VISIBLE);
                    }
                }
                //巡检人员可编辑问题
                canEditQues = true;
            }

            //当前用户是否为区域总负责人
            List<CheckUserBean> userBeanList = batchTab.getAreaChargeUser();
            boolean curUser = false;
            // The loop does not break, so it checks every area-charge user and sets curUser if any
            // of them matches the current user.
            for (int i = 0; i < userBeanList.size(); i++) {
                if (UserMgr.getInstance().getUserId() == userBeanList.get(i).userId) {
                    curUser = true;
                }
            }
            //如果批次已完成
            if (curUser && StringUtils.equalsStr(batchTab.batchStatus, GIBatchStatusEnum.YWC.getCode()) &&
                    !StringUtils.equalsStr(type, GITemplateTypeEnum.PGJF.getCode()) &&//不为评估加分
                    resultEntity.checkResult == 2 &&//不合格，且未设置为不涉及的下发整改
                    resultEntity.accreditedCheckItemTab.itemInvolveFlag == 0) {
                tvNotice.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setBaseInfo() {
        // Every template starts with the parent item and check item names, then adds its own rows
        // below.
        baseBean.dataList.add(new DetailCardItemBean("分项名称", checkItemTab.parentCheckItemName));
        baseBean.dataList.add(new DetailCardItemBean("检查项名称", checkItemTab.busCheckItemName));
        if (StringUtils.equalsStr(type, GITemplateTypeEnum.ZLFXJC.getCode())) {
            baseBean.dataList.add(new DetailCardItemBean("可查阶段", checkItemTab.itemStageStr));
            baseBean.dataList.add(new DetailCardItemBean("应得分", checkItemTab.itemDeservedScore + ""));
            baseBean.dataList.add(new DetailCardItemBean("检查方式", GICheckTypeEnum.getName(checkItemTab.checkType)));
            baseBean.dataList.add(new DetailCardItemBean("检查说明", checkItemTab.checkItemContent));
            // The "扣分才算应得分" row appears only when deservedScoreFlag is 1 and is left out
            // otherwise.
            if (checkItemTab.deservedScoreFlag == 1) {
                baseBean.dataList.add(new DetailCardItemBean("扣分才算应得分", "是"));
            }
        } else if (StringUtils.equalsStr(type, GITemplateTypeEnum.AQSCJC.getCode())) {//安全生产检查
            baseBean.dataList.add(new DetailCardItemBean("应得分", checkItemTab.itemDeservedScore + ""));

            // Items scored by problem description show only the method. Items scored per check
            // item also show the deduction: the fixed deductScore in brackets when fixedFlag is
            // set, otherwise manual entry.
            if (checkItemTab.deductType == GIAQSCAddQuestionActivity.DEDUCT_DESC) {
                baseBean.dataList.add(new DetailCardItemBean("扣分方式", "按问题描述扣分"));
            } else {
                baseBean.dataList.add(new DetailCardItemBean("扣分方式", "按检查项扣分"));
                baseBean.dataList.add(new DetailCardItemBean("扣分分值", checkItemTab.fixedFlag ? "固定分值(" + checkItemTab.deductScore + ")" : "手动输入"));
            }

            baseBean.dataList.add(new DetailCardItemBean("检查说明", checkItemTab.checkItemContent));
        } else if (StringUtils.equalsStr(type, GITemplateTypeEnum.WMSG.getCode())) {
            // Items with itemScoreType 2 show only the description. Others also show the deserved
            // score and a weight class name that the presenter looks up from the weight type id.
            if (checkItemTab.itemScoreType == 2) {
                baseBean.dataList.add(new DetailCardItemBean("检查说明", checkItemTab.checkItemContent));
            } else {
                baseBean.dataList.add(new DetailCardItemBean("应得分", checkItemTab.itemDeservedScore + ""));
                baseBean.dataList.add(new DetailCardItemBean("权重分类", getPresenter().getWeightType(checkItemTab.itemWeightTypeId)));
                baseBean.dataList.add(new DetailCardItemBean("检查说明", checkItemTab.checkItemContent));
            }
        } else if (StringUtils.equalsStr(type, GITemplateTypeEnum.ZBGLXW.getCode())) {
            baseBean.dataList.add(new DetailCardItemBean("检查说明", checkItemTab.checkItemContent));
        } else if (StringUtils.equalsStr(type, GITemplateTypeEnum.JLGLXW.getCode())) {
            baseBean.dataList.add(new DetailCardItemBean("检查说明", checkItemTab.checkItemContent));
        } else if (StringUtils.equalsStr(type, GITemplateTypeEnum.JFXMGL.getCode())) {
            baseBean.dataList.add(new DetailCardItemBean("应得分", checkItemTab.itemDeservedScore + ""));
            baseBean.dataList.add(new DetailCardItemBean("检查方式", GICheckTypeEnum.getName(checkItemTab.checkType)));
            baseBean.dataList.add(new DetailCardItemBean("检查说明", checkItemTab.checkItemContent));
        } else if (StringUtils.equalsStr(type, GITemplateTypeEnum.JFDQGL.getCode())) {
            baseBean.dataList.add(new DetailCardItemBean("应得分", checkItemTab.itemDeservedScore + ""));
            baseBean.dataList.add(new DetailCardItemBean("检查方式", GICheckTypeEnum.getName(checkItemTab.checkType)));
            baseBean.dataList.add(new DetailCardItemBean("检查说明", checkItemTab.checkItemContent));
        } else if (StringUtils.equalsStr(type, GITemplateTypeEnum.GCFXJC.getCode())) {
            baseBean.dataList.add(new DetailCardItemBean("检查说明", checkItemTab.checkItemContent));
        } else if (StringUtils.equalsStr(type, GITemplateTypeEnum.PGJF.getCode())) {//评估加分
            baseBean.dataList.add(new DetailCardItemBean("检查说明", checkItemTab.checkItemContent));
        }
        // Template types matching no branch above show only the two name rows.
        dcvBase.setData(baseBean);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gi_checkitem_detail_public;
    }

    @Override
    public boolean isUseEventBus() {
        // Turns on EventBus delivery for this activity, which onReceiveEvent below needs.
        return true;
    }

    @Override
    public void notJoinResult(Boolean data) {
        // On success, REFRESH tells listening screens to reload and this screen closes. On failure
        // it stays open with a toast.
        if (data) {
            ToastUtils.showShort("修改成功");
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.GroupInspection.REFRESH));
            finish();
        } else {
            ToastUtils.showShort("修改失败");
        }
    }

    @Override
    public void joinResult(Boolean data) {
        if (data) {
            ToastUtils.showShort("修改成功");
            // Same handling as notJoinResult: success posts REFRESH and closes the screen, failure
            // only shows a toast.
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.GroupInspection.REFRESH));
            finish();
        } else {
            ToastUtils.showShort("修改失败");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        switch (message.code) {
            case EventBusTag.GroupInspection.REFRESH:
                // Reloads from the first request and hides the action bar until getCheckResult
                // shows it again with fresh buttons.
                execute();
                llOperate.setVisibility(View.GONE);
                break;
        }
    }
}
