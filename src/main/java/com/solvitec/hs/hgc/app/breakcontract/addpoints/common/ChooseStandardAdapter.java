/*
 * Binds each deduction standard into the same choose-row layout: the name is coloured blue when
 * its rule id equals the constructor id, tvContent shows the withheld payment and the score limit,
 * and tvNote lists any associated rules joined by a full-width comma. The isFromVT flag only
 * decides whether tvNote is made visible; the note text is still filled in either way, while an
 * empty or missing associated list hides tvNote.
 */
package com.solvitec.hs.hgc.app.breakcontract.addpoints.common;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

public class ChooseStandardAdapter extends BaseRVAdapter<APStandardEntity> {
    private String id;
    private boolean isFromVT;

    public ChooseStandardAdapter(Context context, List<APStandardEntity> data,String id,boolean isFromVT) {
        super(context, data);
        this.id = id;
        this.isFromVT = isFromVT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_bc_ap_choose;
    }

    @Override
    protected void bindData(BaseViewHolder holder, APStandardEntity item, int position) {
        TextView tv = (TextView) holder.getView(R.id.tvName);
        tv.setText(StringUtils.nullToBar(item.deducteRuleName));

        if(StringUtils.equalsStr(item.qaDeducteRuleId,id)){
            tv.setTextColor(mContext.getResources().getColor(R.color.blue));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        holder.setText(R.id.tvContent,"暂扣工程款：" +StringUtils.nullToBar(item.deducteMoney)+"元" +"  计分上限："+StringUtils.nullToBar(item.assessmentScoreLimit)+"分");

        TextView tvNote = holder.getView(R.id.tvNote);
        if(ListUtils.isNotEmpty(item.associatedRuleList)){
            // With isFromVT true the visibility is left untouched, so a recycled row whose note
            // was set GONE stays hidden even though its text is updated.
            if(!isFromVT) {
                holder.getView(R.id.tvNote).setVisibility(View.VISIBLE);
            }
            StringBuilder sb = new StringBuilder();
            for(int i = 0;i<item.associatedRuleList.size();i++){
                // The last name gets no separator, so associated names A, B and C produce "A，B，C".
                if(i == item.associatedRuleList.size() -1) {
                    sb.append(item.associatedRuleList.get(i).associatedRuleName);
                } else {
                    sb.append(item.associatedRuleList.get(i).associatedRuleName + "，");
                }
            }

            tvNote.setText("连带扣罚：" + sb.toString());
        } else {
            holder.getView(R.id.tvNote).setVisibility(View.GONE);
        }
    }
}
