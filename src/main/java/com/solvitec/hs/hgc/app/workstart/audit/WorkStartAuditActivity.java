/*
 * Lets a reviewer pass or reject one work-start application. The application id and the contract
 * flag come from the launching Intent. Each button writes the review text and a status code into
 * one shared param object and hands it to the presenter, which reports back through submitSucess.
 * On success the screen posts a refresh event and closes.
 */
package com.solvitec.hs.hgc.app.workstart.audit;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class WorkStartAuditActivity extends BaseActivity<WorkStartAuditPresenter> implements IWorkStartAuditView {

    @BindView(R.id.et_content)
    CountEditView contentET;

    /**
     * One instance is reused for every click, so a second click overwrites status and
     * reviewExplain before submitting again.
     */
    private WorkStartAuditParam param = new WorkStartAuditParam();
    private boolean isContract;

    @Override
    protected WorkStartAuditPresenter createPresenter() {
        return new WorkStartAuditPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        param.ctNodeStartApplyId = intent.getStringExtra("start_id");
        isContract = intent.getBooleanExtra("is_contract", false);
        // Returning false when start_id is missing or empty signals that the screen has no
        // application to audit.
        return StringUtils.isNotEmpty(param.ctNodeStartApplyId);
    }

    @Override
    protected void initView() {
        setTitleString("审核");
    }

    @Override
    protected void execute() {

    }

    /**
     * Both buttons read the current text first, so the latest typed explanation is always sent.
     * The contract flag selects which family of status codes is used.
     */
    @OnClick({R.id.tv_back, R.id.tv_pass})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                param.reviewExplain = contentET.getText();
                if (isContract) {
                    // Reject code for a contract application; the value for the other branch is
                    // used for contract-node applications.
                    param.status = 1017403;
                }else {
                    param.status = 1017413;
                }
                getPresenter().submitAudit(this, isContract, param);
                break;
            case R.id.tv_pass:
                param.reviewExplain = contentET.getText();
                if (isContract) {
                    // Pass code for a contract application; the value for the other branch is used
                    // for contract-node applications.
                    param.status = 1017402;
                }else {
                    param.status = 1017412;
                }
                getPresenter().submitAudit(this, isContract, param);
                break;
            default:
                break;
        }
    }

    @Override
    public void submitSucess(boolean isSuc) {
        // A true result posts SUBMIT_WORK_START to EventBus before closing, so a list screen that
        // subscribes can refresh. A false result only shows a toast and leaves the screen open.
        if (isSuc) {
            EventBus.getDefault().post(
                    new EventMessage<Boolean>(EventBusTag.SUBMIT_WORK_START
                            , true));//刷新列表
            ToastUtils.showShort("提交成功~");
            finish();
        } else {
            ToastUtils.showShort("提交失败~");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_audit;
    }
}
