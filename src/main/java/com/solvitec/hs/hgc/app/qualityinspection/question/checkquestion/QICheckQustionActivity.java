/*
 * Screen for the first or final review of a quality issue, chosen by the "is_final" extra.
 * initView only swaps the titles, button labels and remark hint between the two modes. Each button
 * fills one shared QICheckParam with the remark, the picture grid's list, a type code and the
 * current time. It then hands the param to QICheckQuestionPresenter along with isFinal. On success
 * the screen broadcasts REFRESH_QUALITY and closes, and camera or album results are fed to the
 * picture grid.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.checkquestion;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ClickUtils;
import com.cg.baseproject.utils.android.ToastUtils;
import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 质量问题-初复验主界面
 */
public class QICheckQustionActivity extends BaseDetailActivity<QICheckQuestionPresenter> implements QICheckQustionView {
    @BindView(R.id.tvTitleFlag)
    TextView tvTitleFlag;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_pass)
    TextView tvPass;
    @BindView(R.id.picGridView)
    PicGridView picGridView;
    @BindView(R.id.edit_remark)
    CountEditView remarkET;

    /**
     * Read from the "question_id" extra; getData returns false when it is missing or 0.
     */
    private int questionId;
    private QICheckParam param;
    /**
     * False unless the "is_final" extra is true; it decides both the labels and which request the
     * presenter sends.
     */
    private boolean isFinal;

    @Override
    protected boolean getData(Intent intent) {
        questionId = intent.getIntExtra("question_id", 0);
        isFinal = intent.getBooleanExtra("is_final", false);
        return questionId != 0;
    }

    @Override
    protected QICheckQuestionPresenter createPresenter() {
        return new QICheckQuestionPresenter();
    }

    @Override
    protected void initView() {
        param = new QICheckParam();
        param.qoOrderId = questionId;

        if (isFinal) {
            setTitleString("终验");
            tvTitleFlag.setText("终");
            tvTitle.setText("终验信息");
            tvBack.setText("终验退回");
            tvPass.setText("终验通过");
            remarkET.setHintText("请输入终验说明");
        } else {
            setTitleString("初验");
            tvTitleFlag.setText("初");
            tvTitle.setText("初验信息");
            tvBack.setText("初验退回");
            tvPass.setText("初验通过");
            remarkET.setHintText("请输入初验说明");
        }
    }

    @Override
    protected void execute() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sc_check_question;
    }

    @OnClick({R.id.tv_back, R.id.tv_pass})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back://退回
                param.reviewRemark = remarkET.getText();
                // Refilled on every click, which replaces any server paths the presenter wrote
                // into this same param during an earlier upload.
                param.reviewAttachs = picGridView.getPicList();
                // The back and pass branches differ only in this code: 1037542 here and 1037541
                // for pass.
                param.reviewTypeCode = 1037542;
                param.reviewTime = System.currentTimeMillis();

                // The param is filled before this check, and the presenter is called only when
                // ClickUtils.isFastClick returns true.
                if (ClickUtils.isFastClick()) {
                    getPresenter().reviewQuestion(this, param, isFinal);
                }
                break;
            case R.id.tv_pass://通过
                param.reviewRemark = remarkET.getText();
                param.reviewAttachs = picGridView.getPicList();
                param.reviewTypeCode = 1037541;
                param.reviewTime = System.currentTimeMillis();

                if (ClickUtils.isFastClick()) {
                    getPresenter().reviewQuestion(this, param, isFinal);
                }
                break;
        }
    }

    @Override
    public void reviewQuestionResult() {
        ToastUtils.showShort("提交成功~");
        //通知上一层刷新数据
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.Quality.REFRESH_QUALITY, true));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //拍照或相册返回
        if ((requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE)
                && resultCode == RESULT_OK) {
            picGridView.dealPhoto(requestCode, data);
        }
    }

    @Override
    public boolean isUseEventBus() {
        // Returns true to mark this screen as an EventBus user, which onReceiveEvent relies on.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        // Only a REFRESH_QUALITY message whose data is false calls execute; the true message this
        // screen posts on success is ignored here.
        if (eventMessage.code == EventBusTag.Quality.REFRESH_QUALITY) {
            if (!(boolean) eventMessage.data) {
                execute();
            }
        }
    }
}
