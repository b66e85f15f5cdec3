/*
 * Holds the user-selection response, split into an inside list and an outside list of EGUserTab
 * rows.
 */
package com.solvitec.hs.hgc.app.selectuser;

import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGUserTab;

import java.util.List;

public class SelectUserEntity {
    public List<EGUserTab> insideUserList;
    public List<EGUserTab> outsideUserList;
}
