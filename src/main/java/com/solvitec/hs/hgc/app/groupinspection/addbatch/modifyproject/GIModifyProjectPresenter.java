/*
 * Presenter for the project editing screen; it adds nothing to its base class.
 */
package com.solvitec.hs.hgc.app.groupinspection.addbatch.modifyproject;

import com.solvitec.hs.hgc.base.BasePresenter;

public class GIModifyProjectPresenter extends BasePresenter<IGIModifyProjectView> {
}
