package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

/**
 * The member's settings: the password change (the current password must be right and the new one
 * repeated; a change ends the member's sessions), the export of the member's data (an address
 * that serves it), the deletion of an account signed up in the app (type 2) with no pending
 * bookings, the centre's languages with the member's marked, the member's photos (saved as
 * base64, served back as files) and the face ID photo, and the member's profile that the log-in
 * sends.
 */
final class SettingsRoutes {

    private SettingsRoutes() {
    }

    static void register() {
        CenterServer.route("POST", "/api/settings/password", SettingsRoutes::password);
        CenterServer.route("GET", "/api/settings/data-download", SettingsRoutes::dataDownload);
        CenterServer.route("GET", "/api/settings/exports/([\\w-]+)", SettingsRoutes::export);
        CenterServer.route("DELETE", "/api/settings/account", SettingsRoutes::deleteAccount);
        CenterServer.route("GET", "/api/settings/languages", SettingsRoutes::languages);
        CenterServer.route("PUT", "/api/settings/languages", SettingsRoutes::setLanguage);
        CenterServer.route("POST", "/api/files/base64", SettingsRoutes::saveFile);
        CenterServer.route("GET", "/api/files/([\\w.-]+)", SettingsRoutes::file);
        CenterServer.route("POST", "/api/profile/facial-recognition", SettingsRoutes::facialRecognition);
    }

    /** The member's profile as the log-in sends it. */
    static JsonObject user(JsonObject member) {
        JsonObject user = new JsonObject();
        user.add("email", member.get("email"));
        user.add("name", member.get("name"));
        user.addProperty("signupType", member.has("signupType") ? member.get("signupType").getAsInt() : 2);
        user.add("urlFacialRecognition", member.get("urlFacialRecognition"));
        return user;
    }

    private static CenterServer.Response password(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Inicia sesión");
        String current = LoginRoutes.text(request.body(), "currentPassword");
        String next = LoginRoutes.text(request.body(), "newPassword");
        String repeat = LoginRoutes.text(request.body(), "repeatPassword");
        if (current.isEmpty() || next.isEmpty() || repeat.isEmpty()) {
            return CenterServer.error(400, "EMPTY_FIELDS", "Rellena las tres contraseñas");
        }
        if (!member.get("password").getAsString().equals(current)) {
            return CenterServer.error(400, "WRONG_PASSWORD", "La contraseña actual no es correcta");
        }
        if (!next.equals(repeat)) {
            return CenterServer.error(400, "PASSWORDS_DO_NOT_MATCH", "Las contraseñas nuevas no coinciden");
        }
        member.addProperty("password", next);
        endSessions(state, member);
        return new CenterServer.Response(200, true);
    }

    private static CenterServer.Response dataDownload(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Inicia sesión");
        if (!state.has("exports")) state.add("exports", new JsonObject());
        String id = UUID.randomUUID().toString();
        state.getAsJsonObject("exports").add(id, member.get("id"));
        JsonObject out = new JsonObject();
        out.addProperty("url", "http://127.0.0.1:" + CenterServer.PORT + "/api/settings/exports/" + id);
        return new CenterServer.Response(200, out);
    }

    /** The export: the member's data and bookings. */
    private static CenterServer.Response export(CenterServer.Request request, JsonObject state) {
        JsonObject exports = state.has("exports") ? state.getAsJsonObject("exports") : new JsonObject();
        if (!exports.has(request.group(0))) return CenterServer.error(404, "NOT_FOUND", "No such export");
        int id = exports.get(request.group(0)).getAsInt();
        for (JsonElement e : state.getAsJsonArray("members")) {
            JsonObject member = e.getAsJsonObject();
            if (member.get("id").getAsInt() != id) continue;
            JsonObject out = user(member);
            out.add("accounts", member.get("accounts"));
            out.add("bookings", bookings(state, id, Integer.MIN_VALUE));
            return new CenterServer.Response(200, out);
        }
        return CenterServer.error(404, "NOT_FOUND", "No such member");
    }

    private static CenterServer.Response deleteAccount(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Inicia sesión");
        if (user(member).get("signupType").getAsInt() != 2) {
            return CenterServer.error(403, "CENTER_ACCOUNT", "Tu cuenta la gestiona tu centro");
        }
        if (bookings(state, member.get("id").getAsInt(), 0).size() > 0) {
            return CenterServer.error(409, "PENDING_BOOKINGS", "Tienes reservas pendientes: cancélalas antes de eliminar tu cuenta");
        }
        endSessions(state, member);
        state.getAsJsonArray("members").remove(member);
        return new CenterServer.Response(200, true);
    }

    /** The centre's languages; the member's (the centre's first while they have none) is marked. */
    private static CenterServer.Response languages(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Inicia sesión");
        JsonArray languages = state.getAsJsonObject("center").getAsJsonArray("languages");
        String chosen = member.has("language") ? member.get("language").getAsString()
                : languages.get(0).getAsJsonObject().get("code").getAsString();
        JsonArray out = new JsonArray();
        for (JsonElement e : languages) {
            JsonObject language = e.getAsJsonObject().deepCopy();
            language.addProperty("selected", language.get("code").getAsString().equals(chosen));
            out.add(language);
        }
        return new CenterServer.Response(200, out);
    }

    /** The member's language becomes the body's code, one of the centre's. */
    private static CenterServer.Response setLanguage(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Inicia sesión");
        String code = LoginRoutes.text(request.body(), "code");
        for (JsonElement e : state.getAsJsonObject("center").getAsJsonArray("languages")) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) {
                member.addProperty("language", code);
                return new CenterServer.Response(200, true);
            }
        }
        return CenterServer.error(400, "NO_LANGUAGE", "Idioma no disponible");
    }

    /** A member's photo sent as base64: kept in the state's files, answered with its address. */
    private static CenterServer.Response saveFile(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Inicia sesión");
        String value = LoginRoutes.text(request.body(), "value");
        try {
            if (Base64.getDecoder().decode(value).length == 0) throw new IllegalArgumentException();
        } catch (IllegalArgumentException e) {
            return CenterServer.error(400, "NO_IMAGE", "La imagen no es válida");
        }
        if (!state.has("files")) state.add("files", new JsonObject());
        String name = UUID.randomUUID() + ".jpg";
        JsonObject file = new JsonObject();
        file.add("memberId", member.get("id"));
        file.addProperty("data", value);
        state.getAsJsonObject("files").add(name, file);
        JsonObject out = new JsonObject();
        out.addProperty("uri", fileUrl(name));
        out.addProperty("name", name);
        out.addProperty("folder", "members/" + member.get("id").getAsInt());
        out.addProperty("type", "image/jpeg");
        return new CenterServer.Response(200, out);
    }

    private static CenterServer.Response file(CenterServer.Request request, JsonObject state) {
        JsonObject files = state.has("files") ? state.getAsJsonObject("files") : new JsonObject();
        if (!files.has(request.group(0))) return CenterServer.error(404, "NOT_FOUND", "No such file");
        return new CenterServer.Response(200,
                Base64.getDecoder().decode(files.getAsJsonObject(request.group(0)).get("data").getAsString()));
    }

    /** The member's face ID: one of the member's own saved photos. */
    private static CenterServer.Response facialRecognition(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Inicia sesión");
        String value = LoginRoutes.text(request.body(), "value");
        JsonObject files = state.has("files") ? state.getAsJsonObject("files") : new JsonObject();
        String name = value.substring(value.lastIndexOf('/') + 1);
        if (!value.equals(fileUrl(name)) || !files.has(name)
                || files.getAsJsonObject(name).get("memberId").getAsInt() != member.get("id").getAsInt()) {
            return CenterServer.error(400, "NO_IMAGE", "La foto no es tuya");
        }
        member.addProperty("urlFacialRecognition", value);
        JsonObject out = new JsonObject();
        out.addProperty("value", value);
        return new CenterServer.Response(200, out);
    }

    static String fileUrl(String name) {
        return "http://127.0.0.1:" + CenterServer.PORT + "/api/files/" + name;
    }

    /** The member's bookings from this many days from today on. */
    private static JsonArray bookings(JsonObject state, int memberId, int fromDay) {
        JsonArray out = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("bookings")) {
            JsonObject booking = e.getAsJsonObject();
            if (booking.get("memberId").getAsInt() == memberId && booking.get("dayOffset").getAsInt() >= fromDay) out.add(booking);
        }
        return out;
    }

    private static void endSessions(JsonObject state, JsonObject member) {
        Iterator<Map.Entry<String, JsonElement>> sessions = state.getAsJsonObject("sessions").entrySet().iterator();
        while (sessions.hasNext()) {
            if (sessions.next().getValue().getAsInt() == member.get("id").getAsInt()) sessions.remove();
        }
    }
}
