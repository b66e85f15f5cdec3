/*
 * Callback through which the presenter reports whether the changed user assignment was stored.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.changecopy;

import com.cg.baseproject.base.BaseView;

interface ITIhangeCopyView extends BaseView {
    void submitSuccess(boolean isSuccess);
}
