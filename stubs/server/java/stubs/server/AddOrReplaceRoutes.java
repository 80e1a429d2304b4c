package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;

/**
 * What a member puts into a session of the routine: one of the centre's classes or sports
 * ("activitiesAndSports", body idActivity) or an exercise of the bank ("exerciseBank", body
 * idExercise), added to a part (1 warm-up, 2 main, 3 calm-down) as a new exercise with no series
 * yet ("exerciseSeries"), or in place of an exercise, whose own series and state it drops. An unknown element,
 * session or exercise is 404.
 */
public final class AddOrReplaceRoutes {

    private static final String[] PARTS = {"warmUpPart", "mainPart", "calmDownPart"};

    private AddOrReplaceRoutes() {
    }

    static void register() {
        CenterServer.route("POST", "/api/training/workouts/(\\d+)/parts/(\\d+)/activities", AddOrReplaceRoutes::add);
        CenterServer.route("POST", "/api/training/workouts/(\\d+)/parts/(\\d+)/exercises", AddOrReplaceRoutes::add);
        CenterServer.route("PUT", "/api/training/workouts/(\\d+)/exercises/(\\d+)/replace", AddOrReplaceRoutes::replace);
    }

    private static CenterServer.Response add(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        JsonObject element = element(state, request.body());
        JsonObject session = session(state, member, Integer.parseInt(request.group(0)));
        int part = Integer.parseInt(request.group(1));
        if (element == null || session == null || part < 1 || part > PARTS.length) {
            return CenterServer.error(404, "NOT_FOUND", "No such element, session or part");
        }
        if (!session.has(PARTS[part - 1])) session.add(PARTS[part - 1], new JsonArray());
        int detail = 0;
        for (String name : PARTS) {
            if (!session.has(name)) continue;
            for (JsonElement e : session.getAsJsonArray(name)) detail = Math.max(detail, e.getAsJsonObject().get("idExerciseDetail").getAsInt());
        }
        JsonObject exercise = entry(state, member, session, part, detail + 1, element);
        session.getAsJsonArray(PARTS[part - 1]).add(exercise);
        return new CenterServer.Response(200, exercise);
    }

    private static CenterServer.Response replace(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        JsonObject element = element(state, request.body());
        JsonObject session = session(state, member, Integer.parseInt(request.group(0)));
        if (element != null && session != null) {
            for (int part = 1; part <= PARTS.length; part++) {
                JsonArray exercises = session.getAsJsonArray(PARTS[part - 1]);
                for (int i = 0; exercises != null && i < exercises.size(); i++) {
                    int detail = exercises.get(i).getAsJsonObject().get("idExerciseDetail").getAsInt();
                    if (String.valueOf(detail).equals(request.group(1))) {
                        JsonObject exercise = entry(state, member, session, part, detail, element);
                        exercises.set(i, exercise);
                        return new CenterServer.Response(200, exercise);
                    }
                }
            }
        }
        return CenterServer.error(404, "NOT_FOUND", "No such element or exercise");
    }

    /**
     * The element as the session's exercise {@code detail} of a part: the element's own fields (a class's
     * duration), one series, none done yet ("exerciseSeries" empty, no observation).
     */
    private static JsonObject entry(JsonObject state, JsonObject member, JsonObject session, int part, int detail, JsonObject element) {
        JsonObject exercise = new JsonObject();
        exercise.addProperty("idExerciseDetail", detail);
        exercise.add("idWorkoutHeader", session.get("idWorkoutHeader"));
        exercise.addProperty("idPartWorkout", part);
        for (Map.Entry<String, JsonElement> field : element.entrySet()) exercise.add(field.getKey(), field.getValue());
        exercise.addProperty("numberSerie", 1);
        JsonObject series = new JsonObject();
        series.add("memberId", member.get("id"));
        series.addProperty("observation", "");
        series.add("memberWorkoutDetails", new JsonArray());
        state.getAsJsonObject("exerciseSeries").add(session.get("idWorkoutHeader").getAsString() + "-" + detail, series);
        return exercise;
    }

    /**
     * The fields the body's element gives an exercise of the session: its id, its name and its
     * kind (the bank's kind of exercise, 13 for a sport, 0 for a class), a class's duration (seconds); null for an
     * unknown one.
     */
    private static JsonObject element(JsonObject state, JsonObject body) {
        JsonObject fields = new JsonObject();
        if (body.has("idExercise")) {
            for (JsonElement e : state.getAsJsonArray("exerciseBank")) {
                JsonObject x = e.getAsJsonObject();
                if (!x.get("id").equals(body.get("idExercise"))) continue;
                fields.add("idExercise", x.get("id"));
                fields.add("exercise", x.get("title"));
                fields.add("idTypeWorkout", x.get("idTypeObjetive"));
                return fields;
            }
            return null;
        }
        if (!body.has("idActivity")) return null;
        JsonObject all = state.getAsJsonObject("activitiesAndSports");
        for (String list : new String[] {"activities", "sports"}) {
            for (JsonElement e : all.getAsJsonArray(list)) {
                JsonObject x = e.getAsJsonObject();
                if (!x.get("id").equals(body.get("idActivity"))) continue;
                fields.add("idActivity", x.get("id"));
                fields.add("exercise", x.get("name"));
                fields.addProperty("idTypeWorkout", list.equals("sports") ? 13 : 0);
                if (x.has("minutes")) fields.addProperty("timeDuration", x.get("minutes").getAsInt() * 60);
                return fields;
            }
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

    /** The session of the member with this id and workout header as the stand-in holds it now (a copy); for tests. */
    public static JsonObject session(int memberId, int header) {
        return CenterServer.read(state -> {
            JsonObject member = new JsonObject();
            member.addProperty("id", memberId);
            JsonObject session = session(state, member, header);
            return session == null ? null : session.deepCopy();
        });
    }
}
