// Stands in for the app's real server (not reachable here): a small working replacement on 127.0.0.1.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The server stand-in. Serves every registered method at /medical/&lt;Method&gt; (API.HTTP) and
 * /medicaln/&lt;Method&gt; (API.HTTPZB), GET or POST, form-urlencoded or multipart; and files under the
 * base address: what stubs/data/www holds, what AddPortrait stored, and placeholders for the rest
 * (a PNG for any image path, a small page for any .html path, bytes for a video or an .apk).
 * All data lives in {@link #store}, seeded from stubs/data. Routes: {@link AccountRoutes},
 * {@link ShopRoutes}, {@link InfoRoutes}, and stubserver.StudyRoutes when it is there.
 */
public class StubServer {

    public final Store store = new Store();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Files stored by uploads, by path below the base without leading slash (e.g. "upload/p1.png"). */
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private HttpServer http;
    private ExecutorService pool;
    private boolean log = System.getProperty("stubserver.log") != null;

    /** Loads the seed data, registers every route and starts listening on a free port of 127.0.0.1. */
    public static StubServer start() {
        StubServer s = new StubServer();
        s.store.loadSeeds();
        AccountRoutes.register(s);
        ShopRoutes.register(s);
        InfoRoutes.register(s);
        try {
            Class<?> study = Class.forName("stubserver.StudyRoutes");
            study.getMethod("register", StubServer.class).invoke(null, s);
        } catch (ClassNotFoundException e) {
            // the study routes are not written yet
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("stub-server: StudyRoutes.register failed", e);
        }
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("stub-server: cannot listen", e);
        }
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    /** "http://127.0.0.1:PORT/" */
    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** What API.HTTP is set to. */
    public String http() {
        return base() + "medical/";
    }

    /** What API.HTTPZB is set to. */
    public String httpzb() {
        return base() + "medicaln/";
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
        if (pool != null) {
            pool.shutdownNow();
        }
    }

    /** Registers (or replaces) the route for a method name. */
    public void route(String methodName, Route r) {
        routes.put(methodName, r);
    }

    /** The last SMS code issued for the phone, or null. */
    public String smsCode(String phone) {
        return phone == null ? null : smsCodes.get(phone);
    }

    /** Issues a new 6-digit SMS code for the phone, prints it (no SMS gateway exists) and keeps it. */
    public String issueSmsCode(String phone) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[stub-server] SMS code for " + phone + ": " + code);
        return code;
    }

    /** Only for a test's own call: marks the order (shop or course/VIP order, by its order id) paid. */
    public void markOrderPaid(String orderId) {
        synchronized (store) {
            ShopRoutes.markPaid(this, orderId);
        }
    }

    /** A new random token. */
    public String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format(Locale.ROOT, "%02x", x));
        }
        return sb.toString();
    }

    /** The user row whose token this is, or null for a token the server never handed out. */
    public Map<String, Object> userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        return store.first("users", "token", token);
    }

    /** {"return_code": c} as a mutable map, for answers to add to. */
    public static Map<String, Object> code(String c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("return_code", c);
        return m;
    }

    /** {"return_code": "1000"} */
    public static Map<String, Object> ok() {
        return code("1000");
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            String[] seg = path.substring(1).split("/");
            if (seg.length == 2 && ("medical".equals(seg[0]) || "medicaln".equals(seg[0]))
                    && routes.containsKey(seg[1])) {
                serveMethod(ex, seg[0], seg[1]);
            } else if (seg.length == 2 && ("medical".equals(seg[0]) || "medicaln".equals(seg[0]))
                    && seg[1].matches("[A-Za-z0-9_]+")) {
                System.out.println("[stub-server] no route for " + seg[1]);
                send(ex, 404, "application/json; charset=utf-8",
                        gson.toJson(code("404")).getBytes(StandardCharsets.UTF_8));
            } else {
                serveFile(ex, URLDecoder.decode(path, "UTF-8"));
            }
        } catch (Throwable t) {
            System.out.println("[stub-server] error on " + ex.getRequestURI() + ": " + t);
            t.printStackTrace(System.out);
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveMethod(HttpExchange ex, String base, String method) throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, Req.Upload> files = new LinkedHashMap<>();
        parseQuery(ex.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            Multipart.parse(body, ct, params, files);
        } else if (body.length > 0) {
            parseQuery(new String(body, StandardCharsets.UTF_8), params);
        }
        Req req = new Req(this, method, base, params, files);
        Object out;
        synchronized (store) {
            out = routes.get(method).handle(req);
        }
        String text = out instanceof String ? (String) out : gson.toJson(out);
        text = text.replace("{HTTP}", http()).replace("{HTTPZB}", httpzb()).replace("{BASE}", base());
        if (log) {
            System.out.println("[stub-server] " + method + " " + params + " -> " + text);
        }
        send(ex, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        String rel = path.startsWith("/") ? path.substring(1) : path;
        String below = rel.replaceFirst("^(medical|medicaln)/", "");
        byte[] data = uploads.get(below);
        if (data == null) {
            data = resource("/stubdata/www/" + rel);
        }
        if (data == null) {
            data = resource("/stubdata/www/" + below);
        }
        String lower = rel.toLowerCase(Locale.ROOT);
        String type = contentType(lower);
        if (data == null) {
            if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".gif")) {
                data = placeholderPng(64, 64, rel.hashCode());
                type = "image/png";
            } else if (lower.endsWith(".html") || lower.endsWith(".htm")) {
                String q = ex.getRequestURI().getRawQuery();
                data = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(below) + "</title></head>"
                        + "<body><h3>" + esc(below) + "</h3><p>" + esc(q == null ? "" : URLDecoder.decode(q, "UTF-8"))
                        + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            } else if (lower.endsWith(".mp4") || lower.endsWith(".apk") || lower.endsWith(".mp3")) {
                data = ("stub-server file " + below + "\n").getBytes(StandardCharsets.UTF_8);
            }
        }
        if (data == null) {
            send(ex, 404, "text/plain; charset=utf-8", ("not found: " + rel).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, type, data);
    }

    private static String contentType(String lower) {
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".gif")) return "image/gif";
        if (lower.endsWith(".html") || lower.endsWith(".htm")) return "text/html; charset=utf-8";
        if (lower.endsWith(".json")) return "application/json; charset=utf-8";
        if (lower.endsWith(".mp4")) return "video/mp4";
        if (lower.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static byte[] resource(String name) throws IOException {
        if (name.contains("..")) {
            return null;
        }
        try (InputStream in = StubServer.class.getResourceAsStream(name)) {
            return in == null ? null : readAll(in);
        }
    }

    private void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(data);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bo.write(buf, 0, n);
        }
        return bo.toByteArray();
    }

    private static void parseQuery(String q, Map<String, String> into) throws IOException {
        if (q == null || q.isEmpty()) {
            return;
        }
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    /** A solid-colour RGB PNG (colour taken from seed), so image loaders get a real picture. */
    public static byte[] placeholderPng(int w, int h, int seed) {
        try {
            int r = 120 + (seed & 0x7f), g = 120 + ((seed >> 7) & 0x7f), b = 120 + ((seed >> 14) & 0x7f);
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    boolean border = x < 2 || y < 2 || x >= w - 2 || y >= h - 2;
                    raw.write(border ? 255 : r);
                    raw.write(border ? 255 : g);
                    raw.write(border ? 255 : b);
                }
            }
            Deflater d = new Deflater();
            d.setInput(raw.toByteArray());
            d.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!d.finished()) {
                z.write(buf, 0, d.deflate(buf));
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            byte[] ihdr = {0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0};
            chunk(png, "IHDR", ihdr);
            chunk(png, "IDAT", z.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(new byte[]{(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }
}
