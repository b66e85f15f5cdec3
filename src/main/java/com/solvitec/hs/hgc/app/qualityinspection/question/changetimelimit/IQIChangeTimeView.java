package com.solvitec.hs.hgc.app.qualityinspection.question.changetimelimit;

import com.cg.baseproject.base.BaseView;

/**
 * 质量问题-整改时限的修改接口
 */
interface IQIChangeTimeView extends BaseView {

    /**
     * 修改整改时限的结果
     */
    void changeRemadeTimeResult();

}
