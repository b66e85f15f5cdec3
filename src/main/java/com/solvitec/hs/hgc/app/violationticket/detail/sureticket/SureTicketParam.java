/*
 * Request body for confirming a ticket: the remark typed by the user and the ticket id.
 */
package com.solvitec.hs.hgc.app.violationticket.detail.sureticket;

public class SureTicketParam {
    public String comfirmRemark;
    public String qaDeducteId;
}
