/*
 * Callbacks a presenter uses to hand add-batch results to the screen: batch created, template list
 * loaded, batch name fetched.
 */
package com.solvitec.hs.hgc.app.thirdinspection.addbatch;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.thirdinspection.addbatch.selecttemplate.TITemplateEntity;

import java.util.List;

public interface ITIAddBatchView  extends BaseView {

    void addBatchResult();

    void requestTemplateResult(List<TITemplateEntity> data);

    void getBatchNameResult(TIBatchNameEntity data);
}
