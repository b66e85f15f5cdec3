/*
 * Renders each template as a row with its name, type description and a checkbox image, and toggles
 * the row's selection on tap. Rows are matched to selected beans by comparing
 * thirdInspectTemplateId with oldThirdInspectTemplateId. The list is held by reference, so the
 * activity that supplied it sees each change. After any change the whole list is redrawn.
 */
package com.solvitec.hs.hgc.app.thirdinspection.addbatch.selecttemplate;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIAddBatchParam;

import java.util.List;

public class TITemplateAdapter extends BaseRVAdapter<TITemplateEntity> {

    /**
     * Not copied: the constructor and setSelectedTemplateList just store the caller's list.
     */
    private List<TIAddBatchParam.TemplateBean> selectedTemplateList;

    public TITemplateAdapter(Context context, List<TITemplateEntity> data, List<TIAddBatchParam.TemplateBean> selectedTemplateList) {
        super(context, data);
        this.selectedTemplateList = selectedTemplateList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ti_template;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final TITemplateEntity data, int position) {
        holder.setText(R.id.tvName, data.templateName);
        holder.setText(R.id.tvType, data.inspectTemplateTypeDesc);

        ImageView ivCheck = (ImageView) holder.getView(R.id.ivCheck);
        // Reset to unchecked first, because a reused row view may still show the previous row's
        // checked state.
        ivCheck.setBackgroundResource(R.drawable.checkbox);
        for (int i = 0; i < selectedTemplateList.size(); i++) {
            if (StringUtils.equalsStr(data.thirdInspectTemplateId,
                    selectedTemplateList.get(i).oldThirdInspectTemplateId)) {
                ivCheck.setBackgroundResource(R.drawable.checkbox_true);
            }
        }

        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as in the activity: the last matching index is removed, otherwise a
                // new bean carrying only the row's id is appended.
                int index = -1;
                for (int i = 0; i < selectedTemplateList.size(); i++) {
                    if (StringUtils.equalsStr(data.thirdInspectTemplateId, selectedTemplateList.get(i).oldThirdInspectTemplateId)) {
                        index = i;
                    }
                }

                if (index != -1) {//已经选择
                    selectedTemplateList.remove(index);
                } else { //未选择
                    TIAddBatchParam.TemplateBean templateBean = new TIAddBatchParam.TemplateBean();
                    templateBean.oldThirdInspectTemplateId = data.thirdInspectTemplateId;
                    selectedTemplateList.add(templateBean);
                }
                // Redraws every row so the checkbox images match the new selection.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<TIAddBatchParam.TemplateBean> getSelectedTemplateList() {
        return selectedTemplateList;
    }

    public void setSelectedTemplateList(List<TIAddBatchParam.TemplateBean> selectedTemplateList) {
        this.selectedTemplateList = selectedTemplateList;
        notifyDataSetChanged();
    }
}
