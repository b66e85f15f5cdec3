/*
 * Contract through which the presenter reports whether a change submission was saved.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.changecopy;

import com.cg.baseproject.base.BaseView;

interface ISChangeCopyView extends BaseView {
    void submitSuccess(boolean isSubmit);
}
