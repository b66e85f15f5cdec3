/*
 * One feedback entry: listId opens its detail screen. typeCode and statusCode are turned by
 * computed properties into a display label and a resolved flag.
 */
package com.solvitec.hs.hgc.app.feedback.list

data class Question(
    var listId: Int = 0,
    var typeCode: Int? = null,
    var statusCode: Int? = null,
    var desc: String? = null,
    var submitTime: String? = null,
    var answerNum: String? = null
) {

    /**
     * Each of four codes maps to a fixed label, and a null or any other code yields the fallback
     * label.
     */
    val questionTypeDesc: String
        get() = if (typeCode != null && typeCode == 1335001) {
            "功能异常"
        } else if (typeCode != null && typeCode == 1335002) {
            "产品建议"
        } else if (typeCode != null && typeCode == 1335003) {
            "安全问题"
        } else if (typeCode != null && typeCode == 1335004) {
            "其他问题"
        } else {
            "未知类型"
        }

    // 1335102: the question has been resolved
    val isResolved: Boolean
        get() = statusCode != null && statusCode == 1335102
}
