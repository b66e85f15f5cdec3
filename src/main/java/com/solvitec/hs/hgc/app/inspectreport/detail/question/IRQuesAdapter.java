/*
 * Binds each check item to a row that shows its name and a nested list of its questions, which a
 * flag icon collapses and expands. Each bind resets the nested list to visible with the down
 * arrow, so a recycled row does not carry over another item's collapsed state. The click decides
 * what to do by reading the nested list's current visibility. A new IRQuesItemAdapter is built on
 * each bind from the item's questionList.
 */
package com.solvitec.hs.hgc.app.inspectreport.detail.question;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

public class IRQuesAdapter extends BaseRVAdapter<IRQuesListEntity> {
    public IRQuesAdapter(Context context, List<IRQuesListEntity> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ir_question;
    }

    @Override
    protected void bindData(BaseViewHolder holder, IRQuesListEntity item, int position) {
        holder.setText(R.id.tvTitle,item.checkItemName);
        final ImageView ivFlag = (ImageView) holder.getView(R.id.ivFlag);
        final RecyclerEmptyView revChild = (RecyclerEmptyView) holder.getView(R.id.revChild);
        isShow = true;
        revChild.setVisibility(View.VISIBLE);
        ivFlag.setImageResource(R.mipmap.arror_down);
        ivFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggling by the view's own visibility keeps the icon and the list in step,
                // whatever the row showed before.
                if (revChild.getVisibility() != View.VISIBLE){
                    revChild.setVisibility(View.VISIBLE);
                    ivFlag.setImageResource(R.mipmap.arror_down);
                }else {
                    revChild.setVisibility(View.GONE);
                    ivFlag.setImageResource(R.mipmap.arror_right);
                }
                isShow = !isShow;
            }
        });

        IRQuesItemAdapter itemAdapter = new IRQuesItemAdapter(mContext,item.questionList);
        revChild.setAdapter(itemAdapter);
    }

    private boolean isShow;
}
