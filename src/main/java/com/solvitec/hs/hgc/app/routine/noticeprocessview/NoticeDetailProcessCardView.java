/*
 * Card that lists operation records, one per row, in a vertical RecyclerView inflated into this
 * layout. Each row's adapter nests a second list for that record's content items, so the data
 * flows card, then record, then content item.
 */
package com.solvitec.hs.hgc.app.routine.noticeprocessview;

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

/**
  * <pre>
  * desc   : 详情操作流程组件
  * </pre>
  */

public class NoticeDetailProcessCardView extends LinearLayout {


    private RecyclerView recyclerView;


    public NoticeDetailProcessCardView(Context context ) {
        this(context, null);
    }

    public NoticeDetailProcessCardView(Context context, AttributeSet attrs ) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflates with this view as parent and attaches it, so the card's children come from
        // view_detail_progress_card.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_detail_progress_card, this);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_detail_progress_view);
        // Default item params are full width and wrap-content height, so rows stretch across the
        // card and size to their content.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        ButterKnife.bind(this,rootView);
    }

    public void setData(List<OperateRecordInfo> data) {
        // Each call installs a new adapter over the given list instead of updating the old one.
        recyclerView.setAdapter(new NoticeDetailProcessViewAdapter(getContext(),data));
    }
}
