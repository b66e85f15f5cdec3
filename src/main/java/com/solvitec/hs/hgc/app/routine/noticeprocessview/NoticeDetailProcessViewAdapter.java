/*
 * Binds each operation record as a row with an optional title and a nested vertical list of its
 * content items. The nested list is rendered by NoticeDetailProcessItemAdapter.
 */
package com.solvitec.hs.hgc.app.routine.noticeprocessview;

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

/**
 * <pre>
 * desc  : 详情操作流程
 * </pre>
 */

public class NoticeDetailProcessViewAdapter extends BaseRVAdapter<OperateRecordInfo> {

    public NoticeDetailProcessViewAdapter(Context context, List<OperateRecordInfo> data) {
        super(context, data);
    }

    @Override
    protected void bindData(BaseViewHolder holder, OperateRecordInfo data, int position) {
        LinearLayout llOutParent = (LinearLayout) holder.getView(R.id.ll_audit_title);

        // An empty operateTypeName hides the whole title bar instead of showing a blank title.
        if (StringUtils.isEmpty(data.operateTypeName)) {
            llOutParent.setVisibility(View.GONE);
        } else {
            llOutParent.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_op_name, data.operateTypeName);
        }

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerview_operate);
        // Each bind installs a new layout manager and a new item adapter on the nested list, so a
        // recycled row is rebuilt from this record's operateContent. Nested items are full width
        // and wrap-content height.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new NoticeDetailProcessItemAdapter(mContext, data.operateContent));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_detail_process_card;
    }
}
