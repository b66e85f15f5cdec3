/*
 * Request body whose page number the activity rewrites before each request.
 */
package com.solvitec.hs.hgc.app.feedback.list

import com.solvitec.hs.hgc.common.base.PageParam

class FeedbackListParam {
    var page: PageParam = PageParam()
}
