package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The member's training: the routine of the state's {@code trainingRoutines} (by member id), its
 * goal and its sessions, each told the member's current session; a session's exercises (its
 * warm-up, main and calm-down parts), taking one out or cancelling it; and the series of the
 * member's exercises ({@code exerciseSeries}, by "workout header-exercise detail"), with the
 * observation.
 */
public final class TrainingRoutes {

    private TrainingRoutes() {
    }

    static void register() {
        CenterServer.route("GET", "/api/training/sessions", TrainingRoutes::sessions);
        CenterServer.route("GET", "/api/training/sessions/(\\d+)/(\\d+)", TrainingRoutes::session);
        CenterServer.route("DELETE", "/api/training/workouts/(\\d+)/exercises/(\\d+)", TrainingRoutes::deleteExercise);
        CenterServer.route("PUT", "/api/training/workouts/(\\d+)/exercises/(\\d+)/cancel", TrainingRoutes::cancelExercise);
        CenterServer.route("PUT", "/api/training/workouts/(\\d+)/exercises/(\\d+)/validate", TrainingRoutes::validateExercise);
        CenterServer.route("GET", "/api/training/workouts/(\\d+)/exercises/(\\d+)/series", TrainingRoutes::series);
        CenterServer.route("PUT", "/api/training/workouts/(\\d+)/exercises/(\\d+)/series", TrainingRoutes::saveSerie);
        CenterServer.route("DELETE", "/api/training/workouts/(\\d+)/exercises/(\\d+)/series/(\\d+)", TrainingRoutes::deleteSerie);
        CenterServer.route("PUT", "/api/training/workouts/(\\d+)/exercises/(\\d+)/observation", TrainingRoutes::observation);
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
        int validated = 0;
        for (JsonElement e : r.getAsJsonArray("sessions")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("sessionState").getAsInt() == 1) validated++;
            JsonObject item = new JsonObject();
            for (String key : new String[] {"numberSession", "numberSessionWeek", "numberSessionDay", "sessionState"}) {
                item.add(key, s.get(key));
            }
            item.add("numberSessionGlobal", r.get("currentSession"));
            sessions.add(item);
        }
        resume.addProperty("countValidatedSessions", validated);
        resume.addProperty("countTotalSessions", sessions.size());
        JsonObject out = new JsonObject();
        out.add("memberWorkoutResume", resume);
        out.add("memberWorkoutSessions", sessions);
        return new CenterServer.Response(200, out);
    }

    /** The routine's session of the path's week and day, with its parts; 404 NO_SESSION for another. */
    private static CenterServer.Response session(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        JsonElement routine = state.getAsJsonObject("trainingRoutines").get(member.get("id").getAsString());
        if (routine == null) return CenterServer.error(404, "NO_ROUTINE", "No routine assigned");
        int week = Integer.parseInt(request.group(0));
        int day = Integer.parseInt(request.group(1));
        for (JsonElement e : routine.getAsJsonObject().getAsJsonArray("sessions")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("numberSessionWeek").getAsInt() == week && s.get("numberSessionDay").getAsInt() == day) {
                JsonObject out = s.deepCopy();
                for (String part : PARTS) if (!out.has(part)) out.add(part, new JsonArray());
                return new CenterServer.Response(200, out);
            }
        }
        return CenterServer.error(404, "NO_SESSION", "No such session");
    }

    /** Takes the exercise out of its session and answers with it. */
    private static CenterServer.Response deleteExercise(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        JsonArray part = partOf(state, member, request);
        if (part == null) return CenterServer.error(404, "NO_EXERCISE", "No such exercise");
        int detail = Integer.parseInt(request.group(1));
        for (int i = 0; i < part.size(); i++) {
            if (part.get(i).getAsJsonObject().get("idExerciseDetail").getAsInt() == detail) {
                return new CenterServer.Response(200, part.remove(i));
            }
        }
        return CenterServer.error(404, "NO_EXERCISE", "No such exercise");
    }

    /** Cancels the exercise for the body's reason (1 to 3): it is marked undone with today's date. */
    private static CenterServer.Response cancelExercise(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        JsonElement reason = request.body().get("reason");
        if (reason == null || reason.getAsInt() < 1 || reason.getAsInt() > 3) return CenterServer.error(400, "BAD_REASON", "Unknown reason");
        JsonArray part = partOf(state, member, request);
        if (part == null) return CenterServer.error(404, "NO_EXERCISE", "No such exercise");
        int detail = Integer.parseInt(request.group(1));
        for (JsonElement e : part) {
            JsonObject exercise = e.getAsJsonObject();
            if (exercise.get("idExerciseDetail").getAsInt() == detail) {
                exercise.addProperty("isCompleted", false);
                exercise.addProperty("dateCancelation", java.time.Instant.now().toString());
                exercise.addProperty("cancellationReason", reason.getAsInt());
                return new CenterServer.Response(200, exercise);
            }
        }
        return CenterServer.error(404, "NO_EXERCISE", "No such exercise");
    }

    /** Marks the exercise done today. */
    private static CenterServer.Response validateExercise(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        JsonArray part = partOf(state, member, request);
        if (part == null) return CenterServer.error(404, "NO_EXERCISE", "No such exercise");
        int detail = Integer.parseInt(request.group(1));
        for (JsonElement e : part) {
            JsonObject exercise = e.getAsJsonObject();
            if (exercise.get("idExerciseDetail").getAsInt() == detail) {
                exercise.addProperty("isCompleted", true);
                exercise.addProperty("dateValidation", java.time.Instant.now().toString());
                return new CenterServer.Response(200, exercise);
            }
        }
        return CenterServer.error(404, "NO_EXERCISE", "No such exercise");
    }

    private static final String[] PARTS = {"warmUpPart", "mainPart", "calmDownPart"};

    /** The part of the member's routine that holds the path's exercise, or null. */
    private static JsonArray partOf(JsonObject state, JsonObject member, CenterServer.Request request) {
        JsonElement routine = state.getAsJsonObject("trainingRoutines").get(member.get("id").getAsString());
        if (routine == null) return null;
        int header = Integer.parseInt(request.group(0));
        int detail = Integer.parseInt(request.group(1));
        for (JsonElement e : routine.getAsJsonObject().getAsJsonArray("sessions")) {
            JsonObject s = e.getAsJsonObject();
            if (!s.has("idWorkoutHeader") || s.get("idWorkoutHeader").getAsInt() != header) continue;
            for (String name : PARTS) {
                JsonArray part = s.getAsJsonArray(name);
                if (part == null) continue;
                for (JsonElement x : part) {
                    if (x.getAsJsonObject().get("idExerciseDetail").getAsInt() == detail) return part;
                }
            }
        }
        return null;
    }

    /** The exercise's series and observation; 404 NO_EXERCISE when the member has no such exercise. */
    private static CenterServer.Response series(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        JsonObject exercise = exercise(state, member, request);
        return exercise == null ? CenterServer.error(404, "NO_EXERCISE", "No such exercise") : new CenterServer.Response(200, exercise);
    }

    /**
     * Keeps a series as edited (by its id), or adds one (id 0) after the last; 404 NO_SERIE for an
     * id the exercise has not.
     */
    private static CenterServer.Response saveSerie(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        JsonObject exercise = exercise(state, member, request);
        if (exercise == null) return CenterServer.error(404, "NO_EXERCISE", "No such exercise");
        JsonObject serie = request.body().deepCopy();
        JsonArray series = exercise.getAsJsonArray("memberWorkoutDetails");
        int id = serie.get("id").getAsInt();
        if (id == 0) {
            int next = 1;
            for (JsonElement e : series) next = Math.max(next, e.getAsJsonObject().get("id").getAsInt() + 1);
            serie.addProperty("id", next);
            serie.addProperty("numberSeries", series.size() + 1);
            series.add(serie);
        } else {
            int index = indexOf(series, id);
            if (index < 0) return CenterServer.error(404, "NO_SERIE", "No such series");
            series.set(index, serie);
        }
        return new CenterServer.Response(200, exercise);
    }

    /** Deletes a series; the others are numbered again in order. */
    private static CenterServer.Response deleteSerie(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        JsonObject exercise = exercise(state, member, request);
        if (exercise == null) return CenterServer.error(404, "NO_EXERCISE", "No such exercise");
        JsonArray series = exercise.getAsJsonArray("memberWorkoutDetails");
        int index = indexOf(series, Integer.parseInt(request.group(2)));
        if (index < 0) return CenterServer.error(404, "NO_SERIE", "No such series");
        series.remove(index);
        for (int i = 0; i < series.size(); i++) series.get(i).getAsJsonObject().addProperty("numberSeries", i + 1);
        return new CenterServer.Response(200, exercise);
    }

    private static CenterServer.Response observation(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        JsonObject exercise = exercise(state, member, request);
        if (exercise == null) return CenterServer.error(404, "NO_EXERCISE", "No such exercise");
        exercise.add("observation", request.body().get("observation"));
        return new CenterServer.Response(200, exercise);
    }

    /** The member's exercise of the path's workout header and detail, or null. */
    private static JsonObject exercise(JsonObject state, JsonObject member, CenterServer.Request request) {
        JsonElement e = state.getAsJsonObject("exerciseSeries").get(request.group(0) + "-" + request.group(1));
        if (e == null || e.getAsJsonObject().get("memberId").getAsInt() != member.get("id").getAsInt()) return null;
        return e.getAsJsonObject();
    }

    /** The series of the exercise "workout header-exercise detail" as the stand-in holds them now (a copy); for tests. */
    public static JsonArray series(String key) {
        return CenterServer.read(state -> state.getAsJsonObject("exerciseSeries").getAsJsonObject(key).getAsJsonArray("memberWorkoutDetails").deepCopy());
    }

    private static int indexOf(JsonArray series, int id) {
        for (int i = 0; i < series.size(); i++) {
            if (series.get(i).getAsJsonObject().get("id").getAsInt() == id) return i;
        }
        return -1;
    }
}
