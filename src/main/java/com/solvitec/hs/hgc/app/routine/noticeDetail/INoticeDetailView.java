/*
 * Screen contract the notice-detail presenter calls back with fetched data.
 */
package com.solvitec.hs.hgc.app.routine.noticeDetail;

import com.cg.baseproject.base.BaseView;

public interface INoticeDetailView extends BaseView {
    void requestDataResult(NoticeDetailEntity data);
}
