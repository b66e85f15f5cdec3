/*
 * Groups one template-list result: the batch, its templates for the list adapter, an overall
 * count, a result code and three more counters.
 */
package com.solvitec.hs.hgc.app.groupinspection.list;

import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GITemplateTab;

import java.util.List;

public class GIListEntity {
    public GIBatchTab batchTab;//批次信息
    public List<GITemplateTab> templateList;
    public int allCount;
    public int resultCode;
    public int wksCount;
    public int ywcCount;
    public int pfzCount;
}
