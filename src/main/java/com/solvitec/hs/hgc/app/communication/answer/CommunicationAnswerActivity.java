/*
 * Screen for writing a reply to one communication thread. It reads the reply id from the launch
 * intent and, when the submit view is tapped, collects the text and picked images and hands them
 * to the presenter. The presenter calls back submitSucess, which hides the loading state. On
 * success it posts a REFRESH_COMMUNICATION event so the detail screen reloads, then closes.
 */
package com.solvitec.hs.hgc.app.communication.answer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import org.greenrobot.eventbus.EventBus;

/**
 * 答复沟通
 */
public class CommunicationAnswerActivity extends BaseActivity<CommunicationAnswerPresenter> implements ICommunicationAnswerView {

    @BindView(R.id.et_content)
    CountEditView contentET;
    @BindView(R.id.picGridView)
    PicGridView picGridView;

    /**
     * One param object lives as long as the activity: each tap overwrites its text and image list,
     * while the id set in getData stays.
     */
    private CommunicationAnswerParam param = new CommunicationAnswerParam();

    @Override
    protected CommunicationAnswerPresenter createPresenter() {
        return new CommunicationAnswerPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // A missing extra defaults to 0, and getData then returns false.
        param.ctAqAnswerId = intent.getIntExtra("communication_id", 0);
        return param.ctAqAnswerId != 0;
    }

    @Override
    protected void initView() {
        setTitleString("答复");
    }

    @Override
    protected void execute() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commucation_answer;
    }

    @OnClick({R.id.tv_pass})
    public void onViewClick(View view){
        int i = view.getId();
        if (i == R.id.tv_pass) {
            param.answerContent = contentET.getText();
            param.attachList = picGridView.getPicList();
            // Loading is shown here and dismissed only in submitSucess, so every presenter path
            // has to end in that callback.
            showLoading();
            getPresenter().submitAudit(this, param);
        }
    }

    @Override
    public void submitSucess(boolean sucess) {
        dismissLoading();
        if (sucess) {
            ToastUtils.showShort("提交成功~");
            //通知详情页刷新
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_COMMUNICATION, sucess));
            // Finishing only on success keeps the typed text and images on screen for another try
            // after a failure.
            finish();
        } else {
            ToastUtils.showLong("提交失败~");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker and doodle results reach the grid only with RESULT_OK, so a cancelled pick leaves
        // the images unchanged.
        if (requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) {
            if (resultCode == Activity.RESULT_OK) {
                picGridView.dealPhoto(requestCode, data);
            }
        }
    }
}
