package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Base64;
import java.util.UUID;

/**
 * The member's workout library: a session saved among the member's workouts (its name, favourite
 * flag and photo); the self-assigned library (the centre's templates, favourite per member, its
 * routines, the member's workouts), a template's rows, and its assignment: a copy among the
 * member's workouts that becomes the one assigned now (in {@code workoutAssignments}, one per
 * member). The member's session is required.
 */
public final class WorkoutLibraryRoutes {

    private WorkoutLibraryRoutes() {
    }

    static void register() {
        CenterServer.route("POST", "/api/workouts/([\\w-]+)/my-workouts", WorkoutLibraryRoutes::saveToMyWorkouts);
        CenterServer.route("GET", "/api/workout-library/tags", WorkoutLibraryRoutes::tags);
        CenterServer.route("GET", "/api/workout-library", WorkoutLibraryRoutes::library);
        CenterServer.route("GET", "/api/workout-library/templates/([\\w-]+)", WorkoutLibraryRoutes::template);
        CenterServer.route("POST", "/api/workout-library/templates/([\\w-]+)/favorite", WorkoutLibraryRoutes::favorite);
        CenterServer.route("POST", "/api/workout-library/templates/([\\w-]+)/assign", WorkoutLibraryRoutes::assign);
        CenterServer.route("GET", "/api/workout-library/assigned", WorkoutLibraryRoutes::assigned);
    }

    private static CenterServer.Response tags(CenterServer.Request request, JsonObject state) {
        if (CenterServer.member(state, request.token()) == null) return noSession();
        return new CenterServer.Response(200, state.getAsJsonArray("workoutTags"));
    }

    /**
     * The library: the centre's templates (favourite for this member or not, with their tags), its
     * routines, and the member's own workouts.
     */
    private static CenterServer.Response library(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return noSession();
        int memberId = member.get("id").getAsInt();
        JsonArray workouts = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("workoutTemplates")) {
            JsonObject t = e.getAsJsonObject();
            boolean favorite = false;
            for (JsonElement f : state.getAsJsonArray("templateFavorites")) {
                JsonObject fav = f.getAsJsonObject();
                favorite |= fav.get("memberId").getAsInt() == memberId && fav.get("idWorkout").getAsString().equals(t.get("idWorkout").getAsString());
            }
            workouts.add(card(state, t, favorite));
        }
        JsonArray mine = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("workouts")) {
            JsonObject w = e.getAsJsonObject();
            if (w.has("memberId") && w.get("memberId").getAsInt() == memberId) {
                mine.add(card(state, w, w.has("isFavorite") && w.get("isFavorite").getAsBoolean()));
            }
        }
        JsonObject out = new JsonObject();
        out.add("workouts", workouts);
        out.add("routines", state.getAsJsonArray("workoutRoutines"));
        out.add("myWorkouts", mine);
        return new CenterServer.Response(200, out);
    }

    /** A workout as a card of the library, with its tags named. */
    private static JsonObject card(JsonObject state, JsonObject workout, boolean favorite) {
        JsonObject card = new JsonObject();
        card.add("id", workout.get("idWorkout"));
        card.add("idWorkout", workout.get("idWorkout"));
        card.add("name", workout.get("name"));
        if (workout.has("urlImage")) card.add("image", workout.get("urlImage"));
        card.addProperty("isFavorite", favorite);
        JsonArray tags = new JsonArray();
        if (workout.has("tags")) {
            for (JsonElement id : workout.getAsJsonArray("tags")) {
                for (JsonElement tag : state.getAsJsonArray("workoutTags")) {
                    if (tag.getAsJsonObject().get("id").getAsString().equals(id.getAsString())) tags.add(tag);
                }
            }
        }
        card.add("tags", tags);
        return card;
    }

    /** A template (or one of the member's own workouts), with its rows and the member's favourite mark. */
    private static CenterServer.Response template(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return noSession();
        JsonObject template = find(state.getAsJsonArray("workoutTemplates"), request.group(0));
        if (template == null) {
            JsonObject own = find(state.getAsJsonArray("workouts"), request.group(0));
            if (own == null || !own.has("memberId") || own.get("memberId").getAsInt() != member.get("id").getAsInt()) {
                return CenterServer.error(404, "NO_WORKOUT", "No such workout");
            }
            return new CenterServer.Response(200, own);
        }
        JsonObject out = template.deepCopy();
        out.addProperty("isFavorite", favoriteIndex(state, member, template) >= 0);
        return new CenterServer.Response(200, out);
    }

    private static CenterServer.Response favorite(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return noSession();
        JsonObject template = find(state.getAsJsonArray("workoutTemplates"), request.group(0));
        if (template == null) return CenterServer.error(404, "NO_WORKOUT", "No such template");
        JsonArray favorites = state.getAsJsonArray("templateFavorites");
        int index = favoriteIndex(state, member, template);
        boolean favorite = request.body().get("favorite").getAsBoolean();
        if (favorite && index < 0) {
            JsonObject fav = new JsonObject();
            fav.add("memberId", member.get("id"));
            fav.add("idWorkout", template.get("idWorkout"));
            favorites.add(fav);
        } else if (!favorite && index >= 0) {
            favorites.remove(index);
        }
        return new CenterServer.Response(200, new JsonObject());
    }

    /**
     * The template copied among the member's workouts; the copy is the workout assigned now. One of
     * the member's own workouts is assigned as it is.
     */
    private static CenterServer.Response assign(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return noSession();
        JsonObject template = find(state.getAsJsonArray("workoutTemplates"), request.group(0));
        JsonArray workouts = state.getAsJsonArray("workouts");
        String id;
        if (template == null) {
            JsonObject own = find(workouts, request.group(0));
            if (own == null || !own.has("memberId") || own.get("memberId").getAsInt() != member.get("id").getAsInt()) {
                return CenterServer.error(404, "NO_WORKOUT", "No such workout");
            }
            id = own.get("idWorkout").getAsString();
        } else {
            JsonObject copy = template.deepCopy();
            id = "w-my-" + (workouts.size() + 1);
            copy.addProperty("idWorkout", id);
            copy.add("memberId", member.get("id"));
            copy.add("templateId", template.get("idWorkout"));
            copy.addProperty("isFavorite", false);
            workouts.add(copy);
        }
        JsonArray assignments = state.getAsJsonArray("workoutAssignments");
        for (int i = assignments.size() - 1; i >= 0; i--) {
            if (assignments.get(i).getAsJsonObject().get("memberId").equals(member.get("id"))) assignments.remove(i);
        }
        JsonObject assignment = new JsonObject();
        assignment.add("memberId", member.get("id"));
        assignment.addProperty("idWorkout", id);
        assignments.add(assignment);
        JsonObject out = new JsonObject();
        out.addProperty("value", id);
        return new CenterServer.Response(200, out);
    }

    /** The workout assigned to the member now; 204 (no body) when there is none. */
    private static CenterServer.Response assigned(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return noSession();
        for (JsonElement e : state.getAsJsonArray("workoutAssignments")) {
            JsonObject assignment = e.getAsJsonObject();
            if (assignment.get("memberId").equals(member.get("id"))) {
                JsonObject workout = find(state.getAsJsonArray("workouts"), assignment.get("idWorkout").getAsString());
                if (workout != null) return new CenterServer.Response(200, workout);
            }
        }
        return new CenterServer.Response(204, null);
    }

    private static JsonObject find(JsonArray workouts, String idWorkout) {
        for (JsonElement e : workouts) {
            if (e.getAsJsonObject().get("idWorkout").getAsString().equals(idWorkout)) return e.getAsJsonObject();
        }
        return null;
    }

    private static int favoriteIndex(JsonObject state, JsonObject member, JsonObject template) {
        JsonArray favorites = state.getAsJsonArray("templateFavorites");
        for (int i = 0; i < favorites.size(); i++) {
            JsonObject fav = favorites.get(i).getAsJsonObject();
            if (fav.get("memberId").equals(member.get("id")) && fav.get("idWorkout").equals(template.get("idWorkout"))) return i;
        }
        return -1;
    }

    private static CenterServer.Response noSession() {
        return CenterServer.error(401, "NO_SESSION", "Log in first");
    }

    /** The workouts as the stand-in keeps them now (for tests). */
    public static JsonArray workouts() {
        return CenterServer.read(state -> state.getAsJsonArray("workouts").deepCopy());
    }

    /** A copy of workout ID (or of the member's session with that number) kept as the member's own, under the name given; answers its number. */
    private static CenterServer.Response saveToMyWorkouts(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return noSession();
        JsonObject source = null;
        for (JsonElement e : state.getAsJsonArray("workouts")) {
            if (e.getAsJsonObject().get("idWorkout").getAsString().equals(request.group(0))) source = e.getAsJsonObject();
        }
        for (JsonElement e : state.getAsJsonArray("workoutSessions")) {
            JsonObject session = e.getAsJsonObject();
            if (source == null && session.get("idSession").getAsString().equals(request.group(0))
                    && session.get("memberId").getAsInt() == member.get("id").getAsInt()) source = session;
        }
        if (source == null) return CenterServer.error(404, "NO_WORKOUT", "No such workout");
        String name = request.body().has("name") ? request.body().get("name").getAsString().trim() : "";
        if (name.isEmpty()) return CenterServer.error(400, "NO_NAME", "A workout needs a name");
        int number = state.getAsJsonArray("workouts").size() + 1;
        JsonObject copy = source.deepCopy();
        copy.addProperty("idWorkout", "w-my-" + number);
        copy.addProperty("memberId", member.get("id").getAsInt());
        copy.addProperty("name", name);
        copy.addProperty("isFavorite", request.body().has("isFavorite") && request.body().get("isFavorite").getAsBoolean());
        copy.remove("idSession");
        copy.remove("validated");
        copy.remove("score");
        if (request.body().has("base64photo") && !request.body().get("base64photo").isJsonNull()) {
            String data = request.body().get("base64photo").getAsString();
            if (Base64.getDecoder().decode(data).length == 0) return CenterServer.error(400, "NO_IMAGE", "The photo is empty");
            if (!state.has("files")) state.add("files", new JsonObject());
            String file = UUID.randomUUID() + ".jpg";
            JsonObject stored = new JsonObject();
            stored.add("memberId", member.get("id"));
            stored.addProperty("data", data);
            state.getAsJsonObject("files").add(file, stored);
            copy.addProperty("urlImage", "http://127.0.0.1:" + CenterServer.PORT + "/api/files/" + file);
        }
        state.getAsJsonArray("workouts").add(copy);
        JsonObject out = new JsonObject();
        out.addProperty("id", number);
        return new CenterServer.Response(200, out);
    }
}
