/*
 * Registers a new inspection question, or edits an existing one, for one check item. getData reads
 * the intent extras and either loads the stored question or starts a new one in questionTab.
 * execute asks the presenter for the check item, and getCheckItemDataResult adapts the layout to
 * that item. The picker screens send their choices back as EventBus events, which onReceiveEvent
 * folds into questionTab and selectStandardIds. The submit click validates the input, copies the
 * view state into questionTab and hands it to the presenter; submitSuccess then broadcasts a
 * refresh and closes the screen.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.addquestion.jfdq;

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

/**
 * description ：集团巡检问题登记
 */
public class GIJFDQAddQuestionActivity extends BaseActivity<GIJFDQAddQuestionPresenter> implements IGIJFDQAddQuestionView {
    /**
     * GIJFDQAddQuestionActivity_ViewBinding assigns these views from their layout ids, and its
     * unbind sets them back to null.
     */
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
     * 检查项ID
     */
    private String checkItemId;
    /**
     * 检查项信息
     */
    private GICheckItemTab checkItemTab;
    /**
     * 是否编辑
     */
    private boolean isEdit;

    /**
     * 问题信息
     */
    private GIQuestionTab questionTab;

    /**
     * 已选中的标准的id项
     */
    private List<String> selectStandardIds = new ArrayList<>();

    @Override
    protected GIJFDQAddQuestionPresenter createPresenter() {
        return new GIJFDQAddQuestionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gi_add_question_public;
    }

    @Override
    protected boolean getData(Intent intent) {
        // In edit mode checkItemId may be absent, because the stored question is what drives the
        // screen.
        checkItemId = intent.getStringExtra("checkitem_id");
        isEdit = intent.getBooleanExtra("is_edit", false);
        if (isEdit) {
            // The stored question comes in as a Serializable extra, and isUpdate = 1 marks it as
            // changed.
            questionTab = (GIQuestionTab) intent.getSerializableExtra("Question_Info");
            questionTab.isUpdate = 1;
        } else {
            questionTab = new GIQuestionTab();
            questionTab.isAdd = 1;
            // A new question gets a local id made of "android" followed by the current millisecond
            // clock value.
            questionTab.questionOrderId = "android" + DateUtils.getCurrentTimeMillis();
            // New questions start with the DZG progress code.
            questionTab.orderProgressCode = GIQuestionStatusEnum.DZG.getCode();
        }
        // The condition reduces to isEdit || checkItemId non-empty, so a new question without a
        // check item id makes this method return false.
        if (isEdit || (!isEdit && StringUtils.isNotEmpty(checkItemId))) {
            return true;
        }
        return false;
    }

    @Override
    protected void initView() {
        setTitleString("登记问题");
        if (isEdit) {
            // Only an edit restores the major-risk checkbox; a new question leaves it in its
            // layout state.
            cbItem.setChecked(questionTab.majorRiskFlag);
        }
    }

    @Override
    protected void execute() {
        //获取检查项数据
        getPresenter().getCheckItemData(this, checkItemId);
    }

    @Override
    public void getCheckItemDataResult(List<GICheckItemTab> result) {
        // Only the first row of the result is used as the check item.
        if (ListUtils.isNotEmpty(result)) {
            //检查项详情
            checkItemTab = result.get(0);

            //显示问题描述多选和单选
            if (checkItemTab.questionMultipleFlag == 1) {
                tvDescTag.setText("问题描述(多选)：");
            } else {
                tvDescTag.setText("问题描述：");
            }

            //获取问题对应的录入信息
            questionTab.groupInspectBatchId = checkItemTab.groupInspectBatchId;
            // The batch, template and check item ids are copied into the question so that they are
            // sent on submit.
            questionTab.groupInspectTemplateId = checkItemTab.groupInspectTemplateId;
            questionTab.busCheckItemId = checkItemTab.busCheckItemId;
            questionTab.busCheckItemName = checkItemTab.busCheckItemName;

            //根据检查项类型，切换显示布局
            if (checkItemTab.checkType == GICheckTypeEnum.FXSL.getCode()) {

                // This block only shows a row and never hides one: FXSL shows the amount row, DJ
                // shows the score level row, and any other type adds neither.
                llAmount.setVisibility(View.VISIBLE);
            } else if (checkItemTab.checkType == GICheckTypeEnum.DJ.getCode()) {

                llScoreLevel.setVisibility(View.VISIBLE);
            }

            //如果是编辑，需要显示编辑数据
            if (isEdit) {
                //赋值各个控件
                tvDesc.setText(questionTab.eductionStandardStr);
                // In edit mode every input is filled from the stored question. The presenter is
                // then queried with only the first stored standard id, and its answer arrives in
                // getEductionStandardResult.
                tvScoreLevel.setText(questionTab.scoreLevelName);
                avAmount.setCount(String.valueOf(questionTab.questionNum));
                tvPart.setText(questionTab.orderObjectName);
                cevContent.setContentText(questionTab.orderContent);
                pgvPic.setList(questionTab.attachs);

                //获取已经选中的标准项
                getPresenter().getEductionStandard(this, questionTab.eductionStandardIdList.get(0));
            }
        } else {
            // checkItemTab stays null on this path, so both the description click and submit do
            // nothing.
            showEmpty("未找到对应数据，请退出重试");
        }
    }


    @Override
    public void getEductionStandardResult(List<GIEductionStandardTab> result) {
        // The returned ids replace the preselection passed to the description picker. An empty
        // result keeps the previous ids.
        if (ListUtils.isNotEmpty(result)) {
            selectStandardIds.clear();
            for (int i = 0; i < result.size(); i++) {
                selectStandardIds.add(result.get(i).groupEductionStandardId);
            }
        }
    }

    @Override
    public void submitSuccess(Boolean result) {
        // result is unboxed here, so a null Boolean would throw instead of showing the failure
        // toast.
        if (result) {
            //发出提交成功的事件
            ToastUtils.showShort("提交成功~");
            // Other screens listening for REFRESH reload their lists.
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.GroupInspection.REFRESH));
            //结束登记问题页面
            finish();
        } else {
            ToastUtils.showShort("提交失败~");
        }
    }

    @OnClick({R.id.tvDesc, R.id.tvPart, R.id.tvScoreLevel, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDesc:
                // The picker needs the item's multiple-choice flag, so the click is ignored until
                // the check item has loaded.
                if (checkItemTab == null) {
                    break;
                }
                // The third argument means single-select only when questionMultipleFlag is 0. The
                // picker gets the current ids as its preselection and replies with a
                // GI_SELECT_DESC event.
                GroupInspectionJumpUtils.jumpToGISelectQuesitonDescActivity(this, checkItemId, checkItemTab.questionMultipleFlag == 0, selectStandardIds);
                break;
            case R.id.tvPart:
                // The chosen room comes back as a GI_SELECT_PART event.
                GroupInspectionJumpUtils.jumpToGISelectBuildingActivity(this);
                break;
            case R.id.tvScoreLevel:
                // The current level id is passed for preselection, and the choice returns as
                // GI_SELECT_SCORE_LEVEL.
                GroupInspectionJumpUtils.jumpToGISelectScoreLevelActivity(this, checkItemId, questionTab.groupInspectScoreLevelId);
                break;
            case R.id.tvSubmit:
                //提交问题登记信息
                if (ListUtils.isEmpty(questionTab.eductionStandardIdList)) {
                    // The checks run in order: description, check item loaded, score level for DJ
                    // items, then pictures when openPictureFlag is 1. The first failure returns
                    // without submitting.
                    ToastUtils.showShort("问题描述不能为空~");
                    return;
                }

                if (checkItemTab == null) {
                    return;
                }
                if (checkItemTab.checkType == GICheckTypeEnum.DJ.getCode()) {
                    if (StringUtils.isEmpty(questionTab.groupInspectScoreLevelId)) {
                        ToastUtils.showShort("扣分等级不能为空~");
                        return;
                    }
                }

                //图片为空时提示
                if (checkItemTab.openPictureFlag == 1) {
                    if(ListUtils.isEmpty(pgvPic.getPicList())) {
                        ToastUtils.showShort("请选择相关图片");
                        return;
                    }
                }

                // A new question takes its order number from the clock; an edit keeps the stored one.
                if (!isEdit) {
                    questionTab.orderNo = DateUtils.getCurrentTimeMillis() + "";
                }
                // The amount is read even when the amount row is not shown.
                questionTab.directoryName = checkItemTab.parentCheckItemName;
                questionTab.orderContent = cevContent.getText();
                questionTab.setAttachs(pgvPic.getPicList());
                questionTab.checkType = checkItemTab.checkType;
                questionTab.questionNum = avAmount.getCount();
                questionTab.majorRiskFlag = cbItem.isChecked();
                if (!isEdit) {
                    // Creation time and inspector are set only for new questions, so an edit keeps
                    // the original author. The inspector name has the form name(desc).
                    questionTab.createTime = DateUtils.getCurrentTimeMillis();
                    GIQuestionTab.InspectUserBean inspectUserBean = questionTab.getInspectUserBean();
                    inspectUserBean.inspectUserName = UserMgr.getInstance().getUserName()+"("+UserMgr.getInstance().getUserDesc()+")";
                    questionTab.setInspectUserBean(inspectUserBean);
                }

                // The presenter reports the outcome through submitSuccess.
                getPresenter().submitQuestion(this, questionTab);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isUseEventBus() {
        // Returning true tells the base class that this screen takes part in EventBus, so
        // onReceiveEvent can receive the picker results.
        return true;
    }

    /**
     * Runs on the main thread because every branch updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msg) {
        if (msg.code == EventBusTag.GroupInspection.GI_SELECT_PART) {
            GIRoomTab item = (GIRoomTab) msg.data;
            // A null room is ignored and the previous part is kept.
            if (item != null) {
                //获取选择的房间信息
                tvPart.setText(StringUtils.nullToEmpty(item.buildingRoomFullName));
                // The full room name is stored for display, along with the building, unit, floor
                // and room ids.
                questionTab.orderObjectName = item.buildingRoomFullName;
                questionTab.buildingType = item.buildingType;
                questionTab.busBuildingId = item.busBuildingId;
                questionTab.busBuildingUnitId = item.busBuildingUnitId;
                questionTab.busBuildingFloorId = item.busBuildingFloorId;
                questionTab.busBuildingRoomId = item.busBuildingRoomId;
            }
        } else if (msg.code == EventBusTag.GroupInspection.GI_SELECT_DESC) {
            //数据回调
            List<GIEductionStandardTab> result = (List<GIEductionStandardTab>) msg.data;
            // An empty selection is ignored, and the earlier description stays.
            if (ListUtils.isNotEmpty(result)) {
                //已选中的问题描述id
                selectStandardIds.clear();
                StringBuilder standardBuffer = new StringBuilder();
                // Whether the list was null or already held items, it ends up non-null and empty
                // before the loop refills it.
                if (ListUtils.isEmpty(questionTab.eductionStandardIdList)) {
                    questionTab.eductionStandardIdList = new ArrayList<>();
                }
                questionTab.eductionStandardIdList.clear();

                for (int i = 0; i < result.size(); i++) {
                    // Names are joined with "、", skipping the separator after the last one; A, B,
                    // C gives "A、B、C". Each id goes into both lists, so the submitted ids match
                    // the next preselection.
                    standardBuffer.append(result.get(i).standardName);
                    if (i != result.size() - 1) {
                        standardBuffer.append("、");
                    }
                    questionTab.eductionStandardIdList.add(result.get(i).groupEductionStandardId);
                    selectStandardIds.add(result.get(i).groupEductionStandardId);
                }
                tvDesc.setText(standardBuffer.toString());
                // This saved text is what an edit later shows in tvDesc.
                questionTab.eductionStandardStr = standardBuffer.toString();
            }
        } else if (msg.code == EventBusTag.GroupInspection.GI_SELECT_SCORE_LEVEL) {
            GIScoreLevelTab scoreLevel = (GIScoreLevelTab) msg.data;
            // Unlike the room event, a null level is not checked here.
            tvScoreLevel.setText(scoreLevel.levelName);
            questionTab.groupInspectScoreLevelId = scoreLevel.inspectScoreLevelId;
            questionTab.scoreLevelName = scoreLevel.levelName;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only PicMgr's finish and doodle results with RESULT_OK are passed to the picture grid,
        // and all other results are ignored after super.
        if (requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) {
            if (resultCode == RESULT_OK) {
                //照片回调
                pgvPic.dealPhoto(requestCode, data);
            }
        }
    }
}
