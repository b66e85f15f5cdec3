/*
 * Callbacks telling the batch detail screen that a close, delete or open has succeeded.
 */
package com.solvitec.hs.hgc.app.scenecheck.batechdetail;

import com.cg.baseproject.base.BaseView;

interface ISCBatechView extends BaseView {
    void closeBatechSuccess();

    void deleteBatechSuccess();

    void openBatechSuccess();
}
