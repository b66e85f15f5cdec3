/*
 * Marker view contract for the project-editing screen; it adds no methods to BaseView.
 */
package com.solvitec.hs.hgc.app.thirdinspection.addbatch.modifyproject;

import com.cg.baseproject.base.BaseView;

public interface ITIModifyProjectView extends BaseView {

}
