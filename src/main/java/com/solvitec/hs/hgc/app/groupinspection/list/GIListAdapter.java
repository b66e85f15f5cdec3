/*
 * Binds each GITemplateTab in a RecyclerView list, through BaseRVAdapter and layout_gi_list, to a
 * status badge, name, checker name, rate, start and end times, and a vertical timeline built from
 * line and point views. The GITemplateStatusEnum codes WKS, PFZ and YWC pick the badge style, the
 * timeline colours and the state icon; any other status hides the badge and clears those
 * backgrounds. Each row's timeline also depends on its position and on the previous item's status,
 * read from the adapter's datas list. checkUserName and isShowScore are shared by all rows and set
 * from outside.
 */
package com.solvitec.hs.hgc.app.groupinspection.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GITemplateStatusEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GITemplateTypeEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GITemplateTab;

import java.util.List;

public class GIListAdapter extends BaseRVAdapter<GITemplateTab> {
    private String checkUserName;
    private boolean isShowScore;

    public GIListAdapter(Context mContext, List<GITemplateTab> datas) {
        super(mContext, datas);
    }

    /**
     * The same name is shown on every row; this setter does not refresh the list, so a change
     * appears only as rows are bound again.
     */
    public void setCheckUserName(String checkUserName) {
        this.checkUserName = checkUserName;
    }

    public void setShowScore(boolean showScore) {
        isShowScore = showScore;
        // Rebinds every visible row so the rate view picks up the new visibility at once.
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_gi_list;
    }

    @Override
    protected void bindData(BaseViewHolder holder, GITemplateTab entity, int position) {

        TextView tvStatus = holder.getView(R.id.tvStatus);
        //状态
        tvStatus.setText(StringUtils.nullToBar(entity.templateStatusDesc));

        //状态背景
        tvStatus.setVisibility(View.VISIBLE);
        // The badge visibility is reset to VISIBLE just above because row views are recycled; the
        // final else hides it with INVISIBLE, which keeps its space so the row layout does not
        // shift.
        if (StringUtils.equalsStr(entity.templateStatus, GITemplateStatusEnum.WKS.getCode())) {//未开始
            tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_feise_kuang));
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.textColor));
        } else if (StringUtils.equalsStr(entity.templateStatus, GITemplateStatusEnum.PFZ.getCode())) {//评分中
            tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_change_blue_29));
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if(StringUtils.equalsStr(entity.templateStatus, GITemplateStatusEnum.YWC.getCode())){
            tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_change_green_29));
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            tvStatus.setVisibility(View.INVISIBLE);
        }

        // 名称
        holder.setText(R.id.tvName, entity.templateName);

        //检查人
        holder.setText(R.id.tvCheckUser, "检查人：" + checkUserName);

        //扣分率
        if (StringUtils.equalsStr(entity.inspectTemplateType, GITemplateTypeEnum.GCFXJC.getCode())) {
            // GCFXJC templates label the value as a deduction rate and all others as a score rate;
            // a stored "12.5" shows as 扣分率：12.5% and an empty value as 扣分率：0.0%.
            holder.setText(R.id.tvRate, "扣分率：" + (!StringUtils.isEmpty(entity.scoringRate) ? entity.scoringRate : "0.0") + "%");
        } else {
            holder.setText(R.id.tvRate, "得分率：" + (!StringUtils.isEmpty(entity.scoringRate) ? entity.scoringRate : "0.0") + "%");
        }

        //是否显示扣分率
        holder.getView(R.id.tvRate).setVisibility(isShowScore ? View.VISIBLE : View.GONE);

        //开始时间
        holder.setText(R.id.tvStartTime, "开始时间：" + DateUtils.getTime(entity.templateStrDt));
        //结束时间
        holder.setText(R.id.tvEndTime, "结束时间：" + DateUtils.getTime(entity.templateEndDt));

        //折线状态
        TextView tvUpLine = holder.getView(R.id.tvUpLine);
        TextView tvDownLine = holder.getView(R.id.tvDownLine);
        TextView tvUpPoint = holder.getView(R.id.tvUpPoint);
        TextView tvDownPoint = holder.getView(R.id.tvDownPoint);
        // All four timeline parts are made visible before the edge checks, because a recycled view
        // may still carry the hidden state of a first or last row.
        tvUpLine.setVisibility(View.VISIBLE);
        tvUpPoint.setVisibility(View.VISIBLE);
        tvDownLine.setVisibility(View.VISIBLE);
        tvDownPoint.setVisibility(View.VISIBLE);
        // The first row has no predecessor: the upper line turns INVISIBLE, keeping its space, and
        // the upper point GONE. A one-item list passes both this check and the last-row check.
        if (position == 0) {
            tvUpLine.setVisibility(View.INVISIBLE);
            tvUpPoint.setVisibility(View.GONE);
        }
        if (position == (datas.size() - 1)) {
            tvDownLine.setVisibility(View.GONE);
            tvDownPoint.setVisibility(View.GONE);
        }

        ImageView ivState = holder.getView(R.id.ivState);
        TextView tvLineState = holder.getView(R.id.tvLineState);
        // The lower line, the side strip and the icon follow this row's own status; for unknown
        // statuses, background 0 clears them so a recycled view does not keep another row's
        // drawable.
        if (StringUtils.equalsStr(entity.templateStatus, GITemplateStatusEnum.WKS.getCode())) {//未开始
            tvDownLine.setBackgroundResource(R.drawable.line_vertical_feise);
            tvLineState.setBackgroundResource(R.drawable.shape_qianfei_left_29);
            ivState.setBackgroundResource(R.mipmap.plan_p_wks);
        } else if (StringUtils.equalsStr(entity.templateStatus, GITemplateStatusEnum.PFZ.getCode())) {//评分中
            tvDownLine.setBackgroundResource(R.drawable.line_vertical);
            tvLineState.setBackgroundResource(R.drawable.shape_blue_left_29);
            ivState.setBackgroundResource(R.mipmap.plan_p_zcjx);
        } else if (StringUtils.equalsStr(entity.templateStatus, GITemplateStatusEnum.YWC.getCode())) {//已完成
            tvDownLine.setBackgroundResource(R.drawable.line_vertical);
            tvLineState.setBackgroundResource(R.drawable.shape_green);
            ivState.setBackgroundResource(R.mipmap.plan_p_tq);
        } else {
            tvDownLine.setBackgroundResource(0);
            tvLineState.setBackgroundResource(0);
            ivState.setBackgroundResource(0);
        }

        //顶部折线背景按上一条的状态设置
        if (position != 0) {
            // The upper line joins this row to the one above, so it takes that row's colour: the
            // WKS drawable when the previous status is WKS, otherwise the plain line, which for
            // PFZ and YWC matches the lower line the previous row drew.
            if (StringUtils.equalsStr(datas.get(position - 1).templateStatus, GITemplateStatusEnum.WKS.getCode())) {//未开始
                tvUpLine.setBackgroundResource(R.drawable.line_vertical_feise);
            } else {
                tvUpLine.setBackgroundResource(R.drawable.line_vertical);
            }
        }


    }
}
