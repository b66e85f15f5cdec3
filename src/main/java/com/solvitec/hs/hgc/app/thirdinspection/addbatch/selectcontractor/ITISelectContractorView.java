/*
 * Defines the callback the contractor picker's presenter uses to hand the loaded contractor list
 * to its screen.
 */
package com.solvitec.hs.hgc.app.thirdinspection.addbatch.selectcontractor;

import com.cg.baseproject.base.BaseView;

import java.util.List;

public interface ITISelectContractorView extends BaseView {
    void requestProjectResult(List<TIContractorEntity> data);

}
