package com.solvitec.hs.hgc.app.breakcontract.detail;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.breakcontract.entity.BCDetailEntity;

/**
 * 履约考核详情页面
 */

public interface IBreakContractDetailView extends BaseView {

    /**
     * 获取详情数据
     * @param response 实体类对象
     */
    void requestDetailResult(BCDetailEntity response);
}
