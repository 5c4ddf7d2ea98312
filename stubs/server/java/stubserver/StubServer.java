/*
 * Stand-in for the app's backend server (not the real one): a small HTTP server on 127.0.0.1 that
 * answers the app's {code, msg, data} replies from records it keeps in memory, seeded from
 * stubs/server/data/*.json. Each area of the app adds its routes in a class of
 * stubserver.routes (see Routes); what the app creates is what it lists afterwards.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import stubserver.routes.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    /** Answers one request: returns a Reply, or any value that becomes the reply's data. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private final List<Request> received = Collections.synchronizedList(new ArrayList<>());
    /** The files uploaded so far, by file name, as the app's uploads sent them. */
    public final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();
    private final java.util.concurrent.atomic.AtomicInteger serving = new java.util.concurrent.atomic.AtomicInteger();
    public final Store store;

    public StubServer(int port, String dataDir) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store(dataDir, url());
        // the server's own files (e.g. the seeded parties' posters) are served as if uploaded
        File[] seeded = new File(dataDir, "files").listFiles();
        for (File f : seeded == null ? new File[0] : seeded) uploads.put(f.getName(), Files.readAllBytes(f.toPath()));
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        Routes[] all = {new AccountRoutes(), new HomeRoutes(), new BookingRoutes(), new VisitorRoutes(),
                new PartyRoutes(), new CompanyRoutes(), new FinanceRoutes(), new ServiceRoutes(), new LockRoutes()};
        for (Routes routes : all) routes.register(this);
    }

    /** Starts on 127.0.0.1 with the data of stubs/server/data; port 0 takes a free one. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port, System.getProperty("stubserver.data", "stubs/server/data"));
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** The base URL the app is pointed at, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void get(String path, Handler handler) {
        routes.add(new Route("GET", path, handler));
    }

    public void post(String path, Handler handler) {
        routes.add(new Route("POST", path, handler));
    }

    /** Whether a request is being answered right now. */
    public boolean busy() {
        return serving.get() > 0;
    }

    /** Requests received so far, oldest first. */
    public List<Request> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The latest request received for a path (without its query), or null. */
    public Request last(String path) {
        String p = path.startsWith("/") ? path : "/" + path;
        synchronized (received) {
            for (int i = received.size() - 1; i >= 0; i--) {
                if (received.get(i).path.equals(p)) return received.get(i);
            }
        }
        return null;
    }

    /** Returned by a handler to let the next route of the same path answer (routes sharing a path). */
    public static final Object PASS = new Object();

    public static Reply ok(Object data) {
        return new Reply("200", "success", data);
    }

    /** A success reply whose msg the app shows, e.g. as a toast. */
    public static Reply ok(String msg, Object data) {
        return new Reply("200", msg, data);
    }

    public static Reply fail(String code, String msg) {
        return new Reply(code, msg, null);
    }

    /** WeChat Pay's parameters for an order's trade number, as the app hands them to the WeChat SDK; no payment follows. */
    public static JsonObject wxPayParams(String tradeNo) {
        String nonce = Long.toHexString(System.nanoTime());
        JsonObject wx = new JsonObject();
        wx.addProperty("appId", "wx-standin");
        wx.addProperty("partnerId", "standin");
        wx.addProperty("prepayId", "prepay-" + tradeNo);
        wx.addProperty("nonceStr", nonce);
        wx.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        wx.addProperty("packageValue", "Sign=WXPay");
        wx.addProperty("sign", Integer.toHexString((tradeNo + nonce).hashCode()));
        return wx;
    }

    /** A reply whose body is the given value alone, for servers that answer without {code, msg, data}. */
    public static Reply raw(Object body) {
        return new Reply(null, null, body);
    }

    private void serve(HttpExchange ex) throws IOException {
        serving.incrementAndGet();
        try {
            answer(ex);
        } finally {
            serving.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        Reply reply;
        int status = 200;
        try {
            Request req = Request.read(ex.getRequestMethod(), ex.getRequestURI().getRawPath(),
                    ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"),
                    ex.getRequestHeaders().getFirst("token"), readAll(ex.getRequestBody()));
            received.add(req);
            uploads.putAll(req.contents);
            reply = null;
            for (Route r : routes) {
                Map<String, String> vars = r.match(req.method, req.path);
                if (vars != null) {
                    req.pathParams.putAll(vars);
                    Object out = r.handler.handle(req);
                    if (out == PASS) continue;
                    reply = out instanceof Reply ? (Reply) out : ok(out);
                    break;
                }
            }
            if (reply == null) {
                status = 404;
                reply = fail("404", "no such route: " + req.method + " " + req.path);
            }
        } catch (Exception e) {
            status = 500;
            reply = fail("500", String.valueOf(e));
        }
        JsonElement body = GSON.toJsonTree(reply.data);
        if (reply.code != null) {
            JsonObject wrapped = new JsonObject();
            wrapped.addProperty("code", reply.code);
            wrapped.addProperty("msg", reply.msg);
            wrapped.add("data", body);
            body = wrapped;
        }
        boolean file = reply.data instanceof byte[];
        byte[] bytes = file ? (byte[]) reply.data : GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", file ? "application/octet-stream" : "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Runs the server alone: StubServer [port]. */
    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("stand-in server at " + server.url());
    }

    public static final class Reply {
        final String code;
        final String msg;
        final Object data;

        Reply(String code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            String p = path.startsWith("/") ? path : "/" + path;
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(p);
            StringBuilder rx = new StringBuilder();
            int last = 0;
            while (m.find()) {
                rx.append(Pattern.quote(p.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            rx.append(Pattern.quote(p.substring(last)));
            pattern = Pattern.compile(rx.toString());
        }

        Map<String, String> match(String m, String path) {
            if (!method.equals(m)) return null;
            Matcher x = pattern.matcher(path);
            if (!x.matches()) return null;
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < names.size(); i++) {
                vars.put(names.get(i), URLDecoder.decode(x.group(i + 1), StandardCharsets.UTF_8));
            }
            return vars;
        }
    }

    static JsonElement parse(String text) {
        return JsonParser.parseString(text);
    }
}
