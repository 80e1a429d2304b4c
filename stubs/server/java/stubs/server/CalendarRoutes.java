package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The training calendar: the centre's classes and the sports (the state's
 * {@code activitiesAndSports}) that a member may log, and the logs kept in the state's
 * {@code calendarLogs}, each in the shape of a logged exercise.
 */
public final class CalendarRoutes {

    private CalendarRoutes() {
    }

    static void register() {
        CenterServer.route("GET", "/api/training/activities-and-sports", CalendarRoutes::activitiesAndSports);
        CenterServer.route("POST", "/api/training/calendar/logs", CalendarRoutes::register);
    }

    /** The sports for filter 13, the centre's classes otherwise, whose name holds the query's name. */
    private static CenterServer.Response activitiesAndSports(CenterServer.Request request, JsonObject state) {
        if (CenterServer.member(state, request.token()) == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        Map<String, String> query = query(request.query());
        boolean sports = "13".equals(query.get("filterId"));
        String name = query.getOrDefault("name", "").toLowerCase(Locale.ROOT);
        JsonObject all = state.getAsJsonObject("activitiesAndSports");
        JsonObject out = new JsonObject();
        out.add("activities", sports ? new JsonArray() : named(all.getAsJsonArray("activities"), name));
        out.add("sports", sports ? named(all.getAsJsonArray("sports"), name) : new JsonArray());
        return new CenterServer.Response(200, out);
    }

    /**
     * Logs a class or sport (by id, or a new sport by its name) for the member on the request's
     * day; 400 UNKNOWN_ACTIVITY for an id the centre has not, 400 NO_NAME for a new sport without
     * a name.
     */
    private static CenterServer.Response register(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        JsonObject body = request.body();
        JsonObject all = state.getAsJsonObject("activitiesAndSports");
        String name;
        if (has(body, "idActivity")) {
            name = nameOf(all.getAsJsonArray("activities"), body.get("idActivity").getAsInt());
        } else if (has(body, "idSport")) {
            name = nameOf(all.getAsJsonArray("sports"), body.get("idSport").getAsInt());
        } else {
            name = has(body, "workoutName") ? body.get("workoutName").getAsString().trim() : "";
            if (name.isEmpty()) return CenterServer.error(400, "NO_NAME", "A new sport needs a name");
        }
        if (name == null) return CenterServer.error(400, "UNKNOWN_ACTIVITY", "The centre has no such class or sport");
        JsonArray logs = state.getAsJsonArray("calendarLogs");
        int id = 9001 + logs.size();
        JsonObject log = new JsonObject();
        log.addProperty("id", id);
        log.addProperty("memberId", member.get("id").getAsInt());
        log.addProperty("idExerciseDetail", id);
        log.add("idTypeWorkout", body.get("idTypeWorkout"));
        log.addProperty("exercise", name);
        log.addProperty("isCompleted", true);
        log.add("dateValidation", body.get("dateCompleted"));
        log.add("timeDuration", body.get("duration"));
        log.addProperty("distance", (int) Math.round(body.get("distance").getAsDouble()));
        log.add("observations", body.get("observation"));
        logs.add(log);

        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.add("idMember", member.get("id"));
        out.add("idTypeWorkout", body.get("idTypeWorkout"));
        out.add("idActivity", body.get("idActivity"));
        out.add("idSport", body.get("idSport"));
        out.addProperty("workoutName", name);
        out.add("dateCompleted", body.get("dateCompleted"));
        out.add("duration", body.get("duration"));
        out.add("distance", body.get("distance"));
        out.add("observation", body.get("observation"));
        return new CenterServer.Response(200, out);
    }

    /** The calendar's logs as the stand-in holds them now (a copy); for tests. */
    public static JsonArray logs() {
        return CenterServer.read(state -> state.getAsJsonArray("calendarLogs").deepCopy());
    }

    private static boolean has(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull();
    }

    private static JsonArray named(JsonArray list, String name) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("name").getAsString().toLowerCase(Locale.ROOT).contains(name)) out.add(e);
        }
        return out;
    }

    private static String nameOf(JsonArray list, int id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject().get("name").getAsString();
        }
        return null;
    }

    private static Map<String, String> query(String query) {
        Map<String, String> out = new HashMap<>();
        if (query == null) return out;
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            out.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return out;
    }
}
