package com.solvitec.hs.hgc.app.accounts.list;

import com.cg.baseproject.base.BaseView;

/**
 * 描述: 结算对账 接口
 */
public interface IAccountsView extends BaseView {

    /**
     * 获取数据回调
     */
    void requestDataResult(boolean isRefresh, AccountsListEntity body);

}
