/*
 * Screen for registering a new question record against one inspection check item, or editing an
 * existing one. getData builds or loads the TIQuestionTab from the intent, execute asks the
 * presenter for the check item, and getCheckItemDataResult fills the labels and picks which score
 * control to show. The user's choices of description and location come back as EventBus messages
 * in onReceiveEvent, which write straight into questionTab. On submit, the photos and score are
 * checked and the record goes to the presenter, whose answer arrives in submitSuccess.
 * checkItemTab stays null until the check item loads, and both description picking and submit wait
 * for it.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.wmsg.extra;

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
 * 三方巡查-录问题台账
 */
public class TIWMSGExtraAddQuestionActivity extends BaseActivity<TIWMSGExtraAddQuestionPresenter> implements ITIWMSGExtraAddQuestionView {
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
    CheckBox cbItem;             //重大隐患

    /**
     * Read from the "checkitem_id" extra; used for the presenter's lookup and passed to the
     * description picker.
     */
    private String checkItemId;
    private boolean isEdit;
    private TIQuestionTab questionTab;      //编辑/新增问题台账
    private TIEductionStandardTab standardTab;   //教育标准
    private TICheckItemTab checkItemTab;        //检查项
    /**
     * Ids of the currently chosen standards, handed to the description picker; each selection
     * event or standard result replaces the contents.
     */
    private List<String> selectStandardIds = new ArrayList<>();

    @Override
    protected TIWMSGExtraAddQuestionPresenter createPresenter() {
        return new TIWMSGExtraAddQuestionPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        checkItemId = intent.getStringExtra("checkitem_id");
        isEdit = intent.getBooleanExtra("is_edit", false);     //是否是编辑
        /**
         * 编辑，非编辑
         */
        if (isEdit) {
            questionTab = (TIQuestionTab) intent.getSerializableExtra("Question_Info");
            // Edit mode reuses the record passed in and marks it with isUpdate; add mode instead
            // builds a fresh record marked with isAdd.
            questionTab.isUpdate = 1;
        } else {
            questionTab = new TIQuestionTab();
            questionTab.isAdd = 1;
            // The local order id is "android" followed by the current time in milliseconds, so two
            // records created in the same millisecond would share it.
            questionTab.questionOrderId = "android" + DateUtils.getCurrentTimeMillis();
            questionTab.orderProgressCode = TIQuestionStatusEnum.DZG.getCode();
        }
        
        if (isEdit || !isEdit && StringUtils.isNotEmpty(checkItemId)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void initView() {
        setTitleString("登记问题");
        if (isEdit) { //编辑时进行
            // Only an edited record restores the major-hazard box; a new one keeps the layout's
            // initial state.
            cbItem.setChecked(questionTab.majorRiskFlag == 1);
        }

        llScore.setVisibility(View.VISIBLE);
        // Returning "" rejects the typed text, returning null accepts it unchanged, and any other
        // string replaces it.
        etScore.setFilters(new InputFilter[]{new InputFilter() {
            int decimalNumber = 1;

            // Example: with "3.5", a digit typed after the dot would give two decimals, so the
            // key is dropped.
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String s = source.toString();
                String d = dest.toString();
                // An empty source is what a deletion sends, so returning "" lets the deletion go
                // through.
                if (TextUtils.isEmpty(s))//允许删除
                    return "";
                // A "." or "0" typed into an empty field becomes "0.", so the value never starts
                // with a bare dot or a leading zero followed by another digit.
                if (s.equals(".") && d.length() == 0)
                    return "0.";
                if (s.equals("0") && d.length() == 0)
                    return "0.";
                //限制小数点后的位数为decimalNumber
                if (d.contains(".") && dstart > d.indexOf(".") && d.length() - (dend - dstart) + s.length() - d.indexOf(".") - 1 > decimalNumber)
                    return "";

                return null;
            }
        }});
    }

    @Override
    protected void execute() {
        //获取检查项的数据
        getPresenter().getCheckItemData(this, checkItemId);
    }

    //展示检查项的数据
    @Override
    public void getCheckItemDataResult(List<TICheckItemTab> checkItemTabs) {
        // Only the first check item in the list is used.
        if (ListUtils.isNotEmpty(checkItemTabs)) {
            checkItemTab = checkItemTabs.get(0);
            // A flag of 1 allows several descriptions; the picker call in onViewClicked passes
            // flag == 0 as its single-choice argument.
            if (checkItemTab.questionMultipleFlag == 1) {
                tvDescTag.setText("问题描述(多选)：");
            } else {
                tvDescTag.setText("问题描述：");
            }

            // These ids are copied onto the record in both modes, so the submitted record always
            // carries the loaded check item's batch, template and item.
            questionTab.thirdInspectBatchId = checkItemTab.thirdInspectBatchId;       //检查批次id
            questionTab.thirdInspectTemplateId = checkItemTab.thirdInspectTemplateId; //检查模板id
            questionTab.busCheckItemId = checkItemTab.busCheckItemId;                 //检查项id
            questionTab.busCheckItemName = checkItemTab.busCheckItemName;             //检查项名称

            if (isEdit) {   //编辑
                tvDesc.setText(questionTab.eductionStandardStr); //描述
                tvPart.setText(questionTab.orderObjectName);     //问题整改部位

                //详情
                cevContent.setContentText(questionTab.orderContent);
                pgvPic.setList(questionTab.attachs);

                // In edit mode the fixed score is only displayed; questionTab.score keeps its
                // stored value.
                if (checkItemTab.deductionType == 1) { //固定分值
                    tvScore.setVisibility(View.VISIBLE);
                    tvScore.setText(String.valueOf(checkItemTab.itemDeservedScore));
                } else if (checkItemTab.deductionType == 2) {//输入分值
                    etScore.setVisibility(View.VISIBLE);
                    etScore.setText(questionTab.score);
                }

            } else {
                //新增时，按评分类型显示分值
                if (checkItemTab.itemScoreType == 2) {//评分类型
                    if (checkItemTab.deductionType == 1) {
                        tvScore.setVisibility(View.VISIBLE);
                        tvScore.setText(String.valueOf(checkItemTab.itemDeservedScore));
                        // Copying the fixed score into the record now is what lets the empty-score
                        // check at submit pass for fixed-score items.
                        questionTab.score = String.valueOf(checkItemTab.itemDeservedScore);
                    } else if (checkItemTab.deductionType == 2) {
                        etScore.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            // An empty result leaves checkItemTab null, which blocks description picking and
            // submit.
            showEmpty("未找到对应数据，请退出重试");
        }
    }

    //显示教育标准的数据
    @Override
    public void getEductionStandardResult(List<TIEductionStandardTab> tabList) {
        if (ListUtils.isNotEmpty(tabList)) {
            // Only the first standard is used, and the selection is reset to just its id.
            standardTab = tabList.get(0);

            selectStandardIds.clear();
            selectStandardIds.add(standardTab.thirdEductionStandardId);

            // Fixed and all-score types show deductionScore read-only without writing it to
            // questionTab.score; the input type shows the editor prefilled with the record's
            // score.
            if (standardTab.deductionType == TIEductionStandardTypeEnum.GDFZ.getCode()) {   //固定分值
                tvScore.setVisibility(View.VISIBLE);
                etScore.setVisibility(View.GONE);
                tvScore.setText(standardTab.deductionScore);
            } else if (standardTab.deductionType == TIEductionStandardTypeEnum.SRFZ.getCode()) {  //输入分值
                etScore.setVisibility(View.VISIBLE);
                tvScore.setVisibility(View.GONE);
                etScore.setText(questionTab.score);
            } else if (standardTab.deductionType == TIEductionStandardTypeEnum.QBFZ.getCode()) { //全部分值
                tvScore.setVisibility(View.VISIBLE);
                etScore.setVisibility(View.GONE);
                tvScore.setText(standardTab.deductionScore);
            }
        }

    }

    //提交结果
    @Override
    public void submitSuccess(Boolean success) {
        if (success) {
            ToastUtils.showShort("提交成功~");
            // The refresh event is posted before finishing so other subscribers can reload their
            // lists.
            EventBus.getDefault().post(new EventMessage(EventBusTag.ThirdInspection.REFRESH));
            finish();
        } else {
            ToastUtils.showShort("提交失败~");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_add_question_public;
    }

    @OnClick({R.id.tvDesc, R.id.tvPart, R.id.tvSubmit,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //选择问题描述
            case R.id.tvDesc:
                // Taps are ignored until the check item has loaded, because the picker needs its
                // multi-select flag.
                if (checkItemTab == null) {
                    break;
                }
                ThirdInspectionJumpUtils.jumpToTISelectQuesitonDescActivity(this, checkItemId, checkItemTab.questionMultipleFlag == 0, selectStandardIds);
                break;
            //选择问题整改部位
            case R.id.tvPart:
                ThirdInspectionJumpUtils.jumpToTISelectBuildingActivity(this);
                break;
            //提交
            case R.id.tvSubmit:
                if (checkItemTab == null) {
                    return;
                }
                //如果检查项需要拍照，但是没拍照，不让提交
                if (checkItemTab.openPictureFlag == 1 && ListUtils.isEmpty(pgvPic.getPicList())) {
                    ToastUtils.showShort("请选择相关图片");
                    return;
                }

                // A new question takes its order number from the clock; an edit keeps the stored one.
                if (!isEdit) {
                    questionTab.orderNo = String.valueOf(DateUtils.getCurrentTimeMillis());       //问题整改编号
                }
                // These fields are copied from the views only at submit time, so edits made on
                // screen reach the record only here.
                questionTab.directoryName = checkItemTab.parentCheckItemName;                 //检查项目录名称
                questionTab.orderContent = cevContent.getText();                              //问题整改内容
                questionTab.setAttachs(pgvPic.getPicList());
                questionTab.majorRiskFlag = cbItem.isChecked() ? 1 : 0;   //重大隐患

                //新增时，存些数据
                if (!isEdit) {
                    questionTab.createTime = DateUtils.getCurrentTimeMillis();                 //登记时间
                    // The inspect user is read, changed and written back; its name is built as
                    // user name plus the description in parentheses, for example "Li(Inspector)".
                    TIQuestionTab.InspectUserBean inspectUserBean = questionTab.getInspectUserBean();
                    inspectUserBean.inspectUserName = UserMgr.getInstance().getUserName() + "(" + UserMgr.getInstance().getUserDesc() + ")";                   //登记人
                    questionTab.setInspectUserBean(inspectUserBean);
                }

                // For an input-score item the editor's text always overrides questionTab.score;
                // fixed-score items keep the value set when the check item loaded.
                if (checkItemTab.deductionType == 2) {     //输入分值
                    questionTab.score = etScore.getText().toString();
                }

                // Empty means no score was set or typed, which also covers add-mode items whose
                // score type is not 2.
                if (StringUtils.isEmpty(questionTab.score)) {
                    ToastUtils.showShort("请填写扣分分值");
                    return;
                }
                // The presenter reports the outcome through submitSuccess.
                getPresenter().submitQuestion(this, questionTab);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //相机相册
        if (requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) {
            if (resultCode == RESULT_OK) {
                //相机回调，相册回调
                pgvPic.dealPhoto(requestCode, data);
            }
        }
    }

    /**
     * Delivered on the main thread, so the views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        //选择部位
        if (eventMessage.code == EventBusTag.ThirdInspection.TI_SELECT_PART) {
            // A null payload is skipped, leaving the previous location in place.
            TIRoomTab roomInfo = (TIRoomTab) eventMessage.data;
            if (roomInfo != null) {
                //显示房间的名称
                tvPart.setText(StringUtils.nullToEmpty(roomInfo.buildingRoomFullName));

                // All location ids are overwritten together, so the record never mixes parts of
                // two rooms.
                questionTab.orderObjectName = roomInfo.buildingRoomFullName;    //问题整改部位
                questionTab.buildingType = roomInfo.buildingType;               //建筑类型
                questionTab.busBuildingId = roomInfo.busBuildingId;
                questionTab.busBuildingUnitId = roomInfo.busBuildingUnitId;
                questionTab.busBuildingFloorId = roomInfo.busBuildingFloorId;
                questionTab.busBuildingRoomId = roomInfo.busBuildingRoomId;
            }
        }
        //教育标准
        else if (eventMessage.code == EventBusTag.ThirdInspection.TI_SELECT_DESC) {
            // The payload is cast without checking; an empty list leaves the current selection
            // untouched.
            List<TIEductionStandardTab> tabList = (List<TIEductionStandardTab>) eventMessage.data;
            if (ListUtils.isNotEmpty(tabList)) {
                // Every chosen standard is kept in the id list; the single id on the record
                // holds the first one's id.
                standardTab = tabList.get(0);

                selectStandardIds.clear();

                //问题描述id
                if (ListUtils.isEmpty(questionTab.eductionStandardIdList)) {
                    questionTab.eductionStandardIdList = new ArrayList<>();
                }
                questionTab.eductionStandardIdList.clear();
                // Names are joined with "、", so standards named A and B show as "A、B".
                StringBuilder names = new StringBuilder();
                for (TIEductionStandardTab tab : tabList) {
                    selectStandardIds.add(tab.thirdEductionStandardId);
                    questionTab.eductionStandardIdList.add(tab.thirdEductionStandardId); //教育标准id
                    if (names.length() > 0) {
                        names.append("、");
                    }
                    names.append(tab.standardName);
                }

                questionTab.eductionStandardId = standardTab.thirdEductionStandardId; //教育标准id
                tvDesc.setText(names.toString());
                questionTab.eductionStandardStr = names.toString();          //问题描述字段
            }
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }
}
