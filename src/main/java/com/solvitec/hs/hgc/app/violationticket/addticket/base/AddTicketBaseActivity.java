/*
 * First step of adding a ticket: the user picks a contractor on a separate chooser screen and a
 * department from a bottom sheet, then Next opens the info screen with both values. The chosen
 * contractor comes back as an EventBus message handled on the main thread. The same handler closes
 * this screen when a ticket-added message arrives, so event delivery must stay enabled. The
 * department choices are two fixed entries built in initView, and the tapped position in the sheet
 * is what picks the department code.
 */
package com.solvitec.hs.hgc.app.violationticket.addticket.base;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.dialog.DialogUIUtils;
import com.cg.baseproject.dialog.bean.TieBean;
import com.cg.baseproject.dialog.listener.DialogUIItemListener;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.breakcontract.BreakContractJumpUtils;
import com.solvitec.hs.hgc.app.breakcontract.addpoints.AddPointActivity;
import com.solvitec.hs.hgc.app.breakcontract.addpoints.common.APContractEntity;
import com.solvitec.hs.hgc.app.violationticket.ViolationTicketEnum;
import com.solvitec.hs.hgc.app.violationticket.ViolationTicketJumpUtils;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新增奖罚单
 */
public class AddTicketBaseActivity extends BaseActivity {

    @BindView(R.id.tvContractor)
    TextView tvContractor;
    @BindView(R.id.tvDept)
    TextView tvDept;
    @BindView(R.id.tvNext)
    TextView tvNext;

    /**
     * Passed to the chooser together with cChooseId and forwarded to the info screen; it is set
     * only from the contract-chosen event.
     */
    private String busContractorId;
    /**
     * Filled from the same event value as busContractorId; Next checks this one to know that a
     * contractor was picked.
     */
    private String cChooseId;  //选择承建商id
    /**
     * Null until a sheet item is tapped, and Next refuses to continue while it is empty.
     */
    private String deptCode;  //使用部门code
    private List<TieBean> deptList;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_ticket_base;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("新增奖罚单");
        // The order matters: showBottomDialog maps index 0 to PKZX and index 1 to GCGX, so the two
        // entries must stay in this order.
        deptList = new ArrayList<>();
        TieBean bean1 = new TieBean("品控中心");
        TieBean bean2 = new TieBean("工程管线");
        deptList.add(bean1);
        deptList.add(bean2);
    }

    @Override
    protected void execute() {
    }


    @OnClick({R.id.tvContractor, R.id.tvDept, R.id.tvNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvContractor:
                BreakContractJumpUtils.jumpToAPChooseActivity(AddTicketBaseActivity.this,
                        AddPointActivity.CONTRACT, busContractorId, cChooseId, true);
                break;
            case R.id.tvDept:
                showBottomDialog(deptList);
                break;
            case R.id.tvNext:
                // The contractor is checked first, then the department, and each check shows a
                // toast and stops, so only the first missing choice is reported.
                if (StringUtils.isEmpty(cChooseId)) {
                    ToastUtils.showShort("请选择承建商");
                    return;
                }
                if (StringUtils.isEmpty(deptCode)) {
                    ToastUtils.showShort("请选择使用部门");
                    return;
                }
                // Only the contractor id and department code are forwarded; this screen stays open
                // until the ticket-added event finishes it.
                ViolationTicketJumpUtils.jumpToAddTicketInfoActivity(AddTicketBaseActivity.this,
                        busContractorId, deptCode);
                break;
        }
    }

    private void showBottomDialog(final List<TieBean> list) {
        DialogUIUtils.showSheet(this, list, "取消", Gravity.BOTTOM,
                true, true, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        // The label comes from the tapped entry and the code from its position:
                        // tapping position 1 shows the second title and sets the GCGX code, and
                        // any other position leaves deptCode unchanged.
                        tvDept.setText(list.get(position).getTitle());
                        if (position == 0) {
                            deptCode = ViolationTicketEnum.PKZX.getCode();
                        } else if (position == 1) {
                            deptCode = ViolationTicketEnum.GCGX.getCode();
                        }
                    }

                    @Override
                    public void onBottomBtnClick() {
                    }
                }).show();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // Data is cast to APContractEntity, so the chooser must post that type under this tag.
        if (event.code == EventBusTag.BreakContract.BC_CHOOSE_CONTRACT) {
            APContractEntity entity = (APContractEntity) event.data;
            busContractorId = entity.busContractorId;
            cChooseId = entity.busContractorId;
            tvContractor.setText(StringUtils.nullToBar(entity.busContractorName));
        } else if (event.code == EventBusTag.VIOLATIONTICKET.VT_ADD_TICKET) {
            finish();
        }
    }

    /**
     * Kept true because onReceiveEvent is the only path by which the contractor choice and the
     * finish signal reach this screen.
     */
    @Override
    public boolean isUseEventBus() {
        return true;
    }
}
