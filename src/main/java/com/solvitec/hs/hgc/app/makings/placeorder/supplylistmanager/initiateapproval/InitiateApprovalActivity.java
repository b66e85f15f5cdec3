/*
 * Approval submission screen for one supply order. getData reads the order id, number and amount
 * as string extras, and initView shows the number and amount in a detail card. The submit click
 * parses the amount, adds the remark and sends the request. On success it posts the event that
 * makes the supply list reload, then closes.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.initiateapproval;

import android.content.Intent;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardItemBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

/**
 * 类说明：供货单发起审批：显示供货单编号和下单数量，填写备注后提交
 */
public class InitiateApprovalActivity extends BaseDetailActivity<InitiateApprovalPresenter> implements IInitiateApprovalView {

    @BindView(R.id.dcv_base)
    DetailCardView dcvBase;
    @BindView(R.id.et_remark)
    EditText etRemark;

    private InitiateApprovalParam param = new InitiateApprovalParam();

    /**
     * Kept as text until submit, where it is parsed into param.supplyAmount.
     */
    private String amount;

    @Override
    protected InitiateApprovalPresenter createPresenter() {
        return new InitiateApprovalPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_initiate_approval;
    }

    @Override
    protected boolean getData(Intent intent) {
        param.mtSupplyOrderId = intent.getStringExtra("initiate_approval_id");
        param.supplyNo = intent.getStringExtra("initiate_approval_supplyno");
        amount = intent.getStringExtra("initiate_approval_amount");
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("发起审批");
        DetailCardBean bean = new DetailCardBean();
        bean.dataList.add(new DetailCardItemBean("供货单编号", param.supplyNo));
        bean.dataList.add(new DetailCardItemBean("下单数量", amount));
        dcvBase.setData(bean);
    }

    /**
     * Nothing to load here; the screen is built only from intent extras.
     */
    @Override
    protected void execute() {

    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        try {
            // A missing or non-numeric amount makes the BigDecimal constructor throw, and the
            // catch then sends null. "12.5" becomes 12.5.
            param.supplyAmount = new BigDecimal(amount);
        } catch (Exception e) {
            param.supplyAmount = null;
        }
        param.processRemark = etRemark.getText().toString();
        // Loading stays up until submitSucess dismisses it, for success and failure alike.
        showLoading();
        getPresenter().submit(this, param);
    }

    @Override
    public void submitSucess(boolean isSuccess, String msg) {
        dismissLoading();
        ToastUtils.showShort(msg);
        // On failure the screen stays open with the remark intact, so the user can submit again.
        if (isSuccess) {
            // 供货单列表刷新
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.SUPPLY_ORDER_DETAIL, true));
            finish();
        }
    }
}
