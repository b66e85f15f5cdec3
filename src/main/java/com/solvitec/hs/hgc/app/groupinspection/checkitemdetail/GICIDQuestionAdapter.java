/*
 * Fills one list row per inspection question record with a thumbnail from the first attachment, a
 * standard text, a score or count description, the inspector, the creation time and a coloured
 * status tag. The template type given at construction decides how the description is worded and
 * whether the status tag can appear. setShowScore switches the description on or off for every row
 * at once by redrawing the list.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemdetail;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.GlideUtil;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GICheckTypeEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIQuestionStatusEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GITemplateTypeEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;

import java.text.DecimalFormat;
import java.util.List;

public class GICIDQuestionAdapter extends BaseRVAdapter<GIQuestionTab> {
    private String type;
    private boolean isShowScore;

    public GICIDQuestionAdapter(Context mContext, List<GIQuestionTab> mlist, String type) {
        super(mContext, mlist);
        this.type = type;
    }

    /**
     * notifyDataSetChanged makes rows that are already bound pick up the new flag; without it only
     * rows bound later would change.
     */
    public void setShowScore(boolean showScore) {
        isShowScore = showScore;
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_gi_question;
    }

    @Override
    protected void bindData(BaseViewHolder holder, GIQuestionTab data, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.ivPic);
        // The empty path in the else branch still goes through GlideUtil, so the view gets a new
        // load request instead of keeping the image of the row it was recycled from.
        if (ListUtils.isNotEmpty(data.attachs)) {
            GlideUtil.load(mContext, data.attachs.get(0), imageView);
        } else {
            GlideUtil.load(mContext, "", imageView);
        }

        holder.setText(R.id.tvName, data.eductionStandardStr);

        TextView tvDesc = (TextView) holder.getView(R.id.tvDesc);
        // Visibility is reset first because row views are reused and the branches below may leave
        // the description INVISIBLE or GONE.
        tvDesc.setVisibility(View.VISIBLE);
        if (StringUtils.equalsStr(type, GITemplateTypeEnum.ZLFXJC.getCode())
                || StringUtils.equalsStr(type, GITemplateTypeEnum.JFXMGL.getCode())
                || StringUtils.equalsStr(type, GITemplateTypeEnum.JFDQGL.getCode())) {
            // DJCS uses INVISIBLE so the row keeps its space. FXSL shows a count, so questionNum 3
            // gives "3处". DJ shows the level name followed by "类".
            if (data.checkType == GICheckTypeEnum.DJCS.getCode()) {
                tvDesc.setVisibility(View.INVISIBLE);
            } else if (data.checkType == GICheckTypeEnum.FXSL.getCode()) {
                tvDesc.setText(data.questionNum + "处");
            } else if (data.checkType == GICheckTypeEnum.DJ.getCode()) {
                tvDesc.setText(data.scoreLevelName + "类");
            }
        } else if (StringUtils.equalsStr(type, GITemplateTypeEnum.PGJF.getCode())) {
            // data.score goes through Double.valueOf, so a value that cannot be parsed throws
            // here. "#0.0" keeps one decimal, so 2 becomes "+2.0分", and with DecimalFormat's
            // default half-even rounding 0.25 becomes "+0.2分".
            tvDesc.setText("+" + new DecimalFormat("#0.0").format(Double.valueOf(data.score)) + "分");
            tvDesc.setTextColor(mContext.getResources().getColor(R.color.green));
        } else {
            // Any other template type shows the score as a red deduction with a minus sign.
            tvDesc.setText("-" + new DecimalFormat("#0.0").format(Double.valueOf(data.score)) + "分");
            tvDesc.setTextColor(mContext.getResources().getColor(R.color.red));
        }
        // This runs after all the branches above, so turning scores off overrides both VISIBLE and
        // INVISIBLE.
        if (!isShowScore) tvDesc.setVisibility(View.GONE);

        holder.setText(R.id.tvPeople, StringUtils.nullToBar(data.getInspectUserBean().inspectUserName));
        // createTime is parsed as a long, so a non-numeric value throws NumberFormatException.
        holder.setText(R.id.tvTime, DateUtils.getDetailTime(Long.valueOf(data.createTime)));
        TextView tvStatus = (TextView) holder.getView(R.id.tvStatus);
        // For PGJF the tag stays hidden, although the chain below still sets its background and
        // text.
        if (StringUtils.equalsStr(type, GITemplateTypeEnum.PGJF.getCode())) {
            tvStatus.setVisibility(View.GONE);
        } else {
            tvStatus.setVisibility(View.VISIBLE);
        }
        // A noticeFlag of 0 wins over any progress code, so such a question always shows "待处理".
        if (data.noticeFlag == 0) {
            tvStatus.setBackgroundResource(R.drawable.shape_grey_left_20);
            tvStatus.setText("待处理");
        } else if (StringUtils.equalsStr(data.orderProgressCode, GIQuestionStatusEnum.DZG.getCode())) {
            tvStatus.setBackgroundResource(R.drawable.shape_blue_left_20);
            tvStatus.setText(GIQuestionStatusEnum.DZG.getName());
        } else if (StringUtils.equalsStr(data.orderProgressCode, GIQuestionStatusEnum.DCY.getCode())) {
            tvStatus.setBackgroundResource(R.drawable.shape_yellow_left_20);
            tvStatus.setText(GIQuestionStatusEnum.DCY.getName());
        } else if (StringUtils.equalsStr(data.orderProgressCode, GIQuestionStatusEnum.CYTG.getCode())) {
            tvStatus.setBackgroundResource(R.drawable.shape_green_left_20);
            tvStatus.setText(GIQuestionStatusEnum.CYTG.getName());
        } else if (StringUtils.equalsStr(data.orderProgressCode, GIQuestionStatusEnum.YWC.getCode())) { //已完成
            tvStatus.setBackgroundResource(R.drawable.shape_green_left_20);
            tvStatus.setText(GIQuestionStatusEnum.YWC.getName());
        } else if (StringUtils.equalsStr(data.orderProgressCode, GIQuestionStatusEnum.YZF.getCode())) { //已作废
            tvStatus.setBackgroundResource(R.drawable.shape_grey_left_20);
            tvStatus.setText(GIQuestionStatusEnum.YZF.getName());
        } else if (StringUtils.equalsStr(data.orderProgressCode, GIQuestionStatusEnum.YTH.getCode())) { //已退回
            tvStatus.setBackgroundResource(R.drawable.shape_red_left_20);
            tvStatus.setText(GIQuestionStatusEnum.YTH.getName());
        } else {
            // An unmatched progress code hides the tag, even for types that made it visible above.
            tvStatus.setVisibility(View.GONE);
        }
    }
}
