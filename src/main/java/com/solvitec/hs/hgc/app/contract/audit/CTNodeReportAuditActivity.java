/*
 * Shows a review screen for one contract key node report, takes a comment from the text box and
 * submits it as either a return or an approval through the presenter. getData reads the node id
 * and the out-of-time flag from the launching intent. That flag then picks which status field of
 * the shared param object is filled and which endpoint the presenter calls. On success the screen
 * posts a contract refresh event, shows a toast and closes.
 */
package com.solvitec.hs.hgc.app.contract.audit;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 关键节点上报审核页面
 */
public class CTNodeReportAuditActivity extends BaseActivity<CTNodeReportAuditPresenter>
implements ICTNodeReportAuditView{

    @BindView(R.id.et_content)
    CountEditView contentET;

    /**
     * One param instance lives as long as the screen, so each button press overwrites the
     * explanation and status before submitting again.
     */
    private CTNodeReportAuditParam param = new CTNodeReportAuditParam();
    private boolean isOutTime;

    @Override
    protected CTNodeReportAuditPresenter createPresenter() {
        return new CTNodeReportAuditPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // Defaults to false when the extra is absent, which selects nodeReviewStatus and the
        // regular report endpoint.
        isOutTime = intent.getBooleanExtra("is_out_time", false);
        param.ctNodeId = intent.getIntExtra("node_id", 0);

        // A missing node id reads as 0, so the launch data is reported as unusable.
        return param.ctNodeId != 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_audit;
    }

    @Override
    protected void initView() {
        setTitleString("审核");
    }

    @Override
    protected void execute() {

    }

    @OnClick({R.id.tv_back, R.id.tv_pass})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.tv_back://退回
                param.reviewExplain = contentET.getText();
                // Out-of-time nodes fill reviewStatus and other nodes fill nodeReviewStatus, using
                // the return codes listed on the param class.
                if(isOutTime)
                    param.reviewStatus = 1033502;
                else
                    param.nodeReviewStatus = 1015633;
                getPresenter().submitAudit(this, isOutTime, param);
                break;

            case R.id.tv_pass://通过
                param.reviewExplain = contentET.getText();
                // Same split as the return branch, but with the approval codes.
                if(isOutTime)
                    param.reviewStatus = 1033501;
                else
                    param.nodeReviewStatus = 1015632;
                getPresenter().submitAudit(this, isOutTime, param);
                break;
        }
    }

    @Override
    public void submitSucess(boolean isSuccess) {
        // Posted before finish so that listening contract screens reload with the new review
        // state.
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_CONTRACT, true));
        ToastUtils.showShort("提交成功~");
        finish();
    }
}
