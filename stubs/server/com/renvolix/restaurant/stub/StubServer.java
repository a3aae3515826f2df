package com.renvolix.restaurant.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The small working replacement of the app's backend HTTP server, for this build (the real one can't be had here).
 * It listens on 127.0.0.1 at the port of the app's string resource {@code IP}, answers the endpoints that the app's
 * Retrofit services name with the JSON envelope of BaseEntity ({@code {"code","msg","data"}}: 200 ok, 401 token
 * invalid, 403 no permission, 500 error with a message), over in-memory data seeded at start from seed.json beside it.
 * Each area's endpoints live in their own class ({@link LoginApi}, …), registered in {@link #routes()}.
 * Start it by hand with {@link #main}; tests start it in-process with {@link #start(int)}.
 */
public class StubServer {
    public static final int OK = 200, TOKEN_INVALID = 401, NO_AUTH = 403, ERROR = 500;
    static final Gson GSON = new GsonBuilder().create();

    private static StubServer running;

    final Map<String, Handler> handlers = new LinkedHashMap<>();
    final Map<String, Raw> raw = new LinkedHashMap<>();
    final int port;
    Data data;
    private HttpServer http;

    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A path under this server that answers with bytes of its own, not the envelope (pages, files). */
    public interface Raw {
        void handle(Req r, HttpExchange ex) throws Exception;
    }

    /** An answer with a code other than 200, or one with a message. */
    public static class ApiException extends RuntimeException {
        final int code;

        public ApiException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static ApiException error(String msg) {
        return new ApiException(ERROR, msg);
    }

    /** Refuses a page number (currPage, from 1) or a page size under 1, as every paged list does first. */
    static void checkPage(int currPage, int pageSize) {
        if (currPage < 1 || pageSize < 1) {
            throw error("分页参数有误");
        }
    }

    /** Page currPage (from 1) of the items, pageSize of them to a page; empty past the last. */
    static <T> List<T> page(List<T> items, int currPage, int pageSize) {
        int from = (int) Math.min(items.size(), (long) (currPage - 1) * pageSize);
        int to = (int) Math.min(items.size(), (long) currPage * pageSize);
        return items.subList(from, to);
    }

    StubServer(int port) {
        this.port = port;
    }

    /** Starts the server on 127.0.0.1:port, or hands back the one already running there. */
    public static synchronized StubServer start(int port) throws IOException {
        if (running != null && running.port == port) {
            return running;
        }
        StubServer s = new StubServer(port);
        s.data = Data.load(seedPath());
        s.routes();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.http.setExecutor(Executors.newFixedThreadPool(4));
        s.http.start();
        running = s;
        System.out.println("[server] listening on http://127.0.0.1:" + port + "/");
        return s;
    }

    public static synchronized StubServer get() {
        return running;
    }

    /** Seeds the data afresh from the data file, dropping what the calls changed. */
    public synchronized void reset() throws IOException {
        data = Data.load(seedPath());
    }

    public Data data() {
        return data;
    }

    public void stop() {
        synchronized (StubServer.class) {
            http.stop(0);
            if (running == this) {
                running = null;
            }
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    static String seedPath() {
        return System.getProperty("stub.seed", "stubs/server/seed.json");
    }

    void routes() {
        new LoginApi(this).register();
        new UploadApi(this).register();
        new MyBillApi(this).register();
        new DeliveryApi(this).register();
        new MallApi(this).register();
        new SettlementApi(this).register();
        new WalletApi(this).register();
        new HomeApi(this).register();
        new SettingApi(this).register();
    }

    public void get(String path, Handler h) {
        handlers.put("GET " + path, h);
    }

    public void post(String path, Handler h) {
        handlers.put("POST " + path, h);
    }

    public void put(String path, Handler h) {
        handlers.put("PUT " + path, h);
    }

    public void delete(String path, Handler h) {
        handlers.put("DELETE " + path, h);
    }

    public void raw(String prefix, Raw h) {
        raw.put(prefix, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(this, ex);
            String path = ex.getRequestURI().getPath().substring(1);
            for (Map.Entry<String, Raw> e : raw.entrySet()) {
                if (path.startsWith(e.getKey())) {
                    e.getValue().handle(r, ex);
                    return;
                }
            }
            Handler h = handlers.get(ex.getRequestMethod() + " " + path);
            if (h == null) {
                send(ex, 404, "text/plain", ("no such endpoint: " + ex.getRequestMethod() + " " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject out = new JsonObject();
            try {
                Object result;
                synchronized (this) {
                    result = h.handle(r);
                }
                out.addProperty("code", OK);
                out.addProperty("msg", "成功");
                out.add("data", GSON.toJsonTree(result));
            } catch (ApiException e) {
                out.addProperty("code", e.code);
                out.addProperty("msg", e.getMessage());
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    public static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** One request: its query, form fields, JSON body, multipart files and the account behind its token. */
    public static class Req {
        final StubServer server;
        public final String method;
        public final Map<String, String> query;
        public final Map<String, String> form = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final String token;
        public JsonObject json;

        Req(StubServer server, HttpExchange ex) throws IOException {
            this.server = server;
            method = ex.getRequestMethod();
            query = parseForm(ex.getRequestURI().getRawQuery());
            token = ex.getRequestHeaders().getFirst("token");
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                form.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
            } else if (type.startsWith("application/json") && body.length > 0) {
                JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                json = e.isJsonObject() ? e.getAsJsonObject() : null;
            } else if (type.startsWith("multipart/form-data")) {
                parseMultipart(type, body);
            }
        }

        /** A query or form field, or an error when it is missing. */
        public String param(String name) {
            String v = opt(name);
            if (v == null) {
                throw error("缺少参数 " + name);
            }
            return v;
        }

        public String opt(String name) {
            String v = query.get(name);
            if (v == null) {
                v = form.get(name);
            }
            if (v == null && json != null && json.has(name) && !json.get(name).isJsonNull()) {
                v = json.get(name).getAsString();
            }
            return v;
        }

        public int intParam(String name) {
            try {
                return (int) Double.parseDouble(param(name));
            } catch (NumberFormatException e) {
                throw error("参数 " + name + " 有误");
            }
        }

        public int intParam(String name, int def) {
            return opt(name) == null ? def : intParam(name);
        }

        public <T> T body(Class<T> type) {
            if (json == null) {
                throw error("缺少请求体");
            }
            return GSON.fromJson(json, type);
        }

        /** The account behind the token header; a missing, unknown or expired token is refused with 401. */
        public Data.Account account() {
            Data.Account a = server.data.accountForToken(token);
            if (a == null) {
                throw new ApiException(TOKEN_INVALID, "登录已失效，请重新登录");
            }
            return a;
        }

        private void parseMultipart(String type, byte[] body) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (!m.find()) {
                return;
            }
            String text = new String(body, StandardCharsets.ISO_8859_1);
            String boundary = "--" + m.group(1);
            for (String part : text.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) {
                    continue;
                }
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (head.contains("filename=")) {
                    files.put(name.group(1), bytes);
                } else {
                    form.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }
    }

    static Map<String, String> parseForm(String s) throws UnsupportedEncodingException {
        Map<String, String> out = new HashMap<>();
        if (s == null || s.isEmpty()) {
            return out;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            out.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return out;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** The port of the app's setting {@code IP} in the app's strings.xml. */
    static int portOfApp(String stringsXml) throws IOException {
        String xml = new String(Files.readAllBytes(Paths.get(stringsXml)), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("<string name=\"IP\">[^<]*:(\\d+)/?</string>").matcher(xml);
        if (!m.find()) {
            throw new IOException("no IP setting with a port in " + stringsXml);
        }
        return Integer.parseInt(m.group(1));
    }

    /** Arguments: the app's strings.xml (default src/main/res/values/strings.xml), or a port after it. */
    public static void main(String[] args) throws IOException {
        String strings = args.length > 0 ? args[0] : "src/main/res/values/strings.xml";
        start(args.length > 1 ? Integer.parseInt(args[1]) : portOfApp(strings));
    }
}
