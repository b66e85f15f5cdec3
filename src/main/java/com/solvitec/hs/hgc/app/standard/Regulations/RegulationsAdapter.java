/*
 * Renders each regulation file as its name and a labelled path in layout_company_system.
 * StringUtils.nullToBar handles a null path, so the label still gets a value.
 */
package com.solvitec.hs.hgc.app.standard.Regulations;

import android.content.Context;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

public class RegulationsAdapter extends BaseRVAdapter<RegulationEntity.ListBean> {
    public RegulationsAdapter(Context context, List<RegulationEntity.ListBean> list) {
        super(context, list);
    }

    @Override
    protected void bindData(BaseViewHolder vh, RegulationEntity.ListBean data, int position) {
        vh.setText(R.id.tvName, data.fileName);
        vh.setText(R.id.tvPath, "文件路径：" + StringUtils.nullToBar(data.filePath));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_company_system;
    }
}
