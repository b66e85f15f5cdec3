/*
 * Callback through which the section list reaches the picker screen.
 */
package com.solvitec.hs.hgc.app.scenecheck.addbatech.selectpara;

import com.cg.baseproject.base.BaseView;

import java.util.List;

interface ISCSelectParaView extends BaseView {

    void loadResult(List<SCParaInfo> data);
}
