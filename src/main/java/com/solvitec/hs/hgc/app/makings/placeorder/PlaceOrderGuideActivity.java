/*
 * Shows a guide screen with two tappable rows, each of which opens another screen through
 * MakingsJumpUtils; it reads no intent data and uses no presenter.
 * PlaceOrderGuideActivity_ViewBinding fills the two row fields and sends taps on both rows into
 * onViewClicked.
 */
package com.solvitec.hs.hgc.app.makings.placeorder;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.makings.MakingsJumpUtils;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.base.BasePresenter;

public class PlaceOrderGuideActivity extends BaseActivity {

    @BindView(R.id.ll_SupplyList)
    LinearLayout supplyList;
    @BindView(R.id.ll_Check)
    LinearLayout check;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_place_order_guide;
    }

    @Override
    protected boolean getData(Intent intent) {
        // Accepts any intent, because nothing is read from it.
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("材料下单");
    }

    @Override
    protected void execute() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because the screen does no data work of its own and only forwards taps.
        return null;
    }



    @OnClick({R.id.ll_SupplyList, R.id.ll_Check})
    public void onViewClicked(View view) {
        // Branches on the tapped view's id; any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.ll_SupplyList:
                //供货清单
                MakingsJumpUtils.jumpToSupplyListActivity(this);
                break;
            case R.id.ll_Check:
                //材料验收
                MakingsJumpUtils.jumpToMaterialAcceptanceActivity(this);
                break;
        }
    }
}
