/*
 * Screen for registering a new inspection question, or editing one passed in, against a single
 * check item. getData builds or loads the GIQuestionTab from the intent, execute asks the
 * presenter for the check item, and getCheckItemDataResult picks between a read-only score
 * (tvScore) and an editable one (etScore) and, when editing, refills the form. Choices made in the
 * description and part pickers come back as EventBus messages handled in onReceiveEvent, which
 * write into the shared questionTab and selectStandardIds. Submit validates the form, copies view
 * contents onto questionTab and hands it to the presenter. submitSuccess then broadcasts a refresh
 * and closes the screen.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.addquestion.aqsc;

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
 * 集团巡查-登记问题
 */

public class GIAQSCAddQuestionActivity extends BaseActivity<GIAQSCAddQuestionPresenter> implements IGIAQSCAddQuestionView {

    //集团信息设置-检查项-扣分方式：按设置分值扣分
    public static int DEDUCT_CHECKITEM = 1246587;
    //集团信息设置-检查项-扣分方式：按描述扣分
    public static int DEDUCT_DESC = 1246586;

    @BindView(R.id.tvDescTag)
    TextView tvDescTag;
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
     * 传入的checkItemId
     */
    private String checkItemId;

    /**
     * 是否是编辑状态
     */
    private boolean isEdit;

    /**
     * 登记的问题对象
     */
    private GIQuestionTab questionTab;

    /**
     * 检查项对象
     */
    private GICheckItemTab checkItemTab;

    /**
     * Ids of the currently chosen descriptions, handed to the description picker on every tvDesc
     * click; refilled from the edited question and from each GI_SELECT_DESC event.
     */
    private List<String> selectStandardIds = new ArrayList<>();

    @Override
    protected GIAQSCAddQuestionPresenter createPresenter() {
        return new GIAQSCAddQuestionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gi_add_question_public;
    }

    @Override
    protected boolean getData(Intent intent) {
        // May be absent when editing; for a new question it is required, see the return rule
        // below.
        checkItemId = intent.getStringExtra("checkitem_id");

        isEdit = intent.getBooleanExtra("is_edit", false);
        // Editing reuses the serialized question and flags it with isUpdate = 1; a new question is
        // flagged isAdd = 1 instead.
        if (isEdit) {
            questionTab = (GIQuestionTab) intent.getSerializableExtra("Question_Info");
            questionTab.isUpdate = 1;
        } else {
            questionTab = new GIQuestionTab();
            questionTab.isAdd = 1;
            // Local id built from the current time, e.g. "android1700000000000".
            questionTab.questionOrderId = "android" + DateUtils.getCurrentTimeMillis();

            //集团登记的问题，状态为“待整改”
            questionTab.orderProgressCode = GIQuestionStatusEnum.DZG.getCode();
        }
        // Reduces to isEdit || checkItemId non-empty, so a new question without a check item id
        // makes this return false.
        if (isEdit || (!isEdit && StringUtils.isNotEmpty(checkItemId))) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void initView() {
        setTitleString("登记问题");
        if (isEdit) {
            // Only the risk flag is restored here; the other fields are refilled once the check
            // item has loaded.
            cbItem.setChecked(questionTab.majorRiskFlag);
        }

        // The score row is always shown; which of tvScore and etScore is visible inside it is set
        // later from the deduction type.
        llScore.setVisibility(View.VISIBLE);
        //限制输入的分值小数点后最多1位
        etScore.setFilters(new InputFilter[]{new InputFilter() {
            //设置保留值
            int decimalNumber = 1;

            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
                String content = charSequence.toString();
                String spannedContent = spanned.toString();
                // A deletion arrives as empty source text, and returning "" lets it go through.
                if (TextUtils.isEmpty(content)) {
                    return "";
                }
                //第一个输入的为“.”返回“0.”
                else if (content.equals(".") && spannedContent.length() == 0) {
                    // Typing "." or "0" into an empty field becomes "0.", so a value never starts
                    // with a bare dot or a leading zero.
                    return "0.";
                }
                //第一个输入的为“0”返回“0.”
                else if (content.equals("0") && spannedContent.length() == 0) {
                    return "0.";
                }
                //已有“.”且小数位数已达上限时返回空
                if (spannedContent.contains(".")) {
                    // Input after the dot is rejected when the decimals would exceed
                    // decimalNumber; with "2.5" another digit after the dot is rejected. Inserting
                    // before the dot is allowed.
                    if (i2 > spannedContent.indexOf(".") && spannedContent.length() - (i3 - i2) + content.length() - spannedContent.indexOf(".") - 1 > decimalNumber) {
                        // Worked case: spanned "2.5", typing "3" at the end gives i2 = i3 = 3, dot
                        // index 1, so 3 - 0 + 1 - 1 - 1 = 2 > 1 and the digit is dropped.
                        return "";
                    }
                }
                // Null accepts the input unchanged.
                return null;
            }
        }});
    }

    @Override
    protected void execute() {
        // The result comes back through getCheckItemDataResult; until then checkItemTab is null,
        // which the click handler guards against.
        getPresenter().getCheckItemData(this, checkItemId);
    }

    @Override
    public void getCheckItemDataResult(List<GICheckItemTab> tabs) {
        if (ListUtils.isNotEmpty(tabs)) {
            // Only the first returned check item is used.
            checkItemTab = tabs.get(0);

            // Item-based deduction allows several descriptions; fixedFlag chooses a read-only
            // deductScore over a hand-typed score. For description-based deduction the score views
            // are left as they are until a description is chosen.
            if (checkItemTab.deductType == DEDUCT_CHECKITEM) {
                tvDescTag.setText("问题描述(多选)：");
                if (checkItemTab.fixedFlag) {
                    tvScore.setVisibility(View.VISIBLE);
                    etScore.setVisibility(View.GONE);
                    tvScore.setText(checkItemTab.deductScore + "");
                } else {
                    tvScore.setVisibility(View.GONE);
                    etScore.setVisibility(View.VISIBLE);
                }
            } else {
                tvDescTag.setText("问题描述：");
            }
            // These ids are copied onto the question for both new and edited questions, so they
            // always match the loaded check item.
            questionTab.groupInspectBatchId = checkItemTab.groupInspectBatchId;
            questionTab.groupInspectTemplateId = checkItemTab.groupInspectTemplateId;
            questionTab.busCheckItemId = checkItemTab.busCheckItemId;
            questionTab.busCheckItemName = checkItemTab.busCheckItemName;

            if (isEdit) {
                tvDesc.setText(questionTab.eductionStandardStr);
                tvPart.setText(questionTab.orderObjectName);
                cevContent.setContentText(questionTab.orderContent);
                pgvPic.setList(questionTab.attachs);
                selectStandardIds.clear();
                // Seeds the picker selection with the saved ids so reopening it starts from the
                // current choice.
                selectStandardIds.addAll(questionTab.eductionStandardIdList);

                if (checkItemTab.deductType == DEDUCT_DESC) {
                    // Under description-based deduction the score view depends on the first
                    // description's own deduction type, so that standard is fetched; the answer
                    // arrives in getEductionStandardResult.
                    getPresenter().getEductionStandard(this, questionTab.eductionStandardIdList.get(0));
                } else {
                    //按固定分值扣分或者按设置分值扣分
                    if (checkItemTab.fixedFlag) {
                        tvScore.setVisibility(View.VISIBLE);
                        etScore.setVisibility(View.GONE);
                        // The saved score replaces the deductScore written a few lines above.
                        tvScore.setText(questionTab.score);
                    } else {
                        tvScore.setVisibility(View.GONE);
                        etScore.setVisibility(View.VISIBLE);
                        etScore.setText(questionTab.score);
                    }
                }
            }

        } else {
            showEmpty("未找到对应数据，请退出重试");
        }
    }

    @Override
    public void submitSuccess(Boolean isSuccess) {
        // On success a REFRESH message is broadcast before closing; on failure the screen stays
        // open with the entered data so the user can submit again.
        if (isSuccess) {
            ToastUtils.showShort("提交成功~");
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.GroupInspection.REFRESH));
            finish();
        } else {
            ToastUtils.showShort("提交失败~");
        }
    }

    @Override
    public void getEductionStandardResult(List<GIEductionStandardTab> tabs) {
        //按第一个问题描述的扣分方式决定分值是手填还是只读展示
        if (ListUtils.isNotEmpty(tabs)) {
            // SRFZ means a hand-typed score (etScore); any other type shows it read-only. Both
            // views get the saved score so whichever is visible shows it.
            tvScore.setVisibility(tabs.get(0).deductionType == GIEductionStandardTypeEnum.SRFZ.getCode() ? View.GONE : View.VISIBLE);
            etScore.setVisibility(tabs.get(0).deductionType == GIEductionStandardTypeEnum.SRFZ.getCode() ? View.VISIBLE : View.GONE);
            tvScore.setText(questionTab.score);
            etScore.setText(questionTab.score);
        }
    }

    @OnClick({R.id.tvDesc, R.id.tvPart, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDesc:
                // The picker needs the deduction type, so clicks before the check item has loaded
                // do nothing.
                if (checkItemTab == null) {
                    break;
                }
                // The boolean tells the picker whether the item uses description-based deduction;
                // selectStandardIds carries the current choice.
                GroupInspectionJumpUtils.jumpToGISelectQuesitonDescActivity(this, checkItemId, checkItemTab.deductType == DEDUCT_DESC, selectStandardIds);
                break;
            case R.id.tvPart:
                // The chosen part comes back as a GI_SELECT_PART event.
                GroupInspectionJumpUtils.jumpToGISelectBuildingActivity(this);
                break;
            case R.id.tvSubmit:
                //==============================必填项验证==============================
                if (ListUtils.isEmpty(questionTab.eductionStandardIdList)) {
                    ToastUtils.showShort("问题描述不能为空~");
                    return;
                }
                if (checkItemTab == null) {
                    return;
                }
                if (checkItemTab.openPictureFlag == 1 && ListUtils.isEmpty(pgvPic.getPicList())) {
                    ToastUtils.showShort("请选择相关图片");
                    return;
                }
                //==============================给对象的字段赋值==============================
                if (!isEdit) {
                    // Only new questions get an order number from the current time; edits keep
                    // theirs.
                    questionTab.orderNo = DateUtils.getCurrentTimeMillis() + "";
                }
                questionTab.directoryName = checkItemTab.parentCheckItemName;
                questionTab.orderContent = cevContent.getText();
                questionTab.setAttachs(pgvPic.getPicList());
                questionTab.checkType = checkItemTab.checkType;
                questionTab.majorRiskFlag = cbItem.isChecked();
                // Creation time and the inspector label "name(desc)" are set only on first
                // registration.
                if (!isEdit) {
                    questionTab.createTime = DateUtils.getCurrentTimeMillis();
                    GIQuestionTab.InspectUserBean inspectUserBean = questionTab.getInspectUserBean();
                    inspectUserBean.inspectUserName = UserMgr.getInstance().getUserName() + "(" + UserMgr.getInstance().getUserDesc() + ")";
                    questionTab.setInspectUserBean(inspectUserBean);
                }

                // The score is read from whichever view is visible. Only the editable one is
                // checked for emptiness; the fields above are already written to questionTab if
                // this returns early, and the next submit overwrites them.
                if (etScore.getVisibility() == View.VISIBLE) {
                    questionTab.score = etScore.getText().toString();

                    if (StringUtils.isEmpty(questionTab.score)) {
                        ToastUtils.showShort("请填写扣分分值");
                        return;
                    }
                } else {
                    questionTab.score = tvScore.getText().toString();
                }

                getPresenter().submitQuestion(this, questionTab);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {

        // Part picker result: the room's display name and its building, unit, floor and room ids
        // are copied onto the question.
        if (message.code == EventBusTag.GroupInspection.GI_SELECT_PART) {
            GIRoomTab buildingTab = (GIRoomTab) message.data;
            if (buildingTab != null) {
                tvPart.setText(StringUtils.nullToEmpty(buildingTab.buildingRoomFullName));
                questionTab.orderObjectName = buildingTab.buildingRoomFullName;
                questionTab.buildingType = buildingTab.buildingType;
                questionTab.busBuildingId = buildingTab.busBuildingId;
                questionTab.busBuildingUnitId = buildingTab.busBuildingUnitId;
                questionTab.busBuildingFloorId = buildingTab.busBuildingFloorId;
                questionTab.busBuildingRoomId = buildingTab.busBuildingRoomId;

            }

        } else if (message.code == EventBusTag.GroupInspection.GI_SELECT_DESC) {
            // Description picker result. An empty list leaves the previous selection untouched.
            List<GIEductionStandardTab> standardTabs = (List<GIEductionStandardTab>) message.data;
            if (ListUtils.isNotEmpty(standardTabs)) {
                selectStandardIds.clear();
                StringBuilder sb = new StringBuilder();

                // A missing or empty list is replaced, then cleared either way before being
                // refilled, so ids never pile up across picks.
                if (ListUtils.isEmpty(questionTab.eductionStandardIdList)) {
                    questionTab.eductionStandardIdList = new ArrayList<>();
                }

                //记录第一个问题描述的id
                questionTab.eductionStandardId = standardTabs.get(0).groupEductionStandardId;
                questionTab.eductionStandardIdList.clear();
                for (int i = 0; i < standardTabs.size(); i++) {
                    // Names are joined with "、", e.g. A and B become "A、B".
                    sb.append(standardTabs.get(i).standardName);
                    if (i != standardTabs.size() - 1) {
                        sb.append("、");
                    }
                    questionTab.eductionStandardIdList.add(standardTabs.get(i).groupEductionStandardId);
                    selectStandardIds.add(standardTabs.get(i).groupEductionStandardId);
                }
                tvDesc.setText(sb.toString());
                questionTab.eductionStandardStr = sb.toString();

                // Under description-based deduction the first chosen description decides the score
                // view: GDFZ shows its deductionScore read-only, SRFZ pre-fills etScore with it,
                // QBFZ shows the item's itemDeservedScore read-only; other codes leave the views
                // as they were.
                if (checkItemTab.deductType == DEDUCT_DESC) {
                    GIEductionStandardTab standardTab = standardTabs.get(0);

                    //取对应扣分方式：固定分值、手填分值或全部分值，对应页面展示及操作
                    if (standardTab.deductionType == GIEductionStandardTypeEnum.GDFZ.getCode()) {
                        tvScore.setVisibility(View.VISIBLE);
                        etScore.setVisibility(View.GONE);
                        tvScore.setText(standardTab.deductionScore);
                    } else if (standardTab.deductionType == GIEductionStandardTypeEnum.SRFZ.getCode()) {
                        etScore.setVisibility(View.VISIBLE);
                        tvScore.setVisibility(View.GONE);
                        etScore.setText(standardTab.deductionScore);
                    } else if (standardTab.deductionType == GIEductionStandardTypeEnum.QBFZ.getCode()) {
                        tvScore.setVisibility(View.VISIBLE);
                        etScore.setVisibility(View.GONE);
                        tvScore.setText(checkItemTab.itemDeservedScore + "");
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only accepted results from the picture finish or doodle requests are passed to pgvPic;
        // anything else only reaches super.
        if (requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) {
            if (resultCode == RESULT_OK) {
                pgvPic.dealPhoto(requestCode, data);
                return;
            }
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

}
