/*
 * Callback the presenter uses to hand the screen its loaded floor list.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.selectpart;

import com.cg.baseproject.base.BaseView;

import java.util.List;

public interface ITISelectPartView extends BaseView {

    void loadParaInfoResult(List<TIFloorInfo> list);
}
