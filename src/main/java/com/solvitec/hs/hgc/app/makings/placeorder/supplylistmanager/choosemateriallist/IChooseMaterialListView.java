/*
 * Lets the presenter report the outcome of a supply order submission as a success flag and a
 * message to show.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.choosemateriallist;

import com.cg.baseproject.base.BaseView;

public interface IChooseMaterialListView extends BaseView {

    void submitSucess(boolean status, String msg);
}
