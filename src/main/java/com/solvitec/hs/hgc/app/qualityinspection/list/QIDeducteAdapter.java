/*
 * Binds a second-level group of non-reward check items. Each row shows the item name, a negative
 * score when it is nonzero, and a collapsible nested list of its children drawn by
 * QIListItemAdapter. The batch info given at construction is passed to every nested adapter, and
 * its id is used when a child row opens its question list.
 */
package com.solvitec.hs.hgc.app.qualityinspection.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.qualityinspection.QualityInspectionJumpUtils;
import com.solvitec.hs.hgc.utils.NumberUtils;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.List;

public class QIDeducteAdapter extends BaseRVAdapter<QIListBean.ListBean> {
    /**
     * Batch the rows belong to. It is passed unchanged to each child adapter and read on child
     * clicks for qaInspectBatchId.
     */
    private QIListBean.BatchInfoBean batchInfo;
    public QIDeducteAdapter(Context context, List<QIListBean.ListBean> list, QIListBean.BatchInfoBean batchInfo) {
        super(context, list);
        this.batchInfo = batchInfo;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_qi_list_deducte_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, QIListBean.ListBean data, int pos) {
        holder.setText(R.id.tvName, data.itemName);
        TextView tvKF = holder.getView(R.id.tv_kf);
        if (0 != data.score) {
            tvKF.setVisibility(View.VISIBLE);
            // The score is shown as a deduction with one decimal, so a score of 2.5 gives "-2.5分".
            tvKF.setText("-" + NumberUtils.keepDecimals(1, Double.valueOf(data.score)) + "分");
        } else {
            tvKF.setVisibility(View.GONE);
        }

        ImageView ivFlag = holder.getView(R.id.ivFlag);
        RecyclerEmptyView revContent = holder.getView(R.id.revChild);
        // One-element array so the anonymous click listener can flip the expanded state; a new
        // array on each bind means every binding starts expanded.
        final boolean[] rowShow = {true};
        revContent.setVisibility(View.VISIBLE);
        ivFlag.setImageResource(R.mipmap.arror_down);
        ivFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rowShow[0]) {
                    revContent.setVisibility(View.VISIBLE);
                    ivFlag.setImageResource(R.mipmap.arror_down);
                } else {
                    revContent.setVisibility(View.GONE);
                    ivFlag.setImageResource(R.mipmap.arror_right);

                }
                rowShow[0] = !rowShow[0];
            }
        });

        // A new child adapter is built on every bind, over this row's children list.
        QIListItemAdapter adapter = new QIListItemAdapter(mContext,
                data.children,
                batchInfo);
        adapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<QIListBean.ListBean>() {
            @Override
            public void onItemClickListner(View view, int pos, QIListBean.ListBean data) {
                //问题列表
                if (data.questionNum == 0) {
                    // A child with no recorded questions only shows a toast; otherwise the
                    // question list opens for this batch and this child item.
                    ToastUtils.showShort("尚未检查~");
                } else {
                    QualityInspectionJumpUtils.jumpToQIQuestionListActivity(mContext, batchInfo.qaInspectBatchId, data.busCheckItemId);
                }
            }
        });
        revContent.setAdapter(adapter);


    }

}
