/*
 * Shows saved search keywords as a list, one row per SearchRecordTab, and forwards taps to an
 * optional listener. Tapping the text reports itemClick and tapping the delete icon reports
 * childClick. The adapter changes no data itself; the screen that sets the listener decides what
 * each tap does.
 */
package com.solvitec.hs.hgc.app.chooseuser.search;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.chooseuser.SearchRecordTab;

import java.util.List;

/**
 * @Description: 搜索历史adapter
 */

public class SearchRecordAdapter extends BaseRVAdapter<SearchRecordTab> {

    /**
     * Public and nullable; clicks are ignored until setChildClickListener supplies a listener.
     */
    public childClickListener listener;

    public SearchRecordAdapter(Context context, List<SearchRecordTab> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_search_record;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final SearchRecordTab searchRecordTab, int position) {
        TextView tvRecord = holder.getView(R.id.tvRecord);
        ImageView ivDelete = holder.getView(R.id.ivDelete);

        tvRecord.setText(StringUtils.nullToBar(searchRecordTab.searchStr));
        tvRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, not when the row is bound, so a
                // listener set after binding still receives clicks.
                if(listener != null){
                    listener.itemClick(searchRecordTab);
                }
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.childClick(searchRecordTab);
                }
            }
        });
    }

    /**
     * Both callbacks receive the row's own SearchRecordTab object, so the receiver can remove that
     * same object from the adapter's data.
     */
    public interface childClickListener{
        /**
         * @Description: 移除点击事件
         */
        void childClick(SearchRecordTab item);

        /**
         * @Description: 点击条目点击事件
         */
        void itemClick(SearchRecordTab item);
    }

    public void setChildClickListener(childClickListener listener){
        this.listener = listener;
    }
}
