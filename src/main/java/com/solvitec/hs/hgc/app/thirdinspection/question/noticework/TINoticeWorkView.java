/*
 * Callback through which TINoticeWorkPresenter reports whether the notice save succeeded.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.noticework;

import com.cg.baseproject.base.BaseView;

/**
 * introduce: 第三方巡检通知整改界面
 */

interface TINoticeWorkView extends BaseView{
    void submitSuccess(boolean hasSuccess);
}
