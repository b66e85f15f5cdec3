/*
 * The contract the presenter uses to hand back the tab fragments, plus type and index values that
 * pick which tab opens first.
 */
package com.solvitec.hs.hgc.app.measure.detail;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.base.BaseFragment;

import java.util.List;

interface IEGCheckDetailView extends BaseView {

    void loadResult(List<BaseFragment> fragmentList, int type, int index);

}
