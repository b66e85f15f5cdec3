/*
 * Lets an inspector register a new question against a check item, or edit an existing one, by
 * building a TIQuestionTab that is submitted at the end. getData sets up that entity from the
 * intent. execute asks the presenter for the check item, and its result fills the form; when
 * editing, the first saved standard is also loaded, and it decides whether the score is shown as
 * fixed text or typed into etScore. Picked description standards and locations arrive as EventBus
 * messages and are written straight into questionTab. Submit validates, copies form values into
 * questionTab and hands it to the presenter, whose answer arrives in submitSuccess.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.zbgl;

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
 *
 * 添加问题页面
 *
 */
public class TIZBGLAddQuestionActivity extends BaseActivity<TIZBGLAddQuestionPresenter> implements ITIZBGLAddQuestionView {
    @BindView(R.id.tvDescTag)
    TextView tvDescTag;
    @BindView(R.id.tvDesc)
    TextView tvDesc;//问题描述
    @BindView(R.id.tvScore)
    TextView tvScore;//分值
    @BindView(R.id.etScore)
    EditText etScore;//手动分值
    @BindView(R.id.llScore)
    LinearLayout llScore;//分值模块
    @BindView(R.id.tvPart)
    TextView tvPart;//问题部位
    @BindView(R.id.cevContent)
    CountEditView cevContent;//问题内容
    @BindView(R.id.pgvPic)
    PicGridView pgvPic;//图片列表
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.cbItem)
    CheckBox cbItem;//重大风险标识

    /**
     * Read from the intent; used to load the check item and passed to the description picker.
     */
    private String checkItemId;

    /**
     * Current standard selection handed to the picker so it can show what is already chosen; it is
     * rebuilt from each description event and, when editing, from the loaded standard.
     */
    private List<String> selectStandardIds = new ArrayList();//页面跳转需要传的
    private TIQuestionTab questionTab;//问题实体 编辑或者添加

    /**
     * Stays null until the check item loads; the description click and submit both do nothing
     * while it is null.
     */
    private TICheckItemTab checkItemTab;

    /**
     * First selected standard; its deductionType decides at submit whether the typed score is read
     * and required.
     */
    private TIEductionStandardTab standardTab;

    private boolean isEdit;//是否是编辑

    @Override
    protected TIZBGLAddQuestionPresenter createPresenter() {
        return new TIZBGLAddQuestionPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        checkItemId = intent.getStringExtra("checkitem_id");//检查项Id

        isEdit = intent.getBooleanExtra("is_edit", false);//是否是编辑的

        if (isEdit){
            //编辑
            questionTab = (TIQuestionTab) intent.getSerializableExtra("Question_Info");
            questionTab.isUpdate = 1;
        }else {
            //添加
            questionTab = new TIQuestionTab();
            questionTab.isAdd = 1;
            // The "android" prefix plus the current millisecond count gives a locally made id for
            // a question not yet known to the server.
            questionTab.questionOrderId = "android" + DateUtils.getCurrentTimeMillis();

            //内部工单流程状态 待整改
            questionTab.orderProgressCode = TIQuestionStatusEnum.DZG.getCode();
        }

        return isEdit || !isEdit && StringUtils.isNotEmpty(checkItemId);
    }

    @Override
    protected void initView() {
        setTitleString("登记问题");
        if (isEdit){
            // Only a stored value of 1 shows the major-risk box as checked.
            cbItem.setChecked(questionTab.majorRiskFlag == 1);//风险派工
        }

        // The score block is always shown; which of tvScore or etScore is visible inside it is
        // settled once a standard is known.
        llScore.setVisibility(View.VISIBLE);

        // Returning null accepts the typed text, "" drops it, and any other value replaces it. The
        // effect is at most one decimal digit: on "0.5" a digit typed after the dot would give two
        // decimals, so it is rejected.
        etScore.setFilters(new InputFilter[]{new InputFilter() {
            // Digits allowed after the decimal point.
            int decimalNumber = 1;// 小数位数

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String sourceText = source.toString();
                String destText = dest.toString();

                // Deletions arrive with an empty source, and returning "" still lets them remove
                // the selected text.
                if (TextUtils.isEmpty(sourceText))
                    return "";

                // Both checks look only at whether the field is empty, so a first "." or "0"
                // becomes "0.", and a value can never start with a 0 that is not followed by the
                // point.
                if (sourceText.equals(".") && destText.length() == 0) {
                    return "0.";
                }

                if (sourceText.equals("0") && destText.length() == 0) {
                    return "0.";
                }
                /*如果第一个字母是 0 ，则之后的直接是小数点，存本地转换成 0. */

                if (destText.contains(".")) {
                    //限制小数位数
                    int index = destText.indexOf(".");
                    // Counts the digits that would follow the point once source replaces the dest
                    // range. Example: on "12.5" with the "5" selected (dstart 3, dend 4), typing
                    // "8" gives 4 - 1 + 1 - 2 - 1 = 1, which is allowed. Edits at or before the
                    // point (dstart <= index) are never limited.
                    int mlength = destText.length() - (dend - dstart) + sourceText.length() - index - 1;
                    if (dstart > index && mlength > decimalNumber) {
                        return "";
                    }
                }
                return null;
            }
        }});
    }

    @Override
    protected void execute() {
        //根据检查项Id获取检查数据
        getPresenter().getCheckItemData(this, checkItemId);
    }

    @Override
    public void getCheckItemDataResult(List<TICheckItemTab> checkItemTabList) {
        if (ListUtils.isNotEmpty(checkItemTabList)){
            // Only the first row is used.
            checkItemTab =  checkItemTabList.get(0);

            //设置问题描述是否多选
            if (checkItemTab.questionMultipleFlag == 1){
                tvDescTag.setText("问题描述(多选)：");
            }else {
                tvDescTag.setText("问题描述：");
            }

            //批次Id
            questionTab.thirdInspectBatchId = checkItemTab.thirdInspectBatchId;
            //模板Id
            questionTab.thirdInspectTemplateId = checkItemTab.thirdInspectTemplateId;
            // 对应的巡检结构Id
            questionTab.busCheckItemId = checkItemTab.busCheckItemId;
            // 对应的巡检结构Name
            questionTab.busCheckItemName = checkItemTab.busCheckItemName;

            if (isEdit){
                //编辑状态获取对应的问题描述
                tvDesc.setText(questionTab.eductionStandardStr);
                tvPart.setText(questionTab.orderObjectName);
                cevContent.setContentText(questionTab.orderContent);
                pgvPic.setList(questionTab.attachs);
                // Only the first saved standard id is loaded; its details arrive in
                // getEductionStandardResult, which sets the score input type.
                getPresenter().getEductionStandard(this, questionTab.eductionStandardIdList.get(0));
            }
        }else {
            //将页面隐藏，显示对应的警告Text
            showEmpty("未找到对应数据，请退出重试");
        }
    }

    @Override
    public void submitSuccess(Boolean aBoolean) {
        if (aBoolean){
            ToastUtils.showShort("提交成功~");
            //发送通知给外面
            EventBus.getDefault().post(new EventMessage(EventBusTag.ThirdInspection.REFRESH));
            finish();
        }else {
            ToastUtils.showShort("提交失败~");
        }
    }

    @Override
    public void getEductionStandardResult(List<TIEductionStandardTab> checkItemTabList) {
        // In edit mode this leaves selectStandardIds holding just this one id, even when the
        // question had several.
        standardTab = checkItemTabList.get(0);

        selectStandardIds.clear();
        selectStandardIds.add(standardTab.thirdEductionStandardId);

        // For a fixed score, questionTab.score is left as already stored. A type that is neither
        // fixed nor manual leaves both score views as they were.
        if (standardTab.deductionType == TIEductionStandardTypeEnum.GDFZ.getCode()){
            //固定分值
            tvScore.setVisibility(View.VISIBLE);
            etScore.setVisibility(View.GONE);
            tvScore.setText(standardTab.deductionScore);
        }else if (standardTab.deductionType == TIEductionStandardTypeEnum.SRFZ.getCode()){
            tvScore.setVisibility(View.GONE);
            etScore.setVisibility(View.VISIBLE);

            //手输分值
            //用问题实体中的分值
            etScore.setText(questionTab.score);
        }
    }

    @OnClick({R.id.tvPart, R.id.tvDesc, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDesc:
                //点击问题描述
                if (checkItemTab == null) {
                    // Ignored until the check item has loaded, since the multi-select flag comes
                    // from it.
                    break;
                }
                // The last argument is true when questionMultipleFlag is 0. The current selection
                // is passed in, and onReceiveEvent applies a TI_SELECT_DESC message.
                ThirdInspectionJumpUtils.jumpToTISelectQuesitonDescActivity(this, checkItemId,
                        checkItemTab.questionMultipleFlag == 0, selectStandardIds);
                break;
            case R.id.tvPart:
                ThirdInspectionJumpUtils.jumpToTISelectBuildingActivity(this);
                break;
            case R.id.tvSubmit:
                //提交
                if (ListUtils.isEmpty(questionTab.eductionStandardIdList)){
                    ToastUtils.showShort("问题描述不能为空~");
                    return;
                }

                if (checkItemTab == null) {
                    return;
                }
                // Pictures are required only when the check item's openPictureFlag is 1.
                if (checkItemTab.openPictureFlag == 1 && ListUtils.isEmpty(pgvPic.getPicList())){
                    ToastUtils.showShort("请选择相关图片");
                    return;
                }

                //工单编号  android端离线提交的为时间戳
                if (!isEdit) {
                    // In add mode a new order number is made on every submit attempt; an edited
                    // question keeps its own.
                    questionTab.orderNo = DateUtils.getCurrentTimeMillis() +"";
                }
                //检查项目
                questionTab.directoryName = checkItemTab.parentCheckItemName;
                //问题内容
                questionTab.orderContent = cevContent.getText();
                // 图片
                questionTab.setAttachs(pgvPic.getPicList());

                //重大风险
                questionTab.majorRiskFlag = cbItem.isChecked()?1:0;

                // Creation time and registering user are set only for new questions, so edits keep
                // the originals.
                if (!isEdit){

                    //创建时间
                    questionTab.createTime = DateUtils.getCurrentTimeMillis();

                    //工单质检员（登记员
                    TIQuestionTab.InspectUserBean inspectUserBean = questionTab.getInspectUserBean();
                    // Shown as "name(desc)" from the logged-in user.
                    inspectUserBean.inspectUserName = UserMgr.getInstance().getUserName() + "(" + UserMgr.getInstance().getUserDesc() + ")";
                    questionTab.setInspectUserBean(inspectUserBean);
                }

                // Form values above are already written into questionTab before this check can
                // return, and a retry writes them again. With no standard loaded, no score is
                // required.
                if (standardTab != null && standardTab.deductionType == TIEductionStandardTypeEnum.SRFZ.getCode()){
                    questionTab.score = etScore.getText().toString();
                    if (StringUtils.isEmpty(questionTab.score)){
                        ToastUtils.showShort("请填写扣分分值");
                        return;
                    }
                }

                // The outcome comes back through submitSuccess.
                getPresenter().submitQuestion(this, questionTab);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        // Delivered on the main thread, so the handlers below can update views directly.
        int code = eventMessage.code;
        if (code == EventBusTag.ThirdInspection.TI_SELECT_DESC) {//问题描述
            Object obj = eventMessage.data;

            // 10507 carries a list of standards. Every one is kept, its names joined with "、";
            // the first sets eductionStandardId and the score.
            List<TIEductionStandardTab> standardList = (List<TIEductionStandardTab>) obj;
            if (ListUtils.isNotEmpty(standardList)){
                standardTab = standardList.get(0);

                selectStandardIds.clear();

                // A null or empty list is replaced by a new one; the list is then cleared, so the
                // selection replaces the previous one instead of adding to it.
                if (ListUtils.isEmpty(questionTab.eductionStandardIdList)) {
                    questionTab.eductionStandardIdList = new ArrayList<>();
                }
                questionTab.eductionStandardIdList.clear();
                List<String> names = new ArrayList<>();
                for (TIEductionStandardTab each : standardList) {
                    selectStandardIds.add(each.thirdEductionStandardId);
                    questionTab.eductionStandardIdList.add(each.thirdEductionStandardId);
                    names.add(each.standardName);
                }

                questionTab.eductionStandardId = standardTab.thirdEductionStandardId;
                tvDesc.setText(ListUtils.listToString(names));
                questionTab.eductionStandardStr = ListUtils.listToString(names);

                // A fixed score is written into questionTab now. A manual score only prefills
                // etScore with the standard's value and is read back at submit.
                if (standardTab.deductionType == TIEductionStandardTypeEnum.GDFZ.getCode()){
                    //固定分值
                    tvScore.setVisibility(View.VISIBLE);
                    etScore.setVisibility(View.GONE);
                    tvScore.setText(standardTab.deductionScore);

                    questionTab.score = standardTab.deductionScore;
                }else if (standardTab.deductionType == TIEductionStandardTypeEnum.SRFZ.getCode()){
                    etScore.setVisibility(View.VISIBLE);
                    tvScore.setVisibility(View.GONE);

                    //手输分值
                    etScore.setText(standardTab.deductionScore);
                }
            }
        }else if (code == EventBusTag.ThirdInspection.TI_SELECT_PART){//选择部位
            Object obj = eventMessage.data;
            // Null data leaves the location unchanged.
            TIRoomTab roomTab = (TIRoomTab) obj;
            if (roomTab != null){
                // Only the displayed text has null turned into ""; questionTab keeps the raw name.
                tvPart.setText(StringUtils.nullToEmpty(roomTab.buildingRoomFullName));

                questionTab.orderObjectName = roomTab.buildingRoomFullName;

                //获得部位住宅的类型
                questionTab.buildingType = roomTab.buildingType;

                // The building, unit, floor and room ids are all replaced together from the picked
                // room.
                questionTab.busBuildingId = roomTab.busBuildingId;
                questionTab.busBuildingUnitId = roomTab.busBuildingUnitId;
                questionTab.busBuildingFloorId = roomTab.busBuildingFloorId;
                questionTab.busBuildingRoomId = roomTab.busBuildingRoomId;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //拍照或相册选图返回
        if ((requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) && resultCode == RESULT_OK) {

            pgvPic.dealPhoto(requestCode, data);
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
}
