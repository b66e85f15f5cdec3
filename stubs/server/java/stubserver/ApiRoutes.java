/*
 * Stand-in for the app's backend (the API behind AppConfig.Network_Url): the table of paths it answers.
 * The paths and their return types are those that network/RequestApiInterface declares.
 */
package stubserver;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 接口路径表：由 RequestApiInterface 读出每个路径、方法名和返回类型
 * （类在类路径上时用反射读注解和泛型返回类型，否则解析源文件）。
 */
final class ApiRoutes {

    static final String API = "com.solvitec.hs.hgc.network.RequestApiInterface";
    static final String SRC = "src/main/java/com/solvitec/hs/hgc/network/RequestApiInterface.java";

    /** 一个路径：声明它的方法名，data 的种类（list/bool/object/raw），是否包在 BaseResponse 里 */
    static final class Route {
        final List<String> names = new ArrayList<>();
        String kind;
        boolean wrapped;
    }

    private static final Pattern METHOD = Pattern.compile(
            "@(GET|POST)(?:\\(\"([^\"]*)\"\\))?(?:\\s*@\\w+(?:\\([^)]*\\))?)*\\s*(\\S+)\\s+(\\w+)\\s*\\(");

    private ApiRoutes() {
    }

    static Map<String, Route> load() throws Exception {
        Map<String, Route> routes = new LinkedHashMap<>();
        try {
            for (Method m : Class.forName(API).getMethods()) {
                for (Annotation a : m.getAnnotations()) {
                    String n = a.annotationType().getName();
                    if (n.equals("retrofit2.http.GET") || n.equals("retrofit2.http.POST")) {
                        String path = (String) a.annotationType().getMethod("value").invoke(a);
                        add(routes, path, m.getGenericReturnType().getTypeName(), m.getName());
                    }
                }
            }
        } catch (ReflectiveOperationException | LinkageError | RuntimeException e) {
            routes.clear();
            String src = new String(Files.readAllBytes(Paths.get(System.getProperty("stubserver.api", SRC))),
                    StandardCharsets.UTF_8);
            Matcher m = METHOD.matcher(src.substring(src.indexOf("interface RequestApiInterface")));
            while (m.find()) {
                add(routes, m.group(2) == null ? "" : m.group(2), m.group(3), m.group(4));
            }
        }
        return routes;
    }

    /** 类型形如 Observable<BaseResponse<List<X>>>，包名已去掉或未去掉均可 */
    private static void add(Map<String, Route> routes, String path, String type, String name) {
        path = path.replaceFirst("^/+", "");
        if (path.isEmpty()) {
            return; // @Url 下载：文件由 files/ 和 uploads/ 提供
        }
        String t = type.replaceAll("\\b[a-z]\\w*\\.|\\w+\\$", "");
        t = t.substring(t.indexOf('<') + 1, t.lastIndexOf('>'));
        Route r = routes.computeIfAbsent(path, p -> new Route());
        r.names.add(name);
        if (r.kind != null) {
            return;
        }
        r.wrapped = t.startsWith("BaseResponse<");
        if (r.wrapped) {
            t = t.substring("BaseResponse<".length(), t.length() - 1);
        }
        r.kind = t.startsWith("List<") ? "list" : t.equals("Boolean") ? "bool" : t.equals("ResponseBody") ? "raw" : "object";
    }
}
