/*
 * Callbacks the presenter makes on its view after node info loads and after a save succeeds.
 */
package com.solvitec.hs.hgc.app.materialacceptance.detail.supervisorcheck;

import com.cg.baseproject.base.BaseView;

public interface ISupervisorCheckView extends BaseView {

	void getNodeInfoResult(NodeEntity result);

	void saveResult();
}
