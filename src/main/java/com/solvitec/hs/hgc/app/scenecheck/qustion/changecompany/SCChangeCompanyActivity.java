/*
 * Lets the user change the contractor responsible for a question passed in as 'question_info' and
 * submit it with a remark. The current contractor name is shown on start. The company row opens a
 * picker, and the choice returns as an EventBus message that edits the question only in memory.
 * Submit hands the remark and edited question to the presenter, which answers through
 * submitSuccess.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.changecompany;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.scenecheck.SceneCheckJumpUtils;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCContractorTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionRemadeUserInfo;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionTab;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SCChangeCompanyActivity extends BaseDetailActivity<SCChangeCompanyPresenter> implements ISChangeCompanyView {
    @BindView(R.id.edit_remark)
    CountEditView remarkET;
    @BindView(R.id.tv_company)
    TextView companyTV;

    private SCQuestionTab questionTab;

    /**
     * Returns true; the picker's choice reaches this screen only through onReceiveEvent.
     */
    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected SCChangeCompanyPresenter createPresenter() {
        return new SCChangeCompanyPresenter();
    }

    /**
     * Returns false when the extra is absent; later methods read questionTab without a null check.
     */
    @Override
    protected boolean getData(Intent intent) {
        questionTab = (SCQuestionTab) intent.getSerializableExtra("question_info");
        return questionTab != null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sc_change_company;
    }

    @Override
    protected void initView() {
        setTitleString("修改责任单位");
    }

    @Override
    protected void execute() {
        companyTV.setText(StringUtils.nullToEmpty(questionTab.getRemadeUser().contractorName));
    }

    @OnClick({R.id.ll_company, R.id.tv_submit})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_company:
                SceneCheckJumpUtils.jumpToSCSelectCompanyActivity(this);
                break;
            case R.id.tv_submit://提交
                // Sends the question as edited by onReceiveEvent; if nothing was picked it still
                // carries the original contractor.
                getPresenter().submitQuestion(this, remarkET.getText(), questionTab);
                break;
        }
    }

    @Override
    public void submitSuccess(boolean isSuccess) {
        // On success REFRESH_SC is posted so listening screens can reload before this one closes;
        // on failure the screen stays open with its edits, so the user can resubmit.
        if (isSuccess) {
            ToastUtils.showShort("提交成功~");
            EventBus.getDefault().post(new EventMessage(EventBusTag.REFRESH_SC));
            finish();
        } else {
            ToastUtils.showShort("更新失败~");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        switch (message.code){
            // selected contractor returned from the company picker
            case EventBusTag.SC_SELECT_CONTRCTOR:
                SCContractorTab contractorTab = (SCContractorTab) message.data;
                // A message without contractor data is ignored, leaving label and question
                // unchanged.
                if(contractorTab != null){
                    companyTV.setText(contractorTab.contractorName);
                    // The picked id and name are written into the remade-user info and stored back
                    // with setRemadeUser; nothing is persisted until submit.
                    SCQuestionRemadeUserInfo userInfo = questionTab.getRemadeUser();
                    userInfo.contractorId = contractorTab.busContractorId;
                    userInfo.contractorName = contractorTab.contractorName;
                    questionTab.setRemadeUser(userInfo);
                }
                break;
        }
    }
}
