// Stands in for the app's backend (the server stand-in): an HTTP server on 127.0.0.1 that answers the
// app's paths in the CommonResult envelope from an in-memory Store and serves the files it holds.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = Store.load("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on the port (0: a free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the server stand-in on port " + port, e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        store.deleteFiles();
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.getBaseUrl());
        new CountDownLatch(1).await();
    }

    // ---- what an outside party does; for tests ----

    /** The last SMS code sent to the phone (plain digits, as the user reads it), or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastCodes.get(phone);
        }
    }

    /** The payment provider confirms the order: it becomes paid, the seller is credited. False if unknown or already paid. */
    public boolean markOrderPaid(String orderNo) {
        return store.markOrderPaid(orderNo);
    }

    /** The number of the order created last, or null. */
    public String lastOrderNo() {
        synchronized (store) {
            return store.orders.isEmpty() ? null : store.orders.get(store.orders.size() - 1).order_no;
        }
    }

    /** Publishes a new app version; /sys/app_version.php answers it and its APK is served at the answered url. */
    public void publishAppVersion(int vercode, String version, String info, boolean force) {
        synchronized (store) {
            store.app_version.vercode = vercode;
            store.app_version.version = version;
            store.app_version.info = info;
            store.app_version.is_force = force ? 1 : 0;
        }
    }

    /** Publishes a new version of rule type ("1", "2"): users who agreed to an older one must agree again. */
    public void setRuleVersion(String type, String publishTime) {
        synchronized (store) {
            Store.Rule r = Store.find(store.rules, x -> x.type.equals(type));
            if (r == null) {
                r = new Store.Rule();
                r.type = type;
                store.rules.add(r);
            }
            r.publish_time = publishTime;
        }
    }

    /** A system message to one user (uid 0: to everyone); returns its id. */
    public int sendMessage(int uid, String title, String content) {
        synchronized (store) {
            return store.message(uid, 1, 0, title, content, "", 0).id;
        }
    }

    /** The WeChat openid the server gets for an auth code (what WeChat would answer). */
    public String openidForAuthCode(String authCode) {
        return Store.openidFor(authCode);
    }

    /** The state itself, to check what a call stored; read it inside synchronized (store()). */
    public Store store() {
        return store;
    }

    // ---- HTTP ----
    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/files/")) {
                byte[] bytes = store.file(path.substring("/files/".length()));
                if (bytes == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, contentType(path), bytes);
                return;
            }
            if (path.startsWith("/h5/") || path.equals("/share.html")) {
                String page = store.page(path, ex.getRequestURI().getRawQuery());
                if (page == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, Object> reply;
            try {
                Form f = Form.parse(ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"), body,
                        ex.getRequestHeaders().getFirst("token"));
                reply = store.call(path, f);
            } catch (Store.ApiError e) {
                reply = Store.m("code", e.code, "msg", e.getMessage());
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String contentType(String path) {
        String p = path.toLowerCase(java.util.Locale.ROOT);
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }
}
