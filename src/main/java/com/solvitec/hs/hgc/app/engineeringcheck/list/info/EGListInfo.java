/*
 * Result passed to loadPartInfoResult: the project parts plus the currently selected check item.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.list.info;

import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGCheckItemTab;

import java.util.List;

public class EGListInfo {
    public List<EGParaInfo> paraInfoList;
    public EGCheckItemTab selectCheckItemInfo;
}
