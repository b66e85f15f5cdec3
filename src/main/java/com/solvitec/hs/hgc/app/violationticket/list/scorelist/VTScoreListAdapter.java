/*
 * Binds one score record to a row of the score-detail list using layout_violation_ticket_score.
 */
package com.solvitec.hs.hgc.app.violationticket.list.scorelist;

import android.content.Context;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.violationticket.entity.VTScoreListEntity;

import java.util.List;

/**
 * 描述： 计分明细单列表适配器
 */
public class VTScoreListAdapter extends BaseRVAdapter<VTScoreListEntity.ListBean>
{
    public VTScoreListAdapter(Context context, List<VTScoreListEntity.ListBean> datas)
    {
        super(context, datas);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.layout_violation_ticket_score;
    }

    @Override
    protected void bindData(BaseViewHolder holder, VTScoreListEntity.ListBean bean, int position)
    {
        holder.setText(R.id.tvServiceTitle, bean.scoreNo);
        // The score is shown with the unit 分 appended, so a score of 5 reads 5分.
        holder.setText(R.id.tvScore, bean.assessmentScore + "分");
        holder.setText(R.id.tvRule, bean.qaAssessmentRuleName);
        holder.setText(R.id.tvType, bean.scoreType);
        // The person line joins the creator name, the creator description in parentheses and the
        // formatted creation time, as in Name(Desc) followed by the time. nullToBar substitutes
        // for a missing name or description, and createTime goes through Long.valueOf before
        // formatting.
        holder.setText(R.id.tvPerson,
                StringUtils.nullToBar(bean.createUserName)
                        + "(" + StringUtils.nullToBar(bean.createUserDesc) + ") "
                        + DateUtils.getDetailTime(Long.valueOf(bean.createTime)));
    }
}
