/*
 * Holds one measuring-mode code per row. MeasureTypeEnum declares only code 1, so any other stored
 * value has no enum counterpart.
 */
package com.solvitec.hs.hgc.app.measure.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

/**
 * 实测实量--项目的测量模式（取MeasureTypeEnum的code）
 */
public class MeasureTypeTab extends LitePalSupport {

    public int id;                          //主键
    public int measureTypeCode;             //测量模式
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
}
