/*
 * Keeps a horizontal row of tabs built from KeyValue items, with choosePosition marking the
 * highlighted tab. The view and its private adapter share dataList and choosePosition. Every
 * change therefore ends in notifyDataSetChanged, and binding re-reads both values. A tap first
 * moves the highlight through setChoosePosition, then forwards the same view, position and item to
 * the listener set with setOnItemClick.
 */
package com.solvitec.hs.hgc.wigget.tabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cg.baseproject.model.KeyValue;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向滚动的状态tab：显示KeyValue的name，选中的tab蓝色并带下划线。点击时选中并回调位置和数据
 */
public class CustomTabView extends LinearLayout {
    private RecyclerView recyclerView;
    private TabAdapter adapter;
    /**
     * This is the same list object the adapter holds, so setList fills it in place rather than
     * replacing it.
     */
    private List<KeyValue> dataList = new ArrayList<>();
    /**
     * choosePosition is an index into dataList. setChoosePosition stores any value unchecked; only
     * setList pulls it back into range.
     */
    private int choosePosition = 0;
    private BaseRVAdapter.OnItemClickListner2 click;

    public CustomTabView(Context context) {
        this(context, null);
    }

    public CustomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_custom_tab, this);
        recyclerView = view.findViewById(R.id.rv_tab);
        // 横向排列，每个tab和内容一样宽、和条一样高
        LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT);
            }
        };
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        adapter = new TabAdapter(getContext(), dataList);
        adapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<KeyValue>() {
            @Override
            public void onItemClickListner(View v, int position, KeyValue data) {
                // The highlight moves before the listener runs. Tapping the already chosen tab
                // still calls the listener.
                setChoosePosition(position);
                if (click != null) {
                    click.onItemClickListner(v, position, data);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * 换成新的tab，选中位置不变(超出时回到0)。null即清空
     */
    public void setList(List<KeyValue> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        // Trace: choosePosition 3 with a new list of 2 items resets to 0. An empty or null list
        // also resets to 0.
        if (choosePosition >= dataList.size()) {
            choosePosition = 0;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 回调点击的view、位置和该位置的KeyValue
     */
    public void setOnItemClick(BaseRVAdapter.OnItemClickListner2 click) {
        this.click = click;
    }

    /**
     * 只改选中的tab，不回调
     */
    public void setChoosePosition(int position) {
        // An out-of-range value such as -1 is still stored. No tab is then highlighted, and no
        // scroll happens.
        choosePosition = position;
        adapter.notifyDataSetChanged();
        if (position >= 0 && position < dataList.size()) {
            recyclerView.scrollToPosition(position);
        }
    }

    private class TabAdapter extends BaseRVAdapter<KeyValue> {

        TabAdapter(Context context, List<KeyValue> list) {
            super(context, list);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_custom_tab_item;
        }

        @Override
        protected void bindData(BaseViewHolder holder, KeyValue data, int position) {
            TextView nameTV = holder.getView(R.id.tv_tab_name);
            nameTV.setText(data.name);
            boolean isChoose = position == choosePosition;
            nameTV.setTextColor(getResources().getColor(isChoose ? R.color.blue : R.color.textColor));
            // INVISIBLE rather than GONE keeps the underline's space, so tabs keep the same height
            // when the highlight moves.
            holder.getView(R.id.tv_tab_line).setVisibility(isChoose ? VISIBLE : INVISIBLE);
        }
    }
}
