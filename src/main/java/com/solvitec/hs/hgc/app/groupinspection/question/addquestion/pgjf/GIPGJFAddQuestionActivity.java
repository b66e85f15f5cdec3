/*
 * Drives a screen for registering a new extra-score question on a check item, or editing an
 * existing one. getData builds or loads the question record from intent extras, and execute asks
 * the presenter for the check item. The check item result copies its ids into the record and, when
 * editing, fills the form. Location and standard choices come back as EventBus messages that write
 * into the same record. Submit checks the record, fills the remaining fields from the views and
 * passes it to the presenter, whose answer closes the screen on success.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.addquestion.pgjf;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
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
 * @Description: 评估加分登记问题
 */
public class GIPGJFAddQuestionActivity extends BaseActivity<GIPGJFAddQuestionPresenter> implements IGIPGJFAddQuestionView {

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
    @BindView(R.id.tvExtraScore)
    TextView tvExtraScore;
    @BindView(R.id.llExtraScore)
    LinearLayout llExtraScore;
    @BindView(R.id.tvTitleTag)
    TextView tvTitleTag;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDescTag)
    TextView tvDescTag;
    @BindView(R.id.llRisk)
    LinearLayout llRisk;

    /**
     * Read from the "checkitem_id" extra; used to load the check item and passed to the
     * description picker.
     */
    private String checkItemId;
    /**
     * Holds the chosen standards' ids. Every path that fills it clears it first.
     */
    private List<String> selectStandardIds = new ArrayList<>();
    /**
     * The question record that every selection and the submit step write into, and the object
     * handed to the presenter.
     */
    private GIQuestionTab questionTab;
    /**
     * Null until getCheckItemDataResult gets a non-empty list; while null, tapping the description
     * or submit does nothing.
     */
    private GICheckItemTab checkItemTab;
    private boolean isEdit;

    @Override
    protected GIPGJFAddQuestionPresenter createPresenter() {
        return new GIPGJFAddQuestionPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        checkItemId = intent.getStringExtra("checkitem_id");

        isEdit = intent.getBooleanExtra("is_edit", false);
        // Edit mode takes the question serialized into the "Question_Info" extra and flags it with
        // isUpdate = 1.
        if (isEdit) {
            questionTab = (GIQuestionTab) intent.getSerializableExtra("Question_Info");
            questionTab.isUpdate = 1;
        } else {
            // A new question is flagged isAdd = 1 and gets an order id of "android" followed by
            // the current millisecond count.
            questionTab = new GIQuestionTab();
            questionTab.isAdd = 1;
            questionTab.questionOrderId = "android" + DateUtils.getCurrentTimeMillis();
            questionTab.orderProgressCode = GIQuestionStatusEnum.DZG.getCode();
        }

        // Returns false only for a new question without a check item id; edit mode returns true
        // even when no id was passed.
        if (isEdit || (!isEdit && StringUtils.isNotEmpty(checkItemId))) {
            return true;
        } else {
            return false;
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

    @Override
    protected void initView() {
        setTitleString("登记问题");
        // Shows the extra-score row, hides the risk row and relabels the layout's tag and title
        // texts for extra scores.
        llExtraScore.setVisibility(View.VISIBLE);
        llRisk.setVisibility(View.GONE);

        tvTitleTag.setText("加");
        tvTitle.setText("加分信息");
        tvDescTag.setText("加分标准");
    }

    @Override
    protected void execute() {
        // The answer arrives in getCheckItemDataResult.
        getPresenter().getCheckItemData(this, checkItemId);
    }

    @Override
    public void getEductionStandardResult(List<GIEductionStandardTab> datas) {
        // Keeps only the first standard's id; a null or empty list leaves the current selection
        // untouched.
        if (ListUtils.isNotEmpty(datas)) {
            GIEductionStandardTab standardTab = datas.get(0);
            selectStandardIds.clear();
            selectStandardIds.add(standardTab.groupEductionStandardId);
        }
    }

    @Override
    public void getCheckItemDataResult(List<GICheckItemTab> datas) {
        if (ListUtils.isNotEmpty(datas)) {

            // Only the first check item is used; its batch, template and item ids are copied so
            // new and edited questions carry them.
            checkItemTab = datas.get(0);

            questionTab.groupInspectBatchId = checkItemTab.groupInspectBatchId;
            questionTab.groupInspectTemplateId = checkItemTab.groupInspectTemplateId;
            questionTab.busCheckItemId = checkItemTab.busCheckItemId;
            questionTab.busCheckItemName = checkItemTab.busCheckItemName;

            // A new question leaves the form empty; an edit shows the stored description,
            // location, content, pictures and score.
            if (isEdit) {
                tvDesc.setText(questionTab.eductionStandardStr);
                tvPart.setText(questionTab.orderObjectName);
                cevContent.setContentText(questionTab.orderContent);
                pgvPic.setList(questionTab.attachs);
                tvExtraScore.setText(questionTab.score);
            }
        } else {
            // checkItemTab stays null here, so the description and submit taps stay inert.
            showEmpty("未找到对应数据，请退出重试");
        }


    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.tvDesc, R.id.tvPart, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDesc:
                if (checkItemTab == null) {
                    break;
                }
                // The boolean is true when questionMultipleFlag is 0, and the current ids go
                // along; the choice is applied when a GI_SELECT_DESC message reaches
                // onReceiveEvent.
                GroupInspectionJumpUtils.jumpToGISelectQuesitonDescActivity(GIPGJFAddQuestionActivity.this,
                        checkItemId,
                        checkItemTab.questionMultipleFlag == 0,
                        selectStandardIds);
                break;
            case R.id.tvPart:
                // The chosen room is applied when a GI_SELECT_PART message reaches onReceiveEvent.
                GroupInspectionJumpUtils.jumpToGISelectBuildingActivity(GIPGJFAddQuestionActivity.this);
                break;
            case R.id.tvSubmit:
                // Checks run in order: at least one standard, a loaded check item, then pictures,
                // required only when openPictureFlag is 1; when editing, the standard list comes
                // from the stored question.
                if (ListUtils.isEmpty(questionTab.eductionStandardIdList)) {
                    ToastUtils.showShort("问题描述不能为空~");
                    return;
                } else {
                    if (checkItemTab == null) {
                        return;
                    }
                    if (checkItemTab.openPictureFlag == 1 && ListUtils.isEmpty(pgvPic.getPicList())) {
                        ToastUtils.showShort("请选择相关图片");
                        return;
                    }
                }

                // A new question takes its order number from the clock; an edit keeps the stored one.
                if (!isEdit) {
                    questionTab.orderNo = DateUtils.getCurrentTimeMillis() + "";
                }
                // Content and attachments are read from the views now, replacing whatever the
                // record held before.
                questionTab.directoryName = checkItemTab.parentCheckItemName;
                questionTab.orderContent = cevContent.getText();
                questionTab.setAttachs(pgvPic.getPicList());
                if (!isEdit) {
                    // Only new questions get a creation time and an inspector label built as
                    // name(description), for example "A(B)".
                    questionTab.createTime = DateUtils.getCurrentTimeMillis();
                    GIQuestionTab.InspectUserBean inspectUserBean = questionTab.getInspectUserBean();
                    inspectUserBean.inspectUserName = UserMgr.getInstance().getUserName() + "(" + UserMgr.getInstance().getUserDesc() + ")";
                    questionTab.setInspectUserBean(inspectUserBean);
                }
                // The presenter's answer arrives in submitSuccess.
                getPresenter().submitQuestion(GIPGJFAddQuestionActivity.this, questionTab);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // 10706: building selected, 10707: standard selected
        if (message.code == EventBusTag.GroupInspection.GI_SELECT_PART) {
            // A null room is ignored; the label shows an empty string for a null name, while the
            // record stores the name as is.
            GIRoomTab roomTab = (GIRoomTab) message.data;
            if (roomTab != null) {
                tvPart.setText(StringUtils.nullToEmpty(roomTab.buildingRoomFullName));

                questionTab.orderObjectName = roomTab.buildingRoomFullName;
                questionTab.buildingType = roomTab.buildingType;
                questionTab.busBuildingId = roomTab.busBuildingId;
                questionTab.busBuildingUnitId = roomTab.busBuildingUnitId;
                questionTab.busBuildingFloorId = roomTab.busBuildingFloorId;
                questionTab.busBuildingRoomId = roomTab.busBuildingRoomId;
            }
        } else if (message.code == EventBusTag.GroupInspection.GI_SELECT_DESC) {
            // For standards a and b, both id lists become [a, b], eductionStandardId becomes a,
            // and the label joins both names with ListUtils.listToString.
            List<GIEductionStandardTab> datas = (List<GIEductionStandardTab>) message.data;

            if (ListUtils.isNotEmpty(datas)) {
                GIEductionStandardTab standardTab = datas.get(0);
                selectStandardIds.clear();

                // Creates the list when null or empty, then clears it, so it ends up holding
                // exactly the selected ids. The first standard sets the score.
                if (ListUtils.isEmpty(questionTab.eductionStandardIdList))
                    questionTab.eductionStandardIdList = new ArrayList<>();
                questionTab.eductionStandardIdList.clear();
                List<String> names = new ArrayList<>();
                for (GIEductionStandardTab each : datas) {
                    selectStandardIds.add(each.groupEductionStandardId);
                    questionTab.eductionStandardIdList.add(each.groupEductionStandardId);
                    names.add(each.standardName);
                }
                questionTab.eductionStandardId = standardTab.groupEductionStandardId;
                tvDesc.setText(ListUtils.listToString(names));
                tvExtraScore.setText(standardTab.deductionScore);
                questionTab.score = standardTab.deductionScore;
                questionTab.eductionStandardStr = ListUtils.listToString(names);
            }
        }
    }

    @Override
    public void submitSuccess(Boolean result) {
        // On success a REFRESH message is posted before finishing; on failure the screen stays
        // open with its data for another try.
        if (result) {
            ToastUtils.showShort("提交成功~");
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.GroupInspection.REFRESH));
            finish();
        } else {
            ToastUtils.showShort("提交失败~");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first; only the two picture request codes with RESULT_OK are handed to the
        // picture grid.
        super.onActivityResult(requestCode, resultCode, data);
        // 10000 / 10001: photo request codes handled by the picture grid
        if ((requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) && resultCode == RESULT_OK) {
            pgvPic.dealPhoto(requestCode, data);
        }
    }
}
