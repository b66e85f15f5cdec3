/*
 * Stand-in for the app's backend (the API behind AppConfig.Network_Url): the scene-check part of the
 * offline sync, which writes what the app uploads into the question table of the next data package.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 现场检查的上传（SCUPloadParam）：addQuestionList 成为待整改的问题（questionCode 仍可找到它），各操作列表按
 * questionOrderId 或 questionCode 找到问题并改写：整改 -> 待复验，复验通过/退回 -> 已通过/已退回，作废，改整改时限、
 * 整改人、复验人、抄送人、责任单位，申请延期与延期审核。名称取自批次、检查项、问题项、人员和承包商表；
 * 上传者是整改人、复验人、抄送人（检查人审核延期）时置相应标志。结果写入 questionOrder 表，下次下载的数据包里带上。
 */
final class SceneCheckSync {

    static final String MODULE = "scenecheck";
    private static final long DAY = 24L * 3600 * 1000;
    private static final Map<Integer, String> STATE = Map.of(1037531, "待整改", 1037532, "待复验", 1037533, "已通过",
            1037534, "已退回", 1037535, "已作废");
    private static final AtomicLong IDS = new AtomicLong(6100);

    private SceneCheckSync() {
    }

    /** user：上传者（登录时的 UserInfo） */
    static synchronized void apply(JsonObject in, JsonObject user) throws IOException {
        JsonArray rows = OfflineSync.rows(MODULE, "questionOrder");
        long uid = user == null ? 0 : num(user, "userId");
        String uname = user == null ? "" : str(user, "userName");
        Set<JsonObject> touched = Collections.newSetFromMap(new IdentityHashMap<>());
        for (JsonElement e : list(in, "addQuestionList")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject q = find(rows, a, touched);
            if (q == null) {
                q = new JsonObject();
                rows.add(q);
                touched.add(q);
                q.addProperty("questionOrderId", IDS.incrementAndGet());
                q.addProperty("orderNo", "XC-A" + q.get("questionOrderId").getAsLong());
            }
            long created = time(a, "createTime");
            for (String k : new String[]{"questionCode", "ckSceneInspectBatchId", "busCheckItemId", "busCheckItemQuestionIds",
                    "orderContent", "seriousFlag", "partList"}) {
                copy(q, k, a, k);
            }
            copy(q, "attachs", a, "questionAttachs");
            copy(q, "orderObjectName", a, "orderTypeName");
            copy(q, "remadeLimitTimeDay", a, "remadeLimitDay");
            q.addProperty("remadeLimitTime", created + num(a, "remadeLimitDay") * DAY);
            JsonObject batch = find(OfflineSync.rows(MODULE, "ckSceneInspectBatch"), "ckSceneInspectBatchId", str(a, "ckSceneInspectBatchId"));
            if (batch != null) {
                copy(q, "ckSceneInspectBatchName", batch, "batchName");
                copy(q, "busProjectParaId", batch, "busProjectParaId");
                copy(q, "busProjectParaName", batch, "paramName");
            }
            JsonObject item = find(OfflineSync.rows(MODULE, "busCheckItem"), "busCheckItemId", str(a, "busCheckItemId"));
            copy(q, "busCheckItemName", item, "busCheckItemName");
            JsonArray descs = new JsonArray();
            for (JsonElement id : list(a, "busCheckItemQuestionIds")) {
                JsonObject d = find(OfflineSync.rows(MODULE, "busCheckItemQuestion"), "busCheckItemQuestionId", id.getAsString());
                descs.add(d == null ? "" : str(d, "checkItemQuestionName"));
            }
            q.add("busCheckItemQuestions", descs);
            JsonObject inspect = new JsonObject();
            inspect.addProperty("inspectUserId", uid);
            inspect.addProperty("inspectUserName", uname);
            inspect.addProperty("inspectTime", created);
            q.add("inspectUser", inspect);
            remade(q, a, "remadeUserId", str(a, "responsibleUnitId").isEmpty() ? "busOrganId" : "responsibleUnitId");
            q.add("reviewUserList", users(a, "reviewUserIds", "reviewUserId", "reviewUserName"));
            q.add("copyUserList", users(a, "copyUserIds", "copyUserId", "copyUserName"));
            q.addProperty("returnCount", 0);
            q.addProperty("hasDelayApplyFlag", false);
            state(q, 1037531);
        }
        for (JsonElement e : list(in, "remadeInfoList")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject q = find(rows, r, touched);
            if (q != null) {
                JsonObject u = obj(q, "remadeUser");
                copy(u, "remadeRemark", r, "remadeRemark");
                copy(u, "remadeAttachs", r, "remadeAttachs");
                u.addProperty("remadeTime", time(r, "remadeTime"));
                q.addProperty("remadeCompleteTime", time(r, "remadeTime"));
                state(q, 1037532);
            }
        }
        for (JsonElement e : list(in, "reviewInfoList")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject q = find(rows, r, touched);
            if (q != null) {
                boolean pass = num(r, "reviewTypeCode") == 1037541;
                JsonObject rv = new JsonObject();
                rv.addProperty("reviewUserId", uid);
                rv.addProperty("reviewUserName", uname);
                copy(rv, "reviewRemark", r, "reviewRemark");
                rv.addProperty("reviewTime", time(r, "reviewTime"));
                copy(rv, "reviewTypeCode", r, "reviewTypeCode");
                rv.addProperty("reviewTypeCodeName", pass ? "已通过" : "已退回");
                copy(rv, "reviewAttachs", r, "reviewAttachs");
                JsonArray reviewers = new JsonArray();
                for (JsonElement old : list(q, "reviewUserList")) {
                    if (num(old.getAsJsonObject(), "reviewUserId") != uid) {
                        reviewers.add(old);
                    }
                }
                reviewers.add(rv);
                q.add("reviewUserList", reviewers);
                q.addProperty("returnCount", num(q, "returnCount") + (pass ? 0 : 1));
                state(q, pass ? 1037533 : 1037534);
            }
        }
        for (JsonElement e : list(in, "cancelQuestionList")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject q = find(rows, r, touched);
            if (q != null) {
                copy(q, "cancelRemark", r, "cancelRemark");
                q.addProperty("cancelTime", time(r, "cancelTime"));
                q.addProperty("cancelUserName", uname);
                q.addProperty("cancelUserDesc", user == null ? "" : str(user, "userDeptName") + " " + str(user, "userPostName"));
                state(q, 1037535);
            }
        }
        for (JsonElement e : list(in, "updateReamadeLimitDayList")) {
            JsonObject q = find(rows, e.getAsJsonObject(), touched);
            if (q != null) {
                q.addProperty("remadeLimitTime", time(e.getAsJsonObject(), "remadeLimitDay"));
            }
        }
        for (JsonElement e : list(in, "updateRemadeUserList")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject q = find(rows, r, touched);
            if (q != null) {
                remade(q, r, "remadeUserId", str(r, "respinsibleUnitId").isEmpty() ? "busOrganId" : "respinsibleUnitId");
            }
        }
        for (JsonElement e : list(in, "updateRespinsibleUnitList")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject q = find(rows, r, touched);
            if (q != null) {
                remade(q, r, null, "respinsibleUnitId");
            }
        }
        for (JsonElement e : list(in, "updateReviewUserList")) {
            JsonObject q = find(rows, e.getAsJsonObject(), touched);
            if (q != null) {
                q.add("reviewUserList", users(e.getAsJsonObject(), "reviewUserIds", "reviewUserId", "reviewUserName"));
            }
        }
        for (JsonElement e : list(in, "updateCopyUserList")) {
            JsonObject q = find(rows, e.getAsJsonObject(), touched);
            if (q != null) {
                q.add("copyUserList", users(e.getAsJsonObject(), "copyUserIds", "copyUserId", "copyUserName"));
            }
        }
        for (JsonElement e : list(in, "delayApplyInfoList")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject q = find(rows, r, touched);
            if (q != null) {
                JsonObject d = new JsonObject();
                copy(d, "delayApplyDay", r, "delayApplyDay");
                copy(d, "delayApplyRemark", r, "delayApplyRemark");
                copy(d, "delayApplyAttachments", r, "delayApplyAttachments");
                d.addProperty("applyTimeBegin", num(q, "remadeLimitTime"));
                d.addProperty("applyTimeEnd", num(q, "remadeLimitTime") + num(r, "delayApplyDay") * DAY);
                q.add("delayApplyInfo", d);
                q.addProperty("hasDelayApplyFlag", true);
            }
        }
        for (JsonElement e : list(in, "delayReviewInfoList")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject q = find(rows, r, touched);
            if (q != null) {
                JsonObject d = obj(q, "delayApplyInfo");
                copy(d, "delayReviewTypeCode", r, "delayReviewTypeCode");
                copy(d, "delayReviewRemark", r, "delayReviewRemark");
                copy(d, "delayReviewAttachments", r, "delayReviewAttachments");
                d.addProperty("delayReviewName", uname);
                d.addProperty("delayReviewTime", System.currentTimeMillis());
                if (num(r, "delayReviewTypeCode") == 1037561) {
                    q.addProperty("remadeLimitTime", time(r, "delayApplyRemadeLimitTime"));
                }
                q.addProperty("hasDelayApplyFlag", false);
            }
        }
        for (JsonObject q : touched) { // 改过的问题：标志随上传者的角色
            flags(q, uid);
        }
        OfflineSync.put(MODULE, "questionOrder", rows);
    }

    /** 整改人（idKey 为 null 时不改）和责任单位，名称取自人员表、承包商表 */
    private static void remade(JsonObject q, JsonObject r, String idKey, String unitKey) throws IOException {
        JsonObject u = obj(q, "remadeUser");
        if (idKey != null) {
            copy(u, "remadeUserId", r, idKey);
            JsonObject p = find(OfflineSync.rows(MODULE, "busUser"), "organOrUserId", str(r, idKey));
            copy(u, "remadeUserName", p, "organOrUserName");
        }
        copy(u, "contractorId", r, unitKey);
        JsonObject c = find(OfflineSync.rows(MODULE, "busContractor"), "busContractorId", str(r, unitKey));
        copy(u, "contractorName", c, "contractorName");
        if (q.has("contractorName")) { // 下载时 contractorName 并入整改人
            q.remove("contractorName");
        }
    }

    /** id 列表变成 [{idField, nameField}]，名称取自人员表 */
    private static JsonArray users(JsonObject r, String ids, String idField, String nameField) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement id : list(r, ids)) {
            JsonObject u = new JsonObject();
            u.add(idField, id);
            JsonObject p = find(OfflineSync.rows(MODULE, "busUser"), "organOrUserId", id.getAsString());
            copy(u, nameField, p, "organOrUserName");
            out.add(u);
        }
        return out;
    }

    private static void flags(JsonObject q, long uid) {
        q.addProperty("remadeUserFlag", num(obj(q, "remadeUser"), "remadeUserId") == uid);
        q.addProperty("reviewUserFlag", has(list(q, "reviewUserList"), "reviewUserId", uid));
        q.addProperty("copyUserFlag", has(list(q, "copyUserList"), "copyUserId", uid));
        q.addProperty("delayReviewFlag", str(q, "hasDelayApplyFlag").equals("true") && num(obj(q, "inspectUser"), "inspectUserId") == uid);
    }

    private static boolean has(JsonArray users, String field, long uid) {
        for (JsonElement u : users) {
            if (num(u.getAsJsonObject(), field) == uid) {
                return true;
            }
        }
        return false;
    }

    private static void state(JsonObject q, int code) {
        q.addProperty("orderProgressCode", code);
        q.addProperty("orderProgressCodeName", STATE.get(code));
    }

    /** 记录所指的问题：questionOrderId，否则新增时的 questionCode；找到的记入 touched */
    private static JsonObject find(JsonArray rows, JsonObject rec, Set<JsonObject> touched) {
        JsonObject q = str(rec, "questionOrderId").isEmpty() ? null : find(rows, "questionOrderId", str(rec, "questionOrderId"));
        q = q != null || str(rec, "questionCode").isEmpty() ? q : find(rows, "questionCode", str(rec, "questionCode"));
        if (q != null) {
            touched.add(q);
        }
        return q;
    }

    private static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement e : rows) {
            if (str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** 上传的时间文字（"yyyy-MM-dd HH:mm"、"yyyy-MM-dd" 等）或毫秒数；没有时为当前时间 */
    private static long time(JsonObject o, String key) {
        String s = str(o, key);
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return s.matches("\\d{9,}") ? Long.parseLong(s) : new SimpleDateFormat(p).parse(s).getTime();
            } catch (Exception ignored) {
                // 试下一种格式
            }
        }
        return System.currentTimeMillis();
    }

    private static void copy(JsonObject to, String field, JsonObject from, String key) {
        if (from != null && from.has(key) && !from.get(key).isJsonNull()) {
            to.add(field, from.get(key).deepCopy());
        }
    }

    private static JsonObject obj(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonObject()) {
            o.add(key, new JsonObject());
        }
        return o.getAsJsonObject(key);
    }

    private static JsonArray list(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static long num(JsonObject o, String key) {
        String s = str(o, key);
        return s.matches("-?\\d+") ? Long.parseLong(s) : 0;
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : "";
    }
}
