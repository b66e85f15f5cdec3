/*
 * Fills each row of the company document list, putting the entry's fileName in one text view and
 * its labelled filePath in another. The adapter starts without rows and receives its data from the
 * list view that owns it.
 */
package com.solvitec.hs.hgc.app.standard.companysystem;

import android.content.Context;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

public class CompanySystemAdapter extends BaseRVAdapter<CompanySystemEntity.ListBean> {

    public CompanySystemAdapter(Context context, List<CompanySystemEntity.ListBean> lists) {
        super(context, lists);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_company_system;
    }

    @Override
    protected void bindData(BaseViewHolder holder, CompanySystemEntity.ListBean item, int position) {
        holder.setText(R.id.tvName, item.fileName);
        // filePath passes through nullToBar before it is joined to the label, while fileName is
        // set unchanged.
        holder.setText(R.id.tvPath, "文件路径：" + StringUtils.nullToBar(item.filePath));
    }
}
