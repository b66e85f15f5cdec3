/*
 * Stand-in for the app's backend (the API behind AppConfig.Network_Url): the engineering-acceptance part of the
 * offline sync, which writes what the app uploads into the task table of the next data package.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 工程验收的上传：projectPara（申请验收）成为部位上的验收任务（同一部位已有的任务被替换，如退回后重新申请），
 * checkProjectPara（验收）与 batchReview（批量验收）改写验收人的状态。无人待验收时任务有退回即已退回，否则已验收。
 * 结果写入 engineeringCheck 表，下次下载的数据包里带上。
 */
final class EngineeringSync {

    static final String MODULE = "engineeringcheck";
    private static final int DYS = 1032502;
    private static final int YYS = 1032503;
    private static final int YTH = 1032504;
    /** 任务中的验收人：字段名，其用户 id、状态、状态名、说明、时间、姓名字段 */
    private static final String[][] ACCEPTORS = {
            {"receiveUser", "receiveUserId", "receiveStatusCode", "receiveStatusName", "receiveRemark", "receiveTime", "receiveUserName"},
            {"supervisionUser", "supervisionUserId", "supervisionStatusCode", "supervisionStatusName", "supervisionRemark", "supervisionTime", "supervisionName"},
            {"contractorUser", "contractorUserId", "contractorUserStatusCode", "contractorUserStatusName", "contractorRemark", "contractorUserTime", "contractorUserName"},
            {"areaReceive", "areaReceiveUserId", "areaReceiveStatusCode", "areaReceiveStatusName", "areaReceiveRemark", "areaReceiveUserTime", "areaReceiveUserName"}};
    /** 申请中各验收人的用户 id、验收结果中各验收人的状态（与 ACCEPTORS 同序） */
    private static final String[] APPLY_USER = {"receiveUserId", "supervisionUserId", "contractorUserId", "areaReceiveUserId"};
    private static final String[] CHECK_STATUS = {"receiveUserStatusCode", "supervisionUserStatusCode", "contractorUserStatusCode", "areaReceiveStatusCode"};
    private static final String[] PART = {"busProjectParaId", "busCheckItemId", "busBuildingId", "busBuildingUnitId", "busBuildingFloorId", "busBuildingRoomId"};
    private static final AtomicLong IDS = new AtomicLong(81000);

    private EngineeringSync() {
    }

    /** user：上传者（登录时的 UserInfo） */
    static synchronized void apply(JsonObject in, JsonObject user) throws IOException {
        JsonArray tasks = OfflineSync.rows(MODULE, "engineeringCheck");
        for (JsonElement e : list(in, "projectPara")) {
            JsonObject task = task(e.getAsJsonObject(), user);
            for (int i = tasks.size() - 1; i >= 0; i--) {
                if (samePart(tasks.get(i).getAsJsonObject(), task)) {
                    task.add("engineeringCheckId", tasks.remove(i).getAsJsonObject().get("engineeringCheckId"));
                }
            }
            tasks.add(task);
        }
        for (JsonElement e : list(in, "checkProjectPara")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject task = find(tasks, "engineeringCheckId", str(c, "engineeringCheckId"));
            for (int i = 0; task != null && i < ACCEPTORS.length; i++) {
                if (num(c, CHECK_STATUS[i]) != 0 && task.has(ACCEPTORS[i][0])) {
                    review(task.getAsJsonObject(ACCEPTORS[i][0]), ACCEPTORS[i], num(c, CHECK_STATUS[i]), c.get("remark"), c.get("attachList"));
                }
            }
            settle(task);
        }
        long userId = user == null ? 0 : num(user, "userId");
        for (JsonElement id : list(in, "ckEngineeringCheckIds")) {
            JsonObject task = find(tasks, "engineeringCheckId", id.getAsString());
            for (int i = 0; task != null && i < ACCEPTORS.length; i++) {
                JsonObject a = task.getAsJsonObject(ACCEPTORS[i][0]);
                if (a != null && num(a, ACCEPTORS[i][1]) == userId && num(a, ACCEPTORS[i][2]) == DYS) {
                    review(a, ACCEPTORS[i], num(in, "reivewTypeCode"), in.get("reviewRemark"), in.get("attachList"));
                }
            }
            settle(task);
        }
        OfflineSync.put(MODULE, "engineeringCheck", tasks);
    }

    /** 申请验收的一个部位成为待验收的任务：名称取自检查项、部位与人员表，人员角色取检查项上登录用户的角色 */
    private static JsonObject task(JsonObject p, JsonObject user) throws IOException {
        JsonObject item = find(OfflineSync.rows(MODULE, "busCheckItem"), "busCheckItemId", str(p, "busCheckItemId"));
        JsonObject t = new JsonObject();
        t.addProperty("engineeringCheckId", IDS.incrementAndGet());
        for (String k : PART) {
            t.add(k, p.get(k));
        }
        t.addProperty("engCheckStatusCode", DYS);
        t.addProperty("busCheckItemName", item == null ? "" : str(item, "busCheckItemName"));
        t.addProperty("engCheckPartName", partName(p));
        t.addProperty("busContractorName", user == null ? "" : str(user, "userCompanyName"));
        t.addProperty("responsibleUserName", user == null ? "" : str(user, "userName"));
        t.add("engCheckRemark", p.get("engCheckRemark"));
        t.addProperty("engCheckTime", System.currentTimeMillis());
        JsonArray attach = list(p, "attachList").deepCopy();
        JsonArray groups = new JsonArray();
        for (JsonElement g : list(p, "pictureGroupList")) {
            groups.add(g.deepCopy());
            attach.addAll(list(g.getAsJsonObject(), "attachList"));
        }
        t.add("attachGroupList", groups);
        t.add("attachList", attach);
        for (int i = 0; i < ACCEPTORS.length; i++) {
            long uid = num(p, APPLY_USER[i]);
            if (uid != 0) {
                JsonObject a = new JsonObject();
                a.addProperty(ACCEPTORS[i][1], uid);
                JsonObject u = find(OfflineSync.rows(MODULE, "busUser"), "userId", String.valueOf(uid));
                a.addProperty(ACCEPTORS[i][6], u == null ? "" : str(u, "userName"));
                a.addProperty(ACCEPTORS[i][2], DYS);
                a.addProperty(ACCEPTORS[i][3], "待验收");
                t.add(ACCEPTORS[i][0], a);
            }
        }
        if (t.has("receiveUser")) {
            JsonObject c = find(OfflineSync.rows(MODULE, "busContractor"), "busContractorId", str(p, "receiveContractorId"));
            t.add("receiveContractorId", p.get("receiveContractorId"));
            t.addProperty("receiveContractorName", c == null ? "" : str(c, "contractorName"));
            t.getAsJsonObject("receiveUser").add("receiveContractorId", p.get("receiveContractorId"));
        }
        t.add("userRole", item != null && item.has("userRole") ? item.get("userRole").deepCopy() : new JsonArray());
        return t;
    }

    /** 部位名称：房间、楼层的全称，否则楼栋全称 */
    private static String partName(JsonObject p) throws IOException {
        JsonObject room = find(OfflineSync.rows(MODULE, "busBuildingRoom"), "busBuildingRoomId", str(p, "busBuildingRoomId"));
        JsonObject floor = find(OfflineSync.rows(MODULE, "busBuildingFloor"), "busBuildingFloorId", str(p, "busBuildingFloorId"));
        JsonObject building = find(OfflineSync.rows(MODULE, "busBuilding"), "busBuildingId", str(p, "busBuildingId"));
        return room != null ? str(room, "buildingRoomFullName") : floor != null ? str(floor, "buildingFloorFullName")
                : building != null ? str(building, "buildingFullName") : "";
    }

    private static void review(JsonObject a, String[] f, long code, JsonElement remark, JsonElement attach) {
        a.addProperty(f[2], code);
        a.addProperty(f[3], code == YYS ? "已验收" : code == YTH ? "已退回" : "待验收");
        a.add(f[4], remark);
        a.addProperty(f[5], System.currentTimeMillis());
        a.add("attachList", attach == null ? new JsonArray() : attach.deepCopy());
    }

    private static void settle(JsonObject task) {
        if (task == null) {
            return;
        }
        boolean pending = false;
        boolean back = false;
        for (String[] f : ACCEPTORS) {
            JsonObject a = task.getAsJsonObject(f[0]);
            if (a != null && num(a, f[1]) != 0) {
                pending |= num(a, f[2]) == DYS;
                back |= num(a, f[2]) == YTH;
            }
        }
        if (!pending) {
            task.addProperty("engCheckStatusCode", back ? YTH : YYS);
        }
    }

    private static boolean samePart(JsonObject a, JsonObject b) {
        for (String k : PART) {
            if (!str(a, k).equals(str(b, k))) {
                return false;
            }
        }
        return true;
    }

    private static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement e : rows) {
            if (str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray list(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static long num(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsLong() : 0;
    }

    private static String str(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonPrimitive()) {
            return "";
        }
        String s = o.get(key).getAsString();
        return s.matches("-?\\d+\\.0+") ? s.substring(0, s.indexOf('.')) : s;
    }
}
