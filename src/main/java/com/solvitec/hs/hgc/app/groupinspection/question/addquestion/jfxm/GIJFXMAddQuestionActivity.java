/*
 * Registers a new inspection question against one check item, or edits an existing one, and
 * submits it through the presenter. getData loads the question from the intent or creates a fresh
 * one. execute then asks the presenter for the check item, and getCheckItemDataResult shapes the
 * form from that item's check type. Clicks open picker screens whose choices come back as EventBus
 * messages in onReceiveEvent, which writes them into the shared questionTab. Submit checks the
 * required fields, copies the widget values into questionTab and hands it to the presenter;
 * submitSuccess posts a refresh event and closes the screen. Until the check item has loaded,
 * checkItemTab is null, and description and submit clicks do nothing beyond the empty-description
 * check.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.addquestion.jfxm;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.GroupInspectionJumpUtils;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GICheckTypeEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIQuestionStatusEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckItemTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIEductionStandardTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIRoomTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIScoreLevelTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.AmountView;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GIJFXMAddQuestionActivity extends BaseActivity<GIJFXMAddQuestionPresenter>
        implements IGIJFXMAddQuestionView {
    @BindView(R.id.tvDescTag)
    TextView tvDescTag;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvPart)
    TextView tvPart;
    @BindView(R.id.cevContent)
    CountEditView cevContent;
    @BindView(R.id.pgvPic)
    PicGridView pgvPic;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.avAmount)
    AmountView avAmount;
    @BindView(R.id.llAmount)
    LinearLayout llAmount;
    @BindView(R.id.tvScoreLevel)
    TextView tvScoreLevel;
    @BindView(R.id.llScoreLevel)
    LinearLayout llScoreLevel;
    @BindView(R.id.cbItem)
    CheckBox cbItem;

    /**
     * Check item id from the intent extra "checkitem_id"; it is required for a new question and is
     * also passed to the pickers.
     */
    private String checkItemId;
    /**
     * Stays null until getCheckItemDataResult gets a non-empty list, so every use of it in click
     * handling is guarded.
     */
    private GICheckItemTab checkItemTab;
    /**
     * The one record that every handler fills in, and the one sent on submit.
     */
    private GIQuestionTab questionTab;
    private boolean isEdit;
    /**
     * Ids of the chosen description standards, passed to the description picker. It is kept in
     * step with questionTab.eductionStandardIdList whenever a description event arrives.
     */
    private List<String> selectStandardIds = new ArrayList<>();

    @Override
    protected GIJFXMAddQuestionPresenter createPresenter() {
        return new GIJFXMAddQuestionPresenter();
    }

    /**
     * Reads the launch extras and prepares questionTab. It returns true in edit mode, or for a new
     * question only when a check item id was given; for example, a new question with a null id
     * returns false.
     */
    @Override
    protected boolean getData(Intent intent) {
        checkItemId = intent.getStringExtra("checkitem_id");
        isEdit = intent.getBooleanExtra("is_edit", false);
        if (isEdit) {
            questionTab = (GIQuestionTab) intent.getSerializableExtra("Question_Info");
            questionTab.isUpdate = 1;
        } else {
            questionTab = new GIQuestionTab();
            questionTab.isAdd = 1;
            // Local id for a question created on the device: "android" followed by the current
            // milliseconds. New questions also start in the DZG progress status.
            questionTab.questionOrderId = "android" + DateUtils.getCurrentTimeMillis();
            questionTab.orderProgressCode = GIQuestionStatusEnum.DZG.getCode();
        }
        return isEdit || !isEdit && StringUtils.isNotEmpty(checkItemId);
    }

    @Override
    protected void initView() {
        // Only the major-risk checkbox is prefilled here; the other edit values wait for the check
        // item to load.
        setTitleString("登记问题");

        if (isEdit) {
            cbItem.setChecked(questionTab.majorRiskFlag);
        }

    }

    @Override
    protected void execute() {
        getPresenter().getCheckItemData(this, checkItemId);
    }

    /**
     * Takes the first item of the result, sets the description label by its multiple-choice flag,
     * and copies the batch, template and item ids onto the question. The amount row or the
     * score-level row is shown depending on the check type, and the form is prefilled in edit
     * mode. An empty result shows the empty state instead.
     */
    @Override
    public void getCheckItemDataResult(List<GICheckItemTab> list) {
        if (ListUtils.isNotEmpty(list)) {
            checkItemTab = list.get(0);
            if (checkItemTab.questionMultipleFlag == 1) {
                tvDescTag.setText("问题描述(多选)：");
            } else {
                tvDescTag.setText("问题描述：");
            }

            questionTab.groupInspectBatchId = checkItemTab.groupInspectBatchId;
            questionTab.groupInspectTemplateId = checkItemTab.groupInspectTemplateId;
            questionTab.busCheckItemId = checkItemTab.busCheckItemId;
            questionTab.busCheckItemName = checkItemTab.busCheckItemName;

            //如果是风险数量，设置风险数布局可见
            if (checkItemTab.checkType == GICheckTypeEnum.FXSL.getCode()) {
                llAmount.setVisibility(View.VISIBLE);
                //如果是等级，则设置等级布局可见
            } else if (checkItemTab.checkType == GICheckTypeEnum.DJ.getCode()) {
                llScoreLevel.setVisibility(View.VISIBLE);
            }

            if (isEdit) {
                tvDesc.setText(questionTab.eductionStandardStr);
                tvScoreLevel.setText(questionTab.scoreLevelName);
                // The stored count is a number, so it is turned into a string for the amount
                // widget.
                avAmount.setCount(String.valueOf(questionTab.questionNum));
                tvPart.setText(questionTab.orderObjectName);
                cevContent.setContentText(questionTab.orderContent);
                pgvPic.setList(questionTab.attachs);
            }

        } else {
            showEmpty("未找到对应数据，请退出重试");
        }
    }

    /**
     * Replaces the selected ids with those in the list; an empty or null list leaves the previous
     * selection in place.
     */
    @Override
    public void getEductionStandardResult(List<GIEductionStandardTab> list) {
        if (ListUtils.isNotEmpty(list)) {
            selectStandardIds.clear();
            for (int i = 0; i < list.size(); i++) {
                selectStandardIds.add(list.get(i).groupEductionStandardId);
            }
        }
    }

    /**
     * On success, posts the group-inspection REFRESH event before finishing this screen; on
     * failure the form stays open so the user can retry.
     */
    @Override
    public void submitSuccess(Boolean success) {
        if (success) {
            ToastUtils.showShort("提交成功~");
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.GroupInspection.REFRESH));
            finish();
        } else {
            ToastUtils.showShort("提交失败~");
        }
    }

    @OnClick({R.id.tvDesc, R.id.tvPart, R.id.tvSubmit, R.id.tvScoreLevel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDesc:
                if (checkItemTab == null) {
                    break;
                }
                // The picker receives true for single selection: a questionMultipleFlag of 1 gives
                // false, so several descriptions can be chosen.
                GroupInspectionJumpUtils.jumpToGISelectQuesitonDescActivity(this, checkItemId, checkItemTab.questionMultipleFlag == 0, selectStandardIds);
                break;
            case R.id.tvPart:
                GroupInspectionJumpUtils.jumpToGISelectBuildingActivity(this);
                break;
            case R.id.tvScoreLevel:
                // Passes the current score level id, which is null until one has been chosen or
                // loaded in edit mode.
                GroupInspectionJumpUtils.jumpToGISelectScoreLevelActivity(this, checkItemId, questionTab.groupInspectScoreLevelId);
                break;
            case R.id.tvSubmit:

                // The checks run in this order: description, loaded check item, score level (only
                // for the DJ check type), then pictures (only when openPictureFlag is 1). The
                // first failure shows a toast and stops the submit.
                if (ListUtils.isEmpty(questionTab.eductionStandardIdList)) {
                    ToastUtils.showShort("问题描述不能为空~");
                    return;
                }

                if (checkItemTab == null) {
                    return;
                }
                if (checkItemTab.checkType == GICheckTypeEnum.DJ.getCode() && StringUtils.isEmpty(questionTab.groupInspectScoreLevelId)) {
                    ToastUtils.showShort("扣分等级不能为空~");
                    return;
                }

                if (checkItemTab.openPictureFlag == 1 && ListUtils.isEmpty(pgvPic.getPicList())) {
                    ToastUtils.showShort("请选择相关图片");
                    return;
                }

                // A new question takes its order number from the clock; an edit keeps the stored one.
                if (!isEdit) {
                    questionTab.orderNo = "" + DateUtils.getCurrentTimeMillis();
                }
                // Widget values are copied into questionTab only here, so text, photos, amount and
                // the risk flag changed in the form reach the record only at submit.
                questionTab.directoryName = checkItemTab.parentCheckItemName;
                questionTab.orderContent = cevContent.getText();
                questionTab.setAttachs(pgvPic.getPicList());
                questionTab.checkType = checkItemTab.checkType;
                questionTab.questionNum = avAmount.getCount();
                questionTab.majorRiskFlag = cbItem.isChecked();

                // Creation time and inspector are set only for new questions, so an edit keeps its
                // original ones. The inspector name is the user name followed by the user
                // description in parentheses, for example "Name(Desc)".
                if (!isEdit) {
                    questionTab.createTime = DateUtils.getCurrentTimeMillis();
                    GIQuestionTab.InspectUserBean bean = questionTab.getInspectUserBean();
                    bean.inspectUserName = UserMgr.getInstance().getUserName() + "(" + UserMgr.getInstance().getUserDesc() + ")";
                    questionTab.setInspectUserBean(bean);
                }

                getPresenter().submitQuestion(this, questionTab);
                break;
        }
    }

    /**
     * Receives picker results on the main thread and tells them apart by message code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        if (message.code == EventBusTag.GroupInspection.GI_SELECT_PART) {
            GIRoomTab room = (GIRoomTab) message.data;
            if (room != null) {
                tvPart.setText(StringUtils.nullToEmpty(room.buildingRoomFullName));

                // The room's full name and its building, unit, floor and room ids are all copied,
                // so the question points to the exact place chosen.
                questionTab.orderObjectName = room.buildingRoomFullName;
                questionTab.buildingType = room.buildingType;
                questionTab.busBuildingId = room.busBuildingId;
                questionTab.busBuildingUnitId = room.busBuildingUnitId;
                questionTab.busBuildingFloorId = room.busBuildingFloorId;
                questionTab.busBuildingRoomId = room.busBuildingRoomId;
            }
        } else if (message.code == EventBusTag.GroupInspection.GI_SELECT_DESC) {
            // Rebuilds both id lists from the new selection and joins the standard names with "、".
            // For example, names A, B and C display as "A、B、C". An empty selection changes
            // nothing.
            List<GIEductionStandardTab> list = (List<GIEductionStandardTab>) message.data;
            if (ListUtils.isNotEmpty(list)) {
                selectStandardIds.clear();
                StringBuilder builder = new StringBuilder();
                // Creates the id list if it is missing; the clear below then drops ids from any
                // earlier selection.
                if (ListUtils.isEmpty(questionTab.eductionStandardIdList)) {
                    questionTab.eductionStandardIdList = new ArrayList<>();
                }
                questionTab.eductionStandardIdList.clear();
                for (int i = 0; i < list.size(); i++) {
                    builder.append(list.get(i).standardName);
                    if (i != list.size() - 1) {
                        builder.append("、");
                    }

                    questionTab.eductionStandardIdList.add(list.get(i).groupEductionStandardId);
                    selectStandardIds.add(list.get(i).groupEductionStandardId);
                }

                tvDesc.setText(builder.toString());
                questionTab.eductionStandardStr = builder.toString();
            }
        }else if(message.code == EventBusTag.GroupInspection.GI_SELECT_SCORE_LEVEL){
            // Stores both the level id, which submit checks, and the name, which is shown again
            // when an edited question is reopened.
            GIScoreLevelTab levelTab = (GIScoreLevelTab) message.data;
            tvScoreLevel.setText(levelTab.levelName);
            questionTab.groupInspectScoreLevelId = levelTab.inspectScoreLevelId;
            questionTab.scoreLevelName = levelTab.levelName;
        }
    }

    /**
     * Only photo results (the FINSH or DOODLE request codes) that return RESULT_OK are forwarded
     * to the picture grid; everything else is left to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) && resultCode == RESULT_OK) {
            pgvPic.dealPhoto(requestCode, data);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gi_add_question_public;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }
}
