package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Base64;
import java.util.UUID;

/**
 * The member's workout library: a session saved among the member's workouts (its name, favourite
 * flag and photo). The member's session is required.
 */
public final class WorkoutLibraryRoutes {

    private WorkoutLibraryRoutes() {
    }

    static void register() {
        CenterServer.route("POST", "/api/workouts/([\\w-]+)/my-workouts", WorkoutLibraryRoutes::saveToMyWorkouts);
        CenterServer.route("GET", "/api/workout-library/tags", WorkoutLibraryRoutes::tags);
        CenterServer.route("GET", "/api/workout-library", WorkoutLibraryRoutes::library);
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
            workouts.add(card(state, t, null, favorite));
        }
        JsonArray mine = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("workouts")) {
            JsonObject w = e.getAsJsonObject();
            if (w.has("memberId") && w.get("memberId").getAsInt() == memberId) {
                mine.add(card(state, w, w.get("idWorkout").getAsString(), w.has("isFavorite") && w.get("isFavorite").getAsBoolean()));
            }
        }
        JsonObject out = new JsonObject();
        out.add("workouts", workouts);
        out.add("routines", state.getAsJsonArray("workoutRoutines"));
        out.add("myWorkouts", mine);
        return new CenterServer.Response(200, out);
    }

    /** A workout as a card of the library, with its tags named. */
    private static JsonObject card(JsonObject state, JsonObject workout, String idWorkout, boolean favorite) {
        JsonObject card = new JsonObject();
        card.add("id", workout.get("idWorkout"));
        if (idWorkout != null) card.addProperty("idWorkout", idWorkout);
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

    private static CenterServer.Response noSession() {
        return CenterServer.error(401, "NO_SESSION", "Log in first");
    }

    /** The workouts as the stand-in keeps them now (for tests). */
    public static synchronized JsonArray workouts() {
        return CenterServer.state().getAsJsonArray("workouts").deepCopy();
    }

    /** A copy of workout ID kept as the member's own, under the name given; answers its number. */
    private static CenterServer.Response saveToMyWorkouts(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return noSession();
        JsonObject source = null;
        for (JsonElement e : state.getAsJsonArray("workouts")) {
            if (e.getAsJsonObject().get("idWorkout").getAsString().equals(request.group(0))) source = e.getAsJsonObject();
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
