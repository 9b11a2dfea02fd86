// The replacement server for the app's back end, which cannot be had: HTTPS on 127.0.0.1:443 (the host names
// of stubs/hosts point here), form or multipart requests in, {"code","message","data"} JSON out. It dispatches
// on the path alone; what it is given lives in memory for the run, reference lists come from
// stubs/reference-data.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

    /** One call as the server received it. */
    public static class Request {
        public final String path;
        /** The path's last part after the call name, for routes such as birthAllCountry/{id}. */
        public final String pathId;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();

        Request(String path, String pathId) {
            this.path = path;
            this.pathId = pathId;
        }

        public String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value.trim();
        }
    }

    private static StubServer instance;
    private final Map<String, Function<Request, JsonObject>> routes = new HashMap<>();
    public final Store store = new Store();
    /** The name of every call received, in order. */
    public final List<String> calls = new ArrayList<>();
    public final JsonObject reference;

    private StubServer() throws IOException {
        try (FileReader reader = new FileReader(System.getProperty("stub.data", "stubs/reference-data.json"), StandardCharsets.UTF_8)) {
            reference = JsonParser.parseReader(reader).getAsJsonObject();
        }
        AccountCalls.register(this);
        ReferenceCalls.register(this);
        EldenoCalls.register(this);
        VisaCalls.register(this);
        InsuranceCalls.register(this);
    }

    /** Starts the server once for this JVM and returns it. */
    public static synchronized StubServer start() throws Exception {
        if (instance == null) {
            StubServer server = new StubServer();
            server.listen();
            instance = server;
        }
        return instance;
    }

    void route(String name, Function<Request, JsonObject> handler) {
        routes.put(name, handler);
    }

    /** A reference list from the data file. */
    public JsonArray list(String name) {
        return reference.getAsJsonArray(name);
    }

    private void listen() throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/stub-server.jks"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject reply;
        try {
            String[] parts = exchange.getRequestURI().getPath().split("/");
            // /androidapi/<name>[/<id>] or /apiv3/<name>
            String name = parts.length > 2 ? parts[2] : "";
            Request request = new Request(name, parts.length > 3 ? parts[3] : "");
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                Multipart.parse(type, body, request);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), request.params);
            }
            Function<Request, JsonObject> handler = routes.get(name);
            synchronized (store) {
                calls.add(name);
                reply = handler == null ? reply("404", "No such call: " + name) : handler.apply(request);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = reply("500", "Server failure: " + e);
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** Reads k=v&amp;k=v text; values that are not URL-encoded are taken as they stand. */
    static void parseForm(String body, Map<String, String> params) {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(key), decode(value));
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    public static JsonObject reply(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return reply;
    }

    public static JsonObject ok(JsonElement data) {
        JsonObject reply = reply("200", "Success");
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }
}
