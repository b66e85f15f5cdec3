/*
 * Lists floors, each row carrying a four-column grid of its rooms, and colours every room cell by
 * the status of its engineering check task. Clicks on a room pass from the inner grid adapter to
 * the listener set through setOnSonItemClick, together with the room's position within its floor
 * and its EGRoomInfo. With no listener set, clicks are ignored.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.common.bean.EGCheckStatusEnum;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGengineeringTaskTab;
import com.solvitec.hs.hgc.app.engineeringcheck.list.info.EGFloorInfo;
import com.solvitec.hs.hgc.app.engineeringcheck.list.info.EGRoomInfo;

import java.util.List;

public class EGRoomAdapter extends BaseRVAdapter<EGFloorInfo> {

    @Override
    protected int getLayoutId() {
        return R.layout.layout_floor_item;
    }

    public EGRoomAdapter(Context context, List<EGFloorInfo> datas) {
        super(context, datas);
    }

    @Override
    protected void bindData(BaseViewHolder holder, EGFloorInfo item, int position) {
        holder.setText(R.id.tv_floor_name,item.buildingFloorName);
        RoomAdapter roomAdapter;
        RecyclerView rv=holder.getView(R.id.rv_room);
        // A new layout manager and room adapter are created on every bind, so a recycled row never
        // keeps the previous floor's rooms.
        rv.setLayoutManager(new GridLayoutManager(mContext, 4));
        roomAdapter=new RoomAdapter(mContext,item.roomInfos);
        roomAdapter.setOnItemClickListner(new OnItemClickListner2<EGRoomInfo>() {
            @Override
            public void onItemClickListner(View v, int position, EGRoomInfo info) {
                if (onSonClick != null)
                    onSonClick.onItemClickListner(v, position, info);
            }
        });
        rv.setAdapter(roomAdapter);
    }

    /**
     * Held as a raw OnItemClickListner2, so the receiver gets the room as an untyped item.
     */
    private OnItemClickListner2 onSonClick;

    //设置item事件的回调
    public void setOnSonItemClick(OnItemClickListner2 listner) {
        this.onSonClick = listner;
    }

    class RoomAdapter extends BaseRVAdapter<EGRoomInfo> {

        public RoomAdapter(Context context, List<EGRoomInfo> datas) {
            super(context, datas);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_room_item;
        }

        @Override
        protected void bindData(BaseViewHolder holder, EGRoomInfo item, int position) {
            TextView textView = holder.getView(R.id.tv_room_item);
            textView.setText(StringUtils.nullToBar(item.buildingRoomName));
            // A missing task is drawn the same way as an unrecognised status code: hint-coloured
            // text on the outlined background.
            EGengineeringTaskTab tab = item.taskTab;
            if (tab == null) {
                //还没有工程检查数据
                textView.setTextColor(mContext.getResources().getColor(R.color.textHintColor));
                textView.setBackgroundResource(R.mipmap.eg_blue_kuang);
            } else if (tab.engCheckStatusCode == EGCheckStatusEnum.DYS.getCode()) {
                //待验收
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                textView.setBackgroundResource(R.drawable.shape_change_yellow_10);
            } else if (tab.engCheckStatusCode == EGCheckStatusEnum.YYS.getCode()) {
                //已验收
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                textView.setBackgroundResource(R.drawable.shape_change_blue_10);
            } else if (tab.engCheckStatusCode == EGCheckStatusEnum.YTH.getCode()) {
                //验收退回
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                textView.setBackgroundResource(R.drawable.shape_change_red_10);
            } else if (tab.engCheckStatusCode == EGCheckStatusEnum.ZC.getCode()) {
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                textView.setBackgroundResource(R.drawable.shape_change_feise_10);
            } else {
                textView.setTextColor(mContext.getResources().getColor(R.color.textHintColor));
                textView.setBackgroundResource(R.mipmap.eg_blue_kuang);
            }
        }
    }

}
