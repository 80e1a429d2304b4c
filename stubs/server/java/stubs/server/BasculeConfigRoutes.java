package stubs.server;

import com.google.gson.JsonObject;

/**
 * The scale's configuration from the settings: the member's birth date (yyyy-MM-dd), height (cm),
 * gender and activity level become the member's basic data, which the weighing reads.
 */
final class BasculeConfigRoutes {

    private BasculeConfigRoutes() {
    }

    static void register() {
        CenterServer.route("POST", "/api/member/basic-data", BasculeConfigRoutes::save);
    }

    private static CenterServer.Response save(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Inicia sesión");
        JsonObject body = request.body();
        if (!body.has("birthdate") || !body.has("height")) return CenterServer.error(400, "EMPTY_FIELDS", "Birth date and height are required");
        member.addProperty("birthDate", body.get("birthdate").getAsString() + "T00:00:00");
        member.add("height", body.get("height"));
        member.add("gender", body.get("gender"));
        member.add("activityLevel", body.get("activityLevel"));
        JsonObject out = new JsonObject();
        out.addProperty("saved", true);
        return new CenterServer.Response(200, out);
    }
}
