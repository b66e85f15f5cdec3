/*
 * Binds each TIQuestionTab to one question row: a thumbnail, a name, a score or count label, the
 * inspector, the creation time and a status badge. The template type passed to the constructor
 * decides how the label is worded and whether the badge can appear. setShowScore can hide the
 * label on every row at once, because it triggers a full rebind.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemdetail;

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

public class TICIDQuestionAdapter extends BaseRVAdapter<TIQuestionTab> {

    private boolean isShowScore;
    private String type;

    public TICIDQuestionAdapter(Context context, List<TIQuestionTab> data, String type) {
        super(context, data);
        this.type = type;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so the label's visibility follows the new
     * flag without a separate refresh by the caller.
     */
    public void setShowScore(boolean isShowScore) {
        this.isShowScore = isShowScore;
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ti_question;
    }

    @Override
    protected void bindData(BaseViewHolder holder, TIQuestionTab item, int position) {
        ImageView view = holder.getView(R.id.ivPic);
        // Only the first attachment is used as the thumbnail; with no attachments the loader still
        // runs with an empty string instead of being skipped.
        if (ListUtils.isNotEmpty(item.attachs))
            GlideUtil.load(mContext, item.attachs.get(0), view);
        else
            GlideUtil.load(mContext, "", view);

        holder.setText(R.id.tvName, item.eductionStandardStr);
        TextView view1 = holder.getView(R.id.tvDesc);
        // Visibility is reset first because row holders are reused, and an earlier bind may have
        // left this label INVISIBLE or GONE.
        view1.setVisibility(View.VISIBLE);
        if (StringUtils.equalsStr(type, TITemplateTypeEnum.ZLFXJC.getCode()) ||
                StringUtils.equalsStr(type, TITemplateTypeEnum.JFXMGL.getCode()) ||
                StringUtils.equalsStr(type, TITemplateTypeEnum.JFDQGL.getCode())) {
            // For these three template types the label depends on the item's check type: DJCS
            // keeps the label's space but hides it, FXSL shows questionNum with a suffix, and DJ
            // shows scoreLevelName with a suffix.
            if (item.checkType == TICheckTypeEnum.DJCS.getCode()) {
                view1.setVisibility(View.INVISIBLE);
            } else if (item.checkType == TICheckTypeEnum.FXSL.getCode()) {
                view1.setText(item.questionNum + "处");
            } else if (item.checkType == TICheckTypeEnum.DJ.getCode()) {
                view1.setText(item.scoreLevelName + "类");
            }
        } else if (StringUtils.equalsStr(type, TITemplateTypeEnum.PGJF.getCode())) {
            // PGJF shows the score as a green gain, so a score of 5 becomes "+5" plus the suffix;
            // every other template type shows it in red with a minus sign.
            view1.setText("+" + item.score + "分");
            view1.setTextColor(mContext.getResources().getColor(R.color.green));
        } else {
            view1.setText("-" + item.score + "分");
            view1.setTextColor(mContext.getResources().getColor(R.color.red));
        }
        // This check runs after the label text is built, so a false flag removes the label, and
        // its space, for every template type.
        if (!isShowScore) {
            view1.setVisibility(View.GONE);
        }
        // nullToBar substitutes its placeholder when the name is null, but getInspectUserBean()
        // must itself return an object here.
        holder.setText(R.id.tvPeople, StringUtils.nullToBar(item.getInspectUserBean().inspectUserName));
        holder.setText(R.id.tvTime, DateUtils.getDetailTime(item.createTime));

        TextView view2 = holder.getView(R.id.tvStatus);

        // The badge branches below only change background and text, never visibility, so a badge
        // hidden here stays hidden for PGJF rows.
        if (StringUtils.equalsStr(type, TITemplateTypeEnum.PGJF.getCode())) {
            view2.setVisibility(View.GONE);
        } else {
            view2.setVisibility(View.VISIBLE);
        }

        // Status badge: pending until notified, then by order progress
        if (item.noticeFlag == 0) {
            view2.setBackgroundResource(R.drawable.shape_grey_left_20);
            view2.setText("待处理");
        } else if (StringUtils.equalsStr(item.orderProgressCode, TIQuestionStatusEnum.DZG.getCode())) {
            view2.setBackgroundResource(R.drawable.shape_blue_left_20);
            view2.setText(TIQuestionStatusEnum.DZG.getName());
        } else if (StringUtils.equalsStr(item.orderProgressCode, TIQuestionStatusEnum.DCY.getCode())) {
            view2.setBackgroundResource(R.drawable.shape_yellow_left_20);
            view2.setText(TIQuestionStatusEnum.DCY.getName());
        } else if (StringUtils.equalsStr(item.orderProgressCode, TIQuestionStatusEnum.CYTG.getCode())) {
            // CYTG and YWC share the green background and differ only in their text.
            view2.setBackgroundResource(R.drawable.shape_green_left_20);
            view2.setText(TIQuestionStatusEnum.CYTG.getName());
        } else if (StringUtils.equalsStr(item.orderProgressCode, TIQuestionStatusEnum.YWC.getCode())) {
            view2.setBackgroundResource(R.drawable.shape_green_left_20);
            view2.setText(TIQuestionStatusEnum.YWC.getName());
        } else if (StringUtils.equalsStr(item.orderProgressCode, TIQuestionStatusEnum.YZF.getCode())) {
            view2.setBackgroundResource(R.drawable.shape_grey_left_20);
            view2.setText(TIQuestionStatusEnum.YZF.getName());
        } else if (StringUtils.equalsStr(item.orderProgressCode, TIQuestionStatusEnum.YTH.getCode())) {
            view2.setBackgroundResource(R.drawable.shape_red_left_20);
            view2.setText(TIQuestionStatusEnum.YTH.getName());
        } else {
            // A progress code that matches none of the listed statuses, null included, hides the
            // badge rather than leaving the text of a reused row.
            view2.setVisibility(View.GONE);
        }
    }
}
