/*
 * Serializable floor record returned by the room-list request. It holds a floor's names and ids
 * plus the rooms on that floor, and each room carries its own building, unit, floor and room ids.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.selectpart;

import java.io.Serializable;
import java.util.List;

/**
 * 选择部位左侧unit层div数据
 */
public class QIPartRoomEntity implements Serializable {
     public String buildingFloorName;
     public String buildingFloorFullName;
     public int busBuildingFloorId;
     public String busBuildingId;
     /**
      * Rooms of this floor, which the adapter binds as a four-column grid under the floor row.
      */
     public List<BusBuildingRoomListBean> busBuildingRoomList;

     public static class BusBuildingRoomListBean implements Serializable {

          public String buildingRoomFullName;
          public String buildingRoomName;
          public int busBuildingFloorId;
          public String busBuildingId;
          public int busBuildingRoomId;
          public int busBuildingUnitId;
     }

}
