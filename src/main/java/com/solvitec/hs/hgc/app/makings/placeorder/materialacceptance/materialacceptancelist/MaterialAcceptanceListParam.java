/*
 * Request body for the list: status filter, project id and page, all changed in place between
 * requests.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.materialacceptancelist;

import com.solvitec.hs.hgc.common.base.PageParam;

public class MaterialAcceptanceListParam {

    public String checkStatusCode;
    public int busProjectId;
    public PageParam page = new PageParam();
}
