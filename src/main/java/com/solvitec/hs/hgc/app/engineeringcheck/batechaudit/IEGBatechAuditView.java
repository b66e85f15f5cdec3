/*
 * Callback the presenter uses to tell the screen that a review was accepted.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.batechaudit;

import com.cg.baseproject.base.BaseView;

interface IEGBatechAuditView extends BaseView {

    // 提交审核返回
    void submitBatechAuditResult();
}
