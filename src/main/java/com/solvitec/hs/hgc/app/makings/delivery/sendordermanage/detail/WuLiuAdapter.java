/*
 * Binds the logistics timeline of one send order, one row per transport record, choosing each
 * row's text from the order's status code and the row's place in the list. Position 0 is labelled
 * as the newest step and the last position as the earliest. The checks in bindData run in
 * sequence, and later ones overwrite the title and message set by earlier ones.
 */
package com.solvitec.hs.hgc.app.makings.delivery.sendordermanage.detail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.ImageGridView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.makings.delivery.sendordermanage.list.SendOrderListEnum;

import java.util.List;

public class WuLiuAdapter extends BaseRVAdapter<SendOrderEntity.SendTransprtBean.RecordListBean> {

    /**
     * Status code of the whole order, fixed at construction; it decides which labels any row can
     * get.
     */
    private String sendCode;

    public WuLiuAdapter(Context context, String sendCode, List<SendOrderEntity.SendTransprtBean.RecordListBean> datas) {
        super(context, datas);
        this.sendCode = sendCode;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_wuliu_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, SendOrderEntity.SendTransprtBean.RecordListBean data, int position) {
        TextView tvTitle = ((TextView) holder.getView(R.id.tv_wlxx_title));
        TextView tvContext = ((TextView) holder.getView(R.id.tv_msg));
        TextView tvPoint = ((TextView) holder.getView(R.id.tv_point));

        // Only the top row gets the first dot drawable; every other row gets the second one.
        tvPoint.setBackgroundResource(position == 0 ? R.drawable.cicle_change_blue : R.drawable.cicle_change_feise);

        // 已发货或已验收
        if (StringUtils.equalsStr(sendCode, SendOrderListEnum.YYS.getCode()) ||
                StringUtils.equalsStr(sendCode, SendOrderListEnum.YFH.getCode())) {
            tvTitle.setText("运输中");
            holder.setText(R.id.tv_wlxx_time, data.clockTime);

            ImageGridView gridView = ((ImageGridView) holder.getView(R.id.grid_wlxx));
            if (ListUtils.isNotEmpty(data.attachmentsNo)) {
                gridView.setVisibility(View.VISIBLE);
                gridView.setImageList(data.attachmentsNo);
            } else {
                gridView.setVisibility(View.GONE);
            }

            // The second-to-last row is labelled as the shipping step instead of a clock-in; with
            // four records that is position 2.
            if (position == datas.size() - 2) {
                tvTitle.setText("已发货");
                tvContext.setText("材料已发货");
                tvContext.setTextColor(mContext.getResources().getColor(R.color.textColor));
            } else {
                if (data.recordStatus == 0) {
                    tvContext.setTextColor(mContext.getResources().getColor(R.color.red));
                    tvContext.setText("打卡异常，" + "异常原因：" + StringUtils.nullToBar(data.unNormalReason) + "  延迟" + data.delayDay + "天抵达。备注信息：" + StringUtils.nullToEmpty(data.transMsg));
                } else {
                    tvContext.setTextColor(mContext.getResources().getColor(R.color.textColor));
                    tvContext.setText("司机在【" + StringUtils.nullToBar(data.clockLocation) + "】打卡成功。备注信息：" + StringUtils.nullToEmpty(data.transMsg));
                }
            }
        }

        // Runs for every status, so the last row always reads as awaiting shipment, overriding any
        // text set above.
        if (position == datas.size() - 1) {
            tvTitle.setText("待发货");
            tvContext.setText("材料待发货");
            tvContext.setTextColor(mContext.getResources().getColor(R.color.textColor));
        }

        //  已验收
        if (StringUtils.equalsStr(sendCode, SendOrderListEnum.YYS.getCode()) && position == 0) {
            tvTitle.setText("已验收");
            tvContext.setText("材料已验收");
            tvContext.setTextColor(mContext.getResources().getColor(R.color.textColor));
        }
    }
}
