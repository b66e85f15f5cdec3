/*
 * Holds the list id returned after a feedback item is added.
 */
package com.solvitec.hs.hgc.app.feedback.add

data class AddFeedbackEntity(val listId: Int)
