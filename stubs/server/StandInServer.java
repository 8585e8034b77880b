package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server (main REST API, chat API, CMS, event API, GraphQL endpoint and the
 * IP lookup), which can't be had here. A small HTTP server on loopback: it routes by verb and path
 * (and query, where an answer names one), answers with the JSON that a test or a try puts into it,
 * and keeps every request it gets. {@code POST /cams/graph-api} is dispatched on the text of the
 * posted {@code query}. The app reaches it through the {@code app.server} setting
 * (AppEnvironment.serverUrl).
 *
 * <p>Answers go in through {@link #answer}/{@link #answerGraph}, through a JSON file given at start
 * ({@code [{"verb":"GET","path":"v2/x?y=1","status":200,"body":{...}}, {"graph":"text","body":{...}}]}),
 * or by posting that JSON (one answer or an array) to {@code /stand-in/answers}. {@code GET
 * /stand-in/requests} lists what was kept. A path segment {@code *} matches any one segment.
 */
public class StandInServer {

    /** One request as the server got it. */
    public static final class Request {
        public final String verb;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final String body;

        Request(String verb, String path, Map<String, String> query, Map<String, String> headers, String body) {
            this.verb = verb;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        /** A header, by its name in any case. */
        public String header(String name) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
            }
            return null;
        }

        /** The body read as JSON (null when empty or not JSON). */
        public JsonElement json() {
            try {
                return body.isEmpty() ? null : JsonParser.parseString(body);
            } catch (RuntimeException e) {
                return null;
            }
        }
    }

    private static final class Answer {
        final String verb;
        final String path;
        final Map<String, String> query;
        final String graph;
        final int status;
        final String body;
        /** Taken away once it has answered (answerOnce). */
        boolean once;

        Answer(String verb, String path, String graph, int status, String body) {
            this.verb = verb == null ? null : verb.toUpperCase();
            int q = path == null ? -1 : path.indexOf('?');
            this.path = path == null ? null : trim(q < 0 ? path : path.substring(0, q));
            this.query = q < 0 ? new LinkedHashMap<>() : parseQuery(path.substring(q + 1));
            this.graph = graph;
            this.status = status;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final List<Answer> answers = new ArrayList<>();
    private final List<Request> requests = new ArrayList<>();

    private StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on loopback; port 0 takes any free port. */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    /** The server's root URL, as the {@code app.server} setting takes it. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Answers {@code verb path} (path may carry a query that must match) with 200 and json. */
    public void answer(String verb, String path, String json) {
        answer(verb, path, 200, json);
    }

    public synchronized void answer(String verb, String path, int status, String json) {
        answers.add(0, new Answer(verb, path, null, status, json));
    }

    /** Answers {@code verb path} once with status and json; the answers given before it then apply again. */
    public synchronized void answerOnce(String verb, String path, int status, String json) {
        Answer a = new Answer(verb, path, null, status, json);
        a.once = true;
        answers.add(0, a);
    }

    /** Answers a GraphQL post whose query text contains {@code queryText}. */
    public synchronized void answerGraph(String queryText, String json) {
        answers.add(0, new Answer("POST", "cams/graph-api", queryText, 200, json));
    }

    /** Loads answers from JSON: one answer object or an array of them (see the class comment). */
    public synchronized void load(String json) {
        JsonElement root = JsonParser.parseString(json);
        JsonArray list = root.isJsonArray() ? root.getAsJsonArray() : new JsonArray();
        if (!root.isJsonArray()) list.add(root);
        List<Answer> loaded = new ArrayList<>();
        for (JsonElement element : list) {
            JsonObject o = element.getAsJsonObject();
            String body = o.has("body") ? o.get("body").toString() : "{}";
            if (o.has("graph")) {
                loaded.add(new Answer("POST", "cams/graph-api", o.get("graph").getAsString(), 200, body));
            } else {
                loaded.add(new Answer(o.get("verb").getAsString(), o.get("path").getAsString(), null,
                        o.has("status") ? o.get("status").getAsInt() : 200, body));
            }
        }
        answers.addAll(0, loaded);
    }

    /** Every request kept so far, oldest first (the stand-in's own paths left out). */
    public synchronized List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** How many requests to {@code verb path} came so far. */
    public synchronized long count(String verb, String path) {
        return requests.stream().filter(r -> r.verb.equalsIgnoreCase(verb) && r.path.equals(trim(path))).count();
    }

    /** The last request to {@code verb path}, or null. */
    public synchronized Request last(String verb, String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            Request r = requests.get(i);
            if (r.verb.equalsIgnoreCase(verb) && r.path.equals(trim(path))) return r;
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String verb = exchange.getRequestMethod().toUpperCase();
        String path = trim(exchange.getRequestURI().getRawPath());
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        Map<String, String> headers = new LinkedHashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k, v.isEmpty() ? "" : v.get(0)));
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);

        int status;
        String reply;
        synchronized (this) {
            if (path.equals("stand-in/answers") && verb.equals("POST")) {
                load(body);
                status = 200;
                reply = "{\"status\":\"success\"}";
            } else if (path.equals("stand-in/requests")) {
                status = 200;
                reply = new com.google.gson.Gson().toJson(requests);
            } else {
                requests.add(new Request(verb, path, query, headers, body));
                Answer answer = find(verb, path, query, body);
                if (answer != null && answer.once) answers.remove(answer);
                status = answer == null ? 404 : answer.status;
                reply = answer == null
                        ? "{\"status\":\"failure\",\"message\":\"no answer for " + verb + " " + path + "\"}"
                        : answer.body;
            }
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Answer find(String verb, String path, Map<String, String> query, String body) {
        String graphQuery = null;
        for (Answer a : answers) {
            if (!a.verb.equals(verb) || !pathMatches(a.path, path)) continue;
            if (!query.entrySet().containsAll(a.query.entrySet())) continue;
            if (a.graph != null) {
                if (graphQuery == null) graphQuery = graphQuery(body);
                if (!graphQuery.contains(a.graph)) continue;
            }
            return a;
        }
        return null;
    }

    private static String graphQuery(String body) {
        try {
            JsonObject o = JsonParser.parseString(body).getAsJsonObject();
            return o.has("query") ? o.get("query").getAsString() : body;
        } catch (RuntimeException e) {
            return body;
        }
    }

    private static boolean pathMatches(String pattern, String path) {
        String[] p = pattern.split("/", -1);
        String[] s = path.split("/", -1);
        if (p.length != s.length) return false;
        for (int i = 0; i < p.length; i++) {
            if (!p[i].equals("*") && !p[i].equals(s[i])) return false;
        }
        return true;
    }

    private static String trim(String path) {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /**
     * Runs the server until stopped: {@code [port] [answers.json ...]}; the port defaults to the
     * one in the {@code app.server} setting's default (8089).
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 && args[0].matches("\\d+") ? Integer.parseInt(args[0]) : 8089;
        StandInServer server = start(port);
        for (String arg : args) {
            if (!arg.matches("\\d+")) server.load(new String(Files.readAllBytes(Paths.get(arg)), StandardCharsets.UTF_8));
        }
        System.out.println("Stand-in server at " + server.url());
    }
}
