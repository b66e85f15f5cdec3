/*
 * Request fields for adding feedback, filled by AddFeedbackActivity before submission.
 */
package com.solvitec.hs.hgc.app.feedback.add

class AddFeedbackParam {
    var typeCode = 0
    private val sourceCode = 1335202
    var mobile = ""
    var desc = ""
    var attachmentList: List<String> = ArrayList()
}
