/*
 * Request body for the list query; the activity sets the filters and the presenter sets
 * page.pageNum before each call.
 */
package com.solvitec.hs.hgc.app.routine.Correspondence;

import com.solvitec.hs.hgc.common.base.PageParam;

public class CorrespondenceParam {

    public int busProjectId;
    public String checkStatusCode;
    public String fileName;
    public PageParam page = new PageParam();
    public int type;
    public String createStartTime;
    public String createEndTime;


}
