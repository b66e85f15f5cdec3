/*
 * Flags passed to the company-data query, which the presenter sends with manageProjectFlag true
 * and showProjectParaFlag false.
 */
package com.solvitec.hs.hgc.app.main.home.selectcompany;

public class SelectCompanyParam {
    public boolean manageProjectFlag;
    public boolean showProjectParaFlag;

    public SelectCompanyParam(boolean manageProjectFlag, boolean showProjectParaFlag) {
        this.manageProjectFlag = manageProjectFlag;
        this.showProjectParaFlag = showProjectParaFlag;
    }
}
