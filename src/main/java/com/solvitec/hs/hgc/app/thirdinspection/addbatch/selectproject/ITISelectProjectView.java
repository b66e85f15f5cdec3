/*
 * Callback through which the project picker's presenter delivers the organisation and project tree
 * to its screen.
 */
package com.solvitec.hs.hgc.app.thirdinspection.addbatch.selectproject;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.myproject.modle.MyProejctEnt;

public interface ITISelectProjectView extends BaseView {
    void requestProjectResult(MyProejctEnt data);

}
