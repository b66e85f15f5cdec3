/*
 * Callback through which the presenter hands the fetched organisation and project tree to the
 * screen.
 */
package com.solvitec.hs.hgc.app.groupinspection.addbatch.selectproject;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.myproject.modle.MyProejctEnt;

public interface IGISelectProjectView extends BaseView {

    void requestProjectResult(MyProejctEnt response);
}
