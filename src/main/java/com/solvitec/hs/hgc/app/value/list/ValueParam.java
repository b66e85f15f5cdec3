/*
 * Request body for one page of the value list, combining the project id, page number, status
 * filter and search keyword.
 */
package com.solvitec.hs.hgc.app.value.list;

import com.solvitec.hs.hgc.common.base.BaseParam;

public class ValueParam extends BaseParam {

    public int busProjectId;// 项目id
    private String pageStatus;// 查询状态
    private String keyword;// 查询关键字

    public ValueParam(int busProjectId, int pageNum, String pageStatus, String keyword) {
        this.busProjectId = busProjectId;
        // Writes into the page object inherited from BaseParam, which must already exist when this
        // constructor runs.
        this.page.pageNum = pageNum;
        this.pageStatus = pageStatus;
        this.keyword = keyword;
    }
}
