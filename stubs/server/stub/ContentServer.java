/* Stand-in for the app's content server (the real one can't be had here); started on a localhost port by the tests and the start command. */
package stub;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

public class ContentServer {
    private final HttpServer http;
    private final JsonObject data;
    private final Path dir;
    private static final Map<String, String> LISTS = Map.of("/Channel_List", "channels", "/Adv_List", "ads", "/Login", "members",
            "/News_List", "items", "/Pro_List", "items", "/Needs_List", "items", "/Company_List", "items", "/Search_List", "items");

    public ContentServer(String dataFile) throws IOException {
        Path f = Paths.get(dataFile).toAbsolutePath();
        dir = f.getParent();
        data = JsonParser.parseString(Files.readString(f, StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String getUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/upload/")) {
                Path p = dir.resolve("upload").resolve(path.substring(8)).normalize();
                if (p.startsWith(dir.resolve("upload")) && Files.isRegularFile(p)) send(ex, 200, "image/png", Files.readAllBytes(p));
                else send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            Map<String, String> q = new LinkedHashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String kv : raw.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                q.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
            }
            JsonArray out = new JsonArray();
            boolean cidOk = !q.containsKey("cid") || q.get("cid").equals(data.get("cid").getAsString());
            if (path.equals("/Register")) {
                JsonArray m = data.getAsJsonArray("members");
                String name = q.getOrDefault("name", "");
                if (cidOk && !has(m, "name", name)) {
                    int max = 0;
                    for (JsonElement e : m) try { max = Math.max(max, Integer.parseInt(str(e.getAsJsonObject(), "iid"))); } catch (Exception ignored) {}
                    JsonObject n = new JsonObject();
                    n.addProperty("iid", String.valueOf(max + 1));
                    n.addProperty("title", name);
                    n.addProperty("name", name);
                    n.addProperty("password", q.getOrDefault("password", ""));
                    n.addProperty("logo", "upload/user.png");
                    m.add(n);
                    out.add(n);
                }
            } else if (LISTS.containsKey(path)) {
                if (cidOk) for (JsonElement e : data.getAsJsonArray(LISTS.get(path))) if (matches(e.getAsJsonObject(), q)) out.add(e);
            } else {
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static boolean matches(JsonObject o, Map<String, String> q) {
        for (Map.Entry<String, String> e : q.entrySet()) {
            String k = e.getKey(), v = e.getValue();
            if (k.equals("cid")) continue;
            if (k.equals("key") ? !Objects.toString(str(o, "title"), "").contains(v) : !v.equals(str(o, k))) return false;
        }
        return true;
    }

    private static boolean has(JsonArray a, String k, String v) {
        for (JsonElement e : a) if (v.equals(str(e.getAsJsonObject(), k))) return true;
        return false;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) ex.getResponseBody().write(b);
    }
}
