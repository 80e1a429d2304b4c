package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

/** Log-in: checks the member's e-mail and password and opens a session. */
final class LoginRoutes {

    private LoginRoutes() {
    }

    static void register() {
        CenterServer.route("POST", "/api/login", LoginRoutes::login);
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
            JsonObject out = new JsonObject();
            out.addProperty("token", token);
            out.addProperty("memberId", member.get("id").getAsInt());
            out.addProperty("name", member.get("name").getAsString());
            out.addProperty("email", member.get("email").getAsString());
            out.add("accounts", member.get("accounts"));
            out.add("center", state.get("center"));
            return new CenterServer.Response(200, out);
        }
        return CenterServer.error(401, "WRONG_CREDENTIALS", "Wrong e-mail or password");
    }

    static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
