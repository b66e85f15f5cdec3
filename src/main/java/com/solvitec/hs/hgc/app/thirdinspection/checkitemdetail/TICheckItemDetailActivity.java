/*
 * Shows one inspection check item: a base-info card, its check result (qualified, problems found,
 * or unchecked), its score, and the action buttons the current user may use. The data arrives
 * through a chain of presenter callbacks. execute requests the item, and getCheckItemDataResult
 * stores the first tab and requests the check result. getCheckResult renders that result and
 * requests the batch and sometimes the score. getBatchResult then decides which buttons appear
 * from the batch status and the user's role. The fields checkItemTab, resultEntity and batchTab
 * are filled by earlier callbacks and read by later ones, so that order matters; confirming join
 * or not-join posts a refresh event that restarts the chain.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemdetail;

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
import com.solvitec.hs.hgc.app.thirdinspection.ThirdInspectionJumpUtils;
import com.solvitec.hs.hgc.app.thirdinspection.batchdetail.TIBatchDetailDialog;
import com.solvitec.hs.hgc.app.thirdinspection.checkqualify.TICheckQualifyActivity;
import com.solvitec.hs.hgc.app.thirdinspection.common.ThirdInspectionMgr;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIBatchStatusEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TICheckTypeEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TITemplateTypeEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckItemTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckQualifiedTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionTab;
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

public class TICheckItemDetailActivity extends BaseActivity<TICheckItemDetailPresenter> implements ITICheckItemDetailView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTitleTag)
    TextView tvTitleTag;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.dcvBase)
    DetailCardView dcvBase;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.dcvQualified)
    DetailCardView dcvQualified;
    @BindView(R.id.dcvExcellent)
    DetailCardView dcvExcellent;
    @BindView(R.id.tvExcellentTag)
    TextView tvExcellentTag;
    @BindView(R.id.tvNotJoinTag)
    TextView tvNotJoinTag;
    @BindView(R.id.revContent)
    RecyclerEmptyView revContent;
    @BindView(R.id.llQuestion)
    LinearLayout llQuestion;
    @BindView(R.id.llOperate)
    LinearLayout llOperate;
    @BindView(R.id.tvNotJoin)
    TextView tvNotJoin;
    @BindView(R.id.tvJoin)
    TextView tvJoin;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.tvBlueAdd)
    TextView tvBlueAdd;
    @BindView(R.id.tvCheck)
    TextView tvCheck;
    @BindView(R.id.tvCheckAdd)
    TextView tvCheckAdd;
    @BindView(R.id.tvQualified)
    TextView tvQualified;
    @BindView(R.id.tvNotice)
    TextView tvNotice;

    /**
     * Reused for every load; getCheckResult clears its rows before setBaseInfo refills them, so a
     * refresh doesn't append a second copy of the base info.
     */
    private DetailCardBean baseBean;
    /**
     * Built in initView with the template type; getBatchResult later tells it whether scores may
     * be shown.
     */
    private TICIDQuestionAdapter adapter;

    /**
     * Template type code from the intent; it selects the menu, the count and score labels, the
     * visible buttons and which base-info rows appear.
     */
    private String type;
    private String checkItemId;

    /**
     * First entry of the check item query; read by the dialog actions, getCheckResult (batch id,
     * template id) and setBaseInfo.
     */
    private TICheckItemTab checkItemTab;
    /**
     * Kept so getBatchResult, which runs after getCheckResult requests the batch, can choose
     * buttons from checkResult and the involve flags.
     */
    private TICheckItemResultEntity resultEntity;
    /**
     * Null until getBatchResult stores a non-empty result; getScoreResult checks for null because
     * the score can arrive first.
     */
    private TIBatchTab batchTab;

    private boolean canEditQues;

    @Override
    protected TICheckItemDetailPresenter createPresenter() {
        return new TICheckItemDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_checkitem_detail_public;
    }

    @Override
    protected boolean getData(Intent intent) {
        type = intent.getStringExtra("template_type");
        checkItemId = intent.getStringExtra("checkitem_id");
        return StringUtils.isNotEmpty(checkItemId);
    }

    @Override
    protected void initView() {
        setTitleString("检查项详情");
        // Only these three template types get the menu entry; onTvMenuClick then opens the
        // score-level list for this check item.
        if (StringUtils.equalsStr(type, TITemplateTypeEnum.ZLFXJC.getCode())
                || StringUtils.equalsStr(type, TITemplateTypeEnum.JFXMGL.getCode())
                || StringUtils.equalsStr(type, TITemplateTypeEnum.JFDQGL.getCode())) {
            setMenuString("查看扣分等级");
        }

        baseBean = new DetailCardBean();
        adapter = new TICIDQuestionAdapter(this, null, type);
        revContent.setAdapter(adapter);
        // Tapping a question opens its detail screen by questionOrderId, passing false for the
        // last argument.
        adapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<TIQuestionTab>() {
            @Override
            public void onItemClickListner(View view, int position, TIQuestionTab item) {
                ThirdInspectionJumpUtils.jumpToTIQuestionDetailActivity(TICheckItemDetailActivity.this,
                        item.questionOrderId, false);
            }
        });
    }

    @Override
    protected void execute() {
        // Starts the load chain; onReceiveEvent also calls it to reload after a refresh event.
        getPresenter().getCheckItemData(this, checkItemId);
    }

    @Override
    public void onTvMenuClick() {
        ThirdInspectionJumpUtils.jumpToTIScoreLevelListActivity(this, checkItemId);
    }

    @OnClick({R.id.tvNotJoin, R.id.tvAdd, R.id.tvBlueAdd, R.id.tvCheck, R.id.tvCheckAdd, R.id.tvQualified,
            R.id.tvNotice, R.id.tvJoin})
    public void onViewClicked(View view) {
        // Three add buttons share one action and tvCheck/tvQualified share another, because
        // getBatchResult shows different pairs of buttons for PGJF and for other template types.
        switch (view.getId()) {
            case R.id.tvNotJoin:

                // tvNotJoin asks to mark the item as not involved; tvJoin below asks to restore
                // it. Both go through the confirmation dialog.
                showDialog(true);
                break;
            case R.id.tvAdd:
            case R.id.tvBlueAdd:
            case R.id.tvCheckAdd: //添加问题
                ThirdInspectionJumpUtils.jumpToTIAddQuestionActivity(this, checkItemId
                        , type, false, null, false);
                break;
            case R.id.tvCheck:
            case R.id.tvQualified: //检查合格
                List<String> list = new ArrayList<>();
                list.add(checkItemId);
                // The qualify screen takes a list of ids; this screen always passes a
                // single-element list with FROM_SINGLE.
                ThirdInspectionJumpUtils.jumpToTICheckQualifyActivity(this, type, list,
                        TICheckQualifyActivity.FROM_SINGLE);
                break;
            case R.id.tvNotice: //问题通知单列表
                ThirdInspectionJumpUtils.jumpToTIQuestionNoticeListActivity(this, checkItemId, type);
                break;
            case R.id.tvJoin:

                showDialog(false);
                break;
        }
    }

    /**
     * isInvolve true means the not-involved action and false means restore. The flag picks both
     * the warning text and the presenter call made on confirm. The result comes back later through
     * notJoinResult or joinResult.
     */
    private void showDialog(final boolean isInvolve) {
        final TIBatchDetailDialog dialog = new TIBatchDetailDialog(this);
        View view = dialog.createView(this, R.layout.dialog_ti_public);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvContent = view.findViewById(R.id.tvContent);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);

        tvTitle.setText("提示");
        if (isInvolve) {
            tvContent.setText("不涉及该检查项后，该检查项将不在计入应得分，检查项下检查记录将被移除！");

        } else {
            tvContent.setText("您确定要恢复该检查项的检查吗？");
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isInvolve) {
                    // Passes the checkItemTab stored by getCheckItemDataResult, so it must be set
                    // before the dialog is confirmed.
                    getPresenter().notJoin(TICheckItemDetailActivity.this, type, checkItemTab);

                } else {
                    getPresenter().join(TICheckItemDetailActivity.this, type, checkItemTab);

                }
                // The dialog closes right after the request is sent; success or failure is
                // reported only by the result callbacks.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    // 获取检查项相关 --------------------------------------------------------------------------------------------------

    @Override
    public void getCheckItemDataResult(List<TICheckItemTab> list) {
        // Only the first entry is used. An empty list shows the empty state, and no check result
        // or batch is requested.
        if (ListUtils.isNotEmpty(list)) {
            checkItemTab = list.get(0);
            // Sends both the item id and its parent item id; the answer arrives in getCheckResult.
            getPresenter().getCheckResult(this, checkItemId, checkItemTab.parentCheckItemId);
        } else {
            showEmpty("未找到对应的数据");
        }
    }

    @Override
    public void getCheckResult(TICheckItemResultEntity entity) {
        this.resultEntity = entity;
        // Every operation button is hidden first, so a reload starts with no buttons;
        // getBatchResult reveals only those allowed for the current batch and user.
        llOperate.setVisibility(View.VISIBLE);
        tvCheck.setVisibility(View.GONE);
        tvCheckAdd.setVisibility(View.GONE);
        tvQualified.setVisibility(View.GONE);
        tvAdd.setVisibility(View.GONE);
        tvNotice.setVisibility(View.GONE);
        tvBlueAdd.setVisibility(View.GONE);
        tvNotJoin.setVisibility(View.GONE);
        tvJoin.setVisibility(View.GONE);
        // checkResult 1 shows the qualified card, 2 shows problems or the not-involved tag, and 3
        // hides count, score and tag. Any other value skips all three, but the batch request and
        // base info below still run.
        if (entity.checkResult == 1) {
            dcvQualified.setVisibility(View.VISIBLE);
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText("检查合格");
            tvCount.setTextColor(getResources().getColor(R.color.green));

            TICheckQualifiedTab tab = entity.qualifiedTab;
            DetailCardBean qualifiedBean = new DetailCardBean();
            qualifiedBean.dataList.add(new DetailCardItemBean("合格说明", tab.checkQualifiedContent));
            qualifiedBean.dataList.add(new DetailCardItemBean("相关图片", tab.checkQualifiedAttach));
            dcvQualified.setData(qualifiedBean);

            // The excellence card and tag appear only when excellenceFlag is 1 inside a qualified
            // result.
            if (tab.excellenceFlag == 1) {
                DetailCardBean excellentBean = new DetailCardBean();
                excellentBean.dataList.add(new DetailCardItemBean("说明", tab.checkExcellenceContent));
                excellentBean.dataList.add(new DetailCardItemBean("相关图片", tab.checkExcellenceAttach));
                dcvExcellent.setData(excellentBean);
                dcvExcellent.setVisibility(View.VISIBLE);
                tvExcellentTag.setVisibility(View.VISIBLE);
            }
        } else if (entity.checkResult == 2) {
            // An item marked not involved (flag 1) shows the tag instead of the question list and
            // count, and no score is requested for it.
            if (entity.accreditedCheckItemTab.itemInvolveFlag == 1) {
                tvNotJoinTag.setVisibility(View.VISIBLE);
                llQuestion.setVisibility(View.GONE);
                tvCount.setVisibility(View.GONE);
            } else {
                llQuestion.setVisibility(View.VISIBLE);
                revContent.setList(entity.questionTabList);

                // Three PGJF entries read "3个记录" under a bonus header; three entries for any other
                // type read "3个问题".
                if (StringUtils.equalsStr(type, TITemplateTypeEnum.PGJF.getCode())) {
                    tvCount.setText(entity.questionTabList.size() + "个记录");
                    tvTitleTag.setText("记");
                    tvTitle.setText("加分信息");
                } else {
                    tvCount.setText(entity.questionTabList.size() + "个问题");
                }
                tvCount.setVisibility(View.VISIBLE);

                // The score is requested only for an involved item with problems; it arrives in
                // getScoreResult.
                getPresenter().countScore(checkItemId, type, checkItemTab.thirdInspectTemplateId);
            }
        } else if (entity.checkResult == 3) {
            tvCount.setVisibility(View.GONE);
            tvScore.setVisibility(View.GONE);
            tvNotJoinTag.setVisibility(View.GONE);
        }

        // Requested only after resultEntity is stored, because getBatchResult reads it to choose
        // buttons.
        getPresenter().getBatch(checkItemTab.thirdInspectBatchId);

        baseBean.dataList.clear();
        setBaseInfo();
    }

    @Override
    public void getScoreResult(Double score) {
        // A score of zero hides the label. Otherwise the sign follows the type: 2.0 for PGJF shows
        // "+2.0分" in green, and for other types shows "-2.0分" in red.
        tvScore.setVisibility(score == 0 ? View.GONE : View.VISIBLE);
        if (StringUtils.equalsStr(type, TITemplateTypeEnum.PGJF.getCode())) {
            tvScore.setText("+" + score + "分");
            tvScore.setTextColor(getResources().getColor(R.color.green));

        } else {
            tvScore.setText("-" + score + "分");
            tvScore.setTextColor(getResources().getColor(R.color.red));
        }

        // If the batch has not arrived yet, the check is skipped; getBatchResult hides the score
        // itself, so either arrival order hides it when the batch disallows scores.
        if (batchTab != null) {
            if (!batchTab.isShowScore()) {
                tvScore.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getBatchResult(List<TIBatchTab> list) {
        if (ListUtils.isNotEmpty(list)) {
            batchTab = list.get(0);

            // The list rows follow the same score-visibility rule as the header score.
            adapter.setShowScore(batchTab.isShowScore());
            if (!batchTab.isShowScore()) {
                tvScore.setVisibility(View.GONE);
            }

            // Inspector buttons appear only while the batch is in status WKS or JXZ. canEditQues
            // is still set for an inspector in any status.
            if (ThirdInspectionMgr.getInstance().isXJR(batchTab)) { //巡检人
                if (StringUtils.equalsStr(batchTab.batchStatus, TIBatchStatusEnum.WKS.getCode())
                        || StringUtils.equalsStr(batchTab.batchStatus, TIBatchStatusEnum.JXZ.getCode())) {
                    // A qualified item offers add (relabelled for PGJF) and not-involved.
                    if (resultEntity.checkResult == 1) {
                        if (StringUtils.equalsStr(type, TITemplateTypeEnum.PGJF.getCode())) {
                            tvAdd.setText("加分");
                        }
                        tvNotJoin.setVisibility(View.VISIBLE);
                        tvAdd.setVisibility(View.VISIBLE);

                    } else if (resultEntity.checkResult == 2) {
                        if (StringUtils.equalsStr(type, TITemplateTypeEnum.PGJF.getCode())) {
                            tvAdd.setText("加分");
                        }
                        // With problems, add and not-involved appear only when neither the parent
                        // nor the item is marked not involved. Restore (tvJoin) appears only when
                        // the item itself has flag 1.
                        if (!resultEntity.parentItemInvolveFlag
                                && resultEntity.accreditedCheckItemTab.itemInvolveFlag == 0) {
                            tvNotJoin.setVisibility(View.VISIBLE);
                            tvAdd.setVisibility(View.VISIBLE);
                        }
                        tvJoin.setVisibility(resultEntity.accreditedCheckItemTab.itemInvolveFlag
                                == 1 ? View.VISIBLE : View.GONE);
                    } else if (resultEntity.checkResult == 3) {
                        // An unchecked item offers the check/add pair for PGJF and the
                        // qualified/add pair for other types, plus not-involved in both cases.
                        if (StringUtils.equalsStr(type, TITemplateTypeEnum.PGJF.getCode())) {
                            tvCheck.setVisibility(View.VISIBLE);
                            tvCheckAdd.setVisibility(View.VISIBLE);
                        } else {
                            tvQualified.setVisibility(View.VISIBLE);
                            tvAdd.setVisibility(View.VISIBLE);
                        }
                        tvNotJoin.setVisibility(View.VISIBLE);
                    }
                }
                canEditQues = true;
            }

            // 通知单按钮
            List<CheckUserBean> chargeUser = batchTab.getAreaChargeUser();
            // Becomes 1 if any area charge user's id matches the current user id; the loop has no
            // early exit.
            int isAreaChargeUser = 0;
            for (int i = 0; i < chargeUser.size(); i++) {
                if (UserMgr.getInstance().getUserId() == chargeUser.get(i).userId) {
                    isAreaChargeUser = 1;
                }
            }
            // The notice-list button appears only for an area charge user on a batch in status
            // YWC, for non-PGJF types, and only when the result has problems and the item is
            // involved.
            if (isAreaChargeUser != 0
                    && StringUtils.equalsStr(batchTab.batchStatus, TIBatchStatusEnum.YWC.getCode())) {
                if (!StringUtils.equalsStr(type, TITemplateTypeEnum.PGJF.getCode())) {
                    if (resultEntity.checkResult == 2 && resultEntity.accreditedCheckItemTab.itemInvolveFlag == 0) { //有问题
                        tvNotice.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * The first two rows are always added. The template type decides the rest, so an unmatched or
     * null type shows only those two rows. Scores are turned into text by appending an empty
     * string.
     */
    private void setBaseInfo() {
        // 第一行 分项名称，检查项名称
        baseBean.dataList.add(new DetailCardItemBean("分项名称", checkItemTab.parentCheckItemName));
        baseBean.dataList.add(new DetailCardItemBean("检查项名称", checkItemTab.busCheckItemName));

        // 根据类型有不同
        if (StringUtils.equalsStr(type, TITemplateTypeEnum.ZLFXJC.getCode())) {
            // 第二行 可查阶段
            baseBean.dataList.add(new DetailCardItemBean("可查阶段", checkItemTab.itemStageStr));
            baseBean.dataList.add(new DetailCardItemBean("应得分", checkItemTab.itemDeservedScore + ""));
            baseBean.dataList.add(new DetailCardItemBean("检查方式", TICheckTypeEnum.getName(checkItemTab.checkType)));
            baseBean.dataList.add(new DetailCardItemBean("检查说明", checkItemTab.checkItemContent));
            // The extra row is added only when deservedScoreFlag is 1; otherwise it is left out
            // rather than shown as "no".
            if (checkItemTab.deservedScoreFlag == 1) {
                baseBean.dataList.add(new DetailCardItemBean("扣分才算应得分", "是"));
            }

        } else if (StringUtils.equalsStr(type, TITemplateTypeEnum.AQSCJC.getCode())) {
            // 第二行 应得分，检查说明
            baseBean.dataList.add(new DetailCardItemBean("应得分", checkItemTab.itemDeservedScore + ""));
            baseBean.dataList.add(new DetailCardItemBean("检查说明", checkItemTab.checkItemContent));

        } else if (StringUtils.equalsStr(type, TITemplateTypeEnum.WMSG.getCode())) {
            // 否定作用 不显示应得分和权重分类

            if (checkItemTab.itemScoreType == 2) {
                baseBean.dataList.add(new DetailCardItemBean("检查说明", checkItemTab.checkItemContent));

            } else {
                // 第二行 应得分，权重分类
                baseBean.dataList.add(new DetailCardItemBean("应得分", checkItemTab.itemDeservedScore + ""));
                baseBean.dataList.add(new DetailCardItemBean("权重分类", getPresenter().getWeightType(checkItemTab.itemWeightTypeId)));
                // 第三行 检查说明
                baseBean.dataList.add(new DetailCardItemBean("检查说明", checkItemTab.checkItemContent));
            }

        } else if (StringUtils.equalsStr(type, TITemplateTypeEnum.ZBGLXW.getCode())) {
            // 第二行 检查说明
            baseBean.dataList.add(new DetailCardItemBean("检查说明", checkItemTab.checkItemContent));

        } else if (StringUtils.equalsStr(type, TITemplateTypeEnum.JLGLXW.getCode())) {
            // 第二行 检查说明
            baseBean.dataList.add(new DetailCardItemBean("检查说明", checkItemTab.checkItemContent));
        } else if (StringUtils.equalsStr(type, TITemplateTypeEnum.JFXMGL.getCode())) {
            // 第二行 应得分，检查方式
            baseBean.dataList.add(new DetailCardItemBean("应得分", checkItemTab.itemDeservedScore + ""));
            baseBean.dataList.add(new DetailCardItemBean("检查方式", TICheckTypeEnum.getName(checkItemTab.checkType)));
            // 第三行 检查说明
            baseBean.dataList.add(new DetailCardItemBean("检查说明", checkItemTab.checkItemContent));
        } else if (StringUtils.equalsStr(type, TITemplateTypeEnum.JFDQGL.getCode())) {
            // 第二行 应得分，检查方式
            baseBean.dataList.add(new DetailCardItemBean("应得分", checkItemTab.itemDeservedScore + ""));
            baseBean.dataList.add(new DetailCardItemBean("检查方式", TICheckTypeEnum.getName(checkItemTab.checkType)));
            // 第三行 检查说明
            baseBean.dataList.add(new DetailCardItemBean("检查说明", checkItemTab.checkItemContent));
        } else if (StringUtils.equalsStr(type, TITemplateTypeEnum.GCFXJC.getCode())) {
            // 第二行 检查说明
            baseBean.dataList.add(new DetailCardItemBean("检查说明", checkItemTab.checkItemContent));
        } else if (StringUtils.equalsStr(type, TITemplateTypeEnum.PGJF.getCode())) {
            // 第二行 检查说明
            baseBean.dataList.add(new DetailCardItemBean("检查说明", checkItemTab.checkItemContent));
        }
        // Pushed to the card after all rows are added; getCheckResult calls this once per load,
        // after clearing the old rows.
        dcvBase.setData(baseBean);
    }

    // 操作相关 ------------------------------------------------------------------------------------------------------

    @Override
    public void notJoinResult(Boolean flag) {
        // On success, posts REFRESH so subscribed screens reload, then closes this screen. On
        // failure, it only shows a toast and the screen stays as it was.
        if (!flag) {
            ToastUtils.showShort("修改失败");
        } else {
            ToastUtils.showShort("修改成功");
            EventBus.getDefault().post(new EventMessage(EventBusTag.ThirdInspection.REFRESH));
            finish();
        }
    }

    @Override
    public void joinResult(Boolean flag) {
        // Mirrors notJoinResult: a toast on failure, or a refresh event and finish on success.
        if (!flag) {
            ToastUtils.showShort("修改失败");
        } else {
            ToastUtils.showShort("修改成功");
            EventBus.getDefault().post(new EventMessage(EventBusTag.ThirdInspection.REFRESH));
            finish();
        }
    }

    @Override
    public boolean isUseEventBus() {
        // Returning true opts this screen into EventBus delivery, which the @Subscribe handler
        // below relies on.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // REFRESH reruns the load chain and hides the operation bar; getCheckResult shows it again
        // when the new result arrives. Other event codes are ignored.
        switch (event.code) {
            case EventBusTag.ThirdInspection.REFRESH: // 刷新页面
                execute();
                llOperate.setVisibility(View.GONE);
                break;
        }
    }
}
