/*
 * View contract through which the presenter delivers a loaded template list.
 */
package com.solvitec.hs.hgc.app.qualityinspection.selecttemplate;

import com.cg.baseproject.base.BaseView;

interface IQISelectTemplateView extends BaseView {
    void loadResult(QITemplateInfo result);
}
