// Stand-in for com.cjj.MaterialRefreshLayout of the MaterialRefreshLayout library (com.cjj), which no registry
// serves here. The pull to refresh / load more work is the base library's
// com.cg.baseproject.refreshview.MaterialRefreshLayout; this class only takes a com.cjj listener.
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 下拉刷新、上拉加载更多的布局，回调 com.cjj.MaterialRefreshListener
 */
public class MaterialRefreshLayout extends com.cg.baseproject.refreshview.MaterialRefreshLayout {

    public MaterialRefreshLayout(Context context) {
        super(context);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaterialRefreshListener(final MaterialRefreshListener refreshListener) {
        super.setMaterialRefreshListener(refreshListener == null ? null : new com.cg.baseproject.refreshview.MaterialRefreshListener() {
            @Override
            public void onRefresh(com.cg.baseproject.refreshview.MaterialRefreshLayout layout) {
                refreshListener.onRefresh(MaterialRefreshLayout.this);
            }

            @Override
            public void onRefreshLoadMore(com.cg.baseproject.refreshview.MaterialRefreshLayout layout) {
                refreshListener.onRefreshLoadMore(MaterialRefreshLayout.this);
            }
        });
    }
}
