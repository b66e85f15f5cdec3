package com.solvitec.hs.hgc.app.engineeringcheck.list.info;

import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGengineeringTaskTab;

import java.io.Serializable;
import java.util.List;

/**
 * A room (or any part reported as one) in the check list. Copied by field name from
 * EGBuildingRoomTab; taskTab is the part's task for the selected check item, null when it has none.
 */
public class EGRoomInfo implements Serializable {

    /**
     * 房间名称
     */
    public String buildingRoomName;

    /**
     * 房间全称（验收部位名称）
     */
    public String buildingRoomFullName;

    public String busBuildingId;
    public int busBuildingUnitId;
    public int busBuildingFloorId;
    public int busBuildingRoomId;

    public EGengineeringTaskTab taskTab;

    /**
     * 部位全称用"、"连接，列表为空时为空串
     */
    public static String getAllName(List<EGRoomInfo> roomInfos) {
        StringBuilder builder = new StringBuilder();
        if (ListUtils.isNotEmpty(roomInfos)) {
            for (int i = 0; i < roomInfos.size(); i++) {
                if (i > 0) {
                    builder.append("、");
                }
                builder.append(roomInfos.get(i).buildingRoomFullName);
            }
        }
        return builder.toString();
    }
}
