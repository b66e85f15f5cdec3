/*
 * Stand-in for the app's backend (the API behind AppConfig.Network_Url): the offline-module sync
 * (scene check, engineering check, measure, third-party and group inspection). Packages are zips of the
 * seeded table files under data/sync/<module>/; data/sync.json names each module's paths.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 离线模块同步：版本检测返回 updateTime，下载地址接口现场打包 zip（每个表一个 json 文件，位于 zip 根目录），
 * 上传后 updateTime 前移；专项/集团巡检的异步上传返回 progressId，查询进度时报告已完成。
 */
final class OfflineSync {

    private static JsonObject conf = new JsonObject();
    private static Path dir;
    private static final Map<String, Long> times = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> zips = new ConcurrentHashMap<>();
    /** 上传后改过的表（模块/表名 -> 行），下载时代替种子文件 */
    private static final Map<String, JsonArray> changed = new ConcurrentHashMap<>();
    private static final Map<String, JsonObject> progress = new ConcurrentHashMap<>();
    private static final AtomicInteger progressIds = new AtomicInteger();

    private OfflineSync() {
    }

    static void reset(Path data) throws IOException {
        Path f = data.resolve("sync.json");
        conf = Files.exists(f) ? new JsonParser().parse(new String(Files.readAllBytes(f), StandardCharsets.UTF_8)).getAsJsonObject()
                : new JsonObject();
        dir = data.resolve("sync");
        times.clear();
        zips.clear();
        changed.clear();
        progress.clear();
    }

    /** 打好的数据包，按下载地址里的文件名取 */
    static byte[] zip(String name) {
        return zips.get(name);
    }

    /** 同步相关路径的 data；不是同步路径时返回 null。user：请求者（登录时的 UserInfo，未登录为 null） */
    static JsonElement answer(String path, JsonObject in, String base, JsonObject user) throws IOException {
        JsonObject mods = conf.has("modules") ? conf.getAsJsonObject("modules") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : mods.entrySet()) {
            JsonObject m = e.getValue().getAsJsonObject();
            if (path.equals(str(m, "url"))) {
                return download(e.getKey(), m, in, base);
            } else if (m.has("check") && m.get("check").toString().contains("\"" + path + "\"")) {
                return stamp(e.getKey(), in);
            } else if (m.has("upload") && m.get("upload").toString().contains("\"" + path + "\"")) {
                merge(e.getKey(), path, in, true, user);
                if (e.getKey().equals(EngineeringSync.MODULE)) { // 工程验收按自己的协议改写任务表
                    EngineeringSync.apply(in, user);
                } else if (e.getKey().equals(SceneCheckSync.MODULE)) { // 现场检查按自己的协议改写问题表
                    SceneCheckSync.apply(in, user);
                }
                bump(e.getKey());
                return null;
            }
        }
        for (String module : mods.keySet()) { // 合并规则指明的路径（如批次的增改删）照常应答，记录同时并入表
            if (merge(module, path, in, false, user)) {
                bump(module);
            }
        }
        JsonObject p = conf.getAsJsonObject("progress");
        if (p != null && path.equals(str(p, "start"))) {
            int code = in.has("progressBusinessCode") ? in.get("progressBusinessCode").getAsInt() : 0;
            for (Map.Entry<String, JsonElement> e : mods.entrySet()) {
                JsonObject m = e.getValue().getAsJsonObject();
                if (m.has("progressCode") && m.get("progressCode").getAsInt() == code) {
                    merge(e.getKey(), path, in, true, user);
                    if (m.has("inspection")) { // 巡检模块按自己的协议改写问题、检查项和模板表
                        InspectionSync.apply(e.getKey(), m.getAsJsonObject("inspection"), in, user);
                    }
                    bump(e.getKey());
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("progressId", "P" + progressIds.incrementAndGet());
            r.addProperty("progressBusinessCode", code);
            r.addProperty("progressTitle", "数据上传");
            r.addProperty("progressStateCode", 1);
            r.addProperty("progressCount", 1);
            r.addProperty("progressCompleteCount", 0);
            progress.put(r.get("progressId").getAsString(), r);
            return r.deepCopy();
        } else if (p != null && path.equals(str(p, "poll"))) {
            JsonObject r = progress.get(str(in, "progressId"));
            if (r == null) {
                throw new IllegalArgumentException("上传任务不存在");
            }
            r = r.deepCopy();
            r.addProperty("progressStateCode", 2);
            r.addProperty("progressCompleteCount", 1);
            r.addProperty("progressMsg", "上传成功");
            return r;
        }
        return null;
    }

    private static JsonObject download(String module, JsonObject m, JsonObject in, String base) throws IOException {
        JsonObject d = stamp(module, in);
        String name = module + "-" + d.get("updateTime").getAsLong() + ".zip";
        d.addProperty("resourceHttpUrl", base + "files/" + name);
        JsonObject names = d;
        if (m.has("map")) {
            names = new JsonObject();
            d.add(m.get("map").getAsString(), names);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        List<Path> tables;
        try (Stream<Path> s = Files.list(dir.resolve(module))) {
            tables = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Path f : tables) {
                String fn = f.getFileName().toString();
                zip.putNextEntry(new ZipEntry(fn));
                JsonArray rows = changed.get(module + "/" + fn);
                String text = rows != null ? rows.toString() : new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
                zip.write(text.replace("{base}", base).getBytes(StandardCharsets.UTF_8)); // 种子里的 {base}：本服务的地址
                zip.closeEntry();
                names.addProperty(fn.replaceFirst("\\.[^.]*$", ""), fn);
            }
        }
        zips.put(name, bytes.toByteArray());
        return d;
    }

    /**
     * 按 data/sync/&lt;模块&gt;-merge.json 的规则把请求的记录并入模块的表，下次下载可见。规则按顺序执行，每条：
     * path（请求路径；没有时作用于该模块的上传），list（记录列表在请求中的点分路径；没有时整个请求为一条），
     * table（表名），match（[{表字段: 记录字段}]，任一组的记录值都非空且相等的行
     * 即为该记录的行），delete（删除这些行），add（没有这样的行时追加一行：add 中的常量，id 字段取新编号，now 中的字段取
     * 当前毫秒，user 中的字段取请求者 UserInfo 的字段），然后写入：join（[{table, on: {表字段: 记录字段}, from: {行字段: 表字段}}] 取另一表的第一个匹配行）、
     * copy（同名字段）、from（{行字段: 记录字段}）、set（常量）、each（{行字段: 子规则}：子规则的 list 指明记录中的列表，
     * 每个元素按子规则的 join/copy/from/set/each 写成一个对象，组成该字段的列表；元素不是对象时作为子记录的 id 字段）。
     * join 的 table 含 / 时是服务的数据文件（data/&lt;table&gt;.json，其中各层的对象都是行，如 pb-a/user/projectList 的项目）。
     * 行字段可点分，写入子对象；空值不写。
     *
     * @return 是否有规则作用于这个请求
     */
    private static synchronized boolean merge(String module, String path, JsonObject in, boolean upload, JsonObject user) throws IOException {
        Path f = dir.resolve(module + "-merge.json");
        if (!Files.exists(f)) {
            return false;
        }
        boolean hit = false;
        for (JsonElement e : new JsonParser().parse(new String(Files.readAllBytes(f), StandardCharsets.UTF_8)).getAsJsonArray()) {
            JsonObject rule = e.getAsJsonObject();
            if (rule.has("path") ? !path.equals(str(rule, "path")) : !upload) {
                continue;
            }
            hit = true;
            JsonElement list = in;
            for (String k : str(rule, "list").isEmpty() ? new String[0] : str(rule, "list").split("\\.")) {
                list = list != null && list.isJsonObject() ? list.getAsJsonObject().get(k) : null;
            }
            JsonArray recs = new JsonArray();
            if (list != null && list.isJsonArray()) {
                recs = list.getAsJsonArray();
            } else if (list != null && list.isJsonObject()) {
                recs.add(list);
            }
            JsonArray rows = rows(module, str(rule, "table"));
            for (JsonElement r : recs) {
                JsonObject rec = r.getAsJsonObject();
                List<JsonObject> found = new java.util.ArrayList<>();
                for (JsonElement alt : rule.has("match") ? rule.getAsJsonArray("match") : new JsonArray()) {
                    for (JsonObject row : find(rows, alt.getAsJsonObject(), rec)) {
                        if (!found.contains(row)) {
                            found.add(row);
                        }
                    }
                }
                if (rule.has("delete")) {
                    found.forEach(rows::remove);
                    continue;
                }
                if (found.isEmpty() && rule.has("add")) {
                    JsonObject row = rule.getAsJsonObject("add").deepCopy();
                    if (rule.has("id")) {
                        row.addProperty(str(rule, "id"), module + "-" + progressIds.incrementAndGet());
                    }
                    for (JsonElement k : rule.has("now") ? rule.getAsJsonArray("now") : new JsonArray()) {
                        row.addProperty(k.getAsString(), System.currentTimeMillis());
                    }
                    if (rule.has("user") && user != null) {
                        rule.getAsJsonObject("user").entrySet().forEach(x -> put(row, x.getKey(), user.get(x.getValue().getAsString())));
                    }
                    rows.add(row);
                    found.add(row);
                }
                for (JsonObject row : found) {
                    write(module, rule, row, rec);
                }
            }
            put(module, str(rule, "table"), rows);
        }
        return hit;
    }

    /** 按规则的 join、copy、from、set、each 把记录写入行 */
    private static void write(String module, JsonObject rule, JsonObject row, JsonObject rec) throws IOException {
        for (JsonElement j : rule.has("join") ? rule.getAsJsonArray("join") : new JsonArray()) {
            List<JsonObject> other = find(lookup(module, str(j.getAsJsonObject(), "table")), j.getAsJsonObject().getAsJsonObject("on"), rec);
            if (!other.isEmpty()) {
                j.getAsJsonObject().getAsJsonObject("from").entrySet().forEach(x -> put(row, x.getKey(), other.get(0).get(x.getValue().getAsString())));
            }
        }
        for (JsonElement k : rule.has("copy") ? rule.getAsJsonArray("copy") : new JsonArray()) {
            put(row, k.getAsString(), rec.get(k.getAsString()));
        }
        if (rule.has("from")) {
            rule.getAsJsonObject("from").entrySet().forEach(x -> put(row, x.getKey(), rec.get(x.getValue().getAsString())));
        }
        if (rule.has("set")) {
            rule.getAsJsonObject("set").entrySet().forEach(x -> put(row, x.getKey(), x.getValue()));
        }
        for (Map.Entry<String, JsonElement> x : rule.has("each") ? rule.getAsJsonObject("each").entrySet() : new JsonObject().entrySet()) {
            JsonObject sub = x.getValue().getAsJsonObject();
            JsonElement list = rec.get(str(sub, "list"));
            if (list == null || !list.isJsonArray()) {
                continue;
            }
            JsonArray out = new JsonArray();
            for (JsonElement v : list.getAsJsonArray()) {
                JsonObject r = v.isJsonObject() ? v.getAsJsonObject() : new JsonObject();
                if (!v.isJsonObject()) {
                    r.add("id", v);
                }
                JsonObject o = new JsonObject();
                write(module, sub, o, r);
                out.add(o);
            }
            put(row, x.getKey(), out);
        }
    }

    /** join 的表：含 / 的是服务的数据文件，其中各层的对象都是行；否则模块的表 */
    private static JsonArray lookup(String module, String table) throws IOException {
        if (!table.contains("/")) {
            return rows(module, table);
        }
        Path f = dir.getParent().resolve(table + ".json");
        List<JsonObject> objects = new java.util.ArrayList<>();
        if (Files.exists(f)) {
            StubServer.rows(new JsonParser().parse(new String(Files.readAllBytes(f), StandardCharsets.UTF_8)), objects);
        }
        JsonArray out = new JsonArray();
        objects.forEach(out::add);
        return out;
    }

    /** rows 中 cond 的每个字段都等于 rec 对应字段且非空的行 */
    private static List<JsonObject> find(JsonArray rows, JsonObject cond, JsonObject rec) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement r : rows) {
            boolean same = true;
            for (Map.Entry<String, JsonElement> x : cond.entrySet()) {
                String want = str(rec, x.getValue().getAsString());
                same &= !want.isEmpty() && want.equals(str(r.getAsJsonObject(), x.getKey()));
            }
            if (same) {
                out.add(r.getAsJsonObject());
            }
        }
        return out;
    }

    /** 写入（可点分的）字段，空值不写 */
    private static void put(JsonObject row, String field, JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return;
        }
        String[] keys = field.split("\\.");
        JsonObject o = row;
        for (int i = 0; i < keys.length - 1; i++) {
            if (!o.has(keys[i]) || !o.get(keys[i]).isJsonObject()) {
                o.add(keys[i], new JsonObject());
            }
            o = o.getAsJsonObject(keys[i]);
        }
        o.add(keys[keys.length - 1], value.deepCopy());
    }

    /** 版本信息：项目 id 原样带回，updateTime 为该模块数据的当前版本 */
    private static JsonObject stamp(String module, JsonObject in) {
        JsonObject d = new JsonObject();
        d.addProperty("busProjectId", in.has("busProjectId") ? in.get("busProjectId").getAsInt() : 0);
        d.addProperty("updateTime", times.getOrDefault(module, conf.has("updateTime") ? conf.get("updateTime").getAsLong() : 0L));
        return d;
    }

    private static void bump(String module) {
        times.merge(module, System.currentTimeMillis(), (old, now) -> Math.max(old + 1, now));
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** 模块当前的表：上传改过的，否则种子文件 */
    static synchronized JsonArray rows(String module, String table) throws IOException {
        JsonArray rows = changed.get(module + "/" + table + ".json");
        Path f = dir.resolve(module).resolve(table + ".json");
        return rows != null ? rows : Files.exists(f)
                ? new JsonParser().parse(new String(Files.readAllBytes(f), StandardCharsets.UTF_8)).getAsJsonArray() : new JsonArray();
    }

    static synchronized void put(String module, String table, JsonArray rows) {
        changed.put(module + "/" + table + ".json", rows);
    }
}
