/*
 * Collapsible information card built the same way as the check card. The constructor reads the
 * icon and title from the DetailInformationCardView attributes. init inflates
 * view_detail_information_card and gives the view's own dataList to an information adapter.
 * Tapping the title bar shows or hides the list. setData replaces the title only when it gets a
 * non-empty one, hides the title bar when there is no title, and refills dataList in place.
 */
package com.solvitec.hs.hgc.app.progressplan.common.informationview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.R;

import java.util.ArrayList;
import java.util.List;

public class DetailInformationCardView extends LinearLayout {

    Context mContext;

    private TextView titleTV;
    private ImageView iconIV;
    private LinearLayout titleLL;
    private RecyclerView recyclerView;
    private int defaultIcon_Id = R.mipmap.app_logo;

    private DetailInformationCardAdapter adapter;


    /**
     * Starts true, so the first tap on the title hides the list.
     */
    private boolean isShow = true;
    /**
     * Passed to the adapter once in init. setData refills this same list and never assigns a new
     * one.
     */
    private List<DetailInformationCardItemBean> dataList;
    private String titleStr;


    public DetailInformationCardView(Context context) {
        this(context, null);
    }

    public DetailInformationCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dataList = new ArrayList<>();
        // Indices 1 and 3 are read as the icon resource and the title. This must happen before
        // init, which applies both values.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.DetailInformationCardView);
        defaultIcon_Id = t.getResourceId(1, defaultIcon_Id);
        titleStr = t.getString(3);
        t.recycle();
        mContext = context;
        init();
    }

    private void init() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.view_detail_information_card, this);
        titleLL = (LinearLayout) v.findViewById(R.id.ll_card_title);
        titleLL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads isShow before flipping it: when it is true the list is hidden and isShow
                // becomes false.
                recyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
                isShow = !isShow;
            }
        });

        titleTV = (TextView) v.findViewById(R.id.tv_card_title);
        iconIV = (ImageView) v.findViewById(R.id.card_icon);
        recyclerView = (RecyclerView) v.findViewById(R.id.card_information_rv);

        titleTV.setText(StringUtils.nullToEmpty(titleStr));
        iconIV.setBackgroundResource(defaultIcon_Id);


        // Overrides the default item layout params so that rows fill the width and wrap their
        // height.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new DetailInformationCardAdapter(getContext(), dataList);

        recyclerView.setAdapter(adapter);
        ButterKnife.bind(this, v);
    }

    /**
     * A null bean is ignored. An empty bean.titleStr keeps the earlier title from XML or a
     * previous call, and the title bar is hidden only when neither exists.
     */
    public void setData(DetailInformationCardBean bean) {

        if (null != bean) {
            if (StringUtils.isNotEmpty(bean.titleStr)) {
                titleStr = bean.titleStr;
            }

            if (StringUtils.isEmpty(titleStr)) {
                titleLL.setVisibility(View.GONE);
            } else {
                titleLL.setVisibility(View.VISIBLE);
                titleTV.setText(titleStr);
            }


            // Clearing first means an empty bean.dataList leaves the card with no rows, not the
            // old ones.
            dataList.clear();
            if (ListUtils.isNotEmpty(bean.dataList)) {
                dataList.addAll(bean.dataList);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
