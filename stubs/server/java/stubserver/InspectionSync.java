/*
 * Stand-in for the app's backend (the API behind AppConfig.Network_Url): the inspection modules' upload
 * through the progress service, which writes the queued question, check-item and score operations into
 * the tables of the next data package.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 巡检模块（sync.json 中带 inspection 配置的模块）的异步上传：progressParamData 中的各列表按操作改写
 * 问题、申诉、合格项、检查项结果、模板和批次表。配置给出模块自己的字段名（batchId、templateId、batchRes）、
 * 表名（tables）、状态码（status：DZG/DCY/CYTG/YWC/YTH/YZF，appeal：DCL/SSTG，pass：复验通过码）和
 * 各状态码的名称（names）。操作人取上传者（登录时的 UserInfo）。
 */
final class InspectionSync {

    private static final long DAY = 86400000L;
    private static final AtomicLong IDS = new AtomicLong(7000);

    private final String module;
    private final JsonObject c;
    private final String uid;
    private final String uname;

    private InspectionSync(String module, JsonObject c, JsonObject user) {
        this.module = module;
        this.c = c;
        this.uid = user == null ? "" : str(user, "userId");
        this.uname = user == null ? "" : str(user, "userName");
    }

    static synchronized void apply(String module, JsonObject conf, JsonObject in, JsonObject user) throws IOException {
        JsonObject d = in.has("progressParamData") && in.get("progressParamData").isJsonObject() ? in.getAsJsonObject("progressParamData") : null;
        if (d != null) {
            new InspectionSync(module, conf, user).apply(d);
        }
    }

    private void apply(JsonObject d) throws IOException {
        JsonArray qs = table("question");
        for (JsonObject b : list(d, "addQuestionList")) {
            JsonObject q = new JsonObject();
            q.addProperty("questionOrderId", "Q" + IDS.incrementAndGet());
            q.addProperty("orderNo", "NO" + System.currentTimeMillis() + IDS.get());
            setStatus(q, "DZG");
            q.addProperty("appealFlag", 0);
            JsonObject inspector = new JsonObject();
            inspector.addProperty("inspectUserId", uid);
            inspector.addProperty("inspectUserName", uname);
            inspector.add("inspectTime", b.get("createTime"));
            q.add("inspectUser", inspector);
            q.addProperty("busProjectId", str(d, "busProjectId"));
            fill(q, b);
            // 区域负责人可以发起整改通知
            JsonObject batch = first(table("batch"), c("batchId"), str(q, c("batchId")));
            q.addProperty("noticeUserFlag", batch != null && first(array(batch.get("areaChargeUser")), "userId", uid) != null);
            qs.add(q);
            table("qualified").remove(first(table("qualified"), c("batchId"), str(b, c("batchId")), "busCheckItemId", str(b, "busCheckItemId")));
        }
        for (JsonObject b : list(d, "updateQuestionList")) {
            JsonObject q = question(qs, b);
            if (q != null) {
                fill(q, b);
            }
        }
        for (JsonObject b : list(d, "addNoticeQuestionList")) {
            JsonObject q = question(qs, b);
            if (q == null) {
                continue;
            }
            long time = b.has("noticeTime") ? b.get("noticeTime").getAsLong() : System.currentTimeMillis();
            q.addProperty("noticeFlag", 1);
            q.addProperty("noticeTime", time);
            q.addProperty("noticeUserId", uid);
            q.addProperty("noticeUserName", uname);
            q.addProperty("remadeLimitTime", time + (long) (toDouble(str(b, "remadeLimitDay")) * DAY));
            setStatus(q, "DZG");
            remadeUser(q, b);
            reviewUsers(q, b.get("reviewUserIds"));
        }
        for (JsonObject b : list(d, "updateRemadeUserList")) {
            JsonObject q = question(qs, b);
            if (q != null) {
                remadeUser(q, b);
            }
        }
        for (JsonObject b : list(d, "updateReviewUserList")) {
            JsonObject q = question(qs, b);
            if (q != null) {
                reviewUsers(q, b.get("reviewUserIds"));
            }
        }
        for (JsonObject b : list(d, "updateCopyUserList")) {
            JsonObject q = question(qs, b);
            if (q != null) {
                JsonArray users = new JsonArray();
                for (JsonElement id : array(b.get("copyUserIds"))) {
                    JsonObject u = new JsonObject();
                    u.add("copyUserId", id);
                    u.addProperty("copyUserName", userName(id.getAsString()));
                    users.add(u);
                }
                q.add("copyUserList", users);
            }
        }
        for (JsonObject b : list(d, "updateRemadeLimitDayList")) {
            JsonObject q = question(qs, b);
            if (q != null && !str(b, "remadeLimitDay").isEmpty()) {
                q.addProperty("remadeLimitTime", millis(str(b, "remadeLimitDay")));
            }
        }
        for (JsonObject b : list(d, "remadeInfoList")) {
            JsonObject q = question(qs, b);
            if (q == null) {
                continue;
            }
            JsonObject r = q.has("remadeUser") && q.get("remadeUser").isJsonObject() ? q.getAsJsonObject("remadeUser") : new JsonObject();
            r.add("remadeRemark", b.get("remadeRemark"));
            r.add("remadeAttachs", b.has("remadeAttachs") ? b.get("remadeAttachs") : new JsonArray());
            r.add("remadeTime", b.get("remadeTime"));
            q.add("remadeUser", r);
            q.addProperty("remadeUserFlag", false);
            setStatus(q, "DCY");
        }
        review(qs, list(d, "reviewInfoList"), false);
        review(qs, list(d, "finalReviewInfoList"), true);
        for (JsonObject b : list(d, "cancelQuestionList")) {
            JsonObject q = question(qs, b);
            if (q != null) {
                setStatus(q, "YZF");
                q.add("cancelTime", b.get("cancelTime"));
                q.add("cancelRemark", b.get("cancelRemark"));
                q.addProperty("cancelUserName", uname);
            }
        }
        JsonArray appeals = table("appeal");
        for (JsonObject b : list(d, "questionAppealList")) {
            JsonObject q = question(qs, b);
            if (q == null) {
                continue;
            }
            q.addProperty("appealFlag", 1);
            q.addProperty("appealStatus", code("appeal", "DCL"));
            JsonObject a = new JsonObject();
            a.add("questionOrderId", q.get("questionOrderId"));
            a.add(c("batchId"), q.get(c("batchId")));
            a.add(c("templateId"), q.get(c("templateId")));
            a.addProperty("createUserId", uid);
            a.addProperty("createUserName", uname);
            JsonObject me = first(table("user"), "organOrUserId", uid);
            a.addProperty("createUserDesc", me == null ? "" : str(me, "userDesc"));
            a.addProperty("createTime", System.currentTimeMillis());
            a.addProperty("appealStatus", code("appeal", "DCL"));
            a.addProperty("appealStatusDesc", name(code("appeal", "DCL")));
            a.add("appealContent", b.get("appealContent"));
            a.add("appealAttach", b.has("appealAttachS") ? b.get("appealAttachS") : new JsonArray());
            appeals.add(a);
        }
        for (JsonObject b : list(d, "questionAppealReviewList")) {
            JsonObject q = question(qs, b);
            JsonObject a = q == null ? null : first(appeals, "questionOrderId", str(q, "questionOrderId"));
            if (a == null) {
                continue;
            }
            String status = str(b, "reviewStatus");
            a.addProperty("appealStatus", status);
            a.addProperty("appealStatusDesc", name(status));
            a.addProperty("reviewStatus", status);
            a.addProperty("reviewStatusDesc", name(status));
            a.add("reviewContent", b.get("reviewContent"));
            a.add("reviewAttach", b.has("reviewAttachS") ? b.get("reviewAttachS") : new JsonArray());
            a.addProperty("reviewTime", System.currentTimeMillis());
            a.addProperty("reviewUserName", uname);
            q.addProperty("appealStatus", status);
            if (status.equals(code("appeal", "SSTG"))) {
                setStatus(q, "YZF");
                q.addProperty("cancelTime", System.currentTimeMillis());
                q.addProperty("cancelUserName", uname);
                q.add("cancelRemark", b.get("reviewContent"));
            }
        }
        for (JsonObject b : list(d, "deleteQuestionList")) {
            qs.remove(question(qs, b));
        }
        for (JsonObject b : list(d, "checkQualifiedList")) {
            JsonObject row = upsert(table("qualified"), b);
            row.addProperty("busProjectId", str(d, "busProjectId"));
        }
        for (JsonObject b : list(d, "accreditedCheckItemList")) {
            JsonObject row = upsert(table("accredited"), b);
            row.addProperty("questionNum", (int) toDouble(str(b, "questionNum")));
            row.add("busProjectId", d.get("busProjectId"));
        }
        DecimalFormat df = new DecimalFormat("#0.0");
        for (JsonObject b : list(d, c("batchRes"))) {
            if (str(b, c("templateId")).isEmpty()) {
                JsonObject batch = first(table("batch"), c("batchId"), str(b, c("batchId")));
                if (batch != null && !str(b, "batchStatus").isEmpty()) {
                    batch.add("batchStatus", b.get("batchStatus"));
                    batch.addProperty("batchStatusDesc", name(str(b, "batchStatus")));
                }
                continue;
            }
            JsonObject t = first(table("template"), c("batchId"), str(b, c("batchId")), c("templateId"), str(b, c("templateId")));
            if (t == null) {
                continue;
            }
            if (!str(b, "inspectTemplateStatus").isEmpty()) {
                t.add("templateStatus", b.get("inspectTemplateStatus"));
                t.addProperty("templateStatusDesc", name(str(b, "inspectTemplateStatus")));
            }
            for (String k : new String[]{"scoringRate", "deservedScore", "deductionScore", "realGainScore"}) {
                if (b.has(k) && !b.get(k).isJsonNull()) {
                    t.addProperty(k, df.format(b.get(k).getAsDouble()));
                }
            }
            for (String k : new String[]{"checkNum", "checkAll", "templateStrDt", "templateEndDt"}) {
                if (b.has(k) && b.get(k).getAsLong() != 0) {
                    t.add(k, b.get(k));
                }
            }
        }
    }

    /** 复验/终验：通过进入初验通过/已完成，退回进入已退回 */
    private void review(JsonArray qs, Iterable<JsonObject> beans, boolean last) throws IOException {
        for (JsonObject b : beans) {
            JsonObject q = question(qs, b);
            if (q == null) {
                continue;
            }
            boolean pass = str(b, "reviewTypeCode").equals(str(c, "pass"));
            JsonObject r = new JsonObject();
            r.addProperty("reviewUserId", uid);
            r.addProperty("reviewUserName", uname);
            r.add("reviewRemark", b.get("reviewRemark"));
            r.add("reviewAttachs", b.has("reviewAttachs") ? b.get("reviewAttachs") : new JsonArray());
            r.add("reviewTime", b.get("reviewTime"));
            r.add("reviewTypeCode", b.get("reviewTypeCode"));
            r.addProperty("reviewTypeCodeName", pass ? "通过" : "退回");
            if (last) {
                q.add("finalReview", r);
                q.addProperty("finalReviewUserFlag", false);
                setStatus(q, pass ? "YWC" : "YTH");
            } else {
                JsonArray reviews = array(q.get("reviewUserList"));
                JsonObject mine = first(reviews, "reviewUserId", uid);
                if (mine != null) {
                    reviews.remove(mine);
                }
                reviews.add(r);
                q.add("reviewUserList", reviews);
                q.addProperty("reviewUserFlag", false);
                JsonObject batch = first(table("batch"), c("batchId"), str(q, c("batchId")));
                q.addProperty("finalReviewUserFlag", pass && batch != null && first(array(batch.get("finalReviewUser")), "userId", uid) != null);
                setStatus(q, pass ? "CYTG" : "YTH");
            }
            if (!pass) {
                q.addProperty("returnCount", (int) toDouble(str(q, "returnCount")) + 1);
                q.addProperty("remadeUserFlag", uid.equals(str(q.getAsJsonObject("remadeUser") == null ? new JsonObject() : q.getAsJsonObject("remadeUser"), "remadeUserId")));
            }
        }
    }

    /** 新增/编辑问题的字段 */
    private void fill(JsonObject q, JsonObject b) throws IOException {
        for (String k : new String[]{"questionCode", c("batchId"), "busCheckItemId", "orderObjectName", "createTime", "busPartPublicId",
                "busBuildingId", "busBuildingFloorId", "busBuildingRoomId", "busBuildingUnitId", "score", "orderContent",
                c("scoreLevelId"), "eductionStandardIdList", "eductionStandardStr", "noticeFlag", "questionNum", "majorRiskFlag",
                "riskLevelId"}) {
            if (b.has(k) && !b.get(k).isJsonNull()) {
                q.add(k, b.get(k).deepCopy());
            }
        }
        q.addProperty("seriousFlag", (int) toDouble(str(b, "seriousFlag")));
        q.add("attachs", b.has("questionAttachs") && !b.get("questionAttachs").isJsonNull() ? b.get("questionAttachs") : new JsonArray());
        if (!str(b, "responsibleUnitId").isEmpty()) {
            q.add("contractorId", b.get("responsibleUnitId"));
        }
        JsonObject item = first(table("item"), "busCheckItemId", str(b, "busCheckItemId"));
        if (item != null) {
            q.add(c("templateId"), item.get(c("templateId")));
            q.add("busCheckItemName", item.get("busCheckItemName"));
            q.add("directoryName", item.get("parentCheckItemName"));
            q.addProperty("checkType", (int) toDouble(str(item, "checkType")));
        }
        JsonObject level = first(table("level"), "inspectScoreLevelId", str(b, c("scoreLevelId")));
        if (level != null) {
            q.add("scoreLevelName", level.get("levelName"));
        }
    }

    /** 整改人（及其单位） */
    private void remadeUser(JsonObject q, JsonObject b) throws IOException {
        String id = str(b, "remadeUserId");
        if (id.isEmpty()) {
            return;
        }
        JsonObject r = q.has("remadeUser") && q.get("remadeUser").isJsonObject() ? q.getAsJsonObject("remadeUser") : new JsonObject();
        r.addProperty("remadeUserId", id);
        r.addProperty("remadeUserName", userName(id));
        q.add("remadeUser", r);
        q.addProperty("remadeUserFlag", id.equals(uid));
        String unit = !str(b, "responsibleUnitId").isEmpty() ? str(b, "responsibleUnitId") : str(b, "busOrganId");
        JsonObject u = first(table("user"), "organOrUserId", id);
        if (!unit.isEmpty()) {
            q.addProperty("contractorId", unit);
            q.add("contractorName", u != null && unit.equals(str(u, "companyId")) ? u.get("companyName") : q.get("contractorName"));
        }
    }

    /** 初验人 */
    private void reviewUsers(JsonObject q, JsonElement ids) throws IOException {
        if (ids == null || !ids.isJsonArray()) {
            return;
        }
        JsonArray users = new JsonArray();
        boolean mine = false;
        for (JsonElement id : ids.getAsJsonArray()) {
            JsonObject u = new JsonObject();
            u.add("reviewUserId", id);
            u.addProperty("reviewUserName", userName(id.getAsString()));
            users.add(u);
            mine |= id.getAsString().equals(uid);
        }
        q.add("reviewUserList", users);
        q.addProperty("reviewUserFlag", mine);
    }

    /** 按批次和检查项合并一行 */
    private JsonObject upsert(JsonArray rows, JsonObject b) {
        JsonObject row = first(rows, c("batchId"), str(b, c("batchId")), "busCheckItemId", str(b, "busCheckItemId"));
        if (row == null) {
            row = new JsonObject();
            rows.add(row);
        }
        for (java.util.Map.Entry<String, JsonElement> x : b.entrySet()) {
            if (!x.getValue().isJsonNull()) {
                row.add(x.getKey(), x.getValue().deepCopy());
            }
        }
        return row;
    }

    /** 操作所指的问题：服务端编号，或本地新增时的编号（questionCode） */
    private static JsonObject question(JsonArray qs, JsonObject b) {
        String id = str(b, "questionOrderId");
        String code = str(b, "questionCode");
        for (JsonElement e : qs) {
            JsonObject q = e.getAsJsonObject();
            if (!id.isEmpty() && id.equals(str(q, "questionOrderId"))
                    || !code.isEmpty() && (code.equals(str(q, "questionCode")) || code.equals(str(q, "questionOrderId")))) {
                return q;
            }
        }
        return null;
    }

    private void setStatus(JsonObject q, String status) {
        q.addProperty("orderProgressCode", code("status", status));
        q.addProperty("orderProgressCodeName", name(code("status", status)));
    }

    private String userName(String id) throws IOException {
        JsonObject u = first(table("user"), "organOrUserId", id);
        return u == null ? "" : str(u, "organOrUserName");
    }

    private JsonArray table(String kind) throws IOException {
        String name = str(c.getAsJsonObject("tables"), kind);
        JsonArray rows = OfflineSync.rows(module, name);
        OfflineSync.put(module, name, rows);
        return rows;
    }

    private String c(String key) {
        return str(c, key);
    }

    private String code(String group, String key) {
        return str(c.getAsJsonObject(group), key);
    }

    private String name(String code) {
        return str(c.getAsJsonObject("names"), code);
    }

    private static Iterable<JsonObject> list(JsonObject d, String key) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : array(d.get(key))) {
            if (e.isJsonObject()) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonArray array(JsonElement e) {
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** rows 中各字段（成对给出：字段, 值）都相等的第一行 */
    private static JsonObject first(JsonArray rows, String... kv) {
        for (JsonElement e : rows) {
            boolean same = e.isJsonObject();
            for (int i = 0; same && i < kv.length; i += 2) {
                same = !kv[i + 1].isEmpty() && kv[i + 1].equals(str(e.getAsJsonObject(), kv[i]));
            }
            if (same) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** 新的整改期限：毫秒数，或应用发来的日期文本（yyyy-MM-dd HH:mm） */
    private static long millis(String s) {
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new java.text.SimpleDateFormat(f).parse(s).getTime();
            } catch (java.text.ParseException e) {
                // next pattern
            }
        }
        return (long) toDouble(s);
    }

    private static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }
}
