/*
 * View callback reporting whether a question operation submit succeeded, with its message.
 */
package com.solvitec.hs.hgc.app.showplan.detail.questionoperate;

import com.cg.baseproject.base.BaseView;

public interface IQOperateView extends BaseView {
    void submitSucess(boolean isSuccess, String message);
}
