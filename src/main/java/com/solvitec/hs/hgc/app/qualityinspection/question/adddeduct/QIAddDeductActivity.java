/*
 * Screen for registering a new deduct-type question against one check item, or for editing an
 * existing one. getData validates the intent extras. initView creates the request param and the
 * selection lists and wires the two checkboxes straight into flags on the param. execute then
 * loads the check-item info, and in edit mode also the stored question. The user picks parts, a
 * description and a level on other screens, and those choices come back as EventBus events handled
 * by onReceiveEvent. The score-type sheet sets the score. Submit validates the accumulated param
 * and sends it through the presenter, and a successful submit broadcasts a refresh and closes the
 * screen.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.adddeduct;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.dialog.DialogUIUtils;
import com.cg.baseproject.dialog.bean.TieBean;
import com.cg.baseproject.dialog.listener.DialogUIItemListener;
import com.cg.baseproject.utils.ClickUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.qualityinspection.QIQuestionType;
import com.solvitec.hs.hgc.app.qualityinspection.QualityInspectionJumpUtils;
import com.solvitec.hs.hgc.app.qualityinspection.question.addqustion.QIAddQuestionParam;
import com.solvitec.hs.hgc.app.qualityinspection.question.addqustion.QICheckInfoEntity;
import com.solvitec.hs.hgc.app.qualityinspection.question.questiondetail.QIQuestionDetailEntity;
import com.solvitec.hs.hgc.app.qualityinspection.question.selectquestiondesc.QIDescEntity;
import com.solvitec.hs.hgc.app.qualityinspection.question.selectquestionlevel.QIQuesLevelEntity;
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

public class QIAddDeductActivity extends BaseDetailActivity<QIAddDeductPresenter> implements QIAddDeductView {

    @BindView(R.id.card_detail_tab)
    DetailTabView detailTabView;
    @BindView(R.id.tv_part)
    TextView partTV;
    @BindView(R.id.tv_desc)
    TextView descTV;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvKf)
    TextView tvKf;
    @BindView(R.id.tv_remark)
    CountEditView remarkET;
    @BindView(R.id.picGridView)
    PicGridView picGridView;
    @BindView(R.id.cbJi)
    CheckBox cbJi;
    @BindView(R.id.cbQuality)
    CheckBox cbQuality;

    /**
     * Holds the two score-type choices for the bottom sheet. It stays null until a description or
     * level is chosen or an edited question is loaded, and that gates the type row.
     */
    private List<TieBean> scoreList;
    /**
     * Current part selection, handed to the building-selection screen so it can show what is
     * already chosen. It is kept in step with param.partList.
     */
    private List<QICommonPartEntity> currentPartList;
    /**
     * Only index 0 is read. It is passed back to the description screen as the current choice.
     */
    private List<QIDescEntity> selectDesc;
    /**
     * Only index 0 is read. It supplies the specific and normal scores used by the score-type
     * sheet.
     */
    private List<QIQuesLevelEntity> selectLevel;
    private QIAddQuestionParam param;

    private int checkItemId;
    private int questionId;
    private boolean isEdit;
    /**
     * When this is 1, which comes from the check-item info, submit requires at least one photo.
     */
    private int openPictureFlag;
    private int DECIMAL_DIGITS = 1;

    @Override
    protected QIAddDeductPresenter createPresenter() {
        return new QIAddDeductPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qi_add_deduct;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected boolean getData(Intent intent) {
        // Missing extras read as 0 or false, so the return value rejects a missing check id, or an
        // edit request with no question id. For example, is_Edit=true with no question_id returns
        // false.
        questionId = intent.getIntExtra("question_id", 0);
        checkItemId = intent.getIntExtra("check_id", 0);
        isEdit = intent.getBooleanExtra("is_Edit", false);
        return (!isEdit || (isEdit && questionId != 0)) && (checkItemId != 0);
    }

    @Override
    protected void initView() {
        param = new QIAddQuestionParam();
        selectDesc = new ArrayList<>();
        selectLevel = new ArrayList<>();
        currentPartList = new ArrayList<>();

        if (isEdit) {
            setTitleString("修改问题");
        } else {
            setTitleString("登记问题");
        }

        // The flags are written into param as soon as the box changes. This includes the
        // setChecked calls in getQuesDetailResult, so the loaded values reach param through this
        // path as well.
        cbJi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                param.leakageDangerFlag = b ? 1 : 0;
            }
        });
        cbQuality.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                param.orderUrgencyFlag = b ? 1 : 0;
            }
        });

    }

    @Override
    protected void execute() {
        // Both requests run asynchronously. The check-info result sets busCheckItemId and
        // qaInspectBatchId, and the question-detail result does not touch either field, so the two
        // may arrive in any order. Until check info arrives, submit returns silently.
        getPresenter().getCheckInfo(this, checkItemId);
        if (isEdit) getPresenter().getQuesDetail(this, questionId);
    }

    @OnClick({R.id.llType, R.id.ll_part, R.id.ll_desc, R.id.llLevel, R.id.tv_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.llType:
                // The sheet is shown only after scoreList has been built, and that always happens
                // together with filling selectLevel. This means the sheet can read
                // selectLevel.get(0).
                if (ListUtils.isNotEmpty(scoreList)) {
                    showBottomDialog();
                }
                break;
            case R.id.ll_desc:
                QualityInspectionJumpUtils.jumpToSCSelectQuestionDescActivity(this, checkItemId, QIQuestionType.DEDUCT, selectDesc);
                break;
            case R.id.ll_part:
                QualityInspectionJumpUtils.jumpToQISelectBuildingActivity(this, currentPartList);
                break;
            case R.id.llLevel:
                // qaInspectBatchId is still 0 if the check-info response has not arrived yet.
                QualityInspectionJumpUtils.jumpToQISelectQuesLevelActivity(this, param.qaInspectBatchId, selectLevel);
                break;
            case R.id.tv_submit:
                // Checks run in order and stop at the first failure, each showing its own toast. A
                // busCheckItemId of 0 means check info has not loaded, and in that case the method
                // returns with no message.
                if (param.busCheckItemId == 0) return;
                if (ListUtils.isEmpty(param.partList)) {
                    ToastUtils.showShort("请选择部位");
                    return;
                }
                if (ListUtils.isEmpty(selectDesc)) {
                    ToastUtils.showShort("请选择问题描述");
                    return;
                }
                if (ListUtils.isEmpty(selectLevel)) {
                    ToastUtils.showShort("请选择问题等级");
                    return;
                }
                // A score of 0 means no score type has been chosen. Picking a new description or
                // level resets the score to 0, so the user must choose the type again.
                if (param.score == 0.0) {
                    ToastUtils.showShort("请选择扣分值");
                    return;
                }
                if (openPictureFlag == 1 && ListUtils.isEmpty(picGridView.getPicList())) {
                    ToastUtils.showShort("后台配置照片不能为空");
                    return;
                }

                // The remark and photos are read only at submit time. Every other field has
                // already been placed in param by the selection handlers.
                param.orderContent = remarkET.getText();
                param.questionAttachs = picGridView.getPicList();

                // When the urgency flag is set, a confirmation dialog must be accepted before the
                // request is sent. The flag is set on the param with the same 0/1 value as the
                // cbQuality box.
                if (param.orderUrgencyFlag == 1) {
                    showDialog("温馨提示", "有严重质量缺陷，本次巡检为0分", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Submission goes ahead only when ClickUtils.isFastClick() returns
                            // true. The same check is applied on both paths.
                            if (ClickUtils.isFastClick()) {
                                getPresenter().submitQuestion(QIAddDeductActivity.this, param);
                            }
                        }
                    });
                } else {
                    if (ClickUtils.isFastClick()) {
                        getPresenter().submitQuestion(this, param);
                    }
                }

                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // Each event replaces the matching selection entirely instead of merging into it. The
        // event data is cast without a type check, so the sender must post a list of the expected
        // element type.
        if (event.code == EventBusTag.Quality.SELECT_PART) {
            List<QICommonPartEntity> entityList = (List) event.data;
            // Both lists are cleared and rebuilt from the event, so a part that was deselected
            // disappears from both the display list and the request.
            currentPartList.clear();
            param.partList.clear();
            currentPartList.addAll(entityList);
            if (ListUtils.isNotEmpty(entityList)) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < entityList.size(); i++) {
                    // Full names are joined with the 、 separator and no trailing separator is
                    // added. For example, names A, B and C give "A、B、C", and that string is both
                    // displayed and sent as orderObjectName.
                    if (entityList.size() - 1 == i) {
                        builder.append(entityList.get(i).buildingFullName);
                    } else {
                        builder.append(entityList.get(i).buildingFullName + "、");
                    }
                    // Each selected part is converted into a request part. buildingFullName maps
                    // to orderTypeName and buildingType maps to orderTypeCode, which is the
                    // reverse of the mapping in getQuesDetailResult.
                    QIAddQuestionParam.PartListBean partBean = new QIAddQuestionParam.PartListBean();
                    partBean.busBuildingId = entityList.get(i).busBuildingId;
                    partBean.busPartPublicId = entityList.get(i).busPartPublicId;
                    partBean.busBuildingRoomId = entityList.get(i).busBuildingRoomId;
                    partBean.busBuildingFloorId = entityList.get(i).busBuildingFloorId;
                    partBean.busBuildingUnitId = entityList.get(i).busBuildingUnitId;
                    partBean.orderTypeName = entityList.get(i).buildingFullName;
                    partBean.orderTypeCode = entityList.get(i).buildingType;
                    param.partList.add(partBean);
                }
                partTV.setText(StringUtils.nullToEmpty(builder.toString()));
                param.orderObjectName = builder.toString();
            } else {
                partTV.setText("");
                param.orderObjectName = "";
            }
        } else if (event.code == EventBusTag.Quality.SELECT_QUESTION_DESC) {
            // If the list is empty, selectDesc becomes empty and nothing else is changed, so the
            // earlier level and score stay as they were.
            selectDesc = (List<QIDescEntity>) event.data;
            if (ListUtils.isNotEmpty(selectDesc)) {
                descTV.setText(selectDesc.get(0).questionName);
                tvLevel.setText(selectDesc.get(0).questionLevelName);
                // 显示底部弹窗的类型数据
                scoreList = new ArrayList<>();
                TieBean speTieBean = new TieBean("个别问题");
                TieBean tieBean = new TieBean("普遍问题");
                scoreList.add(speTieBean);
                scoreList.add(tieBean);

                param.quaCheckItemQuestionId = selectDesc.get(0).qaCheckItemQuestionId;
                param.qaQuestionLevelId = selectDesc.get(0).qaQuestionLevelId;
                param.questionLevelCodeDesc = selectDesc.get(0).questionLevelCodeDesc;
                // The score type and score are cleared because the old score came from the
                // previous level. The submit check on score == 0 then forces the user to choose
                // again.
                tvType.setText("");
                param.questionScoreType = null;
                tvKf.setText("");
                param.score = 0;
                // 设置好问题等级数据
                QIQuesLevelEntity entity = new QIQuesLevelEntity();
                entity.qaQuestionLevelId = selectDesc.get(0).qaQuestionLevelId;
                entity.questionLevelName = selectDesc.get(0).questionLevelName;
                entity.fullScore = selectDesc.get(0).fullScore;
                entity.normalScore = selectDesc.get(0).normalScore;
                entity.specificScore = selectDesc.get(0).specificScore;
                entity.questionLevelCode = selectDesc.get(0).questionLevelCode;
                entity.questionLevelCodeDesc = selectDesc.get(0).questionLevelCodeDesc;
                selectLevel.clear();
                selectLevel.add(entity);
            }
        } else if (event.code == EventBusTag.Quality.SELECT_QUESTION_LEVEL) {
            // A level choice overrides only the level. The description and its
            // quaCheckItemQuestionId are kept, and the type and score are reset just as they are
            // for a new description.
            selectLevel = (List<QIQuesLevelEntity>) event.data;
            if (ListUtils.isNotEmpty(selectLevel)) {
                tvLevel.setText(selectLevel.get(0).questionLevelName);
                scoreList = new ArrayList<>();
                TieBean speTieBean = new TieBean("个别问题");
                TieBean tieBean = new TieBean("普遍问题");
                scoreList.add(speTieBean);
                scoreList.add(tieBean);

                param.qaQuestionLevelId = selectLevel.get(0).qaQuestionLevelId;
                param.questionLevelCodeDesc = selectLevel.get(0).questionLevelCodeDesc;
                tvType.setText("");
                param.questionScoreType = null;
                tvKf.setText("");
                param.score = 0;
            }
        }
    }

    private void showBottomDialog() {
        DialogUIUtils.showSheet(this, scoreList, "取消", 80, true, true, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        tvType.setText(scoreList.get(position).getTitle());
                        // The sheet position is stored as questionScoreType. Position 0 uses
                        // specificScore and position 1 uses normalScore. For example, with
                        // specificScore 2 and normalScore 5, picking position 0 sets score 2 and
                        // shows "2" in the score field.
                        param.questionScoreType = position;
                        if (position == 0) {
                            tvKf.setText(selectLevel.get(0).specificScore + "");
                            param.score = selectLevel.get(0).specificScore;
                        } else if (position == 1) {
                            tvKf.setText(selectLevel.get(0).normalScore + "");
                            param.score = selectLevel.get(0).normalScore;
                        }
                    }

                    @Override
                    public void onBottomBtnClick() {
                    }
                }).show();
    }

    @Override
    public void getCheckInfoResult(QICheckInfoEntity entity) {
        // A null entity is ignored, which leaves busCheckItemId at 0 and keeps submit blocked.
        if (entity != null) {
            DetailTabBean detailTabBean = new DetailTabBean();
            detailTabBean.name = entity.itemDirectoryName;
            detailTabBean.desc = entity.itemName;
            detailTabBean.itemGuideHTML = entity.itemGuideHTML;
            detailTabView.setData(detailTabBean);

            // These values feed later steps. The batch id goes to the level-selection screen,
            // busCheckItemId is the submit guard, and openPictureFlag decides whether photos are
            // required.
            param.qaInspectBatchId = entity.qaInspectBatchId;
            param.busCheckItemId = entity.busCheckItemId;
            openPictureFlag = entity.openPictureFlag;
        }
    }

    @Override
    public void getQuesDetailResult(QIQuestionDetailEntity entity) {
        // Fills the form and param from the stored question, so that submitting without any
        // changes resends the loaded values. Only the first entry of quaCheckItemQuestionList is
        // used.
        if (entity != null) {
            partTV.setText(StringUtils.nullToEmpty(entity.orderObjectName));
            if (ListUtils.isNotEmpty(entity.quaCheckItemQuestionList)) {
                // 描述
                descTV.setText(StringUtils.nullToEmpty(entity.quaCheckItemQuestionList.get(0).questionName));
                // 等级
                tvLevel.setText(StringUtils.nullToBar(entity.quaCheckItemQuestionList.get(0).questionLevelName));

                // A description entry and a level entry are rebuilt from the loaded question. This
                // lets the selection screens and the score sheet work as if the user had already
                // picked them.
                QIDescEntity descBean = new QIDescEntity();
                descBean.qaCheckItemQuestionId = entity.quaCheckItemQuestionList.get(0).quaCheckItemQuestionId;
                descBean.questionName = entity.quaCheckItemQuestionList.get(0).questionName;
                descBean.qaQuestionLevelId = entity.quaCheckItemQuestionList.get(0).qaQuestionLevelId;
                descBean.questionLevelName = entity.quaCheckItemQuestionList.get(0).questionLevelName;
                descBean.questionLevelCodeDesc = entity.quaCheckItemQuestionList.get(0).questionLevelCodeDesc;
                descBean.fullScore = entity.quaCheckItemQuestionList.get(0).fullScore;
                descBean.normalScore = entity.quaCheckItemQuestionList.get(0).normalScore;
                descBean.specificScore = entity.quaCheckItemQuestionList.get(0).specificScore;

                // The entry is appended rather than replacing existing entries. The list is empty
                // only if this runs once after initView.
                selectDesc.add(descBean);

                QIQuesLevelEntity entity1 = new QIQuesLevelEntity();
                entity1.qaQuestionLevelId = selectDesc.get(0).qaQuestionLevelId;
                entity1.questionLevelName = selectDesc.get(0).questionLevelName;
                entity1.fullScore = selectDesc.get(0).fullScore;
                entity1.normalScore = selectDesc.get(0).normalScore;
                entity1.specificScore = selectDesc.get(0).specificScore;
                entity1.questionLevelCode = selectDesc.get(0).questionLevelCode;
                entity1.questionLevelCodeDesc = selectDesc.get(0).questionLevelCodeDesc;
                selectLevel.clear();
                selectLevel.add(entity1);

                // 显示底部弹窗的类型数据
                scoreList = new ArrayList<>();
                TieBean speTieBean = new TieBean("个别问题");
                TieBean tieBean = new TieBean("普遍问题");
                scoreList.add(speTieBean);
                scoreList.add(tieBean);

                param.quaCheckItemQuestionId = selectDesc.get(0).qaCheckItemQuestionId;
                param.questionLevelCodeDesc = selectDesc.get(0).questionLevelCodeDesc;
                param.qaQuestionLevelId = selectDesc.get(0).qaQuestionLevelId;
            }

            // A questionScoreType of 1 is shown as the common-problem label, and any other value
            // as the individual-problem label. This matches the sheet positions 0 and 1.
            tvType.setText(entity.questionScoreType == 1 ? "普遍问题" : "个别问题");
            tvKf.setText(entity.score + "");
            cbJi.setChecked(entity.leakageDangerFlag == 1);
            cbQuality.setChecked(entity.orderUrgencyFlag == 1);
            remarkET.setContentText(entity.orderContent);
            picGridView.setList(entity.attachs);

            param.qoOrderId = entity.qoOrderId;
            // Parts are copied into param as they are, and converted into selection entities so
            // that the part screen opens with the current parts already chosen.
            if (ListUtils.isNotEmpty(entity.partList)) {
                param.partList.addAll(entity.partList);
                // 设置好部位数据 -- 编辑时跳转部位页面的数据
                for (int i = 0; i < entity.partList.size(); i++) {
                    QICommonPartEntity commonPartEntity = new QICommonPartEntity();
                    commonPartEntity.busBuildingId = entity.partList.get(i).busBuildingId;
                    commonPartEntity.busBuildingUnitId = entity.partList.get(i).busBuildingUnitId;
                    commonPartEntity.busBuildingFloorId = entity.partList.get(i).busBuildingFloorId;
                    commonPartEntity.busBuildingRoomId = entity.partList.get(i).busBuildingRoomId;
                    commonPartEntity.busPartPublicId = entity.partList.get(i).busPartPublicId;
                    commonPartEntity.buildingFullName = entity.partList.get(i).orderTypeName;
                    commonPartEntity.buildingType = entity.partList.get(i).orderTypeCode;
                    currentPartList.add(commonPartEntity);
                }
            }
            // These assignments repeat the values already displayed, including the flags that the
            // checkbox listeners have already set.
            param.orderObjectName = entity.orderObjectName;
            param.questionLevelCodeDesc = entity.questionLevelCodeDesc;
            param.questionScoreType = entity.questionScoreType;
            param.score = entity.score;
            param.leakageDangerFlag = entity.leakageDangerFlag;
            param.orderUrgencyFlag = entity.orderUrgencyFlag;
            param.orderContent = entity.orderContent;
            param.questionAttachs = entity.attachs;
        }
    }

    @Override
    public void submitQuestionResult(boolean isSuccess) {
        if (isSuccess) {
            ToastUtils.showShort("提交成功~");
            // The refresh event is posted before finish() so that screens subscribed to
            // REFRESH_QUALITY can reload. On failure the screen stays open, and no message is
            // shown here.
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.Quality.REFRESH_QUALITY, true));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the two PicMgr photo flows are handled, and only when they end with
        // RESULT_OK. Cancelled results leave the grid unchanged.
        if (requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) {
            if (resultCode == RESULT_OK) {
                picGridView.dealPhoto(requestCode, data);
            }
        }
    }
}
