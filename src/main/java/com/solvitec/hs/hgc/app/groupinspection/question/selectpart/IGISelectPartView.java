/*
 * Receives the floor list, with each floor's rooms, once the presenter's load has finished.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.selectpart;

import com.cg.baseproject.base.BaseView;

import java.util.List;

public interface IGISelectPartView extends BaseView {
    void loadParaInfoResult(List<GIFloorInfo> result);
}
