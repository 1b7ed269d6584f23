// Stands in for the Nyasa News API server: serves the app's Retrofit calls (app.api) from a JSON data file.
package newsapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class NewsApiServer {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final JsonArray publishers = new JsonArray(), categories = new JsonArray();
    private final Map<Long, JsonObject> publisherById = new HashMap<>(), categoryById = new HashMap<>(), tagById = new HashMap<>();
    private final List<JsonObject> posts = new ArrayList<>();
    private final Map<Long, Integer> visits = new ConcurrentHashMap<>();

    private NewsApiServer(int port, JsonObject data) throws IOException {
        index(data.getAsJsonArray("publishers"), publishers, publisherById);
        index(data.getAsJsonArray("categories"), categories, categoryById);
        index(data.getAsJsonArray("tags"), new JsonArray(), tagById);
        for (JsonElement e : data.getAsJsonArray("posts")) {
            JsonObject p = e.getAsJsonObject();
            posts.add(p);
            visits.put(p.get("id").getAsLong(), p.has("visits") ? p.get("visits").getAsInt() : 0);
        }
        posts.sort(Comparator.comparing((JsonObject p) -> date(p)).reversed());
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static NewsApiServer start(int port, InputStream data) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(data, StandardCharsets.UTF_8)) {
            return new NewsApiServer(port, JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        int port = 8089;
        String file = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
            else if (args[i].equals("--data")) file = args[i + 1];
            else throw new IllegalArgumentException("usage: NewsApiServer [--port N] [--data FILE]");
        }
        InputStream data = file == null ? NewsApiServer.class.getResourceAsStream("sample.json") : Files.newInputStream(Paths.get(file));
        NewsApiServer s = start(port, data);
        System.out.println("Nyasa News API stand-in listening on http://localhost:" + s.getPort() + "/");
    }

    private static void index(JsonArray source, JsonArray all, Map<Long, JsonObject> byId) {
        for (JsonElement e : source) {
            all.add(e);
            byId.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        }
    }

    private static LocalDateTime date(JsonObject p) {
        return LocalDateTime.parse(p.get("date").getAsString(), DATE);
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement body;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            boolean get = ex.getRequestMethod().equals("GET");
            if (get && path.equals("categories")) body = page(ex, q, toList(categories));
            else if (get && path.equals("publishers")) body = page(ex, q, toList(publishers));
            else if (get && path.equals("posts")) body = page(ex, q, filteredPosts(q));
            else if (get && path.equals("posts/popular")) body = page(ex, q, popular());
            else if (ex.getRequestMethod().equals("POST") && path.equals("posts/visits")) body = visit(ex);
            else {
                status = 404;
                body = message("Not found: " + ex.getRequestMethod() + " /" + path);
            }
        } catch (RuntimeException e) {
            status = 400;
            body = message(String.valueOf(e));
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null) for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            q.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static List<JsonElement> toList(JsonArray a) {
        List<JsonElement> l = new ArrayList<>();
        a.forEach(l::add);
        return l;
    }

    private static Set<Long> ids(String list) {
        return Arrays.stream(list.split(",")).map(String::trim).filter(s -> !s.isEmpty()).map(Long::valueOf).collect(Collectors.toSet());
    }

    private static boolean anyIn(JsonObject p, String field, Set<Long> wanted) {
        if (!p.has(field)) return false;
        for (JsonElement e : p.getAsJsonArray(field)) if (wanted.contains(e.getAsLong())) return true;
        return false;
    }

    private List<JsonElement> filteredPosts(Map<String, String> q) {
        List<Predicate<JsonObject>> tests = new ArrayList<>();
        String v;
        if (!(v = q.getOrDefault("publishers", "")).isEmpty()) {
            Set<Long> wanted = ids(v);
            tests.add(p -> wanted.contains(p.get("publisher").getAsLong()));
        }
        if (!(v = q.getOrDefault("categories", "")).isEmpty()) {
            Set<Long> wanted = ids(v);
            tests.add(p -> anyIn(p, "categories", wanted));
        }
        if (!(v = q.getOrDefault("tags", "")).isEmpty()) {
            Set<Long> wanted = ids(v);
            tests.add(p -> anyIn(p, "tags", wanted));
        }
        if (!(v = q.getOrDefault("exclude", "")).isEmpty()) {
            Set<Long> left = ids(v);
            tests.add(p -> !left.contains(p.get("id").getAsLong()));
        }
        if (!(v = q.getOrDefault("search", "")).isEmpty()) {
            String s = v.toLowerCase();
            tests.add(p -> (p.get("title").getAsString() + "\n" + p.get("content").getAsString()).toLowerCase().contains(s));
        }
        if (!(v = q.getOrDefault("after", "")).isEmpty()) {
            LocalDateTime after = LocalDateTime.parse(v, DATE);
            tests.add(p -> date(p).isAfter(after));
        }
        return posts.stream().filter(p -> tests.stream().allMatch(t -> t.test(p))).map(this::post).collect(Collectors.toList());
    }

    private JsonObject post(JsonObject p) {
        JsonObject pub = publisherById.get(p.get("publisher").getAsLong());
        String content = p.get("content").getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("id", p.get("id").getAsLong());
        o.addProperty("publisher_id", pub.get("id").getAsInt());
        o.addProperty("title", p.get("title").getAsString());
        o.addProperty("excerpt", content.length() > 80 ? content.substring(0, content.lastIndexOf(' ', 80)) + "..." : content);
        o.addProperty("content", content);
        o.add("date", p.get("date"));
        o.add("modified", p.has("modified") ? p.get("modified") : p.get("date"));
        o.addProperty("link", pub.get("url").getAsString() + "/?p=" + p.get("id").getAsLong());
        o.addProperty("featured_media", p.has("featured_media") ? p.get("featured_media").getAsString() : "n/a");
        o.add("feature_caption", p.get("feature_caption"));
        o.add("publisher", pub);
        o.add("categories", lookup(p, "categories", categoryById));
        o.add("tags", lookup(p, "tags", tagById));
        return o;
    }

    private static JsonArray lookup(JsonObject p, String field, Map<Long, JsonObject> byId) {
        JsonArray a = new JsonArray();
        if (p.has(field)) for (JsonElement e : p.getAsJsonArray(field)) a.add(byId.get(e.getAsLong()));
        return a;
    }

    private List<JsonElement> popular() {
        List<JsonElement> list = new ArrayList<>();
        posts.stream().filter(p -> visits.get(p.get("id").getAsLong()) > 0)
                .sorted(Comparator.comparing((JsonObject p) -> visits.get(p.get("id").getAsLong())).reversed())
                .forEach(p -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("post_id", p.get("id").getAsLong());
                    o.addProperty("visits", visits.get(p.get("id").getAsLong()));
                    o.add("post", post(p));
                    list.add(o);
                });
        return list;
    }

    private JsonElement visit(HttpExchange ex) throws IOException {
        JsonObject req;
        try (InputStreamReader reader = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            req = JsonParser.parseReader(reader).getAsJsonObject();
        }
        long id = req.get("post_id").getAsLong();
        if (!visits.containsKey(id)) throw new IllegalArgumentException("unknown post_id " + id);
        JsonObject o = new JsonObject();
        o.addProperty("post_id", id);
        o.addProperty("date", LocalDateTime.now().format(DATE));
        o.addProperty("visits", visits.merge(id, 1, Integer::sum));
        return o;
    }

    private static JsonObject page(HttpExchange ex, Map<String, String> q, List<JsonElement> all) {
        int perPage = Math.max(1, Integer.parseInt(q.getOrDefault("per_page", "15")));
        int current = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
        int total = all.size(), last = Math.max(1, (total + perPage - 1) / perPage);
        int from = Math.min(total, (current - 1) * perPage), to = Math.min(total, from + perPage);
        JsonArray data = new JsonArray();
        all.subList(from, to).forEach(data::add);
        StringBuilder base = new StringBuilder("http://").append(ex.getRequestHeaders().getFirst("Host")).append(ex.getRequestURI().getPath()).append('?');
        q.forEach((k, v) -> {
            if (!k.equals("page")) base.append(URLEncoder.encode(k, StandardCharsets.UTF_8)).append('=').append(URLEncoder.encode(v, StandardCharsets.UTF_8)).append('&');
        });
        JsonObject links = new JsonObject();
        links.addProperty("first", base + "page=1");
        links.addProperty("last", base + "page=" + last);
        links.addProperty("prev", current > 1 ? base + "page=" + (current - 1) : null);
        links.addProperty("next", current < last ? base + "page=" + (current + 1) : null);
        JsonObject meta = new JsonObject();
        meta.addProperty("current_page", current);
        meta.addProperty("from", from < to ? from + 1 : 0);
        meta.addProperty("last_page", last);
        meta.addProperty("per_page", perPage);
        meta.addProperty("to", from < to ? to : 0);
        meta.addProperty("total", total);
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.add("links", links);
        o.add("meta", meta);
        return o;
    }
}
