package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The member's notification history, marking it read, and the member's push token.
 */
final class NotificationRoutes {

    private NotificationRoutes() {
    }

    static void register() {
        CenterServer.route("GET", "/api/notifications", NotificationRoutes::list);
        CenterServer.route("POST", "/api/notifications/read", NotificationRoutes::readAll);
        CenterServer.route("PUT", "/api/push/token", NotificationRoutes::token);
    }

    /** The member's notifications, newest first. */
    private static CenterServer.Response list(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        return new CenterServer.Response(200, of(state, member.get("id").getAsInt()));
    }

    private static CenterServer.Response readAll(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        JsonArray mine = of(state, member.get("id").getAsInt());
        for (JsonElement e : mine) e.getAsJsonObject().addProperty("read", true);
        return new CenterServer.Response(200, mine);
    }

    private static CenterServer.Response token(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        String token = LoginRoutes.text(request.body(), "token");
        if (token.isEmpty()) return CenterServer.error(400, "EMPTY_TOKEN", "The token is required");
        state.getAsJsonObject("pushTokens").addProperty(member.get("id").getAsString(), token);
        JsonObject out = new JsonObject();
        out.addProperty("token", token);
        return new CenterServer.Response(200, out);
    }

    /** The member's notifications (the same objects as in the state), sorted newest first. */
    private static JsonArray of(JsonObject state, int memberId) {
        java.util.List<JsonObject> mine = new java.util.ArrayList<>();
        for (JsonElement e : state.getAsJsonArray("notifications")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("memberId").getAsInt() == memberId) mine.add(n);
        }
        mine.sort((a, b) -> b.get("dateCreated").getAsString().compareTo(a.get("dateCreated").getAsString()));
        JsonArray out = new JsonArray();
        mine.forEach(out::add);
        return out;
    }
}
