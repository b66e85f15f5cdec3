/*
 * Builds or edits one extra-score inspection question and submits it through the presenter.
 * getData prepares questionTab from the intent, execute requests the check item, and
 * getCheckItemDataResult copies its ids into questionTab and, when editing, fills the views. The
 * standard and location pickers return their picks as EventBus messages, which onReceiveEvent
 * writes into both questionTab and the views, while photos return through onActivityResult. The
 * submit click validates, stamps new questions and calls the presenter, whose answer reaches
 * submitSuccess.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.pgjf;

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
import com.solvitec.hs.hgc.app.thirdinspection.ThirdInspectionJumpUtils;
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
 * 评估加分登记问题
 */
public class TIPGJFAddQuestionActivity extends BaseActivity<TIPGJFAddQuestionPresenter> implements
        ITIPGJFAddQuestionView {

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
    @BindView(R.id.llRisk)
    LinearLayout llRisk;
    @BindView(R.id.tvTitleTag)
    TextView tvTitleTag;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDescTag)
    TextView tvDescTag;

    /**
     * Record built up across the screen and sent on submit: read from the intent when editing,
     * created fresh when adding.
     */
    private TIQuestionTab questionTab;
    /**
     * First entry of the check-item lookup; stays null until a non-empty result arrives, and both
     * the standard picker and submit refuse to proceed while it is null.
     */
    private TICheckItemTab checkItemTab;
    private boolean isEdit;
    /**
     * Check-item id from the intent; an add is accepted only when it is non-empty.
     */
    private String checkItemId;
    /**
     * Ids handed to the standard picker as the current selection; each selection event or standard
     * result replaces its contents.
     */
    private List<String> selectStandardIds = new ArrayList<>();

    @Override
    protected TIPGJFAddQuestionPresenter createPresenter() {
        return new TIPGJFAddQuestionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_add_question_public;
    }

    @Override
    protected boolean getData(Intent intent) {
        boolean result = false;
        checkItemId = intent.getStringExtra("checkitem_id");
        // 如果是编辑
        isEdit = intent.getBooleanExtra("is_edit", false);
        if (isEdit) {
            questionTab = (TIQuestionTab) intent.getSerializableExtra("Question_Info");
            // Flags the loaded record as an update so the submit path treats it as existing.
            questionTab.isUpdate = 1;
        } else { // 如果是新增
            questionTab = new TIQuestionTab();
            questionTab.isAdd = 1;
            // Id made of the "android" prefix plus the current millisecond count, so two adds in
            // the same millisecond would share it.
            questionTab.questionOrderId = "android" + DateUtils
                    .getCurrentTimeMillis();
            // A new question starts in the DZG progress state.
            questionTab.orderProgressCode = TIQuestionStatusEnum.DZG.getCode();
        }

        // Edit mode is accepted with or without a check-item id; an add with a null or empty id
        // yields false.
        if (isEdit) {
            result = true;
        } else {
            if (!isEdit && StringUtils.isNotEmpty(checkItemId)) {
                result = true;
            }
        }

        return result;
    }

    @Override
    protected void initView() {
        setTitleString("登记问题");
        // Shows the extra-score row, hides the risk row and relabels the title and description
        // tags for extra-score entry.
        llExtraScore.setVisibility(View.VISIBLE);
        llRisk.setVisibility(View.GONE);
        tvTitleTag.setText("加");
        tvTitle.setText("加分信息");
        tvDescTag.setText("加分标准");
    }

    @Override
    protected void execute() {
        // Result arrives in getCheckItemDataResult; checkItemId may be null here when editing.
        getPresenter().getCheckItemData(this, checkItemId);
    }

    @Override
    public void getCheckItemDataResult(List<TICheckItemTab> result) {
        // Only the first item is used; its batch, template and item ids overwrite those on
        // questionTab before any submit.
        if (ListUtils.isNotEmpty(result)) {
            checkItemTab = result.get(0);
            questionTab.thirdInspectBatchId = checkItemTab.thirdInspectBatchId;
            questionTab.thirdInspectTemplateId = checkItemTab.thirdInspectTemplateId;
            questionTab.busCheckItemId = checkItemTab.busCheckItemId;
            questionTab.busCheckItemName = checkItemTab.busCheckItemName;
            // On edit the stored description, location, content, pictures and score are shown, so
            // an unchanged submit resends them.
            if (isEdit) {
                tvDesc.setText(questionTab.eductionStandardStr);
                tvPart.setText(questionTab.orderObjectName);
                cevContent.setContentText(questionTab.orderContent);
                pgvPic.setList(questionTab.attachs);
                tvExtraScore.setText(questionTab.score);
            }
        } else {
            // checkItemTab stays null, so later taps on the description and submit do nothing.
            showEmpty("未找到对应数据，请退出重试");
        }
    }

    @Override
    public void getEductionStandardResult(List<TIEductionStandardTab> result) {
        if (ListUtils.isNotEmpty(result)) {
            TIEductionStandardTab tab = result.get(0);
            selectStandardIds.clear();
            selectStandardIds.add(tab.thirdEductionStandardId);
        }
    }

    @Override
    public void submitSuccess(Boolean result) {
        if (result) {
            ToastUtils.showShort("提交成功~");
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.ThirdInspection.REFRESH));
            finish();
        } else {
            ToastUtils.showShort("提交失败~");
        }
    }

    @OnClick({R.id.tvDesc, R.id.tvPart, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDesc:
                // Ignored until the check-item lookup has succeeded.
                if (checkItemTab == null) {
                    break;
                }
                // Sends true when questionMultipleFlag is 0 and false for any other value, along
                // with the ids currently selected.
                ThirdInspectionJumpUtils.jumpToTISelectQuesitonDescActivity(this, checkItemId, checkItemTab
                        .questionMultipleFlag == 0, selectStandardIds);
                break;
            case R.id.tvPart:

                // The chosen room comes back as a TI_SELECT_PART event.
                ThirdInspectionJumpUtils.jumpToTISelectBuildingActivity(this);
                break;
            case R.id.tvSubmit:
                // Checks run in order: a standard must be chosen, the check item must be loaded
                // (silently), then pictures are required when openPictureFlag is 1; for example,
                // flag 1 with an empty grid shows a toast and nothing is sent.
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
                // Directory name always comes from the parent check item, for edits too.
                questionTab.directoryName = checkItemTab.parentCheckItemName;
                questionTab.orderContent = cevContent.getText();
                // 图片
                questionTab.setAttachs(pgvPic.getPicList());
                // Creation time and inspector are set only for new questions; the name takes the
                // form userName(userDesc).
                if (!isEdit) {
                    questionTab.createTime = DateUtils.getCurrentTimeMillis();
                    TIQuestionTab.InspectUserBean inspectUserBean = questionTab.getInspectUserBean();
                    inspectUserBean.inspectUserName = UserMgr.getInstance().getUserName()+"("+UserMgr.getInstance().getUserDesc()+")";
                    questionTab.setInspectUserBean(inspectUserBean);
                }
                // The outcome returns through submitSuccess.
                getPresenter().submitQuestion(this, questionTab);
                break;
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * Runs on the main thread because it updates views; codes other than the two handled here are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        if (message.code == EventBusTag.ThirdInspection.TI_SELECT_PART) {
            // A null room leaves everything unchanged; otherwise the full name is shown (null
            // shown as empty) and stored, along with the building type and building, unit, floor
            // and room ids.
            TIRoomTab roomTab = (TIRoomTab) message.data;
            if (roomTab != null) {
                tvPart.setText(StringUtils.nullToEmpty(roomTab.buildingRoomFullName));
                // 栋号id名称赋值
                questionTab.orderObjectName = roomTab.buildingRoomFullName;
                questionTab.buildingType = roomTab.buildingType;
                questionTab.busBuildingId = roomTab.busBuildingId;
                questionTab.busBuildingUnitId = roomTab.busBuildingUnitId;
                questionTab.busBuildingFloorId = roomTab.busBuildingFloorId;
                questionTab.busBuildingRoomId = roomTab.busBuildingRoomId;
            }
        } else if (message.code == EventBusTag.ThirdInspection.TI_SELECT_DESC) {
            // 选择问题描述
            List<TIEductionStandardTab> standardTabList = (List<TIEductionStandardTab>) message.data;
            if (ListUtils.isNotEmpty(standardTabList)) {
                TIEductionStandardTab standardTab = standardTabList.get(0);
                selectStandardIds.clear();
                // An empty list is replaced as well as a null one. The clear that follows leaves
                // only the selected ids either way; the first standard sets the score.
                if (ListUtils.isEmpty(questionTab.eductionStandardIdList)) {
                    questionTab.eductionStandardIdList = new ArrayList<>();
                }
                questionTab.eductionStandardIdList.clear();
                List<String> names = new ArrayList<>();
                // Every picked id goes into both the picker selection and questionTab, and names
                // are collected in pick order.
                for (TIEductionStandardTab each : standardTabList) {
                    selectStandardIds.add(each.thirdEductionStandardId);
                    questionTab.eductionStandardIdList.add(each.thirdEductionStandardId);
                    names.add(each.standardName);
                }
                // The single standard id and the score come from the first pick only; picking A
                // with score 2 and then B with score 3 shows and stores 2.
                questionTab.eductionStandardId = standardTab.thirdEductionStandardId;
                tvDesc.setText(ListUtils.listToString(names));
                tvExtraScore.setText(standardTab.deductionScore);
                questionTab.score = standardTab.deductionScore;
                // The joined names are kept so that an edit can display them again.
                questionTab.eductionStandardStr = ListUtils.listToString(names);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10000: 拍照, 10001: 相册
        if ((requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) && resultCode
                == RESULT_OK) {
            pgvPic.dealPhoto(requestCode, data);
        }
    }
}
