package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The member's diet for today. */
final class DietRoutes {

    /** The code the app reads as "the member has no diet". */
    private static final int NO_DIET = 6004;

    private DietRoutes() {
    }

    static void register() {
        CenterServer.route("GET", "/api/diet/today", DietRoutes::today);
        CenterServer.route("POST", "/api/diet/today/intakes/(\\d+)/validate", DietRoutes::validate);
        CenterServer.route("GET", "/api/diet/menu", DietRoutes::menu);
        CenterServer.route("POST", "/api/diet/generate", DietRoutes::generate);
    }

    /**
     * The member's diet as a menu of today (in the centre's time zone): the training day's diet
     * (the diet's own intakes) and the rest day's ({@code restDiet}, else the same), with the
     * dietitian's observation; no menu when the member has no diet.
     */
    private static CenterServer.Response menu(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        JsonObject out = new JsonObject();
        out.addProperty("dietPosition", 0);
        for (JsonElement e : state.getAsJsonArray("diets")) {
            JsonObject diet = e.getAsJsonObject();
            if (diet.get("memberId").getAsInt() != member.get("id").getAsInt()) continue;
            JsonObject workout = new JsonObject();
            workout.add("name", diet.get("name"));
            workout.add("kcal", diet.get("kcal"));
            workout.add("intakes", diet.get("intakes"));
            JsonObject menu = new JsonObject();
            menu.addProperty("date", java.time.LocalDate.now(java.time.ZoneId.of(
                state.getAsJsonObject("center").get("timeZone").getAsString())).toString());
            menu.add("observation", diet.get("observation"));
            menu.add("workoutDiet", workout);
            menu.add("restDiet", diet.has("restDiet") ? diet.get("restDiet") : workout);
            out.add("menuDiet", menu);
        }
        return new CenterServer.Response(200, out);
    }

    /** The member's diet from the state, or the no-diet code when the member has none. */
    private static CenterServer.Response today(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        int memberId = member.get("id").getAsInt();
        for (JsonElement e : state.getAsJsonArray("diets")) {
            JsonObject diet = e.getAsJsonObject();
            if (diet.get("memberId").getAsInt() == memberId) {
                JsonObject out = diet.deepCopy();
                out.remove("memberId");
                return new CenterServer.Response(200, out);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("codeError", NO_DIET);
        return new CenterServer.Response(200, out);
    }

    /** The intakes of a generated diet and each one's share of the day. */
    private static final String[] INTAKES = {"Desayuno", "Comida", "Cena"};
    private static final double[] SHARES = {0.25, 0.40, 0.35};

    /**
     * A new diet for a member without one, computed from the weight sent: 30 kcal a kilogram,
     * 1.8 g of protein and 0.9 g of fat a kilogram, the rest of the calories carbohydrates, shared
     * out among the intakes. A member who has a diet keeps it. Answered with the member's diet.
     */
    private static CenterServer.Response generate(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        JsonObject body = request.body();
        if (body == null || !body.has("weight")) return CenterServer.error(400, "NO_WEIGHT", "The weight is missing");
        double weight = body.get("weight").getAsDouble();
        if (weight <= 0) return CenterServer.error(400, "NO_WEIGHT", "The weight is not valid");
        if (((JsonObject) today(request, state).body()).has("codeError")) {
            long kcal = Math.round(weight * 30);
            JsonArray intakes = new JsonArray();
            for (int i = 0; i < INTAKES.length; i++) {
                long proteins = Math.round(weight * 1.8 * SHARES[i]);
                long fats = Math.round(weight * 0.9 * SHARES[i]);
                JsonObject intake = new JsonObject();
                intake.addProperty("name", INTAKES[i]);
                intake.addProperty("proteins", proteins);
                intake.addProperty("hydratos", Math.round((kcal * SHARES[i] - proteins * 4 - fats * 9) / 4));
                intake.addProperty("fats", fats);
                intake.addProperty("isValidated", false);
                intakes.add(intake);
            }
            JsonObject diet = new JsonObject();
            diet.add("memberId", member.get("id"));
            diet.addProperty("name", "Plan personalizado " + kcal + " kcal");
            diet.addProperty("kcal", kcal);
            diet.add("intakes", intakes);
            state.getAsJsonArray("diets").add(diet);
        }
        return today(request, state);
    }

    /** Marks one of the member's intakes of today validated and answers with the diet. */
    private static CenterServer.Response validate(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        int index = Integer.parseInt(request.group(0));
        for (JsonElement e : state.getAsJsonArray("diets")) {
            JsonObject diet = e.getAsJsonObject();
            if (diet.get("memberId").getAsInt() != member.get("id").getAsInt()) continue;
            if (index >= diet.getAsJsonArray("intakes").size()) break;
            diet.getAsJsonArray("intakes").get(index).getAsJsonObject().addProperty("isValidated", true);
            return today(request, state);
        }
        return CenterServer.error(404, "NO_INTAKE", "No such intake in the member's diet");
    }
}
