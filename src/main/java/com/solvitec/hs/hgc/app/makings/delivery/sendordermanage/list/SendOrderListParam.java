/*
 * Filters and paging sent with each list request; the presenter rewrites page before every call.
 */
package com.solvitec.hs.hgc.app.makings.delivery.sendordermanage.list;

import com.solvitec.hs.hgc.common.base.PageParam;

public class SendOrderListParam {
    // 状态过滤
    public String sendStatusCode;
    public int busProjectId;

    public PageParam page = new PageParam();
}
