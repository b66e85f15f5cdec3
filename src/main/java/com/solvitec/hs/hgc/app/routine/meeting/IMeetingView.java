/*
 * Callback the presenter uses to hand one fetched page of meetings to the screen.
 */
package com.solvitec.hs.hgc.app.routine.meeting;

import com.cg.baseproject.base.BaseView;

public interface IMeetingView extends BaseView {

    void requestDataResult(boolean isRefresh, MeetingEntity entity);
}
