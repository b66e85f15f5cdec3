/*
 * Renders one score record per list row: score text, a coloured status badge, an icon tied to
 * deducteNo, contractor, rule, standard, and who scored it and when. bindData runs for each row a
 * holder shows, so every view it touches is set again on each call.
 */
package com.solvitec.hs.hgc.app.breakcontract.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.breakcontract.BreakContractEnum;
import com.solvitec.hs.hgc.app.breakcontract.entity.BCListEntity;

import java.util.List;

public class BreakContractAdapter extends BaseRVAdapter<BCListEntity.ListBean> {

    /**
     * The list may start as null; BreakContractActivity passes null and the rows arrive later
     * through RefreshListView.
     */
    public BreakContractAdapter(Context context, List<BCListEntity.ListBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_break_contract_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, BCListEntity.ListBean data, int position) {
        holder.setText(R.id.tvPoint,"本次计分："+data.assessmentScore+"分");
        TextView stateTV = (TextView) holder.getView(R.id.tvState);
        // Made visible before the status check because holders are reused; without it, a row whose
        // badge was hidden for an unknown code would stay hidden after rebinding.
        stateTV.setVisibility(View.VISIBLE);
        stateTV.setText(data.scoreStatusName);
        // SHZ gets yellow, SHTG blue, SHTH red and YZF grey; any other code hides the badge.
        if (StringUtils.equalsStr(data.scoreStatusCode, BreakContractEnum.SHZ.getCode())) {
            stateTV.setBackgroundResource(R.drawable.shape_change_yellow_29);
        } else if (StringUtils.equalsStr(data.scoreStatusCode, BreakContractEnum.SHTG.getCode())) {
            // 通过
            stateTV.setBackgroundResource(R.drawable.shape_change_blue_29);
        } else if (StringUtils.equalsStr(data.scoreStatusCode, BreakContractEnum.SHTH.getCode())) {
            // 退回
            stateTV.setBackgroundResource(R.drawable.shape_change_red_29);
        } else if (StringUtils.equalsStr(data.scoreStatusCode, BreakContractEnum.YZF.getCode())) {
            // 作废
            stateTV.setBackgroundResource(R.drawable.shape_soild_light_grey_29);
        } else {
            stateTV.setVisibility(View.GONE);
        }

        View errorIV = holder.getView(R.id.iv_error);
        // The icon appears only for records with a non-empty deducteNo.
        errorIV.setVisibility(StringUtils.isEmpty(data.deducteNo) ? View.GONE : View.VISIBLE);

        holder.setText(R.id.tvContractorName, data.busContractorName);
        // Rule, scorer and role pass through StringUtils.nullToBar, while contractor name and
        // standard are set unchanged.
        holder.setText(R.id.tvRule, StringUtils.nullToBar(data.scoreRuleTypeValue));

        holder.setText(R.id.tvStandard, data.deducteRuleName);
        holder.setText(R.id.tvPerson, StringUtils.nullToBar(data.scoreUser) + "(" + StringUtils.nullToBar(data.scoreUserDesc) + ") "
                + DateUtils.getDetailTime(Long.valueOf(data.scoreTime)));
    }
}
