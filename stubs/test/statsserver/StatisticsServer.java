// Stand-in for the game's statistics server, which can't be had here: a loopback HTTP server with
// the endpoints that WydStatistics names under one base URL. Each POST's form field "req" (one JSON
// record, or a JSON array for a batch) is kept under its endpoint; uiConf answers the UI
// configuration id that the server was started with for the request's appId.
package statsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class StatisticsServer {
    public static final String[] ENDPOINTS = {"runStatistics", "levelStatistics", "payStatistics",
        "buyStatistics", "activeStatistics", "uiConf", "feeCodeConf"};

    private final Map<String, String> uiConfIds;
    private final Map<String, List<String>> records = new HashMap<String, List<String>>();
    private HttpServer server;
    private int port = 0;

    /** uiConfIds: the UI configuration id for each appId. */
    public StatisticsServer(Map<String, String> uiConfIds) {
        this.uiConfIds = uiConfIds;
    }

    /** Takes a free loopback port the first time, the same one after a stop. */
    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        port = server.getAddress().getPort();
        for (String endpoint : ENDPOINTS) {
            server.createContext("/" + endpoint, exchange -> answer(endpoint, exchange));
        }
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** The "req" values kept under the endpoint, oldest first. */
    public synchronized List<String> records(String endpoint) {
        return new ArrayList<String>(records.getOrDefault(endpoint, new ArrayList<String>()));
    }

    private void answer(String endpoint, HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String req = null;
        for (String field : body.split("&")) {
            if (field.startsWith("req=")) {
                req = URLDecoder.decode(field.substring(4), "UTF-8");
            }
        }
        System.out.println("statistics server: " + endpoint + " req=" + req);
        String reply;
        try {
            Object value = req == null ? null : new JSONTokener(req).nextValue();
            if (!(value instanceof JSONObject || value instanceof JSONArray)) {
                reply = result("0", "req is not a JSON record");
            } else if (endpoint.equals("uiConf")) {
                String id = value instanceof JSONObject ? uiConfIds.get(((JSONObject) value).optString("appId")) : null;
                reply = id == null ? result("0", "no UI configuration for this appId") : "{\"id\":" + JSONObject.quote(id) + "}";
            } else {
                synchronized (this) {
                    records.computeIfAbsent(endpoint, k -> new ArrayList<String>()).add(req);
                }
                reply = result("1", (value instanceof JSONArray ? ((JSONArray) value).length() : 1) + " saved");
            }
        } catch (JSONException e) {
            reply = result("0", "req is not JSON: " + e.getMessage());
        }
        byte[] answer = reply.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static String result(String result, String message) {
        return "{\"result\":\"" + result + "\",\"message\":" + JSONObject.quote(message) + "}";
    }
}
