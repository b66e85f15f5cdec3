/*
 * Response of the list request: the rows plus page info used to tell refresh from load-more.
 */
package com.solvitec.hs.hgc.app.feedback.list

import com.solvitec.hs.hgc.common.base.PageParam

data class FeedbackListEntity(
    var list: List<Question>? = null,
    var page: PageParam? = null
)
