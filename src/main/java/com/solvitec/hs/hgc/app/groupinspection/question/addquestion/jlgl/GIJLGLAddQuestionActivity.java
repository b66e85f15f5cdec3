/*
 * Screen for registering a group-inspection question against one check item, either a new question
 * or an edit of one passed in. getData builds or restores the GIQuestionTab from the Intent.
 * execute then asks the presenter for the check item; its result fills the labels and, when
 * editing, requests the deduction standard that decides the score mode. Picker screens answer
 * through EventBus events that write the chosen part or descriptions into questionTab and
 * standardTab. On submit the form is checked, copied into questionTab and handed to the presenter;
 * success posts a refresh event and closes the screen.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.addquestion.jlgl;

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
 * Presenter results arrive through the IGIJLGLAddQuestionView callbacks; questionTab is the one
 * object that every path edits and that submit sends.
 */
public class GIJLGLAddQuestionActivity extends BaseActivity<GIJLGLAddQuestionPresenter> implements IGIJLGLAddQuestionView {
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
    CheckBox cbItem;//重大风险标记

    /**
     * Set from the first entry of the presenter result and null until then; while it is null, taps
     * on the description or on submit do nothing.
     */
    private GICheckItemTab checkItemTab;//检查项目信息
    private GIQuestionTab questionTab;//问题信息
    /**
     * First selected deduction standard. Its deductionType picks a fixed score (GDFZ, read-only
     * tvScore) or an entered score (SRFZ, editable etScore). While it is null, submit skips the
     * score check.
     */
    private GIEductionStandardTab standardTab;
    /**
     * Ids handed to the description picker each time it opens; cleared and refilled on every load
     * or selection, never added to across them.
     */
    private List<String> selectStandardIds = new ArrayList<>();//选择的扣分标准

    private String checkItemId;//检查项ID
    private boolean isEdit;


    @Override
    protected GIJLGLAddQuestionPresenter createPresenter() {
        return new GIJLGLAddQuestionPresenter();
    }

    @Override
    protected boolean getData(Intent bundle) {
        checkItemId = bundle.getStringExtra("checkitem_id");
        isEdit = bundle.getBooleanExtra("is_edit", false);//是否是编辑模式
        // Edit mode takes the question the caller serialized and marks it for update. A new
        // question gets isAdd, a client-side order id and the initial progress code.
        if (isEdit) {
            questionTab = (GIQuestionTab) bundle.getSerializableExtra("Question_Info");
            questionTab.isUpdate = 1;
        } else {
            questionTab = new GIQuestionTab();
            questionTab.isAdd = 1;
            questionTab.questionOrderId = "android" + DateUtils.getCurrentTimeMillis();
            questionTab.orderProgressCode = GIQuestionStatusEnum.DZG.getCode();//新问题初始状态
        }
        // && binds tighter than ||, so this is true in edit mode, or when adding with a non-empty
        // checkitem_id; an add without an id gives false.
        return !isEdit && StringUtils.isNotEmpty(checkItemId) || isEdit;
    }

    @Override
    protected void initView() {
        setTitleString("登记问题");
        if (isEdit) {
            //如果是编辑模式，加载状态。
            cbItem.setChecked(questionTab.majorRiskFlag);
        }
        // The score row is always shown; whether tvScore or etScore appears inside it is decided
        // later by the deduction type.
        llScore.setVisibility(View.VISIBLE);
        // Returning null keeps the typed text and returning "" drops it. Example: typing "." or
        // "0" into an empty field becomes "0.", and a following 5 gives "0.5", so a first dot or
        // zero always starts a decimal.
        etScore.setFilters(new InputFilter[]{new InputFilter() {
            int decimalNumber = 1;//小数点后位数

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String sourceText = source.toString();
                String destText = dest.toString();
                //验证删除等按键
                if (TextUtils.isEmpty(sourceText)) {
                    // Deletions arrive with an empty source; returning "" lets the removal through
                    // unchanged.
                    return "";
                }
                if (sourceText.equals(".") && destText.length() == 0) {
                    return "0.";
                }
                if (sourceText.equals("0") && destText.length() == 0) {
                    return "0.";
                }
                //验证小数位精度是否正确
                if (destText.contains(".")) {//超出小数位数时不再输入
                    // Example with decimalNumber 1: "12." accepts one digit, giving "12.3". On
                    // "12.3" a digit typed after the dot is rejected. Edits before the dot are not
                    // limited.
                    if (dstart > destText.indexOf(".") && destText.length() - (dend - dstart) + sourceText.length() - destText.indexOf(".") - 1 > decimalNumber) {
                        return "";
                    }
                }

                return null;
            }
        }});
    }

    /**
     * Starts the load chain: getCheckItemDataResult runs next, then getEductionStandardResult in
     * edit mode.
     */
    @Override
    protected void execute() {
        //获取检查项信息
        getPresenter().getCheckItemData(this, checkItemId);
    }

    @Override
    public void getCheckItemDataResult(List<GICheckItemTab> infoData) {
        //检查项信息返回
        if (ListUtils.isNotEmpty(infoData)) {
            checkItemTab = infoData.get(0);
            // Flag 1 gives the multi-choice label; any other value gives the single-choice one.
            if (checkItemTab.questionMultipleFlag == 1) {//问题描述多选
                tvDescTag.setText("问题描述(多选)：");
            } else {
                tvDescTag.setText("问题描述：");
            }

            //赋值检查项信息
            questionTab.groupInspectBatchId = checkItemTab.groupInspectBatchId;
            questionTab.groupInspectTemplateId = checkItemTab.groupInspectTemplateId;
            questionTab.busCheckItemId = checkItemTab.busCheckItemId;
            questionTab.busCheckItemName = checkItemTab.busCheckItemName;
            // In edit mode the stored text, part, content and pictures are shown, and the first
            // stored standard id is looked up to restore the score mode.
            if (isEdit) {
                tvDesc.setText(questionTab.eductionStandardStr);
                tvPart.setText(questionTab.orderObjectName);
                cevContent.setContentText(questionTab.orderContent);
                pgvPic.setList(questionTab.attachs);
                getPresenter().getEductionStandard(this, questionTab.eductionStandardIdList.get(0));
            }
        } else {
            showEmpty("未找到对应数据，请退出重试");
        }
    }

    @Override
    public void submitSuccess(Boolean result) {
        if (result) {
            ToastUtils.showShort("提交成功~");
            // Broadcasts REFRESH before finishing; on false the screen stays open and keeps what
            // was entered.
            EventBus.getDefault().post(new EventMessage(EventBusTag.GroupInspection.REFRESH));
            finish();
        } else {
            ToastUtils.showShort("提交失败~");
        }
    }

    /**
     * Edit-mode counterpart of the selection branch in onReceiveEvent. It sets standardTab and the
     * preselected id from the first result. A fixed score only displays deductionScore and leaves
     * questionTab.score as stored; an entered score shows the stored value.
     */
    @Override
    public void getEductionStandardResult(List<GIEductionStandardTab> list) {
        //编辑模式，根据问题描述ID获取的扣分标准信息
        standardTab = list.get(0);
        selectStandardIds.clear();
        selectStandardIds.add(standardTab.groupEductionStandardId);
        if (standardTab.deductionType == GIEductionStandardTypeEnum.GDFZ.getCode()) {
            tvScore.setVisibility(View.VISIBLE);
            etScore.setVisibility(View.GONE);
            tvScore.setText(standardTab.deductionScore);
        } else if (standardTab.deductionType == GIEductionStandardTypeEnum.SRFZ.getCode()) {
            etScore.setVisibility(View.VISIBLE);
            tvScore.setVisibility(View.GONE);
            etScore.setText(questionTab.score);
        }
    }

    @OnClick({R.id.tvDesc, R.id.tvPart, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDesc://问题描述
                if (checkItemTab == null) {
                    break;
                }
                // The third argument is true when questionMultipleFlag is 0, which matches the
                // single-choice label set in getCheckItemDataResult.
                GroupInspectionJumpUtils.jumpToGISelectQuesitonDescActivity(this, checkItemId, checkItemTab.questionMultipleFlag == 0, selectStandardIds);
                break;
            case R.id.tvPart://检查部位
                GroupInspectionJumpUtils.jumpToGISelectBuildingActivity(this);
                break;
            case R.id.tvSubmit://提交
                // Checks run in order: descriptions first, with a message; then a silent stop if
                // the check item has not loaded; then pictures when openPictureFlag is 1.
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
                // A new question takes its order number from the clock; an edit keeps the stored one.
                if (!isEdit) {
                    questionTab.orderNo = "" + DateUtils.getCurrentTimeMillis();
                }
                // Form values are copied into questionTab before the score check below, so a
                // rejected submit leaves them set; the next tap overwrites them.
                questionTab.directoryName = checkItemTab.parentCheckItemName;
                questionTab.orderContent = cevContent.getText();
                questionTab.setAttachs(pgvPic.getPicList());
                questionTab.majorRiskFlag = cbItem.isChecked();
                if (!isEdit) {//如果是新建问题
                    questionTab.createTime = DateUtils.getCurrentTimeMillis();
                    GIQuestionTab.InspectUserBean userBean = questionTab.getInspectUserBean();
                    // The name is built as userName(userDesc) and stored only for new questions;
                    // edits keep the original inspector.
                    userBean.inspectUserName = UserMgr.getInstance().getUserName() + "(" + UserMgr.getInstance().getUserDesc() + ")";
                    questionTab.setInspectUserBean(userBean);
                }
                // Only an entered-score standard needs a value here; a fixed score was already
                // stored on selection or came with the edited question.
                if (standardTab != null && standardTab.deductionType == GIEductionStandardTypeEnum.SRFZ.getCode()) {
                    questionTab.score = etScore.getText().toString();
                    if (StringUtils.isEmpty(questionTab.score)) {
                        ToastUtils.showShort("请填写扣分分值");
                        return;
                    }
                }
                // The outcome comes back through submitSuccess.
                getPresenter().submitQuestion(this, questionTab);
                break;
        }
    }

    /**
     * Delivered on the main thread, so the views can be updated here; events with other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        if (event.code == EventBusTag.GroupInspection.GI_SELECT_PART) {//部位选择
            // A null room leaves the earlier part unchanged. Otherwise the full name and every
            // building, unit, floor and room id are copied; the label shows an empty string for a
            // null name.
            GIRoomTab roomBean = (GIRoomTab) event.data;
            if (roomBean != null) {
                tvPart.setText(StringUtils.nullToEmpty(roomBean.buildingRoomFullName));
                questionTab.orderObjectName = roomBean.buildingRoomFullName;
                questionTab.buildingType = roomBean.buildingType;
                questionTab.busBuildingId = roomBean.busBuildingId;
                questionTab.busBuildingUnitId = roomBean.busBuildingUnitId;
                questionTab.busBuildingFloorId = roomBean.busBuildingFloorId;
                questionTab.busBuildingRoomId = roomBean.busBuildingRoomId;
            }
        } else if (event.code == EventBusTag.GroupInspection.GI_SELECT_DESC) {//接收选择的问题描述
            // Event 10707 must carry a List<GIEductionStandardTab>. Every chosen standard is kept,
            // its names joined with "、"; the first one sets eductionStandardId and the score.
            List<GIEductionStandardTab> standardBeans = (List<GIEductionStandardTab>) event.data;
            if (ListUtils.isNotEmpty(standardBeans)) {
                standardTab = standardBeans.get(0);
                selectStandardIds.clear();
                // The list is created when missing and then emptied, so a new selection replaces
                // the earlier one instead of adding to it.
                if (ListUtils.isEmpty(questionTab.eductionStandardIdList)) {
                    questionTab.eductionStandardIdList = new ArrayList<>();
                }
                questionTab.eductionStandardIdList.clear();
                List<String> names = new ArrayList<>();
                for (GIEductionStandardTab each : standardBeans) {
                    selectStandardIds.add(each.groupEductionStandardId);
                    questionTab.eductionStandardIdList.add(each.groupEductionStandardId);
                    names.add(each.standardName);
                }
                questionTab.eductionStandardId = standardTab.groupEductionStandardId;
                tvDesc.setText(ListUtils.listToString(names));
                questionTab.eductionStandardStr = ListUtils.listToString(names);
                // Example: a fixed standard with deductionScore "2" shows "2" read-only and stores
                // it at once. An entered standard prefills etScore with its deductionScore, which
                // submit reads again. Any other type leaves both views as they were.
                if (standardTab.deductionType == GIEductionStandardTypeEnum.GDFZ.getCode()) {
                    tvScore.setVisibility(View.VISIBLE);
                    etScore.setVisibility(View.GONE);
                    tvScore.setText(standardTab.deductionScore);
                    questionTab.score = standardTab.deductionScore;
                } else if (standardTab.deductionType == GIEductionStandardTypeEnum.SRFZ.getCode()) {
                    etScore.setVisibility(View.VISIBLE);
                    tvScore.setVisibility(View.GONE);
                    etScore.setText(standardTab.deductionScore);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the base handling, only photo-finish and doodle results with RESULT_OK reach
        // pgvPic; cancelled or other requests are ignored.
        if (requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE){
            if (resultCode == RESULT_OK) {
                pgvPic.dealPhoto(requestCode, data);
            }
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gi_add_question_public;
    }

}
