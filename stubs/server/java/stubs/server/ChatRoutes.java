package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Chat: how many messages the member has not read yet, over all conversations. */
final class ChatRoutes {

    private ChatRoutes() {
    }

    static void register() {
        CenterServer.route("GET", "/api/chat/unread", ChatRoutes::unread);
    }

    private static CenterServer.Response unread(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        int count = 0;
        for (JsonElement e : state.getAsJsonArray("conversations")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("memberId").getAsInt() == member.get("id").getAsInt()) count += c.get("unread").getAsInt();
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", count);
        return new CenterServer.Response(200, out);
    }
}
