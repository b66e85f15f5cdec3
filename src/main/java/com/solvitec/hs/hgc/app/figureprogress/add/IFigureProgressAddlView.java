/*
 * Callback the presenter uses to report a submit's outcome and message.
 */
package com.solvitec.hs.hgc.app.figureprogress.add;

import com.cg.baseproject.base.BaseView;

public interface IFigureProgressAddlView extends BaseView {
    void submitSucess(boolean isSuccess, String msg);
}
