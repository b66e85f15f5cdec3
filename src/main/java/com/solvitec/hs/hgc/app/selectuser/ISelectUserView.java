package com.solvitec.hs.hgc.app.selectuser;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGUserTab;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureUserTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCUserTab;

import java.util.List;

/**
 * 选择人interface
 */

interface ISelectUserView extends BaseView {

    /**
     * 加载其他流程人员结果
     * @param isRefresh 是否刷新
     * @param list  人员信息
     */
    void loadUserInfo(boolean isRefresh, List<EGUserTab> list);

    /**
     * 返回多人列表
     * @param isRefresh 是否刷新
     * @param entity    返回实体
     */
    void requestDataResult(boolean isRefresh, SelectUserEntity entity);

    /**
     * 加载现场检查人员
     * @param isRefresh 是否刷新
     * @param list  人员信息
     */
    void loadSCUserInfo(boolean isRefresh, List<SCUserTab> list);

    /**
     * 加载实测实量人员结果
     * @param isRefresh 是否刷新
     * @param list  人员信息
     */
    void loadMeasureUserInfo(boolean isRefresh, List<MeasureUserTab> list);
}
