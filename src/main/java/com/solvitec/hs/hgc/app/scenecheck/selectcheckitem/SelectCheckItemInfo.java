/*
 * Row and breadcrumb model for one check item. It extends TabStepBean so the step view can hold
 * it, and the presenter fills it by copying from stored check item records.
 */
package com.solvitec.hs.hgc.app.scenecheck.selectcheckitem;

import com.solvitec.hs.hgc.app.scenecheck.common.tab.checkitem.SCCheckItemCopyUserListTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.checkitem.SCCheckItemRemadeUserTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.checkitem.SCCheckItemResponsibleUnitTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.checkitem.SCCheckItemReviewUserTab;
import com.solvitec.hs.hgc.wigget.tabstepview.TabStepBean;

import java.util.List;

public class SelectCheckItemInfo extends TabStepBean {

    public int id;
    public int cProjectId;
    public int cUserId;
    /**
     * The item's own id, which also serves as the parent id when its children are queried.
     */
    public int busCheckItemId;
    public String busCheckItemName;
    public String busCheckItemFullName;
    public int busProjectParaId;
    public int parentCheckItemId;
    public SCCheckItemReviewUserTab reviewUser;
    public SCCheckItemRemadeUserTab remadeUser;
    public List<SCCheckItemCopyUserListTab> copyUserList;

    public boolean paraModifySceneFlag;
    /**
     * Not stored on the record. The presenter fills it with a count query after copying, and a
     * value of 0 marks a leaf.
     */
    public int sonCount;
    public String itemGuideHTML;
    public SCCheckItemResponsibleUnitTab responsibleUnit;


    boolean isCome = false;


    public void refreshData() {

    }
}
