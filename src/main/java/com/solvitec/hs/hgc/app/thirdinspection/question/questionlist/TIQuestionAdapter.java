/*
 * Binds each question record to a list row: the first attachment image, the directory and check
 * item name, a score or count description, the inspector, the creation time and a colored status
 * tag. The template type given at construction picks how the description is worded and whether the
 * status tag can show. The show-score flag, set later from batch details, can hide the description
 * on every row. Each bind resets the visibility and text it may change, because rows are reused.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.questionlist;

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
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TICheckTypeEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIQuestionStatusEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TITemplateTypeEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionTab;

import java.util.List;

public class TIQuestionAdapter extends BaseRVAdapter<TIQuestionTab> {
    /**
     * Template type code, compared against TITemplateTypeEnum codes on every bind.
     */
    private String type;
    /**
     * False until setShowScore is called, so descriptions start hidden.
     */
    private boolean isShowScore;

    public TIQuestionAdapter(Context context, List<TIQuestionTab> data, String type) {
        super(context, data);
        this.type = type;
    }
    public void setShowScore(boolean showScore) {
        isShowScore = showScore;
        // Rebinds all rows so description visibility follows the new flag at once.
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ti_question;
    }

    @Override
    protected void bindData(BaseViewHolder holder, TIQuestionTab bean, int position) {
        ImageView ivPic = holder.getView(R.id.ivPic);
        if (ListUtils.isNotEmpty(bean.attachs)){
            GlideUtil.load(mContext, bean.attachs.get(0), ivPic);
        }else {
            // Loads an empty path instead of skipping the load, so a reused row does not keep the
            // previous question's picture.
            GlideUtil.load(mContext,"", ivPic);
        }
        holder.setText(R.id.tvName, StringUtils.nullToBar(bean.directoryName) + "-" + StringUtils.nullToBar(bean.busCheckItemName));
        TextView tvDesc = holder.getView(R.id.tvDesc);
        // Reset to visible first, because a reused row may have been left invisible or gone by an
        // earlier bind.
        tvDesc.setVisibility(View.VISIBLE);
        // For these three template types the description depends on the check type: DJCS hides it
        // but keeps its space, FXSL shows the question count followed by 处, and DJ shows the score
        // level name followed by 类.
        if (StringUtils.equalsStr(type, TITemplateTypeEnum.ZLFXJC.getCode())
                || StringUtils.equalsStr(type, TITemplateTypeEnum.JFXMGL.getCode())
                || StringUtils.equalsStr(type, TITemplateTypeEnum.JFDQGL.getCode())){
            if (bean.checkType == TICheckTypeEnum.DJCS.getCode()){
                tvDesc.setVisibility(View.INVISIBLE);
            }else if (bean.checkType == TICheckTypeEnum.FXSL.getCode()){
                tvDesc.setText(bean.questionNum + "处");
            }else if (bean.checkType == TICheckTypeEnum.DJ.getCode()){
                tvDesc.setText(bean.scoreLevelName + "类");
            }
        }else {
            // Other template types show the score with a sign and a color: for PGJF a score of 5
            // becomes green +5分, and for any other type it becomes red -5分.
            if (StringUtils.equalsStr(type, TITemplateTypeEnum.PGJF.getCode())){
                tvDesc.setText("+" + bean.score + "分");
                tvDesc.setTextColor(mContext.getResources().getColor(R.color.green));
            }else {
                tvDesc.setText("-" + bean.score + "分");
                tvDesc.setTextColor(mContext.getResources().getColor(R.color.red));
            }

        }
        // Applied after the description is built, so hiding scores overrides every branch above.
        if (!isShowScore){
            tvDesc.setVisibility(View.GONE);
        }
        holder.setText(R.id.tvPeople, StringUtils.nullToBar(bean.getInspectUserBean().inspectUserName));
        holder.setText(R.id.tvTime,DateUtils.getDetailTime(bean.createTime));

        TextView tvStatus = holder.getView(R.id.tvStatus);
        // For PGJF the tag stays hidden: the branches below only change its text and background,
        // and the final branch hides it as well.
        if (StringUtils.equalsStr(type, TITemplateTypeEnum.PGJF.getCode())){
            tvStatus.setVisibility(View.GONE);
        }else {
            tvStatus.setVisibility(View.VISIBLE);
        }
        // noticeFlag 0 is checked before the progress code, so such a question gets the grey fixed
        // label whatever its progress.
        if (bean.noticeFlag == 0){
            tvStatus.setBackgroundResource(R.drawable.shape_grey_left_20);
            tvStatus.setText("待处理");
        }else if (StringUtils.equalsStr(bean.orderProgressCode, TIQuestionStatusEnum.DZG.getCode())){
            tvStatus.setBackgroundResource(R.drawable.shape_blue_left_20);
            tvStatus.setText(TIQuestionStatusEnum.DZG.getName());
        }else if (StringUtils.equalsStr(bean.orderProgressCode, TIQuestionStatusEnum.DCY.getCode())){
            tvStatus.setBackgroundResource(R.drawable.shape_yellow_left_20);
            tvStatus.setText(TIQuestionStatusEnum.DCY.getName());
        }else if (StringUtils.equalsStr(bean.orderProgressCode, TIQuestionStatusEnum.CYTG.getCode())){
            tvStatus.setBackgroundResource(R.drawable.shape_green_left_20);
            tvStatus.setText(TIQuestionStatusEnum.CYTG.getName());
        }else if (StringUtils.equalsStr(bean.orderProgressCode, TIQuestionStatusEnum.YWC.getCode())){
            tvStatus.setBackgroundResource(R.drawable.shape_green_left_20);
            tvStatus.setText(TIQuestionStatusEnum.YWC.getName());
        }else if (StringUtils.equalsStr(bean.orderProgressCode, TIQuestionStatusEnum.YZF.getCode())){
            tvStatus.setBackgroundResource(R.drawable.shape_grey_left_20);
            tvStatus.setText(TIQuestionStatusEnum.YZF.getName());
        }else if (StringUtils.equalsStr(bean.orderProgressCode, TIQuestionStatusEnum.YTH.getCode())){
            tvStatus.setBackgroundResource(R.drawable.shape_red_left_20);
            tvStatus.setText(TIQuestionStatusEnum.YTH.getName());
        }else{
            tvStatus.setVisibility(View.GONE);
        }
    }
}
