/*
 * Binds each check item row. The title and full name are shown with the search keyword
 * highlighted, and a guide link appears only on leaf items that carry guide HTML. Tapping that
 * link opens the HTML in a web view titled "检查指引".
 */
package com.solvitec.hs.hgc.app.scenecheck.selectcheckitem;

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

/**
 * 功能：选择检查项
 **/
public class SCSelectCheckItemAdapter extends BaseRVAdapter<SelectCheckItemInfo> {

    /**
     * Null until refreshKeyword is called. The activity sets it before each list is shown.
     */
    private String keyword;

    public SCSelectCheckItemAdapter(Context context, List<SelectCheckItemInfo> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_select_check_item_public;
    }

    @Override
    protected void bindData(BaseViewHolder holder, SelectCheckItemInfo item, int position) {
        ((TagTextView) holder.getView(R.id.tv_title)).setSpecifiedTextsColor(item.busCheckItemName, keyword);
        ((TagTextView) holder.getView(R.id.tv_content)).setSpecifiedTextsColor(item.busCheckItemFullName, keyword);
        TextView textView = (TextView) holder.getView(R.id.tv_info);
        // The row position is stored on the view, so the click looks up the item in datas at tap
        // time rather than capturing it.
        textView.setTag(position);
        // A sonCount of 0, filled by the presenter, marks a leaf. The guide link is shown only
        // when the leaf also has non-empty HTML.
        if (item.sonCount == 0 && StringUtils.isNotEmpty(item.itemGuideHTML)) {
            textView.setVisibility(View.VISIBLE);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (int) view.getTag();

                    WebViewActivity.jumpToWebView(mContext, datas.get(position).itemGuideHTML, "检查指引");
                }
            });
        } else {
            // Hidden explicitly because a recycled view may still be visible from an earlier leaf
            // row.
            textView.setVisibility(View.GONE);
        }
    }

    public void refreshKeyword(String keyword) {
        this.keyword = keyword;
    }
}
