/*
 * Callback that delivers the loaded detail from the presenter to the screen.
 */
package com.solvitec.hs.hgc.app.accounts.detail;

import com.cg.baseproject.base.BaseView;

public interface IAccountsDetailView extends BaseView {
    //刷新详情布局
    void requestDetailResult(AccountsDetailEntity entity);

}
