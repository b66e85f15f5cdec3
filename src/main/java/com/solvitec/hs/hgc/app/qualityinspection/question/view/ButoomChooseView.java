/*
 * Shows the chosen building parts as a horizontal strip at the bottom of the question screen, with
 * a confirm button. The view owns chooseList and passes that list to ButoomViewAdapter. Callers
 * read or change the entries through getChooseList and then call notifyData to redraw. Confirm
 * taps and per-item delete taps both go to the one ButoomSureClick set by setButoomViewClick. The
 * view never removes an item itself, so the listener has to edit the list and refresh.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.view;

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

import java.util.ArrayList;
import java.util.List;

/**
 * 问题界面时，选择楼层房间的底部提示view
 */

public class ButoomChooseView extends LinearLayout {

    private RecyclerView butoomView;
    private ButoomSureClick sureClick;
    private List<QICommonPartEntity> chooseList;
    private ButoomViewAdapter adapter;

    /**
     * Callback for the two actions in the strip. deleteClick gets the entity itself, not its
     * position.
     */
    public interface ButoomSureClick {
        void sureClick();

        void deleteClick(QICommonPartEntity entity);
    }

    public ButoomChooseView(Context context) {
        this(context, null);
    }

    public ButoomChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RefreshListView);
        typedArray.recycle();
        // The list is created before init because init hands this instance to the adapter.
        chooseList = new ArrayList<>();
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext())
            .inflate(com.solvitec.hs.hgc.R.layout.view_butoom_choose, this);
        butoomView = view.findViewById(com.solvitec.hs.hgc.R.id.rv_butoom);
        view.findViewById(com.solvitec.hs.hgc.R.id.tv_butoom_sure)
            .setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps made before setButoomViewClick is called are ignored.
                    if (sureClick != null) {
                        sureClick.sureClick();
                    }
                }
            });
        // Items get wrap-content params in both directions, so each entry in the horizontal row is
        // only as wide as its content.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        butoomView.setLayoutManager(layoutManager);
        adapter = new ButoomViewAdapter(getContext(), chooseList);
        adapter.setDeleteListenner(new ButoomViewAdapter.ButoomViewDeleteListenner() {
            @Override
            public void deleteListenner(int position, QICommonPartEntity value) {
                if (sureClick != null) {
                    sureClick.deleteClick(value);
                }
            }
        });
        butoomView.setAdapter(adapter);
        ButterKnife.bind(this, view);
    }

    /**
     * 设置点击事件
     */
    public void setButoomViewClick(ButoomSureClick click) {
        this.sureClick = click;
    }

    /**
     * Call this after changing the list returned by getChooseList, so the adapter redraws the
     * strip.
     */
    public void notifyData() {
        adapter.notifyDataSetChanged();
    }

    public List<QICommonPartEntity> getChooseList() {
        return chooseList;
    }
}
