/*
 * Screen for voiding an inspection question. The user types an explanation, and the click handler
 * marks the question as voided with the current user and time. The presenter then persists it. On
 * a successful save the screen posts a refresh event on EventBus and closes; on failure it shows a
 * toast and stays open.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.close;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIQuestionStatusEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class GICloseQuestionActivity extends BaseActivity<GICloseQuestionPresenter> implements IGICloseQuestionView {
    @BindView(R.id.et_content)
    CountEditView contentET;

    private GIQuestionTab questionTab;

    @Override
    protected GICloseQuestionPresenter createPresenter() {
        return new GICloseQuestionPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // Returns false when the intent lacks the question extra; the click handler relies on
        // questionTab being non-null.
        questionTab = (GIQuestionTab) intent.getSerializableExtra("Question_Info");

        if (questionTab != null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void initView() {
        setTitleString("作废");
    }

    @OnClick({R.id.tv_close})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                //关闭整改问题
                if (StringUtils.isEmpty(contentET.getText())) {
                    ToastUtils.showShort("请输入作废说明");
                    return;
                }

                // These fields are set on the same object handed to the presenter, which writes it
                // back to storage; an empty explanation returns before this point, so nothing is
                // changed.
                questionTab.orderProgressCode = GIQuestionStatusEnum.YZF.getCode();
                questionTab.cancelUserName = UserMgr.getInstance().getUserName();
                questionTab.cancelTime = DateUtils.getCurrentTimeMillis();
                questionTab.cancelRemark = contentET.getText();

                // The explanation is passed separately because the presenter stores it as the
                // remark of a new operation row, apart from cancelRemark on the question.
                getPresenter().submitAudit(this, contentET.getText(), questionTab);
                break;
            default:
                break;
        }
    }

    @Override
    public void submitSucess(boolean isSucess) {
        // A failed save keeps the screen open with the typed text for another attempt.
        if (!isSucess) {
            ToastUtils.showShort("提交失败~");
            return;
        }
        ToastUtils.showShort("提交成功~");

        // REFRESH is posted only after a successful save, and finish follows it.
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.GroupInspection.REFRESH));

        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_close_qusiton_public;
    }

    @Override
    protected void execute() {

    }
}
