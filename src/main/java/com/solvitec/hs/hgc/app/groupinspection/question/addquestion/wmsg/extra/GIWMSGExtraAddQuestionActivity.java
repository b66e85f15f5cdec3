/*
 * Registers one inspection question for a check item, either as a new record or as an edit of one
 * passed in the Intent. getData builds or receives the question record, and execute asks the
 * presenter for the check item. getCheckItemDataResult uses that item to set the description label
 * and score widgets and to copy the batch, template and item ids onto the question. Part and
 * description selections arrive as EventBus messages and are written into the same record. The
 * submit click validates the photos and score, then hands the record to the presenter, and
 * submitSuccess ends the screen on success.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.addquestion.wmsg.extra;

import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIEductionStandardTypeEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIQuestionStatusEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckItemTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIEductionStandardTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIRoomTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 团检扩展--登记问题
 */
public class GIWMSGExtraAddQuestionActivity extends BaseActivity<GIWMSGExtraAddQuestionPresenter> implements IGIWMSGExtraAddQuestionView {
    @BindView(R.id.tvDescTag)
    TextView tvDescTag; //问题描述的标题
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.etScore)
    EditText etScore;
    @BindView(R.id.llScore)
    LinearLayout llScore;
    @BindView(R.id.tvPart)
    TextView tvPart;
    @BindView(R.id.cevContent)
    CountEditView cevContent;
    @BindView(R.id.pgvPic)
    PicGridView pgvPic;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.cbItem)
    CheckBox cbItem;

    /**
     * Null until getCheckItemDataResult receives a non-empty list; every click branch that reads
     * it checks for null first.
     */
    private GICheckItemTab checkItemTab;
    /**
     * The one record this screen builds; every handler writes into it and submitQuestion sends it
     * as a whole.
     */
    private GIQuestionTab questionTab;
    private boolean isEdit;
    private String checkItemId;
    private List<String> selectStandardIds = new ArrayList<>(); //已选问题描述的id(点击问题描述进入选择界面后传递这些数据)
    private GIEductionStandardTab standardTab; //选中的问题描述

    @Override
    protected GIWMSGExtraAddQuestionPresenter createPresenter() {
        return new GIWMSGExtraAddQuestionPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // Returns true when editing, or when a new question has a non-empty check item id; a new
        // question without that id returns false.
        boolean result = false;
        checkItemId = intent.getStringExtra("checkitem_id");
        isEdit = intent.getBooleanExtra("is_edit", false);
        if (isEdit) {
            // Edit mode takes the question from the Intent and marks it isUpdate, so the stored
            // orderNo, createTime and inspector are kept.
            questionTab = (GIQuestionTab) intent.getSerializableExtra("Question_Info");
            questionTab.isUpdate = 1;
        } else {
            // A new question is marked isAdd, gets a clock-based questionOrderId, and starts in
            // the DZG progress state.
            questionTab = new GIQuestionTab();
            questionTab.isAdd = 1;
            questionTab.questionOrderId = "android" + DateUtils.getCurrentTimeMillis();
            questionTab.orderProgressCode = GIQuestionStatusEnum.DZG.getCode();
        }
        if (isEdit || !isEdit && StringUtils.isNotEmpty(checkItemId)) {
            result = true;
        }
        return result;
    }

    @Override
    protected void initView() {
        setTitleString("登记问题");
        if (isEdit) {
            cbItem.setChecked(questionTab.majorRiskFlag);
        }
        llScore.setVisibility(View.VISIBLE);
        // Limits the manual score to one decimal place. Returning null keeps the typed text, and
        // returning "" drops it.
        etScore.setFilters(new InputFilter[]{new InputFilter() {
            int decimalNumber = 1; //小数点后位数

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String sourceText = source.toString(); //将要输入的字符
                String destText = dest.toString(); //输入框原有的字符
                //如果是空字符则不拦截，否则过滤不了直接删除内容的情况
                if (TextUtils.isEmpty(sourceText)) {
                    // A deletion has an empty source, so returning "" still removes the text
                    // instead of blocking it.
                    return "";
                }
                if (sourceText.equals(".") && destText.length() == 0) { //如果是".",且为第一个，则加入"0"，否则无法输入
                    // Typing "0" into an empty box also becomes "0.", so a score such as "05"
                    // cannot be typed.
                    return "0.";
                }
                if (sourceText.equals("0") && destText.length() == 0) { //如果输入的第一个字符是"0"，则加入"."，否则无法输入后续内容
                    return "0.";
                }
                // Rejects input after the dot that would leave more than decimalNumber decimals.
                // For "3.5" a second decimal is refused; for "3." one digit is allowed.
                if (destText.contains(".") && dstart > destText.indexOf(".") && destText.length() - (dend - dstart) + sourceText.length() - destText.indexOf(".") - 1 > decimalNumber) {//限制输入的小数点后的位数
                    return "";
                }
                return null;
            }
        }});
    }

    @Override
    protected void execute() {
        getPresenter().getCheckItemData(this, checkItemId);
    }

    @Override
    public void getCheckItemDataResult(List<GICheckItemTab> data) {
        if (ListUtils.isNotEmpty(data)) {
            // Only the first returned item is used.
            checkItemTab = data.get(0);
            if (checkItemTab.questionMultipleFlag == 1) {
                tvDescTag.setText("问题描述(多选)：");
            } else {
                tvDescTag.setText("问题描述：");
            }

            questionTab.groupInspectBatchId = checkItemTab.groupInspectBatchId;
            questionTab.groupInspectTemplateId = checkItemTab.groupInspectTemplateId;
            questionTab.busCheckItemId = checkItemTab.busCheckItemId;
            questionTab.busCheckItemName = checkItemTab.busCheckItemName;
            if (isEdit) {//编辑状态
                tvDesc.setText(questionTab.eductionStandardStr);
                tvPart.setText(questionTab.orderObjectName);
                cevContent.setContentText(questionTab.orderContent);
                pgvPic.setList(questionTab.attachs);
                // In edit mode the score widget follows deductionType alone; a fixed score is only
                // displayed, and the stored question score is kept.
                if (checkItemTab.deductionType == 1) { //固定分值
                    tvScore.setVisibility(View.VISIBLE);
                    tvScore.setText(String.valueOf(checkItemTab.itemDeservedScore));
                } else if (checkItemTab.deductionType == 2) { //手动输入
                    etScore.setVisibility(View.VISIBLE);
                    etScore.setText(questionTab.score);
                }
            } else { //新增状态
                // In new mode the score widgets show only when itemScoreType is 2. A fixed score
                // is also copied into the question, so the submit check passes without typing.
                if (checkItemTab.itemScoreType == 2) {
                    if (checkItemTab.deductionType == 1) { //固定分值
                        tvScore.setVisibility(View.VISIBLE);
                        tvScore.setText(String.valueOf(checkItemTab.itemDeservedScore));
                        questionTab.score = String.valueOf(checkItemTab.itemDeservedScore);
                    } else if (checkItemTab.deductionType == 2) { //手动输入
                        etScore.setVisibility(View.VISIBLE);
                    }
                }
            }

        } else {
            // No check item was found, so checkItemTab stays null and the description and submit
            // clicks do nothing.
            showEmpty("未找到对应数据，请退出重试");
        }
    }

    @OnClick({R.id.tvDesc, R.id.tvPart, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDesc: //问题描述
                if (checkItemTab == null) {
                    break;
                }
                // Single selection when questionMultipleFlag is 0; the current ids are passed so
                // the chooser can mark them.
                boolean isSingle = checkItemTab.questionMultipleFlag == 0; //是否是单选
                GroupInspectionJumpUtils.jumpToGISelectQuesitonDescActivity(this, checkItemId, isSingle, selectStandardIds);
                break;
            case R.id.tvPart: //选择部位
                GroupInspectionJumpUtils.jumpToGISelectBuildingActivity(this);
                break;
            case R.id.tvSubmit: //提交数据

                if (checkItemTab == null) {
                    return;
                }
                // Photos are required only when openPictureFlag is 1.
                if (checkItemTab.openPictureFlag == 1) { //拍照开关  0关 1开
                    if (ListUtils.isEmpty(pgvPic.getPicList())) {
                        ToastUtils.showShort("请选择相关图片");
                        return;
                    }
                }

                // A new question takes its order number from the clock; an edit keeps the stored one.
                if (!isEdit) {
                    questionTab.orderNo = "" + DateUtils.getCurrentTimeMillis();
                }
                // These fields are written before the score check, so a rejected submit still
                // leaves them on questionTab; the next tap rewrites them, including a fresh
                // orderNo and createTime for a new question.
                questionTab.directoryName = checkItemTab.parentCheckItemName;
                questionTab.orderContent = cevContent.getText();
                questionTab.setAttachs(pgvPic.getPicList());
                questionTab.majorRiskFlag = cbItem.isChecked();
                if (!isEdit) { //新增状态
                    questionTab.createTime = DateUtils.getCurrentTimeMillis();
                    GIQuestionTab.InspectUserBean inspectUserBean = questionTab.getInspectUserBean();
                    // The inspector shows as the user name followed by the user description in
                    // brackets.
                    inspectUserBean.inspectUserName = UserMgr.getInstance().getUserName() + "(" + UserMgr.getInstance().getUserDesc() + ")";
                    questionTab.setInspectUserBean(inspectUserBean);
                }
                // A manual score is read from the box at submit time; otherwise the score already
                // on the question is used.
                if (checkItemTab.deductionType == 2) { //手动输入
                    questionTab.score = etScore.getText().toString();
                }
                // Also stops a submit when neither the check item nor an edit supplied a score.
                if(StringUtils.isEmpty(questionTab.score)) {
                    ToastUtils.showShort("请填写扣分分值");
                    return;
                }
                getPresenter().submitQuestion(this, questionTab);
                break;
        }
    }

    @Override
    public void getEductionStandardResult(List<GIEductionStandardTab> data) {
        if (ListUtils.isNotEmpty(data)) {
            // Keeps only the first standard, and its id becomes the only selected id.
            standardTab = data.get(0);
            selectStandardIds.clear();
            selectStandardIds.add(standardTab.groupEductionStandardId);

            // These branches only switch and fill the score widgets; questionTab.score is not
            // changed here. The fixed and QBFZ types both show deductionScore read-only.
            if (standardTab.deductionType == GIEductionStandardTypeEnum.GDFZ.getCode()) {  //固定扣分
                tvScore.setVisibility(View.VISIBLE);
                etScore.setVisibility(View.GONE);
                tvScore.setText(standardTab.deductionScore);
            } else if (standardTab.deductionType == GIEductionStandardTypeEnum.SRFZ.getCode()) { //手动输入
                etScore.setVisibility(View.VISIBLE);
                tvScore.setVisibility(View.GONE);
                etScore.setText(questionTab.score);
            } else if (standardTab.deductionType == GIEductionStandardTypeEnum.QBFZ.getCode()) {
                tvScore.setVisibility(View.VISIBLE);
                etScore.setVisibility(View.GONE);
                tvScore.setText(standardTab.deductionScore);
            }
        }
    }


    @Override
    public void submitSuccess(Boolean result) {
        if (result) {
            ToastUtils.showShort("提交成功~");
            // Posts REFRESH before finishing so other subscribers can reload; on failure the
            // screen stays open for another try.
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.GroupInspection.REFRESH));
            finish();
        } else {
            ToastUtils.showShort("提交失败~");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        // The event data is cast without a type check, so the message code must match the payload
        // type.
        if (eventMessage.code == EventBusTag.GroupInspection.GI_SELECT_PART) { //选择部位
            GIRoomTab roomTab = (GIRoomTab) eventMessage.data;
            if (roomTab != null) {
                // The label shows an empty string for a null name, while orderObjectName stores
                // the raw value.
                tvPart.setText(StringUtils.nullToEmpty(roomTab.buildingRoomFullName));
                questionTab.orderObjectName = roomTab.buildingRoomFullName;
                questionTab.buildingType = roomTab.buildingType;
                questionTab.busBuildingId = roomTab.busBuildingId;
                questionTab.busBuildingUnitId = roomTab.busBuildingUnitId;
                questionTab.busBuildingFloorId = roomTab.busBuildingFloorId;
                questionTab.busBuildingRoomId = roomTab.busBuildingRoomId;
            }
        } else if (eventMessage.code == EventBusTag.GroupInspection.GI_SELECT_DESC) { //选择问题描述
            List<GIEductionStandardTab> standardTabs = (List<GIEductionStandardTab>) eventMessage.data;
            if (ListUtils.isNotEmpty(standardTabs)) {
                standardTab = standardTabs.get(0);
                selectStandardIds.clear();

                // Creates the list if needed, then replaces its contents with the selected
                // ids. eductionStandardId mirrors the first id.
                if (ListUtils.isEmpty(questionTab.eductionStandardIdList)) {
                    questionTab.eductionStandardIdList = new ArrayList<>();
                }
                questionTab.eductionStandardIdList.clear();
                StringBuilder names = new StringBuilder();
                for (GIEductionStandardTab tab : standardTabs) {
                    selectStandardIds.add(tab.groupEductionStandardId);
                    questionTab.eductionStandardIdList.add(tab.groupEductionStandardId);
                    // Names are joined with "、", so choosing standards A and B shows "A、B".
                    if (names.length() > 0) {
                        names.append("、");
                    }
                    names.append(tab.standardName);
                }
                questionTab.eductionStandardId = standardTab.groupEductionStandardId;
                tvDesc.setText(names.toString());
                questionTab.eductionStandardStr = names.toString();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the photo picker and doodle requests with RESULT_OK reach the picture
        // grid.
        if (requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) {
            if (resultCode == RESULT_OK) {
                pgvPic.dealPhoto(requestCode, data);
            }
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
