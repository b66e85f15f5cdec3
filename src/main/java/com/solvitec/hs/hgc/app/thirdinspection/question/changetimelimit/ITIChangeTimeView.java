/*
 * Callback the time-limit screen receives with whether the change was saved.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.changetimelimit;

import com.cg.baseproject.base.BaseView;

/**
 * 第三方巡检问题整改时限接口类
 *
 */
interface ITIChangeTimeView extends BaseView {

    void submitSuccess(boolean status);

}
