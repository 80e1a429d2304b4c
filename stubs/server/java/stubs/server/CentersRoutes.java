package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The centre chooser: the centres of the chain that a member can choose from (the seed's
 * "center" and "centers"), and the choice of one, which becomes the member's centre
 * ("memberCenters": member id to centre id) and comes with the log-in from then on.
 */
final class CentersRoutes {

    private CentersRoutes() {
    }

    static void register() {
        CenterServer.route("GET", "/api/centers", CentersRoutes::list);
        CenterServer.route("POST", "/api/centers/(\\d+)", CentersRoutes::select);
    }

    private static CenterServer.Response list(CenterServer.Request request, JsonObject state) {
        if (CenterServer.member(state, request.token()) == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        JsonArray out = new JsonArray();
        for (JsonElement e : all(state)) {
            JsonObject center = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("idCenter", center.get("id").getAsInt());
            item.add("name", center.get("name"));
            item.add("address", center.get("address"));
            out.add(item);
        }
        return new CenterServer.Response(200, out);
    }

    private static CenterServer.Response select(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        JsonObject center = byId(state, Integer.parseInt(request.group(0)));
        if (center == null) return CenterServer.error(404, "NO_CENTER", "No such centre");
        if (!state.has("memberCenters")) state.add("memberCenters", new JsonObject());
        state.getAsJsonObject("memberCenters").addProperty(member.get("id").getAsString(), center.get("id").getAsInt());
        return new CenterServer.Response(200, center);
    }

    /** The member's centre: the one the member chose, else the seed's centre. */
    static JsonObject centerOf(JsonObject state, JsonObject member) {
        JsonObject chosen = state.has("memberCenters") ? state.getAsJsonObject("memberCenters") : new JsonObject();
        String id = member.get("id").getAsString();
        JsonObject center = chosen.has(id) ? byId(state, chosen.get(id).getAsInt()) : null;
        return center != null ? center : state.getAsJsonObject("center");
    }

    private static JsonArray all(JsonObject state) {
        JsonArray out = new JsonArray();
        out.add(state.get("center"));
        if (state.has("centers")) out.addAll(state.getAsJsonArray("centers"));
        return out;
    }

    private static JsonObject byId(JsonObject state, int id) {
        for (JsonElement e : all(state)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }
}
