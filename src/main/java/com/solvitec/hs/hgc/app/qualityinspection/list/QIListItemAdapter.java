/*
 * Leaf rows of the check-item tree. Each row shows the item name and a button, styled by category,
 * that opens the add-question screen. Once the item has questions, it also shows a score and a
 * count. The button appears only for unchecked items when the batch lets the user check. Its click
 * is refused while the batch is reported or closed, and both flags come from the shared batch
 * info.
 */
package com.solvitec.hs.hgc.app.qualityinspection.list;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.qualityinspection.QIQuestionType;
import com.solvitec.hs.hgc.app.qualityinspection.QualityInspectionJumpUtils;
import com.solvitec.hs.hgc.utils.NumberUtils;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.List;

public class QIListItemAdapter extends BaseRVAdapter<QIListBean.ListBean> {

    /**
     * Must be non-null before any row binds or is clicked, because its flags are read with no null
     * check.
     */
    private QIListBean.BatchInfoBean batchInfo;

    public QIListItemAdapter(Context context, List<QIListBean.ListBean> list, QIListBean.BatchInfoBean batchInfo) {
        super(context, list);
        this.batchInfo = batchInfo;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_qi_list_item_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, QIListBean.ListBean data, int pos) {
        holder.setText(R.id.tvName, data.itemName);
        LinearLayout llUnqualified = holder.getView(R.id.llUnqualified);
        TextView tvScore = holder.getView(R.id.tvScore);
        TextView tvCount = holder.getView(R.id.tvCount);
        TextView tvKF = holder.getView(R.id.tvKF);

        // The button's text and colours follow the category. AQSC and WMSG share the
        // question-registration style, and any other category keeps whatever the recycled view
        // had.
        switch (data.itemClassify) {
            case QIQuestionType.DEDUCT:
                tvKF.setText("扣分");
                tvKF.setBackground(mContext.getResources().getDrawable(R.drawable.shape_stroke_f45c5c_solid_fde8e8));
                tvKF.setTextColor(Color.parseColor("#FFF45C5C"));
                break;
            case QIQuestionType.REWARD:
                tvKF.setText("加分");
                tvKF.setBackground(mContext.getResources().getDrawable(R.drawable.shape_stroke_32c38c_solid_e1f6ee));
                tvKF.setTextColor(Color.parseColor("#FF32C38C"));
                break;
            case QIQuestionType.AQSC:
            case QIQuestionType.WMSG:
                tvKF.setText("问题登记");
                tvKF.setBackground(mContext.getResources().getDrawable(R.drawable.shape_stroke_2b6fef_solid_e3edff));
                tvKF.setTextColor(Color.parseColor("#FF2B6FEF"));

                break;
            default:
                break;

        }

        // Both views are reset to hidden on each bind, so a recycled row never keeps a previous
        // item's state before the checks below show them.
        llUnqualified.setVisibility(View.GONE);
        tvKF.setVisibility(View.GONE);
        // 未检查且有检查权限时才显示登记按钮
        if (data.questionNum == 0 && batchInfo.checkAccreditedFlag == 1) {
            tvKF.setVisibility(View.VISIBLE);
        }


        // 已有问题时显示分数和数量
        if (data.questionNum != 0) {
            // For example, a deduct item with a score of 2.5 and 3 questions shows "-2.5分" and
            // "3个问题".
            llUnqualified.setVisibility(View.VISIBLE);
            tvScore.setVisibility(View.VISIBLE);
            if (data.itemClassify == QIQuestionType.REWARD) {

                tvScore.setText("+" + NumberUtils.keepDecimals(1, Double.valueOf(data.score)) + "分");
                tvScore.setTextColor(Color.parseColor("#00D170"));
                tvCount.setText(data.questionNum + "个加分");
            } else if (data.itemClassify == QIQuestionType.DEDUCT) {
                tvScore.setText("-" + NumberUtils.keepDecimals(1, Double.valueOf(data.score)) + "分");
                tvScore.setTextColor(Color.parseColor("#EE4B5F"));
                tvCount.setText(data.questionNum + "个问题");
            } else {
                // Categories other than reward and deduct show only the count, with no score.
                tvScore.setVisibility(View.GONE);
                tvCount.setText(data.questionNum + "个问题");
            }
        }

        tvKF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report flag is checked before the close flag, so a batch that is both
                // reported and closed shows the report message. The add-question screen opens for
                // this item and category only when neither flag is 1.
                if (batchInfo.reportFlag == 1) {
                    ToastUtils.showShort("该批次已生成巡检报告");
                } else if (batchInfo.closeFlag == 1) {
                    ToastUtils.showShort("该批次已关闭");
                } else {
                    QualityInspectionJumpUtils.jumpToQIAddQuestionActivity(mContext,
                            0,
                            data.busCheckItemId,
                            false, data.itemClassify);
                }


            }
        });

    }

}
