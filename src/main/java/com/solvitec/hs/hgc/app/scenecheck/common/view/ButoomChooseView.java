/*
 * Shows chosen room entries as a horizontal, scrolling row with a confirm button below them, and
 * reports confirm taps and item delete taps to one registered ButoomSureClick. init inflates the
 * layout into this view, wires the confirm button, and gives a ButoomViewAdapter the list that
 * getChooseList later returns. Callers change that list and then call notifyData to redraw the
 * row.
 */
package com.solvitec.hs.hgc.app.scenecheck.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cg.baseproject.R;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCRoomTab;

import java.util.ArrayList;
import java.util.List;

public class ButoomChooseView extends LinearLayout {
    private RecyclerView butoomView; // 列表
    private ButoomViewAdapter adapter; // 适配器
    private List<SCRoomTab> chooseList = new ArrayList<>(); // 数据

    private ButoomSureClick sureClick; // 点击回调

    /**
     * Code-only construction passes null attributes to the two-argument constructor, so both paths
     * run init.
     */
    public ButoomChooseView(Context context) {
        this(context, null);
    }

    public ButoomChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.RefreshListView);
        t.recycle();

        init();
    }

    private void init() {
        View itemView = LayoutInflater.from(getContext()).inflate(com.solvitec.hs.hgc.R.layout.view_butoom_choose, this);
        butoomView = itemView.findViewById(com.solvitec.hs.hgc.R.id.rv_butoom);
        // A tap before setButoomViewClick is called is silently ignored because of the null check.
        itemView.findViewById(com.solvitec.hs.hgc.R.id.tv_butoom_sure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sureClick != null) {
                    sureClick.sureClick();
                }
            }
        });

        // Any item without its own layout params is given wrap_content in both directions.
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        ((LinearLayoutManager)manager).setOrientation(RecyclerView.HORIZONTAL);

        butoomView.setLayoutManager(manager);
        adapter = new ButoomViewAdapter(getContext(), chooseList);
        // The adapter reports position and tab, but only the tab is passed on, and nothing here
        // removes the item from the list.
        adapter.setDeleteListenner(new ButoomViewAdapter.ButoomViewDeleteListenner() { // 点击事件
            @Override
            public void deleteListenner(int position, SCRoomTab tab) {
                if (sureClick != null) {
                    sureClick.deleteClick(tab);
                }
            }
        });
        butoomView.setAdapter(adapter);
        ButterKnife.bind(this, itemView);
    }

    public void setButoomViewClick(ButoomSureClick sureClickListenner) {
        this.sureClick = sureClickListenner;
    }

    /**
     * Redraws every row, so it works after any change to the list from getChooseList.
     */
    public void notifyData() {
        adapter.notifyDataSetChanged();
    }

    public List<SCRoomTab> getChooseList() {
        return chooseList;
    }

    /**
     * Callback that the host registers through setButoomViewClick.
     */
    public interface ButoomSureClick {
        void deleteClick(SCRoomTab tab); // 点击删除按钮

        void sureClick(); // 点击确认按钮
    }
}
