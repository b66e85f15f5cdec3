/*
 * A detail-page card that lists approval-process nodes in a non-scrolling RecyclerView. Its header
 * row sends clicks to an optional AuditProcessClickListener. The adapter is built once over the
 * view's own dataList, and setData refreshes by rewriting that list in place and notifying the
 * adapter.
 */
package com.solvitec.hs.hgc.wigget.detailauditprocess;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvitec.hs.hgc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 详情里的审批流程卡片；点击标题栏的"查看流程图"交给调用方
 */
public class DetailAuditProcessView extends LinearLayout {
    private DetailAuditProcessAdapter adapter;
    /**
     * Shared with the adapter; replacing the reference would leave the adapter showing the old
     * list.
     */
    private List<DetailAuditProcessEntity> dataList = new ArrayList<>();
    private AuditProcessClickListener listener;

    public DetailAuditProcessView(Context context) {
        this(context, null);
    }

    public DetailAuditProcessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_detail_audit_process, this);
        view.findViewById(R.id.ll_process).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that arrive before setListener is called are ignored.
                if (listener != null) {
                    listener.processLLClick();
                }
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.rv_audit_process);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Leaves scrolling to the enclosing container.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new DetailAuditProcessAdapter(getContext(), dataList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * adapter持有dataList，所以原地替换内容；null即清空
     */
    public void setData(List<DetailAuditProcessEntity> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        // A full refresh is used because the row count can change, and with it which row is last
        // and hides its connector.
        adapter.notifyDataSetChanged();
    }

    public void setListener(AuditProcessClickListener listener) {
        this.listener = listener;
    }

    /**
     * 点击"查看流程图"
     */
    public interface AuditProcessClickListener {
        void processLLClick();
    }
}
