/*
 * A detail-page card that shows an optional state icon above a non-scrolling list of audit
 * records. The adapter is built once over this view's own dataList. setData therefore refreshes by
 * copying the bean's records into that same list and notifying the adapter.
 */
package com.solvitec.hs.hgc.wigget.detailaudit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvitec.hs.hgc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 详情里的审核信息卡片
 */
public class DetailAuditView extends LinearLayout {
    private ImageView stateIV;
    private DetailAuditAdapter adapter;
    /**
     * Shared with the adapter for the view's whole life; assigning a new list would leave the
     * adapter on the old one.
     */
    private List<DetailAuditItemBean> dataList = new ArrayList<>();

    public DetailAuditView(Context context) {
        this(context, null);
    }

    public DetailAuditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_detail_audit, this);
        stateIV = view.findViewById(R.id.iv_audit_state);
        RecyclerView recyclerView = view.findViewById(R.id.rv_audit);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Lets the enclosing scroll container do the scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new DetailAuditAdapter(getContext(), dataList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * null时不变；adapter持有dataList，所以原地替换内容
     */
    public void setData(DetailAuditBean bean) {
        if (bean == null) {
            return;
        }
        // 0 means no icon, which matches DetailAuditBean's default.
        if (bean.stateIcon != 0) {
            stateIV.setImageResource(bean.stateIcon);
            stateIV.setVisibility(VISIBLE);
        } else {
            stateIV.setVisibility(GONE);
        }
        dataList.clear();
        // bean.dataList must be non-null; the bean initialises it to an empty list.
        dataList.addAll(bean.dataList);
        adapter.notifyDataSetChanged();
    }
}
