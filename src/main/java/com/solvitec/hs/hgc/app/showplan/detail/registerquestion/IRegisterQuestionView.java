/*
 * Contract the register-question presenter uses to report a submit result and its message back to
 * the screen.
 */
package com.solvitec.hs.hgc.app.showplan.detail.registerquestion;

import com.cg.baseproject.base.BaseView;

/**
 * 登记问题 IRegisterQuestionView
 */
public interface IRegisterQuestionView extends BaseView {
    void submitSucess(boolean isSucess, String msg);
}
