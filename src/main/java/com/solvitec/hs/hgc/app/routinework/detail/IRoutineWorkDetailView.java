/*
 * Callbacks that the detail presenter uses to deliver a loaded record and to confirm a deletion.
 */
package com.solvitec.hs.hgc.app.routinework.detail;

import com.cg.baseproject.base.BaseView;

public interface IRoutineWorkDetailView extends BaseView {

    void requestDataResult(RountineWorkDetailEntity page);

    void deleteDataResult();
}
