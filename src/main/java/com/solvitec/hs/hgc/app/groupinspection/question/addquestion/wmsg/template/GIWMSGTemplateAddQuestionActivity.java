/*
 * An Android screen that registers a new inspection problem against a template check item, or
 * edits an existing one. getData builds or receives the shared questionTab, and execute asks the
 * presenter for the check item. The presenter answers through getCheckItemDataResult and, when
 * editing, getEductionStandardResult, which fill the form. Choices made on other screens arrive in
 * onReceiveEvent, which writes part and deduction-standard data into questionTab and standardTab.
 * Submit checks the form, copies its values into questionTab and passes it to the presenter, and
 * submitSuccess then posts a refresh event and closes.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.addquestion.wmsg.template;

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
 * 文明工地引入模板登记问题界面
 */

public class GIWMSGTemplateAddQuestionActivity extends BaseActivity<GIWMSGTemplateAddQuestionPresenter>
        implements IGIWMSGTemplateAddQuestionView {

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
     * 检查项Id
     */
    private String checkItemId;

    /**
     * Stays null until getCheckItemDataResult receives a non-empty list; the description click and
     * submit both do nothing while it is null.
     */
    private GICheckItemTab checkItemTab;

    /**
     * 是否编辑（true时，questionTab取自传入的问题信息）
     */
    private boolean isEdit;

    /**
     * The record that submit sends; getData, the presenter callbacks, the selection events and
     * submit all write into it.
     */
    private GIQuestionTab questionTab;

    /**
     * The deduction standard that decides how the score is shown and stored. It is set by
     * getEductionStandardResult when editing or by the description selection event, and while it
     * is null submit skips the score check.
     */
    private GIEductionStandardTab standardTab;

    /**
     * 扣分标准ID集合
     */
    private List<String> selectStandardIds = new ArrayList<>(); //用于问题描述选择界面同步选中的id

    @Override
    protected GIWMSGTemplateAddQuestionPresenter createPresenter() {
        return new GIWMSGTemplateAddQuestionPresenter();
    }


    @Override
    protected boolean getData(Intent intent) {
        // The result is true for an edit, or for an add whose check item id is non-empty; an add
        // without an id gives false.
        checkItemId = intent.getStringExtra("checkitem_id");
        isEdit = intent.getBooleanExtra("is_edit", false);
        if (isEdit) {
            // The edited question comes from the "Question_Info" extra and is marked for update
            // rather than insert.
            questionTab = (GIQuestionTab) intent.getSerializableExtra("Question_Info");
            questionTab.isUpdate = 1;
        } else {
            // A new question is marked as an add, gets a local order id of "android" followed by
            // the current millisecond count, and starts in the DZG status.
            questionTab = new GIQuestionTab();
            questionTab.isAdd = 1;
            questionTab.questionOrderId = "android" + DateUtils.getCurrentTimeMillis();
            questionTab.orderProgressCode = GIQuestionStatusEnum.DZG.getCode();
        }
        return isEdit || (!isEdit && StringUtils.isNotEmpty(checkItemId));
    }

    @Override
    protected void initView() {
        setTitleString("登记问题");
        //初始化
        if (isEdit) {
            // Only an edit restores the major-risk box; a new question keeps the layout's default
            // state.
            cbItem.setChecked(questionTab.majorRiskFlag);
        }
        // The score row is always shown; whether the read-only tvScore or the editable etScore
        // appears is decided later by the standard's deduction type.
        llScore.setVisibility(View.VISIBLE);
        // The filter allows at most one digit after the decimal point and turns a leading "." or
        // "0" into "0.".
        etScore.setFilters(new InputFilter[]{
                new InputFilter() {
                    int decimalNumber = 1; //小数点后保留1位

                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        String sourceText = source.toString();
                        String destText = dest.toString();
                        // A deletion arrives as an empty source, and returning empty keeps it a
                        // plain deletion.
                        if (TextUtils.isEmpty(sourceText)) {
                            return "";
                        }
                        //输入的是小数点且不存在第一位上则补0
                        if (sourceText.equals(".") && destText.length() == 0) {
                            // Example: typing "." into an empty field gives "0.", and typing "0"
                            // into an empty field gives "0." too, so a value such as "05" cannot
                            // be entered.
                            return "0.";
                        }
                        //第一位输入0时自动补小数点
                        if (sourceText.equals("0") && destText.length() == 0) {
                            return "0.";
                        }
                        if (destText.contains(".")) {
                            //判断.的位置
                            int index = destText.indexOf(".");
                            // Counts the digits after the dot once the input is in. With one
                            // decimal place allowed, input after the dot is rejected above 1.
                            // Example: for dest "3.5" a digit typed after the dot is rejected; for
                            // dest "3." it is accepted, giving "3.5". Edits before the dot pass.
                            int length = destText.length() - (dend - dstart) + sourceText.length() - index - 1;
                            if (dstart > index && length > decimalNumber) {
                                return "";
                            }
                        }
                        // Null tells the framework to accept the typed text unchanged.
                        return null;
                    }
                }
        });
    }

    @Override
    protected void execute() {
        // The answer comes back in getCheckItemDataResult.
        getPresenter().getCheckItemData(this, checkItemId);
    }

    @Override
    public void getCheckItemDataResult(List<GICheckItemTab> list) {
        if (ListUtils.isNotEmpty(list)) {
            // Only the first returned check item is used.
            checkItemTab = list.get(0);
            //问题描述是否多选 0:单选  1:多选
            if (checkItemTab.questionMultipleFlag == 1) {
                tvDescTag.setText("问题描述(多选)：");
            } else {
                tvDescTag.setText("问题描述：");
            }
            //检查项信息
            questionTab.groupInspectBatchId = checkItemTab.groupInspectBatchId;
            questionTab.groupInspectTemplateId = checkItemTab.groupInspectTemplateId;
            questionTab.busCheckItemId = checkItemTab.busCheckItemId;
            questionTab.busCheckItemName = checkItemTab.busCheckItemName;

            //若为编辑操作
            if (isEdit) {
                // In edit mode the form is refilled from the question, and the standard of its
                // first stored id is then fetched so the score view can be set. This expects the
                // edited question to carry at least one standard id.
                tvDesc.setText(questionTab.eductionStandardStr);
                tvPart.setText(questionTab.orderObjectName);
                cevContent.setContentText(questionTab.orderContent);
                pgvPic.setList(questionTab.attachs);
                getPresenter().getEductionStandard(this, questionTab.eductionStandardIdList.get(0));
            }

        } else {
            // On an empty result checkItemTab stays null, which blocks the description selection
            // and submit.
            showEmpty("未找到对应数据，请退出重试");
        }
    }

    @Override
    public void submitSuccess(Boolean result) {
        // On success a REFRESH event lets listening screens reload before this one closes; on
        // failure the screen stays open so the user can submit again.
        if (result) {
            ToastUtils.showShort("提交成功~");
            //通知外层 已经有一个问题添加
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.GroupInspection.REFRESH));
            finish();
        } else {
            ToastUtils.showShort("提交失败~");
        }
    }

    @Override
    public void getEductionStandardResult(List<GIEductionStandardTab> list) {
        // Only the first standard is used, and selectStandardIds is reset to it alone, so in edit
        // mode the selection screen opens with just that id checked.
        standardTab = list.get(0);
        selectStandardIds.clear();
        selectStandardIds.add(standardTab.groupEductionStandardId);
        // Unlike the selection event, this does not write questionTab.score, so an edited question
        // keeps its saved score; the input type shows that saved score in the editable field.
        if (standardTab.deductionType == GIEductionStandardTypeEnum.GDFZ.getCode()) { //固定分值
            tvScore.setVisibility(View.VISIBLE);
            etScore.setVisibility(View.GONE);
            tvScore.setText(standardTab.deductionScore);
        } else if (standardTab.deductionType == GIEductionStandardTypeEnum.SRFZ.getCode()) { //输入分值
            etScore.setVisibility(View.VISIBLE);
            tvScore.setVisibility(View.GONE);
            etScore.setText(questionTab.score);
        } else if (standardTab.deductionType == GIEductionStandardTypeEnum.QBFZ.getCode()) { //扣满分值
            tvScore.setVisibility(View.VISIBLE);
            etScore.setVisibility(View.GONE);
            tvScore.setText(standardTab.deductionScore);
        }
    }

    @OnClick({R.id.tvDesc, R.id.tvPart, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDesc:
                if (checkItemTab == null) {
                    break;
                }
                // The third argument is true when the check item allows only a single description.
                GroupInspectionJumpUtils.jumpToGISelectQuesitonDescActivity(this,
                        checkItemId, checkItemTab.questionMultipleFlag == 0, selectStandardIds);
                break;
            case R.id.tvPart:
                // The chosen room comes back as a GI_SELECT_PART event.
                GroupInspectionJumpUtils.jumpToGISelectBuildingActivity(this);
                break;
            case R.id.tvSubmit:
                // The checks run in order: description, loaded check item, required pictures, then
                // the manual score. The score is checked only after the form values have been
                // copied into questionTab, so a failed score check leaves them there until the
                // next submit overwrites them.
                if (ListUtils.isEmpty(questionTab.eductionStandardIdList)) {
                    ToastUtils.showShort("问题描述不能为空~");
                    return;
                }

                if (checkItemTab == null) {
                    return;
                }
                //判断图片是否必填
                if (checkItemTab.openPictureFlag == 1 && ListUtils.isEmpty(pgvPic.getPicList())) {
                    ToastUtils.showShort("请选择相关图片");
                    return;
                }

                //添加数据
                if (!isEdit) {
                    // Only an add gets an order number; an edit keeps the one it was loaded with.
                    questionTab.orderNo = "" + DateUtils.getCurrentTimeMillis(); //整改单号（当前时间戳）
                }
                questionTab.directoryName = checkItemTab.parentCheckItemName; //分类名称（当前检查项的上级检查项名称）

                questionTab.orderContent = cevContent.getText();//问题内容
                questionTab.setAttachs(pgvPic.getPicList());//问题图片
                questionTab.majorRiskFlag = cbItem.isChecked();

                // Creation time and inspector are set only for an add; the inspector name is the
                // user name followed by the user description in parentheses.
                if (!isEdit) {
                    questionTab.createTime = DateUtils.getCurrentTimeMillis(); //登记时间
                    GIQuestionTab.InspectUserBean inspectUserBean = questionTab.getInspectUserBean();
                    inspectUserBean.inspectUserName = UserMgr.getInstance().getUserName() + "(" + UserMgr.getInstance().getUserDesc() + ")";
                    questionTab.setInspectUserBean(inspectUserBean); //登记人
                }

                //判断是否是手动输入分值
                if (standardTab != null && standardTab.deductionType == GIEductionStandardTypeEnum.SRFZ.getCode()) {
                    questionTab.score = etScore.getText().toString();
                    if (StringUtils.isEmpty(questionTab.score)) {
                        ToastUtils.showShort("请填写扣分分值");
                        return;
                    }
                }

                // The result arrives in submitSuccess.
                getPresenter().submitQuestion(this, questionTab);
                break;
            default:
                break;
        }
    }

    /**
     * 接收事件通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // A null room in the event is ignored and leaves the earlier part unchanged.
        if (event.code == EventBusTag.GroupInspection.GI_SELECT_PART) {
            GIRoomTab roomTab = (GIRoomTab) event.data;
            if (roomTab != null) {
                // The label shows an empty string for a null name, while the raw value is stored
                // in the question.
                tvPart.setText(StringUtils.nullToEmpty(roomTab.buildingRoomFullName));
                questionTab.orderObjectName = roomTab.buildingRoomFullName;  //楼栋（如：1号楼12层1106室）
                questionTab.buildingType = roomTab.buildingType;    //类别
                questionTab.busBuildingId = roomTab.busBuildingId; //楼栋id
                questionTab.busBuildingUnitId = roomTab.busBuildingUnitId;  //单元id
                questionTab.busBuildingFloorId = roomTab.busBuildingFloorId;  //楼层id
                questionTab.busBuildingRoomId = roomTab.busBuildingRoomId;  //房间id

            }

        } else if (event.code == EventBusTag.GroupInspection.GI_SELECT_DESC) {
            // The selection screen sends a list of standards; the cast is not checked.
            List<GIEductionStandardTab> standardTabs = (List<GIEductionStandardTab>) event.data;
            if (ListUtils.isNotEmpty(standardTabs)) {
                // Every chosen standard is kept; the first one sets the score. selectStandardIds
                // mirrors them so the selection screen opens with them checked.
                standardTab = standardTabs.get(0);
                selectStandardIds.clear();
                // The id list is created here when the question has none yet.
                if (ListUtils.isEmpty(questionTab.eductionStandardIdList)) {
                    questionTab.eductionStandardIdList = new ArrayList<>();
                }
                // The list is reset to the chosen ids, replacing any earlier choice.
                questionTab.eductionStandardIdList.clear();
                List<String> names = new ArrayList<>();
                for (GIEductionStandardTab each : standardTabs) {
                    selectStandardIds.add(each.groupEductionStandardId);
                    questionTab.eductionStandardIdList.add(each.groupEductionStandardId);
                    names.add(each.standardName);
                }
                // eductionStandardId holds the first choice, and both the label and
                // eductionStandardStr hold all names joined by listToString.
                questionTab.eductionStandardId = standardTab.groupEductionStandardId;
                tvDesc.setText(ListUtils.listToString(names));
                questionTab.eductionStandardStr = ListUtils.listToString(names);
                // The fixed type stores the standard's score. The input type only prefills the
                // field, and submit reads the score from it. The full type shows the standard's
                // score but stores the check item's itemDeservedScore, so an itemDeservedScore of
                // 10 is stored as "10". This needs checkItemTab, which is set because the
                // description screen only opens after it loads.
                if (standardTab.deductionType == GIEductionStandardTypeEnum.GDFZ.getCode()) { //	固定分值
                    tvScore.setVisibility(View.VISIBLE);
                    etScore.setVisibility(View.GONE);
                    tvScore.setText(standardTab.deductionScore);
                    questionTab.score = standardTab.deductionScore;
                } else if (standardTab.deductionType == GIEductionStandardTypeEnum.SRFZ.getCode()) { //输入分值（标准显示字段为扣分分值）
                    etScore.setVisibility(View.VISIBLE);
                    tvScore.setVisibility(View.GONE);
                    etScore.setText(standardTab.deductionScore);
                } else if (standardTab.deductionType == GIEductionStandardTypeEnum.QBFZ.getCode()) { //扣满分值
                    tvScore.setVisibility(View.VISIBLE);
                    etScore.setVisibility(View.GONE);
                    tvScore.setText(standardTab.deductionScore);
                    questionTab.score = String.valueOf(checkItemTab.itemDeservedScore);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results of the photo and doodle requests go to the picture grid; any
        // other result is left to the superclass.
        if ((requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) && resultCode == RESULT_OK) {
            //处理拍照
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
