/*
 * Screen for starting a review of a violation ticket that also requires choosing a contract. It
 * reads the ticket id, contractor id and amount from the intent, lets the user pick a contract and
 * reviewers, and submits through InitiateAnditSystemPresenter. Both picks arrive as EventBus
 * messages handled in onReceiveEvent, which fills the shared InititateAuditParam. submitSucess
 * closes the screen after a successful submit.
 */
package com.solvitec.hs.hgc.app.violationticket.detail.initiateauditsystem;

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
import com.solvitec.hs.hgc.app.selectcontract.PublicSelectContractEntity;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.app.selectuser.SelectUserInfo;
import com.solvitec.hs.hgc.app.violationticket.detail.initiateaudit.InititateAuditParam;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InitiateAnditSystemActivity extends BaseActivity<InitiateAnditSystemPresenter> implements IInitiateAnditSystemView {

    @BindView(R.id.etAuditMoney)
    EditText etAuditMoney;
    @BindView(R.id.tvAuditHt)
    TextView tvAuditHt;
    @BindView(R.id.tvAuditPeople)
    TextView tvAuditPeople;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;


    private String deducteid;
    /**
     * Read from the busContractorId extra and only passed to the contract picker; it is not put
     * into the request.
     */
    private String busContractId;
    private String deducteMoney;
    /**
     * Id of the contract currently chosen, null until one is picked, and passed back to the picker
     * when it is reopened.
     */
    private String cChooseId;

    private InititateAuditParam param;

    /**
     * Created in initView, so it is null before then; it mirrors param.reviewUserIdList.
     */
    private List<Integer> useList;

    @Override
    protected InitiateAnditSystemPresenter createPresenter() {
        return new InitiateAnditSystemPresenter();
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_initiate_andit_system;
    }

    @Override
    protected boolean getData(Intent extras) {
        deducteid = extras.getStringExtra("qaDeducteId");
        busContractId = extras.getStringExtra("busContractorId");
        deducteMoney = extras.getStringExtra("deducteMoney");
        // Returns false only when the ticket id is missing or empty; the contractor id and amount
        // may be null.
        return StringUtils.isNotEmpty(deducteid);
    }

    @Override
    protected void initView() {
        setTitleString("发起审核");
        param = new InititateAuditParam();
        // initView creates both the request and the reviewer list, and the click and event
        // handlers use both without null checks.
        useList = new ArrayList<>();

        param.qaDeducteId = deducteid;
        etAuditMoney.setText(deducteMoney);
    }

    @Override
    protected void execute() {

    }

    @OnClick({R.id.tvAuditHt, R.id.tvAuditPeople, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAuditHt://选择合同
                // Opens the contract picker; the choice comes back as a SELECT_CONTRACT message
                // rather than a return value.
                MainJumpUtils.jumpToSelectContractActivity(
                        InitiateAnditSystemActivity.this,busContractId,cChooseId);
                break;
            case R.id.tvAuditPeople://选择审核人
                MainJumpUtils.jumpToSelectUserActivity(InitiateAnditSystemActivity.this, false, SelectUserEnum.VT_SHR, useList);
                break;
            case R.id.tv_submit:
                // Three checks run in order and stop at the first failure: amount, then contract,
                // then reviewers. For example, an amount with no contract and no reviewers shows
                // only the contract message.
                if (StringUtils.isEmpty(etAuditMoney.getText().toString())) {
                    ToastUtils.showShort("奖罚金额不能为空");
                    return;
                }
                if (StringUtils.isEmpty(param.ctContractId)) {
                    ToastUtils.showShort("请选择合同");
                    return;
                }
                if (ListUtils.isEmpty(param.reviewUserIdList)) {
                    ToastUtils.showShort("请选择审核人");
                    return;
                }
                // The amount is taken from the field only after all checks pass, so the latest
                // edit is what gets sent.
                param.deducteMoney = etAuditMoney.getText().toString();
                getPresenter().requestData(InitiateAnditSystemActivity.this, param);
                break;
        }
    }

    /**
     * 接收事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage messageCode) {
        // Main-thread handler; only SELECT_CONTRACT and SELECT_USER are acted on, and any other
        // code is ignored.
        if (messageCode.code == EventBusTag.SELECT_CONTRACT) {
            //合同
            PublicSelectContractEntity contract = (PublicSelectContractEntity) messageCode.data;
            // A null contract is ignored and keeps any earlier choice. Otherwise the label, the
            // request and cChooseId all switch to the new contract together.
            if(contract!=null){
                tvAuditHt.setText(contract.contractName);
                param.ctContractId = contract.ctContractId;
                cChooseId=contract.ctContractId;
            }

        } else if (messageCode.code == EventBusTag.SELECT_USER) {
            //人员
            SelectUserInfo selectUser = (SelectUserInfo) messageCode.data;
            if (selectUser != null) {
                List<EGUserTab> userTabs = selectUser.userList;
                // An empty or null selection returns early and keeps the earlier reviewers.
                if (ListUtils.isEmpty(userTabs)) {
                    return;
                }
                // Both lists are cleared and refilled in one loop, so they hold the same ids in
                // the same order; for example, picking users 4 and 9 gives [4, 9] in each.
                param.reviewUserIdList.clear();
                useList.clear();
                for (int i = 0; i < userTabs.size(); i++) {
                    param.reviewUserIdList.add(Integer.valueOf(userTabs.get(i).userId));
                    useList.add(Integer.valueOf(userTabs.get(i).userId));
                }
                tvAuditPeople.setText(SelectUserInfo.getName(userTabs));
            }
        }

    }

    @Override
    public void submitSucess(boolean sussess, String msg) {
        // The message is shown either way. On success it posts VT_AUDIT and closes; on failure the
        // screen stays open with its inputs.
        ToastUtils.showShort(msg);
        if (sussess) {
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.VIOLATIONTICKET.VT_AUDIT));
            finish();
        }
    }
}
