/*
 * Screen for registering a score-adding (reward) entry against one quality-inspection check item,
 * or for editing a saved one in edit mode. execute asks the presenter for the check item info and,
 * when editing, for the saved question. The two callbacks write different fields of the shared
 * QIAddQuestionParam, so their arrival order does not matter. Score standards and building parts
 * are picked on other screens and come back through EventBus into selectDesc and currentPartList,
 * which are mirrored into param. Submit validates the form, copies the widget values into param
 * and hands it to the presenter; success broadcasts a refresh and closes the screen.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.addreward;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ClickUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.qualityinspection.QIQuestionType;
import com.solvitec.hs.hgc.app.qualityinspection.QualityInspectionJumpUtils;
import com.solvitec.hs.hgc.app.qualityinspection.question.addqustion.QIAddQuestionParam;
import com.solvitec.hs.hgc.app.qualityinspection.question.addqustion.QICheckInfoEntity;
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
 * 质量巡检模块
 * 加分登记 / 修改加分
 */
public class QIAddRewardActivity extends BaseDetailActivity<QIAddRewardPresenter> implements QIAddRewardView {

    @BindView(R.id.tv_remark)
    CountEditView remarkET;
    @BindView(R.id.picGridView)
    PicGridView picGridView;

    @BindView(R.id.tv_desc)
    TextView descTV;
    @BindView(R.id.tv_part)
    TextView partTV;

    @BindView(R.id.revScore)
    RecyclerEmptyView revScore;

    @BindView(R.id.tvTotalScore)
    TextView tvTotalScore;

    @BindView(R.id.card_detail_tab)
    DetailTabView detailTabView;

    /**
     * Both default to 0 when the extra is missing. checkItemId drives the check-info request and
     * the description picker, while questionId is only used in edit mode.
     */
    private int questionId, checkItemId;

    private List<QIDescEntity> selectDesc;// 选中的问题描述

    private List<QICommonPartEntity> currentPartList; // 选中的部位

    /**
     * Request body shared by the callbacks, the event handler and submit. The check-info callback
     * sets the batch and check item ids, and the detail callback and the part handler set the
     * order and part fields. Submit overwrites content, attachments, score and the item list from
     * the current widgets.
     */
    private QIAddQuestionParam param;

    private boolean isEdit;

    /**
     * A new adapter is created each time a selection is loaded, and it always wraps the same
     * selectDesc list instance.
     */
    private RewardAdapter rewardAdapter;

    private int openPictureFlag;//是否开启图片(0 :关闭，1：开启)  必须上传照片

    private int DECIMAL_DIGITS = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qi_add_reward;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected QIAddRewardPresenter createPresenter() {
        return new QIAddRewardPresenter();
    }

    /**
     * The check item id and question id come from the extras, and is_Edit picks the mode.
     */
    @Override
    protected boolean getData(Intent intent) {
        questionId = intent.getIntExtra("question_id", 0);
        checkItemId = intent.getIntExtra("check_id", 0);
        isEdit = intent.getBooleanExtra("is_Edit", false);
        // With && binding tighter than ||, this yields false only when editing without a question
        // id. For example, is_Edit true with question_id absent (0) gives false, and any non-edit
        // launch gives true.
        return !isEdit || isEdit && questionId != 0;
    }

    @Override
    protected void initView() {
        // getQuesDetailResult, onReceiveEvent and onViewClick all read these fields without null
        // checks, so they must be created here.
        param = new QIAddQuestionParam();
        selectDesc = new ArrayList<>();
        currentPartList = new ArrayList<>();
        if(isEdit){
            setTitleString("修改加分");
        }else {
            setTitleString("加分登记");
        }
    }

    @Override
    protected void execute() {
        // The check info is always needed because it supplies busCheckItemId, which submit
        // requires, and openPictureFlag.
        getPresenter().getCheckInfo(this, checkItemId);
        if(isEdit){
            getPresenter().getQuesDetail(this, questionId);
        }
    }

    @Override
    public void getCheckInfoResult(QICheckInfoEntity result) {
        // On a null result busCheckItemId stays 0, and submit then returns without a message.
        if (result != null) {
            DetailTabBean bean = new DetailTabBean();
            bean.name = result.itemDirectoryName;
            bean.desc = result.itemName;
            bean.itemGuideHTML = result.itemGuideHTML;
            detailTabView.setData(bean);
            param.qaInspectBatchId = result.qaInspectBatchId;
            param.busCheckItemId = result.busCheckItemId;
            // When this is 1, submit refuses to proceed unless at least one photo is attached.
            openPictureFlag = result.openPictureFlag;
        }
    }

    @Override
    public void getQuesDetailResult(QIQuestionDetailEntity result) {
        // Fills the form from a saved question so the user can edit it.
        if (result != null) {
            partTV.setText(StringUtils.nullToEmpty(result.orderObjectName));

            if(ListUtils.isNotEmpty(result.quaCheckItemQuestionList)){
                // Entries are appended to selectDesc, not replaced. Each entry keeps the saved
                // addScore and its item id so they can be sent back on submit.
                for (int i = 0; i < result.quaCheckItemQuestionList.size(); i++) {
                    QIDescEntity desc = new QIDescEntity();
                    desc.questionName  = result.quaCheckItemQuestionList.get(i).questionName;
                    desc.addScoreType  = result.quaCheckItemQuestionList.get(i).addScoreType;
                    desc.addScore      = result.quaCheckItemQuestionList.get(i).addScore;
                    desc.qaCheckItemQuestionId = result.quaCheckItemQuestionList.get(i).quaCheckItemQuestionId;
                    selectDesc.add(desc);
                }
                descTV.setText("已选" + selectDesc.size() + "个");
                // The total is the plain sum of addScore. For example, items scored 2.0 and 1.5
                // display "3.5", and no items display "0.0".
                double totalScore = 0;
                for (int i = 0; i < selectDesc.size(); i++) {
                    totalScore = totalScore + selectDesc.get(i).addScore;
                }
                // Submit parses this text back with Double.parseDouble, so the total shown here
                // becomes the submitted score.
                tvTotalScore.setText(totalScore+"");
                if(ListUtils.isNotEmpty(selectDesc)){
                    revScore.setVisibility(View.VISIBLE);
                    rewardAdapter= new RewardAdapter(QIAddRewardActivity.this,selectDesc);
                    // The adapter calls change() after an edit. The total is recomputed only from
                    // selectDesc, so edits count only if they are written into those same entity
                    // objects.
                    rewardAdapter.setClick(new RewardAdapter.OnTextChangeListener() {
                        @Override
                        public void change() {
                            double totalScore = 0;
                            for (int i = 0; i < selectDesc.size(); i++) {
                                totalScore = totalScore + selectDesc.get(i).addScore;
                            }
                            tvTotalScore.setText(totalScore+"");
                        }
                    });
                    revScore.setAdapter(rewardAdapter);
                }else {
                    revScore.setVisibility(View.GONE);
                }
            }

            // The remark and photos are preloaded into the widgets, and submit reads them back,
            // replacing the copies stored in param just below.
            remarkET.setContentText(result.orderContent);
            picGridView.setList(result.attachs);

            param.qoOrderId = result.qoOrderId;
            param.orderContent = result.orderContent;
            param.questionAttachs = result.attachs;
            if(ListUtils.isNotEmpty(result.partList)){
                // param.partList holds the server beans as they are, while currentPartList gets
                // converted copies for the part picker. The two lists must stay in step.
                param.partList.addAll(result.partList);
                for (int i = 0; i < result.partList.size(); i++) {
                    QICommonPartEntity part = new QICommonPartEntity();
                    part.busBuildingId      = result.partList.get(i).busBuildingId;
                    part.busBuildingUnitId  = result.partList.get(i).busBuildingUnitId;
                    part.busBuildingFloorId = result.partList.get(i).busBuildingFloorId;
                    part.busBuildingRoomId  = result.partList.get(i).busBuildingRoomId;
                    part.busPartPublicId    = result.partList.get(i).busPartPublicId;
                    // orderTypeName maps to buildingFullName and orderTypeCode to buildingType,
                    // the reverse of the mapping in onReceiveEvent.
                    part.buildingFullName   = result.partList.get(i).orderTypeName;
                    part.buildingType       = result.partList.get(i).orderTypeCode;
                    currentPartList.add(part);
                }
            }
            param.orderObjectName = result.orderObjectName;
        }
    }

    @OnClick({R.id.ll_desc, R.id.ll_part, R.id.tv_submit})
    public void onViewClick(View v) {
        switch (v.getId()) {
            // Passes the current selection so the picker can show it. The new choice arrives later
            // as SELECT_QUESTION_DESC.
            case R.id.ll_desc://问题描述
                QualityInspectionJumpUtils.jumpToSCSelectQuestionDescActivity(this, checkItemId, QIQuestionType.REWARD,selectDesc);
                break;
            // The picked parts come back as a SELECT_PART event.
            case R.id.ll_part://部位
                QualityInspectionJumpUtils.jumpToQISelectBuildingActivity(this, currentPartList);
                break;
            case R.id.tv_submit:
                // Check info has not loaded, or it came back empty, so there is no check item to
                // submit against.
                if (param.busCheckItemId == 0) {
                    return;
                }
                // Checks run in this order: photos required by the check item, then at least one
                // standard selected, then no zero manual scores.
                if (openPictureFlag==1&&ListUtils.isEmpty(picGridView.getPicList())) {
                    ToastUtils.showShort("后台配置照片不能为空");
                    return;
                }
                if (ListUtils.isEmpty(selectDesc)) {
                    ToastUtils.showShort("请选择加分标准");
                    return;
                }

                // The remark, photos and score are taken from the widgets at submit time. The
                // score is the number last shown in tvTotalScore.
                param.orderContent = remarkET.getText();
                param.questionAttachs = picGridView.getPicList();
                //总分数
                param.score=Double.parseDouble(tvTotalScore.getText().toString());

                // The list is rebuilt on every attempt, so repeated taps or a failed validation do
                // not leave duplicates.
                param.quaCheckItemQuestionList.clear();
                // Only items whose addScoreType is QIQuestionType.SRFZ are checked for zero. For
                // example, a SRFZ item at 0 blocks the submit, while another type at 0 does not.
                boolean isZero = false;
                for (int i = 0; i < selectDesc.size(); i++) {
                    //手动填写分值的项分数为0时要提示
                    if(selectDesc.get(i).addScoreType==QIQuestionType.SRFZ){
                        isZero = isZero || selectDesc.get(i).addScore==0;
                    }
                    QIAddQuestionParam.QuaCheckItemQuestionListBean bean=new QIAddQuestionParam.QuaCheckItemQuestionListBean();
                    bean.quaCheckItemQuestionId=selectDesc.get(i).qaCheckItemQuestionId;
                    bean.addScore=selectDesc.get(i).addScore;
                    param.quaCheckItemQuestionList.add(bean);
                }

                if(isZero){
                    // The list is emptied again so a blocked attempt leaves no half-built list in
                    // param.
                    param.quaCheckItemQuestionList.clear();
                    ToastUtils.showShort("请输入分值");
                    return;
                }

                // The request is sent only when ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()) {
                    getPresenter().submitQuestion(this, param);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msg) {
        // Replaces the chosen parts, rebuilding both currentPartList and param.partList from the
        // event data.
        if (msg.code == EventBusTag.Quality.SELECT_PART) {//选择部位
            List<QICommonPartEntity> partList = (List<QICommonPartEntity>) msg.data;
            currentPartList.clear();
            param.partList.clear();
            currentPartList.addAll(partList);
            if (ListUtils.isNotEmpty(partList)) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < partList.size(); i++) {
                    // Names are joined with "、" and no separator after the last one. For example,
                    // A, B, C gives "A、B、C", and that string also becomes orderObjectName.
                    if (partList.size() - 1 == i) {
                        sb.append(partList.get(i).buildingFullName);
                    } else {
                        sb.append(partList.get(i).buildingFullName + "、");
                    }
                    QIAddQuestionParam.PartListBean bean = new QIAddQuestionParam.PartListBean();
                    bean.busBuildingId = partList.get(i).busBuildingId;
                    bean.busPartPublicId = partList.get(i).busPartPublicId;
                    bean.busBuildingRoomId = partList.get(i).busBuildingRoomId;
                    bean.busBuildingFloorId = partList.get(i).busBuildingFloorId;
                    bean.busBuildingUnitId = partList.get(i).busBuildingUnitId;
                    bean.orderTypeName = partList.get(i).buildingFullName;
                    bean.orderTypeCode = partList.get(i).buildingType;
                    param.partList.add(bean);
                }
                partTV.setText(StringUtils.nullToEmpty(sb.toString()));
                param.orderObjectName = sb.toString();
            } else {
                // An empty selection clears both the label and orderObjectName.
                partTV.setText("");
                param.orderObjectName = "";
            }
        }else if(msg.code== EventBusTag.Quality.SELECT_QUESTION_DESC){//选择问题描述
            // The list is cleared and refilled in place so that any reference to selectDesc still
            // sees the current selection.
            selectDesc.clear();
            selectDesc.addAll((List<QIDescEntity>) msg.data);

            // Same count, total and adapter setup as the edit-mode load. Here the list is
            // replaced, not appended to.
            descTV.setText("已选" + selectDesc.size() + "个");
            double totalScore = 0;
            for (int i = 0; i < selectDesc.size(); i++) {
                //要参与分数相加
                totalScore = totalScore + selectDesc.get(i).addScore;
            }
            tvTotalScore.setText(totalScore+"");
            if(ListUtils.isNotEmpty(selectDesc)){
                revScore.setVisibility(View.VISIBLE);
                rewardAdapter= new RewardAdapter(QIAddRewardActivity.this,selectDesc);
                rewardAdapter.setClick(new RewardAdapter.OnTextChangeListener() {
                    @Override
                    public void change() {
                        double totalScore = 0;
                        for (int i = 0; i < selectDesc.size(); i++) {
                            totalScore = totalScore + selectDesc.get(i).addScore;
                        }
                        tvTotalScore.setText(totalScore+"");
                    }
                });
                revScore.setAdapter(rewardAdapter);
            }else {
                revScore.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void submitQuestionResult() {
        // Posting REFRESH_QUALITY lets subscribers reload their data before this screen closes.
        ToastUtils.showShort("提交成功~");
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.Quality.REFRESH_QUALITY, true));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful photo results for these two PicMgr request codes reach the grid. All
        // other results are handled only by super.
        if ((requestCode == PicMgr.REQUEST_CODE_FINSH
                || requestCode == PicMgr.REQUEST_CODE_DOODLE)
                && resultCode == Activity.RESULT_OK) {
            picGridView.dealPhoto(requestCode, data);
        }
    }
}
