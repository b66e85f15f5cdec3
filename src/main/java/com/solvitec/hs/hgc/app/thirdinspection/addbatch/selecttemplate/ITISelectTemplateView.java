/*
 * Callback contract through which the presenter delivers the fetched template list to the screen.
 */
package com.solvitec.hs.hgc.app.thirdinspection.addbatch.selecttemplate;

import com.cg.baseproject.base.BaseView;

import java.util.List;

public interface ITISelectTemplateView extends BaseView {

    void requestResult(List<TITemplateEntity> list);

}
