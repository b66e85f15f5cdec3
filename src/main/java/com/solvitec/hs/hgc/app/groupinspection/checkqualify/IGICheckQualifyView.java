/*
 * View callback through which the presenter reports whether the pass result was saved.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkqualify;

import com.cg.baseproject.base.BaseView;

public interface IGICheckQualifyView extends BaseView{

    void saveResult(Boolean isSuccess);

}
