/*
 * Lets the user ask for more days on a question's remadeLimitTime. It shows the current limit
 * time, collects a day count, a remark and photos, and sends them to the presenter. submitSucess
 * always toasts the message it gets; only on success does it post a REFRESH_SC event and close.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.delay.apply;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.AmountView;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import org.greenrobot.eventbus.EventBus;

public class SCDelayApplyActivity extends BaseActivity<SCDelayApplyPresenter> implements
        ISCDelayApplyView {

    @BindView(R.id.tv_time)
    TextView timeTV;
    @BindView(R.id.picGridView)
    PicGridView picGridView;
    @BindView(R.id.tv_amount)
    AmountView amountView;
    @BindView(R.id.et_remark)
    CountEditView remarkET;

    private SCQuestionTab questionTab;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sc_delay_apply;
    }

    @Override
    protected SCDelayApplyPresenter createPresenter() {
        return new SCDelayApplyPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // Returns false without a "question_info" extra. execute and the submit path read
        // questionTab with no null check.
        questionTab = (SCQuestionTab) intent.getSerializableExtra("question_info");
        return questionTab != null;
    }

    @Override
    protected void initView() {
        setTitleString("申请延期");
    }

    @Override
    protected void execute() {
        // remadeLimitTime is formatted here as epoch milliseconds, the same base the presenter
        // adds whole days to.
        timeTV.setText(DateUtils.format(questionTab.remadeLimitTime, "yyyy-MM-dd HH:mm"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the two PicMgr request codes that come back with RESULT_OK reach the
        // grid; cancelled or unrelated results are ignored.
        if ((requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) && resultCode == RESULT_OK) {
            picGridView.dealPhoto(requestCode, data);
        }
    }

    @OnClick({R.id.tv_submit})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // 提交
                int amount = amountView.getCount();
                // Zero or negative day counts are rejected before anything is saved, because the
                // presenter turns the count directly into the new end time.
                if (amount <= 0) {
                    ToastUtils.showLong("请填写正确的申请延期天数");
                    return;
                }
                String remark = remarkET.getText();
                getPresenter().submitDelay(this, questionTab, amount, remark, picGridView.getPicList());
                break;
        }
    }

    @Override
    public void submitSucess(Boolean success, String msg) {
        ToastUtils.showLong(msg);
        // The message is shown for both outcomes; on failure the screen stays open so the user can
        // submit again.
        if (success) {
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_SC));
            finish();
        }
    }
}
