// Stand-in for the app's backend: an HTTPS server on 127.0.0.1:443 that answers the app's API
// (stations, route plans, address search, sign-in and account) from small data files and memory.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {
    // The running server is also kept in the system properties, so a second class loader in the
    // same JVM (Robolectric's sandbox) finds it instead of binding port 443 again.
    private static final String INSTANCE_KEY = "stubserver.instance";
    private static BackendServer instance;

    private final HttpsServer server;
    private final ExecutorService executor;
    private Stations stations;
    private Addresses addresses;
    private Accounts accounts;

    private BackendServer(HttpsServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
    }

    // Starts the server once; later calls return the running one. The key store is made by
    // setup.sh when it is missing. TLS comes from the JDK's own provider, whatever provider a
    // test sandbox puts first.
    public static BackendServer start() {
        // One lock for the whole JVM, whichever class loader calls.
        synchronized (System.getProperties()) {
            Object running = System.getProperties().get(INSTANCE_KEY);
            if (instance != null && running == instance.server) {
                return instance;
            }
            if (running instanceof HttpsServer) {
                instance = new BackendServer((HttpsServer) running, null);
                return instance;
            }
            try {
                String dir = System.getProperty("stub.dir", "target");
                File keyFile = new File(dir, "stub-server.p12");
                if (!keyFile.exists()) {
                    Process setup = new ProcessBuilder("sh", "stubs/server/setup.sh", dir).inheritIO().start();
                    if (setup.waitFor() != 0) {
                        throw new IllegalStateException("setup.sh failed");
                    }
                }
                char[] password = "changeit".toCharArray();
                KeyStore keyStore = KeyStore.getInstance("PKCS12");
                try (InputStream in = new FileInputStream(keyFile)) {
                    keyStore.load(in, password);
                }
                KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
                keys.init(keyStore, password);
                SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
                tls.init(keys.getKeyManagers(), null, null);
                // The JDK's TLS reads its named groups once per JVM from the first EC provider; a
                // test sandbox puts Conscrypt first, which fails on them. Read them without it.
                java.security.Provider[] providers = java.security.Security.getProviders();
                java.util.List<Integer> removed = new java.util.ArrayList<>();
                for (int i = 0; i < providers.length; i++) {
                    if (providers[i].getService("AlgorithmParameters", "EC") != null && !providers[i].getName().equals("SunEC")) {
                        removed.add(i);
                        java.security.Security.removeProvider(providers[i].getName());
                    }
                }
                try {
                    tls.createSSLEngine();
                } finally {
                    for (int i : removed) {
                        java.security.Security.insertProviderAt(providers[i], i + 1);
                    }
                }
                HttpsServer https = HttpsServer.create(new InetSocketAddress(System.getProperty("stub.ip", "127.0.0.1"), 443), 50);
                https.setHttpsConfigurator(new HttpsConfigurator(tls));
                ExecutorService executor = Executors.newFixedThreadPool(8, runnable -> {
                    Thread thread = new Thread(runnable, "stub-server");
                    thread.setDaemon(true);
                    return thread;
                });
                BackendServer backend = new BackendServer(https, executor);
                String data = System.getProperty("stub.data", "stubs/server/data");
                backend.stations = new Stations(new File(data, "stations.json"));
                backend.addresses = new Addresses(new File(data, "addresses.json"));
                backend.accounts = new Accounts();
                https.createContext("/", backend::exchange);
                https.setExecutor(executor);
                https.start();
                System.getProperties().put(INSTANCE_KEY, https);
                System.out.println("[stub-server] listening on https://" + System.getProperty("stub.ip", "127.0.0.1") + ":443");
                instance = backend;
                return backend;
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
    }

    public void stop() {
        synchronized (System.getProperties()) {
            server.stop(0);
            if (executor != null) {
                executor.shutdownNow();
            }
            System.getProperties().remove(INSTANCE_KEY);
            instance = null;
        }
    }

    // Start command: runs until the process is stopped.
    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    // An error answer: the status and the error code sent as {"error": code}.
    public static final class Fail extends RuntimeException {
        public final int status;
        public final String code;

        public Fail(int status, String code) {
            super(code);
            this.status = status;
            this.code = code;
        }
    }

    // One request: decoded query values, raw body, bearer token.
    public static final class Req {
        public final Map<String, String> query = new HashMap<>();
        public final String body;
        public final String bearer;

        Req(String rawQuery, String body, String authorization) {
            this.body = body;
            this.bearer = authorization != null && authorization.startsWith("Bearer ")
                    ? authorization.substring(7).trim() : null;
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                    }
                }
            }
        }

        // The body as a JSON object.
        public Map<String, Object> json() {
            try {
                return Json.parseObject(body);
            } catch (RuntimeException e) {
                throw new Fail(400, "invalid_json");
            }
        }

        // A number query value within min..max.
        public double number(String key, double min, double max) {
            return BackendServer.number(query.get(key), key, min, max);
        }
    }

    // One answer: status, JSON body (null for none) and extra headers.
    public static final class Res {
        public final int status;
        public final Object body;
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Res(int status, Object body) {
            this.status = status;
            this.body = body;
        }

        public Res header(String name, String value) {
            if (value != null) {
                headers.put(name, value);
            }
            return this;
        }
    }

    // Reads a required string member of a JSON object (at most max characters).
    public static String text(Map<String, Object> json, String key, int max) {
        Object value = json.get(key);
        if (!(value instanceof String) || ((String) value).isBlank() || ((String) value).length() > max) {
            throw new Fail(400, "invalid_" + key);
        }
        return (String) value;
    }

    // Reads a number within min..max; a numeric string is accepted too.
    public static double number(Object value, String key, double min, double max) {
        try {
            double d = value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble((String) value);
            if (d >= min && d <= max) {
                return d;
            }
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw new Fail(400, "invalid_" + key);
    }

    private void exchange(HttpExchange exchange) {
        Res res;
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            Req req = new Req(exchange.getRequestURI().getRawQuery(), new String(body, StandardCharsets.UTF_8),
                    exchange.getRequestHeaders().getFirst("Authorization"));
            res = route(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath(), req);
        } catch (Fail fail) {
            res = new Res(fail.status, Json.obj("error", fail.code));
        } catch (Exception e) {
            e.printStackTrace();
            res = new Res(500, Json.obj("error", "internal_error"));
        }
        try {
            for (Map.Entry<String, String> header : res.headers.entrySet()) {
                exchange.getResponseHeaders().set(header.getKey(), header.getValue());
            }
            if (res.body == null || exchange.getRequestMethod().equals("HEAD")) {
                exchange.sendResponseHeaders(res.status, -1);
            } else {
                byte[] bytes = Json.write(res.body).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(res.status, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            exchange.close();
        }
    }

    // Test hook: the next requests are answered with these statuses, one each ("503 3" adds
    // Retry-After: 3). Kept in the system properties, which every class loader of the JVM shares.
    @SuppressWarnings("unchecked")
    public static java.util.Queue<String> forcedStatuses() {
        synchronized (System.getProperties()) {
            return (java.util.Queue<String>) System.getProperties().computeIfAbsent("stubserver.forced",
                    k -> new java.util.concurrent.ConcurrentLinkedQueue<String>());
        }
    }

    // Picks the handler by method and path. Every host name reaches the same routes.
    private Res route(String key, Req req) {
        String[] forced = String.valueOf(forcedStatuses().poll()).split(" ");
        if (!forced[0].equals("null")) {
            return new Res(Integer.parseInt(forced[0]), Json.obj("error", "forced")).header("Retry-After", forced.length > 1 ? forced[1] : null);
        }
        switch (key) {
            case "GET /v1/status":
                return new Res(200, Json.obj("status", "ready"));
            case "GET /v1/stations/nearby":
                return stations.nearby(req, 40, false);
            case "GET /v1/free/stations/nearby":
                return stations.nearby(req, 20, true);
            case "GET /v1/native/pro/stations/nearby":
                accounts.session(req);
                return stations.nearby(req, 40, false);
            case "POST /v1/native/routes/plan":
                return stations.routePlan(req, accounts.session(req).account.tankerkoenigKey != null);
            case "GET /v1/geocode/search":
                return addresses.search(req);
            case "POST /v1/stub/telegram/open":
                return accounts.telegramOpen(req);
            default:
                if (key.contains(" /v1/native/")) {
                    return accounts.handle(key, req);
                }
                throw new Fail(404, "not_found");
        }
    }
}
