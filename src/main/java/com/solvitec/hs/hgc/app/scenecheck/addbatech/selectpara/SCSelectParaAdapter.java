/*
 * Binds each section to a shared list-item layout, filling the title and hiding the second text
 * line. The keyword is stored separately and is used for every row bound after it is set.
 */
package com.solvitec.hs.hgc.app.scenecheck.addbatech.selectpara;

import android.content.Context;
import android.view.View;

import com.cg.baseproject.view.TagTextView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

public class SCSelectParaAdapter extends BaseRVAdapter<SCParaInfo> {

    /**
     * Null until refreshKeyword is called; the picker screen sets it before each list update.
     */
    private String keyword;

    public SCSelectParaAdapter(Context con, List<SCParaInfo> data) {
        super(con, data);
    }

    @Override
    protected void bindData(BaseViewHolder holder, SCParaInfo data, int position) {
        ((TagTextView) holder.getView(R.id.tv_title)).setSpecifiedTextsColor(data.busProjectParaName, keyword);
        ((TagTextView) holder.getView(R.id.tv_content)).setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_select_check_item_public;
    }

    public void refreshKeyword(String keyword) {
        this.keyword = keyword;
    }
}
