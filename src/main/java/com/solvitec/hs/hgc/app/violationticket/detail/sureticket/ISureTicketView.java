/*
 * Callback contract through which the confirm presenter reports one submission outcome, success
 * flag plus message, to its screen.
 */
package com.solvitec.hs.hgc.app.violationticket.detail.sureticket;

import com.cg.baseproject.base.BaseView;

public interface ISureTicketView extends BaseView {
    void submitSucess(boolean success, String msg);
}
