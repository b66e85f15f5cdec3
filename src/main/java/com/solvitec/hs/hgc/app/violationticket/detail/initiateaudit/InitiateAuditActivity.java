/*
 * Screen for starting a review of a violation ticket's reward or penalty amount. It reads the
 * ticket id and amount from the launching intent, lets the user edit the amount and pick
 * reviewers, and submits both through InitiateAuditPresenter. Reviewer choices come back as a
 * SELECT_USER EventBus message from the user-selection screen. The presenter reports the outcome
 * through submitSucess, which closes the screen on success.
 */
package com.solvitec.hs.hgc.app.violationticket.detail.initiateaudit;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGUserTab;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.app.selectuser.SelectUserInfo;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InitiateAuditActivity extends BaseActivity<InitiateAuditPresenter> implements IInitiateAuditView {

    @BindView(R.id.etAuditMoney)
    EditText etAuditMoney;
    @BindView(R.id.tvAuditPeople)
    TextView tvAuditPeople;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;


    private String deducteId;
    private String deducteMoney;
    /**
     * Request body built once in initView and filled in place: qaDeducteId at start,
     * reviewUserIdList on each reviewer selection, and deducteMoney just before submit.
     */
    private InititateAuditParam param;


    /**
     * Ids of the reviewers currently selected, kept in step with param.reviewUserIdList and handed
     * to the selection screen each time it opens.
     */
    private List<Integer> useList = new ArrayList<>();

    @Override
    protected InitiateAuditPresenter createPresenter() {
        return new InitiateAuditPresenter();
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_initiate_audit;
    }

    @Override
    protected boolean getData(Intent extras) {
        // getData returns false only when the qaDeducteId extra is missing or empty; the amount
        // extra is not checked and may be null.
        deducteId = extras.getStringExtra("qaDeducteId");
        deducteMoney = extras.getStringExtra("deducteMoney");
        return StringUtils.isNotEmpty(deducteId);
    }

    @Override
    protected void initView() {
        setTitleString("发起审核");
        param = new InititateAuditParam();

        param.qaDeducteId = deducteId;
        // The amount is only a prefilled default: submit reads whatever the field holds at that
        // moment, so a prefilled 500 edited to 300 sends 300.
        etAuditMoney.setText(deducteMoney);
    }

    @Override
    protected void execute() {

    }

    @OnClick({R.id.tvAuditPeople, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAuditPeople://选择审核人
                // Opens the reviewer picker with the ids chosen so far; the choice comes back
                // later through onReceiveEvent, not as a return value.
                MainJumpUtils.jumpToSelectUserActivity(InitiateAuditActivity.this, false, SelectUserEnum.VT_SHR, useList);
                break;
            case R.id.tv_submit://提交
                // Checks run in order and stop at the first failure, empty amount first and then
                // no reviewers, so a blank form shows only the amount message. The amount gets no
                // other validation.
                if (StringUtils.isEmpty(etAuditMoney.getText().toString())) {
                    ToastUtils.showShort("奖罚金额不能为空");
                    return;
                }
                if (ListUtils.isEmpty(param.reviewUserIdList)) {
                    ToastUtils.showShort("请选择审核人");
                    return;
                }
                // The amount is copied from the field only after both checks pass, so edits made
                // after a failed submit are picked up on the next try.
                param.deducteMoney = etAuditMoney.getText().toString();
                getPresenter().requestData(InitiateAuditActivity.this, param);
                break;
        }
    }

    /**
     * 接收事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage messageCode) {
        // Runs on the main thread, so it can update views directly; messages with any other code
        // are ignored.
        if (messageCode.code == EventBusTag.SELECT_USER) {
            //人员
            SelectUserInfo selectUser = (SelectUserInfo) messageCode.data;
            if (selectUser != null) {
                List<EGUserTab> userTabs = selectUser.userList;
                // An empty or null user list returns early and keeps the previous reviewers
                // instead of clearing them.
                if (ListUtils.isEmpty(userTabs)) {
                    return;
                }

                // Replaces rather than appends, so picking reviewers twice leaves only the latest
                // set; for example, choosing users 3 and 7 yields [3, 7] in both lists.
                param.reviewUserIdList.clear();
                for (EGUserTab egUserTab : userTabs) {
                    param.reviewUserIdList.add(Integer.valueOf(egUserTab.userId));
                }
                useList.clear();
                useList.addAll(param.reviewUserIdList);
                tvAuditPeople.setText(SelectUserInfo.getName(userTabs));
            }
        }
    }

    @Override
    public void submitSucess(boolean sussess, String msg) {
        // The message is shown in both cases. Only on success does it post VT_AUDIT to the default
        // EventBus and close the screen; a failure keeps the screen open with the entered values
        // for another try.
        ToastUtils.showShort(msg);
        if (sussess) {
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.VIOLATIONTICKET.VT_AUDIT));
            finish();
        }
    }
}
