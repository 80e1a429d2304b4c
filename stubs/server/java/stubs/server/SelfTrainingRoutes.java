package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;

/**
 * Self-training: the routines of the state's {@code selfTrainingRoutines} (by id), with their
 * sessions; a session of one of them by its workout header, with its parts; and assigning one to
 * the member, which makes it the member's routine ({@code trainingRoutines}), from its first session.
 */
final class SelfTrainingRoutes {

    private static final String[] PARTS = {"warmUpPart", "mainPart", "calmDownPart"};

    private SelfTrainingRoutes() {
    }

    static void register() {
        CenterServer.route("GET", "/api/self-training/routines/(\\d+)", SelfTrainingRoutes::routine);
        CenterServer.route("GET", "/api/self-training/sessions/(\\d+)", SelfTrainingRoutes::session);
        CenterServer.route("POST", "/api/self-training/routines/(\\d+)/assign", SelfTrainingRoutes::assign);
    }

    private static CenterServer.Response routine(CenterServer.Request request, JsonObject state) {
        if (CenterServer.member(state, request.token()) == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        JsonElement routine = state.getAsJsonObject("selfTrainingRoutines").get(request.group(0));
        if (routine == null) return CenterServer.error(404, "NO_ROUTINE", "No such routine");
        return new CenterServer.Response(200, routine);
    }

    private static CenterServer.Response session(CenterServer.Request request, JsonObject state) {
        if (CenterServer.member(state, request.token()) == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        int header = Integer.parseInt(request.group(0));
        for (Map.Entry<String, JsonElement> routine : state.getAsJsonObject("selfTrainingRoutines").entrySet()) {
            for (JsonElement e : routine.getValue().getAsJsonObject().getAsJsonArray("sessions")) {
                JsonObject s = e.getAsJsonObject();
                if (s.get("idWorkoutHeader").getAsInt() != header) continue;
                JsonObject out = s.deepCopy();
                for (String part : PARTS) if (!out.has(part)) out.add(part, new JsonArray());
                return new CenterServer.Response(200, out);
            }
        }
        return CenterServer.error(404, "NO_SESSION", "No such session");
    }

    private static CenterServer.Response assign(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        JsonElement routine = state.getAsJsonObject("selfTrainingRoutines").get(request.group(0));
        if (routine == null) return CenterServer.error(404, "NO_ROUTINE", "No such routine");
        JsonObject r = routine.getAsJsonObject();
        JsonObject assigned = new JsonObject();
        assigned.add("goal", r.get("objetiveDescription"));
        assigned.add("urlImageGoal", r.get("urlImageGoalBackground"));
        assigned.addProperty("currentSession", 1);
        JsonArray sessions = r.getAsJsonArray("sessions").deepCopy();
        for (JsonElement e : sessions) e.getAsJsonObject().addProperty("sessionState", 0);
        assigned.add("sessions", sessions);
        state.getAsJsonObject("trainingRoutines").add(member.get("id").getAsString(), assigned);
        return new CenterServer.Response(200, new JsonObject());
    }
}
