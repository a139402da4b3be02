package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the lending platform's server: a small working replacement of its HTTP API on a
 * loopback port, with users, money, products and records kept in memory.
 *
 * It serves every path of the app's five API interfaces (LoginApi, AccountApi, FinanceApi,
 * com.galrorel.common.net.ApiService and com.renvetor.atourong.api.ApiService) and the paths the
 * old-version screens post to ({@link OldHandlers}; a few of them are web pages, answered as HTML).
 * The app reaches it
 * because its network layer replaces each API host with the system property "atr.api.base"
 * (for example http://127.0.0.1:8765/). Requests are form-encoded POSTs (query parameters are read
 * too); answers are JSON in the shape of the app's BaseModel: boolen ("1" = success), code,
 * message, logined ("1" = session has a user) and data.
 *
 * State is seeded from stubs/server/data.json (or the path in system property "atr.backend.data").
 * The seeded demo user has mobile 13800000000, login password "abc12345", pay password "123456",
 * a normal balance of 50000.00 and a depository balance of 10000.00.
 *
 * Sessions: every answer to a request without a known session cookie sets "ATRSESSID"; login and
 * register bind the session to the user, logout unbinds it. Verification codes are random 6-digit
 * numbers, printed as "[sms] mobile purpose code" and readable through {@link #lastCode(String)}.
 *
 * Start: java -cp ... stubs.backend.BackendServer [port]   (default port 8765).
 */
public class BackendServer {

    public static final String COOKIE = "ATRSESSID";

    /** Thrown by handlers: the answer becomes the failure shape with this message. */
    public static class Fail extends RuntimeException {
        final JsonElement data;
        final boolean auth;

        public Fail(String message) {
            this(message, null, false);
        }

        public Fail(String message, JsonElement data) {
            this(message, data, false);
        }

        Fail(String message, JsonElement data, boolean auth) {
            super(message);
            this.data = data;
            this.auth = auth;
        }
    }

    /** One API call: returns the whole answer object (use {@link Req#ok}). */
    public interface Handler {
        JsonObject handle(Req r);
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final AtomicInteger serving = new AtomicInteger();
    final State state;
    final Map<String, Handler> routes = new HashMap<>();

    private BackendServer(int port, State state) throws IOException {
        this.state = state;
        new LoginHandlers(this).register();
        new AccountHandlers(this).register();
        new FinanceHandlers(this).register();
        new CommonHandlers(this).register();
        new OldHandlers(this).register();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port, State.load());
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start: " + e, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Puts the state back to the seed, as a server restarted: each test starts from the same data. */
    public void reset() {
        synchronized (state) {
            try {
                state.reload();
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in could not reload its data: " + e, e);
            }
        }
    }

    /** The last verification code sent to this mobile (any purpose), or null. */
    public String lastCode(String mobile) {
        return state.lastCode(mobile);
    }

    /** The in-memory state, for tests that look at balances and records. */
    public State state() {
        return state;
    }

    /** How many calls are being answered now: a test's driver waits for their replies. */
    public int serving() {
        return serving.get();
    }

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        BackendServer s = start(port);
        System.out.println("backend stand-in at " + s.baseUrl());
    }

    // ---------------------------------------------------------------- http

    private void serve(HttpExchange ex) throws IOException {
        serving.incrementAndGet();
        try {
            String path = ex.getRequestURI().getRawPath();
            while (path.startsWith("//")) path = path.substring(1);
            String key = path.startsWith("/") ? path.substring(1) : path;
            if (key.startsWith("uploads/")) {
                byte[] img = state.upload(key.substring("uploads/".length()));
                send(ex, img == null ? 404 : 200, "image/jpeg", img == null ? new byte[0] : img, null);
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            Map<String, byte[]> files = new LinkedHashMap<>();
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type, params, files);
            } else if (body.length > 0) {
                parseQuery(new String(body, StandardCharsets.UTF_8), params);
            }
            String sid = cookie(ex.getRequestHeaders().getFirst("Cookie"));
            String setCookie = null;
            Req r;
            synchronized (state) {
                State.Session session = sid == null ? null : state.sessions.get(sid);
                if (session == null) {
                    session = state.newSession();
                }
                if (!session.id.equals(sid)) setCookie = session.id;
                r = new Req(this, key, params, files, session);
                JsonObject answer = dispatch(r, key);
                if (!session.id.equals(r.session.id)) setCookie = r.session.id;
                int status = answer.has("__status") ? answer.remove("__status").getAsInt() : 200;
                boolean html = answer.has("__html");
                byte[] out = (html ? answer.get("__html").getAsString() : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
                if (Boolean.getBoolean("atr.backend.log")) {
                    String shown = new String(out, StandardCharsets.UTF_8);
                    System.out.println("[backend] " + key + " " + params + " -> " + (shown.length() > 300 ? shown.substring(0, 300) + "..." : shown));
                }
                send(ex, status, (html ? "text/html" : "application/json") + ";charset=utf-8", out, setCookie);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), null);
        } finally {
            ex.close();
            serving.decrementAndGet();
        }
    }

    private JsonObject dispatch(Req r, String key) {
        Handler h = routes.get(key);
        if (h == null) {
            JsonObject o = r.failure("接口不存在: " + key, null);
            o.addProperty("__status", 404);
            return o;
        }
        try {
            return h.handle(r);
        } catch (Fail f) {
            JsonObject o = r.failure(f.getMessage(), f.data);
            // "0" tells the app that the call needed a login (it opens the login screen); a refusal of
            // what was sent is not that, also when no user is logged in
            o.addProperty("logined", f.auth ? "0" : "1");
            return o;
        } catch (NumberFormatException e) {
            return r.failure("参数格式错误", null);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body, String sid) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (sid != null) ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + sid + "; Path=/; HttpOnly");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(body);
            os.close();
        }
    }

    static String cookie(String header) {
        if (header == null) return null;
        for (String part : header.split(";")) {
            String p = part.trim();
            if (p.startsWith(COOKIE + "=")) return p.substring(COOKIE.length() + 1);
        }
        return null;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                into.put(k, v);
            }
        }
    }

    /** Plain multipart reader: text parts become params, parts with a filename become files. */
    static void parseMultipart(byte[] body, String type, Map<String, String> params, Map<String, byte[]> files) {
        int bi = type.indexOf("boundary=");
        if (bi < 0) return;
        String boundary = type.substring(bi + 9).replace("\"", "").trim();
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, sep, headEnd + 4);
            if (next < 0) break;
            int end = next - 2;
            byte[] content = new byte[Math.max(0, end - headEnd - 4)];
            System.arraycopy(body, headEnd + 4, content, 0, content.length);
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            if (name != null) {
                if (filename != null) {
                    files.put(name, content);
                    params.put(name + ".filename", filename);
                } else {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String name) {
        int i = head.indexOf(" " + name + "=\"");
        if (i < 0) i = head.indexOf(";" + name + "=\"");
        if (i < 0) return null;
        int s = i + name.length() + 3;
        int e = head.indexOf('"', s);
        return e < 0 ? null : head.substring(s, e);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static String newSessionId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static JsonElement nul() {
        return JsonNull.INSTANCE;
    }
}
