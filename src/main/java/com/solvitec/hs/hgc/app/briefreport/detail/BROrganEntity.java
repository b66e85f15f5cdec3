/*
 * Organisation linked to a report; the detail screen uses the first entry's busOrganId.
 */
package com.solvitec.hs.hgc.app.briefreport.detail;

public class BROrganEntity {

    /**
     * busOrganId : 1
     * projectNum : 5
     */

    public int busOrganId;
    public String busOrganName;
    public int projectNum;
}
