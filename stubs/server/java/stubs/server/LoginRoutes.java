package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Log-in: checks the member's e-mail and password and opens a session; a member with several
 * accounts then picks the one to go on with.
 */
final class LoginRoutes {

    private LoginRoutes() {
    }

    static void register() {
        CenterServer.route("POST", "/api/login", LoginRoutes::login);
        CenterServer.route("POST", "/api/login/account", LoginRoutes::account);
    }

    private static CenterServer.Response login(CenterServer.Request request, JsonObject state) {
        String email = text(request.body(), "email").trim().toLowerCase();
        String password = text(request.body(), "password");
        if (email.isEmpty() || password.isEmpty()) {
            return CenterServer.error(400, "EMPTY_FIELDS", "E-mail and password are required");
        }
        for (JsonElement e : state.getAsJsonArray("members")) {
            JsonObject member = e.getAsJsonObject();
            if (!member.get("email").getAsString().equalsIgnoreCase(email)) continue;
            if (!member.get("password").getAsString().equals(password)) break;
            if (!member.get("verified").getAsBoolean()) {
                return CenterServer.error(403, "NOT_VERIFIED", "The e-mail is not verified yet");
            }
            String token = UUID.randomUUID().toString();
            state.getAsJsonObject("sessions").addProperty(token, member.get("id").getAsInt());
            return new CenterServer.Response(200, session(token, member, state));
        }
        return CenterServer.error(401, "WRONG_CREDENTIALS", "Wrong e-mail or password");
    }

    /**
     * The account the member picked after the log-in: it must be one of the session member's
     * accounts; the answer is the session again, with the account's centre.
     */
    private static CenterServer.Response account(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        int id = request.body().has("id") ? request.body().get("id").getAsInt() : -1;
        for (JsonElement e : member.getAsJsonArray("accounts")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return new CenterServer.Response(200, session(request.token(), member, state));
            }
        }
        return CenterServer.error(404, "NO_ACCOUNT", "The account is not the member's");
    }

    private static JsonObject session(String token, JsonObject member, JsonObject state) {
        JsonObject out = new JsonObject();
        out.addProperty("token", token);
        out.addProperty("memberId", member.get("id").getAsInt());
        out.addProperty("name", member.get("name").getAsString());
        out.addProperty("email", member.get("email").getAsString());
        out.add("accounts", member.get("accounts"));
        out.add("memberPermission", member.get("memberPermission"));
        out.add("center", OnboardingRoutes.withStatus(state, member, CentersRoutes.centerOf(state, member)));
        out.add("user", SettingsRoutes.user(member));
        return out;
    }

    static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
