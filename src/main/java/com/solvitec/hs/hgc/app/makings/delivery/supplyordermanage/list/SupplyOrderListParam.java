/*
 * Request fields for the supplier's supply-order list: a status filter, the project id and paging.
 */
package com.solvitec.hs.hgc.app.makings.delivery.supplyordermanage.list;

import com.solvitec.hs.hgc.common.base.PageParam;

/**
 * 类说明：供应商-供货单列表-请求参数
 */
public class SupplyOrderListParam {
    // 状态过滤
    public String supplyStatusCode;
    public int busProjectId;

    public PageParam page = new PageParam();
}
