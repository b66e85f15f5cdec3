/*
 * View callbacks for feedback settings: loaded settings are delivered, and a finished save is
 * reported without data.
 */
package com.solvitec.hs.hgc.app.feedback.setting;

import com.cg.baseproject.base.BaseView;

public interface IFeedbackSettingView extends BaseView {
    void getSettingResult(FeedbackSettingEntity modelEntity);
    void saveSettingResult();
}
