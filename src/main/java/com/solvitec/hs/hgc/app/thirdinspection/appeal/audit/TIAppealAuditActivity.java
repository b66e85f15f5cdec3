/*
 * Reviews an appeal on an inspection question: the reviewer writes a remark, attaches photos, and
 * either returns or passes the appeal. A button press writes the review result into the appeal
 * record and the question, and then the presenter submits them. Passing also closes the question
 * out and builds an operation record. submitResult receives the outcome; on success it posts a
 * refresh event and closes the screen.
 */
package com.solvitec.hs.hgc.app.thirdinspection.appeal.audit;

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
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIAppealStatusEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIQuestionOperateEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIQuestionStatusEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionAppealTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionOperateTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TIAppealAuditActivity extends BaseActivity<TIAppealAuditPresenter> implements ITIAppealAuditView{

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
    private TIQuestionTab questionTab;
    private TIQuestionAppealTab appealTab;
    /**
     * Template type from the intent; only the pass path forwards it to the presenter.
     */
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_audit_img;
    }

    @Override
    protected TIAppealAuditPresenter createPresenter() {
        return new TIAppealAuditPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        questionTab = (TIQuestionTab) intent.getSerializableExtra("Question_Info");
        appealTab = (TIQuestionAppealTab) intent.getSerializableExtra("Appeal_Info");
        type = intent.getStringExtra("template_type");
        // Both the question and the appeal extras are required to open the screen.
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

    @Override
    protected void execute() {
    }

    @OnClick({R.id.tv_back, R.id.tv_pass})
    public void onViewClicked(View view) {
        // The clicked button's id picks the status code and its display text.
        String status = "";
        String statusDesc = "";
        switch (view.getId()) {
            case R.id.tv_back:
                status = TIAppealStatusEnum.SSTH.getCode();
                statusDesc = "审核退回";
                break;
            case R.id.tv_pass:
                status = TIAppealStatusEnum.SSTG.getCode();
                statusDesc = "审核通过";
                break;
        }
        String remark = etRemark.getText();
        List<String> picList = picGridView.getPicList();
        // The question's appealStatus mirrors the review status on both paths, and isUpdate is set
        // to 1 on the appeal record whichever button was pressed.
        questionTab.appealStatus = status;
        appealTab.isUpdate = 1;
        appealTab.reviewStatus = status;
        appealTab.reviewStatusDesc = statusDesc;
        appealTab.reviewContent = remark;
        appealTab.reviewAttach = picList;
        // Returned appeals send only the question and the appeal; the question's progress code is
        // left unchanged.
        if (StringUtils.equalsStr(status,TIAppealStatusEnum.SSTH.getCode())) {//审核退回
            getPresenter().submitBack(this, questionTab, appealTab);
        } else {//通过
            // Passing closes the question: its progress becomes the YZF code, and the current
            // user, time and review remark are recorded as its cancel data.
            questionTab.orderProgressCode = TIQuestionStatusEnum.YZF.getCode();
            questionTab.cancelUserName = UserMgr.getInstance().getUserName();
            questionTab.cancelTime = DateUtils.getCurrentTimeMillis();
            questionTab.cancelRemark = remark;
            // Built after the question fields above are set, so initData works from the updated
            // question; the record is then given the ZFWT code, the review remark and a fresh
            // time.
            TIQuestionOperateTab operateTab = new TIQuestionOperateTab();
            operateTab.initData(questionTab);
            operateTab.operateCode = TIQuestionOperateEnum.ZFWT.getCode();
            operateTab.updateRemark = remark;
            operateTab.updateTime = DateUtils.getCurrentTimeMillis();
            getPresenter().submitAgree(this, type, questionTab, appealTab, operateTab);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results from the photo-finish or doodle requests are passed to the grid;
        // other results and cancellations are ignored.
        if ((requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) && resultCode == RESULT_OK) {
            picGridView.dealPhoto(requestCode, data);
        }
    }

    @Override
    public void submitResult(Boolean isSuccess) {
        // On failure the screen stays open with the entered data, so the user can press a button
        // again.
        if (isSuccess) {
            ToastUtils.showShort("提交成功");
            EventBus.getDefault().post(new EventMessage(EventBusTag.ThirdInspection.REFRESH));
            finish();
        } else {
            ToastUtils.showShort("提交失败");
        }
    }
}
