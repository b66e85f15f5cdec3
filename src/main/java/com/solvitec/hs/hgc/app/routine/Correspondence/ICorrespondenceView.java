/*
 * Presenter's callback for a fetched page, flagged as refresh or not.
 */
package com.solvitec.hs.hgc.app.routine.Correspondence;

import com.cg.baseproject.base.BaseView;

public interface ICorrespondenceView extends BaseView {

    void requestDataResult(boolean isRefresh, CorresPondenceEntity bean);
}
