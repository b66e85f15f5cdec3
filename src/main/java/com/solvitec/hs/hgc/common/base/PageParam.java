/*
 * Paging fields: pageNum defaults to 0 and pageSize to 10.
 */
package com.solvitec.hs.hgc.common.base;

public class PageParam {
    public int pageNum;
    public int pageSize = 10;
}
