package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The member's diet for today. */
final class DietRoutes {

    /** The code the app reads as "the member has no diet". */
    private static final int NO_DIET = 6004;

    private DietRoutes() {
    }

    static void register() {
        CenterServer.route("GET", "/api/diet/today", DietRoutes::today);
    }

    /** The member's diet from the state, or the no-diet code when the member has none. */
    private static CenterServer.Response today(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        int memberId = member.get("id").getAsInt();
        for (JsonElement e : state.getAsJsonArray("diets")) {
            JsonObject diet = e.getAsJsonObject();
            if (diet.get("memberId").getAsInt() == memberId) {
                JsonObject out = diet.deepCopy();
                out.remove("memberId");
                return new CenterServer.Response(200, out);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("codeError", NO_DIET);
        return new CenterServer.Response(200, out);
    }
}
