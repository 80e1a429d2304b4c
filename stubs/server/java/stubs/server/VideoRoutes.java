package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Virtual classes and video calls: the centre's classes by category ("videoCategories"; a premium
 * class, {@code isFree} false, comes without its url for a member without the premium service),
 * each member's validated classes ("validatedVideos") and the video-call rooms that professionals
 * open for members ("videoCallRooms"; an answered room is no longer active). The stand-in of
 * Twilio Video in stubs/android joins a room through /twilio/video/...: the member whose token it
 * is joins a room that they accepted and did not leave, where its professional (the room's name)
 * is; leaving ends the room.
 */
final class VideoRoutes {

    private VideoRoutes() {
    }

    static void register() {
        CenterServer.route("GET", "/api/videos", VideoRoutes::categories);
        CenterServer.route("POST", "/api/videos/(\\d+)/validate", VideoRoutes::validate);
        CenterServer.route("GET", "/api/videocall/active", VideoRoutes::activeRoom);
        CenterServer.route("POST", "/api/videocall/([^/]+)/(accept|skip)", VideoRoutes::answer);
        CenterServer.route("POST", "/twilio/video/rooms/([^/]+)/(connect|disconnect)", VideoRoutes::join);
    }

    private static CenterServer.Response categories(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        JsonArray out = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("videoCategories")) {
            JsonObject category = e.getAsJsonObject();
            JsonArray videos = new JsonArray();
            for (JsonElement v : category.getAsJsonArray("videos")) videos.add(video(state, v.getAsJsonObject(), member));
            JsonObject item = new JsonObject();
            item.add("title", category.get("title"));
            item.add("videos", videos);
            out.add(item);
        }
        return new CenterServer.Response(200, out);
    }

    /** Validates a class that the member may play (a premium one only with the premium service). */
    private static CenterServer.Response validate(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        int id = Integer.parseInt(request.group(0));
        for (JsonElement e : state.getAsJsonArray("videoCategories")) {
            for (JsonElement v : e.getAsJsonObject().getAsJsonArray("videos")) {
                JsonObject video = v.getAsJsonObject();
                if (video.get("idVideo").getAsInt() != id) continue;
                if (!video.get("isFree").getAsBoolean() && !premium(member)) return CenterServer.error(403, "PREMIUM", "A premium class");
                validated(state, member).add(id);
                return new CenterServer.Response(200, video(state, video, member));
            }
        }
        return CenterServer.error(404, "NO_VIDEO", "No such class");
    }

    /** The member's first room still open, or null. */
    private static CenterServer.Response activeRoom(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        for (JsonElement e : state.getAsJsonArray("videoCallRooms")) {
            JsonObject room = e.getAsJsonObject();
            if (room.get("memberId").getAsInt() == member.get("id").getAsInt() && room.get("active").getAsBoolean()) {
                JsonObject out = room.deepCopy();
                out.remove("memberId");
                out.remove("active");
                return new CenterServer.Response(200, out);
            }
        }
        return new CenterServer.Response(200, com.google.gson.JsonNull.INSTANCE);
    }

    private static CenterServer.Response answer(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        for (JsonElement e : state.getAsJsonArray("videoCallRooms")) {
            JsonObject room = e.getAsJsonObject();
            if (room.get("idRoom").getAsString().equals(request.group(0)) && room.get("memberId").getAsInt() == member.get("id").getAsInt()) {
                room.addProperty("active", false);
                room.addProperty("answer", request.group(1));
                return new CenterServer.Response(200, new JsonObject());
            }
        }
        return CenterServer.error(404, "NO_ROOM", "No such room for the member");
    }

    /** Joins the member's accepted room (its participants) or leaves it (the room ends); else 404 NO_ROOM. */
    private static CenterServer.Response join(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        for (JsonElement e : state.getAsJsonArray("videoCallRooms")) {
            JsonObject room = e.getAsJsonObject();
            if (!room.get("idRoom").getAsString().equals(request.group(0)) || room.get("memberId").getAsInt() != member.get("id").getAsInt()
                    || !room.has("answer") || !room.get("answer").getAsString().equals("accept") || room.has("ended")) continue;
            JsonObject out = new JsonObject();
            if (request.group(1).equals("disconnect")) {
                room.addProperty("ended", true);
                return new CenterServer.Response(200, out);
            }
            JsonObject professional = new JsonObject();
            professional.add("identity", room.get("name"));
            JsonArray participants = new JsonArray();
            participants.add(professional);
            out.add("participants", participants);
            return new CenterServer.Response(200, out);
        }
        return CenterServer.error(404, "NO_ROOM", "No such room open for the member");
    }

    private static JsonObject video(JsonObject state, JsonObject video, JsonObject member) {
        JsonObject out = video.deepCopy();
        if (!video.get("isFree").getAsBoolean() && !premium(member)) out.remove("url");
        out.addProperty("isValidated", validated(state, member).contains(video.get("idVideo")));
        return out;
    }

    private static boolean premium(JsonObject member) {
        JsonObject permission = member.getAsJsonObject("memberPermission");
        return permission != null && permission.get("isActiveServicePremiun").getAsBoolean();
    }

    private static JsonArray validated(JsonObject state, JsonObject member) {
        if (!state.has("validatedVideos")) state.add("validatedVideos", new JsonObject());
        JsonObject all = state.getAsJsonObject("validatedVideos");
        String id = member.get("id").getAsString();
        if (!all.has(id)) all.add(id, new JsonArray());
        return all.getAsJsonArray(id);
    }
}
