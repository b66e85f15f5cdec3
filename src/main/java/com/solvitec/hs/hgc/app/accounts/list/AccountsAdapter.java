/*
 * Binds each accounts row in the list: the time, contract name, project name and subcontractor
 * name go straight into text views, and a status icon is picked from the record's status code. The
 * status is checked against a fixed set of AccountsStateEnum codes in order. The first code that
 * matches chooses the image. A status outside that set hides the icon, so only known states show a
 * badge.
 */
package com.solvitec.hs.hgc.app.accounts.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

import static com.solvitec.hs.hgc.app.accounts.AccountsStateEnum.CAO_GAO;
import static com.solvitec.hs.hgc.app.accounts.AccountsStateEnum.NODE_BACK;
import static com.solvitec.hs.hgc.app.accounts.AccountsStateEnum.NODE_INNER_BACK;
import static com.solvitec.hs.hgc.app.accounts.AccountsStateEnum.NODE_INNER_CHECK;
import static com.solvitec.hs.hgc.app.accounts.AccountsStateEnum.NODE_INNER_FINISH;
import static com.solvitec.hs.hgc.app.accounts.AccountsStateEnum.NODE_INNER_NO_START;
import static com.solvitec.hs.hgc.app.accounts.AccountsStateEnum.NODE_NOT_START;
import static com.solvitec.hs.hgc.app.accounts.AccountsStateEnum.PASSED;
import static com.solvitec.hs.hgc.app.accounts.AccountsStateEnum.QIAN_FA;
import static com.solvitec.hs.hgc.app.accounts.AccountsStateEnum.WAIT_AUDIT;

/**
 * Row adapter over AccountsInfo records; the base adapter inflates the layout named by getLayoutId
 * and calls bindData for each position.
 */
public class AccountsAdapter extends BaseRVAdapter<AccountsInfo> {

    public AccountsAdapter(Context mContext, List<AccountsInfo> list) {
        super(mContext, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_accounts_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, AccountsInfo item, int position) {
        // applyStatusTime is a long timestamp and is formatted by DateUtils before display.
        holder.setText(R.id.tv_time, DateUtils.getDetailTime(item.applyStatusTime));
        holder.setText(R.id.tv_contract_name, item.contractName);
        holder.setText(R.id.tv_project, item.projectName);
        holder.setText(R.id.tv_company, item.busContractorName);
        ImageView iv_state = (ImageView) holder.getView(R.id.iv_state);
        // Holders are reused, so a row whose icon was hidden by the final else branch must be made
        // visible again here before a new image is set.
        iv_state.setVisibility(View.VISIBLE);
        // Each branch compares the int status with one enum code and sets that state's image. For
        // example, a status equal to WAIT_AUDIT.getCode() gets plan_dsh and stops checking.
        if (item.status == NODE_NOT_START.getCode()) {
            iv_state.setBackgroundResource(R.mipmap.plan_dcl);
        } else if (item.status == WAIT_AUDIT.getCode()) {
            iv_state.setBackgroundResource(R.mipmap.plan_dsh);
        } else if (item.status == NODE_BACK.getCode()) {
            iv_state.setBackgroundResource(R.mipmap.plan_yth);
        } else if (item.status == PASSED.getCode()) {
            iv_state.setBackgroundResource(R.mipmap.plan_ywc);
        } else if (item.status == QIAN_FA.getCode()) {
            iv_state.setBackgroundResource(R.mipmap.plan_yqf);
        } else if (item.status == NODE_INNER_NO_START.getCode()) {//内部待处理
            iv_state.setBackgroundResource(R.mipmap.plan_dcnbwsh);//内部待处理
        } else if (item.status == NODE_INNER_CHECK.getCode()) {//内部审核中
            iv_state.setBackgroundResource(R.mipmap.plan_dcnbshz);//内部审核中
        } else if (item.status == NODE_INNER_BACK.getCode()) {//内部已驳回
            iv_state.setBackgroundResource(R.mipmap.plan_dcnbyth);//内部已驳回
        } else if (item.status == NODE_INNER_FINISH.getCode()) {//内部已完成
            iv_state.setBackgroundResource(R.mipmap.plan_dcnbshwc);//内部已完成
        } else if (item.status == CAO_GAO.getCode()) {
            iv_state.setBackgroundResource(R.mipmap.plan_caogao);
        } else {
            // Any code not listed above, such as a state added on the server later, leaves the row
            // with no status badge at all.
            iv_state.setVisibility(View.GONE);
        }
    }

}
