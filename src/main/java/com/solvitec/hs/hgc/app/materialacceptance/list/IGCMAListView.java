package com.solvitec.hs.hgc.app.materialacceptance.list;

import com.cg.baseproject.base.BaseView;

/**
 * 功能描述：材料验收列表
 */
public interface IGCMAListView extends BaseView {

    // 请求数据结果
    void requestDataResult(boolean isRefresh, GCMAListEntity result);
}
