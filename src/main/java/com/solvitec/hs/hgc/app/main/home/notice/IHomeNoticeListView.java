/*
 * Callbacks the notice presenter uses to return the type list, page results and the read
 * confirmation to the screen.
 */
package com.solvitec.hs.hgc.app.main.home.notice;

import com.cg.baseproject.base.BaseView;

import java.util.List;

public interface IHomeNoticeListView extends BaseView {

    void requestListConditionResult(List<NoticeConditionEntity> data);
    void requestDataResult(boolean isRefresh, NoticeEntity data);
    void sendNoticeReadResult();

}
