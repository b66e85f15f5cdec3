/*
 * Callback through which the detail presenter delivers a loaded communication detail.
 */
package com.solvitec.hs.hgc.app.communication.detail;

import com.cg.baseproject.base.BaseView;

public interface ICommunicationDetailView extends BaseView {
    void requestDetailResult(CommunicationDetailEntity entity);
}
