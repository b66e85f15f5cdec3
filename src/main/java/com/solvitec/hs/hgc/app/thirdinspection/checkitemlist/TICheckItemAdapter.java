/*
 * Renders each top-level check item of a third-party inspection list as a row showing its
 * checked/total count, an optional scoring rate and a collapsible nested list of child items.
 * Every bind builds a new TICheckItemItemAdapter for the row's children and passes it the template
 * type and the current score flag, so a change to either reaches the children only on the next
 * bind. Tapping the name opens the item's directory detail, tapping a child opens that child's
 * detail, and the arrow shows or hides the child list.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemlist;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.thirdinspection.ThirdInspectionJumpUtils;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckItemTab;

import java.text.DecimalFormat;
import java.util.List;

public class TICheckItemAdapter extends BaseRVAdapter<TICheckItemListBean.ListBean> {
    /**
     * Template type code passed unchanged to every child adapter, where it picks the result
     * wording and the sign of scores.
     */
    private String type;
    /**
     * Starts false, so rates and child scores stay hidden until setShowScore(true) is called.
     */
    private boolean isShowScore;

    public TICheckItemAdapter(Context context, List<TICheckItemListBean.ListBean> dataList, String type) {
        super(context, dataList);
        this.type = type;
    }

    public void setShowScore(boolean isShowScore) {
        this.isShowScore = isShowScore;
        // Rebinds all rows so that both the row rate and the child adapters created in bindData
        // pick up the new flag.
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ti_checkitem;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final TICheckItemListBean.ListBean data, int position) {
        TextView tvName = (TextView) holder.getView(R.id.tvName);
        // Builds text such as "Guardrails(3/8)" from the name, a checkNum of 3 and an allNum of 8.
        tvName.setText(data.busCheckItemName + "(" + data.checkNum + "/" + data.allNum + ")");

        TextView tvRate = (TextView) holder.getView(R.id.tvRate);
        TextView tvNotJoin = (TextView) holder.getView(R.id.tvNotJoin);
        //是否参与计算
        if (data.itemInvolveFlag == 1) {
            tvNotJoin.setVisibility(View.VISIBLE);
            tvRate.setVisibility(View.GONE);
        } else {
            tvNotJoin.setVisibility(View.GONE);
            tvRate.setVisibility(View.VISIBLE);
            // Formats to two decimals with at least one integer digit, so 85.5 gives "85.50%" and
            // 0.3 gives "0.30%".
            DecimalFormat df = new DecimalFormat("#0.00");
            tvRate.setText(df.format(data.directoryScoringRate) + "%");
            // Only strictly negative rates are red; a rate of exactly zero is green.
            if (data.directoryScoringRate < 0.00) {
                tvRate.setTextColor(mContext.getResources().getColor(R.color.red));
            } else {
                tvRate.setTextColor(mContext.getResources().getColor(R.color.green));
            }
        }
        // This runs after the flag branch, so a hidden-score setting overrides the VISIBLE set
        // above.
        if (!isShowScore) {
            tvRate.setVisibility(View.GONE);
        }

        LinearLayout llArrow = (LinearLayout) holder.getView(R.id.llArrow);
        final ImageView ivArrow = (ImageView) holder.getView(R.id.ivArrow);
        final RecyclerEmptyView revChild = (RecyclerEmptyView) holder.getView(R.id.revChild);
        llArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The expanded state lives only in the child list's visibility and is not stored
                // in the data, so the toggle reads the view itself to decide.
                boolean show = revChild.getVisibility() != View.VISIBLE;
                if (show) {
                    revChild.setVisibility(View.VISIBLE);
                    ivArrow.setImageResource(R.mipmap.arror_down);
                } else {
                    revChild.setVisibility(View.GONE);
                    ivArrow.setImageResource(R.mipmap.arror_right);
                }
            }
        });
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThirdInspectionJumpUtils.jumpToTICheckItemDirDetailActivity(mContext, data);
            }
        });


        // A new child adapter is built on each bind and captures isShowScore at this point, which
        // is why setShowScore must trigger a rebind.
        TICheckItemItemAdapter adapter = new TICheckItemItemAdapter(mContext, data.childList, type, isShowScore);
        adapter.setOnItemClickListner(new OnItemClickListner2<TICheckItemTab>() {
            @Override
            public void onItemClickListner(View view, int position, TICheckItemTab entity) {
                ThirdInspectionJumpUtils.jumpToTICheckItemDetailActivity(mContext, entity.inspectTemplateType, entity.busCheckItemId);
            }
        });
        revChild.setAdapter(adapter);
    }
}
