/*
 * Shows contracts or contract nodes in a list and, in node mode, keeps a single selection. The
 * isContract flag set at construction fixes the mode: contract rows show the actual start time and
 * forward taps to the click listener, node rows show a check box and toggle selectContractInfo.
 * Rows are matched to the selection by id, not by object identity, so an entry passed in from the
 * Intent still pre-checks the matching row.
 */
package com.solvitec.hs.hgc.app.workstart.choosepoint;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

class SelectContractAdapter extends BaseRVAdapter<SelectContractInfo> {

    /**
     * Public so the activity can read the chosen row when the user confirms; null means nothing is
     * chosen.
     */
    public SelectContractInfo selectContractInfo;
    private boolean isContract;

    public SelectContractAdapter(Context context, boolean isContract, SelectContractInfo selectContract, List<SelectContractInfo> list) {
        super(context, list);
        this.isContract = isContract;
        if (selectContract!=null){
            selectContractInfo = selectContract;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_select_contract_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, SelectContractInfo bean, int position) {
        holder.setText(R.id.tv_item, bean.name);
        // Code and node content rows are hidden when empty, so contract entries show the code and
        // node entries show the content.
        holder.getView(R.id.tv_remark).setVisibility(StringUtils.isEmpty(bean.contractCode) ? View.GONE : View.VISIBLE);
        holder.getView(R.id.tv_content).setVisibility(StringUtils.isEmpty(bean.contractNodeContent) ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_remark, bean.contractCode);
        holder.setText(R.id.tv_content, "节点内容:" + bean.contractNodeContent);
        // DateUtils formats the timestamp and nullToBar covers a null result.
        holder.setText(R.id.tvPlanTime, "计划开工时间："+ StringUtils.nullToBar(DateUtils.getTime(bean.planStartTime)));

        ImageView checkView = (ImageView) holder.getView(R.id.iv_check);
        TextView actualView = (TextView) holder.getView(R.id.tvActualTime);
        if (!isContract) {
            checkView.setVisibility(View.VISIBLE);
            actualView.setVisibility(View.GONE);
            // Example: if the selection has id 7, only the row whose bean.id is 7 gets
            // checkbox_true.
            checkView.setBackgroundResource(selectContractInfo!=null && bean.id==selectContractInfo.id? R.drawable.checkbox_true:R.drawable.checkbox);
        }else {
            checkView.setVisibility(View.GONE);
            actualView.setVisibility(View.VISIBLE);
            actualView.setText("实际开工时间："+StringUtils.nullToBar(DateUtils.getTime(bean.contractActualBegin)));
        }

        // The position is stored in the tag so the click handler can look up the current row in
        // datas.
        holder.getRootView().setTag(position);
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                SelectContractInfo contractInfo = datas.get(pos);
                if (isContract){
                    if (onItemClickListner2!=null){
                        onItemClickListner2.onItemClickListner(v,pos,contractInfo);
                    }
                }else {
                    // Tapping the checked row clears the selection; tapping any other row replaces
                    // it, so at most one row is checked.
                    if (selectContractInfo!=null && selectContractInfo.id==contractInfo.id){
                        selectContractInfo = null;
                    }else {
                        selectContractInfo = contractInfo;
                    }
                    // A full refresh is used so both the old and the new checked rows redraw.
                    SelectContractAdapter.this.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Sets the listener that contract-mode taps forward to.
     */
    public void setOnContractClick(OnItemClickListner2 onContractClick) {
        onItemClickListner2 = onContractClick;
    }
}
