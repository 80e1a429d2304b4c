package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The member's weighings and basic data. The state's {@code weighings} are kept per member; a
 * seeded one is {@code daysAgo} days before today at {@code time} (UTC), a new one keeps its
 * {@code dateScaleUTC}. Weighing types: 1 entered by hand, 5 on the Bluetooth scale. The results
 * of each health test are kept per member in {@code healthTests}.
 */
final class HealthRoutes {

    private static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final Pattern PROTEIN = Pattern.compile("protein:([0-9.]+)");
    /** Each health test by the name of its results in {@code healthTests}, its type and its title; the weighings are MEASUREMENTS. */
    private static final String[][] TESTS = {
        {"weighings", "MEASUREMENTS", "Análisis corporal"}, {"cooper", "COOPER_TEST", "Test de Cooper"},
        {"rockport", "ROCKPORT_TEST", "Test de Rockport"}, {"vo2", "VO2_MAX_TEST", "Test de VO2 máx."},
        {"flexibility", "FLEXIBILITY_TEST", "Test de flexibilidad"}, {"strength", "ONE_RM_TEST", "Test de fuerza"},
        {"parq", "PARQ", "PAR-Q"}, {"fitquest", "FIT_QUEST", "FitQuest"}, {"downloads", "TRACING", "Seguimiento"},
        {"nutritionalAnalysis", "NUTRITIONAL_ANALYSIS", "Análisis nutricional"}
    };

    private HealthRoutes() {
    }

    static void register() {
        CenterServer.route("GET", "/api/member/basic-data", HealthRoutes::basicData);
        CenterServer.route("GET", "/api/health/weight/current", HealthRoutes::current);
        CenterServer.route("GET", "/api/health/weight/history", HealthRoutes::history);
        CenterServer.route("POST", "/api/health/weight/manual", HealthRoutes::manual);
        CenterServer.route("POST", "/api/health/weight/scale", HealthRoutes::scale);
        CenterServer.route("DELETE", "/api/health/weight/(\\d+)", HealthRoutes::delete);
        CenterServer.route("GET", "/api/healthtest", HealthRoutes::tests);
        CenterServer.route("GET", "/api/healthtest/(\\w+)", HealthRoutes::healthTest);
    }

    /** The member's height (cm, 0 unknown), birth date (yyyy-MM-dd) and gender. */
    private static CenterServer.Response basicData(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return noSession();
        JsonObject out = new JsonObject();
        out.addProperty("height", member.has("height") ? member.get("height").getAsDouble() : 0);
        if (member.has("birthDate")) out.addProperty("birthDate", member.get("birthDate").getAsString().substring(0, 10));
        out.addProperty("gender", member.has("gender") ? member.get("gender").getAsInt() : 0);
        return new CenterServer.Response(200, out);
    }

    /** The last weighing's weight and muscle and fat masses; 404 without weighings. */
    private static CenterServer.Response current(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return noSession();
        List<JsonObject> weighings = weighings(state, member);
        if (weighings.isEmpty()) return CenterServer.error(404, "NO_WEIGHT", "The member has no weighings");
        JsonObject last = weighings.get(0);
        JsonObject out = new JsonObject();
        out.add("weight", last.get("weight"));
        out.add("massMuscle", last.get("massMuscle"));
        out.add("massFat", last.get("massFat"));
        return new CenterServer.Response(200, out);
    }

    /** The member's weighings, the newest first. */
    private static CenterServer.Response history(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return noSession();
        JsonArray out = new JsonArray();
        weighings(state, member).forEach(out::add);
        return new CenterServer.Response(200, out);
    }

    /**
     * A weighing entered by hand: a weight above 0 on a day not after today in the centre's time
     * zone; a height keeps the member's and gives the body mass index.
     */
    private static CenterServer.Response manual(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return noSession();
        JsonObject body = request.body();
        double weight = body.get("weight").getAsDouble();
        LocalDate day = LocalDate.parse(body.get("date").getAsString());
        ZoneId zone = ZoneId.of(state.getAsJsonObject("center").get("timeZone").getAsString());
        if (weight <= 0) return CenterServer.error(400, "WRONG_WEIGHT", "The weight must be above 0");
        if (day.isAfter(LocalDate.now(zone))) return CenterServer.error(400, "FUTURE_DATE", "The day is after today");
        int height = body.get("height").getAsInt();
        if (height > 0) member.addProperty("height", height);
        JsonObject weighing = newWeighing(state, member, LocalDateTime.of(day, LocalTime.now(ZoneOffset.UTC).withNano(0)), 1);
        weighing.addProperty("weight", weight);
        weighing.addProperty("massFat", body.get("massFat").getAsDouble());
        weighing.addProperty("massMuscle", body.get("massMuscle").getAsDouble());
        weighing.addProperty("adiposity", body.get("adiposity").getAsDouble());
        weighing.addProperty("imc", bmi(member, weight));
        return new CenterServer.Response(200, new JsonObject());
    }

    /** A weighing of the Bluetooth scale, with its body composition; the proteins come in its description. */
    private static CenterServer.Response scale(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return noSession();
        JsonObject body = request.body();
        double weight = body.get("weight").getAsDouble();
        if (weight <= 0) return CenterServer.error(400, "WRONG_WEIGHT", "The weight must be above 0");
        LocalDateTime date = LocalDateTime.parse(body.get("date").getAsString().replace("Z", ""));
        JsonObject weighing = newWeighing(state, member, date, 5);
        weighing.addProperty("weight", weight);
        weighing.addProperty("massFat", body.get("bodyFat").getAsDouble());
        weighing.addProperty("massMuscle", body.get("muscleMass").getAsDouble());
        weighing.addProperty("adiposity", body.get("adiposity").getAsDouble());
        weighing.addProperty("massBone", body.get("boneMass").getAsDouble());
        weighing.addProperty("water", body.get("percentageWater").getAsDouble());
        weighing.addProperty("tmd", body.get("basalMetabolism").getAsDouble());
        double bmi = body.get("bmi").getAsDouble();
        weighing.addProperty("imc", bmi > 0 ? bmi : bmi(member, weight));
        Matcher protein = PROTEIN.matcher(body.get("description").getAsString());
        JsonObject json = new JsonObject();
        if (protein.find()) json.addProperty("protein", Double.parseDouble(protein.group(1)));
        weighing.addProperty("scaleJSON", json.toString());
        return new CenterServer.Response(200, new JsonObject());
    }

    /** The health tests the member has results of (weighings for MEASUREMENTS), with their type and title. */
    private static CenterServer.Response tests(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return noSession();
        JsonObject results = state.getAsJsonObject("healthTests").getAsJsonObject(member.get("id").getAsString());
        JsonArray out = new JsonArray();
        for (String[] test : TESTS) {
            boolean has = test[0].equals("weighings") ? !weighings(state, member).isEmpty() : results != null && results.has(test[0]);
            if (!has) continue;
            JsonObject item = new JsonObject();
            item.addProperty("typeHealthTest", test[1]);
            item.addProperty("title", test[2]);
            out.add(item);
        }
        return new CenterServer.Response(200, out);
    }

    /** The member's results of a health test; a test the member has not done has none. */
    private static CenterServer.Response healthTest(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return noSession();
        String test = request.group(0);
        JsonObject tests = state.getAsJsonObject("healthTests").getAsJsonObject(member.get("id").getAsString());
        if (tests != null && tests.has(test)) return new CenterServer.Response(200, tests.get(test));
        String none = switch (test) {
            case "cooper", "rockport", "flexibility" -> "{\"tests\":[],\"legend\":{\"identifiers\":[\"\"],\"categories\":{}}}";
            case "strength" -> "{\"items\":[],\"tabs\":[]}";
            case "fitquest" -> "{\"values\":[],\"tableData\":{\"values\":[]}}";
            case "vo2", "parq", "downloads" -> "[]";
            default -> null;
        };
        if (none == null) return CenterServer.error(404, "NO_TEST", "No such health test");
        return new CenterServer.Response(200, JsonParser.parseString(none));
    }

    private static CenterServer.Response delete(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return noSession();
        int id = Integer.parseInt(request.group(0));
        JsonArray all = state.getAsJsonArray("weighings");
        for (int i = 0; i < all.size(); i++) {
            JsonObject w = all.get(i).getAsJsonObject();
            if (w.get("id").getAsInt() == id && w.get("memberId").getAsInt() == member.get("id").getAsInt()) {
                all.remove(i);
                return new CenterServer.Response(200, new JsonObject());
            }
        }
        return CenterServer.error(404, "NO_WEIGHT", "No such weighing of the member");
    }

    /** A new weighing of the member at [date] (UTC), kept in the state, its values 0. */
    private static JsonObject newWeighing(JsonObject state, JsonObject member, LocalDateTime date, int type) {
        JsonArray all = state.getAsJsonArray("weighings");
        int id = 0;
        for (JsonElement e : all) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        JsonObject w = new JsonObject();
        w.addProperty("id", id + 1);
        w.addProperty("memberId", member.get("id").getAsInt());
        w.addProperty("dateScaleUTC", date.format(UTC));
        for (String key : new String[] {"weight", "massFat", "massMuscle", "adiposity", "massBone", "water", "tmd", "imc"}) {
            w.addProperty(key, 0);
        }
        w.addProperty("scaleJSON", "");
        w.addProperty("weighingType", type);
        all.add(w);
        return w;
    }

    /** The body mass index from the member's height; 0 without one. */
    private static double bmi(JsonObject member, double weight) {
        double height = member.has("height") ? member.get("height").getAsDouble() / 100 : 0;
        return height > 0 ? Math.round(weight / (height * height) * 10) / 10.0 : 0;
    }

    /** The member's weighings as the app gets them, the newest first. */
    private static List<JsonObject> weighings(JsonObject state, JsonObject member) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray("weighings")) {
            JsonObject w = e.getAsJsonObject();
            if (w.get("memberId").getAsInt() != member.get("id").getAsInt()) continue;
            JsonObject item = w.deepCopy();
            if (!item.has("dateScaleUTC")) {
                LocalDate day = LocalDate.now(ZoneOffset.UTC).minusDays(item.get("daysAgo").getAsInt());
                item.addProperty("dateScaleUTC", LocalDateTime.of(day, LocalTime.parse(item.get("time").getAsString())).format(UTC));
            }
            item.remove("memberId");
            item.remove("daysAgo");
            item.remove("time");
            out.add(item);
        }
        out.sort(Comparator.comparing((JsonObject o) -> o.get("dateScaleUTC").getAsString()).reversed());
        return out;
    }

    private static CenterServer.Response noSession() {
        return CenterServer.error(401, "NO_SESSION", "Log in first");
    }
}
