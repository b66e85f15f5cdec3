/*
 * Fills each appeal row from a GIQuestionTab, with the template type given at construction
 * deciding how the middle figure and the status badge are shown. Check type, score and appeal
 * status then choose texts, colors and backgrounds per row.
 */
package com.solvitec.hs.hgc.app.groupinspection.appeal.list;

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
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIAppealStatusEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GICheckTypeEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GITemplateTypeEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;

import java.util.List;

/**
 * 集团稽查-申诉列表适配器
 */

public class GIAppealListAdapter extends BaseRVAdapter<GIQuestionTab> {

    /**
     * Template type code, compared against GITemplateTypeEnum codes on every bind.
     */
    private String type;

    public GIAppealListAdapter(Context context, List<GIQuestionTab> mList, String type) {
        super(context, mList);
        this.type = type;
    }

    @Override
    protected void bindData(BaseViewHolder viewHolder, GIQuestionTab bean, int position) {
        ImageView ivPic = (ImageView) viewHolder.getView(R.id.ivPic);
        // Shows the first attachment only; rows without attachments load an empty path.
        if (ListUtils.isNotEmpty(bean.attachs)){
            GlideUtil.load(mContext,bean.attachs.get(0),ivPic);
        }  else{
            GlideUtil.load(mContext,"",ivPic);
        }
        // Title is directory name and check item name joined by "-", each passed through nullToBar
        // first.
        viewHolder.setText(R.id.tvName,StringUtils.nullToBar(bean.directoryName) + "-" + StringUtils.nullToBar(bean.busCheckItemName));
        TextView tvDesc = (TextView) viewHolder.getView(R.id.tvDesc);
        // Reset on each bind, because a reused row may have been made invisible for a DJCS item.
        tvDesc.setVisibility(View.VISIBLE);
        // For these three template types the figure depends on check type: DJCS hides it but keeps
        // its space, FXSL shows the question count (3 gives "3处"), and DJ shows the score level
        // name followed by "类".
        if (StringUtils.equalsStr(type, GITemplateTypeEnum.ZLFXJC.getCode()) || StringUtils.equalsStr(type, GITemplateTypeEnum.JFXMGL.getCode()) || StringUtils.equalsStr(type, GITemplateTypeEnum.JFDQGL.getCode())){
            if (bean.checkType == GICheckTypeEnum.DJCS.getCode()){
                tvDesc.setVisibility(View.INVISIBLE);
            }else if (bean.checkType == GICheckTypeEnum.FXSL.getCode()){
                tvDesc.setText(bean.questionNum + "处");
            }else if (bean.checkType == GICheckTypeEnum.DJ.getCode()){
                tvDesc.setText(bean.scoreLevelName + "类");
            }
        }else{
            // Other templates show a score: score 5 becomes "+5分" in green for PGJF and "-5分" in
            // red for all others.
            if (StringUtils.equalsStr(type, GITemplateTypeEnum.PGJF.getCode())){ //加分
                tvDesc.setText("+" + bean.score + "分");
                tvDesc.setTextColor(mContext.getResources().getColor(R.color.green));
            }else{  //扣分类型
                tvDesc.setText("-" + bean.score + "分");
                tvDesc.setTextColor(mContext.getResources().getColor(R.color.red));
            }
        }
        viewHolder.setText(R.id.tvPeople , StringUtils.nullToBar(bean.getInspectUserBean().inspectUserName));
        viewHolder.setText(R.id.tvTime , DateUtils.getDetailTime(bean.createTime));
        TextView tvStatus = (TextView) viewHolder.getView(R.id.tvStatus);
        // PGJF rows never show the status badge; the branches below still set its text and
        // background.
        if (StringUtils.equalsStr(type, GITemplateTypeEnum.PGJF.getCode())){
            tvStatus.setVisibility(View.GONE);
        }else{
            tvStatus.setVisibility(View.VISIBLE);
        }
        tvStatus.setText(GIAppealStatusEnum.getName(bean.appealStatus));
        if (StringUtils.equalsStr(bean.appealStatus, GIAppealStatusEnum.DCL.getCode())){
            tvStatus.setBackgroundResource(R.drawable.shape_blue_left_20);
        }else if (StringUtils.equalsStr(bean.appealStatus, GIAppealStatusEnum.SSTG.getCode())){
            tvStatus.setBackgroundResource(R.drawable.shape_green_left_20);
        }else if (StringUtils.equalsStr(bean.appealStatus, GIAppealStatusEnum.SSTH.getCode())){
            tvStatus.setBackgroundResource(R.drawable.shape_red_left_20);
        }else{
            // A status matching none of the three known codes hides the badge.
            tvStatus.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_gi_question;
    }
}
