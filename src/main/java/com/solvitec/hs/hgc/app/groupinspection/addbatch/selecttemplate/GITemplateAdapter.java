/*
 * Renders template rows with a checkmark for each template whose id appears in the selection list,
 * and lets a row tap toggle that selection. The list is held by reference, so changes made here
 * are seen by the activity that passed it in. setSelectedTemplateList swaps the reference and
 * redraws.
 */
package com.solvitec.hs.hgc.app.groupinspection.addbatch.selecttemplate;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIAddBatchParam;

import java.util.List;

public class GITemplateAdapter extends BaseRVAdapter<GITemplateEntity> {
    private List<GIAddBatchParam.TemplateBean> selectedTemplateList;

    public GITemplateAdapter(Context context, List<GITemplateEntity> dataList, List<GIAddBatchParam.TemplateBean> selectedTemplateList) {
        super(context, dataList);
        this.selectedTemplateList = selectedTemplateList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_gi_template;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final GITemplateEntity data, int position) {
        holder.setText(R.id.tvName, data.templateName);
        holder.setText(R.id.tvDesc, data.inspectTemplateTypeDesc);

        ImageView ivCheck = (ImageView) holder.getView(R.id.ivCheck);
        // Reset to unchecked first because row views are reused; a row keeps the checked image
        // only if some selection entry matches its id.
        ivCheck.setBackgroundResource(R.drawable.checkbox);
        for (int i = 0; i < selectedTemplateList.size(); i++) {
            if (StringUtils.equalsStr(data.groupInspectTemplateId, selectedTemplateList.get(i).oldGroupInspectTemplateId)) {
                ivCheck.setBackgroundResource(R.drawable.checkbox_true);
            }
        }

        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggle: remove the last matching entry if one exists, else append a bean
                // carrying only oldGroupInspectTemplateId.
                int index = -1;
                for (int i = 0; i < selectedTemplateList.size(); i++) {
                    if (StringUtils.equalsStr(data.groupInspectTemplateId, selectedTemplateList.get(i).oldGroupInspectTemplateId)) {
                        index = i;
                    }
                }

                if (index != -1) {
                    selectedTemplateList.remove(index);
                } else {
                    GIAddBatchParam.TemplateBean templateBean = new GIAddBatchParam.TemplateBean();
                    templateBean.oldGroupInspectTemplateId = data.groupInspectTemplateId;
                    selectedTemplateList.add(templateBean);
                }
                // Redraws every row because checkmarks are computed in bindData, not stored on the
                // views.
                notifyDataSetChanged();
            }
        });
    }

    public List<GIAddBatchParam.TemplateBean> getSelectedTemplateList() {
        return selectedTemplateList;
    }

    /**
     * Replaces the shared list reference and refreshes all rows; later taps edit the new list.
     */
    public void setSelectedTemplateList(List<GIAddBatchParam.TemplateBean> selectedTemplateList) {
        this.selectedTemplateList = selectedTemplateList;
        notifyDataSetChanged();
    }
}
