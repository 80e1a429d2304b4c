package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The member's workouts: one workout (its data and rows), its edit, favourite and validation with
 * the member's rating, the workout planned for a booked class, the sessions the member saves as
 * done, and the centre's exercise bank. The member's session is required.
 */
public final class WorkoutRoutes {

    private WorkoutRoutes() {
    }

    static void register() {
        CenterServer.route("GET", "/api/workouts/([\\w-]+)", WorkoutRoutes::workout);
        CenterServer.route("PUT", "/api/workouts/([\\w-]+)", WorkoutRoutes::update);
        CenterServer.route("POST", "/api/workouts/([\\w-]+)/favorite", WorkoutRoutes::favorite);
        CenterServer.route("POST", "/api/workouts/([\\w-]+)/validate", WorkoutRoutes::validate);
        CenterServer.route("POST", "/api/workouts/sessions", WorkoutRoutes::saveSession);
        CenterServer.route("GET", "/api/bookings/(\\d+)/workout", WorkoutRoutes::bookingWorkout);
        CenterServer.route("GET", "/api/exercises/bank", WorkoutRoutes::bank);
    }

    /** The workout with this id that the member may see: the member's own or one the centre planned. */
    private static JsonObject find(JsonObject state, JsonObject member, String id) {
        for (JsonElement e : state.getAsJsonArray("workouts")) {
            JsonObject w = e.getAsJsonObject();
            boolean visible = !w.has("memberId") || w.get("memberId").getAsInt() == member.get("id").getAsInt();
            if (visible && w.get("idWorkout").getAsString().equals(id)) return w;
        }
        return null;
    }

    private static JsonObject view(JsonObject workout) {
        JsonObject out = workout.deepCopy();
        out.remove("memberId");
        out.remove("validated");
        out.remove("score");
        return out;
    }

    private static CenterServer.Response workout(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return noSession();
        JsonObject w = find(state, member, request.group(0));
        if (w == null) return noWorkout();
        return new CenterServer.Response(200, view(w));
    }

    /** Keeps the edited data and rows of the member's own workout. */
    private static CenterServer.Response update(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return noSession();
        JsonObject w = find(state, member, request.group(0));
        if (w == null || !w.has("memberId")) return noWorkout();
        for (String key : new String[] {"name", "description", "details"}) {
            if (request.body().has(key)) w.add(key, request.body().get(key));
        }
        return message("Workout updated");
    }

    private static CenterServer.Response favorite(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return noSession();
        JsonObject w = find(state, member, request.group(0));
        if (w == null) return noWorkout();
        w.addProperty("isFavorite", request.body().get("favorite").getAsBoolean());
        return message("Favourite updated");
    }

    /** Marks the workout as done, with the member's rating when one came. */
    private static CenterServer.Response validate(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return noSession();
        JsonObject w = find(state, member, request.group(0));
        if (w == null) return noWorkout();
        w.addProperty("validated", true);
        w.add("score", request.body().get("score"));
        return message("Workout validated");
    }

    /** Keeps a session the member did (its rows and, for a booked class, the booking) as done; answers its number. */
    private static CenterServer.Response saveSession(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return noSession();
        JsonArray details = request.body().has("details") ? request.body().getAsJsonArray("details") : new JsonArray();
        if (details.isEmpty()) return CenterServer.error(400, "EMPTY_SESSION", "A session needs at least one row");
        JsonObject session = request.body().deepCopy();
        session.addProperty("memberId", member.get("id").getAsInt());
        session.addProperty("idSession", state.getAsJsonArray("workoutSessions").size() + 1);
        state.getAsJsonArray("workoutSessions").add(session);
        JsonObject out = new JsonObject();
        out.addProperty("message", "Session saved");
        out.add("idSession", session.get("idSession"));
        return new CenterServer.Response(200, out);
    }

    /** The workout the centre planned for the member's booking, with the booking and schedule. */
    private static CenterServer.Response bookingWorkout(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return noSession();
        for (JsonElement e : state.getAsJsonArray("bookingWorkouts")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("idBooking").getAsString().equals(request.group(0))
                    && b.get("memberId").getAsInt() == member.get("id").getAsInt()) {
                JsonObject w = find(state, member, b.get("idWorkout").getAsString());
                if (w == null) return noWorkout();
                JsonObject out = b.deepCopy();
                out.remove("memberId");
                out.add("workout", view(w));
                return new CenterServer.Response(200, out);
            }
        }
        return CenterServer.error(404, "NO_BOOKING", "No such booking");
    }

    /** The exercise bank, of the query's type only when it names one. */
    private static CenterServer.Response bank(CenterServer.Request request, JsonObject state) {
        if (CenterServer.member(state, request.token()) == null) return noSession();
        String type = null;
        if (request.query() != null) {
            for (String pair : request.query().split("&")) {
                if (pair.startsWith("type=")) type = pair.substring(5);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("exerciseBank")) {
            if (type == null || e.getAsJsonObject().get("idTypeObjetive").getAsString().equals(type)) list.add(e);
        }
        return new CenterServer.Response(200, list);
    }

    /** The sessions the members saved, as the stand-in holds them now (a copy); for tests. */
    public static JsonArray sessions() {
        return CenterServer.read(state -> state.getAsJsonArray("workoutSessions").deepCopy());
    }

    /** The workout with this id as the stand-in holds it now, its validation and rating included (a copy); for tests. */
    public static JsonObject stored(String idWorkout) {
        return CenterServer.read(state -> {
            for (JsonElement e : state.getAsJsonArray("workouts")) {
                if (e.getAsJsonObject().get("idWorkout").getAsString().equals(idWorkout)) return e.getAsJsonObject().deepCopy();
            }
            return null;
        });
    }

    private static CenterServer.Response message(String text) {
        JsonObject out = new JsonObject();
        out.addProperty("message", text);
        return new CenterServer.Response(200, out);
    }

    private static CenterServer.Response noWorkout() {
        return CenterServer.error(404, "NO_WORKOUT", "No such workout");
    }

    private static CenterServer.Response noSession() {
        return CenterServer.error(401, "NO_SESSION", "Log in first");
    }
}
