/*
 * Callback through which the presenter reports the submission outcome and a message for the user.
 */
package com.solvitec.hs.hgc.app.breakcontract.adddeducte;

import com.cg.baseproject.base.BaseView;

public interface BCIAddDeducteView extends BaseView {

    void submitSucess(boolean sucess, String msg);
}
