/*
 * Screen where a reviewer passes or rejects a question's delay request, attaching a remark and
 * photos. It reads the question from the launching intent, collects photos into the picture grid
 * through activity results, and hands everything to SCDelayAuditPresenter. The presenter answers
 * through submitSucess, which toasts the message; on success it also posts a refresh event and
 * closes the screen.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.delay.audit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * desc:延期审核
 */
public class SCDelayAuditActivity extends BaseActivity<SCDelayAuditPresenter> implements ISCDelayAuditView {

    @BindView(R.id.picGridView)
    PicGridView picGridView;
    @BindView(R.id.et_remark)
    CountEditView remarkET;

    /**
     * Question passed in as the question_info extra; the presenter changes this same instance when
     * it saves the review.
     */
    private SCQuestionTab questionTab;

    @Override
    protected void execute() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sc_delay_audit;
    }

    @Override
    protected boolean getData(Intent intent) {
        // Reports false when the extra is missing; the click handlers below use questionTab
        // without a null check.
        questionTab = (SCQuestionTab) intent.getSerializableExtra("question_info");
        if (questionTab == null) {
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("延期审核");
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

    @OnClick({R.id.tv_back, R.id.tv_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // The back button also submits, marking the review as not passed, with the same
                // remark and photos the submit button would send.
                getPresenter().submitDelay(this, questionTab, false, remarkET.getText(), picGridView.getPicList());
                break;
            case R.id.tv_submit:
                String remarkStr = remarkET.getText();
                List<String> picList = picGridView.getPicList();

                getPresenter().submitDelay(this, questionTab, true, remarkStr, picList);
                break;
        }
    }

    @Override
    public void submitSucess(Boolean isSuccess, String msg) {
        ToastUtils.showLong(msg);
        // Only success posts REFRESH_SC and finishes; on failure the screen stays open and the
        // reviewer can submit again.
        if (isSuccess) {
            EventBus.getDefault().post(new EventMessage(EventBusTag.REFRESH_SC));
            finish();
        }
    }

    @Override
    protected SCDelayAuditPresenter createPresenter() {
        return new SCDelayAuditPresenter();
    }


}
