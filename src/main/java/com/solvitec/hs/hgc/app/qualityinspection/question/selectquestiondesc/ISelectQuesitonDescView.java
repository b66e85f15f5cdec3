/*
 * Contract through which the presenter hands a fetched list of question descriptions back to its
 * screen.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.selectquestiondesc;

import com.cg.baseproject.base.BaseView;

import java.util.List;

interface ISelectQuesitonDescView extends BaseView {

    void getDescListResult(List<QIDescEntity> result);

}
