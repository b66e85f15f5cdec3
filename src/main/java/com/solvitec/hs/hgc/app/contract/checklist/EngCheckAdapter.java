/*
 * Lists the sub-projects of a precondition. Each row's title shows how many of its positions are
 * accepted out of the total, and a nested list of those positions is built with
 * EngCheckItemAdapter. Tapping a row's title toggles the nested list and swaps the arrow icon.
 */
package com.solvitec.hs.hgc.app.contract.checklist;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.contract.pointdetail.ContractPointDetailEntity;

import java.util.List;

public class EngCheckAdapter
        extends BaseRVAdapter<ContractPointDetailEntity.ProcessPreListBean.ProcessListBean> {

    public EngCheckAdapter(Context mContext, List<ContractPointDetailEntity.ProcessPreListBean.ProcessListBean> list) {
        super(mContext,list);
    }

    @Override
    protected void bindData(BaseViewHolder holder, ContractPointDetailEntity.ProcessPreListBean.ProcessListBean bean, int position) {

        //获取验收 状态数和总数
        int totalNum = bean.processPosition.size();
        int yysNum = 0;

        // Counts positions whose check status equals the accepted code; for example, 3 positions
        // with 2 accepted give the title suffix (2/3).
        for (int i = 0; i < totalNum; i++) {
            if (StringUtils.equalsStr(bean.processPosition.get(i).checkStatus,EngCheckEnum.YYS.getCode())){
                yysNum ++ ;
            }
        }

        //分项工程名称
        holder.setText(R.id.tvName,StringUtils.nullToBar(bean.itemFullName) + "("+ yysNum +"/"+ totalNum +")");
        ImageView ivFlag = holder.getView(R.id.ivFlag);
        RecyclerEmptyView revContent = holder.getView(R.id.revChild);
        // Every bind starts with the child list shown and the down arrow.
        revContent.setVisibility(View.VISIBLE);
        ivFlag.setImageResource(R.mipmap.arror_down);

        // The listener captures this bind's views and replaces any listener left by an earlier
        // bind of a reused holder.
        holder.getView(R.id.llTitle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the child list is visible, a tap hides it and shows the right arrow; the
                // next tap shows it again.
                if(revContent.getVisibility() == View.VISIBLE){
                    revContent.setVisibility(View.GONE);
                    ivFlag.setImageResource(R.mipmap.arror_right);
                }else{
                    revContent.setVisibility(View.VISIBLE);
                    ivFlag.setImageResource(R.mipmap.arror_down);
                }
            }
        });

        // A new child adapter is set on every bind, so a reused row always shows the current
        // bean's positions.
        revContent.setAdapter(new EngCheckItemAdapter(mContext,bean.processPosition));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_eng_check_item;
    }
}
