/*
 * Request body for a review: ticket id, note and status code.
 */
package com.solvitec.hs.hgc.app.violationticket.detail.checkticket;

public class CheckParam {
    public String qaDeducteId;
    public String reviewExplain;
    public String status;
}
