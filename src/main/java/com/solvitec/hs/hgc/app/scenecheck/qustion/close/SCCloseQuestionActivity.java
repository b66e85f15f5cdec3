/*
 * Voids a scene-check question. The question arrives in the launching intent. Tapping the close
 * button marks it with the YZF state and passes it, with the entered text, to the presenter, which
 * stores it off the main thread and calls submitSucess. On success the screen posts a REFRESH_SC
 * event and closes; on failure it only shows a toast.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.close;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.scenecheck.common.bean.SCQuestionStateEnum;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class SCCloseQuestionActivity extends BaseActivity<SCCloseQuestionPresenter> implements
        ISCCloseQuestionView {

    @BindView(R.id.et_content)
    CountEditView contentET;

    private SCQuestionTab questionTab;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_close_qusiton_public;
    }

    @Override
    protected SCCloseQuestionPresenter createPresenter() {
        return new SCCloseQuestionPresenter();
    }

    /**
     * Returns false when the intent has no "question_info" extra. onViewClick reads questionTab
     * with no null check, so this result is its only guard.
     */
    @Override
    protected boolean getData(Intent intent) {
        questionTab = (SCQuestionTab) intent.getSerializableExtra("question_info");
        return questionTab != null;
    }

    @Override
    protected void initView() {
        setTitleString("作废");
    }

    @Override
    protected void execute() {

    }

    @OnClick({R.id.tv_close})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                // The state code and name are set on the shared questionTab before submitting, so
                // the presenter saves the new state. They stay set in memory even if saving fails.
                questionTab.orderProgressCode = SCQuestionStateEnum.YZF.getCode();
                questionTab.orderProgressCodeName = SCQuestionStateEnum.YZF.getName();
                getPresenter().submitAudit(this, contentET.getText(), questionTab);
                break;
        }
    }

    @Override
    public void submitSucess(boolean sucess) {
        if (!sucess) {
            ToastUtils.showShort("提交失败~");
            return;
        }
        ToastUtils.showShort("提交成功~");
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_SC));
        finish();
    }
}
