/*
 * Lets a reviewer return or approve an appeal on a question, with a remark and photos. The
 * question and appeal records come in through the intent. A button press writes the review into
 * both records and sends them through the presenter; on approval the question is also marked
 * cancelled and an operation record is built. submitResult then reports the outcome, and on
 * success it posts a refresh event and closes the screen.
 */
package com.solvitec.hs.hgc.app.groupinspection.appeal.audit;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIAppealStatusEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIQuestionOperateEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIQuestionStatusEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionAppealTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionOperateTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GIAppealAuditActivity extends BaseActivity<GIAppealAuditPresenter> implements IGIAppealAuditView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_remark)
    CountEditView etRemark;
    @BindView(R.id.picGridView)
    PicGridView picGridView;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_pass)
    TextView tvPass;

    private GIQuestionTab questionTab;
    private GIQuestionAppealTab appealTab;
    /**
     * Template type from the intent; only the approval path passes it on.
     */
    private String type;

    @Override
    protected GIAppealAuditPresenter createPresenter() {
        return new GIAppealAuditPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        questionTab = (GIQuestionTab) intent.getSerializableExtra("Question_Info");
        appealTab = (GIQuestionAppealTab) intent.getSerializableExtra("Appeal_Info");
        type = intent.getStringExtra("template_type");
        // Both the question info and the appeal info are required to open the screen.
        return questionTab != null && appealTab != null;
    }

    @Override
    protected void initView() {
        setTitleString("审核");
        tvTitle.setText("审核信息");
        etRemark.setHintText("审核说明");
        tvBack.setTextColor(Color.WHITE);
        tvPass.setTextColor(Color.WHITE);
        tvBack.setBackgroundColor(getResources().getColor(R.color.red));
        tvPass.setBackgroundColor(getResources().getColor(R.color.green));
    }

    @OnClick({R.id.tv_back, R.id.tv_pass})
    public void onViewClicked(View view) {
        // The empty defaults would remain only for an id other than the two buttons, and only
        // those two ids are bound here.
        String questionStatus = "";
        String questionStatusDesc = "";
        switch (view.getId()) {
            case R.id.tv_back:
                questionStatus = GIAppealStatusEnum.SSTH.getCode();
                questionStatusDesc = "审核退回";
                break;
            case R.id.tv_pass:
                questionStatus = GIAppealStatusEnum.SSTG.getCode();
                questionStatusDesc = "审核通过";
                break;
        }
        String remark = etRemark.getText();
        List<String> picList = picGridView.getPicList();

        // The same status code goes to the question's appealStatus and the appeal's reviewStatus,
        // and isUpdate is set to 1 on both paths.
        questionTab.appealStatus = questionStatus;
        appealTab.isUpdate = 1;
        appealTab.reviewStatus = questionStatus;
        appealTab.reviewStatusDesc = questionStatusDesc;
        appealTab.reviewContent = remark;
        appealTab.reviewAttach = picList;

        // The branch is chosen by the code just set, so the back button always takes the return
        // path and the pass button the approval path.
        if (StringUtils.equalsStr(questionStatus, GIAppealStatusEnum.SSTH.getCode())) {
            // 退回
            getPresenter().submitBack(this, questionTab, appealTab);
        } else {
            // 通过，作废问题
            questionTab.orderProgressCode = GIQuestionStatusEnum.YZF.getCode();
            // The cancellation fields on the question reuse the reviewer's remark, plus the
            // current user and time.
            questionTab.cancelUserName = UserMgr.getInstance().getUserName();
            questionTab.cancelTime = DateUtils.getCurrentTimeMillis();
            questionTab.cancelRemark = remark;

            GIQuestionOperateTab operateTab = new GIQuestionOperateTab();
            // initData runs after the question's progress and cancel fields are set, so anything
            // it reads from questionTab already carries them. The operation code and remark are
            // assigned afterwards, so they override anything initData put there.
            operateTab.initData(questionTab);
            operateTab.operateCode = GIQuestionOperateEnum.ZFWT.getCode();
            operateTab.updateRemark = remark;
            operateTab.updateTime = DateUtils.getCurrentTimeMillis();
            getPresenter().submitAgree(this, type, questionTab, appealTab, operateTab);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for PicMgr's two request codes that come back with RESULT_OK reach the
        // grid; cancelled picks and other requests are ignored.
        if ((requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) && resultCode == RESULT_OK) {
            picGridView.dealPhoto(requestCode, data);
        }
    }

    /**
     * Nothing to load: the screen works only from the intent's records.
     */
    @Override
    protected void execute() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_audit_img;
    }

    @Override
    public void submitResult(Boolean b) {
        // On failure the screen stays open with the entered remark and photos, so the user can
        // press again.
        if (b) {
            ToastUtils.showShort("提交成功");
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.GroupInspection.REFRESH));
            finish();
        } else {
            ToastUtils.showShort("提交失败");
        }
    }
}
