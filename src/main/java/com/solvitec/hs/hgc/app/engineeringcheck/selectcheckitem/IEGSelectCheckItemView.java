/*
 * Callback through which the presenter delivers each loaded level of check items.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.selectcheckitem;

import com.cg.baseproject.base.BaseView;

import java.util.List;

interface IEGSelectCheckItemView extends BaseView {
    void loadResult(List<EGSelctCheckInfo> list);
}
