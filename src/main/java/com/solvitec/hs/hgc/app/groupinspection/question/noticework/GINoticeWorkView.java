/*
 * Callback through which the notice presenter reports whether every question update matched a row.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.noticework;

import com.cg.baseproject.base.BaseView;

interface GINoticeWorkView extends BaseView {

    void submitSuccess(boolean isSuccess);
}
