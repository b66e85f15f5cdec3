/*
 * Audit screen that collects a remark and pictures for one work daily and submits either pass or
 * send-back through the presenter. getData builds the request from the intent extras. The submit
 * button adds the text and pictures at click time. submitSucess shows the result and, when the
 * server accepted it, posts a refresh event and closes the screen.
 */
package com.solvitec.hs.hgc.app.workdaily.audit;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import org.greenrobot.eventbus.EventBus;

public class WorkDailyAuditActivity extends BaseActivity<WorkDailyAuditPresenter> implements IWorkDailyAuditView {

    @BindView(R.id.picGridView)
    PicGridView picGridView;
    @BindView(R.id.et_content)
    CountEditView remarkET;

    /**
     * One param object lives for the whole screen, and each submit overwrites its reviewExplain
     * and attachList.
     */
    private WorkDailyAuditParam param = new WorkDailyAuditParam();
    private boolean isPass;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_audit_2;
    }

    @Override
    protected void execute() {
    }

    @Override
    protected WorkDailyAuditPresenter createPresenter() {
        return new WorkDailyAuditPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // Reads the same key that WorkDailyJumpUtils writes; if the extra is absent, the id is 0.
        param.cmDayReportId.add(intent.getIntExtra("work_daily_id", 0));
        isPass = intent.getBooleanExtra("is_pass", false);
        // review status codes: pass / back off
        param.reviewStatus = isPass ? 1050612 : 1050613;
        return ListUtils.isNotEmpty(param.cmDayReportId);
    }

    @Override
    protected void initView() {
        setTitleString("审核");
    }

    @OnClick(R.id.tv_submit)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Remark and pictures are read at each tap, so a retry after a failure sends the
                // current edits.
                param.reviewExplain = remarkET.getText();
                param.attachList = picGridView.getPicList();
                // The presenter uploads any pictures first and answers through submitSucess.
                getPresenter().submitWorkDaily(this, param);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only finished picker or doodle results with RESULT_OK are handed to the grid; cancelled
        // results are ignored.
        if ((requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) && resultCode == RESULT_OK) {
            picGridView.dealPhoto(requestCode, data);
        }
    }

    @Override
    public void submitSucess(boolean processed, String message) {
        // The message is shown for both success and failure.
        ToastUtils.showShort(message);
        if (processed) {
            // Subscribers such as the detail screen reload on this tag, which is posted before the
            // screen closes.
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_WORK_DAILY, Boolean.valueOf(true)));
            // On failure the screen stays open, so the user can submit again.
            finish();
        }
    }
}
