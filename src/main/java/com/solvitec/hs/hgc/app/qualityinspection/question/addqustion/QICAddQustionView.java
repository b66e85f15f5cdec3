/*
 * Declares the callbacks the add-question screen receives: the loaded check info, the submit
 * outcome and the delete outcome.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.addqustion;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.qualityinspection.list.QIListBean;

/**
 *描述: 描述: 整改问题
 */
interface QICAddQustionView extends BaseView {

    void loadCheckInfoResult(QIListBean.QICheckInfo qiCheckInfo);

    void submitSuccess(boolean success);

    void deleteResult(Boolean deleteSuccess);

}
