/*
 * Lets a reviewer enter an explanation and either send back or pass a design change item. getData
 * copies the intent extras into one request parameter kept for the screen's lifetime. Each button
 * click fills in the explanation and a review code, then hands the parameter to the presenter. On
 * success the screen shows a toast, posts a refresh event and finishes.
 */
package com.solvitec.hs.hgc.app.designchange.audit;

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

public class DesignChangeAuditActivity extends BaseActivity<DesignChangeAuditPresenter> implements IDesignChangeAuditView {
    @BindView(R.id.et_content)
    CountEditView contentET;
    private boolean isWorkFinsh;
    /**
     * This one instance is reused for every click. Each click overwrites reviewExplain and
     * reviewType before submitting, so a repeated click resends with fresh values.
     */
    private DesignChangeAuditParam param = new DesignChangeAuditParam();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_audit;
    }

    @Override
    protected void execute() {

    }

    @Override
    protected DesignChangeAuditPresenter createPresenter() {
        return new DesignChangeAuditPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // A missing extra defaults to false, which selects the close-flow codes and endpoint.
        isWorkFinsh = intent.getBooleanExtra("isWorkFinsh", false);
        // Both ids are read from the same "ctDcCompleteId" extra, so ctDcBudgetId always equals
        // ctDcCompleteId here.
        param.ctDcCompleteId = intent.getStringExtra("ctDcCompleteId");
        param.ctDcBudgetId = intent.getStringExtra("ctDcCompleteId");
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("审核");
    }

    @OnClick({R.id.tv_back, R.id.tv_pass})
    public void onViewClick(View v) {
        switch (v.getId()) {
            // Send-back and pass differ only in the review code, and each code also depends on the
            // flow. For example, with isWorkFinsh true, back sends 1020422 and pass sends 1020421.
            case R.id.tv_back:
                param.reviewExplain = contentET.getText();
                if (isWorkFinsh) {
                    param.reviewType = 1020422;
                } else {
                    param.reviewType = 1020522;
                }
                getPresenter().submitAudit(this,isWorkFinsh,param);
                break;
            case R.id.tv_pass:
                param.reviewExplain = contentET.getText();
                if (isWorkFinsh) {
                    param.reviewType = 1020421;
                } else {
                    param.reviewType = 1020521;
                }
                getPresenter().submitAudit(this,isWorkFinsh,param);

                break;
        }
    }

    @Override
    public void submitSucess(boolean isSuccess) {
        ToastUtils.showShort("提交成功~");
        // Broadcasts REFRESH_DESIGNCHANGE with true so listening screens can reload before this
        // one closes.
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_DESIGNCHANGE, true));
        finish();
    }
}
