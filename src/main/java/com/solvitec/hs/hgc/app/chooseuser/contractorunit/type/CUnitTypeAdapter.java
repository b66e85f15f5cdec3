/*
 * Renders each contractor unit type row as its name followed by its user count in parentheses.
 * Rows come from the list the activity sets on the RefreshListView.
 */
package com.solvitec.hs.hgc.app.chooseuser.contractorunit.type;

import android.content.Context;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserTab;

import java.util.List;

/**
 * describe：类型
 */
public class CUnitTypeAdapter extends BaseRVAdapter<CommonUserTab> {

    public CUnitTypeAdapter(Context context, List<CommonUserTab> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_contractor_unit_type;
    }

    /**
     * Both values pass through StringUtils null helpers before they are joined. For example, the
     * name "Alpha" with a count of "3" shows "Alpha(3)".
     */
    @Override
    protected void bindData(BaseViewHolder holder, CommonUserTab data, int pos) {
        // 名称
        holder.setText(R.id.tvName, StringUtils.nullToBar(data.organOrUserName) + "(" + StringUtils.nullToEmpty(data.userCount) + ")");
    }
}
