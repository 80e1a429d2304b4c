package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Forgot password: the reset request mails a link with a one-off token to the member with the
 * e-mail (the mail goes to the state's outbox, the token to its passwordResets); an e-mail that
 * no member has is answered 404 USER_NOT_FOUND.
 */
final class PasswordRoutes {

    private PasswordRoutes() {
    }

    static void register() {
        CenterServer.route("POST", "/api/password/reset", PasswordRoutes::reset);
    }

    private static CenterServer.Response reset(CenterServer.Request request, JsonObject state) {
        String email = LoginRoutes.text(request.body(), "email").trim();
        if (email.isEmpty()) return CenterServer.error(400, "EMPTY_FIELDS", "The e-mail is required");
        JsonObject member = null;
        for (JsonElement e : state.getAsJsonArray("members")) {
            if (e.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(email)) member = e.getAsJsonObject();
        }
        if (member == null) return CenterServer.error(404, "USER_NOT_FOUND", "No member with this e-mail");
        String token = UUID.randomUUID().toString();
        state.getAsJsonObject("passwordResets").add(token, member.get("id"));
        JsonObject mail = new JsonObject();
        mail.add("to", member.get("email"));
        mail.addProperty("subject", "Recupera tu contraseña");
        mail.addProperty("link", "http://127.0.0.1:" + CenterServer.PORT + "/reset-password/" + token);
        state.getAsJsonArray("outbox").add(mail);
        JsonObject out = new JsonObject();
        out.addProperty("sent", true);
        return new CenterServer.Response(200, out);
    }
}
