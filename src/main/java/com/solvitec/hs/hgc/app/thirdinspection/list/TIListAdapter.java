/*
 * Binds each TITemplateTab into one row of a vertical timeline: a colored status badge, name,
 * checker, a score or deduction rate, start and end times, and connector lines and dots between
 * rows. Row styling depends on the row's own templateStatus and on the previous row's status,
 * which is read from datas. isShowScore and checkUserName are shared by every row. setShowScore
 * refreshes the list itself, but setCheckUserName does not, so call it before the data is shown or
 * refresh afterwards.
 */
package com.solvitec.hs.hgc.app.thirdinspection.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TITemplateStatusEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TITemplateTypeEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TITemplateTab;

import java.util.List;

/**
 * 二级检查机构列表 adapter
 *
 */
public class TIListAdapter extends BaseRVAdapter<TITemplateTab> {

    /**
     * Applies to all rows at once and controls only the visibility of the rate line.
     */
    private boolean isShowScore;  //是否显示分数
    private String checkUserName; //检查人

    public TIListAdapter(Context context, List<TITemplateTab> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ti_list;
    }

    /**
     * 设置是否显示分数
     */
    public void setShowScore(boolean isShowScore) {
        this.isShowScore = isShowScore;
        // Re-binds every visible row so already drawn items pick up the new visibility.
        notifyDataSetChanged();
    }

    public void setCheckUserName(String checkUserName) {
        // Takes effect only when rows are next bound, because no refresh is triggered here.
        this.checkUserName = checkUserName;
    }

    @Override
    protected void bindData(BaseViewHolder holder, TITemplateTab tab, int position) {
        TextView statusTv = (TextView) holder.getView(R.id.tvStatus);
        statusTv.setText(StringUtils.nullToBar(tab.templateStatusDesc));
        // Reset on every bind because holders are recycled, and a row hidden by the last branch
        // below would otherwise stay hidden.
        statusTv.setVisibility(View.VISIBLE);
        //设置不同状态 控件显示
        if (StringUtils.equalsStr(tab.templateStatus, TITemplateStatusEnum.WKS.getCode())) {
            statusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_feise_kuang));
            statusTv.setTextColor(mContext.getResources().getColor(R.color.textColor));
        } else if (StringUtils.equalsStr(tab.templateStatus, TITemplateStatusEnum.PFZ.getCode())) {
            statusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_change_blue_29));
            statusTv.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if (StringUtils.equalsStr(tab.templateStatus, TITemplateStatusEnum.YWC.getCode())) {
            statusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_change_green_29));
            statusTv.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            // Any other status uses INVISIBLE rather than GONE, so the badge still keeps its space
            // in the layout.
            statusTv.setVisibility(View.INVISIBLE);
        }

        holder.setText(R.id.tvName, tab.templateName);
        // A null checkUserName is concatenated as the text "null".
        holder.setText(R.id.tvCheckUser, "检查人：" + checkUserName);
        // GCFXJC templates show a deduction rate and every other type shows a score rate. An empty
        // scoringRate is shown as "0.0%", and "85.5" becomes "85.5%".
        if (StringUtils.equalsStr(tab.inspectTemplateType, TITemplateTypeEnum.GCFXJC.getCode())) {
            holder.setText(R.id.tvRate, "扣分率：" + (StringUtils.isEmpty(tab.scoringRate) ? "0.0" : tab.scoringRate) + "%");
        } else {
            holder.setText(R.id.tvRate, "得分率：" + (StringUtils.isEmpty(tab.scoringRate) ? "0.0" : tab.scoringRate) + "%");
        }
        holder.getView(R.id.tvRate).setVisibility(isShowScore ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tvStartTime, "开始时间：" + DateUtils.getTime(tab.templateStrDt));
        holder.setText(R.id.tvEndTime, "结束时间：" + DateUtils.getTime(tab.templateEndDt));

        TextView tvUpLine = (TextView) holder.getView(R.id.tvUpLine);
        TextView tvDownLine = (TextView) holder.getView(R.id.tvDownLine);
        TextView tvUpPoint = (TextView) holder.getView(R.id.tvUpPoint);
        TextView tvDownPoint = (TextView) holder.getView(R.id.tvDownPoint);
        // All four connectors are made visible first, since a recycled holder may still carry the
        // GONE or INVISIBLE state from a first or last row.
        tvUpLine.setVisibility(View.VISIBLE);
        tvUpPoint.setVisibility(View.VISIBLE);
        tvDownLine.setVisibility(View.VISIBLE);
        tvDownPoint.setVisibility(View.VISIBLE);
        // The first row has no upper connector. The line becomes INVISIBLE so it keeps its space,
        // while the dot is removed. In a one-item list position 0 is also the last row, so both
        // ends are hidden.
        if (position == 0) {
            tvUpLine.setVisibility(View.INVISIBLE);
            tvUpPoint.setVisibility(View.GONE);
        }
        if (position == datas.size() - 1) {
            tvDownLine.setVisibility(View.GONE);
            tvDownPoint.setVisibility(View.GONE);
        }

        ImageView ivState = (ImageView) holder.getView(R.id.ivState);
        TextView tvLineState = (TextView) holder.getView(R.id.tvLineState);
        // The lower line, state bar and icon follow this row's own status, and WKS uses the feise
        // line variant.
        if (StringUtils.equalsStr(tab.templateStatus, TITemplateStatusEnum.WKS.getCode())) {
            tvDownLine.setBackgroundResource(R.drawable.line_vertical_feise);
            tvLineState.setBackgroundResource(R.drawable.shape_qianfei_left_29);
            ivState.setBackgroundResource(R.mipmap.plan_p_wks);
        } else if (StringUtils.equalsStr(tab.templateStatus, TITemplateStatusEnum.PFZ.getCode())) {
            tvDownLine.setBackgroundResource(R.drawable.line_vertical);
            tvLineState.setBackgroundResource(R.drawable.shape_blue_left_29);
            ivState.setBackgroundResource(R.mipmap.plan_p_zcjx);
        } else if (StringUtils.equalsStr(tab.templateStatus, TITemplateStatusEnum.YWC.getCode())) {
            tvDownLine.setBackgroundResource(R.drawable.line_vertical);
            tvLineState.setBackgroundResource(R.drawable.shape_green);
            ivState.setBackgroundResource(R.mipmap.plan_p_tq);
        }

        // The upper line takes its color from the previous row, so it matches that row's lower
        // line. For example, if row 2 is WKS and row 3 is PFZ, row 3's upper line uses
        // line_vertical_feise, just as row 2's lower line does.
        if (position != 0) {
            TITemplateTab tempTab = datas.get(position - 1);
            if (StringUtils.equalsStr(tempTab.templateStatus, TITemplateStatusEnum.WKS.getCode())) {
                tvUpLine.setBackgroundResource(R.drawable.line_vertical_feise);
            } else {
                tvUpLine.setBackgroundResource(R.drawable.line_vertical);
            }
        }
    }

}
