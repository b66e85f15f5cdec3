/*
 * Screen for registering a new inspection question against a check item, or editing a stored one.
 * getData builds or loads the question and decides whether the screen may open. execute asks the
 * presenter for the check item, and that result fills the question's batch, template and item
 * fields, and refills the form when editing. Part and description choices come back as EventBus
 * events that write into the shared questionTab and selectStandardIds, and a chosen description
 * triggers a risk-level lookup. Submit validates the form, copies the inputs into questionTab and
 * hands it to the presenter, whose outcome arrives in submitSuccess.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.gcfx;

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
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIQuestionStatusEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckItemTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIEductionStandardTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIRiskLevelTab;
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
 * description:登记问题
 * <p>
 */
public class TIGCFXAddQuestionActivity extends BaseActivity<TIGCFXAddQuestionPresenter> implements ITIGCFXAddQuestionView{

    /**
     * Intent extra key under which an edited question arrives as a serialized TIQuestionTab.
     */
    public static final String                  Question_Info           = "Question_Info";                      //问题基本信息


    //描述
    @BindView(R.id.tvDesc)
    TextView tvDesc;

    //部位
    @BindView(R.id.tvPart)
    TextView tvPart;

    //说明
    @BindView(R.id.cevContent)
    CountEditView cevContent;

    //图片
    @BindView(R.id.pgvPic)
    PicGridView pgvPic;

    //提交
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    //风险等级
    @BindView(R.id.tvRiskLevel)
    TextView tvRiskLevel;
    @BindView(R.id.llRiskLevel)
    LinearLayout llRiskLevel;

    //重大风险
    @BindView(R.id.cbItem)
    CheckBox cbItem;

    /**
     * The question being built; every callback and event writes into this one object, and submit
     * sends it as it stands.
     */
    private TIQuestionTab questionTab;
    /**
     * Check item id from the intent, used for the first load and passed on to the description
     * picker.
     */
    private String checkItemId;
    /**
     * Set only by a non-empty check item result; until then the description click and submit do
     * nothing.
     */
    private TICheckItemTab checkItemTab;

    /**
     * Ids of the chosen standards, handed to the description picker; rebuilt from the first stored
     * standard when editing and from each selection event.
     */
    private List<String> selectStandardIds = new ArrayList<>();

    /**
     * Read once from the is_edit extra; it decides between load and create in getData, and which
     * fields submit stamps.
     */
    private boolean isEdit ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_add_question_public;
    }

    @Override
    protected TIGCFXAddQuestionPresenter createPresenter() {
        return new TIGCFXAddQuestionPresenter();
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected boolean getData(Intent intent) {
        // The result is true when editing, or when creating with a non-empty checkitem_id; a new
        // question without a check item id gives false.
        boolean result = false;
        checkItemId = intent.getStringExtra("checkitem_id");

        isEdit = intent.getBooleanExtra("is_edit",false);
        if(isEdit){
            questionTab = (TIQuestionTab) intent.getSerializableExtra(Question_Info);
            // Marks the loaded question as changed rather than new.
            questionTab.isUpdate = 1;
        }else {
            questionTab = new TIQuestionTab();
            questionTab.isAdd = 1;
            // A new question takes a local order id from the clock; for example, a time of 1000 ms
            // gives android1000.
            questionTab.questionOrderId = "android"+ DateUtils.getCurrentTimeMillis();

            questionTab.orderProgressCode = TIQuestionStatusEnum.DZG.getCode();//状态未整改
        }


        if(isEdit ||(!isEdit&&StringUtils.isNotEmpty(checkItemId))){
            result = true;
        }
        return result;
    }

    @Override
    protected void initView() {
        setTitleString("登记问题");


        if(isEdit){
            // Restores the checkbox from the stored flag, where 1 means checked, the same encoding
            // that submit writes.
            cbItem.setChecked(questionTab.majorRiskFlag==1);
        }
        // The risk level row is shown in both modes.
        llRiskLevel.setVisibility(View.VISIBLE);
    }

    @Override
    protected void execute() {
        // Starts the first load; its answer arrives in getCheckItemDataResult.
        getPresenter().getCheckItemData(this,checkItemId);
    }


    @Override
    public void getCheckItemDataResult(List<TICheckItemTab> list) {
        if(ListUtils.isNotEmpty(list)){
            // Only the first matching check item is used.
            checkItemTab = list.get(0);
            // The template id copied here is what later risk level lookups send, so those lookups
            // depend on this result having arrived.
            questionTab.thirdInspectBatchId = checkItemTab.thirdInspectBatchId;
            questionTab.thirdInspectTemplateId = checkItemTab.thirdInspectTemplateId;
            questionTab.busCheckItemId = checkItemTab.busCheckItemId;
            questionTab.busCheckItemName = checkItemTab.busCheckItemName;


            // When editing, the form is refilled from the stored question, and its first standard
            // and its risk level are looked up again.
            if(isEdit){
                tvDesc.setText(questionTab.eductionStandardStr);
                tvPart.setText(questionTab.orderObjectName);
                cevContent.setContentText(questionTab.orderContent);
                pgvPic.setList(questionTab.attachs);
                //获取风险等级
                getPresenter().getEductionStandard(this,questionTab.eductionStandardIdList.get(0));
                getPresenter().getRiskLevel(this,questionTab.riskLevelId,questionTab.thirdInspectTemplateId);
            }
        }else {
            // An empty result shows an error state and leaves checkItemTab null, so the
            // description click and submit stay inert.
            showEmpty("未找到对应数据，请退出重试");
        }

    }

    @Override
    public void submitSuccess(Boolean pass ) {
        if(pass ){
            ToastUtils.showShort("提交成功~");

            // Announces the change with a REFRESH event before closing the screen.
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.ThirdInspection.REFRESH));
            finish();

        }else {
            // On failure the screen stays open, and the entered data stays in questionTab.
            ToastUtils.showShort("提交失败~");
        }

    }

    @Override
    public void getEductionStandardResult(List<TIEductionStandardTab> list) {
        if(ListUtils.isNotEmpty(list)){
            TIEductionStandardTab standardTab = list.get(0);
            // Only the first returned standard is kept, and it replaces any earlier selection.
            selectStandardIds.clear();
            selectStandardIds.add(standardTab.thirdEductionStandardId);
        }
    }

    @Override
    public void getRiskLevelResult(List<TIRiskLevelTab> list) {
        if(ListUtils.isNotEmpty(list)){
            TIRiskLevelTab riskLevelTab = list.get(0);
            // Shows the name and score; for example, level name A with score 5 reads A(5分).
            tvRiskLevel.setText(riskLevelTab.levelName+"("+riskLevelTab.levelScore+"分)");

            // The id and score are stored so the submitted question carries the level shown on
            // screen.
            questionTab.riskLevelId = riskLevelTab.riskLevelId;
            questionTab.score = riskLevelTab.levelScore;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After the base class handles the result, only PicMgr camera or album results that came
        // back with RESULT_OK go to the picture grid; cancelled or unrelated results are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        // 拍照 / 相册选图
        if (requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE)
            // 处理图片
            if (resultCode == RESULT_OK)
                pgvPic.dealPhoto(requestCode, data);
    }

    @OnClick({R.id.tvDesc, R.id.tvPart, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDesc://描述
                // The picker needs the loaded check item, so clicks before it arrives are dropped.
                if (checkItemTab == null) {
                    break;
                }
                // Passes true only when questionMultipleFlag is 0, along with the ids chosen so
                // far; the picked standards return through a TI_SELECT_DESC event.
                ThirdInspectionJumpUtils.jumpToTISelectQuesitonDescActivity(this,checkItemId,checkItemTab.questionMultipleFlag==0?true:false,selectStandardIds);
                break;
            case R.id.tvPart://部位
                // The chosen location returns through a TI_SELECT_PART event.
                ThirdInspectionJumpUtils.jumpToTISelectBuildingActivity(this);
                break;
            case R.id.tvSubmit://提交

                // Checks run in order: at least one description, then a loaded check item, then
                // pictures when openPictureFlag is 1; the first failure stops the submit.
                if(ListUtils.isEmpty(questionTab.eductionStandardIdList)){
                    ToastUtils.showShort("问题描述不能为空~");
                    return;
                }
                if (checkItemTab == null) {
                    return;
                }
                if(checkItemTab.openPictureFlag ==1&&ListUtils.isEmpty(pgvPic.getPicList())){
                    ToastUtils.showShort("请选择相关图片");
                    return;
                }

                // A new question takes its order number from the clock; an edit keeps the stored one.
                if (!isEdit) {
                    questionTab.orderNo = DateUtils.getCurrentTimeMillis()+"";
                }
                // These fields are copied from the check item and the form on every submit,
                // whether new or edited.
                questionTab.directoryName = checkItemTab.parentCheckItemName;
                questionTab.orderContent = cevContent.getText();
                questionTab.setAttachs(pgvPic.getPicList());
                // Stored as 1 when checked and 0 otherwise.
                questionTab.majorRiskFlag = cbItem.isChecked()?1:0;

                //            新增
                if(!isEdit){
                    // Creation time and inspector are set only for new questions, so an edit keeps
                    // the originals.
                    questionTab.createTime = DateUtils.getCurrentTimeMillis();

                    TIQuestionTab.InspectUserBean inspectUserBean = questionTab.getInspectUserBean();
                    // The inspector label is the user name with the description in brackets; name
                    // X and description Y give X(Y).
                    inspectUserBean.inspectUserName = UserMgr.getInstance().getUserName()+"("+UserMgr.getInstance().getUserDesc()+")";
                    questionTab.setInspectUserBean(inspectUserBean);
                }

                // The outcome comes back through submitSuccess.
                getPresenter().submitQuestion(this,questionTab);

                break;
        }
    }


    /**
     * Runs on the main thread so it can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage messageEvent) {
        if (messageEvent.code == EventBusTag.ThirdInspection.TI_SELECT_PART) {
            //选择到的楼栋、单元、、
            TIRoomTab roomTab = (TIRoomTab) messageEvent.data;
            // A null room is ignored, and the previous location stays in place.
            if(roomTab!=null){
                // A null full name shows as empty text, while orderObjectName stores the raw
                // value.
                tvPart.setText(StringUtils.nullToEmpty(roomTab.buildingRoomFullName));

                questionTab.orderObjectName = roomTab.buildingRoomFullName;
                questionTab.buildingType = roomTab.buildingType;
                questionTab.busBuildingId = roomTab.busBuildingId;
                questionTab.busBuildingUnitId = roomTab.busBuildingUnitId;
                questionTab.busBuildingFloorId = roomTab.busBuildingFloorId;
                questionTab.busBuildingRoomId = roomTab.busBuildingRoomId;
            }

        }else if (messageEvent.code == EventBusTag.ThirdInspection.TI_SELECT_DESC) {
            //选择到的问题描述
            List<TIEductionStandardTab> standardTabs = (List<TIEductionStandardTab>) messageEvent.data;
            // An empty selection is ignored, and the previous description stays.
            if(ListUtils.isNotEmpty(standardTabs)){
                TIEductionStandardTab standardTab = standardTabs.get(0);

                // Both id lists are rebuilt from scratch so they match the latest selection in its
                // order.
                selectStandardIds.clear();

                // Makes sure a list exists before it is cleared and filled.
                if(ListUtils.isEmpty(questionTab.eductionStandardIdList)){
                    questionTab.eductionStandardIdList = new ArrayList<>();

                }
                questionTab.eductionStandardIdList.clear();
                List<String> names = new ArrayList<>();
                for (TIEductionStandardTab each : standardTabs) {
                    selectStandardIds.add(each.thirdEductionStandardId);
                    questionTab.eductionStandardIdList.add(each.thirdEductionStandardId);
                    names.add(each.standardName);
                }
                // The single eductionStandardId and the risk level lookup use the first selected
                // standard only.
                questionTab.eductionStandardId = standardTab.thirdEductionStandardId;

                // The display text and the stored string are the same joined names.
                tvDesc.setText(ListUtils.listToString(names));
                questionTab.eductionStandardStr = ListUtils.listToString(names);

                //获取风险等级
                getPresenter().getRiskLevel(this,standardTab.riskLevelId,questionTab.thirdInspectTemplateId);
            }

        }
    }
}
