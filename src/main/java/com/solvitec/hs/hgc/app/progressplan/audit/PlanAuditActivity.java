/*
 * Audit screen for one plan node. It reads the node id from the launching intent, collects a note
 * in the count edit view, and submits it with a result code through PlanAuditPresenter. On success
 * it posts REFRESH_PLAN on the default EventBus, shows a toast and finishes; on failure it shows a
 * toast and stays open.
 */
package com.solvitec.hs.hgc.app.progressplan.audit;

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

public class PlanAuditActivity extends BaseActivity<PlanAuditPresenter> implements IPlanAuditView{
    @BindView(R.id.et_content)
    CountEditView contentET;
    /**
     * One instance per screen. Each click overwrites checkDesc and checkResult, while nodeId keeps
     * the value read from the intent.
     */
    private PlanAuditParam param = new PlanAuditParam();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_audit;
    }

    @Override
    protected boolean getData(Intent intent) {
        param.nodeId = intent.getIntExtra("node_id", 0);
        // A missing extra and an explicit 0 both give false.
        return param.nodeId != 0;
    }

    @Override
    protected void initView() {
        setTitleString("审核");
    }

    @Override
    protected void execute() {

    }

    @OnClick({R.id.tv_back, R.id.tv_pass})
    public void onViewClick(View v) {
        // Both buttons send the same request and differ only in the checkResult code; each click
        // submits again.
        switch (v.getId()) {
            case R.id.tv_pass:
                param.checkDesc = contentET.getText();
                param.checkResult = 1038531;
                getPresenter().submitAudit(this, param);
                break;
            case R.id.tv_back:
                param.checkDesc = contentET.getText();
                param.checkResult = 1038532;
                getPresenter().submitAudit(this, param);
                break;
        }
    }

    @Override
    protected PlanAuditPresenter createPresenter() {
        return new PlanAuditPresenter();
    }

    @Override
    public void submitSucess(boolean success) {
        if (success) {
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_PLAN, true));
            ToastUtils.showShort("提交成功~");
            finish();
        } else {
            ToastUtils.showShort("提交失败~");
        }
    }
}
