/*
 * Stand-in for the app's backend (the HTTP API behind AppConfig.Network_Url, plus the H5 pages, the
 * privacy page and the weather host the app opens), which can't be had. It answers every path that
 * network/RequestApiInterface names from seeded JSON under stubs/server/data/, keeps what the app posts
 * (and the run logs it puts into object storage, Tencent COS), and listens on 127.0.0.1 only.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 后台服务替身。
 * <p>
 * 每个接口的 data 取自 data/&lt;路径&gt;.json（请求的某个参数值有 data/&lt;路径&gt;/&lt;值&gt;.json 时取它，如按 id 的详情），没有文件时按返回类型给空列表或空对象；外层是 BaseResponse
 * 读取的 {"code","msg","data"}，成功码 3001，失败 3002，token 失效 3004。登录按 data/users.json 校验并发放
 * token，之后的请求在请求头 token 中带上它。data/pairs.json 声明“新增 -> 列表/详情”的配对：新增接口收到的
 * 记录会出现在配对列表（和详情）里（字段取自请求，名称按提交的 id 从种子里查出，见 entry），配对有 rows 时改写列表里 rows
 * 字段等于提交的 match 值的已有行（如批量验收把待办标为已办、读过的消息标为已读），配对有 edit 且提交带着已有记录的 id 时改写
 * 那一条而不另加（见 answer）；data/filters.json 按顺序声明按请求值筛选的列表（页签、筛选的代码，关键字，日期范围，见 keep；
 * 如待办按 busType 只给该类的行）和数行的计数（如待办各类、各状态的数量，未读消息，见 count）。
 * multipart 上传的文件存入临时目录，zip 会解开，由 uploads/ 提供；PUT 的对象（日志上传）存在同一目录，在原路径取回。
 * 种子里的 {base} 在回答时换成本服务的地址（应用要整个 URL 的文件、页面，由 data/ 下的同路径文件提供）。
 */
public final class StubServer {

    public static final int OK = 3001;
    public static final int FAIL = 3002;
    public static final int TOKEN_INVALID = 3004;

    private static HttpServer server;
    private static Path data;
    private static Path uploads;
    private static Map<String, ApiRoutes.Route> routes;
    private static JsonArray pairs;
    private static JsonArray filters;
    private static final Map<String, List<JsonElement>> posted = new ConcurrentHashMap<>();
    private static final Map<Integer, List<JsonObject[]>> added = new ConcurrentHashMap<>();
    private static final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    private static final AtomicInteger ids = new AtomicInteger(9000);

    private StubServer() {
    }

    /**
     * 在 127.0.0.1 上启动（0 = 任一空闲端口），返回端口。再次启动会先停掉上一个并清空保存的状态。
     * 数据目录取系统属性 stubserver.data，默认为当前目录下的 stubs/server/data。
     */
    public static synchronized int start(int port) throws Exception {
        stop();
        data = Paths.get(System.getProperty("stubserver.data", "stubs/server/data")).toAbsolutePath();
        uploads = Files.createTempDirectory("stubserver-uploads");
        routes = ApiRoutes.load();
        Path p = data.resolve("pairs.json");
        pairs = Files.exists(p) ? read(p).getAsJsonArray() : new JsonArray();
        Path fl = data.resolve("filters.json");
        filters = Files.exists(fl) ? read(fl).getAsJsonArray() : new JsonArray();
        OfflineSync.reset(data);
        posted.clear();
        added.clear();
        tokens.clear();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StubServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server.getAddress().getPort();
    }

    /** 丢弃收到过的请求和它们改过的数据（新增的记录、同步表），回到种子数据；登录的 token 仍有效 */
    public static synchronized void resetData() throws Exception {
        OfflineSync.reset(data);
        posted.clear();
        added.clear();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** 基地址，可直接作为 AppConfig.Network_Url */
    public static String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** 某路径（不带开头的 /）收到过的请求参数（JSON 体、表单或查询参数、上传文件信息），按到达顺序 */
    public static List<JsonElement> posted(String path) {
        List<JsonElement> list = posted.get(path);
        return list == null ? Collections.emptyList() : new ArrayList<>(list);
    }

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("stub server at http://127.0.0.1:" + port + "/ (" + routes.size() + " paths, data " + data + ")");
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            ApiRoutes.Route route = routes.get(path);
            if (route == null && ex.getRequestMethod().equals("PUT")) {
                put(ex, path);
                return;
            }
            if (route == null) { // PUT 存下的对象在 uploads/ 下的同一路径
                serveFile(ex, Files.isRegularFile(uploads.resolve(path)) ? "uploads/" + path : path);
                return;
            }
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            JsonObject in = params(ex.getRequestURI().getRawQuery(), ex.getRequestBody().readAllBytes(), type, base);
            posted.computeIfAbsent(path, k -> Collections.synchronizedList(new ArrayList<>())).add(in);
            boolean upload = type.startsWith("multipart/");
            if (!route.wrapped && !upload) {
                Path f = data.resolve(path + ".json");
                send(ex, 200, "application/json", (Files.exists(f) ? read(f) : empty(route.kind)).toString());
            } else if (route.names.contains("login")) {
                login(ex, in, "businessCode", "businessCode", "loginName", "loginName", "password", "password");
            } else if (route.names.contains("mobileLogin")) {
                login(ex, in, "mobile", "mobile", "businessCode", "busBusinessCode");
            } else if (!open(route) && !tokens.containsKey(token(ex, in))) {
                reply(ex, TOKEN_INVALID, "登录失效，请重新登录", JsonNull.INSTANCE);
            } else if (upload) {
                JsonObject d = new JsonObject();
                d.add("tmpPath", in.get("tmpPath"));
                reply(ex, OK, "上传成功", d);
            } else {
                if (route.names.contains("loginOut")) {
                    tokens.remove(token(ex, in));
                } else if (route.names.contains("replaceBusiness")) { // 切换单位工程：同一用户换发 token
                    reply(ex, OK, "成功", issue(tokens.get(token(ex, in))));
                    return;
                }
                JsonElement d = OfflineSync.answer(path, in, base, tokens.get(token(ex, in)));
                reply(ex, OK, "成功", d != null ? d : answer(path, route, in, tokens.get(token(ex, in)), true));
            }
        } catch (IllegalArgumentException e) {
            reply(ex, FAIL, e.getMessage(), JsonNull.INSTANCE);
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, FAIL, "服务器错误：" + e, JsonNull.INSTANCE);
        }
    }

    /** 登录前可用的接口 */
    private static boolean open(ApiRoutes.Route r) {
        return r.names.contains("getLoginImageCode") || r.names.contains("getLoginSmsCode") || r.names.contains("getLoginBusiness");
    }

    private static String token(HttpExchange ex, JsonObject in) {
        String t = ex.getRequestHeaders().getFirst("token");
        return t != null ? t : in.has("token") ? in.get("token").getAsString() : "";
    }

    /**
     * 核对 data/users.json：keys 成对给出（用户记录的字段，请求的字段），全部相等时返回该用户的 UserInfo（带新 token）；
     * 账号登录按企业号、用户名、密码，手机号登录按手机号和单位工程编码。
     */
    private static void login(HttpExchange ex, JsonObject in, String... keys) throws IOException {
        for (JsonElement e : read(data.resolve("users.json")).getAsJsonArray()) {
            JsonObject u = e.getAsJsonObject();
            boolean match = true;
            for (int i = 0; i < keys.length; i += 2) {
                match &= u.has(keys[i]) && u.get(keys[i]).equals(in.get(keys[i + 1]));
            }
            if (match) {
                reply(ex, OK, "登录成功", issue(u.getAsJsonObject("userInfo")));
                return;
            }
        }
        reply(ex, FAIL, keys[0].equals("mobile") ? "登录失败" : "企业号、用户名或密码错误", JsonNull.INSTANCE);
    }

    private static JsonObject issue(JsonObject userInfo) {
        JsonObject info = userInfo.deepCopy();
        String token = UUID.randomUUID().toString().replace("-", "");
        info.addProperty("token", token);
        tokens.put(token, info);
        return info;
    }

    /**
     * 普通接口：种子数据，加上配对新增的记录（user 是请求的 token 对应的登录用户，见 entry 的 files；counts 为 false——计数取
     * of 路径的行，如两个列表互数对方的行数——时不计数）。配对有 edit（记录 id 的提交字段名）且提交带着它的值时是编辑：记录的 id
     * 就是这个值（见 entry），先前新增的同一条（同一列表、同一 id 字段的配对里）并入这次的字段，不另记一条；列表里种子的
     * 同一行、详情逐层并入这次的字段（没提交的照旧）。
     */
    private static JsonElement answer(String path, ApiRoutes.Route route, JsonObject in, JsonObject user, boolean counts) throws IOException {
        Path f = data.resolve(path + ".json");
        for (Map.Entry<String, JsonElement> v : in.entrySet()) { // 按请求的 id 取 data/<路径>/<id>.json（有这个文件时）
            Path k = v.getValue().isJsonPrimitive() ? data.resolve(path).resolve(v.getValue().getAsString() + ".json").normalize() : null;
            if (k != null && k.startsWith(data.resolve(path)) && Files.isRegularFile(k)) {
                f = k;
                break;
            }
        }
        JsonElement d = Files.exists(f) ? read(f) : empty(route.kind);
        String made = ""; // 这个请求前一个配对给的 id（sameId 再用它）
        for (int i = 0; i < pairs.size(); i++) {
            JsonObject pair = pairs.get(i).getAsJsonObject();
            if (path.equals(str(pair, "add")) && when(pair, in)) {
                JsonObject rec = entry(pair, in, user, made);
                made = pair.has("id") ? str(rec, str(pair, "id")) : made;
                if (!fold(pair, rec, in)) {
                    added.computeIfAbsent(i, k -> Collections.synchronizedList(new ArrayList<>())).add(new JsonObject[]{rec, in});
                }
                if (pair.has("id") && d.isJsonObject()) { // 新增接口的回答带上新记录的 id
                    d.getAsJsonObject().add(str(pair, "id"), rec.get(str(pair, "id")));
                }
            }
        }
        Map<String, JsonArray> freshAt = new java.util.LinkedHashMap<>();
        for (int i = 0; i < pairs.size(); i++) {
            JsonObject pair = pairs.get(i).getAsJsonObject();
            for (JsonObject[] rec : added.getOrDefault(i, Collections.emptyList())) {
                // 没有 id 的配对按提交的 key 字段对上详情请求的 key
                boolean same = pair.has("id") ? str(rec[0], str(pair, "id")).equals(str(in, str(pair, "key")))
                        : one(rec[1], pair.has("match") ? str(pair, "match") : str(pair, "key")).equals(str(in, str(pair, "key")));
                if (path.equals(str(pair, "list")) && pair.has("rows")) { // 已有的行：rows 字段在提交的 match 值中的，并入新增的一条
                    List<String> named = values(rec[1].get(str(pair, "match")));
                    rows(d, str(pair, "rows")).stream().filter(r -> named.contains(str(r, str(pair, "rows"))))
                            .forEach(r -> rec[0].entrySet().forEach(x -> r.add(x.getKey(), x.getValue().deepCopy())));
                } else if (path.equals(str(pair, "list"))) {
                    List<JsonObject> old = rows(d, str(pair, "id")); // 编辑种子里的一条：改写它的行
                    old.removeIf(r -> one(rec[1], str(pair, "edit")).isEmpty() || !str(r, str(pair, "id")).equals(str(rec[0], str(pair, "id"))));
                    old.forEach(r -> merge(r, rec[0], true));
                    if (old.isEmpty()) {
                        freshAt.computeIfAbsent(str(pair, "at"), k -> new JsonArray()).add(rec[0].deepCopy());
                    }
                } else if (path.equals(str(pair, "detail")) && same && pair.has("append")) { // 审核等记录追加到详情里的列表
                    at(d, str(pair, "append"), false).getAsJsonArray().add(rec[0].deepCopy());
                } else if (path.equals(str(pair, "detail")) && same) {
                    JsonObject target = str(pair, "into").isEmpty() ? d.getAsJsonObject() : at(d, str(pair, "into"), true).getAsJsonObject();
                    if (!pair.has("detailCopy")) { // 没有 detailCopy 时并入新增的一条（copy/from/set/now）
                        merge(target, rec[0], !one(rec[1], str(pair, "edit")).isEmpty());
                        continue;
                    }
                    for (JsonElement k : pair.getAsJsonArray("detailCopy")) {
                        if (rec[1].has(k.getAsString())) {
                            target.add(k.getAsString(), rec[1].get(k.getAsString()).deepCopy());
                        }
                    }
                }
            }
        }
        for (Map.Entry<String, JsonArray> e : freshAt.entrySet()) {
            String where = e.getKey();
            JsonArray fresh = e.getValue();
            JsonArray target = where.isEmpty() && d.isJsonArray() ? d.getAsJsonArray() : at(d, where, false).getAsJsonArray();
            JsonArray seeded = target.deepCopy();
            while (target.size() > 0) {
                target.remove(0);
            }
            for (int i = fresh.size() - 1; i >= 0; i--) { // 新增的排在最前，最新的在第一条
                target.add(fresh.get(i));
            }
            target.addAll(seeded);
        }
        for (JsonElement e : filters) { // 见 keep；有 count 的是计数；有 when 的只在请求合它时用
            JsonObject filter = e.getAsJsonObject();
            if (!path.equals(str(filter, "list")) || !when(filter, in)) {
                continue;
            }
            List<String> v = values(in.get(str(filter, "param")));
            v.removeAll(values(filter.get("all")));
            v.remove("");
            String to = one(in, str(filter, "to"));
            List<String> fields = values(filter.has("contains") ? filter.get("contains") : filter.get("field"));
            if (filter.has("count") && counts) {
                count(d, filter, in);
            } else if (filter.has("to") && !(v.isEmpty() && to.isEmpty())) {
                keep(d, fields, r -> (v.isEmpty() || day(str(r, fields.get(0))).compareTo(day(v.get(0))) >= 0)
                        && (to.isEmpty() || day(str(r, fields.get(0))).compareTo(day(to)) <= 0));
            } else if (!v.isEmpty()) {
                keep(d, fields, r -> filter.has("contains") ? fields.stream().anyMatch(k -> str(r, k).contains(v.get(0)))
                        : values(r.get(fields.get(0))).stream().anyMatch(v::contains));
            }
        }
        return d;
    }

    /** 日期文本或毫秒的 yyyy-MM-dd */
    private static String day(String t) {
        return t.matches("\\d{10,}") ? new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(t))) : t.substring(0, Math.min(10, t.length()));
    }

    /**
     * 计数：数（最外层的）有 count 字段的行（本回答已筛过的，或 of 路径的回答的行：只带本请求中 with 列出的参数，如搜索词；有 where 时只数其各字段
     * 都等于给定值的行，如未读的消息），as 的每个名字得到 count 值等于（值是列表时含有）给定值的行数（空串数全部，* 数值不为空的，
     * 如有逾期天数的待办）。没有 key 时写入 into 处的对象（没有 into 时为回答本身）；有 key 时写入回答中每个有 key 的对象，只数
     * field 等于它或它下层对象的 key 值的行（如待办概览的分组数自己的行，领域数它各分组的行；key 值在 all 中的对象，如“全部”项，数所有行）。
     */
    private static void count(JsonElement d, JsonObject rule, JsonObject in) throws IOException {
        String field = str(rule, "count");
        String key = str(rule, "key");
        JsonObject sent = new JsonObject();
        values(rule.get("with")).stream().filter(in::has).forEach(k -> sent.add(k, in.get(k)));
        List<JsonObject> rows = new ArrayList<>();
        keep(rule.has("of") ? answer(str(rule, "of"), routes.get(str(rule, "of")), sent, null, false) : d, List.of(field), rows::add);
        rows.removeIf(r -> rule.has("where") && rule.getAsJsonObject("where").entrySet().stream().anyMatch(w -> !w.getValue().getAsString().equals(str(r, w.getKey()))));
        for (JsonObject t : key.isEmpty() ? Collections.singletonList(rule.has("into") ? at(d, str(rule, "into"), true).getAsJsonObject() : d.getAsJsonObject()) : rows(d, key)) {
            List<String> keys = new ArrayList<>();
            rows(t, key).forEach(o -> keys.add(str(o, key)));
            boolean every = keys.stream().anyMatch(values(rule.get("all"))::contains); // 如“全部”项
            for (Map.Entry<String, JsonElement> a : rule.getAsJsonObject("as").entrySet()) {
                String want = a.getValue().getAsString();
                t.addProperty(a.getKey(), rows.stream().filter(r -> (key.isEmpty() || every || keys.contains(str(r, str(rule, "field"))))
                        && (want.isEmpty() || (want.equals("*") ? !str(r, field).isEmpty() : values(r.get(field)).contains(want)))).count());
            }
        }
    }

    /** 编辑的 rec 指向先前新增的记录（同一列表、同一 id 字段的配对里 id 相同的一条）时，把 rec 逐层并入那一条，返回 true */
    private static boolean fold(JsonObject pair, JsonObject rec, JsonObject in) {
        String id = one(in, str(pair, "edit"));
        for (int i = 0; i < pairs.size() && !id.isEmpty(); i++) {
            JsonObject p = pairs.get(i).getAsJsonObject();
            for (JsonObject[] r : str(p, "list").equals(str(pair, "list")) && str(p, "id").equals(str(pair, "id")) ? added.getOrDefault(i, List.of()) : List.<JsonObject[]>of()) {
                if (id.equals(str(r[0], str(p, "id")))) {
                    merge(r[0], rec, true);
                    return true;
                }
            }
        }
        return false;
    }

    /** from 的字段写进 into；deep 时两边都是对象的字段逐层并入（编辑时没提交的字段照旧） */
    private static void merge(JsonObject into, JsonObject from, boolean deep) {
        for (Map.Entry<String, JsonElement> x : from.entrySet()) {
            if (deep && x.getValue().isJsonObject() && into.get(x.getKey()) instanceof JsonObject) {
                merge(into.getAsJsonObject(x.getKey()), x.getValue().getAsJsonObject(), true);
            } else {
                into.add(x.getKey(), x.getValue().deepCopy());
            }
        }
    }

    /** e 中（含 e 自身，任意深处）有 field 字段的对象 */
    private static List<JsonObject> rows(JsonElement e, String field) {
        List<JsonObject> out = new ArrayList<>();
        rows(e, out);
        out.removeIf(o -> !o.has(field));
        return out;
    }

    /** 请求值：一个值，或列表的各个值；没有时为空 */
    private static List<String> values(JsonElement v) {
        List<String> values = new ArrayList<>();
        if (v != null && !v.isJsonNull()) {
            (v.isJsonArray() ? v.getAsJsonArray() : Collections.singletonList(v)).forEach(x -> values.add(x.getAsString()));
        }
        return values;
    }

    /**
     * 筛选：行是（最外层的）有 field 字段（或 contains 的字段之一）的对象，去掉不合请求的行，以及因此变空的分组（如只剩空
     * todoList 的日期）；返回 e 是否留下。请求的 param 值为空或是 all 中的值（如“全部”页签）时不筛。field 的值等于 param 值
     * （或其中之一；field 是列表时含有其一，如既在“我的待办”又在“处理中”的行）的行留下；有 contains 时，这些字段之一含有
     * param 值（关键字）的行留下；有 to 时，field 的日期（日期文本或毫秒）在 param 值与 to 的请求值之间（含两端，可只给一端）的行留下。
     */
    private static boolean keep(JsonElement e, List<String> fields, java.util.function.Predicate<JsonObject> ok) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            int n = a.size();
            for (int i = n - 1; i >= 0; i--) {
                if (!keep(a.get(i), fields, ok)) {
                    a.remove(i);
                }
            }
            return n == 0 || a.size() > 0;
        }
        if (!e.isJsonObject()) {
            return true;
        }
        JsonObject o = e.getAsJsonObject();
        if (fields.stream().anyMatch(o::has)) {
            return ok.test(o);
        }
        boolean kept = true;
        for (Map.Entry<String, JsonElement> x : o.entrySet()) {
            kept &= keep(x.getValue(), fields, ok);
        }
        return kept;
    }

    /**
     * 新增的一条，依次写入：copy 的同名字段，from 改名（列表字段 <- 提交字段，可点分，数字取列表的一项，如 attachs.0 取第一张照片），
     * set 常量（字符串中的 {id} 换成新记录的 id，如工单编号），
     * join 按提交的 id 查种子里的名称等（[{table, on: {行字段: 提交字段}, from: {字段: 行字段}, list}]：table 是 data/ 下的文件或目录，
     * 取其中 on 的行字段等于提交值的第一行，行字段可点分；提交值是列表时逐个查，给出 list 时每个值的结果各成一条，放进这个列表），
     * files 把提交的附件 URL 列表（或含这种列表的对象，如附件分组）换成附件对象（{字段: 提交字段}：fileHttpPath 为 URL，fileName 取 URL
     * 最后一段，fileExtension 取其后缀；本服务存下的上传文件给出 fileSize（K，进一）和 uploadTime（其写入时间），uploadUserName、
     * uploadUserDesc（部门 岗位）是登录用户 user 的），id 顺序号（有 sameId 时用同一新增请求里前一个配对刚给的号 made，如供货单的卡片），now 当前时间（text、millis，或 millis+提交字段：再加上该字段的天数），time 提交的日期文本（yyyy-MM-dd[ HH:mm[:ss]]）换成毫秒，
     * each 把提交列表（of）的每一项按它自己的这些规则各成一条，放进列表（{字段: {of, 规则…}}，如供货单的材料），最后 sum 按已写入的字段求和
     * （{字段: "[列表字段:]项+项"}，项为字段之积 a*b，列表的每行——没有列表字段时为这一条自身——各项相加，如总价 = 各材料数量 × 单价之和）。
     * 字段名可点分，写进子对象。编辑（配对有 edit，提交带着这个字段的值）时 id 取提交的值，不写 keep 中的字段（如建立时间、关闭标志）。
     */
    private static JsonObject entry(JsonObject pair, JsonObject in, JsonObject user, String made) throws IOException {
        JsonObject item = new JsonObject();
        String edit = one(in, str(pair, "edit"));
        String id = !edit.isEmpty() ? edit : !pair.has("id") ? "" : pair.has("sameId") ? made : String.valueOf(ids.incrementAndGet());
        for (JsonElement k : pair.has("copy") ? pair.getAsJsonArray("copy") : new JsonArray()) {
            put(item, k.getAsString(), in.get(k.getAsString()));
        }
        if (pair.has("from")) {
            pair.getAsJsonObject("from").entrySet().forEach(x -> put(item, x.getKey(), field(in, x.getValue().getAsString())));
        }
        if (pair.has("set")) {
            pair.getAsJsonObject("set").entrySet().forEach(x -> put(item, x.getKey(), x.getValue().isJsonPrimitive() && x.getValue().getAsString().contains("{id}")
                    ? new JsonPrimitive(x.getValue().getAsString().replace("{id}", id)) : x.getValue()));
        }
        for (JsonElement j : pair.has("join") ? pair.getAsJsonArray("join") : new JsonArray()) {
            join(item, j.getAsJsonObject(), in);
        }
        if (pair.has("files")) {
            pair.getAsJsonObject("files").entrySet().forEach(x -> put(item, x.getKey(), files(in.get(x.getValue().getAsString()), user)));
        }
        if (pair.has("id")) {
            put(item, str(pair, "id"), new JsonPrimitive(Integer.parseInt(id)));
        }
        if (pair.has("now")) {
            Date now = new Date();
            pair.getAsJsonObject("now").entrySet().forEach(x -> {
                String how = x.getValue().getAsString();
                long days = how.startsWith("millis+") ? Long.parseLong("0" + one(in, how.substring(7))) : 0;
                put(item, x.getKey(), how.startsWith("millis") ? new JsonPrimitive(now.getTime() + days * 86400000L)
                        : new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now)));
            });
        }
        if (pair.has("time")) {
            pair.getAsJsonObject("time").entrySet().forEach(x -> {
                String t = one(in, x.getValue().getAsString());
                Date d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss".substring(0, Math.min(19, t.length()))).parse(t, new java.text.ParsePosition(0));
                put(item, x.getKey(), d == null ? null : new JsonPrimitive(d.getTime()));
            });
        }
        for (Map.Entry<String, JsonElement> x : pair.has("each") ? pair.getAsJsonObject("each").entrySet() : new JsonObject().entrySet()) {
            JsonArray list = new JsonArray();
            JsonElement sent = in.get(str(x.getValue().getAsJsonObject(), "of"));
            for (JsonElement e : sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray()) {
                list.add(entry(x.getValue().getAsJsonObject(), e.getAsJsonObject(), user, ""));
            }
            put(item, x.getKey(), list);
        }
        if (pair.has("sum")) {
            pair.getAsJsonObject("sum").entrySet().forEach(x -> put(item, x.getKey(), sum(item, x.getValue().getAsString())));
        }
        for (JsonElement k : edit.isEmpty() || !pair.has("keep") ? new JsonArray() : pair.getAsJsonArray("keep")) {
            item.remove(k.getAsString());
        }
        return item;
    }

    /** entry 的 sum："[列表字段:]项+项"，项为字段之积；列表的每行（没有列表字段时为 item 自身）各项相加，缺的字段按 0 */
    private static JsonPrimitive sum(JsonObject item, String how) {
        int c = how.indexOf(':');
        JsonElement of = c < 0 ? item : field(item, how.substring(0, c));
        java.math.BigDecimal s = java.math.BigDecimal.ZERO;
        for (JsonElement r : of == null ? new JsonArray() : of.isJsonArray() ? of.getAsJsonArray() : List.of(of)) {
            for (String term : how.substring(c + 1).split("\\+")) {
                java.math.BigDecimal p = java.math.BigDecimal.ONE;
                for (String f : term.split("\\*")) {
                    JsonElement v = field(r.getAsJsonObject(), f);
                    p = p.multiply(v != null && v.isJsonPrimitive() ? v.getAsBigDecimal() : java.math.BigDecimal.ZERO);
                }
                s = s.add(p);
            }
        }
        return new JsonPrimitive(s);
    }

    /** entry 的 files：v 里（含嵌套）列表中的 URL 字符串换成附件对象，其余照旧；大小、时间取自 uploads/ 下的文件，上传人是 user */
    private static JsonElement files(JsonElement v, JsonObject user) {
        if (v != null && v.isJsonObject()) {
            JsonObject o = new JsonObject();
            v.getAsJsonObject().entrySet().forEach(x -> o.add(x.getKey(), files(x.getValue(), user)));
            return o;
        }
        if (v == null || !v.isJsonArray()) {
            return v;
        }
        JsonArray a = new JsonArray();
        for (JsonElement e : v.getAsJsonArray()) {
            String url = e.isJsonPrimitive() ? e.getAsString() : null;
            JsonObject f = new JsonObject();
            if (url != null) {
                String name = url.substring(url.lastIndexOf('/') + 1);
                f.addProperty("fileHttpPath", url);
                f.addProperty("fileName", name);
                f.addProperty("fileExtension", name.substring(name.lastIndexOf('.') + 1));
                String p = URLDecoder.decode(url.replaceFirst("^\\w+://[^/]+/", ""), StandardCharsets.UTF_8); // PUT 存在 uploads/<路径>，multipart 的 URL 是 uploads/<n>/<文件>
                java.io.File up = (Files.isRegularFile(uploads.resolve(p)) ? uploads.resolve(p) : uploads.resolve(p.replaceFirst("^uploads/", ""))).normalize().toFile();
                if (up.toPath().startsWith(uploads) && up.isFile()) {
                    f.addProperty("fileSize", String.valueOf((up.length() + 1023) / 1024));
                    f.addProperty("uploadTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(up.lastModified())));
                }
                if (user != null) {
                    f.addProperty("uploadUserName", str(user, "userName"));
                    f.addProperty("uploadUserDesc", (str(user, "userDeptName") + " " + str(user, "userPostName")).trim());
                }
            }
            a.add(url != null ? f : files(e, user));
        }
        return a;
    }

    /** entry 的 join 一项：在 data/&lt;table&gt;.json 和 data/&lt;table&gt;/ 下的文件里按提交值找行，把 from 的字段写进 item */
    private static void join(JsonObject item, JsonObject j, JsonObject in) throws IOException {
        Map.Entry<String, JsonElement> on = j.getAsJsonObject("on").entrySet().iterator().next();
        JsonElement sent = in.get(on.getValue().getAsString());
        List<Path> files = new ArrayList<>(List.of(data.resolve(str(j, "table") + ".json")));
        if (Files.isDirectory(data.resolve(str(j, "table")))) {
            try (java.util.stream.Stream<Path> s = Files.walk(data.resolve(str(j, "table")))) {
                s.filter(x -> x.toString().endsWith(".json")).sorted().forEach(files::add);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Path p : files) {
            if (Files.isRegularFile(p)) {
                rows(read(p), rows);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonElement v : sent == null || sent.isJsonNull() ? new JsonArray() : sent.isJsonArray() ? sent.getAsJsonArray() : List.of(sent)) {
            JsonObject row = rows.stream().filter(r -> v.isJsonPrimitive() && v.getAsString().equals(str(r, on.getKey()))).findFirst().orElse(null);
            if (row != null) {
                JsonObject o = j.has("list") ? new JsonObject() : item;
                j.getAsJsonObject("from").entrySet().forEach(x -> put(o, x.getKey(), field(row, x.getValue().getAsString())));
                if (j.has("list")) {
                    list.add(o);
                }
            }
        }
        if (j.has("list")) {
            put(item, str(j, "list"), list);
        }
    }

    /** e 里（含嵌套）的所有对象，按出现的先后 */
    static void rows(JsonElement e, List<JsonObject> out) {
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> rows(x, out));
        } else if (e.isJsonObject()) {
            out.add(e.getAsJsonObject());
            e.getAsJsonObject().entrySet().forEach(x -> rows(x.getValue(), out));
        }
    }

    /** 对象中点分路径的值（列表按数字取第几项），没有时为 null */
    private static JsonElement field(JsonObject o, String path) {
        JsonElement e = o;
        for (String k : path.split("\\.")) {
            e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(k)
                    : e != null && e.isJsonArray() && k.matches("\\d+") && Integer.parseInt(k) < e.getAsJsonArray().size() ? e.getAsJsonArray().get(Integer.parseInt(k)) : null;
        }
        return e;
    }

    /** 写入（可点分的）字段，建出缺少的子对象；value 为 null（提交里没有）时不写 */
    private static void put(JsonObject o, String field, JsonElement value) {
        int dot = field.lastIndexOf('.');
        if (value != null) {
            (dot < 0 ? o : at(o, field.substring(0, dot), true).getAsJsonObject()).add(field.substring(dot + 1), value.deepCopy());
        }
    }

    /** d 中按点分路径找到（或建出）的对象或列表 */
    private static JsonElement at(JsonElement d, String path, boolean object) {
        JsonObject o = d.getAsJsonObject();
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length; i++) {
            boolean last = i == keys.length - 1;
            JsonElement e = o.get(keys[i]);
            if (e == null || (last && !object ? !e.isJsonArray() : !e.isJsonObject())) {
                o.add(keys[i], last && !object ? new JsonArray() : new JsonObject());
            }
            if (last) {
                return o.get(keys[i]);
            }
            o = o.getAsJsonObject(keys[i]);
        }
        return o;
    }

    private static JsonElement empty(String kind) {
        return kind.equals("list") ? new JsonArray() : kind.equals("bool") ? new JsonPrimitive(false) : new JsonObject();
    }

    /** 请求参数：查询参数，加上 JSON 体（对象的字段；其它 JSON 放在 body 下）、表单字段或 multipart 字段与文件 */
    private static JsonObject params(String query, byte[] body, String type, String base) throws IOException {
        JsonObject in = new JsonObject();
        form(query, in);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            multipart(body, type.replaceFirst(".*boundary=\"?([^\";]+).*", "$1"), in, base);
        } else if (type.contains("x-www-form-urlencoded")) {
            form(text, in);
        } else if (!text.isEmpty()) {
            JsonElement json = new JsonParser().parse(text);
            if (json.isJsonObject()) {
                json.getAsJsonObject().entrySet().forEach(x -> in.add(x.getKey(), x.getValue()));
            } else {
                in.add("body", json);
            }
        }
        return in;
    }

    private static void form(String s, JsonObject in) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            in.addProperty(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** 文件存入 uploads/<n>/，zip 解开在同一目录；tmpPath 是该目录的地址 */
    private static void multipart(byte[] body, String boundary, JsonObject in, String base) throws IOException {
        String id = String.valueOf(ids.incrementAndGet());
        Path dir = Files.createDirectories(uploads.resolve(id));
        JsonArray files = new JsonArray();
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, sep, 0);
        while (start >= 0) {
            int head = start + sep.length + 2;
            int next = indexOf(body, sep, head);
            int split = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), head);
            if (next < 0 || split < 0 || split > next) {
                break;
            }
            String headers = new String(body, head, split - head, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, split + 4, next - 2);
            String name = headers.replaceFirst("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=\"")) {
                String fn = Paths.get(headers.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1")).getFileName().toString();
                Path f = dir.resolve(fn);
                Files.write(f, content);
                if (fn.endsWith(".zip")) {
                    unzip(content, dir);
                }
                JsonObject file = new JsonObject();
                file.addProperty("name", name);
                file.addProperty("fileName", fn);
                file.addProperty("path", f.toString());
                file.addProperty("size", content.length);
                files.add(file);
            } else {
                in.addProperty(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
        in.add("files", files);
        in.addProperty("tmpPath", base + "uploads/" + id);
    }

    private static void unzip(byte[] zip, Path dir) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                Path f = dir.resolve(e.getName()).normalize();
                if (f.startsWith(dir) && !e.isDirectory()) {
                    Files.createDirectories(f.getParent());
                    Files.write(f, z.readAllBytes());
                }
            }
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** PUT（对象存储的上传）：请求体原样存为 uploads/&lt;路径&gt;，GET 同一路径取回 */
    private static void put(HttpExchange ex, String path) throws IOException {
        // Stores the request body as the object without checking any signature headers, and
        // answers 200 with an empty body and no ETag header. Tencent COS differs on both: its PUT
        // Object checks the request signature for a private bucket and returns the object's ETag.
        Path f = uploads.resolve(path).normalize();
        if (!f.getParent().startsWith(uploads)) {
            send(ex, 400, "text/plain", "路径不对：" + path);
            return;
        }
        Files.createDirectories(f.getParent());
        Files.write(f, ex.getRequestBody().readAllBytes());
        send(ex, 200, "text/plain", new byte[0]);
    }

    /** 非接口路径：files/ 数据包（或 data/files/ 下的文件），uploads/ 上传的文件，其余为 data/ 下的页面（路径可省去 .html） */
    private static void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] bytes = path.startsWith("files/") ? OfflineSync.zip(path.substring(6)) : null;
        Path f = path.startsWith("uploads/") ? uploads.resolve(path.substring(8)).normalize() : data.resolve(path).normalize();
        if (bytes == null && !Files.isRegularFile(f)) {
            f = data.resolve(path + ".html").normalize();
        }
        if (bytes == null && Files.isRegularFile(f) && (f.startsWith(data) || f.startsWith(uploads))) {
            bytes = Files.readAllBytes(f);
        }
        if (bytes == null) {
            JsonObject o = envelope(FAIL, "接口不存在：" + path, JsonNull.INSTANCE);
            send(ex, 404, "application/json", o.toString());
            return;
        }
        String name = f.getFileName().toString();
        String type = path.endsWith(".zip") ? "application/zip" : name.endsWith(".html") ? "text/html; charset=utf-8"
                : name.endsWith(".json") ? "application/json" : name.endsWith(".png") ? "image/png"
                : name.matches(".*\\.jpe?g") ? "image/jpeg" : "application/octet-stream";
        send(ex, 200, type, bytes);
    }

    private static JsonObject envelope(int code, String msg, JsonElement d) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", d);
        return o;
    }

    private static void reply(HttpExchange ex, int code, String msg, JsonElement d) throws IOException {
        send(ex, 200, "application/json", envelope(code, msg, d).toString());
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        text = text.replace("{base}", "http://" + ex.getRequestHeaders().getFirst("Host") + "/"); // 种子里的 {base}：本服务的地址
        send(ex, status, type + (type.equals("application/json") ? ";charset=UTF-8" : ""), text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static JsonElement read(Path f) throws IOException {
        return new JsonParser().parse(new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
    }

    /** 配对（或筛选、计数）的 when：提交的这些字段都等于给定值（* 为不空，"" 为没给）时才记下这条（如按审核结果分别改状态）或用这条规则 */
    private static boolean when(JsonObject pair, JsonObject in) {
        for (Map.Entry<String, JsonElement> w : pair.has("when") ? pair.getAsJsonObject("when").entrySet()
                : Collections.<Map.Entry<String, JsonElement>>emptySet()) {
            if (w.getValue().getAsString().equals("*") ? one(in, w.getKey()).isEmpty() : !one(in, w.getKey()).equals(w.getValue().getAsString())) {
                return false;
            }
        }
        return true;
    }

    /** 提交的字段值（match 指定字段名时用它）；只有一个元素的列表取这个元素，如提交的 id 列表 */
    private static String one(JsonObject o, String key) {
        JsonElement e = o.get(key);
        e = e != null && e.isJsonArray() && e.getAsJsonArray().size() == 1 ? e.getAsJsonArray().get(0) : e;
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : "";
    }
}
