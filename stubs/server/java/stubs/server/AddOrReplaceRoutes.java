package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * A class of the centre ("activitiesAndSports" activities) put into a session of the member's
 * routine: added to a part (1 warm-up, 2 main, 3 calm-down) as a new exercise, or in place of an
 * exercise. An unknown class, session or exercise is 404.
 */
final class AddOrReplaceRoutes {

    private static final String[] PARTS = {"warmUpPart", "mainPart", "calmDownPart"};

    private AddOrReplaceRoutes() {
    }

    static void register() {
        CenterServer.route("POST", "/api/training/workouts/(\\d+)/parts/(\\d+)/activities", AddOrReplaceRoutes::add);
        CenterServer.route("PUT", "/api/training/workouts/(\\d+)/exercises/(\\d+)/replace", AddOrReplaceRoutes::replace);
    }

    private static CenterServer.Response add(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        JsonObject activity = activity(state, request.body());
        JsonObject session = session(state, member, Integer.parseInt(request.group(0)));
        int part = Integer.parseInt(request.group(1));
        if (activity == null || session == null || part < 1 || part > PARTS.length) {
            return CenterServer.error(404, "NOT_FOUND", "No such class, session or part");
        }
        if (!session.has(PARTS[part - 1])) session.add(PARTS[part - 1], new JsonArray());
        int detail = 0;
        for (String name : PARTS) {
            if (!session.has(name)) continue;
            for (JsonElement e : session.getAsJsonArray(name)) detail = Math.max(detail, e.getAsJsonObject().get("idExerciseDetail").getAsInt());
        }
        JsonObject exercise = new JsonObject();
        exercise.addProperty("idExerciseDetail", detail + 1);
        exercise.add("idWorkoutHeader", session.get("idWorkoutHeader"));
        exercise.addProperty("idPartWorkout", part);
        exercise.add("idActivity", activity.get("id"));
        exercise.add("exercise", activity.get("name"));
        exercise.addProperty("numberSerie", 1);
        session.getAsJsonArray(PARTS[part - 1]).add(exercise);
        return new CenterServer.Response(200, exercise);
    }

    private static CenterServer.Response replace(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        JsonObject activity = activity(state, request.body());
        JsonObject session = session(state, member, Integer.parseInt(request.group(0)));
        if (activity != null && session != null) {
            for (String name : PARTS) {
                if (!session.has(name)) continue;
                for (JsonElement e : session.getAsJsonArray(name)) {
                    JsonObject exercise = e.getAsJsonObject();
                    if (exercise.get("idExerciseDetail").getAsString().equals(request.group(1))) {
                        exercise.add("idActivity", activity.get("id"));
                        exercise.add("exercise", activity.get("name"));
                        return new CenterServer.Response(200, exercise);
                    }
                }
            }
        }
        return CenterServer.error(404, "NOT_FOUND", "No such class or exercise");
    }

    private static JsonObject activity(JsonObject state, JsonObject body) {
        if (!body.has("idActivity")) return null;
        for (JsonElement e : state.getAsJsonObject("activitiesAndSports").getAsJsonArray("activities")) {
            if (e.getAsJsonObject().get("id").equals(body.get("idActivity"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject session(JsonObject state, JsonObject member, int header) {
        JsonElement routine = state.getAsJsonObject("trainingRoutines").get(member.get("id").getAsString());
        if (routine == null) return null;
        for (JsonElement e : routine.getAsJsonObject().getAsJsonArray("sessions")) {
            JsonObject s = e.getAsJsonObject();
            if (s.has("idWorkoutHeader") && s.get("idWorkoutHeader").getAsInt() == header) return s;
        }
        return null;
    }
}
