/*
 * Holds the filter fields for the batch list request, sent as is to the server and also read by
 * the local query.
 */
package com.solvitec.hs.hgc.app.scenecheck.batechlist;

import com.cg.baseproject.manager.UserMgr;
import com.solvitec.hs.hgc.common.base.BaseParam;

/**
 * busProjectId is read from UserMgr when the object is built, so later project changes do not
 * reach an existing instance.
 */
public class GetBatechListParam extends BaseParam {
    /**
     * 日期查询，开始时间
     */
    public String strDt;

    /**
     * 日期查询，结束时间
     */
    public String endDt;

    /**
     * 类型id
     */
    public String busProjectParaId;

    /**
     * 项目id
     */
    public int busProjectId = UserMgr.getInstance().getProjectId();

    /**
     * 关键字搜索  : 批次名称模糊查询
     */
    public String keyWord;
}
