/*
 * Shows one supply order: getData reads the order id and number from the intent, and execute asks
 * the presenter for the order detail and for its base info. The presenter answers through
 * requestDataResult and requestBaseInfoResult, which fill the cards and lists and switch sections
 * and buttons on by the order's status code. The action buttons call the presenter to delete,
 * place or finish the order, or open the approval screen. submitSucess reports the outcome and, on
 * success, posts an EventBus event and closes the screen. The fields statusCode and amount carry
 * state from the data callback into the click handler.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.supplyorderdetail;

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
import com.solvitec.hs.hgc.app.makings.MakingsJumpUtils;
import com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.materialacceptancedetail.DetailBaseInfoEntity;
import com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.supplylist.SupplyListEnum;
import com.solvitec.hs.hgc.app.operaterecord.OperateRecordInfo;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.collectionview.CollectionView;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardItemBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;
import com.solvitec.hs.hgc.wigget.processview.DetailProcessCardView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SupplyOrderDetailActivity extends BaseDetailActivity<SupplyOrderDetailPresenter> implements ISupplyOrderDetailView {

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
    @BindView(R.id.cv_material)
    CollectionView cvMaterial;
    @BindView(R.id.rev_material)
    RecyclerEmptyView revMaterial;
    @BindView(R.id.ll_child_material)
    LinearLayout llChildMaterial;
    @BindView(R.id.cv_send)
    CollectionView cvSend;
    @BindView(R.id.rev_child_send)
    RecyclerEmptyView revChildSend;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.ll_operate)
    LinearLayout llOperate;
    @BindView(R.id.detial_ggtzd)
    DetailProcessCardView ggtzdAuditCard;
    @BindView(R.id.detail_ycjdsp)
    DetailProcessCardView ycjdspCard;
    @BindView(R.id.cv_audit)
    CollectionView auditCV;
    @BindView(R.id.ll_spxx)
    LinearLayout spxxLL;
    @BindView(R.id.ll_audit)
    LinearLayout auditLL;
    @BindView(R.id.ll_ycjdsp)
    LinearLayout ycjdspLL;
    @BindView(R.id.ll_ghdtzsp)
    LinearLayout ghdtzspLL;
    @BindView(R.id.tv_jfsj)
    TextView jfsjTV;
    @BindView(R.id.tv_yjjfsj)
    TextView yjjfsjTV;
    @BindView(R.id.tv_yccl)
    TextView ycclTV;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.ll_send)
    LinearLayout sendLL;

    /**
     * Order id from the "supply_order_detail" extra; every presenter call and the approval jump
     * pass it. If it is empty, execute sends no requests, but the buttons still pass it on.
     */
    private String mtSupplyOrderId;
    private String supplyNo;
    /**
     * Running total of the materials' supplyAmount, starting at zero; it reaches the approval
     * screen as a string, e.g. amounts 1.5 and 2 give "3.5".
     */
    private BigDecimal amount = BigDecimal.ZERO;
    /**
     * Set from baseInfo in requestDataResult and read again later in that method to decide whether
     * the audit section shows.
     */
    private String statusCode;

    @Override
    protected SupplyOrderDetailPresenter createPresenter() {
        return new SupplyOrderDetailPresenter();
    }

    /**
     * Both extras are cast to String; the method returns true whatever the extras hold, so a
     * missing extra just leaves the field null.
     */
    @Override
    protected boolean getData(Intent intent) {
        mtSupplyOrderId = (String) intent.getSerializableExtra("supply_order_detail");
        supplyNo = (String) intent.getSerializableExtra("supply_order_detail_supplyno");
        return true;
    }

    /**
     * Attaches each collapsible header to the content it controls; the boolean is true only for
     * the product section.
     */
    @Override
    protected void initView() {
        setTitleString("供货单详情");
        cvProduct.setChildView(llChildProduct, true);
        cvMaterial.setChildView(llChildMaterial, false);
        cvSend.setChildView(revChildSend, false);

        auditCV.setChildView(spxxLL, false);
    }


    /**
     * The two requests are sent back to back and nothing orders their callbacks, so either result
     * may arrive first.
     */
    @Override
    protected void execute() {
        if (StringUtils.isNotEmpty(mtSupplyOrderId)) {
            getPresenter().requestData(this, mtSupplyOrderId);
            getPresenter().requestBaseInfo(this, mtSupplyOrderId);
        }
    }

    /**
     * 供货单详情数据
     *
     * @param sobe 供货单详情数据
     */
    @Override
    public void requestDataResult(SupplyOrderDetailEntity sobe) {
        // A null entity changes nothing, so every section keeps its layout default.
        if (sobe != null) {
            if (sobe.baseInfo != null) {//有可能出现的所有按钮
                statusCode = sobe.baseInfo.supplyStatusCode;

                // These status checks are separate ifs rather than else-ifs, so one status can
                // match several. Apart from hiding tvApply, they only ever show views. Example:
                // status YFH with isAllChecked "1" shows both the delivery section and the
                // complete button.
                if (StringUtils.equalsStr(statusCode, SupplyListEnum.DFQ.getCode())) {//待发起 可删除
                    llOperate.setVisibility(View.VISIBLE);
                    tvApply.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.VISIBLE);
                }

                if (StringUtils.equalsStr(statusCode, SupplyListEnum.YFH.getCode()) ||
                        StringUtils.equalsStr(statusCode, SupplyListEnum.YWC.getCode())) {
                    //已发货或已完成  交付信息
                    cvSend.setVisibility(View.VISIBLE);
                }

                if (StringUtils.equalsStr(statusCode, SupplyListEnum.SPZ.getCode()) ||
                        StringUtils.equalsStr(statusCode, SupplyListEnum.YSP.getCode()) ||
                        StringUtils.equalsStr(statusCode, SupplyListEnum.YXD.getCode()) ||
                        StringUtils.equalsStr(statusCode, SupplyListEnum.YJD.getCode())) {
                    //审批信息处理
                    auditCV.setVisibility(View.VISIBLE);
                }

                if (StringUtils.equalsStr(statusCode, SupplyListEnum.YSP.getCode())) {//已审批 可下单
                    llOperate.setVisibility(View.VISIBLE);
                    tvOrder.setVisibility(View.VISIBLE);
                }

                // Only the exact string "1" reveals the complete button; any other isAllChecked
                // value leaves it as laid out.
                if (StringUtils.equalsStr(statusCode, SupplyListEnum.YFH.getCode()) &&
                        StringUtils.equalsStr(sobe.baseInfo.isAllChecked, "1")) {//如果已发货 并且全部验收完毕  则可以完成
                    llOperate.setVisibility(View.VISIBLE);
                    tvComplete.setVisibility(View.VISIBLE);
                }
            }

            // The total and the material adapter are set only for a non-empty list; otherwise
            // amount keeps its current value, zero on a fresh screen.
            if (ListUtils.isNotEmpty(sobe.supplyMaterial)) {
                countAmount(sobe.supplyMaterial);
                revMaterial.setAdapter(new SOMaterialDetailAdapter(this, sobe.supplyMaterial));
            }

            // Unlike the status blocks, this one also hides the delivery list when it is empty.
            if (ListUtils.isNotEmpty(sobe.sendList)) {
                sendLL.setVisibility(View.VISIBLE);
                revChildSend.setAdapter(new SODeliveryDetailAdapter(this, sobe.sendList));
            } else {
                sendLL.setVisibility(View.GONE);
            }

            // The audit area shows for every status except DFQ.
            if (!StringUtils.equalsStr(statusCode, SupplyListEnum.DFQ.getCode())) {
                auditLL.setVisibility(View.VISIBLE);

                // The first record summarises the order: quantity is rounded half-up to 3 decimals
                // and money to 2, e.g. 12.3456 becomes 12.346 and 99.995 becomes 100.00.
                if (sobe.applyInfo != null) {
                    ghdtzspLL.setVisibility(View.VISIBLE);
                    List<OperateRecordInfo> infoList = new ArrayList<>();
                    OperateRecordInfo info = new OperateRecordInfo();
                    info.operateContent = new ArrayList<>();
                    info.operateContent.add(new OperateRecordInfo.OperateContentBean(1, "供货单编号", sobe.applyInfo.supplyNo));
                    info.operateContent.add(new OperateRecordInfo.OperateContentBean(1, "下单数量", String.valueOf(sobe.applyInfo.supplyAmount.setScale(3, BigDecimal.ROUND_HALF_UP))));
                    info.operateContent.add(new OperateRecordInfo.OperateContentBean(1, "下单金额", String.valueOf(sobe.applyInfo.supplyMoney.setScale(2, BigDecimal.ROUND_HALF_UP))));
                    infoList.add(info);

                    // Each process step becomes one record holding operator, time, and its status
                    // name paired with the remark; nullToEmpty turns a missing remark into an
                    // empty string. Attachment groups are appended after these three entries, in
                    // list order.
                    List<SupplyOrderDetailEntity.ApplyInfoBean.ProcessInfoBean> processList = sobe.applyInfo.processInfo;
                    if (ListUtils.isNotEmpty(processList)) {
                        for (int i = 0; i < processList.size(); i++) {
                            OperateRecordInfo info1 = new OperateRecordInfo();
                            info1.operateTypeName = processList.get(i).processName;
                            info1.operateContent = new ArrayList<>();
                            info1.operateContent.add(new OperateRecordInfo.OperateContentBean(1, "操作人", processList.get(i).applyUserName));
                            info1.operateContent.add(new OperateRecordInfo.OperateContentBean(1, "操作时间", processList.get(i).applyTime));
                            info1.operateContent.add(new OperateRecordInfo.OperateContentBean(1, processList.get(i).processApprovalStatusName,
                                    StringUtils.nullToEmpty(processList.get(i).processRemark)));
                            if (ListUtils.isNotEmpty(processList.get(i).attachGroupList)) {
                                for (int j = 0; j < processList.get(i).attachGroupList.size(); j++) {
                                    OperateRecordInfo.OperateContentBean optBean = new OperateRecordInfo.OperateContentBean();
                                    // 附件类型
                                    optBean.type = 4;
                                    optBean.name = processList.get(i).attachGroupList.get(j).attachGroupName;
                                    optBean.value = processList.get(i).attachGroupList.get(j).attachGroupRemark;
                                    optBean.attachList = processList.get(i).attachGroupList.get(j).attachList;
                                    info1.operateContent.add(optBean);
                                }
                            }
                            infoList.add(info1);
                        }
                    }
                    // The card gets the summary record first, then the steps in the order the
                    // server sent them.
                    ggtzdAuditCard.setData(infoList);
                } else {
                    ghdtzspLL.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Adds into the field rather than a local, so the result builds on whatever amount already
     * holds.
     */
    private void countAmount(List<SupplyOrderDetailEntity.SupplyOrderBean> supplyMaterial) {
        for (int i = 0; i < supplyMaterial.size(); i++) {
            amount = amount.add(supplyMaterial.get(i).supplyAmount);
        }
    }

    /**
     * 基础信息
     *
     * @param de 供货单基础信息
     */
    @Override
    public void requestBaseInfoResult(DetailBaseInfoEntity de) {
        // Fills the four info cards and hides their icons. The product header title is planName
        // joined directly to planBatch with no separator, e.g. "A" and "01" give "A01".
        if (de != null) {

            cvProduct.setTitleString(de.planName + de.planBatch);
            //供货通知单信息
            DetailCardBean bean = new DetailCardBean();
            bean.dataList.add(new DetailCardItemBean("供货通知单编号", de.supplyNo));
            bean.dataList.add(new DetailCardItemBean("交货日期", de.tradingTime));
            bean.dataList.add(new DetailCardItemBean("交货地点", de.tradingLocation));
            bean.titleStr = de.busProjectName;
            dcvChildProduct.setData(bean);
            dcvChildProduct.setIconVisibility(false);
            //材料计划信息
            DetailCardBean bean1 = new DetailCardBean();
            bean1.dataList.add(new DetailCardItemBean("材料预算名称", de.budgetName));
            bean1.dataList.add(new DetailCardItemBean("材料预算编号", de.budgetNo));
            bean1.dataList.add(new DetailCardItemBean("材料计划编号", de.planNo));
            dcvChildPlan.setData(bean1);
            dcvChildPlan.setIconVisibility(false);
            //供应商信息
            DetailCardBean bean2 = new DetailCardBean();
            bean2.dataList.add(new DetailCardItemBean("公司名称", de.busConstractoName));
            bean2.dataList.add(new DetailCardItemBean("联系人", de.linkMan));
            bean2.dataList.add(new DetailCardItemBean("联系方式", de.linkPhone));
            bean2.dataList.add(new DetailCardItemBean("合同名称", de.contractName));
            dcvChildProvider.setData(bean2);
            dcvChildProvider.setIconVisibility(false);
            //施工方信息
            DetailCardBean bean3 = new DetailCardBean();
            bean3.dataList.add(new DetailCardItemBean("公司名称", de.constructionName));
            bean3.dataList.add(new DetailCardItemBean("合同名称", de.baseContractName));
            bean3.dataList.add(new DetailCardItemBean("合同编号", de.baseContractId));
            dcvChildWorker.setData(bean3);
            dcvChildWorker.setIconVisibility(false);


        }
    }

    /**
     * Hides the loading indicator and toasts the server message either way. On success it posts
     * SUPPLY_ORDER_DETAIL with true before closing this screen.
     */
    @Override
    public void submitSucess(boolean isSuccess, String message) {
        dismissLoading();
        ToastUtils.showShort(message);
        if (isSuccess) {
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.SUPPLY_ORDER_DETAIL, true));
            finish();
        }
    }

    /**
     * Delete starts at once behind a loading indicator. Order and finish wait for confirmation and
     * call the presenter only when the dialog listener fires. Apply opens the approval screen with
     * the id, the number and the current amount as a string.
     */
    @OnClick({R.id.tv_delete, R.id.tv_apply, R.id.tv_order, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                showLoading();
                getPresenter().delete(this, mtSupplyOrderId);
                break;
            case R.id.tv_apply:
                MakingsJumpUtils.jumpToInitiateApprovalActivity(this, mtSupplyOrderId, supplyNo, String.valueOf(amount));
                break;
            case R.id.tv_order:
                showDialog("您确定对此供货单下单吗？", "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPresenter().order(SupplyOrderDetailActivity.this, mtSupplyOrderId);
                    }
                });
                break;
            case R.id.tv_complete:
                showDialog("您确定完成此供货单吗？", "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPresenter().finish(SupplyOrderDetailActivity.this, mtSupplyOrderId);
                    }
                });
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supply_order_detail;
    }
}
