/*
 * Registers a new inspection question under one check item, or edits an existing one, by filling a
 * single TIQuestionTab from the form and passing it to the presenter for submission. getData
 * builds or receives questionTab, and execute then asks the presenter for the check item.
 * getCheckItemDataResult copies the check item's ids into the question and, when editing, restores
 * the form and requests the saved standard. The description and location pickers report back
 * through EventBus messages handled by onReceiveEvent. The submit click checks the inputs, copies
 * the form into questionTab and calls submitQuestion; submitSuccess then posts a refresh event and
 * closes the screen.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.aqsc;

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
import com.solvitec.hs.hgc.app.thirdinspection.ThirdInspectionJumpUtils;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIEductionStandardTypeEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIQuestionStatusEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckItemTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIEductionStandardTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIRoomTab;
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
 * Describe:-- 通用的新增问题界面--
 */

public class TIAQSCAddQuestionActivity extends BaseActivity<TIAQSCAddQuestionPresenter> implements ITIAQSCAddQuestionView {
    /**
     * These fields are set from the layout ids by the binding class; tvDescTag's label switches
     * between single-select and multi-select text in getCheckItemDataResult.
     */
    @BindView(R.id.tvDescTag)
    TextView tvDescTag;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvScore)
    TextView tvScore;
    /**
     * etScore is shown only for the SRFZ deduction type, and the filter set in initView limits it
     * to one decimal place.
     */
    @BindView(R.id.etScore)
    EditText etScore;
    @BindView(R.id.llScore)
    LinearLayout llScore;
    @BindView(R.id.tvPart)
    TextView tvPart;
    @BindView(R.id.cevContent)
    CountEditView cevContent;
    /**
     * The photo grid must be non-empty at submit when the check item's openPictureFlag is 1;
     * onActivityResult adds new photos to it.
     */
    @BindView(R.id.pgvPic)
    PicGridView pgvPic;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * The checkbox state becomes majorRiskFlag on submit, 1 when checked and 0 otherwise, and is
     * restored from that flag when editing.
     */
    @BindView(R.id.cbItem)
    CheckBox cbItem;

    private boolean isEdit;//是否为编辑
    /**
     * Comes from the "checkitem_id" extra; it loads the check item and is passed on to the
     * description picker.
     */
    private String checkItemId;
    /**
     * Passed to the description picker so it can show the current choice; it is rebuilt whenever a
     * standard is loaded or a selection event arrives.
     */
    private List<String> selectStandardIds = new ArrayList<>();//已选扣分标准ID
    private TIQuestionTab questionTab; //问题相关信息集合
    /**
     * Stays null until getCheckItemDataResult runs; until then, clicks on the description and
     * submit do nothing.
     */
    private TICheckItemTab checkItemTab;
    /**
     * The first selected standard; its deductionType decides how the score is shown and whether
     * etScore is read at submit.
     */
    private TIEductionStandardTab standardTab;

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected TIAQSCAddQuestionPresenter createPresenter() {
        return new TIAQSCAddQuestionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_add_question_public;
    }

    @Override
    protected boolean getData(Intent intent) {
        checkItemId = intent.getStringExtra("checkitem_id");
        isEdit = intent.getBooleanExtra("is_edit", false);
        if (isEdit) {
            //编辑
            questionTab = (TIQuestionTab) intent.getSerializableExtra("Question_Info");
            questionTab.isUpdate = 1;
        } else {
            //新增
            questionTab = new TIQuestionTab();
            questionTab.isAdd = 1;
            questionTab.questionOrderId = "android" + DateUtils.getCurrentTimeMillis();
            questionTab.orderProgressCode = TIQuestionStatusEnum.DZG.getCode();
        }
        return isEdit || !isEdit && StringUtils.isNotEmpty(checkItemId);
    }

    @Override
    protected void initView() {
        setTitleString("登记问题");
        if (isEdit) {
            cbItem.setChecked(questionTab.majorRiskFlag == 1);
        }
        llScore.setVisibility(View.VISIBLE);
        // Returning "" drops the typed text and returning null accepts it unchanged.
        etScore.setFilters(new InputFilter[]{new InputFilter() {
            int decimalNumber = 1;//控制小数点后保留一位小数

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String sourceText = source.toString();
                String destText = dest.toString();
                // A deletion arrives with an empty source, and returning "" keeps it a deletion.
                if (TextUtils.isEmpty(sourceText)) {
                    return "";
                }
                //小数点的情况处理
                if (sourceText.equals(".") && destText.length() == 0) {
                    return "0.";
                }
                if (sourceText.equals("0") && destText.length() == 0) {
                    return "0.";
                }
                if (destText.contains(".")) {
                    // A second dot is rejected. Input after the dot is rejected when the decimals
                    // would exceed decimalNumber. Typing before the dot is allowed.
                    int dotIndex = destText.indexOf(".");
                    if (sourceText.contains(".")) {
                        return "";
                    }
                    // The length after the edit, minus the dot and the digits before it, is the
                    // number of decimals; e.g. dest "12.3" with "4" typed at dstart 4 gives 4 - 0
                    // + 1 - 2 - 1 = 2, which is more than 1, so it is rejected.
                    if (dstart > dotIndex && destText.length() - (dend - dstart) + sourceText.length() - dotIndex - 1 > decimalNumber) {
                        return "";
                    }
                }
                return null;
            }
        }});
    }

    @Override
    protected void execute() {
        // The result comes back through getCheckItemDataResult.
        getPresenter().getCheckItemData(TIAQSCAddQuestionActivity.this, checkItemId);
    }

    /**
     * --只获取第一个与id匹配的CheckItemTab---
     */
    @Override
    public void getCheckItemDataResult(List<TICheckItemTab> data) {
        if (ListUtils.isEmpty(data)) {
            showEmpty("未找到对应数据，请退出重试");
        } else {
            checkItemTab = data.get(0);
            if (checkItemTab.questionMultipleFlag == 1) { //0:单选，1：多选
                tvDescTag.setText("问题描述(多选)：");
            } else {
                tvDescTag.setText("问题描述：");
            }
            questionTab.thirdInspectBatchId = checkItemTab.thirdInspectBatchId;
            questionTab.thirdInspectTemplateId = checkItemTab.thirdInspectTemplateId;
            questionTab.busCheckItemId = checkItemTab.busCheckItemId;
            questionTab.busCheckItemName = checkItemTab.busCheckItemName;
            if (isEdit) {
                tvDesc.setText(questionTab.eductionStandardStr);
                tvPart.setText(questionTab.orderObjectName);
                cevContent.setContentText(questionTab.orderContent);
                pgvPic.setList(questionTab.attachs);
                getPresenter().getEductionStandard(TIAQSCAddQuestionActivity.this, questionTab.eductionStandardIdList.get(0));
            }
        }
    }

    @Override
    public void submitSuccess(Boolean data) {
        if (data) {
            ToastUtils.showShort("提交成功~");
            //发送提交成功事件
            EventBus.getDefault().post(new EventMessage(EventBusTag.ThirdInspection.REFRESH));
            finish();
        } else {
            ToastUtils.showShort("提交失败~");
        }
    }

    /**
     * 根据扣分标准显示分值
     *
     * @param data
     */
    @Override
    public void getEductionStandardResult(List<TIEductionStandardTab> data) {
        if (ListUtils.isNotEmpty(data)) {
            standardTab = data.get(0);
            selectStandardIds.clear();
            selectStandardIds.add(standardTab.thirdEductionStandardId);
            if (standardTab.deductionType == TIEductionStandardTypeEnum.GDFZ.getCode()) {
                tvScore.setVisibility(View.VISIBLE);
                etScore.setVisibility(View.GONE);
                tvScore.setText(standardTab.deductionScore);
            } else if (standardTab.deductionType == TIEductionStandardTypeEnum.SRFZ.getCode()) {
                etScore.setVisibility(View.VISIBLE);
                tvScore.setVisibility(View.GONE);
                etScore.setText(questionTab.score);
            } else if (standardTab.deductionType == TIEductionStandardTypeEnum.QBFZ.getCode()) {
                tvScore.setVisibility(View.VISIBLE);
                etScore.setVisibility(View.GONE);
                tvScore.setText(standardTab.deductionScore);
            }

        }
    }

    @OnClick({R.id.tvDesc, R.id.tvPart, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDesc:
                // Single-select is passed when questionMultipleFlag is 0. On return, every
                // selected standard is kept (see the 10507 handling).
                if (checkItemTab == null) {
                    break;
                }
                ThirdInspectionJumpUtils.jumpToTISelectQuesitonDescActivity(TIAQSCAddQuestionActivity.this, checkItemId, checkItemTab.questionMultipleFlag == 0, selectStandardIds);
                break;
            case R.id.tvPart: //选择部位
                //到选择部位界面
                ThirdInspectionJumpUtils.jumpToTISelectBuildingActivity(TIAQSCAddQuestionActivity.this);
                break;
            case R.id.tvSubmit: //提交
                // The checks run in order: a standard is chosen, the check item is loaded, and
                // photos are present if required. Fields are copied into questionTab before the
                // SRFZ score check, so a failed score check leaves them already updated.
                if (ListUtils.isEmpty(questionTab.eductionStandardIdList)) {
                    ToastUtils.showShort("问题描述不能为空~");
                    return;
                }
                if (checkItemTab == null) {
                    return;
                }
                if (checkItemTab.openPictureFlag == 1) {
                    if (ListUtils.isEmpty(pgvPic.getPicList())) {
                        ToastUtils.showShort("请选择相关图片");
                        return;
                    }
                }
                // A new question takes its order number from the clock; an edit keeps the stored one.
                if (!isEdit) {
                    // Each submit attempt on a new question takes a fresh orderNo, including a
                    // retry after a failed score check.
                    questionTab.orderNo = "" + DateUtils.getCurrentTimeMillis();
                }
                questionTab.directoryName = checkItemTab.parentCheckItemName;
                questionTab.orderContent = cevContent.getText();
                questionTab.setAttachs(pgvPic.getPicList());
                questionTab.checkType = checkItemTab.checkType;
                questionTab.majorRiskFlag = cbItem.isChecked() ? 1 : 0;
                if (!isEdit) { //添加时，记录创建时间和巡检人信息
                    // The inspector is stored as the user name followed by the user description in
                    // parentheses.
                    questionTab.createTime = DateUtils.getCurrentTimeMillis();
                    TIQuestionTab.InspectUserBean inspectUserBean = questionTab.getInspectUserBean();
                    inspectUserBean.inspectUserName = UserMgr.getInstance().getUserName() + "(" + UserMgr.getInstance().getUserDesc() + ")";
                    questionTab.setInspectUserBean(inspectUserBean);
                }
                //当扣分类型为输入分值时检验分值不为空
                if (standardTab != null && standardTab.deductionType == TIEductionStandardTypeEnum.SRFZ.getCode()) {
                    questionTab.score = etScore.getText().toString();
                    if (StringUtils.isEmpty(questionTab.score)) {
                        ToastUtils.showShort("请填写扣分分值");
                        return;
                    }
                }
                getPresenter().submitQuestion(TIAQSCAddQuestionActivity.this, questionTab);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        if (event.code == EventBusTag.ThirdInspection.TI_SELECT_PART) { //部位信息
            TIRoomTab roomTab = (TIRoomTab) event.data;
            if (roomTab != null) {
                // The label shows an empty string for a null name, but orderObjectName stores the
                // raw value.
                tvPart.setText(StringUtils.nullToEmpty(roomTab.buildingRoomFullName));
                questionTab.orderObjectName = roomTab.buildingRoomFullName;
                //部位ID信息
                questionTab.buildingType = roomTab.buildingType;
                questionTab.busBuildingId = roomTab.busBuildingId;
                questionTab.busBuildingUnitId = roomTab.busBuildingUnitId;
                questionTab.busBuildingFloorId = roomTab.busBuildingFloorId;
                questionTab.busBuildingRoomId = roomTab.busBuildingRoomId;
            }
        } else if (event.code == EventBusTag.ThirdInspection.TI_SELECT_DESC) { //问题信息
            // Event 10507 carries a list of standards. All are kept, replacing any earlier choice
            // in both selectStandardIds and eductionStandardIdList; the first sets the score.
            List<TIEductionStandardTab> standardTabs = (List<TIEductionStandardTab>) event.data;
            if (ListUtils.isNotEmpty(standardTabs)) {
                standardTab = standardTabs.get(0);
                selectStandardIds.clear();
                // The list is created when it is null or empty and then cleared, so it holds only
                // the new selection.
                if (ListUtils.isEmpty(questionTab.eductionStandardIdList)) {
                    questionTab.eductionStandardIdList = new ArrayList<>();
                }
                questionTab.eductionStandardIdList.clear();
                List<String> names = new ArrayList<>();
                for (TIEductionStandardTab each : standardTabs) {
                    selectStandardIds.add(each.thirdEductionStandardId);
                    questionTab.eductionStandardIdList.add(each.thirdEductionStandardId);
                    names.add(each.standardName);
                }
                // eductionStandardId holds only the first standard, while eductionStandardIdList
                // holds them all.
                questionTab.eductionStandardId = standardTab.thirdEductionStandardId;
                tvDesc.setText(ListUtils.listToString(names));
                questionTab.eductionStandardStr = ListUtils.listToString(names);
                // GDFZ stores deductionScore as the score. SRFZ only pre-fills the field, and the
                // score is read from it at submit. QBFZ shows deductionScore but stores the check
                // item's itemDeservedScore as text.
                if (standardTab.deductionType == TIEductionStandardTypeEnum.GDFZ.getCode()) {
                    tvScore.setVisibility(View.VISIBLE);
                    etScore.setVisibility(View.GONE);
                    tvScore.setText(standardTab.deductionScore);
                    questionTab.score = standardTab.deductionScore;
                } else if (standardTab.deductionType == TIEductionStandardTypeEnum.SRFZ.getCode()) {
                    etScore.setVisibility(View.VISIBLE);
                    tvScore.setVisibility(View.GONE);
                    etScore.setText(standardTab.deductionScore);
                } else if (standardTab.deductionType == TIEductionStandardTypeEnum.QBFZ.getCode()) {
                    tvScore.setVisibility(View.VISIBLE);
                    etScore.setVisibility(View.GONE);
                    tvScore.setText(standardTab.deductionScore);
                    questionTab.score = String.valueOf(checkItemTab.itemDeservedScore); // 取checkItem的每一项应得分值分
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) && resultCode == RESULT_OK) {
            pgvPic.dealPhoto(requestCode, data);
        }
    }

}
