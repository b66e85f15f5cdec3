/*
 * Request body that records a share of a report. Both operation fields default to 1, and only the
 * ID is supplied.
 */
package com.solvitec.hs.hgc.app.briefreport.detail;

import java.io.Serializable;

public class BRShareParam implements Serializable {
    public int operationType = 1;
    public int operationChannel = 1;
    public String brReportId;

    public BRShareParam(String brReportId) {
        this.brReportId = brReportId;
    }
}
