package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The video calls that professionals scheduled with members as tasks ("videoCallTasks"): the
 * member joins one of their own; a task of another member or none is 404 NO_TASK.
 */
final class VideoCallTaskRoutes {

    private VideoCallTaskRoutes() {
    }

    static void register() {
        CenterServer.route("POST", "/api/videocall/tasks/(\\d+)/join", VideoCallTaskRoutes::join);
    }

    private static CenterServer.Response join(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        if (state.has("videoCallTasks")) {
            for (JsonElement e : state.getAsJsonArray("videoCallTasks")) {
                JsonObject task = e.getAsJsonObject();
                if (task.get("id").getAsString().equals(request.group(0)) && task.get("memberId").equals(member.get("id"))) {
                    task.addProperty("joined", true);
                    return new CenterServer.Response(200, new JsonObject());
                }
            }
        }
        return CenterServer.error(404, "NO_TASK", "No such task for the member");
    }
}
