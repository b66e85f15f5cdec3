/*
 * Shows a trail of steps in a horizontal RecyclerView. The view and its adapter share one list,
 * dataList. addItem appends to that list, and goTo trims it; both then redraw every row, because a
 * row's colour and arrow depend on whether it is currently last. A tap on an earlier row and
 * back() both reach goTo, which reports the step left at the end of the trail to OnItemClick.
 */
package com.solvitec.hs.hgc.wigget.tabstepview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 层级导航条，例如"集团 > 分公司 > 项目"。addItem加到最后；点击某一步时去掉它后面的步并回调它；
 * back()退回上一步，已在第一步时回调OnBackListener
 */
public class TabStepView extends LinearLayout {
    private RecyclerView recyclerView;
    private StepAdapter adapter;
    /**
     * This is the same list object the adapter holds. Edits show only after notifyDataSetChanged,
     * and assigning a new list would leave the adapter drawing the old one.
     */
    private List<TabStepBean> dataList = new ArrayList<>();
    /**
     * This listener is optional. When it is null, goTo still trims the trail but reports nothing.
     */
    private OnItemClick onItemClick;
    private OnBackListener onBackListener;

    public TabStepView(Context context) {
        this(context, null);
    }

    public TabStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_tab_step, this);
        recyclerView = view.findViewById(R.id.rv_step);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        adapter = new StepAdapter(getContext(), dataList);
        adapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position) {
                // 点最后一步不变
                if (position < dataList.size() - 1) {
                    goTo(position);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * 加在最后并滚到它
     */
    public void addItem(TabStepBean item) {
        dataList.add(item);
        // A full refresh is needed so that the row that used to be last is rebound with the blue
        // colour and an arrow.
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(dataList.size() - 1);
    }

    /**
     * 去掉position后面的步，回调position这一步
     */
    @SuppressWarnings("unchecked")
    private void goTo(int position) {
        // Trace: with 4 steps and position 1, this removes index 3 and then index 2, leaving 2
        // steps. The callers only pass positions below the current size.
        while (dataList.size() > position + 1) {
            dataList.remove(dataList.size() - 1);
        }
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(position);
        if (onItemClick != null) {
            // The callback runs after trimming, so the reported step is now the last one.
            onItemClick.onItemClick(position, dataList.get(position));
        }
    }

    /**
     * 退回上一步；只剩第一步(或没有)时回调backToFinish
     */
    public void back() {
        // With 3 steps this goes to index 1, leaves 2 steps and reports step 1. With 0 or 1 steps
        // nothing is removed, and without a back listener nothing happens at all.
        if (dataList.size() > 1) {
            goTo(dataList.size() - 2);
        } else if (onBackListener != null) {
            onBackListener.backToFinish();
        }
    }

    /**
     * This leaves any back listener set earlier in place.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setOnItemClick(OnItemClick onItemClick, OnBackListener onBackListener) {
        this.onItemClick = onItemClick;
        this.onBackListener = onBackListener;
    }

    /**
     * 点击(或退回到)某一步：位置和这一步的数据
     */
    public interface OnItemClick<T> {
        void onItemClick(int position, T data);
    }

    /**
     * 在第一步时退回
     */
    public interface OnBackListener {
        void backToFinish();
    }

    /**
     * 最后一步黑色、前面的蓝色，步与步之间有箭头
     */
    private class StepAdapter extends BaseRVAdapter<TabStepBean> {

        StepAdapter(Context context, List<TabStepBean> list) {
            super(context, list);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_tab_step_item;
        }

        @Override
        protected void bindData(BaseViewHolder holder, TabStepBean data, int position) {
            // isLast is worked out at bind time from the shared list. That is why every change to
            // the trail redraws every row.
            boolean isLast = position == datas.size() - 1;
            TextView nameTV = holder.getView(R.id.tv_step_name);
            nameTV.setText(data.name);
            nameTV.setTextColor(getResources().getColor(isLast ? R.color.textTitleColor : R.color.blue));
            holder.getView(R.id.iv_step_arrow).setVisibility(isLast ? GONE : VISIBLE);
        }
    }
}
