/*
 * Holds one row of the batch-qualify tree: a directory or item id and name, its selection state,
 * and, for directories, the nested child entries that the adapters display and toggle.
 */
package com.solvitec.hs.hgc.app.groupinspection.batchcheckqualify;

import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckItemTab;

import java.util.ArrayList;
import java.util.List;

public class GIBatchCheckEntity {
    public boolean isParent;//是否一级参数
    public boolean isSelect;//是否选中
    public String parentCheckItemId;//父节点ID
    public String busCheckItemId;//检查项ID
    public String busCheckItemName;//文本
    public int childCount;//子项数量
    public boolean haveCheckedItem; //是否存在检查项
    public List<GIBatchCheckEntity> childList = new ArrayList<>();
    public List<GICheckItemTab> childItemTabList = new ArrayList<>();
}
