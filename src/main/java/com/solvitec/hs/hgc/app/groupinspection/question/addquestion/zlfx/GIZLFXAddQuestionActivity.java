/*
 * Registers a new inspection question or edits an existing one for a single check item. The intent
 * extras decide whether a serialized question is loaded for update or a fresh one is created. The
 * presenter then loads the check item; that result decides whether the count row or the
 * score-level row is shown, and its batch, template and item ids are copied onto the question.
 * Part, description and score-level choices come back as EventBus messages that write into the
 * shared questionTab. Submit validates that object, copies the form values into it and passes it
 * to the presenter, and success broadcasts a refresh and closes the screen.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.addquestion.zlfx;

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
 * 概述：登记问题
 */
public class GIZLFXAddQuestionActivity extends BaseActivity<GIZLFXAddQuestionPresenter> implements IGIZLFXAddQuestionView {

    /**
     * First row of the check item lookup; it stays null until getCheckItemDataResult receives a
     * non-empty list, and until then description clicks and submits are ignored.
     */
    private GICheckItemTab checkItemTab;
    /**
     * Every handler writes into this one object, and submit sends it as it stands.
     */
    private GIQuestionTab questionTab; // 问题
    private String checkItemId;
    /**
     * Set only in getData; it decides between update flags and stored fields on one side, and
     * new-question defaults on the other.
     */
    private boolean isEdit; // 是否需要编辑问题

    /**
     * Passed to the description picker as its current selection; it is replaced wholesale by
     * GI_SELECT_DESC messages and by getEductionStandardResult.
     */
    private List<String> selectStandardIds = new ArrayList<>(); // 已经选择的问题描述Id集合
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

    @Override
    protected GIZLFXAddQuestionPresenter createPresenter() {
        return new GIZLFXAddQuestionPresenter();
    }

    /**
     * The return value is true when editing, or when a new question has a non-empty checkitem_id;
     * a new question without that extra gives false.
     */
    @Override
    protected boolean getData(Intent extras) {
        checkItemId = extras.getStringExtra("checkitem_id");
        isEdit = extras.getBooleanExtra("is_edit", false);
        if (isEdit) {
            questionTab = (GIQuestionTab) extras.getSerializableExtra("Question_Info");
            questionTab.isUpdate = 1;
        } else {
            questionTab = new GIQuestionTab();
            questionTab.isAdd = 1;
            // A locally made id: "android" followed by the current millisecond count.
            questionTab.questionOrderId = "android" + DateUtils.getCurrentTimeMillis();
            questionTab.orderProgressCode = GIQuestionStatusEnum.DZG.getCode(); // 默认为待整改
        }
        return isEdit || (!isEdit && StringUtils.isNotEmpty(checkItemId));
    }

    /**
     * Only edit mode restores the major-risk box; a new question keeps the layout's initial state.
     */
    @Override
    protected void initView() {
        setTitleString("登记问题");
        if (isEdit) {
            cbItem.setChecked(questionTab.majorRiskFlag);
        }
    }

    /**
     * Starts the check item lookup by checkItemId; the result comes back through
     * getCheckItemDataResult.
     */
    @Override
    protected void execute() {
        getPresenter().getCheckItemData(this, checkItemId);
    }

    /**
     * Only the first element is used, and an empty or missing list shows the empty state.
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

            // These ids are copied in both modes, so an edited question takes them from the
            // freshly loaded check item.
            questionTab.groupInspectBatchId = checkItemTab.groupInspectBatchId;
            questionTab.groupInspectTemplateId = checkItemTab.groupInspectTemplateId;
            questionTab.busCheckItemId = checkItemTab.busCheckItemId;
            questionTab.busCheckItemName = checkItemTab.busCheckItemName;

            // FXSL shows the count row and DJ shows the score-level row; any other type leaves
            // both rows as the layout sets them.
            if (checkItemTab.checkType == GICheckTypeEnum.FXSL.getCode()) { // 风险数量
                llAmount.setVisibility(View.VISIBLE);
            } else if (checkItemTab.checkType == GICheckTypeEnum.DJ.getCode()) { // 等级
                llScoreLevel.setVisibility(View.VISIBLE);
            }


            // Prefills the form from the stored question; a new question leaves every input blank.
            if (isEdit) {
                tvDesc.setText(questionTab.eductionStandardStr);
                tvScoreLevel.setText(questionTab.scoreLevelName);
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
     * Replaces the selected ids only when the list has items; an empty result keeps the previous
     * selection.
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
     * On false the screen stays open with its input intact, so the user can submit again.
     */
    @Override
    public void submitSuccess(Boolean result) {
        if (result) {
            ToastUtils.showShort("提交成功~");
            EventBus.getDefault().post(new EventMessage(EventBusTag.GroupInspection.REFRESH));
            finish();
        } else {
            ToastUtils.showShort("提交失败~");
        }
    }


    @OnClick({R.id.tvPart, R.id.tvDesc, R.id.tvSubmit, R.id.tvScoreLevel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvPart: // 部位选择
                GroupInspectionJumpUtils.jumpToGISelectBuildingActivity(this);
                break;
            case R.id.tvDesc: // 描述选择
                if (checkItemTab == null) {
                    break;
                }
                // The picker receives questionMultipleFlag == 0 and the ids chosen so far, so it
                // can show the current selection.
                GroupInspectionJumpUtils.jumpToGISelectQuesitonDescActivity(this, checkItemId, checkItemTab.questionMultipleFlag == 0, selectStandardIds);
                break;
            case R.id.tvScoreLevel:
                // 扣分等级选择
                GroupInspectionJumpUtils.jumpToGISelectScoreLevelActivity(this, checkItemId, questionTab.groupInspectScoreLevelId);
                break;
            case R.id.tvSubmit: // 提交
                // The checks run in a fixed order: at least one description, then a loaded check
                // item, then a score level for DJ items, then photos when openPictureFlag is 1.
                // For example, a DJ item with descriptions but no level shows the score-level
                // toast and sends nothing.
                if (ListUtils.isEmpty(questionTab.eductionStandardIdList)) {
                    ToastUtils.showShort("问题描述不能为空~");
                    return;
                }

                if (checkItemTab == null) {
                    return;
                }
                if (checkItemTab.checkType == GICheckTypeEnum.DJ.getCode() && StringUtils.isEmpty(questionTab.groupInspectScoreLevelId)) {
                    // 如果检查项类型为等级
                    ToastUtils.showShort("扣分等级不能为空~");
                    return;
                }

                // 只有打开了拍照开关 且 拍照照片为空，才会进行提示； 如果没有打开拍照开关，不需要进行验证
                if (checkItemTab.openPictureFlag == 1 && ListUtils.isEmpty(pgvPic.getPicList())) {
                    ToastUtils.showShort("请选择相关图片");
                    return;
                }
                // The count is read only for FXSL items; for other types questionNum keeps
                // whatever it already held.
                if (checkItemTab.checkType == GICheckTypeEnum.FXSL.getCode()) {
                    questionTab.questionNum = avAmount.getCount();
                }
                // A new question takes its order number from the clock; an edit keeps the stored one.
                if (!isEdit) {
                    questionTab.orderNo = DateUtils.getCurrentTimeMillis() + "";
                }
                // These fields are overwritten on every submit in both modes, so the form's
                // current state always wins.
                questionTab.directoryName = checkItemTab.parentCheckItemName;
                questionTab.orderContent = cevContent.getText();
                questionTab.setAttachs(pgvPic.getPicList());
                questionTab.checkType = checkItemTab.checkType;
                questionTab.majorRiskFlag = cbItem.isChecked();
                // Only a new question gets a creation time and an inspector; for user name A and
                // description B the stored name is "A(B)".
                if (!isEdit) {
                    questionTab.createTime = DateUtils.getCurrentTimeMillis();
                    GIQuestionTab.InspectUserBean inspectUserBean = questionTab.getInspectUserBean();
                    inspectUserBean.inspectUserName = UserMgr.getInstance().getUserName() + "(" + UserMgr.getInstance().getUserDesc() + ")";
                    questionTab.setInspectUserBean(inspectUserBean);
                }
                // The presenter's answer arrives in submitSuccess.
                getPresenter().submitQuestion(this, questionTab);
                break;
        }
    }

    /**
     * Runs on the main thread so it can update views directly; messages with any other code are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        if (message.code == EventBusTag.GroupInspection.GI_SELECT_SCORE_LEVEL) { // 接收扣分等级选择发来的相关数据信息
            // The level id is what submit checks for DJ items, and the name is kept so an edit can
            // show it again.
            GIScoreLevelTab scoreLevelTab = (GIScoreLevelTab) message.data;
            tvScoreLevel.setText(scoreLevelTab.levelName);
            questionTab.groupInspectScoreLevelId = scoreLevelTab.inspectScoreLevelId;
            questionTab.scoreLevelName = scoreLevelTab.levelName;
        } else if (message.code == EventBusTag.GroupInspection.GI_SELECT_PART) { // 接收部位选择发来的相关数据信息
            GIRoomTab roomTab = (GIRoomTab) message.data; // 选中部位信息
            // A null room is ignored and leaves the previous part in place.
            if (roomTab != null) {
                tvPart.setText(StringUtils.nullToEmpty(roomTab.buildingRoomFullName));
                questionTab.orderObjectName = roomTab.buildingRoomFullName;
                questionTab.buildingType = roomTab.buildingType;
                questionTab.busBuildingId = roomTab.busBuildingId;
                questionTab.busBuildingUnitId = roomTab.busBuildingUnitId;
                questionTab.busBuildingFloorId = roomTab.busBuildingFloorId;
                questionTab.busBuildingRoomId = roomTab.busBuildingRoomId;
            }
        } else if (message.code == EventBusTag.GroupInspection.GI_SELECT_DESC) { // 接收问题描述选择发来的相关数据信息
            // A non-empty selection replaces both id lists and the display text together; an empty
            // one leaves the earlier choice untouched.
            List<GIEductionStandardTab> standardTabs = (List<GIEductionStandardTab>) message.data;
            if (ListUtils.isNotEmpty(standardTabs)) {
                selectStandardIds.clear();
                StringBuilder desStr = new StringBuilder();
                // The list is created when it is absent and then cleared, so stale ids from an
                // edited question never mix with the new choice.
                if (ListUtils.isEmpty(questionTab.eductionStandardIdList)) {
                    questionTab.eductionStandardIdList = new ArrayList<>();
                }
                questionTab.eductionStandardIdList.clear();
                // Names are joined with "、", with none after the last, so names A, B and C give
                // "A、B、C".
                for (int i = 0; i < standardTabs.size(); i++) {
                    desStr.append(standardTabs.get(i).standardName);
                    if (i != standardTabs.size() - 1) {
                        desStr.append("、");
                    }
                    questionTab.eductionStandardIdList.add(standardTabs.get(i).groupEductionStandardId);
                    selectStandardIds.add(standardTabs.get(i).groupEductionStandardId);
                }
                tvDesc.setText(desStr.toString());
                questionTab.eductionStandardStr = desStr.toString();
            }
        }
    }

    /**
     * Only PicMgr's two request codes with RESULT_OK reach the grid; cancelled or unrelated
     * results are dropped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10000：拍照，10001：相册
        if ((requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE)
                && resultCode == RESULT_OK) {
            pgvPic.dealPhoto(requestCode, data);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gi_add_question_public;
    }

    /**
     * Returns true; onReceiveEvent is the only way part, description and score-level choices reach
     * this screen.
     */
    @Override
    public boolean isUseEventBus() {
        return true;
    }
}
