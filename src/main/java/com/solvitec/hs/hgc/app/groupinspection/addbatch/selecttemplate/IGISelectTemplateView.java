/*
 * Lets the presenter deliver the loaded template list back to the screen.
 */
package com.solvitec.hs.hgc.app.groupinspection.addbatch.selecttemplate;

import com.cg.baseproject.base.BaseView;

import java.util.List;

public interface IGISelectTemplateView extends BaseView {
    void requestResult(List<GITemplateEntity> datas);
}
