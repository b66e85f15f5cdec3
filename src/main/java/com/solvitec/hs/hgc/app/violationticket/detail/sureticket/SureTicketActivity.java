/*
 * Screen for confirming a ticket: it takes the ticket id from the intent, reads a remark from a
 * counting edit field when submit is clicked, and sends both through SureTicketPresenter. A
 * successful reply posts VT_AUDIT and closes the screen, while a failure only shows the message
 * and leaves the screen open for another try.
 */
package com.solvitec.hs.hgc.app.violationticket.detail.sureticket;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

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

/**
 * description：确认奖罚单
 */
public class SureTicketActivity extends BaseActivity<SureTicketPresenter> implements ISureTicketView {
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.editSure)
    CountEditView editSure;

    private String deducteid;
    private String sureMeg;
    private SureTicketParam param;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sure_ticket;
    }

    @Override
    protected SureTicketPresenter createPresenter() {
        return new SureTicketPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        deducteid = intent.getStringExtra("qaDeducteId");

        // Only the ticket id is required; this returns true only when it is non-empty.
        return StringUtils.isNotEmpty(deducteid);
    }

    @Override
    protected void initView() {
        setTitleString("确认奖罚单");
        setMenuString("确认须知");
        // Created empty; both fields are filled on each submit click, not here.
        param = new SureTicketParam();
    }

    @Override
    protected void execute() {

    }

    @Override
    public void onTvMenuClick() {
        // The menu item only shows a fixed notice dialog, and dismissing it changes no state.
        showDialog("确认需知", "本次奖罚单为通知你方因上述问题依据合同条款进行处罚，3日后自动推送", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void submitSucess(boolean success, String msg) {
        ToastUtils.showShort(msg);
        if (success) {
            EventBus.getDefault().post(new EventMessage(EventBusTag.VIOLATIONTICKET.VT_AUDIT));
            finish();
        }
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // The fields are set on every click, so a retry after a failure resends the current
        // remark; an empty remark is sent as an empty string with no check.
        sureMeg = editSure.getText().toString();
        param.qaDeducteId = deducteid;
        param.comfirmRemark = sureMeg;
        getPresenter().requestData(this, param);
    }
}
