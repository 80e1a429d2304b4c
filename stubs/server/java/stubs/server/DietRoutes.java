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
        CenterServer.route("POST", "/api/diet/today/intakes/(\\d+)/validate", DietRoutes::validate);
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

    /** Marks one of the member's intakes of today validated and answers with the diet. */
    private static CenterServer.Response validate(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        int index = Integer.parseInt(request.group(0));
        for (JsonElement e : state.getAsJsonArray("diets")) {
            JsonObject diet = e.getAsJsonObject();
            if (diet.get("memberId").getAsInt() != member.get("id").getAsInt()) continue;
            if (index >= diet.getAsJsonArray("intakes").size()) break;
            diet.getAsJsonArray("intakes").get(index).getAsJsonObject().addProperty("isValidated", true);
            return today(request, state);
        }
        return CenterServer.error(404, "NO_INTAKE", "No such intake in the member's diet");
    }
}
