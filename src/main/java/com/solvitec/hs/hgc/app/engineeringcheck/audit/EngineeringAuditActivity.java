/*
 * Audit screen for one engineering task: the task arrives in the launching intent, and the user
 * enters a remark, attaches pictures, then presses reject or pass. Both buttons hand the same
 * task, remark and picture list to the presenter and differ only in the pass flag. The presenter's
 * reply through submitSucess decides whether the screen closes. Picture picks come back through
 * onActivityResult and are handed to the grid.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.audit;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGengineeringTaskTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import org.greenrobot.eventbus.EventBus;

public class EngineeringAuditActivity extends BaseActivity<EngineeringAuditPresenter> implements IEngineeringAuditView {
    @BindView(R.id.et_content)
    CountEditView contentET;
    @BindView(R.id.picGridView)
    PicGridView   picGridView;

    private EGengineeringTaskTab taskTab;

    @Override
    protected EngineeringAuditPresenter createPresenter() {
        return new EngineeringAuditPresenter();
    }

    /**
     * Reports whether the intent carries a task under the key task_id. A missing extra gives null
     * and therefore false, while an extra of another type fails the cast.
     */
    @Override
    protected boolean getData(Intent intent) {
        taskTab = (EGengineeringTaskTab) intent.getSerializableExtra("task_id");
        if (taskTab == null) {
            return false;
        }
        return true;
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
            //拒绝
            case R.id.tv_back:
                // Both branches mark the task as audited in memory before the presenter writes it,
                // so the flag is saved together with the new role status.
                taskTab.isAudit = 1;
                getPresenter().submitAudit(this, false, contentET.getText(), taskTab, picGridView.getPicList());
                break;
            case R.id.tv_pass:
                taskTab.isAudit = 1;
                getPresenter().submitAudit(this, true, contentET.getText(), taskTab, picGridView.getPicList());
                break;
        }
    }

    @Override
    public void submitSucess(boolean isSucess) {
        // On success the REFRESH_EG event lets any subscriber to that tag refresh, then the screen
        // closes. On failure it stays open with its input, so the user can submit again.
        if (isSucess) {
            ToastUtils.showShort("提交成功~");
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_EG));
            finish();
        } else {
            ToastUtils.showShort("提交失败~");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10000 / 10001: photo picked from camera or album
        if (requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) {
            // Cancelled picks are ignored; only OK results for the two PicMgr request codes reach
            // the grid.
            if (resultCode == RESULT_OK) {
                picGridView.dealPhoto(requestCode, data);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_engineering_audit;
    }
}
