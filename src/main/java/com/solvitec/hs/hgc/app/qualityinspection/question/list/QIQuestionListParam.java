/*
 * Request body: batch, optional check item, and a page whose pageNum the presenter rewrites.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.list;

import com.solvitec.hs.hgc.common.base.PageParam;

public class QIQuestionListParam {
    public int qaInspectBatchId;
    public int busCheckItemId;
    public PageParam page = new PageParam();
}
