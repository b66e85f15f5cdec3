/*
 * Renders one row per entry of a check item's questionList, showing only the question name;
 * IRQuesAdapter creates one of these per bound check item and attaches it to that row's nested
 * list.
 */
package com.solvitec.hs.hgc.app.inspectreport.detail.question;

import android.content.Context;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

public class IRQuesItemAdapter extends BaseRVAdapter<IRQuesListEntity.QuestionListBean> {
    public IRQuesItemAdapter(Context context, List<IRQuesListEntity.QuestionListBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ir_question_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, IRQuesListEntity.QuestionListBean item, int position) {
        holder.setText(R.id.tvName,item.questionName);
    }
}
