/*
 * Holds the request data for the supervision document list: the page, the tab type, an optional
 * file name filter and the project id. page is created in the constructor so the presenter can
 * write pageNum on the first call.
 */
package com.solvitec.hs.hgc.app.standard.generatext;

import com.solvitec.hs.hgc.common.base.PageParam;

public class GeneralTextParam {

    public PageParam page;
    /**
     * 1、监理文件
     * 2、常规监理细则
     * 3、危大监理细则
     */
    public int type;
    //文件名称
    public String fileName;

    /**
     * Set once by the activity from the current user's project before the first request.
     */
    public String busProjectId;

    public GeneralTextParam() {

        page = new PageParam();
    }
}
