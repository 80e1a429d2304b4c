package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The member's training: the routine of the state's {@code trainingRoutines} (by member id), its
 * goal and its sessions, each told the member's current session.
 */
final class TrainingRoutes {

    private TrainingRoutes() {
    }

    static void register() {
        CenterServer.route("GET", "/api/training/sessions", TrainingRoutes::sessions);
    }

    /** The member's routine; 404 NO_ROUTINE when the centre has given the member none. */
    private static CenterServer.Response sessions(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        JsonElement routine = state.getAsJsonObject("trainingRoutines").get(member.get("id").getAsString());
        if (routine == null) return CenterServer.error(404, "NO_ROUTINE", "No routine assigned");
        JsonObject r = routine.getAsJsonObject();
        JsonObject resume = new JsonObject();
        resume.add("goal", r.get("goal"));
        resume.add("urlImageGoal", r.get("urlImageGoal"));
        JsonArray sessions = new JsonArray();
        for (JsonElement e : r.getAsJsonArray("sessions")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            for (String key : new String[] {"numberSession", "numberSessionWeek", "numberSessionDay", "sessionState"}) {
                item.add(key, s.get(key));
            }
            item.add("numberSessionGlobal", r.get("currentSession"));
            sessions.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("memberWorkoutResume", resume);
        out.add("memberWorkoutSessions", sessions);
        return new CenterServer.Response(200, out);
    }
}
