/*
 * Renders each question row in a selectable list: the first attachment image, the item name, a
 * description whose wording depends on the template type code given to the constructor, the
 * inspector, the creation time and a status badge taken from noticeFlag and orderProgressCode.
 * Tapping a row adds the question to selectList or removes it, matching by questionOrderId, and
 * then redraws every row so each checkbox shows whether its question is in that list.
 * getSelectList returns the same list the adapter edits, and setShowScore hides the description
 * text on every row.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.noticelist;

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

import java.util.ArrayList;
import java.util.List;

/**
 * introduce: 通知整改----列表adapter
 */
public class TIQuestionNoticeListAdapter extends BaseRVAdapter<TIQuestionTab> {

    /**
     * Shared by bindData, which reads it to draw checkboxes, and by the row click handler, which
     * edits it; getSelectList returns this same instance, not a copy.
     */
    List<TIQuestionTab> selectList = new ArrayList<>();
    private String type;
    private boolean isShowScore;

    /**
     * type is only compared against TITemplateTypeEnum codes in bindData, and it picks both the
     * description format and whether the status badge starts hidden.
     */
    public TIQuestionNoticeListAdapter(Context context, List<TIQuestionTab> models, String type) {
        super(context, models);

        this.type = type;
    }

    public void setShowScore(boolean showScore) {
        isShowScore = showScore;
        // isShowScore is only read in bindData, so already-drawn rows need a full rebind to pick
        // up the new value.
        notifyDataSetChanged();
    }

    @Override
    protected void bindData(BaseViewHolder holder, final TIQuestionTab data, int position) {

        ImageView ivPic = holder.getView(R.id.ivPic);
        if (ListUtils.isNotEmpty(data.attachs)) {
            // Only the first attachment is shown, even when a question has several.
            GlideUtil.load(mContext, data.attachs.get(0), ivPic);
        } else {
            GlideUtil.load(mContext, "", ivPic);
        }

        //条目名称
        holder.setText(R.id.tvName, data.eductionStandardStr);

        last:
        {
            TextView tvDesc = holder.getView(R.id.tvDesc);
            // Rows are recycled, so visibility is reset here on every bind; otherwise a row last
            // drawn as INVISIBLE or GONE would stay hidden for a new question.
            tvDesc.setVisibility(View.VISIBLE);
            //风险数量排名和质量数量排名
            if (StringUtils.equalsStr(type, TITemplateTypeEnum.ZLFXJC.getCode()) || StringUtils.equalsStr(type, TITemplateTypeEnum.JFXMGL.getCode())
                    || StringUtils.equalsStr(type, TITemplateTypeEnum.JFDQGL.getCode())) {
                //点检次数暂不展示
                if (data.checkType == TICheckTypeEnum.DJCS.getCode()) {
                    // INVISIBLE rather than GONE keeps the text's space, so the row layout does
                    // not shift for this check type.
                    tvDesc.setVisibility(View.INVISIBLE);
                } else if (data.checkType == TICheckTypeEnum.FXSL.getCode()) {
                    // For example, questionNum 3 is shown as "3处".
                    tvDesc.setText(data.questionNum + "处");
                } else if (data.checkType == TICheckTypeEnum.DJ.getCode()) {
                    tvDesc.setText(data.scoreLevelName + "类");
                }
            }
            //平均分排名
            else if (StringUtils.equalsStr(type, TITemplateTypeEnum.PGJF.getCode())) {
                // For example, score 12 is shown as "+12分" in green.
                tvDesc.setText("+" + data.score + "分");
                tvDesc.setTextColor(mContext.getResources().getColor(R.color.green));
            }
            //扣分排名
            else {
                // Any type not matched above, including null, falls here; score 4 is shown as
                // "-4分" in red.
                tvDesc.setText("-" + data.score + "分");
                tvDesc.setTextColor(mContext.getResources().getColor(R.color.red));
            }
            // Checked after all the branches so it overrides them; when scores are off the
            // description collapses with GONE.
            if (!isShowScore) {
                tvDesc.setVisibility(View.GONE);
            }
        }

        //排名人员
        holder.setText(R.id.tvPeople, StringUtils.nullToBar(data.getInspectUserBean().inspectUserName));
        //排名时间
        holder.setText(R.id.tvTime, DateUtils.getDetailTime(data.createTime));

        // For PGJF the badge starts GONE. The noticeFlag branches below still set its text and
        // background, and only the final unknown-code branch changes visibility again.
        TextView tvStatus = holder.getView(R.id.tvStatus);
        if (StringUtils.equalsStr(type, TITemplateTypeEnum.PGJF.getCode())) {
            tvStatus.setVisibility(View.GONE);
        } else {
            tvStatus.setVisibility(View.VISIBLE);
        }

        // noticeFlag 0 is the value TIQuestionNoticeListPresenter queries for, and
        // TINoticeWorkActivity sets it to 1 on submit. A zero flag shows a grey "待处理" badge
        // whatever orderProgressCode holds.
        if (data.noticeFlag == 0) {
            tvStatus.setBackgroundResource(R.drawable.shape_grey_left_20);
            tvStatus.setText("待处理");
        } else {
            if (StringUtils.equalsStr(data.orderProgressCode, TIQuestionStatusEnum.DZG.getCode())) {
                tvStatus.setBackgroundResource(R.drawable.shape_blue_left_20);
                tvStatus.setText(TIQuestionStatusEnum.DZG.getName());
            } else if (StringUtils.equalsStr(data.orderProgressCode, TIQuestionStatusEnum.DCY.getCode())) {
                tvStatus.setBackgroundResource(R.drawable.shape_yellow_left_20);
                tvStatus.setText(TIQuestionStatusEnum.DCY.getName());
            } else if (StringUtils.equalsStr(data.orderProgressCode, TIQuestionStatusEnum.CYTG.getCode())) {
                tvStatus.setBackgroundResource(R.drawable.shape_green_left_20);
                tvStatus.setText(TIQuestionStatusEnum.CYTG.getName());
            } else if (StringUtils.equalsStr(data.orderProgressCode, TIQuestionStatusEnum.YWC.getCode())) {
                tvStatus.setBackgroundResource(R.drawable.shape_green_left_20);
                tvStatus.setText(TIQuestionStatusEnum.YWC.getName());
            } else if (StringUtils.equalsStr(data.orderProgressCode, TIQuestionStatusEnum.YZF.getCode())) {
                tvStatus.setBackgroundResource(R.drawable.shape_grey_left_20);
                tvStatus.setText(TIQuestionStatusEnum.YZF.getName());
            } else if (StringUtils.equalsStr(data.orderProgressCode, TIQuestionStatusEnum.YTH.getCode())) {
                tvStatus.setBackgroundResource(R.drawable.shape_red_left_20);
                tvStatus.setText(TIQuestionStatusEnum.YTH.getName());
            } else {
                // An orderProgressCode that matches none of the six statuses hides the badge, even
                // for types where it was made visible above.
                tvStatus.setVisibility(View.GONE);
            }
        }

        //选中框
        ImageView ivCheck = holder.getView(R.id.ivCheck);
        // Reset to unchecked on every bind so a recycled row does not keep the checked state of
        // the question it showed before.
        ivCheck.setVisibility(View.VISIBLE);
        ivCheck.setBackgroundResource(R.drawable.checkbox);

        // Membership is decided by questionOrderId, not object identity, so a reloaded instance of
        // an already selected question is still drawn as checked.
        for (int i = 0; i < selectList.size(); i++) {
            if (StringUtils.equalsStr(selectList.get(i).questionOrderId, data.questionOrderId)) {
                ivCheck.setBackgroundResource(R.drawable.checkbox_true);
                break;
            }
        }

        // A new listener is set on every bind so that it captures this row's data, not the
        // question the recycled view showed earlier.
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isSingle stays true when the question is not yet in selectList; position then
                // records where a match was found so it can be removed by index.
                boolean isSingle = true;

                int position = -1;
                for (int i = 0; i < selectList.size(); i++) {
                    if (StringUtils.equalsStr(selectList.get(i).questionOrderId, data.questionOrderId)) {
                        isSingle = false;
                        position = i;
                        break;
                    }
                }
                if (!isSingle) {
                    selectList.remove(position);
                } else {
                    selectList.add(data);
                }
                // A full refresh redraws every checkbox from selectList, since only the tapped row
                // changed but the adapter does not track its adapter position here.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ti_notice;
    }

    /**
     * Callers receive the live list, so changes they make also change which rows draw as checked
     * on the next rebind.
     */
    public List<TIQuestionTab> getSelectList() {
        return selectList;
    }
}
