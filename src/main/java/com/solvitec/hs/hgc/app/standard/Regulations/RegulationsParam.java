/*
 * Request body for the regulations list. The constructor creates page so that pageNum can be set
 * directly.
 */
package com.solvitec.hs.hgc.app.standard.Regulations;

import com.solvitec.hs.hgc.common.base.PageParam;

public class RegulationsParam {
    public RegulationsParam() {
        page = new PageParam();
    }

    /*  类型。1：政策法规，2：规范标准  */
    public int type;
    public String fileName;
    /*  分页  */
    public PageParam page;
}
