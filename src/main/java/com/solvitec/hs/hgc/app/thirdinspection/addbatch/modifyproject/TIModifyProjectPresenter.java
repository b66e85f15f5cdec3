/*
 * Empty presenter bound to ITIModifyProjectView; it adds nothing to BasePresenter.
 */
package com.solvitec.hs.hgc.app.thirdinspection.addbatch.modifyproject;

import com.solvitec.hs.hgc.base.BasePresenter;

public class TIModifyProjectPresenter extends BasePresenter<ITIModifyProjectView> {
}
