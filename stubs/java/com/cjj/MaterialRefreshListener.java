// Stand-in for com.cjj.MaterialRefreshListener of the MaterialRefreshLayout library (com.cjj), which no registry
// serves here. Same API as the base library's com.cg.baseproject.refreshview.MaterialRefreshListener, for this
// package's MaterialRefreshLayout.
package com.cjj;

/**
 * MaterialRefreshLayout的回调：下拉刷新必须实现，上拉加载更多按需覆写
 */
public abstract class MaterialRefreshListener {

    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
