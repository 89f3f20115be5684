package backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The backend stand-in: stands in for the app's backend. A small working server (JDK HttpServer +
 * Gson) on 127.0.0.1 at a free port that answers only the calls the app makes, each working from
 * its input and the state below; no SMS is sent, no outside address is called.
 *
 * <p>Wire: every call is a POST of one JSON object to its path (ApiService's paths and the @Url paths
 * the callers pass), the user is known by the {@code access-token} header and the device by the
 * {@code guid} header; the reply is {"code":0,"msg":"","data":...}, a refusal has a non-zero code
 * (1 refused, 401 no valid token). GET under /h5 answers a placeholder page with no text, GET
 * /images/NAME.png a small generated PNG.
 *
 * <p>State: devices (guid, reported tokens), users ({@link User}: mobile, password, token, device,
 * id card, credit, lock, orders, coupons...), OTP codes per mobile and purpose, every request body
 * per path. {@link #reset()} puts it back to the data files in stubs/server/data (settings.json,
 * users.json, products.json, coupons.json, notices.json; "{base}" in them becomes the base url).
 *
 * <p>For tests:
 * <ul>
 * <li>{@code Backend.get()} starts it once (per JVM / Robolectric sandbox) and on every call sets
 * the system properties "base.url" = http://127.0.0.1:PORT/ and "h5.url" = http://127.0.0.1:PORT/h5
 * that UrlConfig reads;</li>
 * <li>{@code reset()} (call it before each test: the state outlives tests);
 * {@code otp(mobile, purpose)}: the last code sent, purpose being the request path, e.g.
 * "client/app/otp-login" (codes are also printed to stdout);</li>
 * <li>{@code count(path)}, {@code lastBody(path)}, {@code bodies(path)}: the requests received;
 * {@code records(name)}: what the uploads stored ("events": the decoded event cache items);</li>
 * <li>{@code user(mobile)}: the user's mutable state; {@code signIn(mobile)}: a fresh session as the
 * sign-in calls answer it (a GoUserBean-shaped JSON object to store as "gouser");
 * {@code device(guid)}; {@code settings()}: the mutable settings.json;</li>
 * <li>{@code failNext(path, code, msg)}: the next call to path answers that error (e.g. 500).</li>
 * </ul>
 * The H5 pages' submits are POST routes too: h5/credit {} (credit done) and h5/apply {product_id,
 * amount?} (a new order). Areas add their routes in their own class (StartRoutes, LoginRoutes,
 * MainRoutes, ProductRoutes, UserRoutes, WebRoutes) through {@link #on} and {@link #page}.
 */
public class Backend {
    static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    static final long DAY = 86400;
    private static Backend instance;

    private final HttpServer server;
    private final Map<String, List<Route>> routes = new HashMap<>();
    private final Map<String, Page> pages = new HashMap<>();
    private final Map<String, String> types = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final java.util.concurrent.atomic.AtomicInteger open = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long lastDone;

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, JsonObject> devices = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, List<JsonObject>> bodies = new HashMap<>();
    private final Map<String, List<JsonElement>> records = new HashMap<>();
    private final Map<String, Fail> failures = new HashMap<>();
    JsonObject settings, notices;
    JsonArray products, coupons;
    int orderSeq;

    /** A POST route: the reply's data (a JsonElement, a Map, a bean, or null). */
    public interface Route {
        Object answer(Call call);
    }

    /** A GET route: the body for the request path. */
    public interface Page {
        byte[] answer(String path);
    }

    /** A refusal: the envelope's code and msg. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its path, JSON body and headers. */
    public static class Call {
        public final JsonObject body;
        public final String guid;
        private final String token;
        private final Backend backend;

        Call(Backend backend, JsonObject body, String guid, String token) {
            this.backend = backend;
            this.body = body;
            this.guid = guid;
            this.token = token;
        }

        public boolean has(String key) {
            return body.has(key) && !body.get(key).isJsonNull();
        }

        public String str(String key) {
            return has(key) ? body.get(key).getAsString() : null;
        }

        public int num(String key, int other) {
            return has(key) ? body.get(key).getAsInt() : other;
        }

        /** The user of the access-token header, or null. */
        public User userOrNull() {
            if (token == null) return null;
            for (User u : backend.users.values()) if (token.equals(u.accessToken)) return u;
            return null;
        }

        public User user() {
            User u = userOrNull();
            if (u == null) throw new Fail(401, "login required");
            return u;
        }
    }

    /** A user's state; users.json holds the same fields in snake case. */
    public static class User {
        public String mobile, password, nickname, accessToken, loginGuid, idCard, deviceId;
        public int id;
        public boolean gp, oneClick, dataFinished, creditDone, locked, rated, appliedSinceCredit;
        public long creditAmount;
        public List<Order> orders = new ArrayList<>();
        public List<Coupon> coupons = new ArrayList<>();
        public Set<String> seenNotices = new HashSet<>();
        transient boolean verified;

        public boolean hasPassword() {
            return password != null && !password.isEmpty();
        }
    }

    /** An order; status is a value of settings.json's order_statuses. */
    public static class Order {
        public String orderNo, productId;
        public int status, term, applyDays;
        public long amount, applyTime;
    }

    /** A coupon the user holds (id of coupons.json), valid from start for the coupon's days. */
    public static class Coupon {
        public String id;
        public int startDays;
        public long start, end;
        public boolean used, seen, popped;
    }

    private Backend() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        StartRoutes.install(this);
        LoginRoutes.install(this);
        MainRoutes.install(this);
        ProductRoutes.install(this);
        UserRoutes.install(this);
        WebRoutes.install(this);
        // started from a daemon thread, so that the server's own thread does not keep the JVM alive
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        starter.join();
        reset();
    }

    public static synchronized Backend get() {
        if (instance == null) {
            try {
                instance = new Backend();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("base.url", instance.url());
        System.setProperty("h5.url", instance.url() + "h5");
        return instance;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void on(String path, Route route) {
        routes.computeIfAbsent(path, p -> new ArrayList<>()).add(route);
    }

    public void page(String prefix, String type, Page page) {
        pages.put(prefix, page);
        types.put(prefix, type);
    }

    // ---- test accessors

    public synchronized void reset() {
        settings = data("settings.json").getAsJsonObject();
        products = data("products.json").getAsJsonArray();
        coupons = data("coupons.json").getAsJsonArray();
        notices = data("notices.json").getAsJsonObject();
        users.clear();
        long now = now();
        for (User u : GSON.fromJson(data("users.json"), User[].class)) {
            u.id = users.size() + 1;
            for (Order o : u.orders) o.applyTime = now + o.applyDays * DAY;
            for (Coupon c : u.coupons) {
                c.start = now + c.startDays * DAY;
                c.end = c.start + couponDef(c.id).get("days").getAsLong() * DAY;
            }
            users.put(u.mobile, u);
        }
        devices.clear();
        otps.clear();
        bodies.clear();
        records.clear();
        failures.clear();
        orderSeq = 0;
    }

    /** The last code sent to mobile for purpose (the OTP request path), or null. */
    public synchronized String otp(String mobile, String purpose) {
        return otps.get(purpose + " " + mobile);
    }

    public synchronized int count(String path) {
        return bodies(path).size();
    }

    public synchronized JsonObject lastBody(String path) {
        List<JsonObject> list = bodies(path);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public synchronized List<JsonObject> bodies(String path) {
        return bodies.computeIfAbsent(path, p -> new ArrayList<>());
    }

    public synchronized List<JsonElement> records(String name) {
        return records.computeIfAbsent(name, n -> new ArrayList<>());
    }

    public synchronized User user(String mobile) {
        return users.get(mobile);
    }

    public synchronized JsonObject device(String guid) {
        return devices.get(guid);
    }

    public synchronized JsonObject settings() {
        return settings;
    }

    /** Signs the user in as the sign-in calls do (a new token) and returns the reply's data. */
    public synchronized JsonObject signIn(String mobile) {
        return session(users.get(mobile), null);
    }

    public synchronized void failNext(String path, int code, String msg) {
        failures.put(path, new Fail(code, msg));
    }

    // ---- helpers for the routes

    JsonObject session(User u, String guid) {
        u.accessToken = UUID.randomUUID().toString().replace("-", "");
        if (guid != null) u.loginGuid = guid;
        return obj("access_token", u.accessToken, "id", String.valueOf(u.id), "mobile", u.mobile,
                "nickname", u.nickname, "login_guid", u.loginGuid, "has_password", u.hasPassword() ? 1 : 0,
                "status", "1");
    }

    String newOtp(String purpose, String mobile) {
        StringBuilder code = new StringBuilder();
        for (int i = settings.get("code_length").getAsInt(); i > 0; i--) code.append(random.nextInt(10));
        otps.put(purpose + " " + mobile, code.toString());
        System.out.println("[backend] OTP " + purpose + " " + mobile + ": " + code);
        return code.toString();
    }

    /** Accepts the code once; anything else is refused. */
    void checkOtp(String purpose, String mobile, String code) {
        String want = otps.get(purpose + " " + mobile);
        if (want == null || !want.equals(code)) throw new Fail(1, "wrong code");
        otps.remove(purpose + " " + mobile);
    }

    JsonObject product(String id) {
        for (JsonElement p : products) {
            if (p.getAsJsonObject().get("product_id").getAsString().equals(id)) return p.getAsJsonObject();
        }
        throw new Fail(1, "no such product");
    }

    JsonObject couponDef(String id) {
        for (JsonElement c : coupons) if (c.getAsJsonObject().get("id").getAsString().equals(id)) return c.getAsJsonObject();
        throw new Fail(1, "no such coupon");
    }

    JsonObject status(int value) {
        for (JsonElement s : settings.getAsJsonArray("order_statuses")) {
            if (s.getAsJsonObject().get("value").getAsInt() == value) return s.getAsJsonObject();
        }
        throw new Fail(1, "no such status");
    }

    boolean active(Order o) {
        return status(o.status).get("active").getAsBoolean();
    }

    /** The user's latest order that is still running, or null. */
    Order activeOrder(User u) {
        Order found = null;
        for (Order o : u.orders) if (active(o)) found = o;
        return found;
    }

    /** Locked by hand, or while an order runs. */
    boolean locked(User u) {
        return u.locked || activeOrder(u) != null;
    }

    /** An order as the order cards show it (the fields of GoAppOrderBean and GoAppDetailOrder). */
    JsonObject orderCard(Order o) {
        JsonObject p = product(o.productId), s = status(o.status);
        return obj("order_no", o.orderNo, "product_id", o.productId, "status", o.status,
                "product_name", p.get("name"), "product_icon", p.get("icon"), "icon", p.get("icon"),
                "application_amount", String.valueOf(o.amount), "application_term", String.valueOf(o.term),
                "apply_date", date(o.applyTime), "repay_date", date(o.applyTime + o.term * DAY),
                "order_status_msg", s.get("label"), "msg_color", s.get("msg_color"), "notice_msg", s.get("notice_msg"),
                "btn_msg", s.get("btn_msg"), "btn_url", s.get("btn_url").getAsString() + "?order_no=" + o.orderNo);
    }

    /** 10 usable, 20 used, 30 expired (the coupon tabs). */
    int couponType(Coupon c) {
        return c.used ? 20 : c.end <= now() ? 30 : 10;
    }

    List<Coupon> usable(User u) {
        List<Coupon> list = new ArrayList<>();
        for (Coupon c : u.coupons) if (couponType(c) == 10) list.add(c);
        return list;
    }

    /** A coupon as GoQuanBean reads it. */
    JsonObject couponJson(Coupon c) {
        JsonObject d = couponDef(c.id), p = product(d.get("product_id").getAsString());
        String type = String.valueOf(couponType(c));
        return obj("coupon_name", d.get("coupon_name"), "label", d.get("label"), "product_id", p.get("product_id"),
                "product_name", p.get("name"), "product_icon", p.get("icon"), "probability", d.get("probability"),
                "probability_explain", d.get("probability_explain"), "button", d.get("button"),
                "status", type, "tab_type", type, "coupon_type", type, "start_time", date(c.start),
                "end_time", date(c.end), "validate_time", date(c.start) + " - " + date(c.end),
                "interval", couponType(c) == 10 ? c.end - now() : 0);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }

    /** A JSON object of key, value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    // ---- server core

    private JsonElement data(String name) {
        try {
            return JsonParser.parseString(Files.readString(dataDir().resolve(name)).replace("{base}", url()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Path dataDir() {
        if (System.getProperty("backend.data") != null) return Paths.get(System.getProperty("backend.data"));
        for (Path d = Paths.get("").toAbsolutePath(); d != null; d = d.getParent()) {
            if (Files.isDirectory(d.resolve("stubs/server/data"))) return d.resolve("stubs/server/data");
        }
        throw new IllegalStateException("stubs/server/data not found");
    }

    private void serve(HttpExchange ex) throws IOException {
        open.incrementAndGet();
        try {
            exchange(ex);
        } finally {
            lastDone = System.nanoTime();
            open.decrementAndGet();
        }
    }

    /** True when no call is open and none has ended for the given time. */
    public boolean quiet(long millis) {
        return open.get() == 0 && System.nanoTime() - lastDone > millis * 1_000_000;
    }

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] out = null;
        String type = "application/json; charset=utf-8";
        if ("POST".equals(ex.getRequestMethod())) {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject reply = answer(path, body, ex.getRequestHeaders().getFirst("guid"),
                    ex.getRequestHeaders().getFirst("access-token"));
            if (reply != null) out = reply.toString().getBytes(StandardCharsets.UTF_8);
        } else if ("GET".equals(ex.getRequestMethod())) {
            for (String prefix : pages.keySet()) {
                if (path.equals(prefix) || path.startsWith(prefix + "/")) {
                    out = pages.get(prefix).answer(path);
                    type = types.get(prefix);
                }
            }
        }
        if (out == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized JsonObject answer(String path, String text, String guid, String token) {
        List<Route> list = routes.get(path);
        if (list == null) return null;
        JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        bodies(path).add(body);
        JsonObject reply = obj("code", 0, "msg", "");
        try {
            Fail fail = failures.remove(path);
            if (fail != null) throw fail;
            Call call = new Call(this, body, guid, token);
            Object data = null;
            for (Route route : list) {
                Object d = route.answer(call);
                if (data == null) data = d;
            }
            reply.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
        } catch (Fail f) {
            reply = obj("code", f.code, "msg", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = obj("code", 1, "msg", String.valueOf(e));
        }
        return reply;
    }
}
