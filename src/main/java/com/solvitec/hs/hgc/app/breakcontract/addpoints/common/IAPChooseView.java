/*
 * View callbacks through which three list requests report back; each passes a success flag
 * together with the loaded standards, rules or contracts.
 */
package com.solvitec.hs.hgc.app.breakcontract.addpoints.common;

import com.cg.baseproject.base.BaseView;

import java.util.List;

public interface IAPChooseView extends BaseView{
    /**
     * @description: 获取到所有标准
     */

    void requestStandardResult(boolean isSuccess, List<APStandardEntity> standardEntityList);
    void requestRuleResult(boolean isSuccess, List<APRuleEntity> ruleList);
    void requestContractResult(boolean isSuccess, List<APContractEntity> contractList);
}
