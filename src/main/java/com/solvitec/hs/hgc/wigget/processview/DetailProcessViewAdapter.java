/*
 * Binds each operation record to a card. The title bar shows the operation type name and is
 * displayed only when that name is nonempty. The record's operateContent list goes into a nested
 * vertical RecyclerView through a fresh DetailProcessItemAdapter. The nested list uses a layout
 * manager whose default item params fill the width and wrap the height.
 */
package com.solvitec.hs.hgc.wigget.processview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.operaterecord.OperateRecordInfo;

import java.util.List;

public class DetailProcessViewAdapter extends BaseRVAdapter<OperateRecordInfo> {
    public DetailProcessViewAdapter(Context context, List<OperateRecordInfo> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_detail_process_card;
    }

    @Override
    protected void bindData(BaseViewHolder holder, OperateRecordInfo bean, int position) {
        LinearLayout titleLayout = (LinearLayout) holder.getView(R.id.ll_audit_title);
        // The whole title layout is hidden, not just its text, so an empty header takes no space.
        if (StringUtils.isEmpty(bean.operateTypeName)) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_op_name, bean.operateTypeName);
        }
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerview_operate);

        // A new manager and adapter are created on each bind, so a recycled card does not keep the
        // previous record's content entries.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        DetailProcessItemAdapter adapter = new DetailProcessItemAdapter(mContext, bean.operateContent);
        recyclerView.setAdapter(adapter);

    }

}
