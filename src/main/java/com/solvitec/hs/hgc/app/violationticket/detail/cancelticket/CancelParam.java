/*
 * Request body for cancelling a ticket: its id and cancel remark.
 */
package com.solvitec.hs.hgc.app.violationticket.detail.cancelticket;

public class CancelParam {
    public String qaDeducteId;
    public String cancelRemark;
}
