package com.solvitec.hs.hgc.app.feedback.setting

/**
 * Server response for the settings. The screen treats only 1 as on and any other value as off.
 */
data class FeedbackSettingEntity(
        /**
         * 默认信息
         * 0 未开启 1开启
         */
        val answerFlag: Int,
        /**
         * 摇一摇
         * 0 未开启 1开启
         */
        val shakeFlag: Int
)
