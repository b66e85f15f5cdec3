/*
 * Collects one inspection question for a check item, either a new one or an existing one being
 * edited, and submits it. getData builds or loads the shared questionTab, execute asks the
 * presenter for the check item, and getCheckItemDataResult stores it in checkItemTab, copies its
 * ids into questionTab and shows the amount or score-level row. Clicks open picker screens whose
 * results come back as events to onReceiveEvent, which writes them into questionTab and
 * selectStandardIds. Submit checks the required fields, copies the widget values into questionTab
 * and hands it to the presenter; submitSuccess then posts a refresh event and closes the screen.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.jfxm;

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

public class TIJFXMAddQuestionActivity extends BaseActivity<TIJFXMAddQuestionPresenter>
        implements ITIJFXMAddQuestionView {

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


    //当前送过来的检查项ID
    private String checkItemId;

    /**
     * Read from the is_edit extra; when true the question is loaded rather than created, and
     * submit keeps its existing order number, create time and inspector.
     */
    private boolean isEdit;

    /**
     * The question being built; picker events and submit write into it, and it is the object
     * handed to the presenter.
     */
    private TIQuestionTab questionTab;

    /**
     * Null until getCheckItemDataResult gets a non-empty list; while it is null the description
     * picker and submit do nothing.
     */
    private TICheckItemTab checkItemTab;

    //选取的规范条文ID
    private List<String> selectStandardIds = new ArrayList<>();

    @Override
    protected TIJFXMAddQuestionPresenter createPresenter() {
        return new TIJFXMAddQuestionPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        checkItemId = intent.getStringExtra("checkitem_id");
        isEdit = intent.getBooleanExtra("is_edit", false);
        // Edit mode takes the question passed by the caller and sets isUpdate=1; otherwise a new
        // question gets isAdd=1, a local order id of "android" plus the current millis (12345
        // gives "android12345") and the DZG status code.
        if (isEdit) {
            questionTab = (TIQuestionTab) intent.getSerializableExtra("Question_Info");
            questionTab.isUpdate=1;
        }else {
            questionTab = new TIQuestionTab();
            questionTab.isAdd=1;
            questionTab.questionOrderId="android" + DateUtils.getCurrentTimeMillis();
            questionTab.orderProgressCode= TIQuestionStatusEnum.DZG.getCode();
        }
        // True in edit mode even without a check item id; a new question needs a non-empty
        // checkitem_id.
        return isEdit || (!isEdit && StringUtils.isNotEmpty(checkItemId));
    }


    @Override
    protected void initView() {
        setTitleString("登记问题");
        if (isEdit) {
            // Only a majorRiskFlag of 1 checks the box; submit writes the box back as 1 or 0.
            cbItem.setChecked(questionTab.majorRiskFlag == 1);
        }
    }

    @Override
    protected void execute() {
        // 获取当前检查项具体数据
        getPresenter().getCheckItemData(this, checkItemId);
    }


    @OnClick({R.id.tvDesc, R.id.tvPart, R.id.tvScoreLevel, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDesc:
                // 选择描述（单选）
                if (checkItemTab == null) {
                    break;
                }
                // Single-select when questionMultipleFlag is 0; the ids chosen so far are passed
                // along, and the choice comes back as a TI_SELECT_DESC event.
                ThirdInspectionJumpUtils.jumpToTISelectQuesitonDescActivity(this, checkItemId, checkItemTab.questionMultipleFlag == 0, selectStandardIds);
                break;
            case R.id.tvPart:
                // 选择部位
                ThirdInspectionJumpUtils.jumpToTISelectBuildingActivity(this);
                break;
            case R.id.tvScoreLevel:
                // 扣分等级
                ThirdInspectionJumpUtils.jumpToTISelectScoreLevelActivity(this, checkItemId, questionTab.thirdInspectScoreLevelId);
                break;
            case R.id.tvSubmit:
                // 提交
                if (ListUtils.isEmpty(questionTab.eductionStandardIdList)) {
                    ToastUtils.showShort("问题描述不能为空~");
                    return;
                }
                if (checkItemTab == null) {
                    return;
                }
                if ( checkItemTab.checkType == TICheckTypeEnum.DJ.getCode() && StringUtils.isEmpty(questionTab.thirdInspectScoreLevelId)) {
                    ToastUtils.showShort("扣分等级不能为空~");
                    return;
                }
                if (checkItemTab.openPictureFlag == 1 && ListUtils.isEmpty(pgvPic.getPicList())) {
                    ToastUtils.showShort("请选择相关图片");
                    return;
                }
                //问题编号
                if (!isEdit) {
                    // Only new questions get an order number from the current millis, so an edited
                    // one keeps its own; the steps after this copy the item's directory name and
                    // check type and the widgets' text, pictures, count and risk box into
                    // questionTab, the count even when the amount row is hidden.
                    questionTab.orderNo=DateUtils.getCurrentTimeMillis()+"";
                }
                //检查目录
                questionTab.directoryName=checkItemTab.parentCheckItemName;
                // 整改要求
                questionTab.orderContent = cevContent.getText();
                // 添加附件
                questionTab.setAttachs(pgvPic.getPicList());
                // 检查方式(定量/定性)
                questionTab.checkType=checkItemTab.checkType;
                // 罚款数量
                questionTab.questionNum=avAmount.getCount();
                // 是否重大安全隐患
                questionTab.majorRiskFlag = cbItem.isChecked()?1:0;
                // Create time and inspector are set only for new questions; the inspector bean is
                // read, its name set to user name plus description in brackets (name A,
                // description B gives "A(B)"), and stored back.
                if (!isEdit) {
                    questionTab.createTime = DateUtils.getCurrentTimeMillis();
                    TIQuestionTab.InspectUserBean inspectUserBean = questionTab.getInspectUserBean();
                    inspectUserBean.inspectUserName = UserMgr.getInstance().getUserName()+"("+UserMgr.getInstance().getUserDesc()+")";
                    questionTab.setInspectUserBean(inspectUserBean);
                }

                getPresenter().submitQuestion(this, questionTab);
                break;

        }
    }

    /**
     * Runs on the main thread because it updates views; it handles the results of the three picker
     * screens by event code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        if (event.code == EventBusTag.ThirdInspection.TI_SELECT_PART) {
            //返回选中的楼栋信息
            TIRoomTab building = (TIRoomTab) event.data;
            // A null building is ignored; otherwise its full name is shown and its building, unit,
            // floor and room ids are copied into questionTab.
            if (building != null) {
                // 仅做展示用
                tvPart.setText(StringUtils.nullToEmpty(building.buildingRoomFullName));
                questionTab.orderObjectName = building.buildingRoomFullName;
                questionTab.buildingType=building.buildingType;
                questionTab.busBuildingId=building.busBuildingId;
                questionTab.busBuildingUnitId=building.busBuildingUnitId;
                questionTab.busBuildingFloorId=building.busBuildingFloorId;
                questionTab.busBuildingRoomId=building.busBuildingRoomId;
            }
        } else if (event.code == EventBusTag.ThirdInspection.TI_SELECT_DESC) {
            // 返回选中的规范条文
            List<TIEductionStandardTab> list = (List<TIEductionStandardTab>) event.data;
            // An empty or null list leaves the previous selection untouched; a non-empty one
            // replaces both id lists and the display text.
            if (ListUtils.isNotEmpty(list)) {
                selectStandardIds.clear();
                StringBuilder sb = new StringBuilder();
                // A missing or empty list is replaced by a new one before clearing, so the adds
                // below never hit null.
                if (ListUtils.isEmpty(questionTab.eductionStandardIdList)) {
                    questionTab.eductionStandardIdList = new ArrayList<>();
                }
                questionTab.eductionStandardIdList.clear();
                for (int i = 0; i < list.size(); i++) {
                    // Names are joined with a trailing semicolon, so names X and Y give "X;Y;",
                    // and that string is also stored so edit mode can show it again.
                    sb.append(list.get(i).standardName).append(";");
                    questionTab.eductionStandardIdList.add(list.get(i).thirdEductionStandardId);
                    selectStandardIds.add(list.get(i).thirdEductionStandardId);

                }
                tvDesc.setText(sb.toString());
                questionTab.eductionStandardStr = sb.toString();
            }
        } else if (event.code == EventBusTag.ThirdInspection.TI_SELECT_SCORE_LEVEL) {
            // 添加扣分等级成功
            TIScoreLevelTab scoreLevelTab = (TIScoreLevelTab) event.data;
            tvScoreLevel.setText(scoreLevelTab.levelName);
            // The level name is stored too, so edit mode can show it without reloading the levels.
            questionTab.thirdInspectScoreLevelId = scoreLevelTab.inspectScoreLevelId;
            questionTab.scoreLevelName = scoreLevelTab.levelName;
        }
    }


    @Override
    public void getCheckItemDataResult(List<TICheckItemTab> result) {
        if (ListUtils.isNotEmpty(result)) {
            // Only the first item in the result is used.
            checkItemTab = result.get(0);
            if (checkItemTab.questionMultipleFlag == 1) {
                //问题多选
                tvDescTag.setText("问题描述(多选)：");
            }else{
                tvDescTag.setText("问题描述：");
            }
            // The item's batch, template, id and name are copied into questionTab so they are
            // submitted with it.
            questionTab.thirdInspectBatchId=checkItemTab.thirdInspectBatchId;
            questionTab.thirdInspectTemplateId=checkItemTab.thirdInspectTemplateId;
            questionTab.busCheckItemId=checkItemTab.busCheckItemId;
            questionTab.busCheckItemName=checkItemTab.busCheckItemName;
            // FXSL shows the amount row and DJ the score-level row; the rows are only made visible
            // here, never hidden.
            if (checkItemTab.checkType == TICheckTypeEnum.FXSL.getCode()) {
                llAmount.setVisibility(View.VISIBLE);
            } else if (checkItemTab.checkType == TICheckTypeEnum.DJ.getCode()) {
                llScoreLevel.setVisibility(View.VISIBLE);
            }

            // Edit-mode fields are filled here, after the item has loaded, from the values stored
            // on questionTab.
            if (isEdit){
                //编辑赋值
                tvDesc.setText(questionTab.eductionStandardStr);
                tvScoreLevel.setText(questionTab.scoreLevelName);
                avAmount.setCount(String.valueOf(questionTab.questionNum));
                tvPart.setText(questionTab.orderObjectName);
                cevContent.setContentText(questionTab.orderContent);
                pgvPic.setList(questionTab.attachs);
            }


        } else {
            // An empty result shows an empty state; checkItemTab stays null, so submit does
            // nothing.
            showEmpty("未找到对应数据，请退出重试");
        }

    }

    @Override
    public void getEductionStandardResult(List<TIEductionStandardTab> result) {
        // Replaces the selected ids with those in the result; an empty or null result keeps the
        // current ones.
        if (ListUtils.isNotEmpty(result)) {
            selectStandardIds.clear();
            for (int i = 0; i < result.size(); i++) {
                selectStandardIds.add(result.get(i).thirdEductionStandardId);
            }

        }

    }

    @Override
    public void submitSuccess(Boolean result) {
        // On success a REFRESH event is posted and the screen closes; on failure it stays open
        // with questionTab as it was, so submit can be pressed again.
        if (result) {
            ToastUtils.showShort("提交成功~");
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.ThirdInspection.REFRESH));
            finish();
        } else {
            ToastUtils.showShort("提交失败~");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_add_question_public;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 拍照或相册返回的图片
        if ((requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) && resultCode == RESULT_OK) {
            pgvPic.dealPhoto(requestCode, data);
        }

    }
}
