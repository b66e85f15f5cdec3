/*
 * Work-daily detail from the server: the document path and whether the review buttons appear.
 */
package com.solvitec.hs.hgc.app.workdaily.detail;

public class WorkDailyDetailEntity {
    public String pdfPath;
    public boolean isReview;
}
