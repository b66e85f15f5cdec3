/*
 * Callback the building-selection presenter uses to deliver the fetched list of buildings to its
 * screen.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.selectbuilding;

import com.cg.baseproject.base.BaseView;

import java.util.List;

interface IQISelectBuildingView extends BaseView {


    /**
     * 获取楼栋列表 结果
     */
    public void getBuildingListResult(List<QIBuildingEntity> result);

}
