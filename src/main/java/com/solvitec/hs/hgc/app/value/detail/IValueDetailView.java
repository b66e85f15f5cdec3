/*
 * View callback through which the presenter hands a loaded value detail entity back to the screen.
 */
package com.solvitec.hs.hgc.app.value.detail;

import com.cg.baseproject.base.BaseView;

public interface IValueDetailView extends BaseView {
    void requestDetailResult(ValueDetailEntity entity);
}
