/*
 * Callbacks the detail presenter uses to hand back the report detail and the report's organisation
 * list.
 */
package com.solvitec.hs.hgc.app.briefreport.detail;

import com.cg.baseproject.base.BaseView;

import java.util.List;

public interface IReportDetailView extends BaseView{

    /**
     * 请求快报信息
     */
    void requestDataResult(BRDetailEntity entity);

    /**
     * 请求快报单位信息
     */
    void requestOrganDataResult(List<BROrganEntity> entity);

}
