/*
 * Compound card view that inflates view_detail_card into itself and sets its icon and title from
 * XML attributes at construction. It lists nodes in a vertical RecyclerEmptyView backed by
 * DetailAcceptAdapter. setData later fills the two count badges and refills the one list instance
 * shared with the adapter. Title and icon come only from the XML attributes.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountView;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 工程检查模块详情里的 进度单元
 */

public class DetailAcceptView extends LinearLayout {

    Context mContext;

    /**
     * Default icon, kept when the layout gives no icon attribute.
     */
    @DrawableRes
    private int defaultIcon_Id = R.mipmap.app_logo;
    private String defaultIconStr;
    private String titleStr;

    private CountView chaoCountView;
    private CountView tuiCountView;

    private ImageView iconIV;
    private TextView iconTV;
    private TextView titleTV;
    private RecyclerEmptyView recyclerView;

    private DetailAcceptAdapter adapter;

    private List<DetailAcceptItemBean> dataList = new ArrayList<>();

    private LinearLayout titleLL;

    public DetailAcceptView(Context context) {
        // Passes null attributes, so the typed-array reads fall back to their defaults unless the
        // theme supplies values.
        this(context, null);
    }

    public DetailAcceptView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by position within the DetailInformationCardView styleable, so
        // reordering that declaration changes which values land here. recycle must follow the
        // reads.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DetailInformationCardView);
        defaultIcon_Id = typedArray.getResourceId(1, defaultIcon_Id);
        defaultIconStr = typedArray.getString(2);
        titleStr = typedArray.getString(3);
        typedArray.recycle();
        mContext = context;
        init();
    }

    private void init() {
        // Inflating with this view as root attaches the layout's children here and returns this
        // view, so the lookups below search this view.
        View cardView = LayoutInflater.from(mContext).inflate(R.layout.view_detail_card, DetailAcceptView.this);
        titleLL = (LinearLayout) cardView.findViewById(R.id.ll_card_title);
        chaoCountView = (CountView) cardView.findViewById(R.id.count_chao);
        tuiCountView = (CountView) cardView.findViewById(R.id.count_tui);
        titleTV = (TextView) cardView.findViewById(R.id.tv_card_title);
        iconTV = (TextView) cardView.findViewById(R.id.tv_card_icon);
        iconIV = (ImageView) cardView.findViewById(R.id.card_icon);
        recyclerView = (RecyclerEmptyView) cardView.findViewById(R.id.card_rv);

        titleTV.setText(StringUtils.nullToEmpty(titleStr));
        iconIV.setBackgroundResource(defaultIcon_Id);

        // Icon text takes priority over the image. When neither is available, the image and the
        // title text are hidden.
        if (StringUtils.isNotEmpty(defaultIconStr)) {
            iconTV.setText(defaultIconStr);
            iconTV.setVisibility(View.VISIBLE);
            iconIV.setVisibility(View.GONE);
        } else if (defaultIcon_Id != 0) {
            iconIV.setVisibility(View.VISIBLE);
            iconTV.setVisibility(View.GONE);
            iconIV.setBackgroundResource(defaultIcon_Id);
        } else {
            iconIV.setVisibility(View.GONE);
            titleTV.setVisibility(View.GONE);
        }


        // Default params of MATCH_PARENT width and WRAP_CONTENT height make each node row fill the
        // card's width.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives dataList itself, and setData mutates this same list.
        adapter = new DetailAcceptAdapter(getContext(), dataList);
        recyclerView.setAdapter(adapter);

        ButterKnife.bind(this, cardView);
    }

    /**
     * A null bean leaves the card unchanged. Counts show only for non-empty strings. For example,
     * a chaoStr of "3" shows the overdue badge with 3, while a null or empty chaoStr hides it.
     */
    public void setData(DetailAcceptBean bean) {
        if (bean != null) {

            // Visibility follows the XML title attribute read in the constructor.
            if(StringUtils.isEmpty(titleStr)){
                titleLL.setVisibility(GONE);
            }else {
                titleLL.setVisibility(VISIBLE);
            }

            if (StringUtils.isNotEmpty(bean.chaoStr)) {
                chaoCountView.setCountText(bean.chaoStr);
                chaoCountView.setVisibility(VISIBLE);
            } else {
                chaoCountView.setVisibility(GONE);
            }

            if (StringUtils.isNotEmpty(bean.tuiStr)) {
                tuiCountView.setCountText(bean.tuiStr);
                tuiCountView.setVisibility(VISIBLE);
            } else {
                tuiCountView.setVisibility(GONE);
            }

            // Clearing and then calling addAll replaces the rows instead of appending.
            // bean.dataList must not be null, because ArrayList.addAll throws on null.
            dataList.clear();
            dataList.addAll(bean.dataList);
            recyclerView.setList(dataList);
        }
    }
}
