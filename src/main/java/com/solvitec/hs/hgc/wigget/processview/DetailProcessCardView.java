/*
 * Shows a list of operation records as a vertical RecyclerView. The constructors inflate the
 * layout into this view and give the list a vertical LinearLayoutManager whose default item params
 * fill the width and wrap the height. setData hands the records to a new DetailProcessViewAdapter,
 * which binds each record's own nested list of content entries.
 */
package com.solvitec.hs.hgc.wigget.processview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.operaterecord.OperateRecordInfo;

import java.util.List;

public class DetailProcessCardView extends LinearLayout {
    private RecyclerView recyclerView;

    public DetailProcessCardView(Context context) {
        // Delegates to the two-argument constructor, so init runs once for either constructor.
        this(context, null);
    }

    public DetailProcessCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_detail_progress_card, this);
        recyclerView = view.findViewById(R.id.rv_detail_progress_view);
        // Overriding the default params makes rows that carry no params of their own span the full
        // width and take their content's height.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        ButterKnife.bind(this, view);
    }

    /**
     * Builds a new adapter on every call instead of updating the old one, so each call rebinds all
     * rows from the given list.
     */
    public void setData(List<OperateRecordInfo> infoList) {
        DetailProcessViewAdapter adapter = new DetailProcessViewAdapter(getContext(), infoList);
        recyclerView.setAdapter(adapter);
    }
}
