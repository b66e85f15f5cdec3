/*
 * Result of a batch request: result code, the batch, a total count, counts named for the WKS, PFZ
 * and YWC statuses, and the template rows to show.
 */
package com.solvitec.hs.hgc.app.thirdinspection.list;

import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TITemplateTab;

import java.util.List;

/**
 * 二级检查批次实体类
 */
public class TIListEntity {

    public int resultCode;
    public TIBatchTab batchTab;
    public int allCount;
    public int wksCount;
    public int pfzCount;
    public int ywcCount;
    public List<TITemplateTab> templateList;

}
