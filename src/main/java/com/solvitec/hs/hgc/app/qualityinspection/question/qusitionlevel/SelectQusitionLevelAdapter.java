/*
 * Binds each question level to a list row showing its name with the search keyword highlighted,
 * its content and its score.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.qusitionlevel;

import android.content.Context;

import com.cg.baseproject.view.TagTextView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.qualityinspection.common.tabble.QIQustionLevelTab;

import java.util.List;

public class SelectQusitionLevelAdapter extends BaseRVAdapter<QIQustionLevelTab> {

    /**
     * Null until refreshKeyWords is first called.
     */
    private String keywords;

    public SelectQusitionLevelAdapter(Context context, List<QIQustionLevelTab> mData) {
        super(context, mData);
    }

    @Override
    protected void bindData(BaseViewHolder holder, QIQustionLevelTab info, int position) {
        TagTextView tagTextView = (TagTextView) holder.getView(R.id.tv_name);
        // Colours the parts of the level name that match the current search keyword in blue.
        tagTextView.setSpecifiedTextsColor(info.questionLevelName, keywords, mContext.getResources().getColor(R.color.blue));
        holder.setText(R.id.tv_desc, info.questionLevelContent);
        // The score is shown as a deduction; for example, score 5 is shown as "-5分".
        holder.setText(R.id.tv_score, "-" + info.score + "分");
    }

    /**
     * This only stores the keyword; rows pick it up the next time they are bound.
     */
    public void refreshKeyWords(String keywords) {
        this.keywords = keywords;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_select_qi_qusition_level_item;
    }

}
