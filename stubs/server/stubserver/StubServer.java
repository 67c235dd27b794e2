/*
 * Runs the app's server as one loopback HTTP server with all data kept only in memory: paths under
 * /api/ go to the Call registered under that name and are wrapped in a code/msg/datas JSON answer,
 * other POSTs go to Uploads, and other GETs return a stored file by its full URL.
 */
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Replacement of the app's server: the JDK's HTTP server on loopback, data in memory.
 * Each ApiService call is a POST to /api/<call>, answered as {"code", "msg", "datas"} (code 0 = success).
 * It also stands in for the SMS gateway (codes are printed on the console) and for the file upload host.
 * Port: the system property vole.server.port (default 8090, the app's server_url setting).
 */
public class StubServer {

    /** Answers one call from the request's form; returns the payload ("datas"), or null for none. */
    public interface Call {
        Object answer(Req req);
    }

    /** A refused call: answered with its code and message. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A call's form fields and the common query parameters (user_id, role...). */
    public static class Req {
        public final Map<String, String> form;
        public final Map<String, String> query;

        Req(Map<String, String> form, Map<String, String> query) {
            this.form = form;
            this.query = query;
        }

        /** A form field, "" when absent. */
        public String get(String name) {
            String v = form.get(name);
            return v == null ? "" : v;
        }

        public int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(get(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The calling user's id, from the common parameters. */
        public String userId() {
            String v = query.get("user_id");
            return v == null ? "" : v;
        }
    }

    private static final Gson GSON = new Gson();
    private final HttpServer http;
    private final Map<String, Call> calls = new HashMap<>();
    /** Users by id: the bean fields of UserDataBean. */
    public final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    /** Last SMS code sent to each phone. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Orders by id, as purchases, joins and questions are paid and withdrawals made (CenterCalls lists them): orderId,
     *  productType ("1" community, "2" course, "3" lesson, "5" question, "9" withdrawal), payerId, payeeId, goodsId,
     *  goodsName, goodsImg, fee (yuan, String), orderTime (ms), paid (Boolean). */
    public final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();
    /** Uploaded files by their full URL. */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /**
     * Communities by id: CommunityBean's JSON fields (communityId, communityName, communityImg, ownerId, createTime,
     * getJoinFee, isCharge, permission {p1..p6}...) and "members": user id -> {userId, role (T owner, M manager,
     * S member), status (joined, pending, black), joinTime, remark, nickname (the card in the community, "" for none)}.
     */
    public final Map<String, Map<String, Object>> communities = new ConcurrentHashMap<>();
    /**
     * Community feed items by id: ThemeBean's JSON fields (themeId from newId(), theme notice/content/question/course,
     * contentType, contentInfo, createdUserId, createdTime, thumb [{thumbId, thumbUserId, thumbTime}], comment
     * [{commentId, commentInfo, commentUserId, commentTime, toCommentUserId}]...) and communityId; payState "unpaid"
     * keeps it out of the feed.
     */
    public final Map<String, Map<String, Object>> themes = new ConcurrentHashMap<>();
    /** Courses by id (CourseCalls): CourseBean's JSON fields as the teacher set them (courseId, courseName, isFee, multipleFee, teacherId...). */
    public final Map<String, Map<String, Object>> courses = new ConcurrentHashMap<>();
    /** Lessons by id (CourseCalls): LessonBean's JSON fields as the teacher set them (classId, className, isFee, fee, courseId, teacherId...). */
    public final Map<String, Map<String, Object>> lessons = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        on("getQiNiuInfo", this::uploadToken);
        AccountCalls.register(this);
        CommunityCalls.register(this);
        CourseCalls.register(this);
        CenterCalls.register(this);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(Integer.getInteger("vole.server.port", 8090));
        server.start();
        System.out.println("server replacement listening on " + server.url());
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** Base URL, as the app's server_url setting holds it. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void on(String call, Call answer) {
        calls.put(call, answer);
    }

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** The user a call is made by; refused when nobody is logged in. */
    public Map<String, Object> caller(Req req) {
        Map<String, Object> user = users.get(req.userId());
        if (user == null) throw new Fail(401, "请先登录");
        return user;
    }

    /** A map of the given key/value pairs, in order: the JSON of a bean. */
    public static Map<String, Object> bean(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }

    /** An upload token in the storage SDK's form (key:sign:policy), and the caller's upload folder on this server. */
    private Object uploadToken(Req req) {
        String policy = "{\"scope\":\"vole\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        // The middle part is a fresh id rather than a signature of the policy, so unlike the
        // storage service's own upload tokens this one is not signed with any key.
        String token = "stub:" + newId() + ":" + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        return bean("token", token, "key", url() + "files/" + (req.userId().isEmpty() ? "guest" : req.userId()));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/api/")) {
                answerCall(ex, path.substring(5), body);
            } else if ("POST".equals(ex.getRequestMethod())) {
                Uploads.store(this, ex, body);
            } else {
                byte[] file = files.get(url() + path.substring(1));
                send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, new byte[0], "text/plain");
        }
    }

    private void answerCall(HttpExchange ex, String name, byte[] body) throws IOException {
        Map<String, Object> result = new LinkedHashMap<>();
        Call call = calls.get(name);
        try {
            if (call == null) throw new Fail(404, "unknown call " + name);
            Req req = new Req(parse(new String(body, StandardCharsets.UTF_8)), parse(ex.getRequestURI().getRawQuery()));
            Object datas = call.answer(req);
            result.put("code", 0);
            result.put("msg", "ok");
            if (datas != null) result.put("datas", datas);
        } catch (Fail f) {
            result.put("code", f.code);
            result.put("msg", f.getMessage());
        }
        send(ex, 200, GSON.toJson(result).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    static Map<String, String> parse(String encoded) {
        Map<String, String> map = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return map;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            try {
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return map;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
