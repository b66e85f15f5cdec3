/*
 * Holds the feedback detail response: the question, which may be null, and its list of answers. It
 * maps a numeric type code to a display name, with unlisted codes falling back to an unknown-type
 * label. It also tests whether a status code is the one the detail screen treats as finished.
 */
package com.solvitec.hs.hgc.app.feedback.detail

import com.solvitec.hs.hgc.common.model.bean.FileBean

data class FeedbackDetailEntity(
    val answerList: List<Answer> = ArrayList(),
    val question: Question?
) {

    data class Question(
        val attachmentList: List<FileBean> = ArrayList(),
        val desc: String,
        val mobile: String,
        val statusCode: Int,
        val submitTime: String,
        val typeCode: Int
    )

    data class Answer(
        val attachmentList: List<FileBean> = ArrayList(),
        val desc: String,
        val submitTime: String
    )

    fun getTypeName(typeCode: Int): String {
        return when (typeCode) {
            1335002 -> "产品建议"
            1335001 -> "功能异常"
            1335004 -> "其他问题"
            1335003 -> "安全问题"
            else -> "未知类型"
        }
    }

    fun isShowFinish(statusCode: Int): Boolean {
        return statusCode == 1335102
    }
}
