package com.solvitec.hs.hgc.app.message.list;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.main.home.bean.OutLineIsUpdataBean;
import com.solvitec.hs.hgc.app.main.main.message.MessageEntity;

/**
 * Callbacks the message center screen receives from its presenter.
 */
public interface IMessageCenterView extends BaseView {

    void getMessageDataResult(MessageEntity entity);

    void submitSucess(boolean success, String msg);
    /**
     * isRefresh says whether this answers a refresh (page 1); info carries rows ready for
     * MCAdapter, and info.isLoadMore whether another page can be requested.
     */
    void requestListResult(boolean isRefresh, MCInfo info);

    void isNeedUpdata(boolean isUpData, OutLineIsUpdataBean bean, MCDetailInfo detailInfo); //检查版本更新返回


    void onProgress(int progress);


    void downSuccess(boolean sucess, int errorCode, String message, MCDetailInfo detailInfo); //是否下载成功

}
