package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * Stand-in for the app's server, which can't be had here. It answers the app's calls on this
 * machine from a JSON data file (stubs/data.json unless another is given), looking each answer up
 * in that data from the request's fields. Run: StubServer [data file] [port, 8089 by default].
 */
public class StubServer {
    private final JsonObject data;

    private StubServer(JsonObject data) {
        this.data = data;
    }

    public static HttpServer start(String dataFile, int port) throws IOException {
        StubServer stub = new StubServer(JsonParser.parseReader(new FileReader(dataFile)).getAsJsonObject());
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", stub::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? args[0] : "stubs/data.json", args.length > 1 ? Integer.parseInt(args[1]) : 8089);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Scanner body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
        String query = exchange.getRequestMethod().equals("POST")
                ? (body.hasNext() ? body.next() : null) : exchange.getRequestURI().getRawQuery();
        Map<String, String> p = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            p.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        String path = exchange.getRequestURI().getPath();
        String type = "application/json";
        Object reply;
        if (path.endsWith("/quiz")) {
            type = "text/html";
            reply = quizPage(p.get("id"), p.get("lang"));
        } else {
            reply = answer(path.substring(path.lastIndexOf('/') + 1), p);
        }
        byte[] bytes = String.valueOf(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String call, Map<String, String> p) {
        if (call.equals("login")) {
            JsonObject user = find("users", "email", p.get("email"));
            if (user == null || !user.get("password").getAsString().equals(p.get("password"))) {
                return fail("Invalid email or password");
            }
            user = user.deepCopy();
            user.remove("password");
            return ok(user);
        }
        JsonObject user = find("users", "id", p.get("user_id"));
        if (user == null) {
            return fail("Unknown user");
        }
        switch (call) {
            case "master_hit":
                JsonObject feed = new JsonObject();
                JsonArray suggested = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("suggested_test")) {
                    JsonObject test = e.getAsJsonObject().deepCopy();
                    test.addProperty("is_purchased", user.getAsJsonArray("purchased").contains(test.get("id")) ? "1" : "0");
                    suggested.add(test);
                }
                feed.add("suggested_test", suggested);
                feed.add("subject_list", data.get("subject_list"));
                feed.add("test_type_list", data.get("test_type_list"));
                return ok(feed);
            case "get_tests":
                JsonArray tests = filter("tests", "course_id", p.get("id"));
                return ok(filter(filter(tests, "subject_id", p.get("subject_id")), "test_type", p.get("test_type")));
            case "get_videos":
                JsonObject children = new JsonObject();
                children.add("list", filter("videos", "parent_id", p.get("id")));
                return ok(children);
            case "get_test_series_with_id":
                JsonObject series = find("test_series", "test_id", p.get("test_series_id"));
                return series == null ? fail("No such test series") : ok(series);
            default:
                return null;
        }
    }

    private String quizPage(String quizId, String lang) {
        for (JsonElement e : data.getAsJsonArray("test_series")) {
            JsonObject info = e.getAsJsonObject().getAsJsonObject("basic_info");
            if (info.get("id").getAsString().equals(quizId)) {
                StringBuilder page = new StringBuilder("<html><body><h1>" + info.get("title").getAsString() + "</h1><ol>");
                for (JsonElement question : e.getAsJsonObject().getAsJsonArray("questions")) {
                    JsonArray texts = question.getAsJsonArray();
                    int language = Integer.parseInt(lang);
                    page.append("<li>").append(texts.get(language < texts.size() ? language : 0).getAsString()).append("</li>");
                }
                return page.append("</ol></body></html>").toString();
            }
        }
        return null;
    }

    private JsonObject find(String array, String key, String value) {
        JsonArray found = filter(data.getAsJsonArray(array), key, value == null ? "" : value);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    private JsonArray filter(String array, String key, String value) {
        return filter(data.getAsJsonArray(array), key, value);
    }

    private static JsonArray filter(JsonArray array, String key, String value) {
        JsonArray kept = new JsonArray();
        for (JsonElement e : array) {
            if (value == null || e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsString().equals(value)) {
                kept.add(e);
            }
        }
        return kept;
    }

    private static JsonObject ok(JsonElement value) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        reply.add("data", value);
        return reply;
    }

    private static JsonObject fail(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", false);
        reply.addProperty("message", message);
        return reply;
    }
}
