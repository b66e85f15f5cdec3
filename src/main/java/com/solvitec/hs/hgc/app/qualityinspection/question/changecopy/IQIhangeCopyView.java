/*
 * View callback the presenter invokes after a change request succeeds.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.changecopy;

import com.cg.baseproject.base.BaseView;

/**
 * 描述  修改问题的View
 */
interface IQIhangeCopyView extends BaseView {

    void changeResult();
}
