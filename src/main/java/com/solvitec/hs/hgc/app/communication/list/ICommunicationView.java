/*
 * Callback the presenter uses to deliver a fetched page and to say whether that page replaces the
 * list.
 */
package com.solvitec.hs.hgc.app.communication.list;

import com.cg.baseproject.base.BaseView;

interface ICommunicationView extends BaseView {

    void requestDataResult(boolean isRefresh, CommunicationEntity result);
}
