/*
 * Binds each TIQuestionTab to an appeal row showing the first attachment image, the directory and
 * item name, a result text, the inspector, the creation time and an appeal status badge. The
 * template type given at construction decides how the result text is built and whether the badge
 * shows.
 */
package com.solvitec.hs.hgc.app.thirdinspection.appeal.list;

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
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIAppealStatusEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TICheckTypeEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TITemplateTypeEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionTab;

import java.util.List;

public class TIAppealListAdapter extends BaseRVAdapter<TIQuestionTab> {

    private String type;

    public TIAppealListAdapter(Context context, List<TIQuestionTab> data,String type) {
        super(context, data);
        this.type = type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ti_question;
    }

    @Override
    protected void bindData(BaseViewHolder holder, TIQuestionTab item, int position) {
        ImageView ivPic = holder.getView(R.id.ivPic);
        if (ListUtils.isNotEmpty(item.attachs)) {
            // Only the first attachment is shown.
            GlideUtil.load(mContext, item.attachs.get(0), ivPic);
        } else {
            // An empty path is still loaded, so every bind issues a load for ivPic instead of
            // leaving the view untouched.
            GlideUtil.load(mContext, "", ivPic);
        }

        holder.setText(R.id.tvName, StringUtils.nullToBar(item.directoryName) + "-" + StringUtils.nullToBar(item.busCheckItemName));

        TextView tvDesc = holder.getView(R.id.tvDesc);
        // Visibility is reset on every bind because rows are recycled; a row hidden for a DJCS
        // check would otherwise stay hidden for the next item.
        tvDesc.setVisibility(View.VISIBLE);
        // These three template types show a text that depends on the check type: nothing for DJCS
        // (INVISIBLE, so the space is kept), a count such as "3处" for FXSL, and the level name
        // followed by 类 for DJ.
        if (StringUtils.equalsStr(type, TITemplateTypeEnum.ZLFXJC.getCode()) ||
                StringUtils.equalsStr(type, TITemplateTypeEnum.JFXMGL.getCode()) ||
                StringUtils.equalsStr(type,TITemplateTypeEnum.JFDQGL.getCode())) {
            if (item.checkType == TICheckTypeEnum.DJCS.getCode()) {
                tvDesc.setVisibility(View.INVISIBLE);
            } else if (item.checkType == TICheckTypeEnum.FXSL.getCode()) {
                tvDesc.setText(item.questionNum + "处");
            } else if (item.checkType == TICheckTypeEnum.DJ.getCode()){
                tvDesc.setText(item.scoreLevelName + "类");
            }
        } else {
            // Other types show the score with a sign: for PGJF a score of 5 gives "+5分" in green,
            // and every other type gives "-5分" in red.
            if (StringUtils.equalsStr(type, TITemplateTypeEnum.PGJF.getCode())){
                tvDesc.setText("+" + item.score + "分");
                tvDesc.setTextColor(mContext.getResources().getColor(R.color.green));
            }else {
                tvDesc.setText("-" + item.score + "分");
                tvDesc.setTextColor(mContext.getResources().getColor(R.color.red));
            }

        }

        //tvPeople
        holder.setText(R.id.tvPeople, StringUtils.nullToBar(item.getInspectUserBean().inspectUserName));
        holder.setText(R.id.tvTime, DateUtils.getDetailTime(item.createTime));

        TextView tvStatus = holder.getView(R.id.tvStatus);
        // PGJF rows never show the badge, because it is hidden here and none of the branches below
        // makes it visible again.
        if (StringUtils.equalsStr(type,TITemplateTypeEnum.PGJF.getCode())){
            tvStatus.setVisibility(View.GONE);
        }else {
            tvStatus.setVisibility(View.VISIBLE);
        }
        // The status text comes from the enum name and the background colour follows the status;
        // an unknown status hides the badge even for types that show it.
        tvStatus.setText(TIAppealStatusEnum.getName(item.appealStatus));
        if (StringUtils.equalsStr(item.appealStatus,TIAppealStatusEnum.DCL.getCode())){
            tvStatus.setBackgroundResource(R.drawable.shape_blue_left_20);
        }else if (StringUtils.equalsStr(item.appealStatus,TIAppealStatusEnum.SSTG.getCode())){
            tvStatus.setBackgroundResource(R.drawable.shape_green_left_20);
        }else if (StringUtils.equalsStr(item.appealStatus,TIAppealStatusEnum.SSTH.getCode())) {
            tvStatus.setBackgroundResource(R.drawable.shape_red_left_20);
        }else {
            tvStatus.setVisibility(View.GONE);
        }
    }
}
