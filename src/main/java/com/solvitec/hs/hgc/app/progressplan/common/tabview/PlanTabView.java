/*
 * Renders a horizontal tab bar in which the first entry of the list given to setList becomes a
 * fixed "all" tab on the left, and the remaining entries scroll in a RecyclerView beside it.
 * Clicking the all tab highlights it, clears the adapter's selection and reports index 0. Clicking
 * a scrolling tab dims the all tab and reports the adapter position plus one, so listeners get
 * indices that match the list given to setList. The views and adapter are built during
 * construction, and setList must run before the all tab reports clicks.
 */
package com.solvitec.hs.hgc.app.progressplan.common.tabview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.solvitec.hs.hgc.R;

import java.util.ArrayList;
import java.util.List;

public class PlanTabView extends LinearLayout {
    private TextView allTV, countTV;
    private RecyclerView recyclerView;
    private List<PlanTabViewBean> dataList = new ArrayList<>();
    private PlanTabViewAdapter adapter;
    private PlanTabViewBean allTabInfo;
    private BaseRVAdapter.OnItemClickListner2 click;

    public PlanTabView(Context context) {
        this(context, null);
    }

    public PlanTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleView);

        typedArray.recycle();

        this.init();
    }


    /**
     * Inflates the layout into this view, wires both click paths and attaches a horizontal layout
     * manager and the adapter.
     */
    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_plan_tablayout_view, this);
        recyclerView = view.findViewById(R.id.rv_plan_tab);
        LinearLayout ll_all = view.findViewById(R.id.ll_all);
        allTV = view.findViewById(R.id.tv_all);
        countTV = view.findViewById(R.id.tv_all_count);
        TextView lineAllTV = view.findViewById(R.id.tv_all_line);
        ll_all.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                allTV.setTextColor(getContext().getResources().getColor(R.color.blue));
                countTV.setTextColor(getContext().getResources().getColor(R.color.blue));
                lineAllTV.setVisibility(VISIBLE);
                // Setting -1 matches no adapter position, so every scrolling tab is rebound in the
                // dimmed colour.
                adapter.choosePosition = -1;
                adapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(0);
                // Until setList has received a non-empty list, allTabInfo is null and all-tab
                // clicks are only shown, not reported.
                if (click != null && allTabInfo != null) {
                    click.onItemClickListner(v, 0, allTabInfo);
                }
            }
        });
        // Item views get wrapped width and full height so each tab fills the strip's height.
        LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                        RecyclerView.LayoutParams.MATCH_PARENT);

            }
        };
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        adapter = new PlanTabViewAdapter(getContext(), dataList);
        adapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<PlanTabViewBean>() {
            @Override
            public void onItemClickListner(View view, int position, PlanTabViewBean item) {
                lineAllTV.setVisibility(INVISIBLE);
                allTV.setTextColor(getContext().getResources().getColor(R.color.textQianColor));
                countTV.setTextColor(getContext().getResources().getColor(R.color.textQianColor));

                if (click != null) {
                    //加上all的偏移量 0 1 2 3...
                    click.onItemClickListner(view, position + 1, item);
                }

                // Scrolls by the unshifted adapter position, not the offset index reported to the
                // listener.
                recyclerView.scrollToPosition(position);

            }
        });
        recyclerView.setAdapter(adapter);
        ButterKnife.bind(this, view);
    }


    /**
     * Ignores an empty list, leaving the previous tabs in place; otherwise element 0 fills the all
     * tab and the rest refill dataList, the list instance handed to the adapter in init. For
     * example, with [A(5), B(2), C(3)] the all tab shows A and "(5)", the strip shows B and C at
     * positions 0 and 1, and a click on C reports index 2.
     */
    public void setList(List<PlanTabViewBean> list) {
        if (ListUtils.isNotEmpty(list)) {
            dataList.clear();
            allTabInfo = list.get(0);
            allTV.setText(allTabInfo.nodeLevelName);
            countTV.setText("(" + allTabInfo.count + ")");
            if (list.size() > 1) {
                for (int i = 1; i < list.size(); i++) {
                    dataList.add(list.get(i));
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The listener receives index 0 for the all tab and adapter position plus one for the other
     * tabs.
     */
    public void setOnItemClick(BaseRVAdapter.OnItemClickListner2 click) {
        this.click = click;
    }


}
