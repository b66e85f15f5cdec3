/*
 * Binds one child check item into a row that shows its name, a check result text and, when
 * allowed, a score change. The flags are checked in order: an item left out of the calculation
 * shows only its name and a not-involved marker. Otherwise the checked and qualified flags choose
 * between a not-checked label, a passed label, and a problem count with a score. The type code
 * from the parent adapter switches the wording and the score sign between the PGJF template and
 * all other types, and the score flag fixed at construction is applied last and can hide the
 * score.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemlist;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TITemplateTypeEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckItemTab;

import java.text.DecimalFormat;
import java.util.List;

public class TICheckItemItemAdapter extends BaseRVAdapter<TICheckItemTab> {

    /**
     * Compared with the PGJF template code; any other value gets the check-style wording and a
     * minus-signed score.
     */
    private String type;
    /**
     * Set only in the constructor, so the parent adapter builds a new instance on every bind to
     * change it.
     */
    private boolean isShowScore;

    public TICheckItemItemAdapter(Context context, List<TICheckItemTab> dataList, String type, boolean isShowScore) {
        super(context, dataList);
        this.type = type;
        this.isShowScore = isShowScore;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ti_checkitem_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, TICheckItemTab data, int position) {
        DecimalFormat format = new DecimalFormat("#0.00");
        //是否参与子项
        if (data.itemInvolveFlag == 1) {
            holder.setText(R.id.tvName, data.busCheckItemName);
        }else {
            // A zero deserved score is left out of the name; a nonzero one gives text such as
            // "Name(10.00)".
            if (data.itemDeservedScore.doubleValue() != 0) {
                holder.setText(R.id.tvName, data.busCheckItemName + "(" + format.format(data.itemDeservedScore) + ")");
            } else {
                holder.setText(R.id.tvName, data.busCheckItemName);
            }
        }
        TextView tvResult = (TextView) holder.getView(R.id.tvResult);
        TextView tvScore = (TextView) holder.getView(R.id.tvScore);
        TextView tvNotJoin = (TextView) holder.getView(R.id.tvNotJoin);
        //是否参与计算得分率
        if (data.itemInvolveFlag == 1) {
            tvResult.setVisibility(View.GONE);
            tvScore.setVisibility(View.GONE);
            tvNotJoin.setVisibility(View.VISIBLE);
            holder.getView(R.id.tvExcellentTag).setVisibility(View.GONE);
        }else {
            tvResult.setVisibility(View.VISIBLE);
            tvScore.setVisibility(View.VISIBLE);
            tvNotJoin.setVisibility(View.GONE);

            if (data.excellenceFlag == 1) {
                holder.getView(R.id.tvExcellentTag).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tvExcellentTag).setVisibility(View.GONE);
            }
            // The score stays hidden in every branch except the unqualified one below, which
            // decides its visibility again.
            tvScore.setVisibility(View.GONE);
            //是否检查
            if (data.checkFlag == 1) {
                tvResult.setVisibility(View.VISIBLE);
                //是否合格
                if (data.checkQualifiedFlag == 1) {
                    //是否是评估检查表
                    if (StringUtils.equalsStr(type, TITemplateTypeEnum.PGJF.getCode())) {
                        tvResult.setText("已检查");
                    } else {
                        tvResult.setText("检查合格");
                    }
                    tvResult.setTextColor(mContext.getResources().getColor(R.color.green));
                } else {
                    // Shown only when the deduction is nonzero; for example, a deduction of 2.5
                    // gives a red "-2.50分", or a green "+2.50分" for PGJF.
                    tvScore.setVisibility(data.deductionScore.doubleValue() == 0 ? View.GONE : View.VISIBLE);
                    //是否是评估检查表
                    if (StringUtils.equalsStr(type, TITemplateTypeEnum.PGJF.getCode())) {
                        tvScore.setText("+" + format.format(data.deductionScore) + "分");
                        tvScore.setTextColor(mContext.getResources().getColor(R.color.green));
                        // questionNum is joined into the text as it arrives, with no formatting.
                        tvResult.setText(data.questionNum + "个纪录");
                    } else {
                        tvScore.setText("-" + format.format(data.deductionScore) + "分");
                        tvScore.setTextColor(mContext.getResources().getColor(R.color.red));
                        tvResult.setText(data.questionNum + "个问题");
                    }
                    tvResult.setTextColor(mContext.getResources().getColor(R.color.textHintColor));
                }
            } else {
                // Unchecked items show no score, because tvScore was already hidden above.
                tvResult.setText("未检查");
                tvResult.setTextColor(mContext.getResources().getColor(R.color.textHintColor));
            }
        }
        // Runs last so that a hidden-score setting wins over any visibility chosen above.
        if (!isShowScore) {
            tvScore.setVisibility(View.GONE);
        }
    }
}
