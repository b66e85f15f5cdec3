/*
 * Lets the user enter a supply amount for each material of a plan and submits them as a supply
 * order. getData takes the plan detail and the order parameter from the launching Intent, and
 * initView shows the plan's materials through ChooseMaterialListAdapter. submit copies each
 * material's id, unit price and entered amount into the parameter and hands it to the presenter.
 * submitSucess toasts the result and, on success, posts an event and closes the screen.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.choosemateriallist;

import android.content.Intent;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.addsupplyorder.PlanDetailEntity;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChooseMaterialListActivity extends BaseActivity<ChooseMaterialListPresenter> implements IChooseMaterialListView {


    @BindView(R.id.rl_material)
    RecyclerEmptyView refreshListView;

    private ChooseMaterialListAdapter adapter;

    private PlanDetailEntity entity;

    private SubmitSupplyOrderParam param;

    @Override
    protected ChooseMaterialListPresenter createPresenter() {
        return new ChooseMaterialListPresenter();
    }

    @Override
    protected void execute() {

    }

    @Override
    protected boolean getData(Intent data) {
        // initView and submit use entity and param directly, so both extras are expected to be
        // present with these types.
        entity = (PlanDetailEntity) data.getSerializableExtra("material_data");
        param = (SubmitSupplyOrderParam) data.getSerializableExtra("submit_supply_order_param");
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("选择材料");
        // The adapter shows the same list that submit later walks by index, so adapter positions
        // match the indices used to read changeMap.
        adapter = new ChooseMaterialListAdapter(this, entity.materialList);
        refreshListView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_material_list;
    }

    @Override
    public void submitSucess(boolean status, String msg) {
        ToastUtils.showShort(msg);
        if (status) {
            // The event is posted only on success; on failure the screen stays open with the
            // message toasted.
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.SUPPLY_ORDER_DETAIL, true));
            finish();
        }
    }

    @OnClick(R.id.bt_submit)
    public void submit() {
        Map<Integer, String> changeMap = adapter.getChangeMap();

        // The material list is rebuilt from scratch on each submit, so a retry after a failure
        // sends the current entries, not a doubled list.
        param.materialList = new ArrayList<>();
        for (int i = 0; i < entity.materialList.size(); i++) {
            SubmitSupplyOrderParam.MaterialListBean bean = new SubmitSupplyOrderParam.MaterialListBean();
            bean.baseMaterialId = entity.materialList.get(i).baseMaterialId;
            bean.materialPrice = entity.materialList.get(i).materialUnitPrice;
            // Rows never edited have no key in changeMap, so get returns null and the amount is
            // sent as "0". For example, three materials with only row 1 set to 5 send "0", "5",
            // "0".
            if(StringUtils.isEmpty(changeMap.get(i))) {
                bean.supplyAmount = "0";
            }else{
                bean.supplyAmount = changeMap.get(i);
            }
            param.materialList.add(bean);
        }

        getPresenter().requestData(this, param);


    }

}
