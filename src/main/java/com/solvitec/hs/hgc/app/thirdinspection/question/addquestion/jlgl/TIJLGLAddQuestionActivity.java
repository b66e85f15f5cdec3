/*
 * Registers a new inspection question under one check item, or edits one passed in. getData reads
 * the intent extras and either loads the question or creates one with a generated id and the
 * pending-rectification status; initView and every later step read the isEdit and questionTab it
 * sets. execute asks the presenter for the check item, whose result fills labels, copies ids into
 * questionTab and, when editing, requests the stored standard. Part and description picks return
 * as EventBus messages that write into questionTab; submit validates it and hands it to the
 * presenter, whose success posts a refresh and closes the screen.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.jlgl;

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
 * 添加问题
 */

public class TIJLGLAddQuestionActivity extends BaseActivity<TIJLGLAddQuestionPresenter> implements ITIJLGLAddQuestionView {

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

    private String checkItemId;//检查项id
    /**
     * Read from the "is_edit" extra; decides whether questionTab is loaded or created, and whether
     * order number, creation time and registrant are filled at submit.
     */
    private boolean isEdit;//是否是修改问题
    private TIQuestionTab questionTab;//要提交的质量问题数据
    /**
     * Set by getCheckItemDataResult from the first loaded check item; while it is still null, the
     * description click does nothing and submit returns silently.
     */
    private TICheckItemTab checkItemTab;
    /**
     * Holds the first standard of the last pick, or the one loaded for an edited question; its
     * deduction type decides at submit whether the score is read from etScore.
     */
    private TIEductionStandardTab standardTab; //选中的问题描述
    /**
     * Holds the chosen standards' ids, cleared before every fill; it is passed to the picker as the
     * current selection.
     */
    private List<String> selectStandardIds = new ArrayList<>();//已经选中的问题描述id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_add_question_public;
    }

    @Override
    protected TIJLGLAddQuestionPresenter createPresenter() {
        return new TIJLGLAddQuestionPresenter();
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("登记问题");
        // Only an edited question restores the major-risk box, checked when its stored flag is 1;
        // a new one keeps the layout's initial state.
        if (isEdit) {
            cbItem.setChecked(questionTab.majorRiskFlag == 1);
        }
        // The score row is always shown; which of tvScore and etScore is visible is set later from
        // the chosen standard's deduction type.
        llScore.setVisibility(View.VISIBLE);
        // Limits the score to one decimal place. Typing "." or "0" into an empty field yields
        // "0.". With "3.5", another digit after the point would give two decimals and is
        // rejected. Digits before the point are not limited.
        // Returning null keeps the input as typed; returning "" drops it.
        etScore.setFilters(new InputFilter[]{new InputFilter() {
            int decimal_number = 1;

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String dValue = source.toString();
                String dText = dest.toString();
                // An empty source comes from a deletion; returning "" still removes the replaced
                // range, so deleting keeps working.
                if (TextUtils.isEmpty(dValue)) {
                    return "";
                } else if (dValue.equals(".") && dText.length() == 0) {
                    return "0.";
                } else if (dValue.equals("0") && dText.length() == 0) {
                    return "0.";
                } else if (dText.contains(".")) {
                    int pointIndex = dText.indexOf(".");//小数点的位置；
                    // The length after the edit, minus the point's index and one, counts the
                    // digits after the point: for "3.5" with "7" typed at the end, 3 - 0 + 1 - 1 -
                    // 1 = 2, above 1. Input before the point is not checked.
                    if (dstart > pointIndex && dText.length() - (dend - dstart) + dValue.length() - pointIndex - 1 > decimal_number) {//如果输入的位置在小数点后面
                        return "";
                    }
                }
                return null;
            }
        }});
    }

    /**
     * Starts the load chain; the presenter answers through getCheckItemDataResult, which in edit
     * mode makes the second request for the stored standard.
     */
    @Override
    protected void execute() {
        //检查项id已经传进来，现在获取与之对应的其他的id
        getPresenter().getCheckItemData(TIJLGLAddQuestionActivity.this, checkItemId);

    }

    /**
     * 获取检查项相关数据回调，填写数据，赋值等
     *
     * @param checkItemTabList
     */
    @Override
    public void getCheckItemDataResult(List<TICheckItemTab> checkItemTabList) {
        // Only the first check item is used; an empty result shows the empty state and leaves
        // checkItemTab null.
        if (ListUtils.isNotEmpty(checkItemTabList)) {
            checkItemTab = checkItemTabList.get(0);
            // A flag of 1 marks multi-select; the description click passes the opposite as its
            // single-select argument.
            if (checkItemTab.questionMultipleFlag == 1) {
                tvDescTag.setText("问题描述(多选)：");
            } else {
                tvDescTag.setText("问题描述：");
            }
            // Copies the batch, template and check item ids so the submitted question carries
            // them, in both new and edit mode.
            questionTab.thirdInspectBatchId = checkItemTab.thirdInspectBatchId;//巡检批次id
            questionTab.thirdInspectTemplateId = checkItemTab.thirdInspectTemplateId;//巡检模板id
            questionTab.busCheckItemId = checkItemTab.busCheckItemId;//检查项id
            questionTab.busCheckItemName = checkItemTab.busCheckItemName;

            // Restores the stored text, part, content and pictures; the standard is requested by
            // the first stored id, and its reply sets the score views.
            if (isEdit) {
                tvDesc.setText(questionTab.eductionStandardStr);//问题描述
                tvPart.setText(questionTab.orderObjectName);//问题部位
                cevContent.setContentText(questionTab.orderContent);//问题内容描述
                pgvPic.setList(questionTab.attachs);//原来的图片
                //请求此问题描述
                getPresenter().getEductionStandard(TIJLGLAddQuestionActivity.this, questionTab.eductionStandardIdList.get(0));
            }

        } else {
            showEmpty("未找到对应数据，请退出重试");
        }
    }

    @Override
    public void submitSuccess(Boolean success) {
        // On success the refresh event is posted before this screen closes; on failure the screen
        // stays open with its input kept.
        if (success) {
            ToastUtils.showShort("提交成功~");
            //通知其他页面刷新
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.ThirdInspection.REFRESH));
            finish();
        } else {
            ToastUtils.showShort("提交失败~");
        }
    }

    /**
     * Reached only from the edit path. Only the first standard is used, and the picker's selection
     * is reset to that id alone. A fixed deduction shows the standard's own score; an entered one
     * restores the stored score into etScore; any other type leaves both views unchanged.
     */
    @Override
    public void getEductionStandardResult(List<TIEductionStandardTab> standardTabList) {
        //赋值
        standardTab = standardTabList.get(0);
        selectStandardIds.clear();
        selectStandardIds.add(standardTab.thirdEductionStandardId);
        if (standardTab.deductionType == TIEductionStandardTypeEnum.GDFZ.getCode()) {//固定扣分
            tvScore.setVisibility(View.VISIBLE);
            etScore.setVisibility(View.GONE);
            tvScore.setText(standardTab.deductionScore);
        } else if (standardTab.deductionType == TIEductionStandardTypeEnum.SRFZ.getCode()) {//录入分值
            etScore.setVisibility(View.VISIBLE);
            tvScore.setVisibility(View.GONE);
            etScore.setText(questionTab.score);
        }
    }

    @OnClick({R.id.tvDesc, R.id.tvPart, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the description picker with the check item id, single-select when the flag is
            // 0, and the current selection; nothing happens before the check item has loaded.
            case R.id.tvDesc://问题描述选择  0：单选1：多选
                if (checkItemTab == null) {
                    break;
                }
                ThirdInspectionJumpUtils.jumpToTISelectQuesitonDescActivity(this, checkItemId,
                        checkItemTab.questionMultipleFlag == 0 ? true : false, selectStandardIds);
                break;
            case R.id.tvPart://问题部位
                ThirdInspectionJumpUtils.jumpToTISelectBuildingActivity(this);
                break;
            case R.id.tvSubmit://提交
                // Checks run in order: a description must be chosen, the check item must have
                // loaded, and pictures are required only when openPictureFlag is 1; each failure
                // returns before anything is submitted.
                if (ListUtils.isEmpty(questionTab.eductionStandardIdList)) {
                    ToastUtils.showShort("问题描述不能为空~");
                    return;
                }
                if (checkItemTab == null) {
                    return;
                }
                if (checkItemTab.openPictureFlag == 1) {//开启上传图片的，上传图片不能为空
                    if (ListUtils.isEmpty(pgvPic.getPicList())) {
                        ToastUtils.showShort("请选择相关图片");
                        return;
                    }
                }
                //自定义的编号
                if (!isEdit) {
                    // A new question's order number is the current time in milliseconds as text;
                    // an edited one keeps its own.
                    questionTab.orderNo = "" + DateUtils.getCurrentTimeMillis();
                }
                questionTab.directoryName = checkItemTab.parentCheckItemName;//问题分类
                questionTab.orderContent = cevContent.getText();//问题描述
                questionTab.setAttachs(pgvPic.getPicList());
                questionTab.majorRiskFlag = cbItem.isChecked() ? 1 : 0;
                //新增相关数据
                if (!isEdit) {
                    // Creation time and the registrant, shown as user name followed by the user
                    // description in parentheses, are set only for a new question.
                    questionTab.createTime = DateUtils.getCurrentTimeMillis();//创建时间
                    TIQuestionTab.InspectUserBean inspectUserBean = questionTab.getInspectUserBean();
                    inspectUserBean.inspectUserName = UserMgr.getInstance().getUserName() + "(" + UserMgr.getInstance().getUserDesc() + ")";
                    questionTab.setInspectUserBean(inspectUserBean);//登记人
                }
                //录入分值.获取固定分值
                if (standardTab != null && standardTab.deductionType == TIEductionStandardTypeEnum.SRFZ.getCode()) {//录入分值描述
                    questionTab.score = etScore.getText().toString();
                    if (StringUtils.isEmpty(questionTab.score)) {
                        ToastUtils.showShort("请填写扣分分值");
                        return;
                    }
                }

                getPresenter().submitQuestion(TIJLGLAddQuestionActivity.this, questionTab);
                break;
        }
    }

    /**
     * EventBus用来接收信息的.(选择房间，选择问题描述)
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // A room pick shows the full room name and copies the building type and the building,
        // unit, floor and room ids into questionTab; a null room is ignored.
        if (message.code == EventBusTag.ThirdInspection.TI_SELECT_PART) {//选择房间
            TIRoomTab roomTab = (TIRoomTab) message.data;
            if (roomTab != null) {
                tvPart.setText(StringUtils.nullToEmpty(roomTab.buildingRoomFullName));
                questionTab.orderObjectName = roomTab.buildingRoomFullName;
                //以下为提交数据中所需要的
                questionTab.buildingType = roomTab.buildingType;
                questionTab.busBuildingId = roomTab.busBuildingId;
                questionTab.busBuildingUnitId = roomTab.busBuildingUnitId;
                questionTab.busBuildingFloorId = roomTab.busBuildingFloorId;
                questionTab.busBuildingRoomId = roomTab.busBuildingRoomId;

            }
        } else if (message.code == EventBusTag.ThirdInspection.TI_SELECT_DESC) {//选择问题描述
            // The payload is cast unchecked to the picked standards; an empty list changes
            // nothing.
            List<TIEductionStandardTab> standardTabList = (List<TIEductionStandardTab>) message.data;
            if (ListUtils.isNotEmpty(standardTabList)) {
                standardTab = standardTabList.get(0);
                selectStandardIds.clear();
                // Every selected standard is kept, its names joined with "、"; the first one sets
                // eductionStandardId and the score.
                if (ListUtils.isEmpty(questionTab.eductionStandardIdList)) {
                    questionTab.eductionStandardIdList = new ArrayList<>();
                }
                // Both id lists are cleared and refilled, so a new pick replaces the previous
                // selection instead of adding to it.
                questionTab.eductionStandardIdList.clear();
                List<String> names = new ArrayList<>();
                for (TIEductionStandardTab each : standardTabList) {
                    selectStandardIds.add(each.thirdEductionStandardId);
                    questionTab.eductionStandardIdList.add(each.thirdEductionStandardId);
                    names.add(each.standardName);
                }
                //问题描述id赋值,及其名称
                questionTab.eductionStandardId = standardTab.thirdEductionStandardId;
                tvDesc.setText(ListUtils.listToString(names));
                questionTab.eductionStandardStr = ListUtils.listToString(names);
                // For example, picking A with a fixed score "2" and then B stores A's id as
                // eductionStandardId and "2" as the score. An entered-score standard only
                // pre-fills etScore; questionTab.score is written from it at submit.
                if (standardTab.deductionType == TIEductionStandardTypeEnum.GDFZ.getCode()) {//固定扣分
                    tvScore.setVisibility(View.VISIBLE);
                    etScore.setVisibility(View.GONE);
                    tvScore.setText(standardTab.deductionScore);
                    questionTab.score = standardTab.deductionScore;
                } else if (standardTab.deductionType == TIEductionStandardTypeEnum.SRFZ.getCode()) {//录入分值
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
        // Every result reaches the superclass first; only OK results of the photo finish and
        // doodle requests are passed on to the picture grid.
        if ((requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) && resultCode == RESULT_OK) {
            pgvPic.dealPhoto(requestCode, data);
        }
    }

    @Override
    protected boolean getData(Intent intent) {
        checkItemId = intent.getStringExtra("checkitem_id");
        //是否为修改问题
        isEdit = intent.getBooleanExtra("is_edit", false);
        if (isEdit) {
            questionTab = (TIQuestionTab) intent.getSerializableExtra("Question_Info");
            // An edited question is marked isUpdate = 1; a new one instead gets isAdd = 1, a local
            // id of "android" plus the current milliseconds, and the pending-rectification status.
            questionTab.isUpdate = 1;
        } else {
            questionTab = new TIQuestionTab();//问题表的实体类对象
            questionTab.isAdd = 1;
            questionTab.questionOrderId = "android" + DateUtils.getCurrentTimeMillis();//质量问题id
            questionTab.orderProgressCode = TIQuestionStatusEnum.DZG.getCode();//问题的状态(待整改)
        }

        // Returns false only for a new question without a check item id; an edited one is accepted
        // even with no id.
        return isEdit || StringUtils.isNotEmpty(checkItemId);

    }


}
