package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The polls the centre asks its members (state key "polls": each member's polls, ACTIVE until
 * answered) and their answers ("pollAnswers"). An answer must name the poll's own questions and
 * answers; with the centre's poll programme active it gives the member the points of the poll's
 * type (32 a class, 33 a service, 35 the centre). The member's session is required.
 */
final class PollRoutes {

    private PollRoutes() {
    }

    static void register() {
        CenterServer.route("GET", "/api/polls/active", PollRoutes::active);
        CenterServer.route("POST", "/api/polls/answer", PollRoutes::answer);
    }

    private static CenterServer.Response active(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        JsonArray out = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("polls")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("memberId").getAsInt() != member.get("id").getAsInt() || !"ACTIVE".equals(p.get("status").getAsString())) continue;
            JsonObject view = p.deepCopy();
            view.remove("memberId");
            view.remove("status");
            out.add(view);
        }
        return new CenterServer.Response(200, out);
    }

    private static CenterServer.Response answer(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        JsonObject poll = null;
        for (JsonElement e : state.getAsJsonArray("polls")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("idPoll").getAsInt() == request.body().get("idPoll").getAsInt() && p.get("memberId").getAsInt() == member.get("id").getAsInt()) poll = p;
        }
        if (poll == null) return CenterServer.error(404, "NO_POLL", "No such poll");
        if (!"ACTIVE".equals(poll.get("status").getAsString())) return CenterServer.error(409, "ANSWERED", "Already answered");
        JsonArray answers = request.body().getAsJsonArray("questionAndAnswers");
        if (answers == null || answers.isEmpty()) return CenterServer.error(400, "NO_ANSWERS", "No answers");
        for (JsonElement a : answers) {
            if (!answersItsPoll(poll, a.getAsJsonObject())) return CenterServer.error(400, "WRONG_ANSWER", "Not a question or answer of the poll");
        }
        poll.addProperty("status", "ANSWERED");
        JsonObject record = request.body().deepCopy();
        record.add("memberId", member.get("id"));
        state.getAsJsonArray("pollAnswers").add(record);
        JsonObject programme = state.getAsJsonObject("center").getAsJsonObject("settings").getAsJsonObject("rewards");
        int type = poll.get("typePoll").getAsInt();
        String key = type == 32 ? "pointsPollMemberActivity" : type == 33 ? "pointsPollMemberServices" : type == 35 ? "pointsPollMemberNPS" : null;
        if (key != null && programme != null && programme.get("isActivePollMemberProgram").getAsBoolean()) {
            RewardsRoutes.give(state, member, programme.get(key).getAsInt(), "Encuesta respondida");
        }
        return new CenterServer.Response(200, new JsonObject());
    }

    /** Whether [answer] names a question of [poll] and, when it picks one, an answer of that question. */
    private static boolean answersItsPoll(JsonObject poll, JsonObject answer) {
        int questionId = answer.get("questionId").getAsInt();
        for (String list : new String[]{"questions", "scoreQuestionCollection"}) {
            for (JsonElement q : poll.getAsJsonArray(list)) {
                if (q.getAsJsonObject().get("idQuestion").getAsInt() != questionId) continue;
                if (!answer.has("answerId") || answer.get("answerId").isJsonNull()) return true;
                for (JsonElement option : q.getAsJsonObject().getAsJsonArray("answers")) {
                    if (option.getAsJsonObject().get("idAnswer").getAsInt() == answer.get("answerId").getAsInt()) return true;
                }
            }
        }
        return false;
    }
}
