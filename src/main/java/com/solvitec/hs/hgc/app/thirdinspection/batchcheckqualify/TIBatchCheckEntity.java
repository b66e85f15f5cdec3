/*
 * Holds one check item for the batch screen. A parent row built by the presenter carries its child
 * rows in childList, and isSelect records each row's tick state.
 */
package com.solvitec.hs.hgc.app.thirdinspection.batchcheckqualify;

import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckItemTab;

import java.util.ArrayList;
import java.util.List;

public class TIBatchCheckEntity {
    public String busCheckItemId;
    public String busCheckItemName;
    public String parentCheckItemId;
    public int childCount;

    public boolean isSelect;
    public boolean isParent;
    public List<TIBatchCheckEntity> childList = new ArrayList<>();
    public List<TICheckItemTab> childItemTabList = new ArrayList<>();

    public boolean haveCheckedItem;

    public TIBatchCheckEntity(){
    }
}
