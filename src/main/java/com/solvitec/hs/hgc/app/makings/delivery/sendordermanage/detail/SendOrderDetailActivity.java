/*
 * Shows one send order. getData reads its id, execute asks SendOrderDetailPresenter to load it,
 * and requestDataResult fills the base card, the logistics list and the material card. The confirm
 * button is shown only for orders in DFH status. Tapping it asks for confirmation, shows loading
 * and calls confirmSend, whose outcome arrives in submitSucess. On success
 * DEL_SEND_ORDER_DETAIL_CONFIRM_SEND is posted and the page closes; on failure the page stays open
 * with the message shown.
 */
package com.solvitec.hs.hgc.app.makings.delivery.sendordermanage.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.makings.delivery.sendordermanage.list.SendOrderListEnum;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardItemBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

import org.greenrobot.eventbus.EventBus;

/**
 * description:发货单详情：基本信息、物流信息（WuLiuAdapter）、材料；待发货时可确认发货
 */
public class SendOrderDetailActivity extends BaseDetailActivity<SendOrderDetailPresenter> implements ISendOrderDetailView {

    @BindView(R.id.dcv_base)
    DetailCardView dcvBase;
    @BindView(R.id.rev_wuliu)
    RecyclerEmptyView revWuliu;
    @BindView(R.id.dcv_material)
    DetailCardView dcvMaterial;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Null when the extra is missing. execute then skips loading, and the cards stay empty.
     */
    private String mtSendOrderId;

    @Override
    protected SendOrderDetailPresenter createPresenter() {
        return new SendOrderDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_order_detail;
    }

    @Override
    protected boolean getData(Intent intent) {
        mtSendOrderId = intent.getStringExtra("send_order_detail");
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("发货单详情");
    }

    @Override
    protected void execute() {
        // With no id, no request is made.
        if (StringUtils.isNotEmpty(mtSendOrderId)) {
            getPresenter().requestData(this, mtSendOrderId);
        }
    }

    @Override
    public void requestDataResult(SendOrderEntity result) {
        // A null result leaves every view untouched.
        if (result == null) {
            return;
        }
        SendOrderEntity.SendTransprtBean transport = result.sendTransprt;
        DetailCardBean baseBean = new DetailCardBean();
        // Without baseInfo, the card has no title and tvConfirm keeps the visibility it had
        // before.
        if (result.baseInfo != null) {
            baseBean.titleStr = result.baseInfo.busProjectName;
            baseBean.dataList.add(new DetailCardItemBean("发货单号", result.baseInfo.sendNo));
            baseBean.dataList.add(new DetailCardItemBean("交货日期", result.baseInfo.tradingDate));
            baseBean.dataList.add(new DetailCardItemBean("交货地点", result.baseInfo.tradingLocation));
            // 待发货才能确认发货
            tvConfirm.setVisibility(StringUtils.equalsStr(result.baseInfo.sendStatusCode, SendOrderListEnum.DFH.getCode()) ? View.VISIBLE : View.GONE);
        }
        if (transport != null) {
            baseBean.dataList.add(new DetailCardItemBean("发货状态", transport.sendStatusName));
            baseBean.dataList.add(new DetailCardItemBean("运输方式", transport.transportTypeName));
            // The adapter is set only when records exist. It receives the overall send status code
            // along with the records.
            if (ListUtils.isNotEmpty(transport.recordList)) {
                revWuliu.setAdapter(new WuLiuAdapter(this, transport.sendStatusCode, transport.recordList));
            }
        }
        // The base card is set even when both parts are missing, which gives an empty card.
        dcvBase.setData(baseBean);

        // 每种材料一行：名称编号 - 供货/发货/验收数量
        DetailCardBean materialBean = new DetailCardBean();
        if (ListUtils.isNotEmpty(result.materialList)) {
            for (SendOrderEntity.MaterialListBean m : result.materialList) {
                // The title puts name and number together with no separator, for example
                // "SteelA1". The value lists the amounts, then the unit, for example "供货 10 / 发货 8
                // / 验收 8 t".
                materialBean.dataList.add(new DetailCardItemBean(StringUtils.nullToBar(m.materialName) + StringUtils.nullToEmpty(m.materialNo),
                        "供货 " + StringUtils.nullToBar(m.supplyAmount) + " / 发货 " + StringUtils.nullToBar(m.sendAmount)
                                + " / 验收 " + StringUtils.nullToBar(m.checkAmount) + " " + StringUtils.nullToEmpty(m.unitName)));
            }
        }
        dcvMaterial.setData(materialBean);
    }

    @Override
    public void submitSucess(boolean isSuccess, String msg) {
        // Ends the loading that onViewClicked started, before the toast, whether or not the call
        // succeeded.
        dismissLoading();
        ToastUtils.showShort(msg);
        if (isSuccess) {
            // 发货单列表刷新
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.DEL_SEND_ORDER_DETAIL_CONFIRM_SEND, true));
            finish();
        }
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        // The request is sent only from the dialog's click listener, so dismissing the dialog
        // sends nothing.
        showDialog("您确定发货吗？", "", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showLoading();
                getPresenter().confirmSend(SendOrderDetailActivity.this, mtSendOrderId);
            }
        });
    }
}
