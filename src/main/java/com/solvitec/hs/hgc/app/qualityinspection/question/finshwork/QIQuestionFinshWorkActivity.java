/*
 * Screen that marks a question's rectification as finished. The user enters a remark and picks
 * photos in a PicGridView; the results from the picker come back through onActivityResult.
 * Submitting fills the param with the id, remark, current time and the picture list, then hands it
 * to the presenter, which uploads any attachments before sending the request. On success
 * finishQuestionResult shows a toast, posts a refresh event on EventBus and closes the screen.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.finshwork;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ClickUtils;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import org.greenrobot.eventbus.EventBus;

public class QIQuestionFinshWorkActivity extends BaseActivity<QIQuestionFinshWorkPresenter> implements QIQuestionFinshWorkView {

    @BindView(R.id.et_content)
    CountEditView contentET;
    @BindView(R.id.picGridView)
    PicGridView picGridView;

    private QIQuesFinishParam param;
    private int questionId;

    @Override
    protected QIQuestionFinshWorkPresenter createPresenter() {
        return new QIQuestionFinshWorkPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // A missing extra falls back to 0, so returning false reports the intent as unusable.
        questionId = intent.getIntExtra("question_id", 0);
        return questionId != 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sc_qustion_finsh_public;
    }

    @Override
    protected void initView() {
        setTitleString("完成整改");

        param = new QIQuesFinishParam();
    }

    @Override
    protected void execute() {

    }

    @OnClick({R.id.tv_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // 提交
                if (StringUtils.isEmpty(contentET.getText())) {
                    ToastUtils.showShort("整改说明不能为空~");
                    return;
                }

                param.qoOrderId = questionId;
                param.remadeRemark = contentET.getText();           //整改说明
                param.remadeTime = DateUtils.getCurrentTimeMillis();//整改时间，时间格式：时间戳
                // The list comes straight from the grid; a null or empty list makes the presenter
                // skip the upload step.
                param.remadeAttachs = picGridView.getPicList();     //整改附件

                // The request is sent only when isFastClick returns true; otherwise the click is
                // dropped, even though the fields above were already overwritten.
                if (ClickUtils.isFastClick()) {
                    getPresenter().finishQuestion(this, param);
                }
                break;
        }
    }

    @Override
    public void finishQuestionResult() {
        ToastUtils.showShort("提交成功~");

        EventBus.getDefault().post(new EventMessage<>(EventBusTag.Quality.REFRESH_QUALITY, true));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //选择了附件
        if ((requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) && resultCode == RESULT_OK) {
            picGridView.dealPhoto(requestCode, data);
        }
    }
}
