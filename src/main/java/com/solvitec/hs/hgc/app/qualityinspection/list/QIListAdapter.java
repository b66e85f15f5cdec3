/*
 * Top level of the check-item tree. Each row shows an item's name, a category tag and its total
 * score, plus a nested list of its children. Reward rows get a plus-signed score and a
 * QIListItemAdapter over their children. Every other category gets a minus-signed score and a
 * QIDeducteAdapter, which adds one more level. The batch info is set after construction and handed
 * to every nested adapter built on each bind.
 */
package com.solvitec.hs.hgc.app.qualityinspection.list;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.qualityinspection.QIQuestionType;
import com.solvitec.hs.hgc.app.qualityinspection.QualityInspectionJumpUtils;
import com.solvitec.hs.hgc.utils.NumberUtils;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.List;

public class QIListAdapter extends BaseRVAdapter<QIListBean.ListBean> {


    /**
     * Null until setBatchInfo is called; each nested adapter receives whatever value is held at
     * bind time.
     */
    private QIListBean.BatchInfoBean batchInfo;

    /**
     * Rebinds all rows, so the nested adapters are rebuilt with the new batch info.
     */
    public void setBatchInfo(QIListBean.BatchInfoBean batchInfo) {
        this.batchInfo = batchInfo;
        notifyDataSetChanged();
    }

    public QIListAdapter(Context context, List<QIListBean.ListBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_qi_list_item;
    }

    /**
     * 加分项显示 +，其余项显示 -
     */
    @Override
    protected void bindData(BaseViewHolder holder, QIListBean.ListBean data, int pos) {
        holder.setText(R.id.tvName, data.itemName);
        TextView tvKF = holder.getView(R.id.tv_kf);

        ImageView ivFlag = holder.getView(R.id.ivFlag);
        RecyclerEmptyView revContent = holder.getView(R.id.revChild);
        // Expand state for this bind, held in an array so the anonymous listener can flip it.
        final boolean[] rowShow = {true};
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


        // The tag letter follows the category. A category outside the four cases keeps the tag
        // text from the layout, or from an earlier row this holder showed.
        switch (data.itemClassify) {
            case QIQuestionType.DEDUCT:
                holder.setText(R.id.tvTag, "扣");
                break;
            case QIQuestionType.REWARD:
                holder.setText(R.id.tvTag, "加");
                break;
            case QIQuestionType.AQSC:
                holder.setText(R.id.tvTag, "安");
                break;
            case QIQuestionType.WMSG:
                holder.setText(R.id.tvTag, "文");
                break;
            default:

                break;
        }


        // Reward is the only category shown with a plus sign; a score of 1.5 gives "+1.5分". A zero
        // score hides the score view.
        if (data.itemClassify == QIQuestionType.REWARD) {
            if (0 != data.score) {
                tvKF.setVisibility(View.VISIBLE);
                tvKF.setText("+" + NumberUtils.keepDecimals(1, Double.valueOf(data.score)) + "分");
                tvKF.setTextColor(Color.parseColor("#00D170"));
            } else {
                tvKF.setVisibility(View.GONE);
            }

            // Reward children are drawn directly as leaf rows by the item adapter.
            QIListItemAdapter adapter = new QIListItemAdapter(mContext,
                    data.children,
                    batchInfo);
            adapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<QIListBean.ListBean>() {
                @Override
                public void onItemClickListner(View view, int pos, QIListBean.ListBean data) {
                    //问题列表
                    if (data.questionNum == 0) {
                        ToastUtils.showShort("尚未检查~");
                    } else {
                        // batchInfo is the outer adapter's field, so it is read when the click
                        // happens, not when the row was bound.
                        QualityInspectionJumpUtils.jumpToQIQuestionListActivity(mContext, batchInfo.qaInspectBatchId, data.busCheckItemId);
                    }
                }
            });
            revContent.setAdapter(adapter);
        } else {
            if (0 != data.score) {
                tvKF.setVisibility(View.VISIBLE);
                tvKF.setText("-" + NumberUtils.keepDecimals(1, Double.valueOf(data.score)) + "分");
                tvKF.setTextColor(Color.parseColor("#EE4B5F"));
            } else {
                tvKF.setVisibility(View.GONE);
            }

            // Other categories put one more grouping level between this row and the leaf items.
            QIDeducteAdapter adapter = new QIDeducteAdapter(mContext,
                    data.children,
                    batchInfo);
            adapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<QIListBean.ListBean>() {
                @Override
                public void onItemClickListner(View view, int pos, QIListBean.ListBean data) {
                    // Unlike the reward branch, a child with no questions is ignored without a
                    // toast.
                    if (data.questionNum != 0) {
                        QualityInspectionJumpUtils.jumpToQIQuestionListActivity(mContext, batchInfo.qaInspectBatchId, data.busCheckItemId);
                    }
                }
            });
            revContent.setAdapter(adapter);

        }


    }

}
