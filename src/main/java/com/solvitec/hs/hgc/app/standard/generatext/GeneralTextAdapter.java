/*
 * Fills each row of the supervision document list, putting the entry's fileName in one text view
 * and its labelled filePath in another. It reuses the company document row layout, so both lists
 * share the same row ids.
 */
package com.solvitec.hs.hgc.app.standard.generatext;

import android.content.Context;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

public class GeneralTextAdapter extends BaseRVAdapter<GeneralTextEntity.ListBean> {



    public GeneralTextAdapter(Context context, List<GeneralTextEntity.ListBean> lists) {
        super(context, lists);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_company_system;
    }

    @Override
    protected void bindData(BaseViewHolder holder, GeneralTextEntity.ListBean item, int position) {
        holder.setText(R.id.tvName, item.fileName);
        // filePath passes through nullToBar before it is joined to the label, while fileName is
        // set unchanged.
        holder.setText(R.id.tvPath, "文件路径：" + StringUtils.nullToBar(item.filePath));
    }


}
