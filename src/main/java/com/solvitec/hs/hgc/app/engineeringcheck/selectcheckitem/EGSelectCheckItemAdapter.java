/*
 * List adapter for the picker rows. It shows the item name and full name with the search keyword
 * coloured. For leaf rows that have a depth name, it also shows that label, and tapping the label
 * opens the item's HTML guide in a web view when one exists. The keyword is updated through
 * refreshKeyword before each new list.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.selectcheckitem;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.TagTextView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.common.activity.WebViewActivity;

import java.util.List;

public class EGSelectCheckItemAdapter extends BaseRVAdapter<EGSelctCheckInfo> {
    /**
     * Null until refreshKeyword is first called; loadResult sets it before rows are bound.
     */
    private String keyword;

    public EGSelectCheckItemAdapter(Context context, List<EGSelctCheckInfo> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_select_check_item_public;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final EGSelctCheckInfo data, int position) {

        TagTextView name = holder.getView(R.id.tv_title);
        name.setSpecifiedTextsColor(data.busCheckItemName, keyword);

        // The full name is highlighted with the same keyword, but the hint colour is passed
        // explicitly.
        TagTextView desc = holder.getView(R.id.tv_content);
        desc.setSpecifiedTextsColor(data.busCheckItemFullName, keyword, mContext.getResources().getColor(R
                .color.textHintColor));
        TextView li = holder.getView(R.id.tv_info);
        // The position is stored on the view, so the click handler reads the row from datas at
        // click time.
        li.setTag(position);

        // The label is shown only for leaves that have a depth name; rows with children or without
        // a depth name hide it.
        if (data.sonCount == 0 && StringUtils.isNotEmpty(data.itemBuildingDepthName)) {
            li.setVisibility(View.VISIBLE);
            li.setText(StringUtils.nullToBar(data.itemBuildingDepthName));
            li.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The guide opens only when the guide HTML is non-empty; otherwise the tap
                    // does nothing.
                    if (data.sonCount == 0 && StringUtils.isNotEmpty(data.itemGuideHTML)) {
                        int position = (int) v.getTag();
                        // The tagged position fetches the row from datas, and its guide HTML is
                        // shown under a fixed page title.
                        WebViewActivity.jumpToWebView(mContext, datas.get(position).itemGuideHTML, "检查指引");
                    }
                }
            });
        } else {
            li.setVisibility(View.GONE);
        }
    }

    public void refreshKeyword(String keyword) {
        this.keyword = keyword;
    }
}
