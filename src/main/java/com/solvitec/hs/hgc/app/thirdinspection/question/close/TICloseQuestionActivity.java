/*
 * Lets the user void an inspection question with a written explanation. The question record
 * arrives in the launching intent. A click on the close button checks the explanation, stamps the
 * record with the voided status, current user, current time and the explanation, and passes it to
 * the presenter for saving. The presenter answers through submitSucess, which shows a toast and,
 * only on success, posts a refresh event on the default EventBus and finishes the screen.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.close;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIQuestionStatusEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class TICloseQuestionActivity extends BaseActivity<TICloseQuestionPresenter> implements ITICloseQuestionView {

    @BindView(R.id.et_content)
    CountEditView contentET;

    private TIQuestionTab questionTab;

    @Override
    protected TICloseQuestionPresenter createPresenter() {
        return new TICloseQuestionPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // Yields false when the launching intent carries no question under this key; the click
        // handler relies on questionTab being set.
        questionTab = (TIQuestionTab) intent.getSerializableExtra("Question_Info");
        if (questionTab == null) {
            return false;
        }
        return true;
    }

    @Override
    protected void execute() {

    }

    @Override
    protected void initView() {
        setTitleString("作废");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_close_qusiton_public;
    }

    @OnClick({R.id.tv_close})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                if (StringUtils.isEmpty(contentET.getText())) {
                    ToastUtils.showShort("请输入作废说明");
                    return;
                }
                // These stamps change only the in-memory record and the presenter's background
                // work persists it, so an empty explanation above leaves the record untouched.
                questionTab.orderProgressCode = TIQuestionStatusEnum.YZF.getCode();//状态
                questionTab.cancelUserName = UserMgr.getInstance().getUserName();//作废人
                questionTab.cancelTime = DateUtils.getCurrentTimeMillis();
                questionTab.cancelRemark = contentET.getText();
                getPresenter().submitAudit(this,contentET.getText(),questionTab);
                break;
        }
    }

    @Override
    public void submitSucess(boolean isSuccess) {
        if (!isSuccess) {
            ToastUtils.showShort("提交失败~");
            return;
        }
        ToastUtils.showShort("提交成功~");
        // Posted before finish, so listeners for this tag hear of the change before the screen
        // closes.
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.ThirdInspection.REFRESH));
        finish();
    }
}
