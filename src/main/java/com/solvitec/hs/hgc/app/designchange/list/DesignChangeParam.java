/*
 * Query sent to both list endpoints: project, status filter, keyword and page, all changed in
 * place between requests.
 */
package com.solvitec.hs.hgc.app.designchange.list;

import com.solvitec.hs.hgc.common.base.PageParam;

public class DesignChangeParam {

    public int busProjectId;
    public String pageStatus;
    public String keyword;
    public PageParam page = new PageParam();

}
