/*
 * Binds each organization row, coloring occurrences of the current keyword in the short name and
 * the full name through TagTextView. A select button is shown only on rows that have children. Its
 * click passes the view, the row position and the item to the listener set with setOnSelectClick,
 * so a parent node can be chosen without opening it. Highlighting follows whatever keyword
 * refreshKeyword last stored. The keyword is null until the first call, and rows change only when
 * they are bound again.
 */
package com.solvitec.hs.hgc.app.main.home.selectcompany;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.TagTextView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

public class SelectHomeCompanyItemAdapter extends BaseRVAdapter<SelectCompanyInfo> {

    private OnItemClickListner2 onSelectClick;

    private String keyword;

    public SelectHomeCompanyItemAdapter(Context context, List<SelectCompanyInfo> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_select_company_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, SelectCompanyInfo info, int position) {
        TagTextView title = holder.getView(R.id.tv_title);
        title.setSpecifiedTextsColor(info.organProjectName, keyword);

        TagTextView content = holder.getView(R.id.tv_content);
        content.setSpecifiedTextsColor(info.organProjectFullName, keyword);

        TextView contentLayout = holder.getView(R.id.tv_info);
        contentLayout.setTag(position);

        TextView selectView = holder.getView(R.id.tv_select);
        if (ListUtils.isNotEmpty(info.children)) {
            selectView.setVisibility(View.VISIBLE);
        } else {
            selectView.setVisibility(View.GONE);
        }

        // The position is stored in the tag at bind time, and the click handler reads it back to
        // find this row's item in datas.
        selectView.setTag(position);
        selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                // Without a registered listener, clicks on the select button do nothing.
                if (onSelectClick != null) {
                    onSelectClick.onItemClickListner(v, position, datas.get(position));
                }
            }
        });
    }

    public void refreshKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setOnSelectClick(OnItemClickListner2 onSelectClick) {
        this.onSelectClick = onSelectClick;
    }
}
