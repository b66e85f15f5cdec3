/*
 * Registers or edits one inspection question for a check item, with a score that is either fixed
 * or typed by the user. getData builds a new GIQuestionTab or takes the one passed in, and execute
 * asks the presenter for the check item; the result in getCheckItemDataResult fills the header
 * and, when editing, redisplays stored values and loads the first stored standard. The description
 * and part pickers answer through EventBus, and onReceiveEvent writes their choices into
 * questionTab, while photo results come back through onActivityResult. Submitting checks the
 * inputs in turn, sends questionTab through the presenter, and submitSuccess posts a refresh event
 * and closes the screen. questionTab, checkItemTab, standardTab and selectStandardIds are shared
 * by all these steps, and checkItemTab must have loaded before the description picker or submit
 * will do anything.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.addquestion.zbgl;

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

public class GIZBGLAddQuestionActivity extends BaseActivity<GIZBGLAddQuestionPresenter> implements IGIZBGLAddQuestionView {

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

    private String checkItemId;                                 // 检查项id
    private boolean isEdit;                                     // 是编辑，还是新增

    private GICheckItemTab checkItemTab;                        // 检查项信息
    private GIQuestionTab questionTab;                         //问题对象

    /**
     * Stays null until a standard arrives from the presenter or the picker; while it is null,
     * submit skips the typed-score check.
     */
    private GIEductionStandardTab standardTab;                  //扣分标准

    /**
     * Holds the chosen standards' ids. It is cleared before every fill and passed to the description
     * picker as the current selection.
     */
    private List<String> selectStandardIds = new ArrayList<>();   //已选中的扣分标准

    @Override
    protected GIZBGLAddQuestionPresenter createPresenter() {
        return new GIZBGLAddQuestionPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // The return value tells whether the extras are enough: an edit always passes, and a new
        // question needs a non-empty check item id.
        checkItemId = intent.getStringExtra("checkitem_id");                               // 检查项id
        isEdit = intent.getBooleanExtra("is_edit", false);
        if (isEdit) {
            // When editing, the question arrives as a Serializable extra and is marked isUpdate so
            // the submit is treated as an update.
            questionTab = (GIQuestionTab) intent.getSerializableExtra("Question_Info");
            questionTab.isUpdate = 1;
        } else {                                                                            // 新增流程
            questionTab = new GIQuestionTab();
            questionTab.isAdd = 1;
            // A new question gets a local order id made of "android" and the current millisecond
            // time, and it starts in the DZG status.
            questionTab.questionOrderId = "android" + DateUtils.getCurrentTimeMillis();
            questionTab.orderProgressCode = GIQuestionStatusEnum.DZG.getCode();
        }
        return isEdit || (!isEdit && StringUtils.isNotEmpty(checkItemId));
    }

    @Override
    protected void initView() {
        setTitleString("登记问题");

        if (isEdit) {
            // Restores the major-risk checkbox from the stored flag; a new question keeps the
            // layout default.
            cbItem.setChecked(questionTab.majorRiskFlag);
        }

        // The score row is always shown. Whether the fixed-score text or the score input appears
        // is decided later from the standard's deduction type.
        llScore.setVisibility(View.VISIBLE);
        // Limits the score to one decimal place. Returning "" rejects the typed text and null
        // accepts it. With dest "12." a digit is allowed; with dest "12.5" a digit typed after the
        // dot is rejected.
        etScore.setFilters(new InputFilter[]{new InputFilter() {
            int decimalNumber = 1;

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                       int dstart, int dend) {
                String sourceText = source.toString();
                String destText = dest.toString();
                //验证删除等按键
                if (TextUtils.isEmpty(sourceText)) {
                    // Deletions arrive with an empty source, and returning an empty replacement
                    // lets them go through unchanged.
                    return "";
                }

                //不允许直接输入"."和"0"
                if (sourceText.equals(".") && destText.length() == 0) {
                    // Typing "." or "0" into an empty field gives "0.", so a score below one
                    // always begins that way. Typing "5" next gives "0.5": 2 - 0 + 1 - 1 - 1 = 1,
                    // which is not over the limit.
                    return "0.";
                }
                if (sourceText.equals("0") && destText.length() == 0) {
                    return "0.";
                }

                //限制小数位数
                if (destText.contains(".") && dstart > destText.indexOf(".") && destText.length() - (dend - dstart) + sourceText.length() - destText.indexOf(".") - 1 > decimalNumber) {
                    return "";
                }
                return null;
            }
        }});
    }

    @Override
    protected void execute() {
        //检查项信息
        getPresenter().getCheckItemData(this, checkItemId);
    }

    @Override
    public void getCheckItemDataResult(List<GICheckItemTab> tabs) {
        // Only the first returned check item is used.
        if (ListUtils.isNotEmpty(tabs)) {
            checkItemTab = tabs.get(0);
            // 1、问题描述
            if (checkItemTab.questionMultipleFlag == 1) {
                tvDescTag.setText("问题描述(多选)：");
            } else {
                tvDescTag.setText("问题描述：");
            }
            // Copies the batch, template and business item ids onto the question so that the
            // submit carries them.
            questionTab.groupInspectBatchId = checkItemTab.groupInspectBatchId;                             // 检查批次id
            questionTab.groupInspectTemplateId = checkItemTab.groupInspectTemplateId;                       // 业务模板id
            questionTab.busCheckItemId = checkItemTab.busCheckItemId;                                       // 业务检查项id
            questionTab.busCheckItemName = checkItemTab.busCheckItemName;                                   // 业务检查项名称

            if (isEdit) {                                                                                   // 编辑界面，数据回显
                tvDesc.setText(questionTab.eductionStandardStr);
                tvPart.setText(questionTab.orderObjectName);
                cevContent.setContentText(questionTab.orderContent);
                pgvPic.setList(questionTab.attachs);
                // Editing assumes at least one stored standard id. Only the first one is fetched,
                // and its deduction type decides which score widget appears.
                getPresenter().getEductionStandard(this, questionTab.eductionStandardIdList.get(0));
            }
        } else {
            showEmpty("未找到对应数据，请退出重试");
        }
    }

    @Override
    public void submitSuccess(Boolean aBoolean) {
        // On true, a REFRESH event is posted on the default bus before the screen closes. On
        // false, the screen stays open with the user's input.
        if (aBoolean) {
            ToastUtils.showShort("提交成功~");
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.GroupInspection.REFRESH));
            finish();
        } else {
            ToastUtils.showShort("提交失败~");
        }
    }

    @Override
    public void getEductionStandardResult(List<GIEductionStandardTab> tabs) {
        // Used by the edit path. The selection is reset to this one id so the picker opens with it
        // marked. A fixed score shows the standard's value, while a typed score is prefilled with
        // the question's stored score. Any other type leaves both widgets as they were.
        standardTab = tabs.get(0);

        selectStandardIds.clear();
        selectStandardIds.add(standardTab.groupEductionStandardId);

        // 扣分设置：固定分值 / 输入分值
        if (standardTab.deductionType == GIEductionStandardTypeEnum.GDFZ.getCode()) {
            tvScore.setVisibility(View.VISIBLE);
            etScore.setVisibility(View.GONE);

            tvScore.setText(standardTab.deductionScore);
        } else if (standardTab.deductionType == GIEductionStandardTypeEnum.SRFZ.getCode()) {
            tvScore.setVisibility(View.GONE);
            etScore.setVisibility(View.VISIBLE);

            etScore.setText(questionTab.score);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gi_add_question_public;
    }

    @OnClick({R.id.tvDesc, R.id.tvPart, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 1、问题描述
            case R.id.tvDesc:
                // The picker needs questionMultipleFlag, so taps are ignored until the check item
                // has loaded.
                if (checkItemTab == null) {
                    break;
                }
                // The third argument is true when the flag is 0, which means only one description
                // may be chosen.
                GroupInspectionJumpUtils.jumpToGISelectQuesitonDescActivity(this, checkItemId, (checkItemTab.questionMultipleFlag == 0), selectStandardIds);
                break;
            // 2、问题部位
            case R.id.tvPart:
                // The chosen part returns as a GI_SELECT_PART event in onReceiveEvent.
                GroupInspectionJumpUtils.jumpToGISelectBuildingActivity(this);
                break;

            case R.id.tvSubmit:
                // The checks run in order: a description, a loaded check item, pictures when
                // openPictureFlag is 1, then a typed score. Each failure returns before anything
                // is written to the presenter.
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
                    questionTab.orderNo = DateUtils.getCurrentTimeMillis() + "";                                           // 问题编号(当前时间戳)
                }
                questionTab.directoryName = checkItemTab.parentCheckItemName;                                       // 一级目录名称
                // Content, pictures and the risk flag are taken from the views at submit time, so
                // edits made before any earlier failed attempt are still picked up.
                questionTab.orderContent = cevContent.getText();                                                    // 问题内容

                questionTab.setAttachs(pgvPic.getPicList());
                questionTab.majorRiskFlag = cbItem.isChecked();                                                     // 是否重要风险项

                if (!isEdit) {                                                                                      // 新增流程
                    // Only a new question gets a creation time and an inspector name of the form
                    // "name(desc)" from the current user.
                    questionTab.createTime = DateUtils.getCurrentTimeMillis();                                      // 创建时间

                    GIQuestionTab.InspectUserBean inspectUserBean = questionTab.getInspectUserBean();
                    inspectUserBean.inspectUserName = UserMgr.getInstance().getUserName() + "(" + UserMgr.getInstance().getUserDesc() + ")";
                    questionTab.setInspectUserBean(inspectUserBean);
                }


                // 扣分设置：输入分值时需填写分值
                if (standardTab != null && standardTab.deductionType == GIEductionStandardTypeEnum.SRFZ.getCode()) {
                    questionTab.score = etScore.getText().toString();

                    if (StringUtils.isEmpty(questionTab.score)) {
                        ToastUtils.showShort("请填写扣分分值");
                        return;
                    }
                }
                // The outcome comes back in submitSuccess.
                getPresenter().submitQuestion(this, questionTab);
                break;
        }
    }

    /**
     * Delivered on the main thread, so views can be updated directly. Events with other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        if (event.code == EventBusTag.GroupInspection.GI_SELECT_PART) {                           // 选择部位结果
            GIRoomTab roomTab = (GIRoomTab) event.data;
            if (roomTab != null) {
                // The label shows an empty string for a null name, but the raw name is what gets
                // stored.
                tvPart.setText(StringUtils.nullToEmpty(roomTab.buildingRoomFullName));

                questionTab.orderObjectName = roomTab.buildingRoomFullName;                                   // 部位名称
                questionTab.buildingType = roomTab.buildingType;                                                // 部位类型
                questionTab.busBuildingId = roomTab.busBuildingId;                                              // 楼栋id
                questionTab.busBuildingUnitId = roomTab.busBuildingUnitId;                                      // 单元id
                questionTab.busBuildingFloorId = roomTab.busBuildingFloorId;                                    // 楼层id
                questionTab.busBuildingRoomId = roomTab.busBuildingRoomId;                                      // 房间id
            }

        } else if (event.code == EventBusTag.GroupInspection.GI_SELECT_DESC) {          // 选择问题描述结果
            List<GIEductionStandardTab> standardlst = (List<GIEductionStandardTab>) event.data;

            // Every returned standard is kept, its names joined with "、". The first one sets
            // eductionStandardId and the score.
            if (ListUtils.isNotEmpty(standardlst)) {
                standardTab = standardlst.get(0);

                selectStandardIds.clear();

                // The id list is created when it is null or empty, then cleared so it holds
                // exactly the new choice. Picking A then B gives ids [A, B], and
                // eductionStandardId becomes A.
                if (ListUtils.isEmpty(questionTab.eductionStandardIdList)) {
                    questionTab.eductionStandardIdList = new ArrayList<>();
                }
                questionTab.eductionStandardIdList.clear();
                List<String> names = new ArrayList<>();
                for (GIEductionStandardTab each : standardlst) {
                    selectStandardIds.add(each.groupEductionStandardId);
                    questionTab.eductionStandardIdList.add(each.groupEductionStandardId);
                    names.add(each.standardName);
                }
                questionTab.eductionStandardId = standardTab.groupEductionStandardId;                     // 扣分标准id
                tvDesc.setText(ListUtils.listToString(names));
                questionTab.eductionStandardStr = ListUtils.listToString(names);                                   // 问题描述

                // 扣分设置，固定分值，进去后分值显示；输入分值，进入后分值可以输入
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
    public boolean isUseEventBus() {
        // Opts this screen in to the EventBus delivery used by onReceiveEvent.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results for these two request codes never reach the picture grid.
        if ((requestCode == PicMgr.REQUEST_CODE_FINSH
                || requestCode == PicMgr.REQUEST_CODE_DOODLE) && resultCode == RESULT_OK) {
            // The picture grid handles the finished or doodled photo for the request code it
            // started.
            pgvPic.dealPhoto(requestCode, data);
        }
    }
}
