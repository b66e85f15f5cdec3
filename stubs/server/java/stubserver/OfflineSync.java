/*
 * Stand-in for the app's backend (the API behind AppConfig.Network_Url): the offline-module sync
 * (scene check, engineering check, measure, third-party and group inspection). Packages are zips of the
 * seeded table files under data/sync/<module>/; data/sync.json names each module's paths.
 */
package stubserver;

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
        progress.clear();
    }

    /** 打好的数据包，按下载地址里的文件名取 */
    static byte[] zip(String name) {
        return zips.get(name);
    }

    /** 同步相关路径的 data；不是同步路径时返回 null */
    static JsonElement answer(String path, JsonObject in, String base) throws IOException {
        JsonObject mods = conf.has("modules") ? conf.getAsJsonObject("modules") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : mods.entrySet()) {
            JsonObject m = e.getValue().getAsJsonObject();
            if (path.equals(str(m, "url"))) {
                return download(e.getKey(), m, in, base);
            } else if (m.has("check") && m.get("check").toString().contains("\"" + path + "\"")) {
                return stamp(e.getKey(), in);
            } else if (m.has("upload") && m.get("upload").toString().contains("\"" + path + "\"")) {
                bump(e.getKey());
                return null;
            }
        }
        JsonObject p = conf.getAsJsonObject("progress");
        if (p != null && path.equals(str(p, "start"))) {
            int code = in.has("progressBusinessCode") ? in.get("progressBusinessCode").getAsInt() : 0;
            for (Map.Entry<String, JsonElement> e : mods.entrySet()) {
                JsonObject m = e.getValue().getAsJsonObject();
                if (m.has("progressCode") && m.get("progressCode").getAsInt() == code) {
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
                zip.write(Files.readAllBytes(f));
                zip.closeEntry();
                names.addProperty(fn.replaceFirst("\\.[^.]*$", ""), fn);
            }
        }
        zips.put(name, bytes.toByteArray());
        return d;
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
}
