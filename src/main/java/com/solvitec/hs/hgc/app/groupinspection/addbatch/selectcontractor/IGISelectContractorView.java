/*
 * Callback through which the presenter delivers the fetched contractor list to the screen.
 */
package com.solvitec.hs.hgc.app.groupinspection.addbatch.selectcontractor;

import com.cg.baseproject.base.BaseView;

import java.util.List;

public interface IGISelectContractorView extends BaseView {

    void requestProjectResult(List<GIContractorEntity> lStringEntity);

}
