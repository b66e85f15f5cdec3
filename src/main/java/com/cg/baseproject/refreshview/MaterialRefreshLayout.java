/*
 * Wraps one scrollable child and turns an over-drag at its top into a refresh and, when enabled,
 * an over-drag at its bottom into a load-more. onInterceptTouchEvent takes the gesture from the
 * child once it passes the touch slop at an edge. onTouchEvent then moves the child by half the
 * finger distance, updates a header or footer tip, and on release either calls the listener or
 * springs back. isRefreshing and isLoadMoreing block all gesture handling until the caller ends
 * them with finishRefresh or finishRefreshLoadMore.
 */
package com.cg.baseproject.refreshview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的布局：包住一个可滚动的子控件(RecyclerView、ScrollView等)
 * 子控件在顶部时下拉超过头部高度松手即刷新，在底部时上拉超过底部高度松手即加载更多(需setLoadMore(true))
 */
public class MaterialRefreshLayout extends FrameLayout {

    private static final int MODE_NONE = 0;
    private static final int MODE_PULL_DOWN = 1;
    private static final int MODE_PULL_UP = 2;

    private MaterialRefreshListener refreshListener;
    /**
     * 是否可以上拉加载更多，默认不可以
     */
    private boolean isLoadMore = false;
    private boolean isRefreshing;
    private boolean isLoadMoreing;

    private TextView headerView;
    private TextView footerView;
    /**
     * Trigger distance in pixels, 50dp times density; at density 3 it is 150 px, and the pull is
     * capped at twice that.
     */
    private final int headHeight;
    private final int touchSlop;
    /**
     * Y from which the current pull is measured; reset on down and again when a pull mode is
     * chosen, so the drag starts from zero.
     */
    private float startY;
    private int mode = MODE_NONE;
    private float pullDistance;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        headHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // headHeight must be assigned before these calls because the tips use it as their height.
        // The tips are added here, so children from XML come after them.
        headerView = createTipView(context, Gravity.TOP);
        footerView = createTipView(context, Gravity.BOTTOM);
    }

    private TextView createTipView(Context context, int gravity) {
        TextView tipView = new TextView(context);
        tipView.setGravity(Gravity.CENTER);
        tipView.setTextColor(Color.GRAY);
        tipView.setTextSize(14);
        tipView.setVisibility(GONE);
        addView(tipView, new LayoutParams(LayoutParams.MATCH_PARENT, headHeight, gravity));
        return tipView;
    }

    /**
     * 被刷新的子控件：布局里写在本控件下的第一个控件
     */
    private View getContentView() {
        // Skips the two tips and returns the first other child, or null when no content has been
        // added yet.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    public void setMaterialRefreshListener(MaterialRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getContentView();
        if (content == null || isRefreshing || isLoadMoreing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                mode = MODE_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - startY;
                // canScrollVertically(-1) is false only when the child is at its top, so a
                // downward drag is taken over only then; the upward case also needs isLoadMore and
                // the child at its bottom.
                if (dy > touchSlop && !content.canScrollVertically(-1)) {
                    mode = MODE_PULL_DOWN;
                    // Restarting from the current point keeps the slop already moved from counting
                    // toward the pull.
                    startY = ev.getY();
                    return true;
                }
                if (dy < -touchSlop && isLoadMore && !content.canScrollVertically(1)) {
                    mode = MODE_PULL_UP;
                    startY = ev.getY();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = getContentView();
        if (content == null || isRefreshing || isLoadMoreing) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 子控件没有消费按下事件(如内容为空)时，也由这里跟踪手势
                startY = event.getY();
                mode = MODE_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - startY;
                // Reached when this view handled the down itself; the direction is chosen without
                // asking the child, and moves still inside the slop are consumed with no effect.
                if (mode == MODE_NONE) {
                    if (dy > touchSlop) {
                        mode = MODE_PULL_DOWN;
                    } else if (dy < -touchSlop && isLoadMore) {
                        mode = MODE_PULL_UP;
                    } else {
                        return true;
                    }
                    startY = event.getY();
                    dy = 0;
                }
                // 阻尼：手指移动距离的一半，最多两倍头部高度
                if (mode == MODE_PULL_DOWN) {
                    // With headHeight 150: a 200 px drag gives 100 and the pull hint, 300 px gives
                    // 150 and the release hint, 500 px is capped at 300. Moving back above the
                    // start gives 0.
                    pullDistance = Math.max(0, Math.min(dy / 2, headHeight * 2));
                    content.setTranslationY(pullDistance);
                    headerView.setVisibility(VISIBLE);
                    headerView.setText(pullDistance >= headHeight ? "松开刷新" : "下拉刷新");
                } else {
                    pullDistance = Math.max(0, Math.min(-dy / 2, headHeight * 2));
                    content.setTranslationY(-pullDistance);
                    footerView.setVisibility(VISIBLE);
                    footerView.setText(pullDistance >= headHeight ? "松开加载更多" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel never triggers an action; an up triggers only when the damped distance
                // reached headHeight, that is after the finger moved at least twice headHeight.
                boolean release = event.getActionMasked() == MotionEvent.ACTION_UP && pullDistance >= headHeight;
                if (release && mode == MODE_PULL_DOWN) {
                    startRefresh();
                } else if (release && mode == MODE_PULL_UP) {
                    startLoadMore();
                } else {
                    // Calling both hides whichever tip was shown and puts the content back at 0.
                    finishRefresh();
                    finishRefreshLoadMore();
                }
                mode = MODE_NONE;
                pullDistance = 0;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void startRefresh() {
        isRefreshing = true;
        // Holds the content one header height down while refreshing; touch handling stays off
        // until finishRefresh clears the flag.
        getContentView().setTranslationY(headHeight);
        headerView.setVisibility(VISIBLE);
        headerView.setText("正在刷新...");
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        isLoadMoreing = true;
        getContentView().setTranslationY(-headHeight);
        footerView.setVisibility(VISIBLE);
        footerView.setText("正在加载...");
        if (refreshListener != null) {
            refreshListener.onRefreshLoadMore(this);
        }
    }

    /**
     * 结束下拉刷新，收起头部
     */
    public void finishRefresh() {
        isRefreshing = false;
        headerView.setVisibility(GONE);
        View content = getContentView();
        // Leaves the content in place while a load-more is still showing, so ending one action
        // does not undo the other.
        if (content != null && !isLoadMoreing) {
            content.setTranslationY(0);
        }
    }

    /**
     * 结束上拉加载更多，收起底部
     */
    public void finishRefreshLoadMore() {
        isLoadMoreing = false;
        footerView.setVisibility(GONE);
        View content = getContentView();
        if (content != null && !isRefreshing) {
            content.setTranslationY(0);
        }
    }
}
