/*
 * Receives one loaded notice page plus whether it was a refresh.
 */
package com.solvitec.hs.hgc.app.routine.supervisionnotice;

import com.cg.baseproject.base.BaseView;

public interface INoticeView extends BaseView {

    void requestDataResult(boolean isRefresh, NoticeListEntity response);

}
