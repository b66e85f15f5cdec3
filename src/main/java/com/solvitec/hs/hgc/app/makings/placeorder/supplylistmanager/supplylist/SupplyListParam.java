/*
 * Request body for the paged supply-order list; the presenter changes page.pageNum on every load
 * and sends the same object.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.supplylist;

import com.solvitec.hs.hgc.common.base.PageParam;

/**
 * 类说明：供货单列表-请求参数
 */
public class SupplyListParam {
    public PageParam page = new PageParam();
    public int busProjectId;
    public String supplyStatusCode;
}
