package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.UUID;

/**
 * Sign-up: the centre's register info (with its settings and legal link) for someone not
 * logged in, the registration, which keeps the new member unverified and mails a verification
 * link, the verification check and the re-send. The mails go to the state's outbox; following
 * a mail's link verifies the member; /stub/mailbox shows a member's mails as a mailbox would.
 */
final class RegisterRoutes {

    private RegisterRoutes() {
    }

    static void register() {
        CenterServer.route("GET", "/api/center/register-info", RegisterRoutes::registerInfo);
        CenterServer.route("POST", "/api/centers/(\\d+)/register", RegisterRoutes::registerMember);
        CenterServer.route("POST", "/api/register/verification", RegisterRoutes::verification);
        CenterServer.route("POST", "/api/register/resend", RegisterRoutes::resend);
        CenterServer.route("GET", "/verify/([\\w-]+)", RegisterRoutes::verify);
        CenterServer.route("GET", "/legal/(\\w+)", RegisterRoutes::legal);
        CenterServer.route("GET", "/stub/mailbox", RegisterRoutes::mailbox);
    }

    private static String base() {
        // Every link this file mails or returns is built on this base: the loopback address and
        // the stub's own port. Opening such a link reaches this stub process, whereas the real
        // server's mailed links point at its own public host.
        return "http://127.0.0.1:" + CenterServer.PORT + "/";
    }

    private static CenterServer.Response registerInfo(CenterServer.Request request, JsonObject state) {
        JsonObject center = state.getAsJsonObject("center");
        JsonObject out = new JsonObject();
        out.add("id", center.get("id"));
        out.add("name", center.get("name"));
        out.add("isImperialMetric", center.get("isImperialMetric"));
        out.addProperty("publicLOPDUrl", base() + "legal/lopd");
        out.add("settings", center.get("settings"));
        return new CenterServer.Response(200, out);
    }

    /** Refuses what the app's steps refuse too: missing fields, no terms, a height out of range. */
    private static CenterServer.Response registerMember(CenterServer.Request request, JsonObject state) {
        JsonObject center = state.getAsJsonObject("center");
        if (Integer.parseInt(request.group(0)) != center.get("id").getAsInt()) {
            return CenterServer.error(404, "CENTER_NOT_FOUND", "No centre " + request.group(0));
        }
        JsonObject body = request.body();
        String name = LoginRoutes.text(body, "name").trim();
        String email = LoginRoutes.text(body, "email").trim().toLowerCase();
        String password = LoginRoutes.text(body, "password");
        String birthDate = LoginRoutes.text(body, "birthDate");
        if (name.isEmpty() || email.isEmpty() || password.isEmpty() || birthDate.isEmpty()) {
            return CenterServer.error(400, "EMPTY_FIELDS", "Name, e-mail, password and birth date are required");
        }
        LocalDateTime.parse(birthDate);
        if (!accepted(body, "terms")) {
            return CenterServer.error(400, "TERMS_NOT_ACCEPTED", "The terms must be accepted");
        }
        int gender = body.get("gender").getAsInt();
        if (gender < 0 || gender > 2) {
            return CenterServer.error(400, "WRONG_GENDER", "Gender must be 0, 1 or 2");
        }
        JsonObject settings = center.getAsJsonObject("settings");
        int height = body.get("height").getAsInt();
        if (height < settings.get("minHeight").getAsInt() || height > settings.get("maxHeight").getAsInt()) {
            return CenterServer.error(400, "HEIGHT_OUT_OF_RANGE", "Height out of the centre's range");
        }
        if (find(state, email) != null) {
            return CenterServer.error(409, "EMAIL_EXISTS", "There is an account with this e-mail");
        }
        int id = 0;
        int accountId = 0;
        for (JsonElement e : state.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            id = Math.max(id, m.get("id").getAsInt());
            for (JsonElement a : m.getAsJsonArray("accounts")) {
                accountId = Math.max(accountId, a.getAsJsonObject().get("id").getAsInt());
            }
        }
        JsonObject member = new JsonObject();
        member.addProperty("id", id + 1);
        member.addProperty("email", email);
        member.addProperty("password", password);
        member.addProperty("name", name);
        member.addProperty("verified", false);
        member.addProperty("gender", gender);
        member.addProperty("birthDate", birthDate);
        member.addProperty("height", height);
        member.addProperty("terms", true);
        member.addProperty("preference", accepted(body, "preference"));
        JsonObject account = new JsonObject();
        account.addProperty("id", accountId + 1);
        account.add("centerId", center.get("id"));
        account.addProperty("name", name);
        JsonArray accounts = new JsonArray();
        accounts.add(account);
        member.add("accounts", accounts);
        state.getAsJsonArray("members").add(member);
        mailVerification(state, member);

        JsonObject out = new JsonObject();
        out.addProperty("memberId", id + 1);
        out.addProperty("email", email);
        out.addProperty("name", name);
        return new CenterServer.Response(201, out);
    }

    private static CenterServer.Response verification(CenterServer.Request request, JsonObject state) {
        JsonObject member = find(state, LoginRoutes.text(request.body(), "email").trim());
        if (member == null) return CenterServer.error(404, "USER_NOT_FOUND", "No member with this e-mail");
        JsonObject out = new JsonObject();
        out.add("verified", member.get("verified"));
        return new CenterServer.Response(200, out);
    }

    private static CenterServer.Response resend(CenterServer.Request request, JsonObject state) {
        JsonObject member = find(state, LoginRoutes.text(request.body(), "email").trim());
        if (member == null) return CenterServer.error(404, "USER_NOT_FOUND", "No member with this e-mail");
        if (member.get("verified").getAsBoolean()) {
            return CenterServer.error(409, "ALREADY_VERIFIED", "The e-mail is verified already");
        }
        mailVerification(state, member);
        JsonObject out = new JsonObject();
        out.addProperty("sent", true);
        return new CenterServer.Response(200, out);
    }

    /** The verification link of a mail: verifies its member; each link works once. */
    private static CenterServer.Response verify(CenterServer.Request request, JsonObject state) {
        JsonObject verifications = state.getAsJsonObject("verifications");
        JsonElement id = verifications.remove(request.group(0));
        if (id == null) return CenterServer.error(404, "LINK_NOT_FOUND", "The link is not valid");
        for (JsonElement e : state.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("id").getAsInt() == id.getAsInt()) {
                m.addProperty("verified", true);
                JsonObject out = new JsonObject();
                out.add("email", m.get("email"));
                out.addProperty("verified", true);
                return new CenterServer.Response(200, out);
            }
        }
        return CenterServer.error(404, "USER_NOT_FOUND", "The member is gone");
    }

    private static CenterServer.Response legal(CenterServer.Request request, JsonObject state) {
        JsonObject legal = state.getAsJsonObject("center").getAsJsonObject("legal");
        if (!legal.has(request.group(0))) return CenterServer.error(404, "NOT_FOUND", "No legal text " + request.group(0));
        return new CenterServer.Response(200, legal.get(request.group(0)));
    }

    /** The mails sent to ?to=EMAIL, oldest first. */
    private static CenterServer.Response mailbox(CenterServer.Request request, JsonObject state) {
        String to = "";
        for (String part : String.valueOf(request.query()).split("&")) {
            if (part.startsWith("to=")) to = URLDecoder.decode(part.substring(3), StandardCharsets.UTF_8);
        }
        JsonArray mails = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("outbox")) {
            if (e.getAsJsonObject().get("to").getAsString().equalsIgnoreCase(to.trim())) mails.add(e);
        }
        JsonObject out = new JsonObject();
        out.add("mails", mails);
        return new CenterServer.Response(200, out);
    }

    private static void mailVerification(JsonObject state, JsonObject member) {
        String token = UUID.randomUUID().toString();
        state.getAsJsonObject("verifications").add(token, member.get("id"));
        JsonObject mail = new JsonObject();
        mail.add("to", member.get("email"));
        mail.addProperty("subject", "Verifica tu correo");
        mail.addProperty("link", base() + "verify/" + token);
        state.getAsJsonArray("outbox").add(mail);
    }

    private static JsonObject find(JsonObject state, String email) {
        for (JsonElement e : state.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("email").getAsString().equalsIgnoreCase(email)) return m;
        }
        return null;
    }

    private static boolean accepted(JsonObject body, String key) {
        return body.has(key) && body.get(key).isJsonObject()
                && body.getAsJsonObject(key).has("accepted")
                && body.getAsJsonObject(key).get("accepted").getAsBoolean();
    }
}
