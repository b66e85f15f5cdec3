/*
 * Binds each operation record row: the operation type name, a line saying who acted and when, and
 * a nested vertical list of the record's content entries. The entries are drawn by
 * OperateRecordItemAdapter.
 */
package com.solvitec.hs.hgc.app.operaterecord;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

public class OperateRecordAdapter extends BaseRVAdapter<OperateRecordInfo> {
    public OperateRecordAdapter(Context context, List<OperateRecordInfo> list) {
        super(context, list);
    }

    @Override
    protected void bindData(BaseViewHolder holder, OperateRecordInfo item, int position) {
        holder.setText(R.id.tv_op_name, item.operateTypeName);
        // Each part passes through nullToBar to handle null values; the text is built as
        // name(role) followed directly by the time, with no separator before the time.
        holder.setText(R.id.tv_remark, StringUtils.nullToBar(item.operateUserName) + "(" + StringUtils.nullToBar(item.operateUserDesc) + ")" + StringUtils.nullToBar(item.operateTime));
        RecyclerView recyclerView = holder.getView(R.id.recyclerview_operate);
        // A new layout manager and inner adapter are set on every bind because the row view is
        // reused for other records. The default layout params are overridden so each inner row
        // fills the width and wraps its height.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(new OperateRecordItemAdapter(mContext, item.operateContent));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_opreate_record_item_public;
    }
}
