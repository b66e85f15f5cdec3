/*
 * Lists floors, each with a tick box and a four-column grid of its rooms, and shows which ones are
 * already chosen by reading a list of picks passed in by the caller. This adapter only reads that
 * list. Taps are not applied here but turned into QICommonPartEntity objects and handed to the
 * OnAllClick listener; in the activity, that listener updates the list and refreshes the adapter.
 * A floor counts as chosen when a pick has its building, unit and floor ids and room id 0, and a
 * room counts as chosen when any pick has its room id.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.selectpart;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.qualityinspection.question.view.QICommonPartEntity;

import java.util.List;

/**
 * 选择部位界面左侧部分的数据
 */
public class QISelectRoomAdapter extends BaseRVAdapter<QIPartRoomEntity> {

     /**
      * The screen's unit id, needed to match whole-floor picks because floor rows carry no unit
      * id.
      */
     private int unitId;
     /**
      * The same list object the caller passed in, not a copy, so changes made to it elsewhere show
      * on the next bind.
      */
     private List<QICommonPartEntity> selectList;

     private OnAllClick click;


     public QISelectRoomAdapter(Context context, List<QIPartRoomEntity> list, int unitId, List<QICommonPartEntity> selectList) {
          super(context, list);
          this.unitId = unitId;
          this.selectList = selectList;
     }

     @Override
     protected int getLayoutId() {
          return R.layout.layout_select_sc_floor_item;
     }

     @Override
     protected void bindData(BaseViewHolder holder, QIPartRoomEntity item, int position) {
          holder.setText(R.id.tv_floor_name, item.buildingFloorName);
          RecyclerView roomRV = (RecyclerView) holder.getView(R.id.rv_room);
          // A new layout manager and inner adapter are made on every bind, because a recycled row
          // may have shown another floor's rooms.
          GridLayoutManager roomLayoutManager = new GridLayoutManager(mContext, 4);
          roomRV.setLayoutManager(roomLayoutManager);
          RoomAdapter roomAdapter = new RoomAdapter(mContext, item.busBuildingRoomList);
          ImageView floorIV = (ImageView) holder.getView(R.id.cb_building);
          // Reset to unticked first, since a recycled row could otherwise keep the ticked state of
          // an earlier floor.
          floorIV.setBackgroundResource(R.drawable.checkbox);
          // For example, a pick with the same building, unit and floor and room id 0 ticks this
          // floor, while a pick of a single room on the floor does not, because its room id is
          // nonzero.
          if (ListUtils.isNotEmpty(selectList)) {
               for (int i = 0; i < selectList.size(); i++) {
                    if (StringUtils.equalsStr(selectList.get(i).busBuildingId, item.busBuildingId) && selectList.get(i).busBuildingUnitId == unitId
                            && selectList.get(i).busBuildingFloorId == item.busBuildingFloorId
                            && selectList.get(i).busBuildingRoomId == 0) {
                         //整层已选中
                         floorIV.setBackgroundResource(R.drawable.checkbox_true);
                         break;
                    }
               }
          }

          // The position is stored in the tag and read at click time, so datas.get returns the
          // floor this row was last bound to.
          floorIV.setTag(position);
          floorIV.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                    int position = (int) view.getTag();
                    if (null != click) {
                         click.click(position, datas.get(position));
                    }
               }
          });

          roomAdapter.setOnItemClickListner(new OnItemClickListner2<QIPartRoomEntity.BusBuildingRoomListBean>() {
               @Override
               public void onItemClickListner(View view, int position, QIPartRoomEntity.BusBuildingRoomListBean data) {
                    //点击RV的子控件的点击事件
                    QICommonPartEntity entity = new QICommonPartEntity();
                    // Unlike a floor pick, a room pick takes its unit id from the room data rather
                    // than from unitId.
                    entity.busBuildingId = data.busBuildingId;
                    entity.busBuildingFloorId = data.busBuildingFloorId;
                    entity.busBuildingUnitId = data.busBuildingUnitId;
                    entity.busBuildingRoomId = data.busBuildingRoomId;

                    entity.buildingFullName = data.buildingRoomFullName;
                    entity.buildingName = data.buildingRoomName;
                    entity.buildingType = 1037514;
                    // When no listener is set, taps do nothing.
                    if (null != click) {
                         click.roomItemClick(entity);
                    }
               }
          });

          roomRV.setAdapter(roomAdapter);
     }

     /**
      * 左侧楼层点击
      * 右侧房间点击
      */
     public interface OnAllClick {
          /**
           * 左侧楼层点击
           */
          void click(int position, QIPartRoomEntity item);

          /**
           * 右侧房间点击
           */
          void roomItemClick(QICommonPartEntity partEntity);
     }

     public void setOnAllClick(OnAllClick click) {
          this.click = click;
     }

     /**
      * 获取选中的部位
      */
     public List<QICommonPartEntity> getSelectList() {
          // Returns the shared list itself, so callers see and affect the same picks.
          return selectList;
     }


     class RoomAdapter extends BaseRVAdapter<QIPartRoomEntity.BusBuildingRoomListBean> {

          public RoomAdapter(Context context, List<QIPartRoomEntity.BusBuildingRoomListBean> datas) {
               super(context, datas);
          }

          @Override
          protected int getLayoutId() {
               return R.layout.layout_eg_select_part_one;
          }

          @Override
          protected void bindData(BaseViewHolder holder, QIPartRoomEntity.BusBuildingRoomListBean item, int position) {
               TextView roomNameTV = (TextView) holder.getView(R.id.tv_building_name);
               roomNameTV.setText(StringUtils.nullToBar(item.buildingRoomName));

               ImageView operateIV = (ImageView) holder.getView(R.id.iv_operate);
               // Hidden first so a recycled cell does not keep an earlier room's mark.
               operateIV.setVisibility(View.GONE);

               // Only the room id is compared here; building, unit and floor ids are not checked.
               for (int i = 0; i < selectList.size(); i++) {
                    if (selectList.get(i).busBuildingRoomId == item.busBuildingRoomId) {
                         operateIV.setVisibility(View.VISIBLE);
                         break;
                    }
               }

          }
     }
}
