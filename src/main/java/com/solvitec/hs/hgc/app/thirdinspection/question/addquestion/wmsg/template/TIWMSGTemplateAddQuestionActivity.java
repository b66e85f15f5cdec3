/*
 * Screen for registering or editing one inspection question against a check item, collecting
 * description standards, location, text, pictures, a major-risk flag and a deduction score into a
 * single TIQuestionTab. getData builds or receives that question, execute asks the presenter for
 * the check item, and its result fills the header; when editing, it also triggers a second lookup
 * of the first stored standard to restore the score widgets. Picker screens report the chosen
 * building location and standards back over EventBus to onReceiveEvent, which updates both the
 * views and questionTab. Submitting validates, copies the form into questionTab and hands it to
 * the presenter, whose result either refreshes listeners and closes the screen or shows a failure
 * toast.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.wmsg.template;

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

public class TIWMSGTemplateAddQuestionActivity extends BaseActivity<TIWMSGTemplateAddQuestionPresenter> implements ITIWMSGTemplateAddQuestionView {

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
     * Check item id from the launching intent; required for a new question and reused when opening
     * the description picker.
     */
    private String checkItemId;
    private boolean isEdit;
    /**
     * The question being built; every field written by the pickers and the submit handler ends up
     * here, and this object is what gets submitted.
     */
    private TIQuestionTab questionTab;
    /**
     * Ids of the currently chosen standards, passed to the description picker so it can show the
     * existing selection.
     */
    private List<String> selectStandardIds = new ArrayList<>();
    /**
     * First chosen standard; its deductionType decides whether the score is fixed or typed in.
     * Null until a standard is loaded or selected.
     */
    private TIEductionStandardTab standardTab;//问题描述
    /**
     * Loaded check item; stays null until getCheckItemDataResult receives a non-empty list, and
     * the description click and submit do nothing while it is null.
     */
    private TICheckItemTab checkItemTab;

    @Override
    protected TIWMSGTemplateAddQuestionPresenter createPresenter() {
        return new TIWMSGTemplateAddQuestionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_add_question_public;
    }

    @Override
    protected boolean getData(Intent intent) {
        checkItemId = intent.getStringExtra("checkitem_id");
        isEdit = intent.getBooleanExtra("is_edit", false);
        if (isEdit) {//编辑进入
            questionTab = (TIQuestionTab) intent.getSerializableExtra("Question_Info");
            questionTab.isUpdate = 1;
        } else {//新增进入
            questionTab = new TIQuestionTab();
            questionTab.isAdd = 1;
            questionTab.questionOrderId = "android" + DateUtils.getCurrentTimeMillis();
            questionTab.orderProgressCode = TIQuestionStatusEnum.DZG.getCode();
        }

        return isEdit || (!isEdit && StringUtils.isNotEmpty(checkItemId));
    }

    @Override
    protected void initView() {
        setTitleString("登记问题");
        if (isEdit) {
            // Restores the major-risk checkbox from the stored flag, where 1 means checked; new
            // questions start unchecked.
            cbItem.setChecked(questionTab.majorRiskFlag == 1);
        }

        llScore.setVisibility(View.VISIBLE);

        //限制小数点后面的位数
        etScore.setFilters(new InputFilter[]{new InputFilter() {
            int decimalNumber = 1; //此处表示保留小数点后面几位
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String str = source.toString();
                String oldText = dest.toString();
                // An empty source means a deletion, which passes through as an empty replacement.
                if (TextUtils.isEmpty(str)) {
                    return "";
                } else if (str.equals(".") && oldText.length() == 0) {
                    return "0.";
                } else if (str.equals("0") && oldText.length() == 0) {
                    return "0.";
                }
                if (oldText.contains(".")) {
                    // Counts the digits after the point as the resulting length minus the point's
                    // index and the point itself. Example: with "12.3" and 4 typed at the end,
                    // dstart = dend = 4 and the point is at 2, so 4 - 0 + 1 - 2 - 1 = 2 > 1 and
                    // the digit is refused. Edits before the point are never limited.
                    if (dstart > oldText.indexOf(".") && oldText.length() - (dend - dstart) + str.length() - oldText.indexOf(".") - 1 > decimalNumber) {
                        return "";
                    }
                }
                return null;
            }
        }});
    }

    @Override
    protected void execute() {
        // Starts the load chain; the check item result must arrive before descriptions can be
        // picked or the question submitted.
        getPresenter().getCheckItemData(this, checkItemId);
    }

    @Override
    public void getCheckItemDataResult(List<TICheckItemTab> list) {
        if (ListUtils.isNotEmpty(list)) {
            checkItemTab = list.get(0);
            // questionMultipleFlag 1 marks a check item whose description allows several
            // standards; the same flag decides the picker's mode on click.
            if (checkItemTab.questionMultipleFlag == 1) {
                tvDescTag.setText("问题描述(多选)：");
            } else {
                tvDescTag.setText("问题描述：");
            }
            questionTab.thirdInspectBatchId = checkItemTab.thirdInspectBatchId;
            questionTab.thirdInspectTemplateId = checkItemTab.thirdInspectTemplateId;
            questionTab.busCheckItemId = checkItemTab.busCheckItemId;//所属检查项ID
            questionTab.busCheckItemName = checkItemTab.busCheckItemName;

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
    public void getEductionStandardResult(List<TIEductionStandardTab> list) {
        standardTab = list.get(0);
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

    @Override
    public void submitSuccess(Boolean b) {
        if (b) {
            ToastUtils.showShort("提交成功~");
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.ThirdInspection.REFRESH));
            finish();
        } else {
            ToastUtils.showShort("提交失败~");
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        if (event.code == EventBusTag.ThirdInspection.TI_SELECT_PART) {
            // Location pick: shows the room's full name (empty text for null) and copies the
            // building, unit, floor and room ids onto the question.
            TIRoomTab room = (TIRoomTab) event.data;
            if (room != null) {
                tvPart.setText(StringUtils.nullToEmpty(room.buildingRoomFullName));
                questionTab.orderObjectName = room.buildingRoomFullName;
                questionTab.buildingType = room.buildingType;
                questionTab.busBuildingId = room.busBuildingId;
                questionTab.busBuildingUnitId = room.busBuildingUnitId;
                questionTab.busBuildingFloorId = room.busBuildingFloorId;
                questionTab.busBuildingRoomId = room.busBuildingRoomId;
            }
        } else if (event.code == EventBusTag.ThirdInspection.TI_SELECT_DESC) {
            // Description pick: the whole list replaces the previous selection in both
            // selectStandardIds and the question's id list; a null or empty id list is replaced by
            // a new list before clearing. Names are joined for display and stored as
            // eductionStandardStr. The first item becomes standardTab and is the only one whose
            // type and score are used.
            List<TIEductionStandardTab> list = (List<TIEductionStandardTab>) event.data;
            if (ListUtils.isNotEmpty(list)) {
                standardTab = list.get(0);
                selectStandardIds.clear();
                if (ListUtils.isEmpty(questionTab.eductionStandardIdList)) {
                    questionTab.eductionStandardIdList = new ArrayList<>();
                }
                questionTab.eductionStandardIdList.clear();
                List<String> names = new ArrayList<>();
                for (TIEductionStandardTab each : list) {
                    selectStandardIds.add(each.thirdEductionStandardId);
                    questionTab.eductionStandardIdList.add(each.thirdEductionStandardId);
                    names.add(each.standardName);
                }
                questionTab.eductionStandardId = standardTab.thirdEductionStandardId;
                tvDesc.setText(ListUtils.listToString(names));
                questionTab.eductionStandardStr = ListUtils.listToString(names);
                // Score by type of the first standard: GDFZ stores its deductionScore; QBFZ shows
                // deductionScore but stores the check item's itemDeservedScore; SRFZ only prefills
                // the field, leaving questionTab.score to be read at submit.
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
                    questionTab.score = String.valueOf(checkItemTab.itemDeservedScore);
                }
            }
        }
    }

    @OnClick({R.id.tvDesc, R.id.tvPart, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDesc://问题描述
                if (checkItemTab == null) {
                    break;
                }
                // The third argument is true when the check item does not allow multiple
                // standards; the current ids let the picker show what is already selected.
                ThirdInspectionJumpUtils.jumpToTISelectQuesitonDescActivity(this, checkItemId, checkItemTab.questionMultipleFlag == 0, selectStandardIds);
                break;
            case R.id.tvPart://选择部位
                ThirdInspectionJumpUtils.jumpToTISelectBuildingActivity(this);
                break;
            case R.id.tvSubmit://提交
                // Validation order: a description is required, then the check item must be loaded
                // (the click is silently ignored otherwise), then pictures are required when
                // openPictureFlag is 1.
                if (ListUtils.isEmpty(questionTab.eductionStandardIdList)) {
                    ToastUtils.showShort("问题描述不能为空~");
                    return;
                }
                if (checkItemTab == null) {
                    return;
                }
                //是否上传图片:1用到,0未用到
                if (checkItemTab.openPictureFlag == 1 && ListUtils.isEmpty(pgvPic.getPicList())) {
                    ToastUtils.showShort("请选择相关图片");
                    return;
                }
                // A new question takes its order number from the clock; an edit keeps the stored one.
                if (!isEdit) {
                    questionTab.orderNo = ""+DateUtils.getCurrentTimeMillis();
                }
                questionTab.directoryName = checkItemTab.parentCheckItemName;
                questionTab.orderContent = cevContent.getText();
                questionTab.setAttachs(pgvPic.getPicList());
                questionTab.majorRiskFlag = cbItem.isChecked() ? 1 : 0;

                // Creation time and the inspector label, formatted as name(desc) from the current
                // user, are set only for new questions; edits keep theirs.
                if (!isEdit) {
                    questionTab.createTime = DateUtils.getCurrentTimeMillis();
                    TIQuestionTab.InspectUserBean inspectUserBean = questionTab.getInspectUserBean();
                    inspectUserBean.inspectUserName = UserMgr.getInstance().getUserName() + "(" +
                            UserMgr.getInstance().getUserDesc() + ")";
                    questionTab.setInspectUserBean(inspectUserBean);
                }

                //扣分
                if (standardTab != null && standardTab.deductionType == TIEductionStandardTypeEnum.SRFZ.getCode()) {
                    questionTab.score = etScore.getText().toString();
                    if (StringUtils.isEmpty(questionTab.score)) {
                        ToastUtils.showShort("请填写扣分分值");
                        return;
                    }
                }
                // The presenter reports the outcome back through submitSuccess.
                getPresenter().submitQuestion(this, questionTab);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE)
                && resultCode == RESULT_OK) {
            pgvPic.dealPhoto(requestCode, data);
        }
    }
}
