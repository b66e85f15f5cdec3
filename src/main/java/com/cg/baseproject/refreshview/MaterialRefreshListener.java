package com.cg.baseproject.refreshview;

/**
 * MaterialRefreshLayout的回调：下拉刷新必须实现，上拉加载更多按需覆写
 */
public abstract class MaterialRefreshListener {

    /**
     * 下拉刷新，处理完后调用 materialRefreshLayout.finishRefresh()
     */
    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    /**
     * 上拉加载更多(setLoadMore(true)后才会触发)，处理完后调用 materialRefreshLayout.finishRefreshLoadMore()
     */
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
