/*
 * View callbacks for the part selection screen, which receives the loaded project parameter rows.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.batchselectpart;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGProjectParaTab;

import java.util.List;

public interface IEGBatchSelectPartView extends BaseView {

    void loadParaInfoResult(List<EGProjectParaTab> pata);
}
