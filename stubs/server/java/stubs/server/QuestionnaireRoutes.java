package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

/**
 * The centre's questionnaires (state key "questionnaires", each with its members and questions)
 * and the members' answers ("questionnaireAnswers"). A member answers a questionnaire once, every
 * question of it, an option of the question's options when it has some. The session is required.
 */
final class QuestionnaireRoutes {

    private QuestionnaireRoutes() {
    }

    static void register() {
        CenterServer.route("GET", "/api/questionnaires", QuestionnaireRoutes::list);
        CenterServer.route("GET", "/api/questionnaires/(\\d+)/questions", QuestionnaireRoutes::questions);
        CenterServer.route("POST", "/api/questionnaires/answers", QuestionnaireRoutes::answers);
    }

    /** The member's questionnaires, each with its state: done (when and how many answers) or not. */
    private static CenterServer.Response list(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return noSession();
        JsonArray out = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("questionnaires")) {
            JsonObject q = e.getAsJsonObject();
            if (!q.getAsJsonArray("members").contains(member.get("id"))) continue;
            JsonObject item = new JsonObject();
            item.add("idQuestionnaire", q.get("idQuestionnaire"));
            item.add("idMember", member.get("id"));
            item.add("name", q.get("name"));
            item.add("description", q.get("description"));
            item.add("createdOn", q.get("createdOn"));
            item.addProperty("maxScore", q.getAsJsonArray("questions").size());
            JsonObject answer = answer(state, q.get("idQuestionnaire").getAsInt(), member.get("id").getAsInt());
            item.addProperty("score", answer == null ? 0 : answer.getAsJsonArray("memberResponses").size());
            if (answer != null) item.add("completedOn", answer.get("completedOn"));
            out.add(item);
        }
        return new CenterServer.Response(200, out);
    }

    private static CenterServer.Response questions(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return noSession();
        JsonObject q = find(state, Integer.parseInt(request.group(0)), member);
        if (q == null) return CenterServer.error(404, "NO_QUESTIONNAIRE", "No such questionnaire");
        return new CenterServer.Response(200, q.getAsJsonArray("questions"));
    }

    private static CenterServer.Response answers(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return noSession();
        JsonObject body = request.body();
        if (body.get("idMember").getAsInt() != member.get("id").getAsInt()) return CenterServer.error(403, "NOT_YOURS", "Another member");
        JsonObject q = find(state, body.get("idQuestionnaire").getAsInt(), member);
        if (q == null) return CenterServer.error(404, "NO_QUESTIONNAIRE", "No such questionnaire");
        if (answer(state, q.get("idQuestionnaire").getAsInt(), member.get("id").getAsInt()) != null) return CenterServer.error(409, "ANSWERED", "Already answered");
        JsonArray responses = body.getAsJsonArray("memberResponses");
        for (JsonElement e : q.getAsJsonArray("questions")) {
            JsonObject question = e.getAsJsonObject();
            JsonObject response = null;
            for (JsonElement r : responses) {
                if (r.getAsJsonObject().get("idQuestion").getAsInt() == question.get("idQuestion").getAsInt()) response = r.getAsJsonObject();
            }
            if (response == null || response.get("response").getAsString().isBlank()) return CenterServer.error(400, "UNANSWERED", "Every question needs an answer");
            JsonArray options = question.getAsJsonArray("options");
            if (!options.isEmpty() && !options.contains(response.get("response"))) return CenterServer.error(400, "WRONG_OPTION", "Not an option of the question");
        }
        JsonObject record = body.deepCopy();
        record.addProperty("completedOn", LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
        state.getAsJsonArray("questionnaireAnswers").add(record);
        return new CenterServer.Response(200, new JsonObject());
    }

    private static JsonObject find(JsonObject state, int id, JsonObject member) {
        for (JsonElement e : state.getAsJsonArray("questionnaires")) {
            JsonObject q = e.getAsJsonObject();
            if (q.get("idQuestionnaire").getAsInt() == id && q.getAsJsonArray("members").contains(member.get("id"))) return q;
        }
        return null;
    }

    private static JsonObject answer(JsonObject state, int idQuestionnaire, int idMember) {
        for (JsonElement e : state.getAsJsonArray("questionnaireAnswers")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("idQuestionnaire").getAsInt() == idQuestionnaire && a.get("idMember").getAsInt() == idMember) return a;
        }
        return null;
    }

    private static CenterServer.Response noSession() {
        return CenterServer.error(401, "NO_SESSION", "Log in first");
    }
}
