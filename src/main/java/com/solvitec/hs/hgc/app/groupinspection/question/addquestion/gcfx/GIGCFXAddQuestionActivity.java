/*
 * Records a new inspection question against a check item, or edits an existing one, and submits it
 * through the presenter. getData reads the intent extras and either takes the passed question
 * (marked as an update) or builds a new one with a local order id and a pending status. execute
 * loads the check item; its callback copies the batch, template and item ids into the question
 * and, when editing, fills the form and looks up the stored standard and risk level. The part and
 * description pickers report back through EventBus events that update both the views and
 * questionTab, and a description choice starts a risk-level lookup that sets the level id and
 * score. Submit validates the input, copies the form into questionTab and sends it; on success it
 * posts a refresh event and closes.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.addquestion.gcfx;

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
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIQuestionStatusEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckItemTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIEductionStandardTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIRiskLevelTab;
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
 * 集团巡检
 * 添加问题
 */
public class GIGCFXAddQuestionActivity extends BaseActivity<GIGCFXAddQuestionPresenter> implements IGIGCFXAddQuestionView {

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
    @BindView(R.id.tvRiskLevel)
    TextView tvRiskLevel;
    @BindView(R.id.llRiskLevel)
    LinearLayout llRiskLevel;
    @BindView(R.id.cbItem)
    CheckBox cbItem;

    /**
     * Read from the intent; it is required when adding, is used to query the check item and is
     * handed to the description picker.
     */
    private String checkItemId;
    /**
     * Stays null until getCheckItemDataResult finds a row; while it is null, tapping the
     * description or submit does nothing.
     */
    private GICheckItemTab checkItemTab;
    /**
     * The record being built: every callback writes into it and submit sends it whole.
     */
    private GIQuestionTab questionTab;
    private boolean isEdit;//区分是修改问题还是添加问题

    // 传递给问题描述的已选标准
    private List<String> selectStandardIds = new ArrayList<>();

    @Override
    protected GIGCFXAddQuestionPresenter createPresenter() {
        return new GIGCFXAddQuestionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gi_add_question_public;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected boolean getData(Intent intent) {
        checkItemId = intent.getStringExtra("checkitem_id");
        isEdit = intent.getBooleanExtra("is_edit", false);
        // Edit mode expects the question under "Question_Info" and flags it with isUpdate = 1; add
        // mode starts a blank question flagged isAdd = 1.
        if (isEdit) {
            // 如果是修改则要获取到传递的问题数据
            questionTab = (GIQuestionTab) intent.getSerializableExtra("Question_Info");
            questionTab.isUpdate = 1;
        } else {
            questionTab = new GIQuestionTab();
            questionTab.isAdd = 1;
            // Gives a new question the local id "android" followed by the current time in
            // milliseconds.
            questionTab.questionOrderId = "android" + DateUtils.getCurrentTimeMillis();
            questionTab.orderProgressCode = GIQuestionStatusEnum.DZG.getCode();
        }
        // In edit mode this returns true even without a check item id; in add mode it is true only
        // when checkItemId is non-empty.
        return isEdit || (!isEdit && StringUtils.isNotEmpty(checkItemId));
    }

    @Override
    protected void initView() {
        setTitleString("登记问题");
        if (isEdit) {
            // Restores the major-risk checkbox from the stored flag; a new question keeps the
            // layout's default state.
            cbItem.setChecked(questionTab.majorRiskFlag);
        }
        llRiskLevel.setVisibility(View.VISIBLE);
    }

    @Override
    protected void execute() {
        // 查询检查项信息
        getPresenter().getCheckItemData(this, checkItemId);
    }

    //region View 回调区
    @Override
    public void getCheckItemDataResult(List<GICheckItemTab> checkItemTabList) {
        // Only the first returned check item is used; an empty result shows an empty-state message
        // instead of the form.
        if (ListUtils.isNotEmpty(checkItemTabList)) {
            checkItemTab = checkItemTabList.get(0);

            questionTab.groupInspectBatchId = checkItemTab.groupInspectBatchId;
            questionTab.groupInspectTemplateId = checkItemTab.groupInspectTemplateId;
            questionTab.busCheckItemId = checkItemTab.busCheckItemId;
            questionTab.busCheckItemName = checkItemTab.busCheckItemName;

            //如果是修改
            if (isEdit) {
                // When editing, the form is refilled from the stored question, and then the first
                // stored standard id and the stored risk level are queried again.
                tvDesc.setText(questionTab.eductionStandardStr);
                tvPart.setText(questionTab.orderObjectName);
                cevContent.setContentText(questionTab.orderContent);
                pgvPic.setList(questionTab.attachs);
                // 查询问题描述信息
                getPresenter().getEductionStandard(GIGCFXAddQuestionActivity.this, questionTab.eductionStandardIdList.get(0));
                // 查询风险等级
                getPresenter().getRiskLevel(GIGCFXAddQuestionActivity.this, questionTab.riskLevelId, questionTab.groupInspectTemplateId);
            }
        } else {
            showEmpty("未找到对应数据，请退出重试");
        }
    }

    @Override
    public void submitSuccess(Boolean flag) {
        // On true it shows a toast, posts REFRESH so that listening screens reload, and closes; on
        // false the form stays open for another try.
        if (flag) {
            ToastUtils.showShort("提交成功~");
            // 发送提交成功消息
            EventBus.getDefault().post(new EventMessage(EventBusTag.GroupInspection.REFRESH));
            GIGCFXAddQuestionActivity.this.finish();
        } else {
            ToastUtils.showShort("提交失败~");
        }
    }

    @Override
    public void getEductionStandardResult(List<GIEductionStandardTab> gieductionStandardTabs) {
        if (ListUtils.isNotEmpty(gieductionStandardTabs)) {
            GIEductionStandardTab tab = gieductionStandardTabs.get(0);
            // Only the first standard is looked up, so the picker receives its id preselected.
            selectStandardIds.clear();
            selectStandardIds.add(tab.groupEductionStandardId);
        }
    }

    @Override
    public void getRiskLevelResult(List<GIRiskLevelTab> giRiskLevelTabList) {
        if (ListUtils.isNotEmpty(giRiskLevelTabList)) {
            GIRiskLevelTab tab = giRiskLevelTabList.get(0);
            // Builds a label such as "A(5分)" from a level named A with score 5, and overwrites
            // riskLevelId and score so that the submitted values match the level found.
            tvRiskLevel.setText(tab.levelName + "(" + tab.levelScore + "分)");
            questionTab.riskLevelId = tab.riskLevelId;
            questionTab.score = tab.levelScore;
        }
    }

    /**
     * The binding sends clicks on all three views here, and the view id picks the action.
     */
    @OnClick({R.id.tvDesc, R.id.tvPart, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDesc: {
                // 问题描述
                if (checkItemTab == null) {
                    break;
                }
                // The picker is single-select when questionMultipleFlag is 0, and it shows the
                // current selectStandardIds as already chosen.
                GroupInspectionJumpUtils.jumpToGISelectQuesitonDescActivity(GIGCFXAddQuestionActivity.this, checkItemId,
                        checkItemTab.questionMultipleFlag == 0, selectStandardIds);
            }
            break;

            // The chosen part comes back as a GI_SELECT_PART event, which onReceiveEvent handles.
            case R.id.tvPart: {
                // 部位
                GroupInspectionJumpUtils.jumpToGISelectBuildingActivity(GIGCFXAddQuestionActivity.this);
            }
            break;

            // The checks run in order: a description must be chosen, the check item must have
            // loaded (otherwise it returns with no message), and photos are required when
            // openPictureFlag is 1.
            case R.id.tvSubmit: {
                /**
                 * 数据校验
                 * 1、问题描述不可为空；
                 * 2、开启拍照必须上传照片；
                 */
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
                // Form values are copied into questionTab just before submit, so the latest text,
                // photos and checkbox state are sent.
                questionTab.directoryName = checkItemTab.parentCheckItemName;
                questionTab.orderContent = cevContent.getText();
                questionTab.setAttachs(pgvPic.getPicList());
                questionTab.majorRiskFlag = cbItem.isChecked();
                // Creation time and inspector are set only for new questions; the inspector name
                // is formatted as "name(desc)".
                if (!isEdit) {
                    questionTab.createTime = DateUtils.getCurrentTimeMillis();
                    GIQuestionTab.InspectUserBean inspectUserBean = questionTab.getInspectUserBean();
                    inspectUserBean.inspectUserName = UserMgr.getInstance().getUserName() + "(" + UserMgr.getInstance().getUserDesc() + ")";
                    questionTab.setInspectUserBean(inspectUserBean);
                }

                // 提交问题数据
                getPresenter().submitQuestion(this, questionTab);
            }
            break;
            default:
                break;
        }
    }
    //endregion

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        // 部位选择结果
        if (eventMessage.code == EventBusTag.GroupInspection.GI_SELECT_PART) {
            // An event without data is ignored, so the earlier part stays selected.
            GIRoomTab buildingBean = (GIRoomTab) eventMessage.data;
            if (buildingBean != null) {
                // The label shows an empty string for a null name, while questionTab keeps the
                // value as it came.
                tvPart.setText(StringUtils.nullToEmpty(buildingBean.buildingRoomFullName));
                questionTab.orderObjectName = buildingBean.buildingRoomFullName;
                questionTab.buildingType = buildingBean.buildingType;
                questionTab.busBuildingId = buildingBean.busBuildingId;
                questionTab.busBuildingUnitId = buildingBean.busBuildingUnitId;
                questionTab.busBuildingFloorId = buildingBean.busBuildingFloorId;
                questionTab.busBuildingRoomId = buildingBean.busBuildingRoomId;
            }
        // 问题描述选择结果
        } else if (eventMessage.code == EventBusTag.GroupInspection.GI_SELECT_DESC) {
            // An empty selection is ignored, which keeps the earlier description and risk level.
            List<GIEductionStandardTab> eductionStandards = (List<GIEductionStandardTab>) eventMessage.data;
            if (ListUtils.isNotEmpty(eductionStandards)) {
                GIEductionStandardTab tab = eductionStandards.get(0);
                selectStandardIds.clear();
                // The list is created if missing and then cleared, so it holds exactly the chosen
                // standard ids; the first is kept in eductionStandardId and sets the risk level.
                if (ListUtils.isEmpty(questionTab.eductionStandardIdList)) {
                    questionTab.eductionStandardIdList = new ArrayList<>();
                }
                questionTab.eductionStandardIdList.clear();
                List<String> names = new ArrayList<>();
                for (GIEductionStandardTab each : eductionStandards) {
                    selectStandardIds.add(each.groupEductionStandardId);
                    questionTab.eductionStandardIdList.add(each.groupEductionStandardId);
                    names.add(each.standardName);
                }
                questionTab.eductionStandardId = tab.groupEductionStandardId;
                // The same joined names are shown and stored, so that edit mode can show them
                // again later.
                tvDesc.setText(ListUtils.listToString(names));
                questionTab.eductionStandardStr = ListUtils.listToString(names);
                // 查询风险等级
                getPresenter().getRiskLevel(GIGCFXAddQuestionActivity.this, tab.riskLevelId, questionTab.groupInspectTemplateId);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two PicMgr request codes with RESULT_OK reach the picture grid; cancelled or
        // unrelated results are ignored.
        if ((requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) && resultCode == RESULT_OK) {
            // 图片选择结果回调
            pgvPic.dealPhoto(requestCode, data);
        }
    }
}
