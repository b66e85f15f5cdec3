/*
 * Binds each Question to a row that shows its type label, a solved badge, description, submit time
 * and reply count. The label and the badge come from Question's computed properties and not from
 * raw fields.
 */
package com.solvitec.hs.hgc.app.feedback.list

import android.content.Context
import android.view.View

import com.cg.baseproject.view.recyclerview.BaseRVAdapter
import com.cg.baseproject.view.recyclerview.BaseViewHolder
import com.solvitec.hs.hgc.R

class FeedbackListAdapter(context: Context, datas: List<Question>) : BaseRVAdapter<Question>(context, datas) {

    override fun getLayoutId(): Int {
        return R.layout.layout_feedback_item
    }

    override fun bindData(holder: BaseViewHolder, data: Question, position: Int) {
        holder.setText(R.id.item_question_type_desc, data.questionTypeDesc)
        // GONE, not INVISIBLE, so rows that are not resolved take no space for the badge.
        val visible = if (data.isResolved) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.item_solved_flag).visibility = visible
        holder.setText(R.id.item_question_desc, data.desc)
        holder.setText(R.id.item_feedback_time, data.submitTime)
        // answerNum is a nullable String, so a null value is joined into the label as the text
        // "null".
        holder.setText(R.id.item_feedback_answer_num, "收到回复（" + data.answerNum + "）")
    }
}
