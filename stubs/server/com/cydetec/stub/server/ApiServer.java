/*
 * Stand-in for the app's API server (stubs/server). Not the real service: a small HTTP server on
 * the JDK's com.sun.net.httpserver, bound to 127.0.0.1 on a free port, answering the endpoints
 * that the app's jobs call from the made-up data set in stubs/server/data. Answers are computed
 * from the request (filters, sort, paging, lookups); writes live in memory for the run.
 */
package com.cydetec.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

/**
 * Routes a request by its path (leading/trailing slashes dropped) to the handler registered for
 * it, or for the longest registered prefix ending in "/". Query string, form body and JSON body
 * are merged into one parameter map. Every answer is JSON in the envelope both code worlds read:
 * {@code errno} (0 = success), {@code error}, {@code status}, {@code message} and {@code data}.
 */
public class ApiServer {

    /** One endpoint: returns the whole response object (use {@link #ok} and friends). */
    public interface Route {
        JsonElement handle(Request request);
    }

    /** An endpoint that answers a picture (PNG bytes) in place of JSON. */
    public interface PictureRoute {
        byte[] handle(Request request);
    }

    /** A web page (HTML) in place of JSON. */
    public interface PageRoute {
        String handle(Request request);
    }

    /** A parsed request. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        /** The JSON body when the request carried one, else null. */
        public JsonObject json;
        /** The body as sent (gzip already undone), for multipart uploads. */
        public byte[] body = new byte[0];

        public Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        /** The first non-empty value among the given parameter names, else null. */
        public String get(String... names) {
            for (String name : names) {
                String v = params.get(name);
                if (v != null && !v.isEmpty()) {
                    return v;
                }
            }
            return null;
        }

        public String value(String name, String def) {
            String v = get(name);
            return v == null ? def : v;
        }

        public int getInt(int def, String... names) {
            String v = get(names);
            if (v == null) {
                return def;
            }
            try {
                return (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public String header(String name) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) {
                    return e.getValue();
                }
            }
            return null;
        }

        /** The last path segment (for paths such as {@code .../deleteHouse/ID}). */
        public String lastSegment() {
            int i = path.lastIndexOf('/');
            return i < 0 ? path : path.substring(i + 1);
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, PictureRoute> pictures = new LinkedHashMap<>();
    private final Map<String, PageRoute> pages = new LinkedHashMap<>();
    private final Map<String, PictureRoute> files = new LinkedHashMap<>();
    private DataSet data;
    private IMApiHandler im;
    private final List<String> log = new ArrayList<>();
    private HttpServer server;
    private final java.util.concurrent.atomic.AtomicInteger serving = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long lastAnswered;

    public ApiServer() {
        this(DataSet.load());
    }

    public ApiServer(DataSet data) {
        register(data);
    }

    /** Forgets the writes and the requests so far: the data set as loaded, on the same port (each test's start). */
    public synchronized void reset() {
        log.clear();
        UserAccountHandler.forget();
        register(DataSet.load());
    }

    private void register(DataSet data) {
        this.data = data;
        new NetApiServiceHandler(this, data).register();
        new LJApiHandler(this, data).register();
        new CommunityApiServiceHandler(this, data).register();
        new ABTestApiServicesHandler(this, data).register();
        new DigApiServicesHandler(this, data).register();
        new PushApiHandler(this, data).register();
        new UploadApiHandler(this, data).register();
        new UserAccountHandler(this, data).register();
        new XuequfangHandler(this, data).register();
        im = new IMApiHandler(this, data);
        im.register();
        new ImApiServiceHandler(this, data).register();
        new ImageApiHandler(this, data).register();
        new HomePageApiServiceHandler(this, data).register();
        new AssetApiHandler(this, data).register();
        new NetApiServiceHostModeHandler(this, data, new NetApiServiceHandler(this, data)).register();
        new QaIndexApiServiceHandler(this, data).register();
        new UserMsgHandler(this, data).register();
        new MapApiServiceHandler(this, data).register();
        new AVOSCloudHandler(this, data).register();
        new MapSdkSearchHandler(this, data).register();
        new NewHouseApiServiceHandler(this, data).register();
        new ContentApiServiceHandler(this, data).register();
        // the host's NetApiService asks for the same record counts under its own path
        route("user/profile/getRecordCount", routes.get(LJApiHandler.P + "favor/getRecordCount"));
    }

    /** Starts on 127.0.0.1 on a free port and returns that port. */
    public int start() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind the stand-in server", e);
        }
        server.createContext("/", exchange -> {
            serving.incrementAndGet();
            try {
                serve(exchange);
            } finally {
                lastAnswered = System.currentTimeMillis();
                serving.decrementAndGet();
            }
        });
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return port();
    }

    /** Milliseconds since the last answer went out, or 0 while a request is being answered. */
    public long quietFor() {
        return serving.get() > 0 ? 0 : System.currentTimeMillis() - lastAnswered;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public DataSet data() {
        return data;
    }

    /** The IM server, for what the other side of a conversation sends. */
    public IMApiHandler im() {
        return im;
    }

    /** Paths requested so far, in order ("GET path"). */
    public synchronized List<String> requestLog() {
        return new ArrayList<>(log);
    }

    /** Registers a handler for an exact path, or for every path under it when it ends in "/". */
    public void route(String path, Route route) {
        routes.put(trim(path.endsWith("/") ? path.substring(0, path.length() - 1) : path)
                + (path.endsWith("/") ? "/" : ""), route);
    }

    /** Registers a handler that answers a PNG picture for an exact path. */
    public void picture(String path, PictureRoute route) {
        pictures.put(trim(path), route);
    }

    /** Registers a handler that answers a file (bytes, or null for none) for every path in a folder. */
    public void files(String folder, PictureRoute route) {
        files.put(trim(folder), route);
    }

    /** Registers a handler that answers a web page for an exact path. */
    public void webPage(String path, PageRoute route) {
        pages.put(trim(path), route);
    }

    /** Answers one request in-process (also what the HTTP side calls). */
    public JsonElement dispatch(Request request) {
        Route route = routes.get(request.path);
        if (route == null) {
            String best = null;
            for (String key : routes.keySet()) {
                if (key.endsWith("/") && request.path.startsWith(key)
                        && (best == null || key.length() > best.length())) {
                    best = key;
                }
            }
            route = best == null ? null : routes.get(best);
        }
        if (route == null) {
            return null;
        }
        return route.handle(request);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestMethod(), trim(exchange.getRequestURI().getRawPath()));
        for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) {
                request.headers.put(h.getKey(), h.getValue().get(0));
            }
        }
        parseQuery(exchange.getRequestURI().getRawQuery(), request.params);
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(request.header("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        request.body = readAll(in);
        String body = new String(request.body, StandardCharsets.UTF_8);
        String type = request.header("Content-Type");
        if (!body.isEmpty()) {
            if ((type != null && type.contains("json")) || body.trim().startsWith("{")) {
                try {
                    request.json = new JsonParser().parse(body).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : request.json.entrySet()) {
                        JsonElement v = e.getValue();
                        request.params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                } catch (RuntimeException ignored) {
                    // not JSON after all
                }
            } else if (type == null || type.contains("form-urlencoded")) {
                parseQuery(body, request.params);
            }
        }
        synchronized (this) {
            log.add(request.method + " " + request.path);
        }
        PictureRoute picture = pictures.get(request.path);
        if (picture != null) {
            byte[] png = picture.handle(request);
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(png);
            }
            return;
        }
        PictureRoute file = files.get(request.path.substring(0, Math.max(0, request.path.lastIndexOf('/'))));
        byte[] bytes = file == null ? null : file.handle(request);
        if (bytes != null) {
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
            return;
        }
        PageRoute page = pages.get(request.path);
        if (page != null) {
            byte[] html = page.handle(request).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, html.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(html);
            }
            return;
        }
        JsonElement answer;
        int status = 200;
        try {
            answer = dispatch(request);
            if (answer == null) {
                status = 404;
                answer = fail(404, "no such endpoint: " + request.path);
            }
        } catch (RuntimeException e) {
            status = 500;
            answer = fail(500, String.valueOf(e));
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    static String trim(String path) {
        String p = path == null ? "" : path;
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.put(k, v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    // ---- envelope helpers ----

    /** Success envelope without data. */
    public static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("errno", 0);
        o.addProperty("error", "");
        o.addProperty("status", "ok");
        o.addProperty("message", "");
        return o;
    }

    /** Success envelope with {@code data}. */
    public static JsonObject ok(JsonElement data) {
        JsonObject o = ok();
        o.add("data", data);
        return o;
    }

    /** Success envelope whose fields sit beside errno (beans that extend the envelope). */
    public static JsonObject okFlat(JsonObject fields) {
        JsonObject o = ok();
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        return o;
    }

    public static JsonObject fail(int errno, String error) {
        JsonObject o = new JsonObject();
        o.addProperty("errno", errno);
        o.addProperty("error", error);
        o.addProperty("status", "error");
        o.addProperty("message", error);
        return o;
    }

    /**
     * One page of rows. Reads the offset/size pairs the callers send (limit_offset/limit_count,
     * offset/limit, pageNo or pageIndex (1-based)/pageSize) and answers the list fields both
     * worlds read: list, total_count, return_count, has_more_data, plus total/pageNo/pageSize.
     */
    public static JsonObject page(List<JsonObject> rows, Request request, int defaultSize) {
        int size = request.getInt(defaultSize, "limit_count", "limit", "pageSize", "page_size", "count");
        if (size <= 0) {
            size = defaultSize;
        }
        int offset;
        String pageNo = request.get("pageNo", "pageIndex", "page");
        if (request.get("limit_offset", "offset") != null || pageNo == null) {
            offset = request.getInt(0, "limit_offset", "offset");
        } else {
            offset = (Math.max(1, request.getInt(1, "pageNo", "pageIndex", "page")) - 1) * size;
        }
        offset = Math.max(0, offset);
        JsonArray list = new JsonArray();
        for (int i = offset; i < rows.size() && i < offset + size; i++) {
            list.add(rows.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("total_count", rows.size());
        o.addProperty("total", rows.size());
        o.addProperty("totalCount", rows.size());
        o.addProperty("return_count", list.size());
        o.addProperty("has_more_data", offset + list.size() < rows.size() ? 1 : 0);
        o.addProperty("pageNo", offset / size + 1);
        o.addProperty("pageSize", size);
        return o;
    }

    /** Starts the server alone and prints its base URL (handy to try it with curl). */
    public static void main(String[] args) throws InterruptedException {
        ApiServer s = new ApiServer();
        s.start();
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }
}
