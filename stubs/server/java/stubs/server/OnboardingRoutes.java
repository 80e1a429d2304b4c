package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * A new member's induction assistant: its tasks (none until the member asks for it) and its
 * creation from the centre's induction ({@code onboardingTasks}), kept in
 * {@code onboardingAssistants} by member id.
 */
final class OnboardingRoutes {

    private OnboardingRoutes() {
    }

    static void register() {
        CenterServer.route("GET", "/api/onboarding/tasks", OnboardingRoutes::tasks);
        CenterServer.route("POST", "/api/onboarding/assistant", OnboardingRoutes::create);
    }

    /**
     * The member's centre with the status of its induction: on when the centre asks for it,
     * answered once the member has the assistant.
     */
    static JsonObject withStatus(JsonObject state, JsonObject member, JsonObject center) {
        if (!center.has("onBoarding")) return center;
        JsonObject out = center.deepCopy();
        out.getAsJsonObject("onBoarding").addProperty("isAnsweredOnBoarding",
                state.getAsJsonObject("onboardingAssistants").has(member.get("id").getAsString()));
        return out;
    }

    private static CenterServer.Response tasks(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        JsonElement mine = state.getAsJsonObject("onboardingAssistants").get(member.get("id").getAsString());
        return new CenterServer.Response(200, mine == null ? new JsonArray() : mine);
    }

    /** The centre's induction tasks become the member's, none done; a member who has them keeps them. */
    private static CenterServer.Response create(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        JsonObject assistants = state.getAsJsonObject("onboardingAssistants");
        String id = member.get("id").getAsString();
        if (!assistants.has(id)) {
            JsonArray tasks = new JsonArray();
            for (JsonElement e : state.getAsJsonArray("onboardingTasks")) {
                JsonObject task = e.getAsJsonObject().deepCopy();
                task.addProperty("isDone", false);
                tasks.add(task);
            }
            assistants.add(id, tasks);
        }
        return new CenterServer.Response(200, assistants.get(id));
    }
}
