/*
 * Binds one ticket row: money, status badge, type icon, department badge, contractor, rule,
 * contract and creator line. The status badge background is chosen by comparing deducteStatusCode
 * with ViolationTicketEnum codes in turn, and an unmatched code hides the badge. The department
 * badge works the same way with two codes. Each badge is set back to visible before the checks, so
 * one hidden by an earlier row in a recycled holder does not stay hidden.
 */
package com.solvitec.hs.hgc.app.violationticket.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.violationticket.ViolationTicketEnum;
import com.solvitec.hs.hgc.app.violationticket.entity.ViolationTicketListEntity;

import java.util.List;

public class ViolationTicketListAdapter extends BaseRVAdapter<ViolationTicketListEntity.ListBean> {


    public ViolationTicketListAdapter(Context context, List<ViolationTicketListEntity.ListBean> data) {
        super(context, data);
    }

    @Override
    protected void bindData(BaseViewHolder holder, ViolationTicketListEntity.ListBean info, int position) {

        // nullToBar replaces a null amount with its placeholder, so the text never reads "null".
        holder.setText(R.id.tvRight, "奖罚金额：￥" + StringUtils.nullToBar(info.deducteMoney) + "元");

        TextView tvState = (TextView) holder.getView(R.id.tvState);
        // This reset is needed because a recycled holder may still have the badge hidden from an
        // earlier unmatched code.
        tvState.setVisibility(View.VISIBLE);
        tvState.setText(info.deducteStatusName);

        // SHTG and YHX share the green shape, and SHZ and WHX share the blue one, so color alone
        // does not tell those states apart.
        if (StringUtils.equalsStr(info.deducteStatusCode, ViolationTicketEnum.DCL.getCode())) {
            tvState.setBackgroundResource(R.drawable.shape_soild_dark_grey_29);
        } else if (StringUtils.equalsStr(info.deducteStatusCode, ViolationTicketEnum.SHZ.getCode())) {
            tvState.setBackgroundResource(R.drawable.shape_change_blue_29);
        } else if (StringUtils.equalsStr(info.deducteStatusCode, ViolationTicketEnum.SHTG.getCode())) {
            tvState.setBackgroundResource(R.drawable.shape_change_green_29);
        } else if (StringUtils.equalsStr(info.deducteStatusCode, ViolationTicketEnum.SHTH.getCode())) {
            tvState.setBackgroundResource(R.drawable.shape_change_red_29);
        } else if (StringUtils.equalsStr(info.deducteStatusCode, ViolationTicketEnum.YZF.getCode())) {
            tvState.setBackgroundResource(R.drawable.shape_soild_light_grey_29);
        } else if (StringUtils.equalsStr(info.deducteStatusCode, ViolationTicketEnum.YXF.getCode())) {
            tvState.setBackgroundResource(R.drawable.shape_soild_pink_29);
        } else if (StringUtils.equalsStr(info.deducteStatusCode, ViolationTicketEnum.YHX.getCode())) {
            tvState.setBackgroundResource(R.drawable.shape_change_green_29);
        } else if (StringUtils.equalsStr(info.deducteStatusCode, ViolationTicketEnum.WHX.getCode())) {
            tvState.setBackgroundResource(R.drawable.shape_change_blue_29);
        } else {
            // For any other code the status name is still set, but the badge is hidden.
            tvState.setVisibility(View.GONE);
        }

        ImageView ivIcon = (ImageView) holder.getView(R.id.ivIcon);
        // Only code 1 gets the deduction icon. For example, code 0 or 2 shows the reward icon.
        ivIcon.setImageResource(info.rewardPunishTypeCode == 1 ? R.mipmap.icon_vt_deducte : R.mipmap.icon_vt_reward);

        ImageView ivDept = (ImageView) holder.getView(R.id.iv_dept);
        // The same reset as the status badge applies, for the same recycling reason.
        ivDept.setVisibility(View.VISIBLE);
        if (StringUtils.equalsStr(info.departmentTypeCode, ViolationTicketEnum.PKZX.getCode())) {
            ivDept.setImageResource(R.mipmap.icon_pkzx);
        } else if (StringUtils.equalsStr(info.departmentTypeCode, ViolationTicketEnum.GCGX.getCode())) {
            ivDept.setImageResource(R.mipmap.icon_gcgx);
        } else {
            // A department code other than PKZX or GCGX hides the badge.
            ivDept.setVisibility(View.GONE);
        }

        // busContractorName is set as it is, without the nullToBar used by the fields below.
        holder.setText(R.id.tvContractorName, info.busContractorName);
        holder.setText(R.id.tvStandard, StringUtils.nullToBar(info.deducteRuleName));
        holder.setText(R.id.tvContractName, StringUtils.nullToBar(info.contractName));
        // The creator line is the name, then the description in parentheses, a space, and
        // createTime formatted by DateUtils.getDetailTime. Long.valueOf only boxes the long.
        holder.setText(R.id.tvPerson, StringUtils.nullToBar(info.createUserName) + "(" + StringUtils.nullToBar(info.createUserDesc) + ")" + " " + DateUtils.getDetailTime(Long.valueOf(info.createTime)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_violation_ticket_item;
    }
}
