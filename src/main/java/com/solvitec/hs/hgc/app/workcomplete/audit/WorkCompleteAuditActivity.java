/*
 * Audit form for one acceptance record, whose id comes from the "complete_id" extra. Either button
 * copies the typed text and a fixed status code into one reused WorkCompleteAuditParam, and the
 * presenter submits it. On success the screen shows a toast, posts REFRESH_COMPLETE so the detail
 * page reloads, and closes.
 */
package com.solvitec.hs.hgc.app.workcomplete.audit;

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
 * 竣工验收审核
 */

public class WorkCompleteAuditActivity extends BaseActivity<WorkCompleteAuditPresenter> implements IWorkCompleteAuditView {

    @BindView(R.id.et_content)
    CountEditView contentET;

    /**
     * One instance lives for the whole screen, so a second click overwrites reviewExplain and
     * status before submitting again.
     */
    private WorkCompleteAuditParam param = new WorkCompleteAuditParam();

    @Override
    protected WorkCompleteAuditPresenter createPresenter() {
        return new WorkCompleteAuditPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_audit;
    }

    @Override
    protected boolean getData(Intent intent) {
        // A missing extra yields 0, which getData reports as false.
        param.ctCompleteId = intent.getIntExtra("complete_id",0);
        return param.ctCompleteId != 0;
    }

    @Override
    protected void initView() {
        setTitleString("审核");
    }

    @Override
    protected void execute() {

    }

    @OnClick({R.id.tv_back, R.id.tv_pass})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // tv_back sends status 1018403 and tv_pass sends 1018402; the two branches differ only
            // in that code.
            case R.id.tv_back:
                param.reviewExplain = contentET.getText();
                param.status = 1018403;
                getPresenter().submitAudit(this,param);
                break;
            case R.id.tv_pass:
                param.reviewExplain = contentET.getText();
                param.status = 1018402;
                getPresenter().submitAudit(this,param);
                break;
            default:
                break;
        }
    }

    @Override
    public void submitSucess(boolean success) {
        ToastUtils.showShort("提交成功~");
        // 10043: 竣工验收审核完成事件
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_COMPLETE, success));
        finish();
    }
}
