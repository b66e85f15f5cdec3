/*
 * Screen that collects the header of a supply order (material plan, delivery date, place, contact
 * and phone) and then passes it on to material selection. The intent sets the mode. In edit mode,
 * execute() loads plan detail at once for the stored order and plan ids. Otherwise nothing loads
 * until a plan comes back through the event bus from the plan list. Both paths call
 * AddSOPresenter.requestData, whose result arrives in requestDataResult and is drawn by fillView.
 * Pressing next checks the five inputs in a fixed order, builds a SubmitSupplyOrderParam, and
 * hands it with the last loaded PlanDetailEntity to the material list.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.addsupplyorder;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.pickerview.TimePickerView;
import com.cg.baseproject.view.pickerview.builder.TimePickerBuilder;
import com.cg.baseproject.view.pickerview.listener.OnTimeSelectListener;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.makings.MakingsJumpUtils;
import com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.choosemateriallist.SubmitSupplyOrderParam;
import com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.chooseplanlist.PlanEntity;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardItemBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddSOActivity extends BaseDetailActivity<AddSOPresenter> implements IAddSOView {

    @BindView(R.id.tv_plan_name)
    TextView tv_plan_name;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.et_place)
    EditText et_place;
    @BindView(R.id.et_contact)
    EditText et_contact;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.dcv_plan)
    DetailCardView dcv_plan;
    @BindView(R.id.dcv_provide)
    DetailCardView dcv_provide;
    @BindView(R.id.dcv_worker)
    DetailCardView dcv_worker;

    /**
     * Read once in getData and used only to gate the automatic load in execute().
     */
    private boolean isEdit;//是否编辑供应单
    /**
     * Set from the intent in edit mode, then replaced by each plan chosen on the plan list; this
     * value is what next copies into the submit param.
     */
    private String mtPlanId;//计划id
    /**
     * Only set in edit mode; for a new order it stays null and is still passed to requestData when
     * a plan is chosen.
     */
    private String mtSupplyOrderId;//供应单id
    /**
     * Last non-null detail from the presenter; null until the first such result, and handed as is
     * to the material list on next.
     */
    private PlanDetailEntity entity;

    /**
     * Only the event handler sets this, so when detail loads in edit mode fillView relies on
     * StringUtils.nullToBar for the null value.
     */
    private String planName;//从计划列表返回时需要显示的planName
    private PlanEntity planEntity;//从计划列表返回时的entity

    /**
     * Built once in initView and reused by every tap on the date field.
     */
    private TimePickerView timePickerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_supply_order;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected AddSOPresenter createPresenter() {
        return new AddSOPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // The extra is unboxed straight to boolean, so the launching intent has to carry this key;
        // the two ids are read only in edit mode.
        isEdit = (boolean) intent.getSerializableExtra("is_edit_supply_order");
        if (isEdit) {
            mtPlanId = (String) intent.getSerializableExtra("plan_id");
            mtSupplyOrderId = (String) intent.getSerializableExtra("supply_order_id");
        }
        return true;
    }

    @Override
    protected void initView() {
        /** 交货日期timepicker */
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // tv_date's text is what next submits as tradingDate, so this pattern fixes the
                // submitted format; the picker shows only year, month and day columns because only
                // the first three setType flags are true.
                String time = DateUtils.format(date, "yyyy-MM-dd");
                tv_date.setText(StringUtils.nullToEmpty(time));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();

    }

    @Override
    protected void execute() {
        // A new order, or an edit launched with either id empty, skips the load; the screen then
        // waits for a plan choice from the list.
        if (!isEdit || StringUtils.isEmpty(mtPlanId) || StringUtils.isEmpty(mtSupplyOrderId)) {
            return;
        }

        getPresenter().requestData(this, mtSupplyOrderId, mtPlanId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // Only the plan-selection code is handled; any other event is ignored here.
        if (message.code == EventBusTag.SELECT_SUPPLY_ORDER_PLAN) {
            planEntity = (PlanEntity) message.data;
            mtPlanId = planEntity.mtPlanId;
            planName = planEntity.planName;

            // Reloads detail for the newly chosen plan, reusing whatever mtSupplyOrderId holds,
            // which is null for a new order.
            getPresenter().requestData(this, mtSupplyOrderId, mtPlanId);
        }
    }


    @Override
    public void requestDataResult(PlanDetailEntity entity) {
        // A null result leaves the previous entity and all views as they were.
        if (entity != null) {
            this.entity = entity;
            fillView();
        }
    }

    /**
     * Text inputs are overwritten only when the detail has a non-empty value, so a reload with
     * blank server fields keeps what the user typed; the three cards are rebuilt from scratch on
     * every call.
     */
    private void fillView() {

        tv_plan_name.setText(StringUtils.nullToBar(planName));

        if (StringUtils.isNotEmpty(entity.tradingLocation)) {
            et_place.setText(entity.tradingLocation);
        }

        if (StringUtils.isNotEmpty(entity.linkMan)) {
            et_contact.setText(entity.linkMan);
        }

        if (StringUtils.isNotEmpty(entity.linkPhone)) {
            et_phone.setText(entity.linkPhone);
        }

        // First card takes the budget name and number and the plan number and batch.
        DetailCardBean detailCardBean1 = new DetailCardBean();
        detailCardBean1.dataList.add(new DetailCardItemBean("材料预算名称：", entity.budgetName));
        detailCardBean1.dataList.add(new DetailCardItemBean("材料预算编号：", entity.budgetNo));
        detailCardBean1.dataList.add(new DetailCardItemBean("材料计划编号：", entity.planNo));
        detailCardBean1.dataList.add(new DetailCardItemBean("材料进场批次：", entity.planBatch));
        dcv_plan.setData(detailCardBean1);

        // Second card uses contractorName, clinkMan, clinkPhone and mcontractName; the third uses
        // the s-prefixed contractor and contract fields.
        DetailCardBean detailCardBean2 = new DetailCardBean();
        detailCardBean2.dataList.add(new DetailCardItemBean("公司名称：", entity.contractorName));
        detailCardBean2.dataList.add(new DetailCardItemBean("联系人：", entity.clinkMan));
        detailCardBean2.dataList.add(new DetailCardItemBean("联系方式：", entity.clinkPhone));
        detailCardBean2.dataList.add(new DetailCardItemBean("合同名称：", entity.mcontractName));
        dcv_provide.setData(detailCardBean2);

        DetailCardBean detailCardBean3 = new DetailCardBean();
        detailCardBean3.dataList.add(new DetailCardItemBean("公司名称：", entity.scontractorName));
        detailCardBean3.dataList.add(new DetailCardItemBean("合同名称：", entity.scontractName));
        detailCardBean3.dataList.add(new DetailCardItemBean("合同编号：", entity.scontractNo));
        dcv_worker.setData(detailCardBean3);
    }

    @OnClick({R.id.tv_date, R.id.tv_next, R.id.tv_plan_name})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_plan_name://选择所属材料计划
                MakingsJumpUtils.jumpToChoosePlanListListActivity(this);
                break;
            case R.id.tv_date://选择交货时间
                timePickerView.show();
                break;
            case R.id.tv_next://下一步
                // Checks stop at the first empty input and show a single toast; for example, with
                // a plan and date set but no place, only the place prompt appears and nothing is
                // submitted.
                String date = (String) tv_date.getText();
                String place = et_place.getText().toString();
                String contact = et_contact.getText().toString();
                String phone = et_phone.getText().toString();
                // The plan check reads the label text that fillView writes, rather than mtPlanId.
                if (StringUtils.isEmpty(tv_plan_name.getText())) {
                    ToastUtils.showShort("请选择材料计划！");
                } else if (StringUtils.isEmpty(date)) {
                    ToastUtils.showShort("请选择交货日期！");
                } else if (StringUtils.isEmpty(place)) {
                    ToastUtils.showShort("请输入交货地点！");
                } else if (StringUtils.isEmpty(contact)) {
                    ToastUtils.showShort("请输入联系人！");
                } else if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入联系方式！");
                } else {

                    // mtPlanId comes from the intent or the last chosen plan; the loaded entity
                    // travels alongside this param, not inside it.
                    SubmitSupplyOrderParam param = new SubmitSupplyOrderParam();
                    param.mtPlanId = mtPlanId;
                    param.tradingDate = date;
                    param.tradingLocation = place;
                    param.linkMan = contact;
                    param.linkPhone = phone;

                    MakingsJumpUtils.jumpToChooseMaterialListActivity(this, entity, param);
                }
                break;
        }
    }

}
