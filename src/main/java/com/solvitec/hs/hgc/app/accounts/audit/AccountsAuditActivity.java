/*
 * Lets the user pass or return a settlement record with an optional explanation. The id comes from
 * the intent extra. Each button fills the shared request body and hands it to the presenter. A
 * successful submit posts a refresh event and closes the screen.
 */
package com.solvitec.hs.hgc.app.accounts.audit;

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
 * 结算对数审核
 */
public class AccountsAuditActivity extends BaseActivity<AccountsAuditPresenter> implements IAccountsAuditView {

    @BindView(R.id.et_content)
    CountEditView contentET;

    /**
     * One body per screen, reused across clicks; each click overwrites reviewExplain and status
     * before sending.
     */
    private AccountsAuditParam param = new AccountsAuditParam();

    @Override
    protected AccountsAuditPresenter createPresenter() {
        return new AccountsAuditPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_audit;
    }

    /**
     * The extra's default 0 doubles as missing, so an intent without complete_id makes this return
     * false.
     */
    @Override
    protected boolean getData(Intent intent) {
        param.ctAcLogarithmId = intent.getIntExtra("complete_id", 0);
        return param.ctAcLogarithmId != 0;
    }

    @Override
    protected void initView() {
        setTitleString("审核");
    }

    /**
     * Nothing is loaded on open; this screen only sends.
     */
    @Override
    protected void execute() {

    }

    @OnClick({R.id.tv_back, R.id.tv_pass})
    public void onViewClick(View view) {
        // Both buttons send the current text, which may be empty; only the status differs.
        param.reviewExplain = contentET.getText();
        switch (view.getId()) {
            case R.id.tv_back:
                // The back button maps to 1023403 and the pass button to 1023402.
                param.status = 1023403;
                getPresenter().submitAudit(this, param);
                break;
            case R.id.tv_pass:
                param.status = 1023402;
                getPresenter().submitAudit(this, param);
                break;
            default:
                break;
        }
    }

    /**
     * The success flag is forwarded unchanged as the event payload, and then the screen closes.
     */
    @Override
    public void submitSucess(boolean success) {
        ToastUtils.showShort("提交成功~");
        // 10036: 结算对数审核完成, the list and detail screens reload on it.
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_ACCOUNTS, success));
        finish();
    }
}
