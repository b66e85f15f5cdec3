/*
 * Callback through which the cancel presenter reports success or failure.
 */
package com.solvitec.hs.hgc.app.violationticket.detail.cancelticket;

import com.cg.baseproject.base.BaseView;

public interface ICancelTicketView extends BaseView {
    void submitSucess(boolean isSucess,String message);
}
