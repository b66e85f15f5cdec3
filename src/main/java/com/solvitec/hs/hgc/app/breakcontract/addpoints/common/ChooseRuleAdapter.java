/*
 * Binds each scoring-rule entry into the shared choose-row layout: the name goes in tvName,
 * coloured blue when its rule id equals the id given to the constructor and black otherwise, and
 * tvContent gets a deduction description picked by the rule type code.
 */
package com.solvitec.hs.hgc.app.breakcontract.addpoints.common;

import android.content.Context;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

public class ChooseRuleAdapter extends BaseRVAdapter<APRuleEntity> {

    private String id;

    public ChooseRuleAdapter(Context context, List<APRuleEntity> data,String id) {
        super(context, data);
        this.id = id;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_bc_ap_choose;
    }

    @Override
    protected void bindData(BaseViewHolder holder, APRuleEntity item, int position) {
        TextView tv = holder.getView(R.id.tvName);
        tv.setText(StringUtils.nullToBar(item.scoreRuleTypeValue));

        // Both branches set the colour because a recycled row keeps whatever colour it was last
        // given.
        if(StringUtils.equalsStr(item.qaAssessmentRuleId,id)){
            tv.setTextColor(mContext.getResources().getColor(R.color.blue));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        // For any type code other than these two, tvContent is not set here and keeps the text the
        // view already had.
        if(item.scoreRuleType == 1126801){
            holder.setText(R.id.tvContent,"根据次数累加扣分，每次扣"+item.score +"分");
        }
        else if(item.scoreRuleType == 1126802){
            holder.setText(R.id.tvContent,"根据次数累加扣分，第一次为"+item.firstScore +"分"+ "，  上限为"+item.limitScore+"分");
        }
    }
}
