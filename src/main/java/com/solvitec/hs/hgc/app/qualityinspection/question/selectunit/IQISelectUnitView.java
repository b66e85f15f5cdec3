/*
 * Callback that the unit-selection screen implements to receive fetched units.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.selectunit;

import com.cg.baseproject.base.BaseView;

import java.util.List;

interface IQISelectUnitView extends BaseView {
    void getUnitListResult(List<QIUnitEntity> list);
}
