/*
 * Shows each template name in a row. The row whose qaInspectTemplateId equals the templateId given
 * at construction gets a visible arrow.
 */
package com.solvitec.hs.hgc.app.qualityinspection.selecttemplate;

import android.content.Context;
import android.view.View;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

public class QISelectTemplateAdapter extends BaseRVAdapter<QITemplateInfo.QITemplateInfoBran> {

    private int templateId;

    public QISelectTemplateAdapter(Context context, List<QITemplateInfo.QITemplateInfoBran> datas, int templateId) {
        super(context, datas);
        this.templateId = templateId;
    }

    @Override
    protected void bindData(BaseViewHolder holder, QITemplateInfo.QITemplateInfoBran value, int position) {
        holder.setText(R.id.tvName, value.qaInspectTemplateName);
        // Example: with templateId 7, only the row with qaInspectTemplateId 7 shows the arrow.
        // With 0, only an id of 0 would match.
        holder.getView(R.id.ivArrow).setVisibility(templateId == value.qaInspectTemplateId ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_qi_select_template;
    }
}
