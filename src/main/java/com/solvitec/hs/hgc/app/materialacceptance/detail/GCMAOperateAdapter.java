/*
 * Shows the detail screen's operation buttons, one per OperateBean with its content as the text,
 * and passes a tap to the listener set through setListener.
 */
package com.solvitec.hs.hgc.app.materialacceptance.detail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.common.model.bean.OperateBean;

import java.util.List;

public class GCMAOperateAdapter extends BaseRVAdapter<OperateBean> {
    /**
     * Stays null until setListener is called.
     */
    private itemClick listener;

    public GCMAOperateAdapter(Context context, List<OperateBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_detail_operate;
    }

    @Override
    protected void bindData(BaseViewHolder holder, OperateBean data, int position) {
        TextView tvOperate = (TextView) holder.getView(R.id.tvOperate);
        tvOperate.setText(data.content);

        // A single button is blue with white text. With several buttons, even positions are white
        // with textColor text and odd positions are blue with white text, so two buttons show
        // white first and then blue.
        if (datas.size() == 1) {
            tvOperate.setTextColor(mContext.getResources().getColor(R.color.white));
            tvOperate.setBackgroundColor(mContext.getResources().getColor(R.color.blue));
        } else {
            tvOperate.setTextColor(0 == position % 2 ? mContext.getResources().getColor(R.color.textColor) : mContext.getResources().getColor(R.color.white));
            tvOperate.setBackgroundColor(0 == position % 2 ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.blue));
        }

        tvOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that arrive before setListener has been called are ignored.
                if (null != listener) {
                    listener.itemClick(data);
                }
            }
        });
    }

    public void setListener(itemClick listener) {
        this.listener = listener;
    }

    public interface itemClick {
        void itemClick(OperateBean data);
    }
}
