/*
 * Registers a new inspection question, or edits an existing one, against a single check item.
 * getData builds a fresh TIQuestionTab or unpacks the one passed in, execute asks the presenter
 * for the check item, and getCheckItemDataResult copies the batch, template and item ids into the
 * question and shows the amount or score-level row according to checkType. The part, the
 * description standards and the score level are picked on other screens, and their choices come
 * back as EventBus messages in onReceiveEvent, which writes them into both the views and
 * questionTab. On submit, the click handler validates the input, fills the remaining fields from
 * the views and hands questionTab to the presenter; submitSuccess posts a refresh event and closes
 * the screen when the submit succeeded.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.zlfx;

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
import com.solvitec.hs.hgc.app.thirdinspection.ThirdInspectionJumpUtils;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TICheckTypeEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIQuestionStatusEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckItemTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIEductionStandardTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIRoomTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIScoreLevelTab;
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

public class TIZLFXAddQuestionActivity extends BaseActivity<TIZLFXAddQuestionPresenter>
        implements ITIZLFXAddQuestionView {

    @BindView(R.id.tvDescTag)
    TextView tvDescTag; // 描述TAG
    @BindView(R.id.tvDesc)
    TextView tvDesc; // 描述
    @BindView(R.id.tvPart)
    TextView tvPart; // 部位
    @BindView(R.id.cevContent)
    CountEditView cevContent; // 问题内容
    @BindView(R.id.pgvPic)
    PicGridView pgvPic; // 图片
    @BindView(R.id.tvSubmit)
    TextView tvSubmit; // 提交
    @BindView(R.id.avAmount)
    AmountView avAmount; // 点数
    @BindView(R.id.llAmount)
    LinearLayout llAmount; // 点数
    @BindView(R.id.tvScoreLevel)
    TextView tvScoreLevel;
    @BindView(R.id.llScoreLevel)
    LinearLayout llScoreLevel;
    @BindView(R.id.cbItem)
    CheckBox cbItem;

    private boolean isEdit; // 是否是修改
    /**
     * The one object sent to the presenter: getData creates it, then the event callbacks and the
     * submit handler fill in its fields.
     */
    private TIQuestionTab questionTab; // 待提交的对象
    private String checkItemId; // 检查项id
    /**
     * Stays null until getCheckItemDataResult gets a non-empty list; until then the description
     * click and submit do nothing.
     */
    private TICheckItemTab checkItemTab; // 检查项明细
    /**
     * Kept in step with questionTab.eductionStandardIdList by onReceiveEvent, and replaced
     * wholesale by getEductionStandardResult.
     */
    private List<String> selectStandardIds = new ArrayList<>(); // 已选中的标准id列表（作用于跳转到标准选择页面时，方便显示已选中的标准）

    @Override
    protected TIZLFXAddQuestionPresenter createPresenter() {
        return new TIZLFXAddQuestionPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        checkItemId = intent.getStringExtra("checkitem_id"); // 前个页面传过来的检查项id

        isEdit = intent.getBooleanExtra("is_edit", false);
        if (isEdit) {
            // In edit mode the serialized question is required; if the extra is missing,
            // questionTab is null and the next line throws a NullPointerException.
            questionTab = (TIQuestionTab) intent.getSerializableExtra("Question_Info");
            questionTab.isUpdate = 1; // 是否为编辑的问题 1-是 0否
        } else {
            questionTab = new TIQuestionTab();
            questionTab.isAdd = 1; // 是否为新增的问题 1-是 0否
            // A new question's id is "android" followed by the millisecond clock value, so two
            // adds in the same millisecond would share an id.
            questionTab.questionOrderId = "android" + DateUtils.getCurrentTimeMillis();
            questionTab.orderProgressCode = TIQuestionStatusEnum.DZG.getCode();
        }
        // This reduces to isEdit || not-empty id, so an edit passes even with an empty
        // checkItemId.
        if (isEdit || (!isEdit && StringUtils.isNotEmpty(checkItemId))) {
            return true;
        }
        return false;
    }

    @Override
    protected void initView() {
        setTitleString("登记问题");
        if (isEdit) {
            // A majorRiskFlag of 1 ticks the box; submit writes the box back as 1 or 0.
            cbItem.setChecked(questionTab.majorRiskFlag == 1);
        }
    }

    @Override
    protected void execute() {
        // Also runs in edit mode, because the edit pre-fill happens only after the check item
        // arrives.
        getPresenter().getCheckItemData(this, checkItemId); // 获取检查项明细
    }

    @Override
    public void getCheckItemDataResult(List<TICheckItemTab> list) { // 检查项明细回调
        // Only the first entry is used; an empty or null list shows the empty state and leaves
        // checkItemTab null.
        if (ListUtils.isNotEmpty(list)) {
            checkItemTab = list.get(0);
            if (checkItemTab.questionMultipleFlag == 1) { // 是否多选
                tvDescTag.setText("问题描述(多选)：");
            } else {
                tvDescTag.setText("问题描述：");
            }
            questionTab.thirdInspectBatchId = checkItemTab.thirdInspectBatchId; // 批次ID
            questionTab.thirdInspectTemplateId = checkItemTab.thirdInspectTemplateId; // 模版ID
            questionTab.busCheckItemId = checkItemTab.busCheckItemId; // 检查项ID
            questionTab.busCheckItemName = checkItemTab.busCheckItemName; // 检查项名称
            // Only FXSL reveals the amount row and only DJ reveals the score-level row; any other
            // checkType makes neither row visible here.
            if (checkItemTab.checkType == TICheckTypeEnum.FXSL.getCode()) { // 是否是分项数量类型
                llAmount.setVisibility(View.VISIBLE);
            } else if (checkItemTab.checkType == TICheckTypeEnum.DJ.getCode()) { // 是否是等级类型
                llScoreLevel.setVisibility(View.VISIBLE);
            }

            // Pre-fills the views from the stored question; questionNum is shown even when the
            // amount row stays hidden.
            if (isEdit) { // 是否是编辑问题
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

    @Override
    public void getEductionStandardResult(List<TIEductionStandardTab> list) { // 获取标准回调
        if (ListUtils.isNotEmpty(list)) {
            // Replaces the ids only when the list is non-empty; an empty result keeps the earlier
            // selection.
            selectStandardIds.clear();
            for (int i = 0; i < list.size(); i++) {
                selectStandardIds.add(list.get(i).thirdEductionStandardId);
            }
        }
    }

    @Override
    public void submitSuccess(Boolean success) { // 提交回调
        if (success) {
            ToastUtils.showShort("提交成功~");
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.ThirdInspection.REFRESH)); // 通知刷新问题列表
            finish();
        } else {
            ToastUtils.showShort("提交失败~");
        }
    }

    @OnClick({R.id.tvDesc, R.id.tvPart, R.id.tvScoreLevel, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDesc: // 选择问题描述
                if (checkItemTab == null) {
                    break;
                }
                // Passes whether questionMultipleFlag is 0, along with the ids already chosen, so
                // the picker can start from the current selection.
                ThirdInspectionJumpUtils.jumpToTISelectQuesitonDescActivity(this, checkItemId, checkItemTab.questionMultipleFlag == 0, selectStandardIds);
                break;
            case R.id.tvPart: // 选择部位
                ThirdInspectionJumpUtils.jumpToTISelectBuildingActivity(this);
                break;
            case R.id.tvScoreLevel: // 扣分等级, 跳转到对应的扣分等级选择页面
                // Passes the current score-level id, which is null on a new question until a level
                // has been chosen.
                ThirdInspectionJumpUtils.jumpToTISelectScoreLevelActivity(this,checkItemId,questionTab.thirdInspectScoreLevelId);
                break;
            case R.id.tvSubmit: // 提交
                // The checks run in a fixed order: description, loaded check item, score level for
                // DJ, then pictures when openPictureFlag is 1. The first failure returns without
                // calling the presenter.
                if (ListUtils.isEmpty(questionTab.eductionStandardIdList)) {
                    ToastUtils.showShort("问题描述不能为空~");
                    return;
                }
                if (checkItemTab == null) {
                    return;
                }
                if (checkItemTab.checkType == TICheckTypeEnum.DJ.getCode() && StringUtils.isEmpty(questionTab.thirdInspectScoreLevelId)) { // 类型为等级时
                    ToastUtils.showShort("扣分等级不能为空~");
                    return;
                }
                if (checkItemTab.openPictureFlag == 1 && ListUtils.isEmpty(pgvPic.getPicList())) {
                    ToastUtils.showShort("请选择相关图片");
                    return;
                }

                if (checkItemTab.checkType == TICheckTypeEnum.FXSL.getCode()) { // 分项数量类型
                    // Only FXSL copies the amount; for other types questionNum keeps its previous
                    // value, which is the stored one when editing.
                    questionTab.questionNum = avAmount.getCount(); // 点数（分项数量）
                }

                // A new question takes its order number from the clock; an edit keeps the stored one.
                if (!isEdit) {
                    questionTab.orderNo = "" + DateUtils.getCurrentTimeMillis();
                }
                // These five fields are overwritten on every submit, for new and edited questions
                // alike.
                questionTab.directoryName = checkItemTab.parentCheckItemName; // 目录名称
                questionTab.orderContent = cevContent.getText(); // 问题内容
                questionTab.setAttachs(pgvPic.getPicList());
                questionTab.checkType = checkItemTab.checkType; // 检查类型
                questionTab.majorRiskFlag = cbItem.isChecked() ? 1 : 0;
                if (!isEdit) { // 新增的时候设置用户信息
                    questionTab.createTime = DateUtils.getCurrentTimeMillis();
                    // The inspector bean is read, changed and set back. A user name A with
                    // description B becomes "A(B)".
                    TIQuestionTab.InspectUserBean inspectUserBean = questionTab.getInspectUserBean();
                    inspectUserBean.inspectUserName = UserMgr.getInstance().getUserName()+"("+UserMgr.getInstance().getUserDesc()+")";
                    questionTab.setInspectUserBean(inspectUserBean);
                }

                // The presenter reports back through submitSuccess, which closes the screen only
                // when the submit succeeded.
                getPresenter().submitQuestion(this, questionTab); // 提交问题
                break;
            default:
                break;
        }
    }


    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        if (eventMessage.code == EventBusTag.ThirdInspection.TI_SELECT_PART) { // 选择部位回调
            TIRoomTab roomTab = (TIRoomTab) eventMessage.data;
            // A null room is ignored, so the previous part stays.
            if (roomTab != null) {
                tvPart.setText(StringUtils.nullToEmpty(roomTab.buildingRoomFullName));
                questionTab.orderObjectName = roomTab.buildingRoomFullName;
                questionTab.buildingType = roomTab.buildingType;

                // All four location ids are copied together, so a new part fully replaces the old
                // building, unit, floor and room.
                questionTab.busBuildingId = roomTab.busBuildingId;
                questionTab.busBuildingUnitId = roomTab.busBuildingUnitId;
                questionTab.busBuildingFloorId = roomTab.busBuildingFloorId;
                questionTab.busBuildingRoomId = roomTab.busBuildingRoomId;
            }
        } else if (eventMessage.code == EventBusTag.ThirdInspection.TI_SELECT_DESC) { // 选择问题描述回调
            List<TIEductionStandardTab> data = (List<TIEductionStandardTab>) eventMessage.data;
            // An empty selection leaves the previous description and ids untouched.
            if (ListUtils.isNotEmpty(data)) {
                selectStandardIds.clear();
                StringBuilder sb = new StringBuilder();
                // The list is created only when null or empty, and cleared either way, so each new
                // selection replaces the old ids rather than adding to them.
                if (ListUtils.isEmpty(questionTab.eductionStandardIdList)) {
                    questionTab.eductionStandardIdList = new ArrayList<>();
                }
                questionTab.eductionStandardIdList.clear();
                for (int i = 0; i < data.size(); i++) {
                    // Each name gets a trailing ";", so the names A and B become "A;B;".
                    sb.append(data.get(i).standardName);
                    sb.append(";");
                    questionTab.eductionStandardIdList.add(data.get(i).thirdEductionStandardId);
                    selectStandardIds.add(data.get(i).thirdEductionStandardId);
                }
                tvDesc.setText(sb.toString());
                questionTab.eductionStandardStr = sb.toString();
            }
        } else if (eventMessage.code == EventBusTag.ThirdInspection.TI_SELECT_SCORE_LEVEL) { // 选择扣分等级回调
            TIScoreLevelTab scoreLevelTab = (TIScoreLevelTab) eventMessage.data;
            tvScoreLevel.setText(scoreLevelTab.levelName);
            // Both are kept: the id is checked at submit for DJ items, and the name is shown again
            // when the question is edited.
            questionTab.thirdInspectScoreLevelId = scoreLevelTab.inspectScoreLevelId;
            questionTab.scoreLevelName = scoreLevelTab.levelName;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only photo-picker and doodle results with RESULT_OK go to the picture grid; cancelled
        // results are dropped.
        if ((requestCode == PicMgr.REQUEST_CODE_FINSH
                || requestCode == PicMgr.REQUEST_CODE_DOODLE) && resultCode == RESULT_OK) { // 拍照或相册选图返回
            pgvPic.dealPhoto(requestCode, data);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_add_question_public;
    }


}
