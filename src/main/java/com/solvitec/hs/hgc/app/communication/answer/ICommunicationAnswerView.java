/*
 * View callback telling the answer screen whether its reply submission succeeded.
 */
package com.solvitec.hs.hgc.app.communication.answer;

import com.cg.baseproject.base.BaseView;

public interface ICommunicationAnswerView extends BaseView {
    void submitSucess(boolean sucess);
}
