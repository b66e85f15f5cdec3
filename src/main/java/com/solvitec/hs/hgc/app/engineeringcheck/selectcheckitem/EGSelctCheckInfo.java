/*
 * Row model for the check-item picker, filled by copying check-item table rows; extending
 * TabStepBean lets a chosen row be pushed into the step bar as a breadcrumb.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.selectcheckitem;

import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGDefaultContractorTab;
import com.solvitec.hs.hgc.wigget.tabstepview.TabStepBean;

import java.util.List;

public class EGSelctCheckInfo extends TabStepBean {

    public int id;
    public int busProjectParaId;
    public int busCheckItemId;
    public String busCheckItemName;
    public String busCheckItemFullName;
    public int supervisionUserId;
    public String supervisionUserName;
    public int areaAcceptanceUserId;
    public String areaAcceptanceUserName;
    public int itemBuildingDepth;
    public String itemBuildingDepthName;
    public int responsibleUserId;
    public String responsibleUserName;
    public int receiveUserId;
    public String receiveUserName;
    public int receiveContractorId;
    public String receiveContractorName;
    public String itemGuideHTML;
    public int cUserId;
    public int cProjectId;
    public int parentCheckItemId;
    /**
     * Overwritten by the presenter with the number of rows whose parentCheckItemId equals this
     * item's busCheckItemId; 0 marks a leaf.
     */
    public int sonCount;
    public boolean isNeedAcceptance;
    public boolean isNeedReceive;
    public List<String> userRole;
    public List<EGDefaultContractorTab> busContractor;
}
