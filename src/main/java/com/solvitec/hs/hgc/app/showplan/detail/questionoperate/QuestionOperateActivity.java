/*
 * Screen for performing one operation on a question order, chosen by the integer code passed in
 * the launching intent: ZF, XGZGSX, XGZGR, XGFYR, WCZG or FY from SCQuestionOperateEnum. getData
 * reads the order id and code. initView shapes the shared layout for that code through setView and
 * builds a date picker. onViewClicked validates the input and hands it to the presenter's submit.
 * Picked users and contractors come back as EventBus events in onReceiveEvent, which fills the
 * fields that submit later reads. On success, submitSucess posts a refresh event carrying the code
 * and closes the screen.
 */
package com.solvitec.hs.hgc.app.showplan.detail.questionoperate;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.view.pickerview.TimePickerView;
import com.cg.baseproject.view.pickerview.builder.TimePickerBuilder;
import com.cg.baseproject.view.pickerview.listener.OnTimeSelectListener;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGUserTab;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.app.scenecheck.common.bean.SCQuestionOperateEnum;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCContractorTab;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.app.selectuser.SelectUserInfo;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionOperateActivity extends BaseActivity<QOperatePresenter> implements IQOperateView {

    @BindView(R.id.tv_titleIcon)
    TextView tvTitleIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_titleText)
    TextView tvTitleText;
    @BindView(R.id.tv_titleContent)
    TextView tvTitleContent;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_noteIcon)
    TextView tvNoteIcon;
    @BindView(R.id.tv_noteTitle)
    TextView tvNoteTitle;
    @BindView(R.id.cev_note)
    CountEditView cevNote;
    @BindView(R.id.pgv_note)
    PicGridView pgvNote;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_disagree)
    TextView tvDisagree;
    @BindView(R.id.tv_agree)
    TextView tvAgree;

    /**
     * Id of the question order being operated on; 0 when the intent lacks the extra.
     */
    private int questionOrderId;
    /**
     * Operation code from the intent; it picks both the layout in setView and the branch taken on
     * each click. A code matching none of the enum entries leaves the layout defaults and makes
     * tv_titleContent clicks do nothing.
     */
    private int code;
    private TimePickerView timePickerView;
    /**
     * Responsible unit id sent with submit. It is set from the chosen XGZGR user's companyId or
     * the chosen contractor's busContractorId, and stays null until one of those events arrives.
     */
    private String respinsibleUnitId;
    /**
     * User id of the chosen XGZGR user, set in onReceiveEvent; the XGZGR submit is refused while
     * it is empty.
     */
    private String remadeUserId;
    /**
     * Ids of the chosen XGFYR users, set in onReceiveEvent; the XGFYR submit is refused while this
     * is null or empty.
     */
    private List<Integer> reviewUserIds;

    @Override
    protected QOperatePresenter createPresenter() {
        return new QOperatePresenter();
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected boolean getData(Intent intent) {
        // Reads from getIntent() rather than the intent parameter; both extras fall back to 0 when
        // absent.
        questionOrderId = getIntent().getIntExtra("question_order_id", 0);
        code = getIntent().getIntExtra("oprate_code", 0);
        return true;
    }

    /**
     * ZF, WCZG and FY hide the title row and need only the note. XGZGSX, XGZGR and XGFYR show the
     * title row as the field to pick. WCZG and FY also show the picture grid, and FY swaps the
     * submit button for agree and disagree buttons. Only text and visibility change here, so any
     * view not touched keeps its layout default.
     */
    private void setView() {
        if (code == SCQuestionOperateEnum.ZF.getCode()) {
            setTitleString(SCQuestionOperateEnum.ZF.getName());
            llTitle.setVisibility(View.GONE);
            tvNoteIcon.setText("废");
            tvNoteTitle.setText("作废问题说明");
            tvSubmit.setVisibility(View.VISIBLE);

        } else if (code == SCQuestionOperateEnum.XGZGSX.getCode()) {
            setTitleString(SCQuestionOperateEnum.XGZGSX.getName());
            llTitle.setVisibility(View.VISIBLE);
            tvTitleIcon.setText("时");
            tvTitle.setText("整改时限");
            tvTitleText.setText("整改时限");
            tvNoteIcon.setText("修");
            tvNoteTitle.setText("修改说明");
            tvSubmit.setVisibility(View.VISIBLE);

        } else if (code == SCQuestionOperateEnum.XGZGR.getCode()) {
            setTitleString(SCQuestionOperateEnum.XGZGR.getName());
            llTitle.setVisibility(View.VISIBLE);
            tvTitleIcon.setText("改");
            tvTitle.setText("整改人");
            tvTitleText.setText("整改人");
            tvNoteIcon.setText("修");
            tvNoteTitle.setText("修改说明");
            tvSubmit.setVisibility(View.VISIBLE);

        } else if (code == SCQuestionOperateEnum.XGFYR.getCode()) {
            setTitleString(SCQuestionOperateEnum.XGFYR.getName());
            llTitle.setVisibility(View.VISIBLE);
            tvTitleIcon.setText("验");
            tvTitle.setText("复验人");
            tvTitleText.setText("复验人");
            tvNoteIcon.setText("修");
            tvNoteTitle.setText("修改说明");
            tvSubmit.setVisibility(View.VISIBLE);

        } else if (code == SCQuestionOperateEnum.WCZG.getCode()) {
            setTitleString(SCQuestionOperateEnum.WCZG.getName());
            llTitle.setVisibility(View.GONE);
            tvNoteIcon.setText("完");
            tvNoteTitle.setText("整改信息");
            pgvNote.setVisibility(View.VISIBLE);
            tvSubmit.setVisibility(View.VISIBLE);

        } else if (code == SCQuestionOperateEnum.FY.getCode()) {
            setTitleString(SCQuestionOperateEnum.FY.getName());
            llTitle.setVisibility(View.GONE);
            tvNoteIcon.setText("验");
            tvNoteTitle.setText("复验信息");
            pgvNote.setVisibility(View.VISIBLE);
            tvSubmit.setVisibility(View.GONE);
            tvAgree.setVisibility(View.VISIBLE);
            tvDisagree.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_operate;
    }

    @Override
    protected void initView() {
        setView();


        // Only the first three of the six type flags are set, and the pick is formatted as
        // yyyy-MM-dd into tvTitleContent, which the XGZGSX submit later reads back as its value.
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = DateUtils.format(date, "yyyy-MM-dd");
                tvTitleContent.setText(StringUtils.nullToEmpty(time));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();

    }

    @Override
    protected void execute() {

    }

    @OnClick({R.id.tv_submit, R.id.tv_disagree, R.id.tv_agree, R.id.tv_titleContent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_titleContent://选择整改时限、整改人或复验人
                // Only the three modify codes react to this click. The chosen user arrives later
                // through onReceiveEvent, not as a result here.
                if (code == SCQuestionOperateEnum.XGZGSX.getCode()) {
                    timePickerView.show();
                } else if (code == SCQuestionOperateEnum.XGZGR.getCode()) {
                    MainJumpUtils.jumpToSelectUserActivity(this, true, SelectUserEnum.SHOWPLAN_MODIFY_ZGR);
                } else if (code == SCQuestionOperateEnum.XGFYR.getCode()) {
                    MainJumpUtils.jumpToSelectUserActivity(this, true, SelectUserEnum.SHOWPLAN_MODIFY_FYR);
                }
                break;
            case R.id.tv_submit://提交
                String remakeStatement = cevNote.getText();//修改说明
                // Stays 0 for a plain submit; only agree and disagree set a nonzero status.
                int status = 0;
                // Holds the value being changed: the picked date text for XGZGSX, the chosen user
                // id for XGZGR, and empty for every other code.
                String operateName = "";//整改时限或整改人
                // Starts empty, so codes other than XGFYR send no reviewer ids.
                List<Integer> reviewUserIdList = new ArrayList<>();//复验人
                if (code == SCQuestionOperateEnum.XGZGSX.getCode()) {
                    operateName = tvTitleContent.getText().toString();
                    if (StringUtils.isEmpty(operateName)) {
                        ToastUtils.showShort("请选择整改时限");
                        return;
                    }
                } else if (code == SCQuestionOperateEnum.XGZGR.getCode()) {
                    operateName = remadeUserId;
                    if (StringUtils.isEmpty(operateName)) {
                        ToastUtils.showShort("请选择整改人");
                        return;
                    }
                } else if (code == SCQuestionOperateEnum.XGFYR.getCode()) {
                    operateName = "";
                    // For XGFYR the reviewers travel in the list, not in operateName.
                    reviewUserIdList = reviewUserIds;
                    if (ListUtils.isEmpty(reviewUserIdList)) {
                        ToastUtils.showShort("请选择复验人");
                        return;
                    }
                }
                // Every submit through this button, ZF and WCZG included, needs a note. This check
                // comes after the field checks, so a missing field is reported first.
                if (StringUtils.isEmpty(cevNote.getText())) {
                    ToastUtils.showShort("请输入修改说明");
                    return;
                }
                // Arguments in order: order id, responsible unit id, code, note, operateName,
                // reviewer ids, status and the grid's pictures.
                getPresenter().submit(this, questionOrderId, respinsibleUnitId, code, remakeStatement, operateName, reviewUserIdList, status, pgvNote.getPicList());
                break;
            case R.id.tv_disagree://不同意
                // Disagree and agree skip all validation, so an empty note is sent as it is. They
                // differ only in status: 1037542 here, 1037541 for agree.
                status = 1037542;
                remakeStatement = cevNote.getText();
                operateName = "";
                getPresenter().submit(this, questionOrderId, operateName, code, remakeStatement, "", null, status, pgvNote.getPicList());
                break;
            case R.id.tv_agree://同意
                status = 1037541;
                remakeStatement = cevNote.getText();
                operateName = "";
                getPresenter().submit(this, questionOrderId, operateName, code, remakeStatement, "", null, status, pgvNote.getPicList());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Capture and doodle results go back to the picture grid; cancelled results and other
        // request codes are ignored.
        if (requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) {
            if (resultCode == Activity.RESULT_OK) {
                pgvNote.dealPhoto(requestCode, data);
            }
        }
    }

    @Override
    public void submitSucess(boolean isSuccess, String msg) {
        ToastUtils.showShort(msg);
        if (isSuccess) {
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_MODELPLAN_QUESTION_DETAIL, code));
            finish();
        }

    }

    /**
     * Runs on the main thread because it writes to views. Selection events are told apart by
     * moudleCode: an XGZGR pick updates remadeUserId and respinsibleUnitId, and an XGFYR pick
     * updates reviewUserIds. Both also show the chosen names in tvTitleContent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        if (message.code == EventBusTag.SELECT_USER) {//选择用户
            SelectUserInfo selectUserInfo = (SelectUserInfo) message.data;
            if (selectUserInfo != null) {
                List<EGUserTab> list = selectUserInfo.userList;
                if (selectUserInfo.moudleCode == SelectUserEnum.SHOWPLAN_MODIFY_ZGR.getCode()) {//选择整改人
                    if (ListUtils.isNotEmpty(list)) {
                        // Only the first user in the list is taken as the XGZGR user.
                        tvTitleContent.setText(list.get(0).userName);
                        remadeUserId = String.valueOf(list.get(0).userId);
                        respinsibleUnitId = String.valueOf(list.get(0).companyId);
                    }
                } else if (selectUserInfo.moudleCode == SelectUserEnum.SHOWPLAN_MODIFY_FYR.getCode()) {//选择复验人
                    if (ListUtils.isNotEmpty(list)) {
                        tvTitleContent.setText(SelectUserInfo.getName(list));
                        reviewUserIds = SelectUserInfo.getId(list);
                    }
                }
            }
        }
        // A contractor pick also writes tvTitleContent and respinsibleUnitId, so whichever event
        // arrives last decides the unit sent.
        if (message.code == EventBusTag.SC_SELECT_CONTRCTOR) {//选择承包单位
            SCContractorTab tab = (SCContractorTab) message.data;
            if (tab != null) {
                tvTitleContent.setText(tab.contractorName);
                respinsibleUnitId = String.valueOf(tab.busContractorId);
            }
        }
    }
}
