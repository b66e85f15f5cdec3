/*
 * Delivery menu page with two tiles. ButterKnife routes both taps to onViewClicked, which opens
 * the supply-order list or the send-order list through MakingsJumpUtils. No extras, loading or
 * presenter are involved.
 */
package com.solvitec.hs.hgc.app.makings.delivery;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.makings.MakingsJumpUtils;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.base.BasePresenter;

/**
 * 材料配送：供货单管理、发货单管理两个入口，不加载数据、没有 presenter
 */
public class DeliveryGuideActivity extends BaseActivity {

    @BindView(R.id.ll_SupplyOrder)
    LinearLayout supplyOrder;
    @BindView(R.id.ll_SendOrder)
    LinearLayout sendOrder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delivery_guide;
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("材料配送");
    }

    @Override
    protected void execute() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * One handler serves both tiles, and the switch picks the target by view id. Any other id
     * falls through without doing anything.
     */
    @OnClick({R.id.ll_SupplyOrder, R.id.ll_SendOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_SupplyOrder:
                //供货单管理
                MakingsJumpUtils.jumpToSupplyOrderListActivity(this);
                break;
            case R.id.ll_SendOrder:
                //发货单管理
                MakingsJumpUtils.jumpToSendOrderListActivity(this);
                break;
        }
    }
}
