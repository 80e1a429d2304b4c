package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.ZoneOffset;

/**
 * The exercise history: the series that each member did of an exercise of the bank ({@code exerciseHistory},
 * each session {@code daysAgo} days before today), those of a range of days (dateFrom, dateUntil,
 * yyyy-MM-dd) in the order they were done. The app names the exercise by its bank id (a library's
 * row) or by a workout's row, which stands for its exercise. The member's session is required.
 */
public final class ExerciseHistoryRoutes {

    private ExerciseHistoryRoutes() {
    }

    static void register() {
        CenterServer.route("GET", "/api/workouts/exercises/([\\w-]+)/history", ExerciseHistoryRoutes::history);
    }

    private static CenterServer.Response history(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        LocalDate from = LocalDate.MIN;
        LocalDate until = LocalDate.MAX;
        for (String pair : String.valueOf(request.query()).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv[0].equals("dateFrom")) from = LocalDate.parse(kv[1]);
            if (kv[0].equals("dateUntil")) until = LocalDate.parse(kv[1]);
        }
        String exercise = exerciseOf(state, request.group(0));
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        JsonArray out = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("exerciseHistory")) {
            JsonObject session = e.getAsJsonObject();
            if (session.get("memberId").getAsInt() != member.get("id").getAsInt()
                    || !session.get("exerciseId").getAsString().equals(exercise)) continue;
            LocalDate day = today.minusDays(session.get("daysAgo").getAsInt());
            if (day.isBefore(from) || day.isAfter(until)) continue;
            for (JsonElement s : session.getAsJsonArray("series")) {
                JsonObject serie = s.getAsJsonObject().deepCopy();
                serie.addProperty("dateCompleted", day + "T" + session.get("time").getAsString());
                out.add(serie);
            }
        }
        return new CenterServer.Response(200, out);
    }

    /** The bank exercise of the workout or template row with this id, or the id itself (a bank exercise). */
    private static String exerciseOf(JsonObject state, String id) {
        for (String key : new String[] {"workouts", "workoutTemplates"}) {
            String found = rowExercise(state.get(key), id);
            if (found != null) return found;
        }
        return id;
    }

    private static String rowExercise(JsonElement e, String id) {
        if (e.isJsonArray()) {
            for (JsonElement child : e.getAsJsonArray()) {
                String found = rowExercise(child, id);
                if (found != null) return found;
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("idExercise") && o.has("id") && o.get("id").isJsonPrimitive() && o.get("id").getAsString().equals(id)) return o.get("idExercise").getAsString();
            for (String key : o.keySet()) {
                String found = rowExercise(o.get(key), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
