/*
 * View contract for the contract-aware review screen; its presenter reports submission outcome
 * through submitSucess.
 */
package com.solvitec.hs.hgc.app.violationticket.detail.initiateauditsystem;

import com.cg.baseproject.base.BaseView;

public interface IInitiateAnditSystemView extends BaseView {

    void submitSucess(boolean success, String msg);

}
