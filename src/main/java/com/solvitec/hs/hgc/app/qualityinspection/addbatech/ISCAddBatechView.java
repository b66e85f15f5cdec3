/*
 * View contract whose submitSuccess the presenter calls after a batch request succeeds.
 */
package com.solvitec.hs.hgc.app.qualityinspection.addbatech;

import com.cg.baseproject.base.BaseView;

interface ISCAddBatechView extends BaseView {

    void submitSuccess();
}
