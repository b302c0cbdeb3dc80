// Stands in for the app's backend server (the silverhouse API, which can't be had): a small HTTP server on
// this machine (JDK com.sun.net.httpserver, data in memory in Store) answering the paths the request
// classes name with HttpData envelopes {code, msg, data}. Each area registers its own routes
// (UserRoutes, SysRoutes...). Start: new BackendServer().start(0) (0 = any free port), then point the
// app at url() through the system property silverhouse.host.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BackendServer {

    /** One path's handler: computes the reply from the request and the store */
    public interface Route {
        Reply handle(Request request) throws Exception;
    }

    private static final Gson GSON = new Gson();

    private final Store store = new Store();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private HttpServer server;

    public BackendServer() {
        new UserRoutes(this);
        new SysRoutes(this);
        new IncomeRoutes(this);
        new AuthRoutes(this);
        new OrderRoutes(this);
        new MineRoutes(this);
        new WithdrawRoutes(this);
        new FeedbackRoutes(this);
    }

    /**
     * Registers a path relative to the host, e.g. "user-info/sendCode". A path ending in "/" also
     * takes every longer path below it; the handler reads the rest through {@link Request#rest()}.
     */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public Store store() {
        return store;
    }

    /** Listens on the loopback address; port 0 picks any free port (see {@link #port()}) */
    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value for the app's host setting (system property silverhouse.host) */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + port();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        byte[] file = null;
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Route route = routes.get(path);
            String matched = path;
            if (route == null) {
                // the longest registered "xxx/" prefix of the path
                matched = null;
                for (String key : routes.keySet()) {
                    if (key.endsWith("/") && path.startsWith(key) && (matched == null || key.length() > matched.length())) {
                        matched = key;
                    }
                }
                route = matched == null ? null : routes.get(matched);
            }
            if (route == null) {
                status = 404;
                body = GSON.toJson(Reply.fail(404, "接口不存在：" + path));
            } else {
                Reply reply = route.handle(new Request(exchange, path.substring(matched.length())));
                file = reply.file();
                body = GSON.toJson(reply);
            }
        } catch (Exception e) {
            status = 500;
            body = GSON.toJson(Reply.fail(500, String.valueOf(e)));
        }
        byte[] bytes = file != null ? file : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", file != null ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** java backend.BackendServer [port]; the port may also come from -Dsilverhouse.port (default 8080) */
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("silverhouse.port", "8080"));
        BackendServer backend = new BackendServer().start(port);
        System.out.println("backend stand-in listening on " + backend.url());
    }
}
