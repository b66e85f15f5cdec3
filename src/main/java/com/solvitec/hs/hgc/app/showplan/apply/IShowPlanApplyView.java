package com.solvitec.hs.hgc.app.showplan.apply;

import com.cg.baseproject.base.BaseView;

/**
 * Implemented by ShowPlanApplyActivity. The desc text is toasted for both outcomes.
 */
interface IShowPlanApplyView extends BaseView{

    /**
     * 提交样板申请
     * @param success 是否成功
     * @param desc 描述
     * */
    void submitSucess(boolean success,String desc);
}
