/*
 * Collects a review note and a back-or-pass decision for one deduction record and hands them to
 * the presenter for submission. The record id comes from the launching Intent and is copied into a
 * single request object when the view is set up. Each button press then fills the note and status
 * into that same object before submitting. The outcome returns through submitSucess.
 */
package com.solvitec.hs.hgc.app.violationticket.audit;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.violationticket.param.VTAuditParam;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * @功能: 违规扣分审核
 */
public class ViolationTicketAuditActivity extends BaseActivity<ViolationTicketAuditPresenter> implements IViolationTicketAuditView {

    @BindView(R.id.et_content)
    CountEditView etContent;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_pass)
    TextView tvPass;
    /**
     * Read from the "qaDeducteId" extra in getData, before initView copies it into param.
     */
    private String qaDeducteId;
    private VTAuditParam param;

    @Override
    protected ViolationTicketAuditPresenter createPresenter() {
        return new ViolationTicketAuditPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_audit;
    }

    @Override
    protected boolean getData(Intent bundle) {
        qaDeducteId = bundle.getStringExtra("qaDeducteId");
        return StringUtils.isNotEmpty(qaDeducteId);
    }

    @Override
    protected void initView() {
        setTitleString("审核");
        // Built once, so every later press changes and resends this same instance, and values from
        // an earlier press stay in it until overwritten.
        param = new VTAuditParam();
        param.qaDeducteId = qaDeducteId;
    }

    @Override
    protected void execute() {

    }

    @OnClick({R.id.tv_back, R.id.tv_pass})
    public void onViewClicked(View view) {
        String text = etContent.getText();
        param.reviewExplain = text;
        // Only the two bound ids reach here; if another id ever did, status would keep its earlier
        // value and still be submitted.
        switch (view.getId()) {
            case R.id.tv_back:
                // 退回
                param.status = "1127512";
                break;
            case R.id.tv_pass:
                // 通过
                param.status = "1127511";
                break;
        }

        getPresenter().submit(this, param);
    }

    @Override
    public void submitSucess(boolean isSucess, String msg) {
        ToastUtils.showShort(msg);
        // On failure the screen stays open with the entered note so the user can press again; on
        // success listeners are notified before the activity closes.
        if (isSucess) {
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.VIOLATIONTICKET.VT_AUDIT));
            finish();
        }
    }
}
