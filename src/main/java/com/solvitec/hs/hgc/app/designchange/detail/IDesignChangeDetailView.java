/*
 * View callbacks for the design-change detail screen: one receives the loaded detail, the other
 * the result of a close request.
 */
package com.solvitec.hs.hgc.app.designchange.detail;

import com.cg.baseproject.base.BaseView;

interface IDesignChangeDetailView extends BaseView{

    /**
     * 请求详情结果
     */
    void requestDataResult(DesignChangeWorkFinshDetailIInfo info);

    /**
     * 请求设计变更关闭接口
     */
    void requestSceneClose(DesignChangeCloseEntity info);
}
