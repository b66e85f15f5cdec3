/*
 * Binds one check item inside an expanded directory row: its name, with the deserved score added
 * when there is one, then a status chosen from not counted, unchecked, qualified, or failed with a
 * question count and score. The type string switches wording and sign. For the PGJF code a failed
 * item shows a green added score and a record count; otherwise it shows a red deduction and a
 * problem count. isShowScore is fixed at construction, so the parent builds a new adapter to
 * change it.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemlist;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GITemplateTypeEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckItemTab;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 检查项二级子列表adapter
 */

public class GICheckItemItemAdapter extends BaseRVAdapter<GICheckItemTab> {

    private String type;
    private boolean isShowScore;
    public GICheckItemItemAdapter(Context context, List<GICheckItemTab> list, String type, boolean isShow) {
        super(context, list);
        this.type = type;
        isShowScore = isShow;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final GICheckItemTab data, int position) {
        DecimalFormat df = new DecimalFormat("#0.00");
        // Only counted items with a nonzero deserved score get it appended, e.g. 5.0 gives
        // name(5.00); 0.0 leaves the bare name.
        if(data.itemInvolveFlag == 1){  //	是否不计分项 0：否 1：是
            holder.setText(R.id.tvName, data.busCheckItemName);
        }else{
            if(data.itemDeservedScore != 0.0){
                holder.setText(R.id.tvName, data.busCheckItemName + "(" + df.format(data.itemDeservedScore) + ")");
            }else{
                holder.setText(R.id.tvName, data.busCheckItemName);
            }
        }

        TextView tvResult = holder.getView(R.id.tvResult);
        TextView tvScore = holder.getView(R.id.tvScore);
        TextView tvNotJoin = holder.getView(R.id.tvNotJoin);
        // Not-counted items hide the result, the score and the excellence tag, and show only the
        // label.
        if(data.itemInvolveFlag == 1){  //不计分
            tvResult.setVisibility(View.GONE);
            tvScore.setVisibility(View.GONE);
            tvNotJoin.setVisibility(View.VISIBLE);
            holder.getView(R.id.tvExcellentTag).setVisibility(View.GONE);
        }else{
            tvResult.setVisibility(View.VISIBLE);
            tvScore.setVisibility(View.VISIBLE);
            tvNotJoin.setVisibility(View.GONE);

            // The excellent tag is shown only on scored items. The not-counted branch hides it.
            if(data.excellenceFlag == 1){
                holder.getView(R.id.tvExcellentTag).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.tvExcellentTag).setVisibility(View.GONE);
            }
            // The score starts hidden here and only the failed branch can show it again, so
            // qualified and unchecked items never display a score.
            tvScore.setVisibility(View.GONE);
            if(data.checkFlag == 1){  //已检查
                tvResult.setVisibility(View.VISIBLE);
                if(data.checkQualifiedFlag == 1){   //合格
                    // The PGJF type gets neutral "checked" wording in place of "qualified".
                    if(StringUtils.equalsStr(type, GITemplateTypeEnum.PGJF.getCode())){
                        tvResult.setText("已检查");
                    }else{
                        tvResult.setText("检查合格");
                    }
                    tvResult.setTextColor(mContext.getResources().getColor(R.color.green));
                }else{
                    // This is an exact compare with zero: a deduction of 0 hides the score, while
                    // 2.5 shows -2.50分, or +2.50分 for PGJF.
                    tvScore.setVisibility(data.deductionScore == 0.00 ? View.GONE : View.VISIBLE);
                    if(StringUtils.equalsStr(type, GITemplateTypeEnum.PGJF.getCode())){
                        tvScore.setText("+" + df.format(data.deductionScore) + "分");
                        tvScore.setTextColor(mContext.getResources().getColor(R.color.green));
                        tvResult.setText(data.questionNum + "个纪录");
                    }else{
                        tvScore.setText("-" + df.format(data.deductionScore) + "分");
                        tvScore.setTextColor(mContext.getResources().getColor(R.color.red));
                        tvResult.setText(data.questionNum + "个问题");
                    }
                    // Failed results use the hint colour, so the coloured score carries the
                    // emphasis.
                    tvResult.setTextColor(mContext.getResources().getColor(R.color.textHintColor));
                }
            }else{
                // Unchecked items show neither a score nor an excellence marker beyond the tag set
                // above.
                tvResult.setText("未检查");
                tvResult.setTextColor(mContext.getResources().getColor(R.color.textHintColor));
            }
        }

        // This is the last step, so with scores off tvScore is hidden whatever the branches set;
        // the result text and tags stay.
        if(!isShowScore){
            tvScore.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_gi_checkitem_item;
    }
}
