/*
 * Reports to the screen whether the void operation's saves all succeeded.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.close;

import com.cg.baseproject.base.BaseView;

public interface IGICloseQuestionView extends BaseView {
    void submitSucess(boolean isSucess);
}
