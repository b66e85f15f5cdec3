/*
 * Screen for auditing one model, identified by the intent's model_id: the user attaches photos and
 * writes a remark, then presses one of two buttons. Each button fills the shared param with the
 * current picture list, a status code and the remark, shows loading and hands the param to the
 * presenter. The two buttons differ only in the status code they send. The presenter answers
 * through submitSucess, which always toasts the message and, only on success, posts a refresh
 * event and closes the screen.
 */
package com.solvitec.hs.hgc.app.showplan.audit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import org.greenrobot.eventbus.EventBus;

public class ShowPlanAuditActivity extends BaseActivity<ShowPlanAuditPresenter> implements IShowPlanAuditView {
    @BindView(R.id.picGridView)
    PicGridView picGridView;
    @BindView(R.id.et_remark)
    CountEditView remarkET;

    /**
     * Reused across clicks: modelId is set once in getData, and each click overwrites the other
     * three fields.
     */
    private ShowPlanAuditParam param = new ShowPlanAuditParam();

    @Override
    protected ShowPlanAuditPresenter createPresenter() {
        return new ShowPlanAuditPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        param.modelId = intent.getIntExtra("model_id",0);

        // An absent extra defaults to 0, so this returns false when no model id was passed.
        return param.modelId != 0;
    }

    @Override
    protected void initView() {
        setTitleString("验收");
    }

    @Override
    protected void execute() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_audit_img;
    }

    @OnClick({R.id.tv_back, R.id.tv_pass})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                param.attachList = picGridView.getPicList();
                // Only this status code differs from the tv_pass branch below.
                param.reviewStatus = 1052432;
                param.reviewExplain = remarkET.getText();

                showLoading();
                getPresenter().submitData(this,param);

                break;
            case R.id.tv_pass:
                param.attachList = picGridView.getPicList();
                param.reviewStatus = 1052431;
                param.reviewExplain = remarkET.getText();

                showLoading();
                getPresenter().submitData(this,param);
                break;
        }
    }

    @Override
    public void submitSucess(boolean isSuccess, String message) {
        ToastUtils.showLong(message);
        if(isSuccess){
            // Posted only on success, so a failed submission leaves the screen open with its
            // inputs for another try.
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_SHOW_PLAN, isSuccess));

            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results for the two picture request codes reach the grid; cancelled
        // results and other request codes are ignored.
        if ((requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) && resultCode == Activity.RESULT_OK){
            picGridView.dealPhoto(requestCode,data);
        }
    }
}
