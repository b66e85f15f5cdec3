/*
 * Swaps between the caller's adapter and layout manager and a one-row message adapter. isShowEmpty
 * records which pair is installed; while the message shows, the caller's adapter waits in
 * contentAdapter and its layout manager in contentManager until showContentView puts them back.
 * setList and refreshData notify the caller's adapter and pick the view from its item count.
 */
package com.cg.baseproject.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;

import java.util.List;

/**
 * 可显示空提示的RecyclerView：默认竖向LinearLayoutManager
 * showEmpty时只显示一行提示文字，showContentView后恢复原来的列表
 */
public class RecyclerEmptyView extends RecyclerView {

    private static final String DEFAULT_EMPTY = "暂无数据";

    /**
     * 显示空提示前的适配器和布局管理器
     */
    private Adapter contentAdapter;
    private LayoutManager contentManager;
    private boolean isShowEmpty;
    private final EmptyAdapter emptyAdapter = new EmptyAdapter();

    public RecyclerEmptyView(Context context) {
        this(context, null);
    }

    public RecyclerEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A layout manager already set during construction, such as one from layout attributes, is
        // kept; only a missing one gets a vertical LinearLayoutManager.
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Leaves message mode first so the saved layout manager is restored before the new adapter
        // goes in.
        showContentView();
        contentAdapter = adapter;
        super.setAdapter(adapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        // While the message shows, a new manager is only saved and takes effect when the content
        // returns.
        if (isShowEmpty) {
            contentManager = layout;
        } else {
            super.setLayoutManager(layout);
        }
    }

    /**
     * 把数据交给适配器(BaseRVAdapter)并刷新，没有数据时显示空提示
     */
    @SuppressWarnings("unchecked")
    public void setList(List list) {
        if (contentAdapter instanceof BaseRVAdapter) {
            ((BaseRVAdapter) contentAdapter).resetData(list);
        }
        refreshData();
    }

    /**
     * 数据源已在外部改好，刷新列表，没有数据时显示空提示
     */
    public void refreshData() {
        if (contentAdapter == null) {
            return;
        }
        contentAdapter.notifyDataSetChanged();
        // The choice follows the adapter's count after notifying, e.g. 0 items shows "暂无数据" and 1
        // or more restores the list.
        if (contentAdapter.getItemCount() == 0) {
            showEmpty(DEFAULT_EMPTY);
        } else {
            showContentView();
        }
    }

    /**
     * 显示列表内容
     */
    public void showContentView() {
        if (!isShowEmpty) {
            return;
        }
        isShowEmpty = false;
        // Puts back both saved objects; the message row used its own LinearLayoutManager in the
        // meantime.
        super.setLayoutManager(contentManager);
        super.setAdapter(contentAdapter);
    }

    /**
     * 不显示列表，显示一行提示文字
     */
    public void showEmpty(String msg) {
        // The text is set before any swap so the first bind or a later notify shows the new
        // message.
        emptyAdapter.msg = msg;
        if (!isShowEmpty) {
            isShowEmpty = true;
            // Saves the caller's manager and gives the message a fresh LinearLayoutManager, so the
            // single row is laid out as a plain list whatever manager the content used.
            contentManager = getLayoutManager();
            super.setLayoutManager(new LinearLayoutManager(getContext()));
            super.setAdapter(emptyAdapter);
        } else {
            // Already in message mode: only the text changed, so the row is rebound.
            emptyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 空提示：一条居中的文字
     */
    private static class EmptyAdapter extends Adapter<ViewHolder> {
        String msg;

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setGravity(Gravity.CENTER);
            int padding = (int) (30 * parent.getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setTextSize(15);
            return new ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(msg);
        }

        @Override
        public int getItemCount() {
            // Always exactly one row: the message.
            return 1;
        }
    }
}
