/*
 * Collapsible card made of a title bar with an icon over a vertical RecyclerView of check items.
 * Tapping the title bar shows or hides the list. The constructor reads the default icon and title
 * from XML attributes. init then inflates the layout, gives the view's own dataList to the
 * adapter, and forwards item clicks to an optional listener. setData replaces the title only when
 * it gets a non-empty one, and it refills dataList in place before notifying the adapter.
 */
package com.solvitec.hs.hgc.app.progressplan.common.checkitemview;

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
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.solvitec.hs.hgc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 可折叠的检查项卡片：标题栏点击切换列表显示
 */
public class DetailCheckCardView extends LinearLayout {

    Context mContext;

    private TextView titleTV;
    private ImageView iconIV;
    private LinearLayout titleLL;
    private RecyclerView recyclerView;
    /**
     * Fallback icon for when the XML attribute is absent; the constructor may overwrite it before
     * init applies it.
     */
    private int defaultIcon_Id = R.mipmap.app_logo;

    private DetailCheckCardAdapter adapter;


    /**
     * Starts true, so the first tap on the title hides the list.
     */
    private boolean isShow = true;
    /**
     * Passed to the adapter once in init. setData refills this same list and never assigns a new
     * one.
     */
    private List<DetailCheckItemCardItemBean> dataList;
    private String titleStr;

    /**
     * Optional listener that stays null until setOnItemClick is called; clicks are dropped while
     * it is null.
     */
    private BaseRVAdapter.OnItemClickListner2 onItemClick;


    public DetailCheckCardView(Context context) {
        this(context, null);
    }

    public DetailCheckCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dataList = new ArrayList<>();
        // Reads the DetailInformationCardView styleable at indices 1 and 3 as the icon resource
        // and the title. This must happen before init, which applies both values to the inflated
        // views.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.DetailInformationCardView);
        defaultIcon_Id = t.getResourceId(1, defaultIcon_Id);
        titleStr = t.getString(3);
        t.recycle();
        mContext = context;
        init();
    }

    private void init() {
        // Passing this as the root attaches the inflated views directly under this LinearLayout.
        View v = LayoutInflater.from(mContext).inflate(R.layout.view_detail_checkitem_card, this);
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
        recyclerView = (RecyclerView) v.findViewById(R.id.card_checkitem_rv);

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

        adapter = new DetailCheckCardAdapter(getContext(), dataList);

        adapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2() {
            @Override
            public void onItemClickListner(View view, int pos, Object entity) {

                if (null != onItemClick) {
                    onItemClick.onItemClickListner(view, pos, entity);
                }
            }
        });

        recyclerView.setAdapter(adapter);
        ButterKnife.bind(this, v);
    }


    /**
     * A null bean is ignored. An empty bean.titleStr keeps the previous title, and the title bar
     * is hidden only when no title exists at all. Example: an XML title "Checks" with a null
     * bean.titleStr keeps "Checks" on screen.
     */
    public void setData(DetailCheckItemCardBean bean) {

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

    /**
     * Can be called before or after setData, because the adapter's click callback reads this field
     * at click time.
     */
    public void setOnItemClick(BaseRVAdapter.OnItemClickListner2 onItemClick) {
        this.onItemClick = onItemClick;
    }
}
