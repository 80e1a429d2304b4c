package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Chat: the member's conversations with the centre's professionals ("conversations": each with
 * its member, its professional's identity, its messages and the member's unread count, which
 * ChatRoutes adds up), the professionals a member may write to ("chatProfessionals"), and the
 * chat service that carries the messages (the stand-in of Twilio Conversations in stubs/android
 * calls /twilio/...): a chat token names its holder's identity ("chatTokens"), the member's is
 * "member-ID", a professional's the identity in "chatProfessionals".
 */
final class ConversationRoutes {

    private ConversationRoutes() {
    }

    static void register() {
        CenterServer.route("GET", "/api/chat/conversations", ConversationRoutes::conversations);
        CenterServer.route("POST", "/api/chat/conversations", ConversationRoutes::create);
        CenterServer.route("GET", "/api/chat/professionals", ConversationRoutes::professionals);
        CenterServer.route("GET", "/api/chat/professionals/(\\d+)/conversation", ConversationRoutes::withProfessional);
        CenterServer.route("GET", "/api/chat/token", ConversationRoutes::token);
        CenterServer.route("GET", "/twilio/conversations/([^/]+)/messages", ConversationRoutes::messages);
        CenterServer.route("POST", "/twilio/conversations/([^/]+)/messages", ConversationRoutes::send);
        CenterServer.route("POST", "/twilio/conversations/([^/]+)/read", ConversationRoutes::read);
    }

    private static CenterServer.Response conversations(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        JsonArray out = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("conversations")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("memberId").getAsInt() == member.get("id").getAsInt()) out.add(view(state, c));
        }
        return new CenterServer.Response(200, out);
    }

    private static CenterServer.Response professionals(CenterServer.Request request, JsonObject state) {
        if (CenterServer.member(state, request.token()) == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        return new CenterServer.Response(200, state.getAsJsonArray("chatProfessionals"));
    }

    /** The member's conversation with the professional, or 404 NO_CONVERSATION. */
    private static CenterServer.Response withProfessional(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        JsonObject c = find(state, member.get("id").getAsInt(), Integer.parseInt(request.group(0)));
        return c == null ? CenterServer.error(404, "NO_CONVERSATION", "No conversation yet") : new CenterServer.Response(200, view(state, c));
    }

    /** Opens a conversation with a professional of the centre (the one there is, if any). */
    private static CenterServer.Response create(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        int professionalId = request.body().get("professionalId").getAsInt();
        JsonObject professional = professional(state, professionalId);
        if (professional == null) return CenterServer.error(404, "NO_PROFESSIONAL", "No such professional");
        JsonObject c = find(state, member.get("id").getAsInt(), professionalId);
        if (c == null) {
            JsonArray all = state.getAsJsonArray("conversations");
            int id = all.size() + 1;
            c = new JsonObject();
            c.addProperty("id", id);
            c.addProperty("sid", "CH" + id);
            c.addProperty("memberId", member.get("id").getAsInt());
            c.addProperty("professionalId", professionalId);
            c.add("identityOrigin", professional.get("identity"));
            c.add("name", professional.get("name"));
            c.addProperty("unread", 0);
            c.add("messages", new JsonArray());
            all.add(c);
        }
        return new CenterServer.Response(200, view(state, c));
    }

    /** A chat token for the member's identity. */
    private static CenterServer.Response token(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        String identity = "member-" + member.get("id").getAsInt();
        String token = "chat-" + request.token();
        state.getAsJsonObject("chatTokens").addProperty(token, identity);
        JsonObject out = new JsonObject();
        out.addProperty("token", token);
        out.addProperty("identity", identity);
        return new CenterServer.Response(200, out);
    }

    /** The conversation's messages after the index given as {@code after} (all without it). */
    private static CenterServer.Response messages(CenterServer.Request request, JsonObject state) {
        JsonObject c = participantConversation(state, request);
        if (c == null) return CenterServer.error(404, "NO_CONVERSATION", "Not a conversation of this identity");
        int after = -1;
        if (request.query() != null && request.query().startsWith("after=")) after = Integer.parseInt(request.query().substring(6));
        JsonArray out = new JsonArray();
        for (JsonElement m : c.getAsJsonArray("messages")) {
            if (m.getAsJsonObject().get("index").getAsInt() > after) out.add(m);
        }
        return new CenterServer.Response(200, out);
    }

    /** A message from the token's identity; one from the professional is unread for the member. */
    private static CenterServer.Response send(CenterServer.Request request, JsonObject state) {
        JsonObject c = participantConversation(state, request);
        if (c == null) return CenterServer.error(404, "NO_CONVERSATION", "Not a conversation of this identity");
        String body = request.body().has("body") ? request.body().get("body").getAsString().trim() : "";
        if (body.isEmpty()) return CenterServer.error(400, "EMPTY_MESSAGE", "A message needs a body");
        String author = identity(state, request.token());
        JsonArray messages = c.getAsJsonArray("messages");
        JsonObject message = new JsonObject();
        message.addProperty("index", messages.size());
        message.addProperty("sid", c.get("sid").getAsString() + "-M" + messages.size());
        message.addProperty("author", author);
        message.addProperty("body", body);
        message.addProperty("dateCreated", System.currentTimeMillis());
        messages.add(message);
        if (author.equals(c.get("identityOrigin").getAsString())) c.addProperty("unread", c.get("unread").getAsInt() + 1);
        return new CenterServer.Response(200, message);
    }

    /** The member has read the whole conversation. */
    private static CenterServer.Response read(CenterServer.Request request, JsonObject state) {
        JsonObject c = participantConversation(state, request);
        if (c == null) return CenterServer.error(404, "NO_CONVERSATION", "Not a conversation of this identity");
        if (identity(state, request.token()).startsWith("member-")) c.addProperty("unread", 0);
        return new CenterServer.Response(200, new JsonObject());
    }

    private static String identity(JsonObject state, String token) {
        JsonObject tokens = state.getAsJsonObject("chatTokens");
        return token != null && tokens.has(token) ? tokens.get(token).getAsString() : null;
    }

    /** The conversation of the path, when the token's identity takes part in it. */
    private static JsonObject participantConversation(JsonObject state, CenterServer.Request request) {
        String identity = identity(state, request.token());
        if (identity == null) return null;
        for (JsonElement e : state.getAsJsonArray("conversations")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("sid").getAsString().equals(request.group(0))) continue;
            boolean member = identity.equals("member-" + c.get("memberId").getAsInt());
            return member || identity.equals(c.get("identityOrigin").getAsString()) ? c : null;
        }
        return null;
    }

    private static JsonObject find(JsonObject state, int memberId, int professionalId) {
        for (JsonElement e : state.getAsJsonArray("conversations")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("memberId").getAsInt() == memberId && c.get("professionalId").getAsInt() == professionalId) return c;
        }
        return null;
    }

    private static JsonObject professional(JsonObject state, int id) {
        for (JsonElement e : state.getAsJsonArray("chatProfessionals")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** A conversation as the app reads it: who it is with, its last message and the unread count. */
    private static JsonObject view(JsonObject state, JsonObject c) {
        JsonObject out = new JsonObject();
        out.add("idConversation", c.get("id"));
        out.add("sid", c.get("sid"));
        out.add("professionalId", c.get("professionalId"));
        out.add("identityOrigin", c.get("identityOrigin"));
        out.add("name", c.get("name"));
        JsonObject professional = professional(state, c.get("professionalId").getAsInt());
        if (professional != null) out.add("urlPhoto", professional.get("urlPhoto"));
        out.add("unread", c.get("unread"));
        JsonArray messages = c.getAsJsonArray("messages");
        if (!messages.isEmpty()) out.add("lastMessage", messages.get(messages.size() - 1).getAsJsonObject().get("body"));
        return out;
    }
}
