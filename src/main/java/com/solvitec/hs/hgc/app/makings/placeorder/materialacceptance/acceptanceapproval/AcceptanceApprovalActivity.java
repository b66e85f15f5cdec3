/*
 * Shows one material acceptance record for approval and sends the entered acceptance back through
 * AcceptanceApprovalPresenter. The record id comes from the launching Intent. execute asks the
 * presenter for data, and requestDataResult fills the header, builds the material list adapter and
 * shows the running over-limit totals. As the user types per-row qualified amounts and cut prices,
 * adapter callbacks store them in maps keyed by row position and recompute the summary labels.
 * Save or apply checks that those maps cover the rows, copies them into param and hands it to the
 * presenter. On success an EventBus message is posted and the screen closes.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.acceptanceapproval;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.cg.baseproject.view.pickerview.TimePickerView;
import com.cg.baseproject.view.pickerview.builder.TimePickerBuilder;
import com.cg.baseproject.view.pickerview.listener.OnTimeSelectListener;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.approval.ApprovalAdapter1;
import com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.approval.ApprovalAdapter2;
import com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.approval.ApprovalEntity;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.collectionview.CollectionView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 物资验收审批
 */

public class AcceptanceApprovalActivity extends BaseDetailActivity<AcceptanceApprovalPresenter> implements IAcceptanceApprovalView {


    /**
     * Header fields, filled from the record's baseInfo in requestDataResult.
     */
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
    @BindView(R.id.ll_last_entry)
    LinearLayout llLastEntry;
    @BindView(R.id.ll_first_entry)
    LinearLayout llFirstEntry;
    @BindView(R.id.cb_item)
    CheckBox cbItem;

    @BindView(R.id.rv_material)
    RecyclerEmptyView rvMaterial;
    @BindView(R.id.ll_child_material)
    LinearLayout llChildMaterial;
    @BindView(R.id.cv_material)
    CollectionView cvMaterial;

    @BindView(R.id.ll_child_over)
    LinearLayout llChildOver;
    @BindView(R.id.cv_over)
    CollectionView cvOver;

    /**
     * Approver choosers, grouped under llChoosePerson, whose visibility requestConfigResult sets
     * from the signature config.
     */
    @BindView(R.id.llChoosePerson)
    LinearLayout llChoosePerson;
    @BindView(R.id.ll_projectManager)
    LinearLayout llProjectManager;
    @BindView(R.id.tv_projectManager)
    TextView tvProjectManager;
    @BindView(R.id.ll_productManager)
    LinearLayout llProductManager;
    @BindView(R.id.tv_productManager)
    TextView tvProductManager;
    @BindView(R.id.ll_constructCheckUser)
    LinearLayout llConstructCheckUser;
    @BindView(R.id.tv_constructCheckUser)
    TextView tvConstructCheckUser;
    @BindView(R.id.ll_supervisorCheckUser)
    LinearLayout llSupervisorCheckUser;
    @BindView(R.id.tv_supervisorCheckUser)
    TextView tvSupervisorCheckUser;
    @BindView(R.id.ll_supplierCheckUser)
    LinearLayout llSupplierCheckUser;
    @BindView(R.id.tv_supplierCheckUser)
    TextView tvSupplierCheckUser;


    @BindView(R.id.llOperate)
    LinearLayout llOperate;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_apply)
    TextView tvApply;

    /**
     * Summary labels: the Sum labels show prior totals plus this record, and the Current labels
     * show this record only.
     */
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_sum_qualified_amount)
    TextView tvSumQualifiedAmount;
    @BindView(R.id.tv_sum_over_amount)
    TextView tvSumOverAmount;
    @BindView(R.id.tv_sum_cut_money)
    TextView tvSumCutMoney;
    @BindView(R.id.tv_current_qualified_amount)
    TextView tvCurrentQualifiedAmount;
    @BindView(R.id.tv_current_over_amount)
    TextView tvCurrentOverAmount;
    @BindView(R.id.tv_current_cut_money)
    TextView tvCurrentCutMoney;

    /**
     * Id of the acceptance record, read from the Intent in getData. execute skips the request when
     * it is empty, and submit copies it into param.
     */
    private String mtCheckId;
    /**
     * Chooses between two paths: the ApprovalAdapter1 path with amountMap1, or the
     * ApprovalAdapter2 path with amountMap2, overMap and priceMap2. It does so in setAdapter,
     * setWatcher and submit's checks alike.
     */
    private boolean isUsual;
    /**
     * Set from the config result; true shows the row of approver choosers.
     */
    private boolean isSignature;
    private ApprovalAdapter1 adapter1;
    private ApprovalAdapter2 adapter2;
    /**
     * Over-limit figures from the last loaded record; the adapter2 callbacks and dealCount read
     * its prior totals and control amount.
     */
    private ApprovalEntity.ExcessInfoVoBean excessInfo;
    /**
     * Material rows; stays null until a non-empty list is loaded.
     */
    private List<ApprovalEntity.CheckListBean> checkListBean;
    private TimePickerView timePickerView;
    /**
     * Created once in initView and refilled on every submit, so a field set by an earlier attempt,
     * such as type, stays until overwritten.
     */
    public AcceptanceApprovalParam param;
    /**
     * Qualified amount per row position on the ApprovalAdapter1 path. A row has an entry only
     * while its field parses, which lets submit compare the map size with the row count.
     */
    private Map<Integer, BigDecimal> amountMap1 = new ArrayMap<>();
    /**
     * Qualified amount per row position on the ApprovalAdapter2 path, seeded from each row's saved
     * checkAmount in setAdapter.
     */
    private Map<Integer, BigDecimal> amountMap2 = new ArrayMap<>();
    /**
     * Over-limit amount per row position, seeded from each row's saved overAmount and recomputed,
     * clamped at zero, whenever that row's amount changes.
     */
    private Map<Integer, BigDecimal> overMap = new ArrayMap<>();
    /**
     * Cut price per row position; setAdapter seeds it only for rows whose saved overAmount is
     * above zero.
     */
    private Map<Integer, BigDecimal> priceMap2 = new ArrayMap<>();
    /**
     * Number of cut prices submit requires. setAdapter counts it from rows already over, and each
     * amount change then replaces it with the size the adapter passes.
     */
    private int priceMapExpectSize;
    private boolean notOver;//判断每次填写是否超过控制值


    @Override
    protected AcceptanceApprovalPresenter createPresenter() {
        return new AcceptanceApprovalPresenter();
    }

    /**
     * Always returns true, even when the extra is absent; execute then makes no request.
     */
    @Override
    protected boolean getData(Intent intent) {
        mtCheckId = (String) intent.getSerializableExtra("material_acceptance_approval");
        return true;
    }


    /**
     * The five person rows open the user picker with the SelectUserEnum code of the role being
     * chosen. Save submits at once with type 1, apply asks for confirmation and submits with type
     * 2, and the date label opens the date picker.
     */
    @OnClick({R.id.ll_productManager, R.id.ll_projectManager, R.id.ll_supervisorCheckUser, R.id.ll_constructCheckUser,
            R.id.ll_supplierCheckUser, R.id.tv_date, R.id.tv_save, R.id.tv_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //选择建设单位验收人
            case R.id.ll_constructCheckUser:
                MainJumpUtils.jumpToSelectUserActivity(this, true, SelectUserEnum.MA_SGDWYSR);
                break;
            //选择项目部生产负责人
            case R.id.ll_productManager:
                MainJumpUtils.jumpToSelectUserActivity(this, true, SelectUserEnum.MA_XMBSCJL);
                break;
            //选择项目部负责人
            case R.id.ll_projectManager:
                MainJumpUtils.jumpToSelectUserActivity(this, true, SelectUserEnum.MA_XMBXMJL);
                break;
            //选择供应商验收人
            case R.id.ll_supplierCheckUser:
                MainJumpUtils.jumpToSelectUserActivity(this, true, SelectUserEnum.MA_GYSYSR);
                break;
            //选择监理单位验收人
            case R.id.ll_supervisorCheckUser:
                MainJumpUtils.jumpToSelectUserActivity(this, true, SelectUserEnum.MA_JLDWYSR);
                break;
            //保存
            case R.id.tv_save:
                // type 1 marks a save; if submit stops on validation, the type stays set for the
                // next attempt.
                param.type = 1;
                submit();
                break;
            case R.id.tv_apply:
                // Type 2 and submit run only inside the listener passed to showDialog.
                showDialog("提示", "确认发起验收? 验收后不可编辑", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        param.type = 2;
                        submit();
                    }
                });
                break;
            case R.id.tv_date:
                timePickerView.show();
                break;
            default:
        }
    }

    /**
     * Validates in order: arrival date, loaded rows, one qualified amount per row, and on the
     * non-usual path the expected number of cut prices. The first failure shows a toast and
     * returns before anything is sent. For example, with three rows and only two parsed amounts,
     * amountMap2 has size 2 and the user is asked to fill in the qualified count.
     */
    private void submit() {
        param.mtCheckId = mtCheckId;
        String date = tvDate.getText().toString();
        if (StringUtils.isEmpty(String.valueOf(tvDate.getText()))) {
            ToastUtils.showShort("请选择到货日期");
            return;
        }
        param.realArriveTime = date;

        // With no loaded rows there is nothing to build, and no message is shown.
        if (checkListBean == null) {
            return;
        }

        if (isUsual) {
            if (checkListBean.size() != amountMap1.size()) {
                ToastUtils.showShort("请填写验收合格数");
                return;
            }
        } else {
            if (checkListBean.size() != amountMap2.size()) {
                ToastUtils.showShort("请填写验收合格数");
                return;
            }
            // Example: if two rows are over the limit, priceMapExpectSize is 2 and priceMap2 must
            // hold exactly two prices.
            if (priceMap2.size() != priceMapExpectSize) {
                ToastUtils.showShort("请填写扣款单价");
                return;
            }
        }
        //判断是否为最后一次进场
        param.isLastIn = cbItem.isChecked() ? 1 : 0;

        // Builds one entry per row, in row order, carrying the row's material and detail ids plus
        // the amount and price stored under the same position. A row missing from a map keeps that
        // field's initial value.
        List<AcceptanceApprovalParam.materialInfoBean> array = new ArrayList<>();
        for (int i = 0; i < checkListBean.size(); i++) {
            AcceptanceApprovalParam.materialInfoBean info = new AcceptanceApprovalParam.materialInfoBean();
            info.baseMaterialId = checkListBean.get(i).baseMaterialId;
            info.mtCheckDetailId = checkListBean.get(i).mtCheckDetailId;
            if (isUsual) {
                for (Map.Entry<Integer, BigDecimal> entry : amountMap1.entrySet()) {
                    if (entry.getKey() == i) {
                        info.checkAmount = entry.getValue();
                    }
                }
                // The usual path starts each cut price at zero; the priceMap2 scan below still
                // replaces it when that map has an entry for the row.
                info.cutPrice = BigDecimal.ZERO;
            } else {
                for (Map.Entry<Integer, BigDecimal> entry : amountMap2.entrySet()) {
                    if (entry.getKey() == i) {
                        info.checkAmount = entry.getValue();
                    }
                }
            }

            for (Map.Entry<Integer, BigDecimal> entry : priceMap2.entrySet()) {
                if (entry.getKey() == i) {
                    info.cutPrice = entry.getValue();
                }
            }
            array.add(info);
        }
        param.materialInfo = array;

        // The presenter reports the outcome through submitSucess.
        getPresenter().approval(this, param);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_material_acceptance_approval;
    }

    /**
     * Creates param and a date picker showing only year, month and day. The picker writes the
     * choice to tvDate as yyyy-MM-dd, which submit sends as realArriveTime.
     */
    @Override
    protected void initView() {
        setTitleString("验收");
        param = new AcceptanceApprovalParam();
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String ymd = DateUtils.format(date, "yyyy-MM-dd");
                tvDate.setText(StringUtils.nullToEmpty(ymd));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();

        cvMaterial.setChildView(llChildMaterial, true);
        cvOver.setChildView(llChildOver, false);
    }

    @Override
    protected void execute() {
        if (StringUtils.isNotEmpty(mtCheckId)) {
            getPresenter().requestData(this, mtCheckId);
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
    }


    /**
     * Fills the screen from the loaded record, skipping each part whose piece of the entity is
     * null or empty. The material list reaches setAdapter before excessInfo is stored here.
     */
    @Override
    public void requestDataResult(ApprovalEntity entity) {
        if (entity != null) {
            if (entity.baseInfo != null) {
                ApprovalEntity.CheckDataBean info = entity.baseInfo;
                tvOrderNo.setText(StringUtils.nullToBar(info.checkNo));
                tvProjectName.setText(StringUtils.nullToBar(info.busProjectName));
                tvWorkerName.setText(StringUtils.nullToBar(info.busContractorUnitName));
                tvProviderName.setText(StringUtils.nullToBar(info.contractorName));
                tvDate.setText(StringUtils.nullToEmpty(info.realArriveTime));

                // The last-entry choice is only offered when this is not the first entry; the box
                // starts with the record's saved isLastIn.
                if (info.isFirstIn == 0) {
                    llLastEntry.setVisibility(View.VISIBLE);
                    cbItem.setChecked(info.isLastIn == 1);
                    tvFirstEntry.setText("否");
                } else if (info.isFirstIn == 1) {
                    tvFirstEntry.setText("是");
                }

            }

            if (ListUtils.isNotEmpty(entity.materialList)) {
                // Rows are replaced only when the new list is non-empty, so an empty list leaves
                // any earlier rows and maps in place.
                checkListBean = entity.materialList;
                setAdapter(isUsual, checkListBean);
            }

            if (entity.excessInfo != null) {
                excessInfo = entity.excessInfo;

                // Sum labels add this record's amounts to the prior totals, with amounts at three
                // decimals and money at two, rounded half up. For example, totalCheckAmount
                // 12.3456 plus checkAmount 1 shows as 13.346.
                tvTotal.setText(String.valueOf(excessInfo.controlAmount.setScale(3, BigDecimal.ROUND_HALF_UP)));
                tvSumQualifiedAmount.setText(String.valueOf(excessInfo.totalCheckAmount.add(excessInfo.checkAmount).setScale(3, BigDecimal.ROUND_HALF_UP)));
                tvSumOverAmount.setText(String.valueOf(excessInfo.totalOverAmount.add(excessInfo.overAmount).setScale(3, BigDecimal.ROUND_HALF_UP)));
                tvSumCutMoney.setText(String.valueOf(excessInfo.totalCutMoney.add(excessInfo.cutMoney).setScale(2, BigDecimal.ROUND_HALF_UP)));

                tvCurrentQualifiedAmount.setText(String.valueOf(excessInfo.checkAmount.setScale(3, BigDecimal.ROUND_HALF_UP)));
                tvCurrentOverAmount.setText(String.valueOf(excessInfo.overAmount.setScale(3, BigDecimal.ROUND_HALF_UP)));
                tvCurrentCutMoney.setText(String.valueOf(excessInfo.cutMoney.setScale(2, BigDecimal.ROUND_HALF_UP)));
            }

        }
    }

    /**
     * Shows the presenter's message either way. Only on success does it post
     * MATERIAL_ACCEPTANCE_APPROVAL with true to EventBus subscribers and close this screen.
     */
    @Override
    public void submitSucess(boolean isSuccess, String message) {
        ToastUtils.showShort(message);
        if (isSuccess) {
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.MATERIAL_ACCEPTANCE_APPROVAL, true));
            finish();
        }

    }

    /**
     * A null config leaves the chooser row's visibility unchanged. Otherwise isSignature 1 shows
     * the row and any other value hides it.
     */
    @Override
    public void requestConfigResult(AAConfigEntity entity) {
        if (entity != null) {
            isSignature = entity.isSignature == 1;
            if (isSignature) {
                llChoosePerson.setVisibility(View.VISIBLE);
            } else {
                llChoosePerson.setVisibility(View.GONE);
            }

        }
    }

    /**
     * On the non-usual path the maps are seeded from the saved rows before the adapter is
     * attached, so a reopened record already has its amounts and prices counted. A row with
     * overAmount 4 and cutPrice 2 adds one to priceMapExpectSize and puts 2 into priceMap2; a row
     * with overAmount 0 adds neither. The watcher is attached last, once the adapter exists.
     */
    private void setAdapter(boolean usual, List<ApprovalEntity.CheckListBean> list) {
        if (usual) {
            adapter1 = new ApprovalAdapter1(this, list);
            rvMaterial.setAdapter(adapter1);
        } else {
            adapter2 = new ApprovalAdapter2(this, list);

            for (int i = 0; i < list.size(); i++) {
                amountMap2.put(i, list.get(i).checkAmount);
                overMap.put(i, list.get(i).overAmount);

                if (list.get(i).overAmount.compareTo(BigDecimal.ZERO) > 0) {
                    priceMapExpectSize++;
                    priceMap2.put(i, list.get(i).cutPrice);
                }
            }
            rvMaterial.setAdapter(adapter2);
        }

        //设置输入框监听
        setWatcher(usual);
    }

    /**
     * Attaches the text callback matching the adapter built in setAdapter, so it must run after
     * setAdapter has created that adapter. The adapter2 callbacks also refresh the summary labels
     * from the maps.
     */
    private void setWatcher(boolean usual) {

        if (usual) {
            adapter1.setTestWatcher(new ApprovalAdapter1.myTextWatcher() {

                @Override
                public void afterTextChanged(String s, int position) {
                    // ApprovalAdapter1 has already turned a lone "." into "0." and parsed any
                    // non-empty text before calling here, so from the adapter only an empty field
                    // gives null.
                    BigDecimal amount = parseDecimal(s);
                    if (amount != null) {
                        amountMap1.put(position, amount);
                    } else {
                        if (amountMap1.get(position) != null) {
                            amountMap1.remove(position);
                        }
                    }


                    BigDecimal sum = BigDecimal.ZERO;
                    Iterator iter = amountMap1.entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry entry = (Map.Entry) iter.next();
                        BigDecimal val = (BigDecimal) entry.getValue();
                        sum = sum.add(val);
                    }
                }
            });

        } else {
            adapter2.setTestWatcher(new ApprovalAdapter2.myTextWatcher() {

                @Override
                public void afterAmountTextChanged(String s, int position, int size, ApprovalEntity.CheckListBean info) {
                    // An empty or unparsable field counts as zero for the over calculation, while
                    // its entry is removed from amountMap2.
                    BigDecimal amount = BigDecimal.ZERO;
                    BigDecimal parsedAmount = parseDecimal(s);
                    if (parsedAmount != null) {
                        amount = parsedAmount;
                        amountMap2.put(position, amount);
                    } else {
                        if (amountMap2.get(position) != null) {
                            amountMap2.remove(position);
                        }
                    }

                    //总超发
                    BigDecimal overAmount = amount.add(info.totalCheckAmount).subtract(info.controlAmount).subtract(info.totalOverAmount);
                    // Over amount is the cumulative accepted quantity past the control amount that
                    // is not yet recorded as over. With amount 15, totalCheckAmount 90,
                    // controlAmount 100 and totalOverAmount 0 it is 5; with amount 5 it is -5 and
                    // is stored as 0.
                    overMap.put(position, overAmount.max(BigDecimal.ZERO));

                    BigDecimal sumAmount = BigDecimal.ZERO;
                    Iterator iter = amountMap2.entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry entry = (Map.Entry) iter.next();
                        BigDecimal val = (BigDecimal) entry.getValue();
                        sumAmount = sumAmount.add(val);
                    }

                    BigDecimal sumOver = BigDecimal.ZERO;
                    Iterator<Map.Entry<Integer, BigDecimal>> iterOver = overMap.entrySet().iterator();
                    while (iterOver.hasNext()) {
                        Map.Entry<Integer, BigDecimal> entry = iterOver.next();
                        BigDecimal val = entry.getValue();
                        sumOver = sumOver.add(val);
                    }

                    // Sums run over every row in the maps, not just the edited one, so the labels
                    // stay consistent after any single edit.
                    tvSumQualifiedAmount.setText(String.valueOf((excessInfo.totalCheckAmount.add(sumAmount).setScale(3, BigDecimal.ROUND_HALF_UP))));
                    tvSumOverAmount.setText(String.valueOf(excessInfo.totalOverAmount.add(sumOver).setScale(3, BigDecimal.ROUND_HALF_UP)));

                    tvCurrentQualifiedAmount.setText(String.valueOf(sumAmount.setScale(3, BigDecimal.ROUND_HALF_UP)));
                    tvCurrentOverAmount.setText(String.valueOf(sumOver.setScale(3, BigDecimal.ROUND_HALF_UP)));


                    // The adapter's size replaces the count that submit checks priceMap2 against.
                    priceMapExpectSize = size;

                }

                // Cut money is the sum of price times over amount across rows that have both a
                // price and an overMap entry. Price 2.5 with over 5 gives 12.5, shown added to
                // totalCutMoney at two decimals.
                @Override
                public void afterPriceTextChanged(String s, int position) {
                    BigDecimal parsedPrice = parseDecimal(s);
                    if (parsedPrice != null) {
                        priceMap2.put(position, parsedPrice);
                    } else {
                        if (priceMap2.get(position) != null) {
                            priceMap2.remove(position);
                        }
                    }

                    BigDecimal productSum = BigDecimal.ZERO;
                    Iterator<Map.Entry<Integer, BigDecimal>> iterator = priceMap2.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = iterator.next();
                        // Prices at positions with no over amount are left out of the product.
                        if (overMap.get(entry.getKey()) != null) {
                            BigDecimal overAmount = overMap.get(entry.getKey());
                            BigDecimal price = (BigDecimal) entry.getValue();
                            BigDecimal multiply = price.multiply(overAmount);
                            productSum = productSum.add(multiply);
                        }

                    }

                    tvSumCutMoney.setText(String.valueOf(excessInfo.totalCutMoney.add(productSum).setScale(2, BigDecimal.ROUND_HALF_UP)));
                    tvCurrentCutMoney.setText(String.valueOf(productSum.setScale(2, BigDecimal.ROUND_HALF_UP)));


                }
            });
        }
    }


    /**
     * Returns null for empty text or text BigDecimal cannot parse, such as "1.2.3"; callers treat
     * null as a cleared field.
     */
    private BigDecimal parseDecimal(String s) {
        if (StringUtils.isEmpty(s)) {
            return null;
        }
        try {
            return new BigDecimal(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Recomputes the qualified and over labels from one input and an amount to deduct. It sets
     * notOver when the cumulative accepted amount stays below the control amount: totalCheckAmount
     * 90, input 8, sumPrice 0 and controlAmount 100 give -2, so notOver is true.
     */
    private void dealCount(BigDecimal bigDecimal, BigDecimal sumPrice) {
        //bigDecimal：输入    sumPrice：总超过量
        notOver = excessInfo.totalCheckAmount.add(bigDecimal).subtract(sumPrice).subtract(excessInfo.controlAmount)
                .compareTo(BigDecimal.ZERO) < 0;

        // The cumulative figure goes through DecimalFormat with three fraction digits and its
        // default half-even rounding, while the current figure uses setScale half up.
        DecimalFormat df = new DecimalFormat("#.000");
        BigDecimal newPrice = new BigDecimal(String.valueOf(excessInfo.totalCheckAmount.add(bigDecimal).subtract(sumPrice)));
        String format = df.format(newPrice);
        tvSumQualifiedAmount.setText(format);
        tvCurrentQualifiedAmount.setText(String.valueOf(bigDecimal.subtract(sumPrice).setScale(3, BigDecimal.ROUND_HALF_UP)));


        // When a prior over amount exists, the whole net input adds to it. Otherwise the over
        // figure is the cumulative amount minus the control amount, which stays negative while
        // under the limit and is not clamped here.
        tvSumOverAmount.setText(String.valueOf(excessInfo.totalOverAmount.compareTo(BigDecimal.ZERO) > 0 ? excessInfo.totalOverAmount.add(bigDecimal).subtract(sumPrice) :
                bigDecimal.add(excessInfo.totalCheckAmount).subtract(sumPrice).subtract(excessInfo.controlAmount)));
        tvCurrentOverAmount.setText(String.valueOf((excessInfo.totalOverAmount.compareTo(BigDecimal.ZERO) > 0 ? bigDecimal.subtract(sumPrice) : bigDecimal.add(excessInfo.totalCheckAmount).subtract(sumPrice).subtract(excessInfo.controlAmount))));
    }
}
