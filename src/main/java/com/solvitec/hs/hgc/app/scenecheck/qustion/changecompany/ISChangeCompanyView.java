/*
 * View callback told whether the responsible-unit change was saved.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.changecompany;

import com.cg.baseproject.base.BaseView;

interface ISChangeCompanyView extends BaseView{
    void submitSuccess(boolean isSuccess);
}
