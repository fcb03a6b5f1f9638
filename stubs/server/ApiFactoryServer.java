// Stands in for the Api Factory backend the app talks to (base URL http://localhost:8089/api/):
// auth/login, auth/refresh and db/{table}, served from a JSON data file. Sign-in is a plain
// stand-in: the tokens are random strings this server remembers.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class ApiFactoryServer {

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final long tokenLifetimeMillis;
    // access token -> time it was issued
    private final Map<String, Long> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Boolean> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, AtomicInteger> requestCounts = new ConcurrentHashMap<>();
    private HttpServer server;

    public ApiFactoryServer(File dataFile, long tokenLifetimeMillis) {
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            this.data = gson.fromJson(reader, JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        this.tokenLifetimeMillis = tokenLifetimeMillis;
    }

    public void start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/api/", exchange -> {
            try {
                handle(exchange);
            } finally {
                exchange.close();
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** How many requests reached a path starting with the prefix, e.g. "/api/db/Celebration". */
    public int requestCount(String pathPrefix) {
        int count = 0;
        for (Map.Entry<String, AtomicInteger> entry : requestCounts.entrySet()) {
            if (entry.getKey().startsWith(pathPrefix)) {
                count += entry.getValue().get();
            }
        }
        return count;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        requestCounts.computeIfAbsent(path, p -> new AtomicInteger()).incrementAndGet();

        if (method.equals("POST") && path.equals("/api/auth/login")) {
            Map<String, String> form = parseParams(readBody(exchange));
            if (hasAppCredentials(exchange) && "password".equals(form.get("grant_type"))
                    && isUser(form.get("username"), form.get("password"))) {
                send(exchange, 200, newTokenPair());
            } else {
                send(exchange, 401, error("invalid credentials"));
            }
        } else if (method.equals("POST") && path.equals("/api/auth/refresh")) {
            JsonObject body = gson.fromJson(readBody(exchange), JsonObject.class);
            JsonElement token = body == null ? null : body.get("refresh_token");
            if (hasAppCredentials(exchange) && token != null && !token.isJsonNull()
                    && refreshTokens.remove(token.getAsString()) != null) {
                send(exchange, 200, newTokenPair());
            } else {
                send(exchange, 401, error("invalid refresh token"));
            }
        } else if (method.equals("GET") && path.startsWith("/api/db/")) {
            JsonObject tables = data.getAsJsonObject("tables");
            String table = path.substring("/api/db/".length());
            if (!hasLiveAccessToken(exchange)) {
                send(exchange, 401, error("invalid or expired access token"));
            } else if (!tables.has(table)) {
                send(exchange, 404, error("unknown table " + table));
            } else {
                send(exchange, 200, queryTable(tables.getAsJsonArray(table), parseParams(exchange.getRequestURI().getRawQuery())));
            }
        } else {
            send(exchange, 404, error("not found"));
        }
    }

    private JsonObject queryTable(JsonArray rows, Map<String, String> params) {
        String updatedAfter = params.get("updatedAt[$gt]");
        int offset = params.containsKey("offset") ? Integer.parseInt(params.get("offset")) : 0;
        int limit = params.containsKey("limit") ? Integer.parseInt(params.get("limit")) : Integer.MAX_VALUE;
        JsonArray result = new JsonArray();
        int matched = 0;
        for (JsonElement row : rows) {
            if (updatedAfter != null
                    && row.getAsJsonObject().get("updatedAt").getAsLong() <= Long.parseLong(updatedAfter)) {
                continue;
            }
            if (matched >= offset && result.size() < limit) {
                result.add(row);
            }
            matched++;
        }
        JsonObject answer = new JsonObject();
        answer.add("data", result);
        return answer;
    }

    private boolean hasAppCredentials(HttpExchange exchange) {
        String credentials = data.get("applicationId").getAsString() + ":" + data.get("secret").getAsString();
        String expected = "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8));
        return expected.equals(exchange.getRequestHeaders().getFirst("Authorization"));
    }

    private boolean isUser(String username, String password) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            JsonObject u = user.getAsJsonObject();
            if (u.get("username").getAsString().equals(username) && u.get("password").getAsString().equals(password)) {
                return true;
            }
        }
        return false;
    }

    private boolean hasLiveAccessToken(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) {
            return false;
        }
        Long issuedAt = accessTokens.get(header.substring("Bearer ".length()));
        return issuedAt != null && System.currentTimeMillis() - issuedAt < tokenLifetimeMillis;
    }

    private JsonObject newTokenPair() {
        String accessToken = UUID.randomUUID().toString();
        String refreshToken = UUID.randomUUID().toString();
        accessTokens.put(accessToken, System.currentTimeMillis());
        refreshTokens.put(refreshToken, Boolean.TRUE);
        JsonObject pair = new JsonObject();
        pair.addProperty("access_token", accessToken);
        pair.addProperty("refresh_token", refreshToken);
        return pair;
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return error;
    }

    private static Map<String, String> parseParams(String encoded) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return params;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Arguments: port, data file, and optionally the access token lifetime in milliseconds. */
    public static void main(String[] args) {
        int port = Integer.parseInt(args[0]);
        File dataFile = new File(args[1]);
        long lifetime = args.length > 2 ? Long.parseLong(args[2]) : 3600000L;
        ApiFactoryServer server = new ApiFactoryServer(dataFile, lifetime);
        server.start(port);
        System.out.println("Api Factory stand-in listening on http://localhost:" + server.getPort()
                + "/api/ (data " + dataFile + ", token lifetime " + lifetime + " ms)");
    }
}
