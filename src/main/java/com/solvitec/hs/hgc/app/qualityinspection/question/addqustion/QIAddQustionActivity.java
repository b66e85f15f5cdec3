/*
 * Registers a new quality-inspection question or edits an existing one. getData reads the question
 * id, check item id and edit flag from the intent, and execute asks the presenter for the check
 * item info and, when editing, the question detail; the results come back through the view
 * callbacks. Description and part choices arrive as EventBus messages and photos through
 * onActivityResult, and all of them are gathered into the shared param object. On submit, param
 * goes to the presenter, and on success a refresh event is posted and the screen closes.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.addqustion;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ClickUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.qualityinspection.QIQuestionType;
import com.solvitec.hs.hgc.app.qualityinspection.QualityInspectionJumpUtils;
import com.solvitec.hs.hgc.app.qualityinspection.question.questiondetail.QIQuestionDetailEntity;
import com.solvitec.hs.hgc.app.qualityinspection.question.selectquestiondesc.QIDescEntity;
import com.solvitec.hs.hgc.app.qualityinspection.question.view.QICommonPartEntity;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabBean;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabView;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新增问题
 */
public class QIAddQustionActivity extends BaseDetailActivity<QIAddQuestionPresenter> implements QIAddQustionView {
    @BindView(R.id.tv_remark)
    CountEditView remarkET;
    @BindView(R.id.picGridView)
    PicGridView picGridView;
    @BindView(R.id.tv_desc)
    TextView descTV;
    @BindView(R.id.tv_part)
    TextView partTV;
    @BindView(R.id.card_detail_tab)
    DetailTabView detailTabView;
    /**
     * The ids read from the intent default to 0 when the extra is absent, and the code below
     * treats 0 as not set.
     */
    private int questionId;
    private int checkItemId;
    private boolean isEdit;
    private int DECIMAL_DIGITS = 1;
    /**
     * Copied from the check item info; when it is 1, submit is refused unless the photo grid holds
     * at least one picture.
     */
    private int openPictureFlag;
    /**
     * Request body built up piece by piece from the check info, the edit detail, the selection
     * events and the form fields before submit.
     */
    private QIAddQuestionParam param;
    /**
     * Latest description selection, handed back to the selection screen so it can show the current
     * choice; only its first entry feeds param.
     */
    private List<QIDescEntity> selectDesc;
    /**
     * Parts currently chosen, handed to the building selection screen; it is filled either from a
     * selection event or from the edit detail.
     */
    private List<QICommonPartEntity> currentPartList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qi_add_question;
    }

    @Override
    protected boolean getData(Intent intent) {
        questionId = intent.getIntExtra("question_id", 0);
        checkItemId = intent.getIntExtra("check_id", 0);
        isEdit = intent.getBooleanExtra("is_Edit", false);
        // Returns false only in edit mode without a question id; for example, is_Edit true with
        // question_id missing gives 0, so the result is false.
        return !isEdit || (isEdit && questionId != 0);
    }

    @Override
    protected void initView() {
        // The callbacks below use param and both lists without null checks, so they depend on
        // these being created here.
        param = new QIAddQuestionParam();
        selectDesc = new ArrayList<>();
        currentPartList = new ArrayList<>();
        if (isEdit) {
            setTitleString("修改问题");
        } else {
            setTitleString("登记问题");
        }
    }

    @Override
    protected void execute() {
        //获取巡检内容页信息
        getPresenter().getCheckInfo(this, checkItemId);
        // Check info is requested in both modes because busCheckItemId, which submit needs, comes
        // only from it.
        if (isEdit)
            //修改问题进入页面查看详情
            getPresenter().getQuesDetail(this, questionId);
    }

    @OnClick({R.id.ll_desc, R.id.ll_part, R.id.tv_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_desc://问题描述
                QualityInspectionJumpUtils.jumpToSCSelectQuestionDescActivity(this, checkItemId, QIQuestionType.WMSG, selectDesc);
                break;
            case R.id.ll_part://选择部位
                QualityInspectionJumpUtils.jumpToQISelectBuildingActivity(this, currentPartList);
                break;
            case R.id.tv_submit:
                // Submit is ignored with no message until the check info has set a nonzero
                // busCheckItemId.
                if (param.busCheckItemId == 0) return;
                if (openPictureFlag == 1 && ListUtils.isEmpty(picGridView.getPicList())) {
                    ToastUtils.showShort("后台配置照片不能为空");
                    return;
                }
                // Remark and photos are read at submit time and overwrite the values copied in
                // from the detail in edit mode.
                param.orderContent = remarkET.getText();
                param.questionAttachs = picGridView.getPicList();
                Log.i("Thresh", "onViewClick: " + System.currentTimeMillis());
                // The presenter is called only when ClickUtils.isFastClick returns true; the
                // timing rule it applies lives in ClickUtils.
                if (ClickUtils.isFastClick()) {
                    Log.i("Thresh", "submitQuestion: " + System.currentTimeMillis());
                    getPresenter().submitQuestion(this, param);
                }
                break;
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // A new part selection replaces the old one, so both lists are cleared before they are
        // refilled.
        if (event.code == EventBusTag.Quality.SELECT_PART) {//选择部位
            List<QICommonPartEntity> list = (List<QICommonPartEntity>) event.data;
            currentPartList.clear();
            param.partList.clear();
            currentPartList.addAll(list);
            if (ListUtils.isNotEmpty(list)) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    // Names are joined with "、" and no separator follows the last one; parts A, B
                    // and C give "A、B、C".
                    if (list.size() - 1 == i)
                        builder.append(list.get(i).buildingFullName);
                    else
                        builder.append(list.get(i).buildingFullName + "、");
                    // Each part becomes a PartListBean, with buildingFullName going to
                    // orderTypeName and buildingType to orderTypeCode, the reverse of the mapping
                    // in getQuesDetailResult.
                    QIAddQuestionParam.PartListBean bean = new QIAddQuestionParam.PartListBean();
                    bean.busBuildingId = list.get(i).busBuildingId;
                    bean.busPartPublicId = list.get(i).busPartPublicId;
                    bean.busBuildingRoomId = list.get(i).busBuildingRoomId;
                    bean.busBuildingFloorId = list.get(i).busBuildingFloorId;
                    bean.busBuildingUnitId = list.get(i).busBuildingUnitId;
                    bean.orderTypeName = list.get(i).buildingFullName;
                    bean.orderTypeCode = list.get(i).buildingType;
                    param.partList.add(bean);
                }
                partTV.setText(StringUtils.nullToEmpty(builder.toString()));
                param.orderObjectName = builder.toString();
            } else {
                // An empty selection clears the label and the object name; param.partList was
                // already emptied above.
                partTV.setText("");
                param.orderObjectName = "";
            }
        } else if (event.code == EventBusTag.Quality.SELECT_QUESTION_DESC) {//选择问题描述返回
            // The list is replaced by reference; an empty result leaves the label and ids from the
            // previous choice in place.
            selectDesc = (List<QIDescEntity>) event.data;
            if (ListUtils.isNotEmpty(selectDesc)) {
                // Only the first chosen description is shown and submitted.
                descTV.setText(StringUtils.nullToBar(selectDesc.get(0).questionName));
                param.quaCheckItemQuestionId = selectDesc.get(0).qaCheckItemQuestionId;
                param.questionLevelCodeDesc = selectDesc.get(0).questionLevelCodeDesc;
            }
        }
    }

    @Override
    public void getCheckInfoResult(QICheckInfoEntity entity) {
        if (entity != null) {
            DetailTabBean bean = new DetailTabBean();
            bean.name = entity.itemDirectoryName;
            bean.desc = entity.itemName;
            bean.itemGuideHTML = entity.itemGuideHTML;
            detailTabView.setData(bean);

            // These values control submit: busCheckItemId must be nonzero, and openPictureFlag
            // decides whether photos are required.
            param.qaInspectBatchId = entity.qaInspectBatchId;
            param.busCheckItemId = entity.busCheckItemId;
            openPictureFlag = entity.openPictureFlag;
        }
    }

    @Override
    protected QIAddQuestionPresenter createPresenter() {
        return new QIAddQuestionPresenter();
    }

    @Override
    public void getQuesDetailResult(QIQuestionDetailEntity entity) {
        if (entity != null) {
            partTV.setText(StringUtils.nullToEmpty(entity.orderObjectName));
            //回显问题描述
            if (ListUtils.isNotEmpty(entity.quaCheckItemQuestionList)) {
                descTV.setText(StringUtils.nullToEmpty(entity.quaCheckItemQuestionList.get(0).questionName));
                param.quaCheckItemQuestionId = entity.quaCheckItemQuestionList.get(0).quaCheckItemQuestionId;
            }
            remarkET.setContentText(entity.orderContent);
            picGridView.setList(entity.attachs);
            // qoOrderId is set only here, so only edit-mode submissions carry the existing order
            // id.
            param.qoOrderId = entity.qoOrderId;
            param.orderContent = entity.orderContent;
            param.questionAttachs = entity.attachs;
            if (ListUtils.isNotEmpty(entity.partList)) {
                // Detail parts go into param as they are and are also turned back into
                // QICommonPartEntity objects, so the part selection screen opens with them already
                // chosen.
                param.partList.addAll(entity.partList);
                for (int i = 0; i < entity.partList.size(); i++) {
                    QICommonPartEntity bean = new QICommonPartEntity();
                    bean.busBuildingId = entity.partList.get(i).busBuildingId;
                    bean.busBuildingUnitId = entity.partList.get(i).busBuildingUnitId;
                    bean.busBuildingFloorId = entity.partList.get(i).busBuildingFloorId;
                    bean.busBuildingRoomId = entity.partList.get(i).busBuildingRoomId;
                    bean.busPartPublicId = entity.partList.get(i).busPartPublicId;
                    bean.buildingFullName = entity.partList.get(i).orderTypeName;
                    bean.buildingType = entity.partList.get(i).orderTypeCode;
                    currentPartList.add(bean);
                }
            }
            param.orderObjectName = entity.orderObjectName;
        }
    }

    @Override
    public void submitQuestionResult() {
        ToastUtils.showShort("提交成功~");
        //通知问题提交成功
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.Quality.REFRESH_QUALITY, true));
        finish();
    }

    //处理图片，拍照以及从相册选取图片，通过操作
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are dropped, and only the finish and doodle request codes are passed
        // to the photo grid.
        if (resultCode != RESULT_OK) return;
        if (requestCode == PicMgr.REQUEST_CODE_FINSH ||
                requestCode == PicMgr.REQUEST_CODE_DOODLE)
            picGridView.dealPhoto(requestCode, data);
    }
}
