/*
 * Binds each top-level directory row: a name with its checked/total count, a score rate or a
 * not-counted label, an arrow that expands a nested list, and taps that open detail screens. Each
 * bind builds a fresh GICheckItemItemAdapter for the row's childList and passes it the module type
 * and the current score flag. Because of that, setShowScore must rebind every row to reach the
 * nested items as well.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemlist;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.GroupInspectionJumpUtils;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckItemTab;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 检查项Adapter
 */

public class GICheckItemAdapter extends BaseRVAdapter<GICheckItemListBean.ListBean> {

    /**
     * Not read here; it is passed unchanged to each nested child adapter, which uses it to choose
     * wording.
     */
    private String type;        //模块类型
    /**
     * Defaults to false, so rates and child scores stay hidden until setShowScore(true) is called.
     */
    private boolean isShowScore;//是否展示得分
    public GICheckItemAdapter(Context context, List<GICheckItemListBean.ListBean> list, String type) {
        super(context, list);
        this.type = type;
    }

    /**
     * notifyDataSetChanged reruns bindData on the rows, which rebuilds their child adapters with
     * the new flag; without it only rows bound later would change.
     */
    public void setShowScore(boolean showScore) {
        isShowScore = showScore;
        notifyDataSetChanged();
    }

    @Override
    protected void bindData(BaseViewHolder holder, final GICheckItemListBean.ListBean data, int position) {
        TextView tvName = holder.getView(R.id.tvName);
        // With checkNum 3 and allNum 5 the label reads name(3/5).
        tvName.setText(data.busCheckItemName + "(" + data.checkNum + "/" + data.allNum + ")");
        TextView tvRate = holder.getView(R.id.tvRate);
        TextView tvNotJoin = holder.getView(R.id.tvNotJoin);
        // A not-counted directory shows the label in place of the rate.
        if(data.itemInvolveFlag == 1){  //不计分
            tvNotJoin.setVisibility(View.VISIBLE);
            tvRate.setVisibility(View.GONE);
        }else{
            tvNotJoin.setVisibility(View.GONE);
            tvRate.setVisibility(View.VISIBLE);
            // Two decimals are always shown, e.g. 87.5 becomes 87.50%; values below zero turn red,
            // and zero or above turn green.
            tvRate.setText(new DecimalFormat("#0.00").format(data.directoryScoringRate) + "%");
            if(data.directoryScoringRate < 0){
                tvRate.setTextColor(mContext.getResources().getColor(R.color.red));
            }else{
                tvRate.setTextColor(mContext.getResources().getColor(R.color.green));
            }
        }

        // This runs after the branch above, so hiding scores overrides the VISIBLE set there;
        // tvNotJoin keeps what the branch decided.
        if(!isShowScore){
            tvRate.setVisibility(View.GONE);
        }

        final ImageView ivArrow = holder.getView(R.id.ivArrow);
        final RecyclerEmptyView revChild = holder.getView(R.id.revChild);

        ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The expanded state lives only in the child list's visibility, not in the data,
                // and bindData does not reset it.
                boolean show = revChild.getVisibility() != View.VISIBLE;
                if(show){
                    revChild.setVisibility(View.VISIBLE);
                    ivArrow.setImageResource(R.mipmap.arror_down);
                }else{
                    revChild.setVisibility(View.GONE);
                    ivArrow.setImageResource(R.mipmap.arror_right);
                }
            }
        });

        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GroupInspectionJumpUtils.jumpToGICheckItemDirDetailActivity(mContext, data);
            }
        });

        // A new child adapter is built on every bind, so it always carries the current
        // isShowScore.
        GICheckItemItemAdapter adapter = new GICheckItemItemAdapter(mContext, data.childList, type, isShowScore);
        adapter.setOnItemClickListner(new OnItemClickListner2<GICheckItemTab>() {
            @Override
            public void onItemClickListner(View view, int position, GICheckItemTab t) {
                // Opens the item detail using the tapped child's template type and id.
                GroupInspectionJumpUtils.jumpToGICheckItemDetailActivity(mContext, t.inspectTemplateType, t.busCheckItemId);
            }
        });
        revChild.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_gi_checkitem;
    }


}
