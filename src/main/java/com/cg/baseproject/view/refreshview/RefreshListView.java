/*
 * Wraps a pull-to-refresh RecyclerView, a text empty view and a text error view in one
 * FrameLayout, and turns the refresh layout's gestures into calls on one
 * OnRefreshListViewListenner. The caller first binds an adapter and a listener with
 * setOnRefreshListenner. Until then, setList does nothing and gestures reach no listener. After
 * that, each setList or show call decides which of the empty and error views are visible from the
 * adapter's current data.
 */
package com.cg.baseproject.view.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cg.baseproject.R;
import com.cg.baseproject.refreshview.MaterialRefreshLayout;
import com.cg.baseproject.refreshview.MaterialRefreshListener;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;

import java.util.List;

/**
 * 带下拉刷新、上拉加载更多的列表，没有数据时显示空布局，请求失败时显示错误布局(点击重试)
 * 用法：setOnRefreshListenner(adapter, listenner)，数据回来后 setList(isRefresh, list)
 */
public class RefreshListView extends FrameLayout {

    private MaterialRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView emptyView;
    private TextView errorView;
    /**
     * Held so setList and showErrorView can read and change adapter.datas; it is null until
     * setOnRefreshListenner runs.
     */
    private BaseRVAdapter adapter;
    /**
     * Read on each gesture or retry click, so a later setOnRefreshListenner call takes effect at
     * once.
     */
    private OnRefreshListViewListenner listenner;

    public RefreshListView(Context context) {
        this(context, null);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_refresh_list_view, this);
        refreshLayout = findViewById(R.id.refresh_list_refresh);
        recyclerView = findViewById(R.id.refresh_list_rv);
        emptyView = findViewById(R.id.refresh_list_empty);
        errorView = findViewById(R.id.refresh_list_error);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Load more is switched on here, so a pull-up reaches onLoadMore once a listener is set.
        refreshLayout.setLoadMore(true);
        // 刷新、加载的请求自带加载框，这里回调后立即收起头部/底部
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                materialRefreshLayout.finishRefresh();
                if (listenner != null) {
                    listenner.onRefresh();
                }
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                materialRefreshLayout.finishRefreshLoadMore();
                if (listenner != null) {
                    listenner.onLoadMore();
                }
            }
        });
        // Retry hides the error view first and asks for page one through the same onRefresh as a
        // pull-down; the empty view stays as it is until setList runs.
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                errorView.setVisibility(GONE);
                if (listenner != null) {
                    listenner.onRefresh();
                }
            }
        });
    }

    /**
     * 设置列表的适配器和刷新、加载更多、条目点击的回调
     */
    public <T> void setOnRefreshListenner(final BaseRVAdapter adapter, final OnRefreshListViewListenner<T> listenner) {
        this.adapter = adapter;
        this.listenner = listenner;
        recyclerView.setAdapter(adapter);
        // Item clicks are always taken over here, replacing any click listener the adapter had;
        // long clicks below are not.
        adapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner() {
            @Override
            @SuppressWarnings("unchecked")
            public void onItemClickListner(View v, int position) {
                // The cast of adapter.datas.get(position) to T requires the adapter's items to be
                // of the listener's type.
                listenner.onItemClick(position, (T) adapter.datas.get(position));
            }
        });
        // 适配器已自己设置了长按时不覆盖
        if (adapter.getOnItemLongClickListner() == null) {
            adapter.setOnItemLongClickListner(new BaseRVAdapter.OnItemLongClickListner() {
                @Override
                @SuppressWarnings("unchecked")
                public void onItemLongClickListner(View v, int position) {
                    listenner.onItemLongClick(v, position, (T) adapter.datas.get(position));
                }
            });
        }
    }

    /**
     * 设置数据：isRefresh为true时替换列表(第一页)，否则追加到列表后面(加载更多)
     */
    @SuppressWarnings("unchecked")
    public <T> void setList(boolean isRefresh, List<T> list) {
        if (adapter == null) {
            return;
        }
        // Refresh replaces the data and jumps to the top, so page one shows from its first row; a
        // null or empty list on refresh still goes to resetData.
        if (isRefresh) {
            adapter.resetData(list);
            recyclerView.scrollToPosition(0);
        } else if (list != null && !list.isEmpty()) {
            // Load more only appends a non-empty list; a null or empty page leaves the data and
            // the scroll position alone.
            adapter.datas.addAll(list);
            adapter.notifyDataSetChanged();
        }
        errorView.setVisibility(GONE);
        // Any setList clears the error view, and the empty view follows the data after the change:
        // a refresh with an empty list shows it, while an empty load-more page on a list of 20
        // keeps it hidden.
        emptyView.setVisibility(adapter.datas.isEmpty() ? VISIBLE : GONE);
    }

    /**
     * 替换整个列表
     */
    public <T> void setList(List<T> list) {
        setList(true, list);
    }

    /**
     * 请求失败：列表没有数据时显示错误布局，点击重试
     */
    public void showErrorView(boolean isShow) {
        // Error only shows over an empty list. With 20 rows loaded, a call with true leaves the
        // error hidden and the rows visible. Hiding the error leaves the empty view unchanged.
        boolean noData = adapter == null || adapter.datas.isEmpty();
        errorView.setVisibility(isShow && noData ? VISIBLE : GONE);
        if (isShow && noData) {
            emptyView.setVisibility(GONE);
        }
    }

    /**
     * 显示/隐藏空布局
     */
    public void showEmptyView(boolean isShow) {
        // Unlike setList, this ignores the adapter's data, so it can show the empty view over a
        // filled list.
        emptyView.setVisibility(isShow ? VISIBLE : GONE);
        if (isShow) {
            errorView.setVisibility(GONE);
        }
    }

    /**
     * 列表回调
     */
    public interface OnRefreshListViewListenner<T> {
        /**
         * 下拉刷新(请求第一页)
         */
        void onRefresh();

        /**
         * 上拉加载更多(请求下一页)
         */
        void onLoadMore();

        void onItemClick(int position, T t);

        /**
         * The default does nothing, yet setOnRefreshListenner still routes long clicks here unless
         * the adapter had its own listener.
         */
        default void onItemLongClick(View view, int position, T t) {
        }
    }
}
