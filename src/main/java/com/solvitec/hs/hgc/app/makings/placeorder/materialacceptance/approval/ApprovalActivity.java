/*
 * Material acceptance approval screen: it loads one acceptance record by the id passed in the
 * intent and shows its header, material rows and over-limit totals. It collects each row's
 * qualified amount and deduction price into maps keyed by row position, and on apply it checks
 * those inputs and sends an ApprovalParam through the presenter. execute starts the load when an
 * id is present, requestDataResult receives the loaded entity and builds the row adapter and its
 * watcher, and submitSucess receives the outcome of the submit. The isUsual flag picks one of two
 * paths: ApprovalAdapter1 with amountMap1 and one order-wide price, or ApprovalAdapter2 with
 * amountMap2 and per-row prices in priceMap2. Photo results come back through onActivityResult and
 * go to one of three picture grids by service code.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.approval;

import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.Logger;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.cg.baseproject.view.pickerview.TimePickerView;
import com.cg.baseproject.view.pickerview.builder.TimePickerBuilder;
import com.cg.baseproject.view.pickerview.listener.OnTimeSelectListener;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.collectionview.CollectionView;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/***
 * 材料验收 发起审批页
 */

public class ApprovalActivity extends BaseDetailActivity<ApprovalPresenter> implements IApprovalView {

    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_worker_name)
    TextView tvWorkerName;
    @BindView(R.id.tv_provider_name)
    TextView tvProviderName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_first_entry)
    TextView tvFirstEntry;
    @BindView(R.id.ll_first_entry)
    LinearLayout llFirstEntry;
    @BindView(R.id.cb_item)
    CheckBox cbItem;//末次进场 选择
    @BindView(R.id.ll_last_entry)
    LinearLayout llLastEntry;
    @BindView(R.id.cv_material)
    CollectionView cvMaterial;
    @BindView(R.id.rv_material)
    RecyclerEmptyView rvMaterial;
    @BindView(R.id.ll_child_material)
    LinearLayout llChildMaterial;
    @BindView(R.id.cv_over)
    CollectionView cvOver;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_sum_qualified_amount)
    TextView tvSumQualifiedAmount;//累计
    @BindView(R.id.tv_sum_accessories_qualified_amount)
    TextView tvSumAccessoriesQualifiedAmount;//累计辅材
    @BindView(R.id.tv_current_qualified_amount)
    TextView tvCurrentQualifiedAmount;//本车
    @BindView(R.id.tv_current_accessories_amount)
    TextView tvCurrentAccessoriesAmount;//本车辅材


    @BindView(R.id.tv_sum_over_amount)
    TextView tvSumOverAmount;//超标累计
    @BindView(R.id.tv_current_over_amount)
    TextView tvCurrentOverAmount;//超标本车
    @BindView(R.id.et_price)
    EditText etPrice;//超标单价
    @BindView(R.id.ll_child_over)
    LinearLayout llChildOver;

    @BindView(R.id.pgv_1)
    PicGridView pgv1;
    @BindView(R.id.pgv_2)
    PicGridView pgv2;
    @BindView(R.id.pgv_3)
    PicGridView pgv3;
    @BindView(R.id.cev_note)
    CountEditView cevNote;
    @BindView(R.id.tv_apply)
    TextView tvApply;

    /**
     * Selects the adapter, the watcher, which map holds the row amounts, and whether excessInfo is
     * shown; it must keep one value from setAdapter through submit, because the maps are filled by
     * only one path.
     */
    private boolean isUsual;//钢筋 true  非钢筋 false 是否是本页面关键字段
    /**
     * When false, apply requires a deduction price in etPrice on the isUsual path, and dealCount
     * shows llPrice.
     */
    private boolean notOver;//是否超标 true 未超标 false 超标
    /**
     * Built in initView and shown when the date view is clicked.
     */
    private TimePickerView timePickerView;
    /**
     * Keys are adapter row positions, so the map's size equals the row count exactly when every
     * row holds a parsed amount.
     */
    private Map<Integer, BigDecimal> amountMap1 = new ArrayMap<>();//用来存放钢筋之类
    private Map<Integer, BigDecimal> amountMap2 = new ArrayMap<>();//用来存放非钢筋之类
    /**
     * Position → deduction price for each row, filled by the ApprovalAdapter2 watcher; at submit
     * it is read on both paths and replaces the zero set on the isUsual path.
     */
    private Map<Integer, BigDecimal> priceMap2 = new ArrayMap<>();

    /**
     * Record id read from the intent; when it is empty, execute makes no request.
     */
    private String mtCheckId;
    /**
     * Rows from the last loaded response; stays null when the response had no material rows, and
     * apply then returns without any message.
     */
    private List<ApprovalEntity.CheckListBean> checkListBean;
    @BindView(R.id.tv_sum_out_amount)
    TextView tvSumOutAmount;
    @BindView(R.id.tv_sum_in_amount)
    TextView tvSumInAmount;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    /**
     * Set only in requestDataResult on the isUsual path; dealCount reads it with no null check, so
     * it must be loaded before dealCount runs.
     */
    private ApprovalEntity.ExcessInfoVoBean excessInfo;

    @Override
    protected ApprovalPresenter createPresenter() {
        return new ApprovalPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // Returns true even when the extra is absent.
        mtCheckId = (String) intent.getSerializableExtra("material_acceptance_approval");
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("发起审批");
        // Date picker with only the year, month and day columns enabled; the chosen date is
        // written into the date view as yyyy-MM-dd.
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String now = DateUtils.format(date, "yyyy-MM-dd");
                tvDate.setText(StringUtils.nullToEmpty(now));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
        cvMaterial.setChildView(llChildMaterial, true);//对钢筋
        cvOver.setChildView(llChildOver, false);
        // These codes 1–3 match the cases switched on in onActivityResult, which sends each picker
        // result to the grid with the same code.
        pgv1.setServiceCode(1);
        pgv2.setServiceCode(2);
        pgv3.setServiceCode(3);
    }

    @Override
    protected void execute() {
        // Without an id nothing is requested, and the screen keeps its laid-out contents.
        if (StringUtils.isNotEmpty(mtCheckId)) {
            getPresenter().requestData(this, mtCheckId);
        }
    }

    /**
     * Fills the header texts, showing a bar for missing values; builds the row adapter only when
     * materialList is non-empty; shows the control amount, cumulative checked amount and
     * cumulative over amount only on the isUsual path with excessInfo present. A null response
     * changes nothing.
     */
    @Override
    public void requestDataResult(ApprovalEntity response) {
        if (response != null) {
            if (response.baseInfo != null) {
                ApprovalEntity.CheckDataBean checkData = response.baseInfo;
                tvOrderNo.setText(StringUtils.nullToBar(checkData.checkNo));
                tvProjectName.setText(StringUtils.nullToBar(checkData.busProjectName));
                tvWorkerName.setText(StringUtils.nullToBar(checkData.busContractorUnitName));
                tvProviderName.setText(StringUtils.nullToBar(checkData.contractorName));//供应商
                // The last-entry checkbox is shown only for a non-first entry and starts with the
                // record's saved isLastIn; its state is sent as isLastIn.
                if (checkData.isFirstIn == 0) {
                    llLastEntry.setVisibility(View.VISIBLE);
                    cbItem.setChecked(checkData.isLastIn == 1);
                    tvFirstEntry.setText("否");
                } else if (checkData.isFirstIn == 1) {
                    // isFirstIn values other than 0 or 1 leave the first-entry text as laid out.
                    tvFirstEntry.setText("是");
                }
            }
            if (ListUtils.isNotEmpty(response.materialList)) {
                checkListBean = response.materialList;
                // Each response with rows replaces the adapter and re-attaches the watcher.
                setAdapter(isUsual, checkListBean);//钢筋
            }
            //超标
            if (response.excessInfo != null && isUsual) {//钢筋
                excessInfo = response.excessInfo;
                tvTotal.setText(String.valueOf(excessInfo.controlAmount));//总量 控制用量
                tvSumQualifiedAmount.setText(String.valueOf(excessInfo.totalCheckAmount));//累计总量
                tvSumOverAmount.setText(String.valueOf(response.excessInfo.totalOverAmount));
            }
        }
    }

    /**
     * Dismisses the loading shown before submit; on success it posts the approval event with true
     * under its tag, then closes the screen.
     */
    @Override
    public void submitSucess(boolean isSuccess, String msg) {
        dismissLoading();
        ToastUtils.showShort(msg);
        if (isSuccess) {
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.MATERIAL_ACCEPTANCE_APPROVAL, true));
            finish();
        }
    }

    private ApprovalAdapter1 adapter1;
    private ApprovalAdapter2 adapter2;

    /**
     * The adapter is created before setWatcher because that method uses the adapter field assigned
     * here.
     */
    private void setAdapter(boolean isUsual, List<ApprovalEntity.CheckListBean> checkListBeanList) {
        if (isUsual) {
            adapter1 = new ApprovalAdapter1(this, checkListBeanList);
            rvMaterial.setAdapter(adapter1);
        } else {
            adapter2 = new ApprovalAdapter2(this, checkListBeanList);
            rvMaterial.setAdapter(adapter2);
        }
        setWatcher(isUsual);
    }

    /**
     * The branch taken must match setAdapter's, since the other adapter field may still be null.
     */
    private void setWatcher(boolean isUsual) {
        if (isUsual) {//钢筋
            adapter1.setTestWatcher(new ApprovalAdapter1.myTextWatcher() {
                @Override
                public void afterTextChanged(String content, int position) {
                    //input含有当前条目的key,然后put(key,value)替换旧的值
                    if (StringUtils.isNotEmpty(content)) {
                        // ApprovalAdapter1 has already turned a lone "." into "0." and parsed the
                        // text before calling here, so the catch only guards; put replaces the
                        // row's earlier value.
                        try {
                            BigDecimal input = new BigDecimal(content);
                            amountMap1.put(position, input);
                        } catch (NumberFormatException e) {
                            amountMap1.remove(position);
                        }
                    } else {//为空
                        // Empty text clears the row, so that row no longer counts toward the check
                        // at submit.
                        if (amountMap1.get(position) != null) {//执行删除操作
                            amountMap1.remove(position);
                        }
                    }
                    //计算
                    Iterator iterator = amountMap1.entrySet().iterator();
                    // Adds up every entry in amountMap1; rows 0→2.5 and 2→1.5 give 4.0.
                    BigDecimal sumItemCount = BigDecimal.ZERO;
                    BigDecimal sum = BigDecimal.ZERO;
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        sumItemCount = (BigDecimal) entry.getValue();
                        sum = sum.add(sumItemCount);
                    }
                }
            });
        } else {//非钢筋
            adapter2.setTestWatcher(new ApprovalAdapter2.myTextWatcher() {
                @Override
                public void afterAmountTextChanged(String content, int position, int expectSize, ApprovalEntity.CheckListBean checkListBean) {
                    if (StringUtils.isNotEmpty(content)) {
                        // put replaces the row's earlier amount.
                        BigDecimal input = new BigDecimal(content);
                        amountMap2.put(position, input);
                    } else {
                        if (amountMap2.get(position) != null) {
                            amountMap2.remove(position);
                        }
                    }
                    // The adapter's expected count is kept as the number of prices submit will
                    // demand; it is refreshed only on amount edits, not on price edits.
                    priceMapExpectSize = expectSize;//priceMap2是否全输入了
                }

                @Override
                public void afterPriceTextChanged(String priceContent, int position) {
                    // Text that does not parse drops the row's price, so the row counts as missing
                    // at submit.
                    if (StringUtils.isNotEmpty(priceContent)) {
                        try {
                            BigDecimal input = new BigDecimal(priceContent);
                            priceMap2.put(position, input);
                        } catch (NumberFormatException e) {
                            priceMap2.remove(position);
                        }
                    } else {
                        if (priceMap2.get(position) != null) {
                            priceMap2.remove(position);
                        }
                    }
                }

            });
        }
    }

    /**
     * Zero until the first amount edit on the ApprovalAdapter2 path, so with no edits the price
     * check passes while priceMap2 is empty.
     */
    private int priceMapExpectSize;

    /**
     * sum is this delivery's entered total and sumTotal its accessories total. With
     * totalCheckAmount 10, sum 5 and sumTotal 1.2, the cumulative value is 13.8, shown as
     * "13.800"; current is 3.8 and accessories 1.2. The "#.000" pattern drops a leading zero, so
     * 0.5 shows as ".500".
     */
    private void dealCount(BigDecimal sum, BigDecimal sumTotal) {//本车 累计
        if (notOver) {//未超标
            llPrice.setVisibility(View.GONE);
        } else {
            llPrice.setVisibility(View.VISIBLE);
        }

        //累计合格量 = 累计已合格+本次输入总和 - 本次辅材总和
        DecimalFormat df = new DecimalFormat("#.000");
        tvSumQualifiedAmount.setText(df.format(new BigDecimal(String.valueOf(excessInfo.totalCheckAmount.add(sum).subtract(sumTotal)))));//累计
        tvCurrentQualifiedAmount.setText(String.valueOf(sum.subtract(sumTotal)));//本次
        tvCurrentAccessoriesAmount.setText(String.valueOf(sumTotal));//辅材
    }

    @OnClick({R.id.tv_apply, R.id.tv_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                timePickerView.show();
                break;
            case R.id.tv_apply:
                // Moves focus onto the apply view, taking it from any row or price field still
                // being edited, before the inputs are read.
                tvApply.setFocusable(true);
                tvApply.setFocusableInTouchMode(true);
                tvApply.requestFocus();

                ApprovalParam test = new ApprovalParam();
                test.mtCheckId = mtCheckId;//id
                String arriveTime = tvDate.getText().toString();

                // Submit is refused until the date view has text, which the picker sets.
                if (StringUtils.isEmpty(String.valueOf(tvDate.getText()))) {
                    ToastUtils.showShort("请选择到货日期");
                    return;
                }
                test.realArriveTime = arriveTime;//到货日期
                // With no rows loaded, apply returns silently.
                if (checkListBean == null) {
                    return;
                }

                BigDecimal kouPrice = BigDecimal.ZERO;
                if (isUsual) {//钢筋类(未超标 无扣款单价，超标 有扣款单价)
                    Logger.e("Thresh", "钢筋" + checkListBean.size() + " 输入 " + amountMap1.size());
                    // Because the keys are row positions, 3 rows with amounts only at positions 0
                    // and 2 give a size of 2, not 3, and submit stops here.
                    if (checkListBean.size() != amountMap1.size()) {
                        ToastUtils.showShort("请填写验收合格数");
                        return;
                    }
                    // Over the limit, one deduction price for the whole order is required;
                    // text that is not a number, such as a lone ".", counts as not filled in.
                    if (!notOver) {//超标
                        try {
                            kouPrice = new BigDecimal(etPrice.getText().toString());
                        } catch (NumberFormatException e) {
                            ToastUtils.showShort("请填写扣款单价");
                            return;
                        }
                    }
                } else { //非钢筋
                    if (checkListBean.size() != amountMap2.size()) {
                        ToastUtils.showShort("请填写验收合格数");
                        return;
                    }
                    // Compared with the count the adapter reported, not with the row count, so
                    // rows that need no price do not block submit.
                    if (priceMap2.size() != priceMapExpectSize) {
                        ToastUtils.showShort("请填写扣款单价");
                        return;
                    }

                }


                // The first and third grids are required; the second may be empty.
                if (ListUtils.isEmpty(pgv1.getPicList())) {
                    ToastUtils.showShort("请上传四方验收单");
                    return;
                }
                if (ListUtils.isEmpty(pgv3.getPicList())) {
                    ToastUtils.showShort("请上传现场验收影像");
                    return;
                }

                test.acceptanceAnnex = pgv1.getPicList();//验收单附件
                test.checkAnnex = pgv2.getPicList();//抽检附件
                test.checkVideo = pgv3.getPicList();//影像附件
                // kouPrice stays zero unless the isUsual path is over the limit.
                test.cutPrice = kouPrice;//扣款单价
                test.isLastIn = cbItem.isChecked() ? 1 : 0;//是否末次进场
                test.remark = cevNote.getText();

                List<ApprovalParam.materialInfoBean> info = new ArrayList<>();

                // One bean per row, in row order; index i matches the map keys because both use
                // the adapter position.
                for (int i = 0; i < checkListBean.size(); i++) {
                    ApprovalParam.materialInfoBean bean = new ApprovalParam.materialInfoBean();
                    bean.baseMaterialId = checkListBean.get(i).baseMaterialId;//基础材料id
                    bean.checkDetailId = checkListBean.get(i).mtCheckDetailId;//id
                    bean.materialUnitPrice = checkListBean.get(i).materialUnitPrice;//单价
                    if (!isUsual) { //非钢筋(单价列表)
                        for (Map.Entry<Integer, BigDecimal> entry : amountMap2.entrySet()) {//合格数  已输入1，2，3，一次赋值给各个bean,
                            // getKey() returns an Integer that is unboxed here, so the comparison
                            // is by value.
                            if (entry.getKey() == i) {
                                bean.checkCount = entry.getValue();
                            }
                        }
                    } else {//(钢筋输入列表)
                        for (Map.Entry<Integer, BigDecimal> entry : amountMap1.entrySet()) {//合格数  已输入1，2，3，一次赋值给各个bean,
                            if (entry.getKey() == i) {
                                bean.checkCount = entry.getValue();
                            }
                        }
                        // On the isUsual path cutPrice starts at zero; the priceMap2 loop below
                        // can still overwrite it.
                        bean.cutPrice = BigDecimal.ZERO;
                    }
                    for (Map.Entry<Integer, BigDecimal> entry : priceMap2.entrySet()) {//扣款单价
                        if (entry.getKey() == i) {
                            bean.cutPrice = entry.getValue();

                        }
                    }

                    info.add(bean);
                }
                test.materialInfo = info;
                // The loading shown here is dismissed in submitSucess.
                showLoading();
                getPresenter().approval(ApprovalActivity.this, test);

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_materialacceptance_approval;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker and doodle results with RESULT_OK are handled; the service_code extra,
        // default 0, picks the grid, and any other code is ignored.
        if ((requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) && resultCode == RESULT_OK) {
            int serviceCode = data.getIntExtra("service_code", 0);
            switch (serviceCode) {
                case 1:
                    pgv1.dealPhoto(requestCode, data);
                    break;
                case 2:
                    pgv2.dealPhoto(requestCode, data);
                    break;
                case 3:
                    pgv3.dealPhoto(requestCode, data);
                    break;
            }
        }
    }
}
