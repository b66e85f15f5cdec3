/*
 * Screen where the question's remade user records finished rectification work, with a required
 * description and optional photos. On submit it checks the text, then copies the text, the current
 * time and the photos into the question's remade-user info and passes the question to
 * SCQuestionFinshWorkPresenter. The presenter answers through submitSucess, which on success posts
 * a refresh event and closes the screen.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.finshwork;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionRemadeUserInfo;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import org.greenrobot.eventbus.EventBus;

/**
 * 问题--完成整改
 */
public class SCQuestionFinshWorkActivity extends BaseActivity<SCQuestionFinshWorkPresenter> implements ISCQuestionFinshWorkView {

    @BindView(R.id.et_content)
    CountEditView contentET;
    @BindView(R.id.picGridView)
    PicGridView picGridView;

    /**
     * Question from the question_info extra; the remade-user info set on it here is what the
     * presenter reads to build the operate record.
     */
    private SCQuestionTab qustionTab;

    @Override
    protected void execute() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sc_qustion_finsh_public;
    }

    @Override
    protected boolean getData(Intent intent) {
        // Reports false when the extra is missing; onViewClick uses qustionTab without a null
        // check.
        qustionTab = (SCQuestionTab) intent.getSerializableExtra("question_info");
        if (qustionTab == null) {
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("完成整改");
    }

    @Override
    protected SCQuestionFinshWorkPresenter createPresenter() {
        return new SCQuestionFinshWorkPresenter();
    }


    @OnClick({R.id.tv_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // An empty description stops the submission before anything on the question is
                // changed.
                if (StringUtils.isEmpty(contentET.getText())) {
                    ToastUtils.showShort("整改说明不能为空~");
                    return;
                }

                // The presenter reads the remark, time and attachments from the remade user, so
                // they must be filled in here before submitAudit is called. With no remade user,
                // nothing is submitted.
                if(qustionTab.getRemadeUser() != null) {
                    SCQuestionRemadeUserInfo remadeUserInfo = qustionTab.getRemadeUser();
                    remadeUserInfo.remadeRemark = contentET.getText();
                    remadeUserInfo.remadeTime = DateUtils.getCurrentTimeMillis();
                    remadeUserInfo.remadeAttachs = picGridView.getPicList();
                    // The edited info is written back with setRemadeUser before the question is
                    // handed to the presenter.
                    qustionTab.setRemadeUser(remadeUserInfo);

                    getPresenter().submitAudit(this, qustionTab);
                } else {
                    ToastUtils.showShort("整改人为空");
                }

                break;
        }
    }

    @Override
    public void submitSucess(boolean isSuccess) {
        // Failure only shows a toast. The screen stays open and the question keeps the filled-in
        // remade info, so another submit sends it again.
        if (!isSuccess) {
            ToastUtils.showShort("提交失败~");
            return;
        }
        ToastUtils.showShort("提交成功~");
        EventBus.getDefault().post(new EventMessage(EventBusTag.REFRESH_SC));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picture or doodle results with RESULT_OK reach the grid; cancelled captures are
        // ignored.
        if ((requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) && resultCode == Activity.RESULT_OK) {
            picGridView.dealPhoto(requestCode, data);
        }
    }
}
