/*
 * Request parameters for the operation record query; the constructor creates the page object so
 * callers can set its page number directly.
 */
package com.solvitec.hs.hgc.app.operaterecord;

import com.solvitec.hs.hgc.common.base.PageParam;

public class GetOperateRecordParam {
    /**
     * objectTableId : string
     * objectTableCode : int
     */

    public String objectTableId;
    public int objectTableCode;
    public PageParam page;

    public GetOperateRecordParam() {
        this.page=new PageParam();
    }
}
