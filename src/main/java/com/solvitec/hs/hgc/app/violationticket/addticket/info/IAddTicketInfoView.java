/*
 * Lets the presenter tell the screen that the ticket was saved.
 */
package com.solvitec.hs.hgc.app.violationticket.addticket.info;

import com.cg.baseproject.base.BaseView;

public interface IAddTicketInfoView extends BaseView {
    void saveResult();
}
