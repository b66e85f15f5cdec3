/*
 * Callbacks the presenter uses to hand a loaded notice or a finished submit back to the screen.
 */
package com.solvitec.hs.hgc.app.routine.addnotice;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.routine.noticeDetail.NoticeDetailEntity;

public interface IRoutineAddNoticeView extends BaseView {

    void submitResult();

    void requestDataResult(NoticeDetailEntity entity);
}
