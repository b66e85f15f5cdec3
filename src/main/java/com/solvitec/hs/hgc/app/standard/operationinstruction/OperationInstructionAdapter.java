/*
 * Renders each instruction file as a row showing its name and a labelled file path, reusing the
 * company-system row layout.
 */
package com.solvitec.hs.hgc.app.standard.operationinstruction;

import android.content.Context;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

public class OperationInstructionAdapter extends BaseRVAdapter<OperationInstructionEntity.ListBean> {

    public OperationInstructionAdapter(Context context, List<OperationInstructionEntity.ListBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_company_system;
    }

    @Override
    protected void bindData(BaseViewHolder holder, OperationInstructionEntity.ListBean data, int position) {
        holder.setText(R.id.tvName, data.fileName);
        // The path is shown after a fixed label, and a null path goes through nullToBar. The file
        // name on the line above is set as it arrives.
        holder.setText(R.id.tvPath, "文件路径：" + StringUtils.nullToBar(data.filePath));
    }
}
