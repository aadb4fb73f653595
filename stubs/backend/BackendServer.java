/*
 * Stand-in for the app's own backend, which cannot be had: a small HTTP server (the JDK's
 * com.sun.net.httpserver) bound to 127.0.0.1 that serves exactly the endpoints the classes in
 * com.by.yuquan.app.service call, answering from the data set data.json beside it (goods, catalogue,
 * users, orders, messages, tasks, equity levels, app config) and the placeholder images in img/.
 * Everything it changes (SMS codes, tokens, collections, tasks, sign-ins, privacy, cancellations)
 * lives in memory; it writes no files. Replies are {code, msg, data}: code 0 on success.
 * Start: java backend.BackendServer [port] (0 or none = a free port); the base URL is printed.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class BackendServer {

    /** One endpoint: returns a reply map (sent as JSON) or a {@link Raw} body. */
    interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A non-JSON reply: an image, a page or a text body. */
    static class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** One request: query and form parameters merged, the token header and this server's base URL. */
    static class Req {
        String method;
        String path;
        String token;
        String base;
        final Map<String, String> params = new HashMap<>();

        String get(String name) {
            String value = params.get(name);
            // The app sends a value it does not have as the text "null" (String.valueOf of a missing extra).
            return value == null || "null".equals(value.trim()) ? "" : value.trim();
        }

        int getInt(String name, int def) {
            try {
                return Integer.parseInt(get(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    static final Gson OUT = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    final Map<String, Object> data;
    final Map<String, Handler> routes = new HashMap<>();
    private final Members members;
    private final Shop shop;
    private final HttpServer http;
    private final ExecutorService pool;

    @SuppressWarnings("unchecked")
    private BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/data.json")) {
            if (in == null) {
                throw new IOException("backend/data.json is not on the class path");
            }
            Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
            data = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
        }
        members = new Members(this);
        members.register();
        shop = new Shop(this);
        shop.register();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port). */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The SMS code last sent to this mobile for this use ("login", "cancellation"), or null: what the phone would show. */
    public String smsCode(String mobile, String type) {
        synchronized (this) {
            return members.smsCode(mobile, type);
        }
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend listening on " + server.getBaseUrl());
        Thread.currentThread().join();
    }

    private void serve(HttpExchange exchange) throws IOException {
        Req req = new Req();
        req.method = exchange.getRequestMethod();
        req.path = exchange.getRequestURI().getPath();
        req.token = exchange.getRequestHeaders().getFirst("token");
        String host = exchange.getRequestHeaders().getFirst("Host");
        req.base = "http://" + (host == null ? "127.0.0.1:" + getPort() : host);
        parseParams(exchange.getRequestURI().getRawQuery(), req.params);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            parseParams(new String(body.toByteArray(), StandardCharsets.UTF_8), req.params);
        }

        Object reply;
        try {
            Handler handler = routes.get(req.path);
            for (String prefix = req.path; handler == null && prefix.lastIndexOf('/') > 0; ) {
                prefix = prefix.substring(0, prefix.lastIndexOf('/'));
                handler = routes.get(prefix + "/*");
            }
            if (handler == null) {
                reply = new Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                synchronized (this) {
                    reply = handler.handle(req);
                }
            }
        } catch (Exception e) {
            reply = new Raw(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        Raw raw = reply instanceof Raw ? (Raw) reply
                : new Raw(200, "application/json; charset=utf-8", withBase(OUT.toJson(reply), req).getBytes(StandardCharsets.UTF_8));
        exchange.getResponseHeaders().set("Content-Type", raw.type);
        exchange.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(raw.body);
        }
    }

    private static void parseParams(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** URLs in the data set start with {base}: this server's own address as the client reached it. */
    static String withBase(String text, Req req) {
        return text.replace("{base}", req.base);
    }

    // ---- helpers shared by the endpoint classes ----

    static Map<String, Object> ok(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 0);
        reply.put("msg", "ok");
        reply.put("data", data);
        return reply;
    }

    static Map<String, Object> ok(Object data, String msg) {
        Map<String, Object> reply = ok(data);
        reply.put("msg", msg);
        return reply;
    }

    static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("data", new LinkedHashMap<>());
        return reply;
    }

    static Raw page(String title, String body) {
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
        return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The update's package: a plain stand-in for a real build of the app, a zip whose AndroidManifest.xml entry
     * names the version it stands for.
     */
    static Raw appPackage(Map<String, Object> version) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest versionCode=\"" + str(version.get("version_code")) + "\" versionName=\""
                    + str(version.get("version_name")) + "\"/>").getBytes(StandardCharsets.UTF_8));
        }
        return new Raw(200, "application/vnd.android.package-archive", out.toByteArray());
    }

    static Raw resource(String name, String type) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/" + name)) {
            if (in == null) {
                return new Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new Raw(200, type, out.toByteArray());
        }
    }

    Members members() {
        return members;
    }

    Shop shop() {
        return shop;
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> map(String key) {
        return (Map<String, Object>) data.get(key);
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> list(String key) {
        return (List<Map<String, Object>>) data.get(key);
    }

    /** A deep copy through JSON, so a reply never shares (and later changes) the data set's own maps. */
    @SuppressWarnings("unchecked")
    static <T> T copy(T value) {
        return (T) new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
                .fromJson(OUT.toJson(value), value instanceof List ? List.class : Map.class);
    }

    static String str(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    static double num(Object value) {
        try {
            return Double.parseDouble(str(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double value) {
        return String.format(java.util.Locale.ROOT, "%.2f", value);
    }

    static <T> List<T> pageOf(List<T> all, int page, int size) {
        int from = Math.max(page - 1, 0) * size;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    static long today() {
        return System.currentTimeMillis() / 86400000L;
    }
}
