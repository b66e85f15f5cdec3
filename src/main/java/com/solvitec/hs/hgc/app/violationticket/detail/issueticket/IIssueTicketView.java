/*
 * Callback contract through which the issue presenter reports one submission outcome, success flag
 * plus message, to its screen.
 */
package com.solvitec.hs.hgc.app.violationticket.detail.issueticket;

import com.cg.baseproject.base.BaseView;

public interface IIssueTicketView extends BaseView {
    void submitSucess(boolean isSucess, String message);
}
