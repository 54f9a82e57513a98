/*
 * Stands in for the app's schedule server (api.listings.example): a small HTTP server on 127.0.0.1
 * that serves the four calls of app.api.ScheduleApi and app.api.PullScheduleApi, computing each
 * answer from the query over the categories, teams and matches of a JSON data file.
 * Data file: {"categories": [...], "schedules": [...]}. A category entry has is_parent 1, a team
 * entry is_parent 0 (fields as CategoryResult.DataBean). A schedule entry has the fields of
 * SchedulesResult.DataBean except the times: "in_minutes" (from now) or "day" (from today) plus
 * "minute_of_day"; on load they become timestamp, year and month.
 */
package listings.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ScheduleServer {

    public final HttpServer server;
    public final List<JsonObject> categories = new ArrayList<>();
    public final List<JsonObject> schedules = new ArrayList<>();

    public ScheduleServer(HttpServer server) {
        this.server = server;
    }

    public static ScheduleServer start(int port, String dataFile) throws IOException {
        ScheduleServer s = new ScheduleServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        s.load(dataFile);
        s.serve("/api/getCategories", s::getCategories);
        s.serve("/api/getSchedules", s::getSchedules);
        s.serve("/api/pullSchedules", s::pullSchedules);
        s.serve("/api/getModifySchedules", s::getModifySchedules);
        s.server.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public void load(String dataFile) throws IOException {
        JsonObject data;
        try (Reader in = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        ZoneId zone = ZoneId.systemDefault();
        long now = System.currentTimeMillis() / 60000 * 60000;
        long midnight = LocalDate.now(zone).atStartOfDay(zone).toInstant().toEpochMilli();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            categories.add(e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("schedules")) {
            JsonObject m = e.getAsJsonObject();
            long timestamp = m.has("in_minutes") ? now + m.remove("in_minutes").getAsLong() * 60000
                    : midnight + m.remove("day").getAsLong() * 86400000 + m.remove("minute_of_day").getAsLong() * 60000;
            ZonedDateTime time = Instant.ofEpochMilli(timestamp).atZone(zone);
            m.addProperty("timestamp", timestamp);
            m.addProperty("year", time.getYear());
            m.addProperty("month", time.getMonthValue());
            m.addProperty("created_on", now);
            m.addProperty("updated_on", now);
            schedules.add(m);
        }
    }

    public List<JsonObject> getCategories(Map<String, String> query) {
        long isParent = number(query, "is_parent");
        if (isParent == 1) {
            return categories.stream().filter(c -> c.get("is_parent").getAsInt() == 1).collect(Collectors.toList());
        }
        long matchType = number(query, "match_type");
        return categories.stream().filter(c -> c.get("is_parent").getAsInt() == 0
                && c.get("match_type").getAsLong() == matchType).collect(Collectors.toList());
    }

    public List<JsonObject> getSchedules(Map<String, String> query) {
        long start = number(query, "start_time");
        long end = number(query, "end_time");
        long category = number(query, "category_id");
        long offset = number(query, "offset");
        long limit = number(query, "limit");
        return schedules.stream()
                .filter(m -> m.get("timestamp").getAsLong() >= start && (end == 0 || m.get("timestamp").getAsLong() < end))
                .filter(m -> category == 0 || m.get("category_id").getAsLong() == category)
                .sorted(Comparator.comparingLong(m -> m.get("timestamp").getAsLong()))
                .skip(offset).limit(limit).collect(Collectors.toList());
    }

    public List<JsonObject> pullSchedules(Map<String, String> query) {
        long sid = number(query, "sid");
        long limit = number(query, "limit");
        return sorted(schedules.stream().filter(m -> m.get("schedule_id").getAsLong() > sid), "schedule_id", limit);
    }

    public List<JsonObject> getModifySchedules(Map<String, String> query) {
        long mid = number(query, "mid");
        long ge = number(query, "ge");
        long le = number(query, "le");
        long limit = number(query, "limit");
        return sorted(schedules.stream().filter(m -> m.get("modify_id").getAsLong() > mid
                && m.get("schedule_id").getAsLong() >= ge && m.get("schedule_id").getAsLong() <= le), "modify_id", limit);
    }

    public static List<JsonObject> sorted(Stream<JsonObject> stream, String key, long limit) {
        return stream.sorted(Comparator.comparingLong(m -> m.get(key).getAsLong())).limit(limit).collect(Collectors.toList());
    }

    public static long number(Map<String, String> query, String name) {
        try {
            return Long.parseLong(query.get(name));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("missing or non-numeric parameter: " + name);
        }
    }

    public void serve(String path, Function<Map<String, String>, List<JsonObject>> call) {
        server.createContext(path, exchange -> {
            JsonObject result = new JsonObject();
            try {
                JsonArray data = new JsonArray();
                call.apply(parseQuery(exchange)).forEach(data::add);
                result.addProperty("status", 1);
                result.add("data", data);
            } catch (IllegalArgumentException e) {
                result.addProperty("status", 0);
                result.addProperty("errmsg", e.getMessage());
            }
            byte[] body = result.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    public static Map<String, String> parseQuery(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String dataFile = args.length > 1 ? args[1] : "stubs/listings/server/data.json";
        System.out.println(start(port, dataFile).baseUrl());
    }
}
