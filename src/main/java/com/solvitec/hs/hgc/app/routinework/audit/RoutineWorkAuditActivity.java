/*
 * Screen where a reviewer writes an explanation and then rejects or passes one routine-work
 * record. The record id comes from the launching intent. initView copies that id into a single
 * param object, and each button click fills in the text and the status before handing the param to
 * the presenter. On success the screen shows a toast, posts an RW_AUDIT event on EventBus and
 * closes.
 */
package com.solvitec.hs.hgc.app.routinework.audit;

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
 * 文件描述：日常工作审核
 */
public class RoutineWorkAuditActivity extends BaseActivity<RoutineWorkAuditPresenter> implements IRoutineWorkAuditView {
    @BindView(R.id.et_content)
    CountEditView etContent;

    public int routineWorkId;

    private RoutineWorkAuditParam param;

    @Override
    protected RoutineWorkAuditPresenter createPresenter() {
        return new RoutineWorkAuditPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_audit;
    }

    @Override
    protected boolean getData(Intent intent) {
        routineWorkId = intent.getIntExtra("routineworkid", 0);
        // A missing extra yields the default 0, so this returns false whenever no id was supplied.
        return routineWorkId != 0;
    }

    @Override
    protected void initView() {
        setTitleString("审核");
        param = new RoutineWorkAuditParam();
        param.routineWorkId = routineWorkId;
    }

    @Override
    protected void execute() {

    }

    @OnClick({R.id.tv_back, R.id.tv_pass})
    public void onViewClicked(View view) {
        // The same param object is reused across clicks, so the text is read again on every click
        // and the status below is overwritten each time.
        param.reviewExplain = etContent.getText();
        switch (view.getId()) {
            case R.id.tv_back:
                // Per the param's field comment, 1132503 marks a rejection and 1132504 an
                // approval.
                param.reviewStatus = 1132503;
                break;
            case R.id.tv_pass:
                param.reviewStatus = 1132504;
                break;
        }
        getPresenter().submitAudit(this, param);
    }

    @Override
    public void submitSucess() {
        ToastUtils.showShort("提交成功");
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.RW_AUDIT));
        finish();
    }
}
