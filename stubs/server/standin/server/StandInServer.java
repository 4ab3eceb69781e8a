/*
 * Stand-in for the app's outside hosts, which cannot be had: the management server (REST with the
 * {code,msg,data} envelope), the Dify-style AI chat-messages stream and the MQTT broker (embedded
 * Moquette). State lives in memory and is seeded on each start from stubs/server/seed.json; files
 * are served from stubs/server/files. Tests start it in-process on free ports; main runs it on
 * 8080/1883 until killed.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers each HTTP request by looking up "METHOD path" in a route map filled once in the
 * constructor, with the Evaluation routes added after the base ones. File downloads and the chat
 * stream skip the JSON envelope; every other answer is wrapped as code/msg/data, and "$HOST" in it
 * is replaced by the request's own base URL. A Bearer token is looked up in the in-memory token
 * map, and /app and /system paths are refused without it. Route calls run under this instance's
 * lock, which assignTask also takes, so the shared maps are never changed by two calls at once.
 */
public class StandInServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Path HOME = home();

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final io.moquette.broker.Server mqtt = new io.moquette.broker.Server();
    private final int mqttPort;
    private final Map<String, Api> routes = new HashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();   // account -> user (seed shape)
    private final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final JsonObject seed;
    private final Evaluation eva;
    private final Chat chat;

    interface Api {
        Object call(Req r) throws Exception;
    }

    /** A refused call: answered with the envelope's code and msg. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Fail fail(String msg) {
        return new Fail(500, msg);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** One HTTP request: query, body and the logged-in user (null without a valid token). */
    static class Req {
        final String method, path, base;
        final Map<String, String> query = new HashMap<>();
        final byte[] body;
        final HttpExchange ex;
        String token;
        JsonObject user;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host != null ? host : "localhost:" + ex.getLocalAddress().getPort());
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) query.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
            }
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
        }

        String q(String k) {
            String v = query.get(k);
            if (v == null || v.isEmpty()) throw fail("缺少参数" + k);
            return v;
        }

        int qi(String k, int def) {
            String v = query.get(k);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }

        JsonObject json() {
            JsonElement e = body.length == 0 ? null : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        int uid() {
            return user.get("userId").getAsInt();
        }

        private static String dec(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }

    private StandInServer(int httpPort, int mqttPort) throws IOException {
        seed = JsonParser.parseString(Files.readString(HOME.resolve("seed.json"))).getAsJsonObject();
        seed.getAsJsonArray("users").forEach(u -> users.put(u.getAsJsonObject().get("account").getAsString(), u.getAsJsonObject()));
        eva = new Evaluation(seed);
        chat = new Chat(seed);
        baseRoutes();
        eva.routes(routes);
        http = HttpServer.create(new InetSocketAddress(httpPort), 50);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        this.mqttPort = mqttPort == 0 ? freePort() : mqttPort;
    }

    /** Starts the server and its broker; 0 picks a free port. The state is fresh on each start. */
    public static StandInServer start(int httpPort, int mqttPort) {
        try {
            StandInServer s = new StandInServer(httpPort, mqttPort);
            Properties p = new Properties();
            p.setProperty("host", "0.0.0.0");
            p.setProperty("port", String.valueOf(s.mqttPort));
            p.setProperty("allow_anonymous", "true");
            p.setProperty("persistence_enabled", "false");
            s.mqtt.startServer(new io.moquette.broker.config.MemoryConfig(p));
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://localhost:" + http.getAddress().getPort();
    }

    public String mqttUrl() {
        return "tcp://localhost:" + mqttPort;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        mqtt.stopServer();
    }

    /** Gives the account a teacher-assigned task (the admin side of the real server); returns its id. */
    public synchronized int assignTask(String account, String evaMode, String... scaleIds) {
        return eva.assign(users.get(account).get("userId").getAsInt(), evaMode, List.of(scaleIds));
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = start(8080, 1883);
        System.out.println("stand-in server " + s.url() + ", MQTT " + s.mqttUrl());
        Thread.currentThread().join();
    }

    private static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    private static Path home() {
        Path p = Paths.get("stubs", "server");
        String dir = System.getProperty("basedir");
        return Files.isDirectory(p) || dir == null ? p : Paths.get(dir, "stubs", "server");
    }

    private void handle(HttpExchange ex) {
        try {
            Req r = new Req(ex);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) r.user = tokens.get(r.token = auth.substring(7).trim());
            if (r.path.startsWith("/files/")) {
                file(ex, r.path.substring(7));
            } else if (r.path.equals("/api/ai/v1/chat-messages")) {
                chat.handle(ex, r.token, r.json());
            } else {
                int code = 200;
                String msg = "操作成功";
                Object data = null;
                try {
                    Api api = routes.get(r.method + " " + r.path);
                    if (api == null && r.path.startsWith("/system/dict/data/type/")) api = this::dict;
                    if (api == null) throw new Fail(404, "接口不存在");
                    // /front/** is also answered without a token: the home screen shows it logged out
                    if (r.user == null && r.path.matches("/(app|system)/.*")) throw new Fail(401, "请先登录");
                    synchronized (this) {
                        data = api.call(r);
                    }
                } catch (Fail f) {
                    code = f.code;
                    msg = f.getMessage();
                } catch (RuntimeException e) {
                    code = 500;
                    msg = "请求参数错误：" + e.getMessage();
                }
                String body = GSON.toJson(m("code", code, "msg", msg, "data", data)).replace("$HOST", r.base);
                send(ex, code == 404 ? 404 : 200, "application/json;charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    private void file(HttpExchange ex, String name) throws IOException {
        byte[] b = uploads.get(name);
        Path p = HOME.resolve("files").resolve(name).normalize();
        if (b == null && p.startsWith(HOME.resolve("files")) && Files.isRegularFile(p)) b = Files.readAllBytes(p);
        if (b == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        Map<String, String> types = Map.of("png", "image/png", "gif", "image/gif", "jpg", "image/jpeg", "jpeg", "image/jpeg",
                "wav", "audio/wav", "mp3", "audio/mpeg", "mp4", "video/mp4");
        send(ex, 200, types.getOrDefault(ext, "application/octet-stream"), b);
    }

    // ---------------------------------------------------------------- base-library calls

    private void baseRoutes() {
        routes.put("POST /auth/login", r -> {
            JsonObject b = r.json();
            JsonObject u = users.get(String.valueOf(str(b, "username")));
            if (u == null || !u.get("password").getAsString().equals(str(b, "password"))) throw fail("用户名或密码错误");
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, u);
            return m("token", token, "user", user(u), "employee", m("empId", u.get("empId").getAsInt(), "empName", str(u, "userName")));
        });
        routes.put("POST /auth/logout", r -> {
            if (r.token != null) tokens.remove(r.token);
            return true;
        });
        routes.put("GET /system/user/profile", r -> user(r.user));
        routes.put("POST /system/user/profile", r -> {
            JsonObject b = r.json();
            for (String k : new String[]{"sex", "birthday", "faceUrl"}) if (b.has(k)) r.user.add(k, b.get(k));
            return user(r.user);
        });
        routes.put("POST /system/user/profile/updatePwd", r -> {
            JsonObject b = r.json();
            if (!r.user.get("password").getAsString().equals(str(b, "oldPassword"))) throw fail("旧密码错误");
            String pwd = str(b, "newPassword");
            if (pwd == null || pwd.isEmpty()) throw fail("新密码不能为空");
            r.user.addProperty("password", pwd);
            return true;
        });
        routes.put("POST /file/upload", this::upload);
        routes.put("GET /app/robot/config", r -> chat.robot(r.q("businessType")));
        routes.put("GET /app/multimodalEva/physiologicalReport", r -> eva.physiology(r.uid(), r.qi("taskId", 0)));
    }

    private static JsonObject user(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        o.remove("empId");
        return o;
    }

    private Object dict(Req r) {
        String type = r.path.substring("/system/dict/data/type/".length());
        List<Object> list = new java.util.ArrayList<>();
        JsonElement d = seed.getAsJsonObject("dict").get(type);
        if (d != null) d.getAsJsonArray().forEach(e -> {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("dictType", type);
            list.add(o);
        });
        return list;
    }

    /** multipart/form-data: stores part "file" and answers its absolute URL. */
    private Object upload(Req r) {
        String type = String.valueOf(r.ex.getRequestHeaders().getFirst("Content-Type"));
        int bi = type.indexOf("boundary=");
        if (bi < 0) throw fail("请选择上传文件");
        String boundary = "--" + type.substring(bi + 9).replace("\"", "").split(";")[0].trim();
        String raw = new String(r.body, StandardCharsets.ISO_8859_1);
        for (int at = raw.indexOf(boundary); at >= 0; ) {
            int head = at + boundary.length() + 2, start = raw.indexOf("\r\n\r\n", head) + 4, next = raw.indexOf("\r\n" + boundary, start);
            if (start < 4 || next < 0) break;
            String headers = raw.substring(head, start);
            if (headers.contains("name=\"file\"")) {
                String orig = headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                String ext = orig.contains(".") && !orig.equals(headers) ? orig.substring(orig.lastIndexOf('.')) : ".bin";
                String name = "upload_" + (uploads.size() + 1) + ext;
                uploads.put(name, java.util.Arrays.copyOfRange(r.body, start, next));
                return m("fileName", name, "fileUrl", "$HOST/files/" + name);
            }
            at = next + 2;
        }
        throw fail("请选择上传文件");
    }
}
