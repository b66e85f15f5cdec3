/*
 * Callback through which the presenter tells the batch form a submit succeeded.
 */
package com.solvitec.hs.hgc.app.scenecheck.addbatech;

import com.cg.baseproject.base.BaseView;

/**
 *  新增批次
 */

interface ISCAddBatechView extends BaseView {

    void submitSuccess();

}
