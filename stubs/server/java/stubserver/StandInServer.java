/*
 * Stand-in server for the seven web API hosts the app calls: mobile2.leying365.com, api.startvshow.com,
 * api.app.happyjuzi.com, app.htaiyule.com, v.juhe.cn, api.choujuvideo.com and zxtt.jia.com.
 * It is reached through the JVM proxy setting (http.proxyHost=127.0.0.1, http.proxyPort=start()), so each request line
 * carries the absolute URL. Every answer is computed from the request over the data files /stubserver/<name>.json
 * (paging, lookup by id, filters, follow state); ROUTES below says which file, fields and JSON shape each path uses.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {

    /** One path of one host: the data file it reads and how the request picks records from it. */
    private static final class Route {
        final String host, file;
        final Pattern path;
        String method;                                   // null = any method
        final List<String[]> filters = new ArrayList<>(); // {param, field}: request value must equal the field;
                                                          // {null, field, value}: fixed ("*" = field present)
        String capField;                                 // list: the path's group 1 must equal this field
        String pageParam, sizeParam;                     // list paging (null = whole list)
        int base, defSize;
        String idParam, idField;                         // item lookup (idParam null = the path's group 1)
        String need, toggle;                             // item: field that must exist / "0"<->"1" field flipped
        boolean failEmpty;                               // list: nothing matches the filters -> failure
        String ok, fail = "{\"code\":\"404\",\"msg\":\"记录不存在\",\"data\":null}";
        int failStatus = 404;

        Route(String host, String path, String file) {
            this.host = host;
            this.path = Pattern.compile(path);
            this.file = file;
        }

        Route by(String param, String field) { filters.add(new String[]{param, field}); return this; }
        Route fix(String field, String value) { filters.add(new String[]{null, field, value}); return this; }
        Route cap(String field) { capField = field; return this; }
        Route page(String p, String s, int b, int d) { pageParam = p; sizeParam = s; base = b; defSize = d; return this; }
        Route id(String param, String field) { idParam = param; idField = field; return this; }
        Route need(String field) { need = field; return this; }
        Route toggle(String field) { toggle = field; method = "POST"; return this; }
        Route failEmpty() { failEmpty = true; return this; }
        Route ok(String tpl) { ok = tpl; return this; }
        Route fail(int status, String tpl) { failStatus = status; fail = tpl; return this; }
    }

    private static final String L = "mobile2.leying365.com", S = "api.startvshow.com", J = "api.app.happyjuzi.com",
            H = "app.htaiyule.com", V = "v.juhe.cn", C = "api.choujuvideo.com", Z = "zxtt.jia.com";
    private static final String JUZI_LIST = "{\"data\":{\"list\":@list,\"info\":@head}}";

    /* Templates: @list = the page of records, @head = [first matching record], @item = the record found,
       @item.f = its field f (null when absent), #name = the whole data file name. */
    private static final Route[] ROUTES = {
        new Route(L, "/movie/online", "movies").fix("online", "true")
                .ok("{\"status\":1,\"data\":{\"movie_data\":@list}}"),
        new Route(L, "/movie/movie-info", "movies").id("movie_id", "movie_id")
                .ok("{\"status\":1,\"data\":{\"movie_data\":@item}}").fail(200, "{\"status\":0,\"msg\":\"影片不存在\",\"data\":null}"),
        new Route(S, "/v16/user/startFollows", "stars").by("type", "type").fix("followStatus", "0")
                .ok("{\"code\":\"200\",\"data\":{\"un_follows\":@list}}"),
        new Route(S, "/v16/user/(\\w+)/introductions", "stars").id(null, "id").ok("{\"code\":\"200\",\"data\":@item}"),
        new Route(S, "/v16/user/(\\w+)/follow", "stars").id(null, "id").toggle("followStatus")
                .ok("{\"code\":\"200\",\"data\":{\"followStatus\":@item.followStatus}}")
                .fail(200, "{\"code\":\"404\",\"msg\":\"用户不存在\",\"data\":null}"),
        new Route(S, "/v16/picture/list", "startpictures").by("type", "type").page("page", null, 1, 10)
                .ok("{\"code\":\"200\",\"data\":{\"page_data\":@list}}"),
        new Route(S, "/v16/picture/(\\w+)/detail", "startpictures").id(null, "id")
                .ok("{\"code\":\"200\",\"data\":@item}").fail(200, "{\"code\":\"404\",\"data\":null}"),
        new Route(J, "/article/list/home", "juzi").fix("kind", "article").page("page", null, 1, 10).ok(JUZI_LIST),
        new Route(J, "/article/list/channel", "juzi").fix("kind", "article").by("id", "channel").page("page", null, 1, 10)
                .failEmpty().ok(JUZI_LIST),
        new Route(J, "/article/detail", "juzi").id("id", "id")
                .ok("{\"data\":{\"info\":@item,\"contents\":@item.contents,\"footer\":{\"attitude\":#attitude}}}"),
        new Route(J, "/article/info", "juzi").id("id", "id").need("video").ok("{\"data\":{\"video\":@item.video}}"),
        new Route(J, "/video/home", "juzi").fix("kind", "video").page("page", null, 1, 4).ok("{\"data\":{\"list\":@list}}"),
        new Route(J, "/video/category", "juzi").fix("kind", "video").by("id", "category").page("page", null, 1, 4)
                .ok("{\"data\":{\"list\":@list}}"),
        new Route(H, "/act/queryActivity", "activities").page("pageIndex", "pageSize", 0, 10).ok("{\"datas\":@list}"),
        new Route(H, "/cms/queryChannelFocus", "focus").by("channelNo", "channelNo").failEmpty().ok("{\"datas\":@list}"),
        new Route(H, "/cms/queryInfo", "infos").by("channelNo", "channelNo").page("pageIndex", "pageSize", 0, 50)
                .ok("{\"datas\":@list}"),
        new Route(V, "/toutiao/index", "news").by("type", "type").failEmpty()
                .ok("{\"reason\":\"成功的返回\",\"result\":{\"stat\":\"1\",\"data\":@list},\"error_code\":0}")
                .fail(200, "{\"reason\":\"请求的新闻类型不存在\",\"result\":null,\"error_code\":223502}"),
        new Route(C, "/uglyorange/api/v1/system/getBanner", "videos").fix("bcUrl", "*").ok("{\"result\":{\"data\":@list}}"),
        new Route(C, "/uglyorange/api/v2/video/get/(\\w+)", "videos").id(null, "viId").ok("{\"result\":@item}"),
        new Route(C, "/uglyorange/api/v2/video/list", "videos").by("videoType", "videoType").page("page", "rows", 1, 10)
                .ok("{\"result\":{\"rows\":@list}}"),
        new Route(Z, "/design-case/list", "cases").by("city", "city").page("page_index", "page_size", 0, 10)
                .ok("{\"records\":@list}"),
        new Route(Z, "/design-case/detail", "cases").id("id", "design_case_id").ok("@item"),
        new Route(Z, "/forum/community/list", "communities").page("page_index", "page_size", 0, 10).ok("{\"records\":@list}"),
        new Route(Z, "/forum/note/recommend/list", "notes").page("page_index", "page_size", 0, 10).ok("{\"records\":@list}"),
        new Route(Z, "/forum/note/community/search", "notes").by("community_new_id", "community")
                .page("page_index", "page_size", 0, 10).ok("{\"records\":@list}"),
        new Route(Z, "/forum/note/detail", "notes").id("id", "id").ok("{\"note_new_item\":@item}"),
        new Route(Z, "/picture/v2/(single|multi)/search", "pictures").cap("kind").page("page_index", "page_size", 0, 10)
                .ok("{\"records\":@list}"),
        new Route(Z, "/picture/v2/detail", "pictures").id("id", "id").ok("@item"),
    };

    private static final Pattern TOKEN = Pattern.compile("@item\\.(\\w+)|@item|@list|@head|#(\\w+)");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Object LOCK = new Object();
    private static final Map<String, List<JsonObject>> DATA = new HashMap<>();
    private static HttpServer server;
    private static ExecutorService executor;

    private StandInServer() {
    }

    /** Starts the server on a free port of 127.0.0.1 (once; later calls return the same port). */
    public static synchronized int start() {
        if (server == null) {
            synchronized (LOCK) {
                DATA.clear(); // a fresh start forgets earlier follow changes
            }
            try {
                final HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
                s.createContext("/", StandInServer::handle);
                executor = Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "stand-in-server");
                    t.setDaemon(true);
                    return t;
                });
                s.setExecutor(executor);
                // the dispatcher thread inherits daemon status from the thread that starts the server
                Thread starter = new Thread(s::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
                server = s;
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
        }
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        int status;
        String body;
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost();
            if (host == null) {
                String h = ex.getRequestHeaders().getFirst("Host");
                host = h == null ? "" : h.replaceFirst(":\\d+$", "");
            }
            boolean local = host.isEmpty() || host.equals("127.0.0.1") || host.equals("localhost");
            Route route = null;
            Matcher m = null;
            for (Route r : ROUTES) {
                m = r.path.matcher(uri.getPath());
                if ((local || r.host.equalsIgnoreCase(host)) && m.matches()) {
                    route = r;
                    break;
                }
            }
            if (route == null) {
                status = 404;
                body = "{\"code\":\"404\",\"msg\":\"没有这个接口\"}";
            } else if (route.method != null && !route.method.equalsIgnoreCase(ex.getRequestMethod())) {
                status = 405;
                body = "{\"code\":\"405\",\"msg\":\"请求方法不支持\"}";
            } else {
                Map<String, String> params = new HashMap<>();
                // The query string is parsed first, and `form` keeps only the first value of a
                // key, so a form body cannot override a query parameter. A JSON body uses `put`
                // instead and does override it.
                form(uri.getRawQuery(), params);
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
                if (type != null && type.contains("json") && !text.trim().isEmpty()) {
                    JsonElement json = GSON.fromJson(text, JsonElement.class);
                    if (!json.isJsonObject()) {
                        throw new JsonParseException("not an object");
                    }
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        params.put(e.getKey(), str(e.getValue()));
                    }
                } else if (type != null && type.contains("x-www-form-urlencoded")) {
                    form(text, params);
                }
                // Answers are computed one at a time. `rows` fills the shared DATA cache lazily,
                // and the toggle route changes cached records in place.
                synchronized (LOCK) {
                    String[] answer = answer(route, m, params);
                    status = Integer.parseInt(answer[0]);
                    body = answer[1];
                }
            }
        } catch (JsonParseException | IllegalArgumentException e) { // bad JSON, bad number or bad encoding
            status = 400;
            body = "{\"code\":\"400\",\"msg\":\"请求格式错误\"}";
        } catch (RuntimeException e) {
            status = 500;
            body = "{\"code\":\"500\",\"msg\":\"" + e.getClass().getSimpleName() + "\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Returns {status, body} computed from the route's data file and the request's parameters. */
    private static String[] answer(Route r, Matcher m, Map<String, String> p) {
        List<JsonObject> rows = rows(r.file);
        if (r.idField != null) {
            String id = r.idParam == null ? m.group(1) : p.get(r.idParam);
            for (JsonObject rec : rows) {
                // A missing id never matches. A flipped follow state stays in the cached record
                // until the next fresh `start`.
                if (id != null && id.equals(str(rec.get(r.idField))) && (r.need == null || str(rec.get(r.need)) != null)) {
                    if (r.toggle != null) {
                        rec.addProperty(r.toggle, "1".equals(str(rec.get(r.toggle))) ? "0" : "1");
                    }
                    return new String[]{"200", fill(r.ok, rec, null, null)};
                }
            }
            return new String[]{"" + r.failStatus, r.fail};
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject rec : rows) {
            boolean in = r.capField == null || m.group(1).equals(str(rec.get(r.capField)));
            for (String[] f : r.filters) {
                String want = f[0] == null ? f[2] : p.get(f[0]);
                String have = str(rec.get(f[1]));
                in &= want == null || ("*".equals(want) ? have != null : want.equals(have));
            }
            if (in) {
                hits.add(rec);
            }
        }
        if (r.failEmpty && hits.isEmpty()) {
            return new String[]{"" + r.failStatus, r.fail};
        }
        List<JsonObject> page = hits;
        if (r.pageParam != null) {
            // Example: page=2 with base 1 and the default size 10 gives index 1 and from 10. With
            // 15 hits that returns hits 10 to 14. Page 0 gives index -1 and so an empty page. A
            // non-numeric page or size raises NumberFormatException, which `handle` answers with
            // 400, as it does a size of zero or less.
            int index = number(p, r.pageParam, r.base) - r.base;
            int size = number(p, r.sizeParam, r.defSize);
            if (size <= 0) {
                throw new IllegalArgumentException("page size " + size);
            }
            long from = (long) index * size;
            page = index < 0 || from >= hits.size() ? Collections.<JsonObject>emptyList()
                    : hits.subList((int) from, (int) Math.min(hits.size(), from + size));
        }
        // @head becomes a one-element array with the first matching record, or an empty array when
        // nothing matched.
        return new String[]{"200", fill(r.ok, null, page, hits.isEmpty() ? hits : hits.subList(0, 1))};
    }

    private static String fill(String tpl, JsonObject item, List<JsonObject> list, List<JsonObject> head) {
        Matcher t = TOKEN.matcher(tpl);
        StringBuffer sb = new StringBuffer();
        while (t.find()) {
            String tok = t.group();
            JsonElement v = t.group(1) != null ? item.get(t.group(1)) : t.group(2) != null ? array(rows(t.group(2)))
                    : tok.equals("@item") ? item : array(tok.equals("@list") ? list : head);
            t.appendReplacement(sb, Matcher.quoteReplacement(v == null ? "null" : GSON.toJson(v)));
        }
        t.appendTail(sb);
        return sb.toString();
    }

    /** Records of a data file: {"keys":[...],"rows":[[...]...]}, a null cell meaning the field is absent. */
    private static List<JsonObject> rows(String name) {
        List<JsonObject> list = DATA.get(name);
        if (list == null) {
            InputStream in = StandInServer.class.getResourceAsStream("/stubserver/" + name + ".json");
            if (in == null) {
                throw new IllegalStateException("missing data file " + name);
            }
            JsonObject table = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
            JsonArray keys = table.getAsJsonArray("keys");
            list = new ArrayList<>();
            for (JsonElement row : table.getAsJsonArray("rows")) {
                JsonObject rec = new JsonObject();
                for (int i = 0; i < keys.size(); i++) {
                    JsonElement v = row.getAsJsonArray().get(i);
                    if (!v.isJsonNull()) {
                        rec.add(keys.get(i).getAsString(), v);
                    }
                }
                list.add(rec);
            }
            DATA.put(name, list);
        }
        return list;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o);
        }
        return a;
    }

    private static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int number(Map<String, String> p, String key, int dflt) {
        String v = key == null ? null : p.get(key);
        // An empty value falls back to the default, just as an absent one does.
        return v == null || v.isEmpty() ? dflt : Integer.parseInt(v.trim());
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
                try {
                    into.putIfAbsent(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Reading stops at the first `read` that returns 0 or -1.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
