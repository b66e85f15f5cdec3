/*
 * Called by the presenter once the server has accepted the submission.
 */
package com.solvitec.hs.hgc.app.materialacceptance.detail.againcheck;

import com.cg.baseproject.base.BaseView;

public interface IGCMAAgainCheckView extends BaseView {
    void saveResult();
}
