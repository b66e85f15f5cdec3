/*
 * Custom LinearLayout that inflates a card with a title bar and a non-scrolling RecyclerView of
 * rows bound by DetailCardAdapter. Layout attributes set the default title, icon image, icon text
 * and icon visibility once, in the constructor. setData then overrides the title and icon from a
 * bean, toggles the 超/退 badges, the 极/渗 tags and the state image, and refills the rows. showIcon
 * resolves the icon from four fields, so setData and setIconVisibility both rerun it after
 * changing one of them.
 */
package com.solvitec.hs.hgc.wigget.detailcardview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountView;
import com.solvitec.hs.hgc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 详情里的信息卡片：标题栏(图标、标题、超/退/极/渗标记、状态图、操作按钮)和一列行
 */
public class DetailCardView extends LinearLayout {

    Context mContext;

    /**
     * Used as the default when the defaultIcon_Id attribute is absent, since the constructor
     * passes this value as the attribute default.
     */
    @DrawableRes
    private int defaultIcon_Id = R.mipmap.app_logo;
    private String defaultIconStr;
    private String titleStr;
    private boolean isIconVisible;
    @DrawableRes
    private int iconId; // setData给的图标，0时用defaultIcon_Id

    private LinearLayout titleLL;
    private ImageView iconIV;
    private TextView iconTV;
    private TextView titleTV;
    private CountView chaoCountView;
    private CountView tuiCountView;
    private TextView jiTV;
    private TextView shenTV;
    private ImageView stateIV;
    private TextView oprateTV;
    private RecyclerView recyclerView;

    private DetailCardAdapter adapter;
    private List<DetailCardItemBean> dataList = new ArrayList<>();

    public DetailCardView(Context context) {
        this(context, null);
    }

    public DetailCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes come from the DetailInformationCardView styleable. The title is read from its
        // imageGridTitle entry, and the icon is visible unless the attribute says otherwise.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DetailInformationCardView);
        isIconVisible = typedArray.getBoolean(R.styleable.DetailInformationCardView_cardIconVisible, true);
        defaultIcon_Id = typedArray.getResourceId(R.styleable.DetailInformationCardView_defaultIcon_Id, defaultIcon_Id);
        defaultIconStr = typedArray.getString(R.styleable.DetailInformationCardView_defaultIcon_Str);
        titleStr = typedArray.getString(R.styleable.DetailInformationCardView_imageGridTitle);
        typedArray.recycle();
        // mContext must be set and the attributes read before init, because init inflates through
        // mContext and applies titleStr and the icon settings right away.
        mContext = context;
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        // Inflating with this view as the root attaches the card layout to it, and the returned
        // view is this layout itself.
        View cardView = LayoutInflater.from(mContext).inflate(R.layout.view_detail_card, this);
        titleLL = cardView.findViewById(R.id.ll_card_title);
        iconIV = cardView.findViewById(R.id.card_icon);
        iconTV = cardView.findViewById(R.id.tv_card_icon);
        titleTV = cardView.findViewById(R.id.tv_card_title);
        chaoCountView = cardView.findViewById(R.id.count_chao);
        tuiCountView = cardView.findViewById(R.id.count_tui);
        jiTV = cardView.findViewById(R.id.tv_card_ji);
        shenTV = cardView.findViewById(R.id.tv_card_shen);
        stateIV = cardView.findViewById(R.id.iv_card_state);
        oprateTV = cardView.findViewById(R.id.tv_card_oprate);
        recyclerView = cardView.findViewById(R.id.card_rv);

        titleTV.setText(StringUtils.nullToEmpty(titleStr));
        // With no title attribute, the ll_card_title bar starts hidden until setData supplies a
        // title.
        titleLL.setVisibility(StringUtils.isEmpty(titleStr) ? GONE : VISIBLE);
        showIcon();

        // 行占满宽度、高度自适应
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The rows do not scroll on their own. They move with whatever contains the card.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new DetailCardAdapter(getContext(), dataList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 图标文字优先于图片；iconId不为0时用它代替布局里的图标
     */
    private void showIcon() {
        if (!isIconVisible) {
            iconIV.setVisibility(GONE);
            iconTV.setVisibility(GONE);
        } else if (StringUtils.isNotEmpty(defaultIconStr)) {
            iconTV.setText(defaultIconStr);
            iconTV.setVisibility(VISIBLE);
            iconIV.setVisibility(GONE);
        } else if (iconId != 0 || defaultIcon_Id != 0) {
            iconIV.setBackgroundResource(iconId != 0 ? iconId : defaultIcon_Id);
            iconIV.setVisibility(VISIBLE);
            iconTV.setVisibility(GONE);
        } else {
            // Reached when both ids are 0, so neither icon shows.
            iconIV.setVisibility(GONE);
            iconTV.setVisibility(GONE);
        }
    }

    /**
     * null时不变。bean的标题为空时用布局里的标题，两者都空时隐藏标题栏
     */
    public void setData(DetailCardBean bean) {
        if (bean == null) {
            return;
        }
        // Example: an empty bean title with a layout title of 基本信息 shows 基本信息. If both are empty,
        // the title bar is hidden.
        String title = StringUtils.isNotEmpty(bean.titleStr) ? bean.titleStr : titleStr;
        titleTV.setText(StringUtils.nullToEmpty(title));
        titleLL.setVisibility(StringUtils.isEmpty(title) ? GONE : VISIBLE);
        // A bean iconId of 0 clears any earlier override, so the layout icon returns.
        iconId = bean.iconId;
        showIcon();

        if (StringUtils.isNotEmpty(bean.chaoStr)) {
            // The badge text is the prefix plus the raw string, e.g. a chaoStr of "3" gives 超3. A
            // null or empty string hides the badge.
            chaoCountView.setCountText("超" + bean.chaoStr);
            chaoCountView.setVisibility(VISIBLE);
        } else {
            chaoCountView.setVisibility(GONE);
        }
        if (StringUtils.isNotEmpty(bean.tuiStr)) {
            tuiCountView.setCountText("退" + bean.tuiStr);
            tuiCountView.setVisibility(VISIBLE);
        } else {
            tuiCountView.setVisibility(GONE);
        }
        jiTV.setVisibility(bean.isJi ? VISIBLE : GONE);
        shenTV.setVisibility(bean.isShen ? VISIBLE : GONE);

        if (bean.stateIcon != 0) {
            stateIV.setImageResource(bean.stateIcon);
            stateIV.setVisibility(VISIBLE);
        } else {
            stateIV.setVisibility(GONE);
        }

        // adapter持有dataList，所以原地替换内容
        dataList.clear();
        // bean.dataList must not be null. addAll copies its elements, so later additions to or
        // removals from the bean's list reach the card only through another setData.
        dataList.addAll(bean.dataList);
        // Every row is rebound, since the whole list may have changed.
        adapter.notifyDataSetChanged();
    }

    public void setIconVisibility(boolean isVisible) {
        // iconId and the icon text are kept, so showing the icon again restores the last resolved
        // icon.
        isIconVisible = isVisible;
        showIcon();
    }

    /**
     * 标题栏右侧的操作文字，默认隐藏，调用方设置文字、显示和点击
     */
    public TextView getOprateTV() {
        return oprateTV;
    }
}
