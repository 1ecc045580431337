// Stands in for the seller app's backend (the shop.php / api.php JSON API): one HTTPS server on the
// JDK's com.sun.net.httpserver with in-memory State, answering every route whatever the host.
// Routes are keyed by the "s=" value (or pluginsaction) and registered per area in *Routes files.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {
    public interface Route { Object handle(Req r); }

    /** One request: its route, its params (query + form/JSON body) and the logged-in user, if any. */
    public static final class Req {
        public final String route;
        public final Map<String, String> p;
        public final State st;
        public Map<String, Object> user;

        Req(String route, Map<String, String> p, State st) { this.route = route; this.p = p; this.st = st; }

        public String get(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }

        /** The first non-empty value among the given names. */
        public String any(String... ks) { for (String k : ks) if (!get(k).isEmpty()) return get(k); return ""; }

        public int num(String k, int def) { try { return Integer.parseInt(get(k)); } catch (NumberFormatException e) { return def; } }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    public static boolean verbose = Boolean.getBoolean("backend.verbose");
    private static Backend running;

    public final State state = new State();
    public final AtomicInteger inflight = new AtomicInteger();
    public volatile long lastActivity = System.currentTimeMillis();
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private HttpsServer server;
    private ExecutorService pool;

    private Backend() {
        LoginRoutes.register(this);
        ApplyRoutes.register(this);
        ShopRoutes.register(this);
        GoodsRoutes.register(this);
        OrderRoutes.register(this);
        FinanceRoutes.register(this);
        ReviewRoutes.register(this);
    }

    /** Registers a route (lower-cased "controller/action" or a pluginsaction); login=true answers -400 without a known token. */
    public void on(String route, boolean login, Route h) {
        routes.put(route.toLowerCase(), h);
        if (!login) open.add(route.toLowerCase());
    }

    /** Starts a fresh backend on ${backend.ip}:443 (stopping a running one); keystore from backend.keystore or the trust store. */
    public static synchronized Backend start() throws Exception {
        stop();
        String ks = System.getProperty("backend.keystore", System.getProperty("javax.net.ssl.trustStore", "backend.p12"));
        Backend b = new Backend();
        b.listen(System.getProperty("backend.ip", "127.0.0.1"), Integer.getInteger("backend.port", 443), ks,
                System.getProperty("backend.keystore.password", "changeit").toCharArray());
        running = b;
        return b;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running.pool.shutdownNow();
            running = null;
        }
    }

    public static Backend get() { return running; }

    private void listen(String ip, int port, String keystore, char[] pass) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) { ks.load(in, pass); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        // SunJSSE explicitly, so Robolectric's Conscrypt (first provider in-process) does not serve the server side.
        SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(ip, port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ctx));
        pool = Executors.newFixedThreadPool(4);
        server.setExecutor(pool);
        server.createContext("/", this::exchange);
        server.start();
    }

    private void exchange(HttpExchange ex) {
        inflight.incrementAndGet();
        try {
            if (CosStore.handle(ex)) return;
            Map<String, String> p = new LinkedHashMap<>();
            parse(ex.getRequestURI().getRawQuery(), p);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                for (Map.Entry<String, Object> e : GSON.<Map<String, Object>>fromJson(body, Map.class).entrySet())
                    p.put(e.getKey(), String.valueOf(e.getValue()));
            } else {
                parse(body, p);
            }
            Object out;
            synchronized (state) { out = dispatch(ex.getRequestMethod(), ex.getRequestURI().getPath(), p); }
            String text = out instanceof String ? (String) out : GSON.toJson(out);
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", (out instanceof String ? "text/html" : "application/json") + "; charset=utf-8");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
        } catch (Exception e) {
            System.out.println("[backend] error: " + e);
        } finally {
            ex.close();
            lastActivity = System.currentTimeMillis();
            inflight.decrementAndGet();
        }
    }

    private static void parse(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            if (!k.isEmpty()) p.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    Object dispatch(String method, String path, Map<String, String> p) {
        String s = p.getOrDefault("s", "").replaceFirst("^/+", "").toLowerCase();
        String route = s.startsWith("plugins/index") && p.containsKey("pluginsaction") ? p.get("pluginsaction").toLowerCase() : s;
        Route h = routes.get(route);
        Req r = new Req(route, p, state);
        r.user = state.userByToken(p.get("token"));
        Object out;
        if (h == null) {
            out = "GET".equals(method) ? page(path + (s.isEmpty() ? "" : "?s=" + s)) : fail("未知接口: " + route);
        } else if (r.user == null && !open.contains(route)) {
            out = res(-400, "登录已失效，请重新登录", null);
        } else {
            out = h.handle(r);
        }
        if (verbose) System.out.println("[backend] " + method + " " + (route.isEmpty() ? path : route) + " -> "
                + (out instanceof Map && ((Map<?, ?>) out).containsKey("msg") ? ((Map<?, ?>) out).get("code") + " " + ((Map<?, ?>) out).get("msg") : "ok"));
        return out;
    }

    // ---- helpers shared by the area files ----

    public static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    /** {msg, code, data}: code after msg so that HttpUtils' ",\"code\":-400" check can match. */
    public static Map<String, Object> res(int code, String msg, Object data) { return m("msg", msg, "code", code, "data", data); }

    public static Map<String, Object> ok(Object data) { return res(0, "操作成功", data); }

    public static Map<String, Object> ok(String msg, Object data) { return res(0, msg, data); }

    public static Map<String, Object> fail(String msg) { return res(-1, msg, null); }

    /** One page (10 rows) of a list, in the {data, total, page_total, page} shape of the list beans. */
    public static Map<String, Object> page(List<?> all, int page) {
        int size = 10, from = Math.max(0, (page - 1) * size);
        List<?> rows = from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
        return m("data", new ArrayList<>(rows), "total", all.size(), "page_total", (all.size() + size - 1) / size, "page", page);
    }

    private static final Set<String> RESERVED = Set.of("s", "id", "token", "application", "application_client_type",
            "pluginsname", "pluginscontrol", "pluginsaction", "commonParamsKey1", "commonParamsKey2");

    /** Copies the request's own fields (not token, route or client fields) into a row. */
    public static void merge(Map<String, Object> row, Req r) {
        for (Map.Entry<String, String> e : r.p.entrySet()) if (!RESERVED.contains(e.getKey())) row.put(e.getKey(), e.getValue());
    }

    static String page(String title) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>";
    }

    public static void main(String[] args) throws Exception {
        verbose = true;
        start();
        System.out.println("[backend] listening on https://" + System.getProperty("backend.ip", "127.0.0.1") + ":443");
    }
}
