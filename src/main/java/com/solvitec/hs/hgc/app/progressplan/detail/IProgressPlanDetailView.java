package com.solvitec.hs.hgc.app.progressplan.detail;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.progressplan.common.checkitemview.DetailCheckItemCardBean;
import com.solvitec.hs.hgc.app.progressplan.common.informationview.DetailInformationCardBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardBean;

import java.util.List;

/**
 * <p>描述：进度计划节点详情视图</p>
 */
public interface IProgressPlanDetailView extends BaseView {
    /**
     * ProgressPlanDetailPresenter passes the node and the cards it built from it.
     */
    void requestDataResult(ProgressPlanDetailInfo info, DetailCardBean cardBean, DetailCheckItemCardBean checkItemCardBean,
                           DetailInformationCardBean informationCardBean, DetailCardBean endCardBean,
                           List<ProgressPlanDetailInfo.ContractorConditionBean> contractorCondition);
}
