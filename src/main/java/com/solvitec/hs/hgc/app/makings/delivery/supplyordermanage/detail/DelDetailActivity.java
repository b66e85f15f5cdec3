/*
 * Shows the detail screen for one supply order. getData reads the order id from the launching
 * Intent, and execute uses it to start two presenter requests. Each request has its own callback,
 * requestDataResult or requestBaseInfoResult, which fills its own cards whenever its response
 * arrives, in either order. requestDataResult stores the status code, which decides whether the
 * accept button or the shipment section is shown and is also passed to the material list adapter.
 * Tapping accept asks for confirmation, shows loading and calls the presenter's order request;
 * submitSucess then ends the loading and reports the outcome.
 */
package com.solvitec.hs.hgc.app.makings.delivery.supplyordermanage.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.makings.delivery.supplyordermanage.list.SupplyOrderListEnum;
import com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.materialacceptancedetail.DetailBaseInfoEntity;
import com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.supplylist.SupplyListEnum;
import com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.supplyorderdetail.SODeliveryDetailAdapter;
import com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.supplyorderdetail.SupplyOrderDetailEntity;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.collectionview.CollectionView;
import com.solvitec.hs.hgc.wigget.collectionview.CollectionView1;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardItemBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;
import com.solvitec.hs.hgc.wigget.processview.DetailProcessCardView;

import org.greenrobot.eventbus.EventBus;

/**
 * description:供货单详情
 */
public class DelDetailActivity extends BaseDetailActivity<DelDetailPresenter> implements IDelDetailView {

    /**
     * Order id taken from the Intent extra. When it is null or empty, execute sends no request.
     */
    private String mtSupplyOrderId;
    /**
     * Copied from the detail response's base info. It stays null until requestDataResult receives
     * a non-null baseInfo, and while it is null or empty the material list gets no adapter.
     */
    private String statusCode;

    @BindView(R.id.dcv_base)
    DetailCardView dcvBase;
    @BindView(R.id.cv_product)
    CollectionView cvProduct;
    @BindView(R.id.dcv_child_product)
    DetailCardView dcvChildProduct;
    @BindView(R.id.dcv_child_plan)
    DetailCardView dcvChildPlan;
    @BindView(R.id.dcv_child_provider)
    DetailCardView dcvChildProvider;
    @BindView(R.id.dcv_child_worker)
    DetailCardView dcvChildWorker;
    @BindView(R.id.ll_child_product)
    LinearLayout llChildProduct;

    /**
     * Material section: cvMaterial is the header over llChildMaterial, and revMaterial is the list
     * inside it.
     */
    @BindView(R.id.cv_material)
    CollectionView cvMaterial;
    @BindView(R.id.rev_material)
    RecyclerEmptyView revMaterial;
    @BindView(R.id.ll_child_material)
    LinearLayout llChildMaterial;


    /**
     * Shipment section. Only requestDataResult makes it visible, for the YFH or YWC status;
     * otherwise its visibility comes from the layout.
     */
    @BindView(R.id.cv_send)
    CollectionView cvSend;
    @BindView(R.id.rev_child_send)
    RecyclerEmptyView revChildSend;

    /**
     * Accept button, made visible only for the WJD status. Its click goes to onViewClicked through
     * the binding class.
     */
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.cv_audit)
    CollectionView1 auditLL;

    @BindView(R.id.ll_ycjdsp)
    LinearLayout ycjdspLL;
    @BindView(R.id.detail_ycjdsp)
    DetailProcessCardView ycjdspCard;

    @Override
    protected DelDetailPresenter createPresenter() {
        return new DelDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delivery_supply_order_detail;
    }

    /**
     * Casts the Serializable extra to String, so an extra of any other type throws
     * ClassCastException. Returns true even when the extra is missing.
     */
    @Override
    protected boolean getData(Intent intent) {
        mtSupplyOrderId = (String) intent.getSerializableExtra("del_supply_order_detail");
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("供货单详情");
        // Attaches each collapsible header to the view it controls. Only the product section is
        // passed true.
        cvProduct.setChildView(llChildProduct, true);
        cvMaterial.setChildView(llChildMaterial, false);
        cvSend.setChildView(revChildSend, false);
    }

    @Override
    protected void execute() {
        // The two requests are independent and have no ordering between them. Each result touches
        // a different set of views.
        if (StringUtils.isNotEmpty(mtSupplyOrderId)) {
            getPresenter().requestData(this, mtSupplyOrderId);
            getPresenter().requestBaseInfo(this, mtSupplyOrderId);
        }
    }

    @Override
    public void requestDataResult(SupplyOrderDetailEntity result) {
        if (result != null) {
            if (result.baseInfo != null) {
                statusCode = result.baseInfo.supplyStatusCode;
                // At most one branch runs. WJD shows the accept button, YFH or YWC shows the
                // shipment section, and any other code leaves both as the layout set them.
                if (StringUtils.equalsStr(statusCode, SupplyOrderListEnum.WJD.getCode())) {
                    //未接单
                    tvApply.setVisibility(View.VISIBLE);

                } else if (StringUtils.equalsStr(statusCode, SupplyOrderListEnum.YFH.getCode()) || StringUtils.equalsStr(statusCode, SupplyOrderListEnum.YWC.getCode())) {
                    //已发货,已完成
                    cvSend.setVisibility(View.VISIBLE);
                }
            }
            // This block must follow the status block above, because the adapter is built with the
            // statusCode stored there. With no materials or no status, no adapter is set.
            if (ListUtils.isNotEmpty(result.supplyMaterial) && StringUtils.isNotEmpty(statusCode)) {
                DelDetailAdapter supplyOrderMaterialAdapter = new DelDetailAdapter(this, result.supplyMaterial, statusCode);
                revMaterial.setAdapter(supplyOrderMaterialAdapter);
            }
            // The shipment list is filled even when its section stays hidden because of the
            // status.
            if (ListUtils.isNotEmpty(result.sendList)) {
                SODeliveryDetailAdapter soSODeliveryDetailActivity = new SODeliveryDetailAdapter(this, result.sendList);
                revChildSend.setAdapter(soSODeliveryDetailActivity);

            }
            // Top card holding the order number, delivery date and delivery location from
            // baseInfo.
            if (result.baseInfo != null) {
                DetailCardBean detailCardBean1 = new DetailCardBean();
                detailCardBean1.dataList.add(new DetailCardItemBean("供货通知单单号", result.baseInfo.supplyNo));
                detailCardBean1.dataList.add(new DetailCardItemBean("交货日期", result.baseInfo.tradingDate));
                detailCardBean1.dataList.add(new DetailCardItemBean("交货地点", result.baseInfo.tradingLocation));
                dcvBase.setData(detailCardBean1);
            }
            if (result.baseInfo != null) {
                String supplyStatusCode = result.baseInfo.supplyStatusCode;
                SupplyListEnum.DFQ.getCode();
            }


        }
    }

    @Override
    public void requestBaseInfoResult(DetailBaseInfoEntity result) {
        if (result != null) {
            // Plain string concatenation is used here, so a null part prints as "null": planName
            // "A" with planBatch null gives the title "Anull".
            cvProduct.setTitleString(result.planName + result.planBatch);
            DetailCardBean detailCardBean1 = new DetailCardBean();
            detailCardBean1.dataList.add(new DetailCardItemBean("采购单编号", result.supplyNo));
            detailCardBean1.dataList.add(new DetailCardItemBean("交货日期", result.tradingTime));
            detailCardBean1.dataList.add(new DetailCardItemBean("交货地点", result.tradingLocation));
            // The product card's title comes from the project name. Each of the four cards also
            // has its icon hidden.
            detailCardBean1.titleStr = result.busProjectName;
            dcvChildProduct.setData(detailCardBean1);
            dcvChildProduct.setIconVisibility(false);

            DetailCardBean detailCardBean2 = new DetailCardBean();
            detailCardBean2.dataList.add(new DetailCardItemBean("材料预算名称", result.budgetName));
            detailCardBean2.dataList.add(new DetailCardItemBean("材料预算编号", result.budgetNo));
            detailCardBean2.dataList.add(new DetailCardItemBean("材料计划编号", result.planNo));
            dcvChildPlan.setData(detailCardBean2);
            dcvChildPlan.setIconVisibility(false);

            // Provider card, taken from the contractor fields of the base-info response.
            DetailCardBean detailCardBean3 = new DetailCardBean();
            detailCardBean3.dataList.add(new DetailCardItemBean("公司名称", result.busConstractoName));
            detailCardBean3.dataList.add(new DetailCardItemBean("联系人", result.linkMan));
            detailCardBean3.dataList.add(new DetailCardItemBean("联系方式", result.linkPhone));
            detailCardBean3.dataList.add(new DetailCardItemBean("合同名称", result.contractName));
            dcvChildProvider.setData(detailCardBean3);
            dcvChildProvider.setIconVisibility(false);

            // Worker card. Its last row shows baseContractId under the contract-number label.
            DetailCardBean detailCardBean4 = new DetailCardBean();
            detailCardBean4.dataList.add(new DetailCardItemBean("公司名称", result.constructionName));
            detailCardBean4.dataList.add(new DetailCardItemBean("合同名称", result.baseContractName));
            detailCardBean4.dataList.add(new DetailCardItemBean("合同编号", result.baseContractId));
            dcvChildWorker.setData(detailCardBean4);
            dcvChildWorker.setIconVisibility(false);
        }
    }

    @Override
    public void submitSucess(boolean isSuccess, String msg) {
        // Ends the loading that the confirm handler in onViewClicked started. It runs for both
        // outcomes because the presenter calls this method on success and on failure.
        dismissLoading();
        ToastUtils.showShort(msg);
        if (isSuccess) {
            //接单成功返回刷新
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.DEL_SUPPLY_ORDER_DETAIL_ORDER, true));
            finish();
        }
    }


    @OnClick(R.id.tv_apply)
    public void onViewClicked() {
        //接单
        showDialog("您确定对此供货单接单吗？", "", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Loading is shown before the request so that submitSucess can dismiss it
                // whichever way the request ends.
                showLoading();
                getPresenter().order(DelDetailActivity.this, mtSupplyOrderId);
            }
        });
    }



}
