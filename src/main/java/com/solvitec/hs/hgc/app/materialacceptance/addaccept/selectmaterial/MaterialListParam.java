/*
 * Request body for the material list: page data and an optional keyword for name or number. The
 * presenter sets the page number before each call.
 */
package com.solvitec.hs.hgc.app.materialacceptance.addaccept.selectmaterial;

import com.solvitec.hs.hgc.common.base.PageParam;

public class MaterialListParam {
    public PageParam page = new PageParam();

    public String materialNameOrNo; // 材料名称或编号
}
