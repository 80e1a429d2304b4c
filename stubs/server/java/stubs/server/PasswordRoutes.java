package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Forgot password: the reset request mails a link with a one-off token to the member with the
 * e-mail (the mail goes to the state's outbox, the token to its passwordResets); an e-mail that
 * no member has is answered 404 USER_NOT_FOUND. The new password that the link's screen sends
 * with the token becomes the member's, and the token is spent (404 INVALID_TOKEN after that).
 */
final class PasswordRoutes {

    private PasswordRoutes() {
    }

    static void register() {
        CenterServer.route("POST", "/api/password/reset", PasswordRoutes::reset);
        CenterServer.route("POST", "/api/password/new", PasswordRoutes::newPassword);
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

    private static CenterServer.Response newPassword(CenterServer.Request request, JsonObject state) {
        String token = LoginRoutes.text(request.body(), "token");
        String password = LoginRoutes.text(request.body(), "password");
        if (password.isEmpty()) return CenterServer.error(400, "EMPTY_FIELDS", "The password is required");
        JsonElement id = state.getAsJsonObject("passwordResets").remove(token);
        if (id == null) return CenterServer.error(404, "INVALID_TOKEN", "The link is not valid");
        for (JsonElement e : state.getAsJsonArray("members")) {
            if (e.getAsJsonObject().get("id").equals(id)) e.getAsJsonObject().addProperty("password", password);
        }
        JsonObject out = new JsonObject();
        out.addProperty("changed", true);
        return new CenterServer.Response(200, out);
    }
}
