/*
 * Holds the request data for the company document list: the page, the tab's type and an optional
 * file name filter. page is created in the constructor so the presenter can write pageNum on the
 * first call.
 */
package com.solvitec.hs.hgc.app.standard.companysystem;

import com.solvitec.hs.hgc.common.base.PageParam;

/**
 * 公司制度参数
 */
public class CompanySystemParam {
    public PageParam page;
    /**
     * 1、公司文件
     * 2、管理细则
     */
    public int type;
    //文件名称
    public String fileName;

    public CompanySystemParam() {
        page = new PageParam();
    }
}
