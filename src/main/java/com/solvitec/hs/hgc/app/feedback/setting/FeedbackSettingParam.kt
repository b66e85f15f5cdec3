package com.solvitec.hs.hgc.app.feedback.setting

/**
 * Request body for saving. Both flags are always sent together and start at 0.
 */
class FeedbackSettingParam {
    /**
     * 默认信息
     * 0 未开启 1开启
     */
    var answerFlag = 0
    /**
     * 摇一摇
     * 0 未开启 1开启
     */
    var shakeFlag = 0
}
