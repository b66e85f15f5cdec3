/*
 * Shows one material acceptance record, fetched in two steps. The check id and the supply order id
 * come from the launching intent. execute requests the detail, and requestDataResult stores
 * baseInfo and statusCode, fills the material list, the excess card and the audit and check
 * histories, then requests the base info. requestBaseInfoResult fills the base, product, plan,
 * provider and worker cards from both that response and the stored baseInfo, so it relies on the
 * detail arriving first. A statusCode of DFQ hides the current-acceptance fields, and DYS shows
 * the acceptance button.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.materialacceptancedetail;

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
import com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.materialacceptancelist.MaterialAcceptanceEnum;
import com.solvitec.hs.hgc.app.operaterecord.OperateRecordInfo;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.wigget.collectionview.CollectionView;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardItemBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;
import com.solvitec.hs.hgc.wigget.processview.DetailProcessCardView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 验收详情
 */
public class MaterialAccoptanceDetailActivity extends BaseDetailActivity<DetailPresenter> implements IDetailView {

    @BindView(R.id.cv_product)
    CollectionView cvProduct;
    @BindView(R.id.ll_child_product)
    LinearLayout llChildProduct;
    @BindView(R.id.cv_material)
    CollectionView cvMaterial;
    @BindView(R.id.ll_child_material)
    LinearLayout llChildMaterial;
    @BindView(R.id.rev_material)
    RecyclerEmptyView revMaterial;
    @BindView(R.id.dcv_base)
    DetailCardView dcvBase;
    @BindView(R.id.cv_approval)
    CollectionView cvApproval;
    @BindView(R.id.dcv_child_over)
    DetailCardView dcvChildOver;
    @BindView(R.id.cv_over)
    CollectionView cvOver;
    @BindView(R.id.dcv_child_plan)
    DetailCardView dcvChildPlan;
    @BindView(R.id.dcv_child_product)
    DetailCardView dcvChildProduct;
    @BindView(R.id.dcv_child_worker)
    DetailCardView dcvChildWorker;
    @BindView(R.id.dcv_child_provider)
    DetailCardView dcvChildProvider;
    @BindView(R.id.dpcv_audit)
    DetailProcessCardView auditDPCV;
    @BindView(R.id.ll_audit)
    LinearLayout auditLL;
    @BindView(R.id.ll_check)
    LinearLayout checkLL;
    @BindView(R.id.dpcv_check)
    DetailProcessCardView checkDPCV;
    @BindView(R.id.cv_check)
    CollectionView checkCV;
    @BindView(R.id.tv_apply)
    TextView tvApply;

    /**
     * Key for the detail request and for the approval screen the button opens.
     */
    private String mtCheckId;
    /**
     * Key for the base-info request; when it is empty that request is skipped and the base cards
     * stay unfilled.
     */
    private String mtSupplyOrderId;
    /**
     * Set from the detail response and read by the adapter, the excess card and the base card.
     */
    private String statusCode;
    /**
     * Kept from the detail response because the base card mixes its fields with those of the later
     * base-info response.
     */
    private DetailEntity.BaseInfoBean baseInfo;
    private String controlStateCode;

    @Override
    protected DetailPresenter createPresenter() {
        return new DetailPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // Both extras are cast to String, and getData always returns true, so a missing id does
        // not stop the screen; it only skips the matching request.
        mtCheckId = (String) intent.getSerializableExtra("material_acceptance_detail_mtcheckid");
        mtSupplyOrderId = (String) intent.getSerializableExtra("material_acceptance_detail_mtsupplyorderid");
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("材料验收详情");
        // Each collapsible panel is bound to the view it contains; only the product panel is
        // passed true.
        cvProduct.setChildView(llChildProduct, true);
        cvMaterial.setChildView(llChildMaterial, false);
        cvOver.setChildView(dcvChildOver, false);
        cvApproval.setChildView(auditDPCV, false);
        checkCV.setChildView(checkDPCV, false);
    }

    @Override
    protected void execute() {
        // Without a check id nothing is requested and the screen stays empty.
        if (StringUtils.isNotEmpty(mtCheckId)) {
            getPresenter().requestData(this, mtCheckId);
        }
    }

    @Override
    public void requestDataResult(DetailEntity info) {
        // A null response leaves the screen unchanged.
        if (info == null) return;
        if (info.baseInfo != null) {
            // baseInfo and statusCode are assigned before the list and the excess card below,
            // which both read statusCode.
            baseInfo = info.baseInfo;
            statusCode = baseInfo.checkStatusCode;
            // Only DYS makes the button visible here, labelled 验收; no other status changes it.
            if (StringUtils.equalsStr(statusCode, MaterialAcceptanceEnum.DYS.getCode())) {
                tvApply.setVisibility(View.VISIBLE);
                tvApply.setText("验收");
            }
            // Chained here rather than in execute, so baseInfo is already set when
            // requestBaseInfoResult reads it.
            if (StringUtils.isNotEmpty(mtSupplyOrderId)) {
                getPresenter().requestBaseInfo(this, mtSupplyOrderId);
            }
        }

        if (ListUtils.isNotEmpty(info.materialList)) {
            // The adapter receives the statusCode just set; an empty or missing list leaves the
            // recycler without an adapter.
            revMaterial.setAdapter(new DetailAdapter(this, info.materialList, statusCode));
        }

        if (info.excessInfo != null) {
            // The excess panel is made visible only when the response carries excess data.
            cvOver.setVisibility(View.VISIBLE);
            DetailCardBean detailCardBean2 = new DetailCardBean();
            // Quantities round half up to three decimals, e.g. 12.3455 becomes 12.346.
            detailCardBean2.dataList.add(new DetailCardItemBean("施工总控量", String.valueOf(info.excessInfo.controlAmount.setScale(3, BigDecimal.ROUND_HALF_UP))));
            detailCardBean2.dataList.add(new DetailCardItemBean("累计验收合格数", String.valueOf(info.excessInfo.totalCheckAmount.setScale(3, BigDecimal.ROUND_HALF_UP))));
            // With DFQ the card has 4 rows (control amount and three running totals); otherwise
            // each current value follows its running total, giving 7 rows.
            if (!StringUtils.equalsStr(statusCode, MaterialAcceptanceEnum.DFQ.getCode())) {
                detailCardBean2.dataList.add(new DetailCardItemBean("本次验收合格数", String.valueOf(info.excessInfo.checkAmount.setScale(3, BigDecimal.ROUND_HALF_UP))));
            }
            detailCardBean2.dataList.add(new DetailCardItemBean("累计超额数", String.valueOf(info.excessInfo.totalOverAmount.setScale(3, BigDecimal.ROUND_HALF_UP))));
            if (!StringUtils.equalsStr(statusCode, MaterialAcceptanceEnum.DFQ.getCode())) {
                detailCardBean2.dataList.add(new DetailCardItemBean("本次超额数", String.valueOf(info.excessInfo.overAmount.setScale(3, BigDecimal.ROUND_HALF_UP))));
            }
            // Money rounds half up to two decimals, e.g. 5.005 becomes 5.01.
            detailCardBean2.dataList.add(new DetailCardItemBean("累计扣款金额", String.valueOf(info.excessInfo.totalCutMoney.setScale(2, BigDecimal.ROUND_HALF_UP))));
            if (!StringUtils.equalsStr(statusCode, MaterialAcceptanceEnum.DFQ.getCode())) {
                detailCardBean2.dataList.add(new DetailCardItemBean("本次扣款金额", String.valueOf(info.excessInfo.cutMoney.setScale(2, BigDecimal.ROUND_HALF_UP))));
            }
            dcvChildOver.setData(detailCardBean2);
        }

        //处理审核流程数据
        if (info.applyInfo != null && ListUtils.isNotEmpty(info.applyInfo.processInfo)) {
            List<DetailEntity.ApplyInfoBean.ProcessInfoBean> processInfo = info.applyInfo.processInfo;
            auditLL.setVisibility(View.VISIBLE);
            List<OperateRecordInfo> list = new ArrayList<>();
            if (ListUtils.isNotEmpty(processInfo)) {
                for (int i = 0; i < processInfo.size(); i++) {
                    OperateRecordInfo operateRecordInfo = new OperateRecordInfo();
                    operateRecordInfo.operateTypeName = processInfo.get(i).processName;
                    List<OperateRecordInfo.OperateContentBean> operateContent = new ArrayList<>();
                    // Type 1 entries are label-value rows: operator, time, then the status name
                    // and remark joined by two spaces.
                    operateContent.add(new OperateRecordInfo.OperateContentBean(1, "操作人", processInfo.get(i).applyUserName));
                    operateContent.add(new OperateRecordInfo.OperateContentBean(1, "操作时间", processInfo.get(i).applyTime));
                    operateContent.add(new OperateRecordInfo.OperateContentBean(1, "说明", processInfo.get(i).processApprovalStatusName + "  " + processInfo.get(i).processRemark));
                    // One type 4 entry is appended per attachment group, carrying its name, remark
                    // and files, so a step with two groups ends with five entries.
                    if (ListUtils.isNotEmpty(info.applyInfo.processInfo.get(i).attachGroupList)) {
                        for (int index = 0; index < info.applyInfo.processInfo.get(i).attachGroupList.size(); index++) {
                            OperateRecordInfo.OperateContentBean operateContentBean = new OperateRecordInfo.OperateContentBean();
                            // 附件分组条目
                            operateContentBean.type = 4;
                            operateContentBean.name = info.applyInfo.processInfo.get(i).attachGroupList.get(index).attachGroupName;
                            operateContentBean.value = info.applyInfo.processInfo.get(i).attachGroupList.get(index).attachGroupRemark;
                            operateContentBean.attachList = info.applyInfo.processInfo.get(i).attachGroupList.get(index).attachList;
                            operateContent.add(operateContentBean);
                        }
                    }
                    operateRecordInfo.operateContent = operateContent;
                    list.add(operateRecordInfo);
                }
            }
            auditDPCV.setData(list);
        } else {
            auditLL.setVisibility(View.GONE);
        }

        //处理验收流程数据
        if (info.checkInfo != null && ListUtils.isNotEmpty(info.checkInfo.processInfo)) {
            List<DetailEntity.CheckInfoBean.ProcessInfoBean> processInfo = info.checkInfo.processInfo;
            checkLL.setVisibility(View.VISIBLE);
            List<OperateRecordInfo> list = new ArrayList<>();
            if (ListUtils.isNotEmpty(processInfo)) {
                for (int i = 0; i < processInfo.size(); i++) {
                    OperateRecordInfo operateRecordInfo = new OperateRecordInfo();
                    operateRecordInfo.operateTypeName = processInfo.get(i).processName;
                    List<OperateRecordInfo.OperateContentBean> operateContent = new ArrayList<>();
                    operateContent.add(new OperateRecordInfo.OperateContentBean(1, "操作人", processInfo.get(i).applyUserName));
                    operateContent.add(new OperateRecordInfo.OperateContentBean(1, "操作时间", processInfo.get(i).applyTime));
                    operateContent.add(new OperateRecordInfo.OperateContentBean(1, "说明", processInfo.get(i).processApprovalStatusName));
                    operateRecordInfo.operateContent = operateContent;
                    list.add(operateRecordInfo);
                }
            }
            checkDPCV.setData(list);
        } else {
            checkLL.setVisibility(View.GONE);
        }
    }

    @Override
    public void requestBaseInfoResult(DetailBaseInfoEntity info) {
        // Only requested after baseInfo has been set, so checkNo, supplyBatch and the status
        // fields below come from the detail response.
        if (info == null) return;
        DetailCardBean detailCardBean = new DetailCardBean();
        detailCardBean.dataList.add(new DetailCardItemBean("验收审批单号", baseInfo.checkNo));
        detailCardBean.dataList.add(new DetailCardItemBean("项目名称", info.busProjectName));
        detailCardBean.dataList.add(new DetailCardItemBean("施工单位", info.constructionName));
        detailCardBean.dataList.add(new DetailCardItemBean("供应商", info.busConstractoName));
        detailCardBean.dataList.add(new DetailCardItemBean("供货批次", baseInfo.supplyBatch));
        // With DFQ the four acceptance facts are left out: count, arrival date and both entry
        // flags.
        if (!StringUtils.equalsStr(statusCode, MaterialAcceptanceEnum.DFQ.getCode())) {
            detailCardBean.dataList.add(new DetailCardItemBean("验收数", String.valueOf(baseInfo.checkNum)));
            detailCardBean.dataList.add(new DetailCardItemBean("实际到货日期", baseInfo.realArriveTime));
            // Only 0 reads as no; any other value reads as yes, e.g. 2 shows 是.
            detailCardBean.dataList.add(new DetailCardItemBean("是否首次进场", baseInfo.isFirstIn == 0 ? "否" : "是"));
            detailCardBean.dataList.add(new DetailCardItemBean("是否本次计划最后进场", baseInfo.isLastIn == 0 ? "否" : "是"));
        }
        // The product, plan, provider and worker cards below are filled without any status check
        // and with their icons hidden.
        dcvBase.setData(detailCardBean);

        // Plan name and batch are concatenated with no separator to form the product panel's
        // title.
        cvProduct.setTitleString(info.planName + info.planBatch);
        DetailCardBean detailCardBean2 = new DetailCardBean();
        detailCardBean2.dataList.add(new DetailCardItemBean("采购单编号", info.supplyNo));
        detailCardBean2.dataList.add(new DetailCardItemBean("交货日期", info.tradingTime));
        detailCardBean2.dataList.add(new DetailCardItemBean("交货地点", info.tradingLocation));
        detailCardBean2.titleStr = info.busProjectName;
        dcvChildProduct.setData(detailCardBean2);
        dcvChildProduct.setIconVisibility(false);

        DetailCardBean detailCardBean3 = new DetailCardBean();
        detailCardBean3.dataList.add(new DetailCardItemBean("材料预算名称", info.budgetName));
        detailCardBean3.dataList.add(new DetailCardItemBean("材料预算编号", info.budgetNo));
        detailCardBean3.dataList.add(new DetailCardItemBean("材料计划编号", info.planNo));
        dcvChildPlan.setData(detailCardBean3);
        dcvChildPlan.setIconVisibility(false);

        // The supplier card uses busConstractoName and the worker card uses constructionName, the
        // same sources as the 供应商 and 施工单位 rows of the base card.
        DetailCardBean detailCardBean4 = new DetailCardBean();
        detailCardBean4.dataList.add(new DetailCardItemBean("公司名称", info.busConstractoName));
        detailCardBean4.dataList.add(new DetailCardItemBean("联系人", info.linkMan));
        detailCardBean4.dataList.add(new DetailCardItemBean("联系方式", info.linkPhone));
        detailCardBean4.dataList.add(new DetailCardItemBean("合同名称", info.contractName));
        dcvChildProvider.setData(detailCardBean4);
        dcvChildProvider.setIconVisibility(false);

        // The worker card shows the base contract's name and id, not the supply contract named in
        // the provider card.
        DetailCardBean detailCardBean5 = new DetailCardBean();
        detailCardBean5.dataList.add(new DetailCardItemBean("公司名称", info.constructionName));
        detailCardBean5.dataList.add(new DetailCardItemBean("合同名称", info.baseContractName));
        detailCardBean5.dataList.add(new DetailCardItemBean("合同编号", info.baseContractId));
        dcvChildWorker.setData(detailCardBean5);
        dcvChildWorker.setIconVisibility(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_material_acceptance_detail;
    }

    @OnClick(R.id.tv_apply)
    public void onViewClicked() {
        // Opens the approval screen for the same check id; requestDataResult makes the button
        // visible only for DYS.
        MakingsJumpUtils.jumpToAcceptanceApprovalActivity(this, mtCheckId);
    }
}
