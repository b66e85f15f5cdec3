/*
 * Binds each GIQuestionTab row of the question list: a thumbnail from the first attachment, the
 * directory and check item names, a score or count line, the inspector, the time and a coloured
 * status badge. The template type code given at construction decides how the score line reads and
 * whether the status badge appears. isShowScore is set later through setShowScore and can hide the
 * score line on every row. Visibility is set again on each bind because row views are reused.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.questionlist;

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

import java.util.List;

public class GIQuestionAdapter extends BaseRVAdapter<GIQuestionTab> {
    /**
     * Template type code, fixed for the adapter's life and compared with GITemplateTypeEnum codes
     * in bindData.
     */
    private String type;
    /**
     * Stays false until setShowScore is called, so score lines stay hidden until batch info
     * arrives.
     */
    private boolean isShowScore;

    public GIQuestionAdapter(Context context, List<GIQuestionTab> list, String type) {
        super(context, list);
        this.type = type;
    }

    /**
     * notifyDataSetChanged rebinds every row, so the new flag also reaches rows already on screen.
     */
    public void setShowScore(boolean showScore) {
        isShowScore = showScore;
        notifyDataSetChanged();
    }

    @Override
    protected void bindData(BaseViewHolder holder, GIQuestionTab data, int position) {
        ImageView imageView = holder.getView(R.id.ivPic);
        // Only the first attachment is shown; a row with none still goes through GlideUtil with an
        // empty path instead of skipping the load.
        if (ListUtils.isNotEmpty(data.attachs)) {
            GlideUtil.load(mContext, data.attachs.get(0), imageView);
        } else {
            GlideUtil.load(mContext, "", imageView);
        }

        // For example, directory A and item B give "A-B"; each part goes through nullToBar before
        // the join.
        holder.setText(R.id.tvName, StringUtils.nullToBar(data.directoryName) + "-" + StringUtils.nullToBar(data.busCheckItemName));

        TextView tvDesc = holder.getView(R.id.tvDesc);
        // Reset to visible first, because a reused row may have been made invisible or gone by an
        // earlier bind.
        tvDesc.setVisibility(View.VISIBLE);
        // For these three template types the line depends on checkType. DJCS hides it but keeps
        // its space, FXSL shows questionNum with 处 (3 gives "3处"), and DJ shows scoreLevelName
        // with 类.
        if (StringUtils.equalsStr(type, GITemplateTypeEnum.ZLFXJC.getCode())
                || StringUtils.equalsStr(type, GITemplateTypeEnum.JFXMGL.getCode())
                || StringUtils.equalsStr(type, GITemplateTypeEnum.JFDQGL.getCode())) {
            if (data.checkType == GICheckTypeEnum.DJCS.getCode()) {
                tvDesc.setVisibility(View.INVISIBLE);
            } else if (data.checkType == GICheckTypeEnum.FXSL.getCode()) {
                tvDesc.setText(data.questionNum + "处");
            } else if (data.checkType == GICheckTypeEnum.DJ.getCode()) {
                tvDesc.setText(data.scoreLevelName + "类");
            }
        } else {
            // All other types show the score: PGJF as a green gain (score 5 gives "+5分"), any
            // other type as a red "-5分".
            if (StringUtils.equalsStr(type, GITemplateTypeEnum.PGJF.getCode())) {
                tvDesc.setText("+" + data.score + "分");
                tvDesc.setTextColor(mContext.getResources().getColor(R.color.green));
            } else {
                tvDesc.setText("-" + data.score + "分");
                tvDesc.setTextColor(mContext.getResources().getColor(R.color.red));
            }
        }

        // Applied last, so it overrides every case above; GONE also removes the line's space.
        if (!isShowScore) {
            tvDesc.setVisibility(View.GONE);
        }

        holder.setText(R.id.tvPeople, StringUtils.nullToBar(data.getInspectUserBean().inspectUserName));
        holder.setText(R.id.tvTime, DateUtils.getDetailTime(data.createTime));

        TextView tvStatus = holder.getView(R.id.tvStatus);
        // The badge is hidden for PGJF. The branches below change only text and background, apart
        // from the unknown-code case, so for that type the badge stays hidden.
        if (StringUtils.equalsStr(type, GITemplateTypeEnum.PGJF.getCode())) {
            tvStatus.setVisibility(View.GONE);
        } else {
            tvStatus.setVisibility(View.VISIBLE);
        }

        //处理状态不等于待处理，显示正常状态
        if (data.noticeFlag == 0) {
            // A noticeFlag of 0 shows the grey 待处理 badge whatever orderProgressCode holds.
            tvStatus.setBackgroundResource(R.drawable.shape_grey_left_20);
            tvStatus.setText("待处理");
        } else {
            // Otherwise the badge follows orderProgressCode: DZG blue, DCY yellow, CYTG and YWC
            // green, YZF grey, YTH red, each labelled with its enum name. Any other code hides the
            // badge.
            if (StringUtils.equalsStr(data.orderProgressCode, GIQuestionStatusEnum.DZG.getCode())) {
                tvStatus.setBackgroundResource(R.drawable.shape_blue_left_20);
                tvStatus.setText(GIQuestionStatusEnum.DZG.getName());
            } else if (StringUtils.equalsStr(data.orderProgressCode, GIQuestionStatusEnum.DCY.getCode())) {
                tvStatus.setBackgroundResource(R.drawable.shape_yellow_left_20);
                tvStatus.setText(GIQuestionStatusEnum.DCY.getName());
            } else if (StringUtils.equalsStr(data.orderProgressCode, GIQuestionStatusEnum.CYTG.getCode())) {
                tvStatus.setBackgroundResource(R.drawable.shape_green_left_20);
                tvStatus.setText(GIQuestionStatusEnum.CYTG.getName());
            } else if (StringUtils.equalsStr(data.orderProgressCode, GIQuestionStatusEnum.YWC.getCode())) {
                tvStatus.setBackgroundResource(R.drawable.shape_green_left_20);
                tvStatus.setText(GIQuestionStatusEnum.YWC.getName());
            } else if (StringUtils.equalsStr(data.orderProgressCode, GIQuestionStatusEnum.YZF.getCode())) {
                tvStatus.setBackgroundResource(R.drawable.shape_grey_left_20);
                tvStatus.setText(GIQuestionStatusEnum.YZF.getName());
            } else if (StringUtils.equalsStr(data.orderProgressCode, GIQuestionStatusEnum.YTH.getCode())) {
                tvStatus.setBackgroundResource(R.drawable.shape_red_left_20);
                tvStatus.setText(GIQuestionStatusEnum.YTH.getName());
            } else {
                tvStatus.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_gi_question;
    }
}
