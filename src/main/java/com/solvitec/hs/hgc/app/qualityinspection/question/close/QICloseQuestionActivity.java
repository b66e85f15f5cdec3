/*
 * Screen that voids a quality-inspection question. It reads the question id from the launching
 * intent, requires a non-empty cancel remark, and sends both through its presenter. On success the
 * presenter calls closeQuestionResult, which shows a toast, posts a refresh event on EventBus so
 * listeners can reload, and closes the screen.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.close;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class QICloseQuestionActivity extends BaseActivity<QICloseQuestionPresenter> implements IQICloseQuestionView {

    @BindView(R.id.et_content)
    CountEditView contentET;

    private QICloseQuesParam param;
    private int questionId;

    @Override
    protected QICloseQuestionPresenter createPresenter() {
        return new QICloseQuestionPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // A missing extra falls back to 0, so returning false here reports the intent as unusable.
        questionId = intent.getIntExtra("question_id", 0);
        return questionId != 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_close_qusiton_public;
    }

    @Override
    protected void initView() {
        setTitleString("作废");

        // One param object is created per screen and reused, so each submit overwrites the same
        // fields before sending.
        param = new QICloseQuesParam();
    }

    @Override
    protected void execute() {

    }


    @OnClick({R.id.tv_close})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                // 提交
                if (StringUtils.isEmpty(contentET.getText())) {
                    ToastUtils.showShort("请输入作废说明");
                    return;
                }

                param.qoOrderId = questionId;
                param.cancelRemark = contentET.getText();

                getPresenter().closeQuestion(this, param);
                break;
        }
    }

    @Override
    public void closeQuestionResult() {
        ToastUtils.showShort("提交成功~");

        // The event is posted before finish so listeners holding quality lists get the refresh
        // signal while this screen closes.
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.Quality.REFRESH_QUALITY, true));
        finish();
    }
}
