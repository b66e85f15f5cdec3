/*
 * Screen that shows the values behind a deduction notice and submits it. It takes a BCAuditParam
 * and a BCAuditEntity from the intent and lists five of the entity's values in a DetailCardView.
 * On the pass button it stamps the param with a review type and hands it to BCAddDeductePresenter.
 * The presenter answers through submitSucess, which shows the message and, on success, broadcasts
 * BC_ADD_DEDUCTE and closes the screen.
 */
package com.solvitec.hs.hgc.app.breakcontract.adddeducte;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.breakcontract.entity.BCAuditEntity;
import com.solvitec.hs.hgc.app.breakcontract.param.BCAuditParam;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardItemBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

import org.greenrobot.eventbus.EventBus;

public class BCAddDeducteActivity extends BaseActivity<BCAddDeductePresenter> implements BCIAddDeducteView {


    @BindView(R.id.dcvContent)
    DetailCardView dcvContent;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.tvPass)
    TextView tvPass;


    private BCAuditParam param;
    private BCAuditEntity entity;

    @Override
    protected BCAddDeductePresenter createPresenter() {
        return new BCAddDeductePresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        param = (BCAuditParam) intent.getSerializableExtra("bcauditparam");
        entity = (BCAuditEntity) intent.getSerializableExtra("bcauditentity");
        // True only when both extras written by jumpToAddDeducteActivity are present; initView
        // dereferences entity and onViewClicked dereferences param.
        return param != null && entity != null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_break_contract_add_deducte;
    }

    @Override
    protected void initView() {
        setTitleString("扣罚单生成提醒");

        DetailCardBean bean = new DetailCardBean();
        bean.dataList.add(new DetailCardItemBean("扣罚规则", entity.deducteRuleName));
        bean.dataList.add(new DetailCardItemBean("计分上限", entity.assessmentScoreLimit));
        bean.dataList.add(new DetailCardItemBean("暂扣工程款", entity.deducteMoney));
        bean.dataList.add(new DetailCardItemBean("截止本次之前总计分", entity.scoreBefore));
        bean.dataList.add(new DetailCardItemBean("本次计分", entity.scoreNow));
        dcvContent.setData(bean);
    }

    @Override
    protected void execute() {

    }

    @OnClick({R.id.tvBack, R.id.tvPass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.tvPass:
                // The param object from the intent is changed in place to carry a fixed
                // review-type code before it is sent, so a second tap resends the same object.
                param.reviewType = "1126511";
                getPresenter().submitData(this, param);
                break;
        }
    }

    @Override
    public void submitSucess(boolean sucess, String msg) {
        ToastUtils.showShort(msg);
        if (sucess) {
            // Posted only on success so that other subscribers can react. On failure the screen
            // stays open with the toast, and the user can tap pass again.
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.BreakContract.BC_ADD_DEDUCTE));
            finish();
        }
    }


}
