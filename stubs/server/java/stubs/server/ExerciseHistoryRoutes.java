package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.ZoneOffset;

/**
 * The exercise history: the series that each member did of an exercise ({@code exerciseHistory},
 * each session {@code daysAgo} days before today), those of a range of days (dateFrom, dateUntil,
 * yyyy-MM-dd) in the order they were done. The member's session is required.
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
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        JsonArray out = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("exerciseHistory")) {
            JsonObject session = e.getAsJsonObject();
            if (session.get("memberId").getAsInt() != member.get("id").getAsInt()
                    || !session.get("exerciseId").getAsString().equals(request.group(0))) continue;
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
}
