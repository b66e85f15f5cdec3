/*
 * Binds each deduction rule to a list row. The name is shown in blue if the rule's id matches the
 * id given at construction and in black otherwise. A line with the amount and score limit is shown
 * only for the PKZX department code. The chosen id and department type are fixed for the adapter's
 * life, so a different selection needs a new adapter.
 */
package com.solvitec.hs.hgc.app.violationticket.addticket.choossestandard;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.violationticket.ViolationTicketEnum;

import java.util.List;

/**
 * 扣分规则
 */
public class ATStandardAdapter extends BaseRVAdapter<ATStandardEntity> {

    private String id;
    private String deptType;

    public ATStandardAdapter(Context context, List<ATStandardEntity> datas, String id, String deptType) {
        super(context, datas);
        this.id = id;
        this.deptType = deptType;
    }

    @Override
    protected void bindData(BaseViewHolder holder, ATStandardEntity entity, int position) {
        TextView tvName = (TextView) holder.getView(R.id.tvName);
        TextView tvInfo = (TextView) holder.getView(R.id.tvInfo);
        tvName.setText(StringUtils.nullToBar(entity.qaDeducteRuleName));
        if (StringUtils.equalsStr(entity.qaDeducteRuleId, id)) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.blue));
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        // The info line is filled for every row but hidden unless deptType equals the PKZX code,
        // so GCGX rows show only the name.
        tvInfo.setVisibility(StringUtils.equalsStr(deptType, ViolationTicketEnum.PKZX.getCode()) ? View.VISIBLE : View.GONE);
        // Both values pass through nullToBar; with deducteMoney "200" and assessmentScoreLimit "6"
        // the row reads 暂扣工程款：200元  计分上限：6分.
        holder.setText(R.id.tvInfo, "暂扣工程款：" + StringUtils.nullToBar(entity.deducteMoney) + "元" +
                "  计分上限：" + StringUtils.nullToBar(entity.assessmentScoreLimit) + "分");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_vt_standard;
    }

}
