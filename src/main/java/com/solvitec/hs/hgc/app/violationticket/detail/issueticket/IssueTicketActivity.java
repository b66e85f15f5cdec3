/*
 * Screen for issuing a ticket: it reads the ticket id and contractor id from the launching intent,
 * lets the user pick notice recipients and copy recipients in a separate picker screen, and
 * submits them through IssueTicketPresenter. Picker results come back as EventBus SELECT_USER
 * messages, and onReceiveEvent routes them by module code into the IssueTicketParam that the
 * submit click sends. The presenter answers through submitSucess, which toasts the message and, on
 * success, posts a VT_AUDIT event and finishes the screen.
 */
package com.solvitec.hs.hgc.app.violationticket.detail.issueticket;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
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

/**
 * description：下发奖罚单
 */
public class IssueTicketActivity extends BaseActivity<IssueTicketPresenter> implements IIssueTicketView {
    @BindView(R.id.tvMessagePeople)
    TextView tvMessagePeople;
    @BindView(R.id.tvCsPeople)
    TextView tvCsPeople;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Both ids are set only in getData; busContractorId is handed to the notice-recipient picker.
     */
    private String deducteId;
    private String busContractorId;
    private List<Integer> msgList = new ArrayList<>();
    /**
     * Copy-recipient ids from the last picker result, handed to the copy-recipient picker the next
     * time it opens.
     */
    private List<Integer> csrList = new ArrayList<>();
    /**
     * Request body shared by two paths: onReceiveEvent fills its id lists and the submit click
     * sends it; it is created in initView.
     */
    private IssueTicketParam param;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_issue_ticket;
    }

    @Override
    protected IssueTicketPresenter createPresenter() {
        return new IssueTicketPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        deducteId = intent.getStringExtra("qaDeducteId");
        busContractorId = intent.getStringExtra("busContractorId");
        // Returns true only when both extras are present and non-empty.
        return StringUtils.isNotEmpty(deducteId) && StringUtils.isNotEmpty(busContractorId);
    }

    @Override
    protected void initView() {
        setTitleString("下发奖罚单");
        setMenuString("下发须知");
        // Built after getData has set deducteId, so the ticket id is copied in once here and both
        // id lists start empty.
        param = new IssueTicketParam();
        param.qaDeducteId = deducteId;
    }

    @Override
    protected void execute() {

    }

    @Override
    public boolean isUseEventBus() {
        // Returning true lets this screen receive the picker's SELECT_USER messages in
        // onReceiveEvent.
        return true;
    }

    @Override
    public void submitSucess(boolean isSucess, String message) {
        // The message is shown in both outcomes, but only success posts VT_AUDIT and finishes, so
        // after a failure the screen stays open with the chosen recipients kept and the user can
        // submit again.
        ToastUtils.showShort(message);
        if (isSucess) {
            EventBus.getDefault().post(new EventMessage(EventBusTag.VIOLATIONTICKET.VT_AUDIT));
            finish();
        }
    }

    @OnClick({R.id.tvMessagePeople, R.id.tvCsPeople, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvMessagePeople:
                msgList.clear();
                // Opens the notice-recipient picker scoped by busContractorId; unlike the copy
                // picker, no earlier selection is passed in.
                MainJumpUtils.jumpToSelectUserActivityCheckCompany(this, false, SelectUserEnum.VT_TZR,
                        busContractorId);
                break;
            case R.id.tvCsPeople:
                msgList.clear();
                MainJumpUtils.jumpToSelectUserActivity(this, false, SelectUserEnum.VT_SHR, csrList);
                break;
            case R.id.tv_submit:
                // At least one notice recipient is required and copy recipients are optional;
                // noticeUserIdList is filled only by onReceiveEvent.
                if (ListUtils.isEmpty(param.noticeUserIdList)) {
                    ToastUtils.showShort("请选择通知人");
                    break;
                }

                getPresenter().requestData(this, param);
                break;
        }
    }

    /**
     * Runs on the main thread because it updates TextViews. A null info or an empty user list
     * returns before the param is touched, so the earlier selection stays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msg) {
        if (msg.code == EventBusTag.SELECT_USER) {
            //处理用户
            SelectUserInfo userInfo = (SelectUserInfo) msg.data;
            if (userInfo == null) return;
            List<EGUserTab> dataList = userInfo.userList;
            if (ListUtils.isEmpty(dataList)) return;

            // moudleCode tells which picker answered: VT_TZR replaces the notice list, VT_SHR
            // replaces the copy list, and any other code is ignored.
            if (userInfo.moudleCode == SelectUserEnum.VT_TZR.getCode()) {
                // Each pick replaces the list rather than adding to it, for example picking users
                // 3 and 7 after an earlier pick of 5 leaves [3, 7].
                param.noticeUserIdList.clear();
                for (EGUserTab tab : dataList) {
                    param.noticeUserIdList.add(Integer.valueOf(tab.userId));
                }
                tvMessagePeople.setText(SelectUserInfo.getName(dataList));
            } else if (userInfo.moudleCode == SelectUserEnum.VT_SHR.getCode()) {
                param.copyUserIdList.clear();
                for (EGUserTab tab : dataList) {
                    param.copyUserIdList.add(Integer.valueOf(tab.userId));
                }
                // csrList is kept equal to copyUserIdList so the next copy-picker open starts from
                // the current selection.
                csrList.clear();
                csrList.addAll(param.copyUserIdList);
                tvCsPeople.setText(SelectUserInfo.getName(dataList));
            }
        }
    }

    @Override
    public void onTvMenuClick() {
        showDialog("下发需知", "本次奖罚单下发后，如奖罚单位不确定单据，3日后自动推送", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }
}
