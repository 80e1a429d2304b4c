package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

/**
 * The centre's loyalty programme: each member's points, the rewards catalogue, the rewards the
 * members requested, the points history and the referrals (state key "rewards"). The tutorial
 * gives the centre's welcome points once; a request takes the reward's points and a unit, and its
 * cancellation gives them back. The member's session is required.
 */
final class RewardsRoutes {

    private static final DateTimeFormatter SERVER_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private RewardsRoutes() {
    }

    static void register() {
        CenterServer.route("GET", "/api/rewards/settings", RewardsRoutes::settings);
        CenterServer.route("POST", "/api/rewards/tutorial", RewardsRoutes::tutorial);
        CenterServer.route("GET", "/api/rewards/available", RewardsRoutes::available);
        CenterServer.route("POST", "/api/rewards/redeem/([^/]+)", RewardsRoutes::redeem);
        CenterServer.route("POST", "/api/rewards/requests/cancel", RewardsRoutes::cancel);
        CenterServer.route("GET", "/api/rewards/history", RewardsRoutes::history);
        CenterServer.route("GET", "/api/rewards/referrals", RewardsRoutes::referrals);
    }

    /** The member's points, ambassador link, requested rewards and tutorial state. */
    private static CenterServer.Response settings(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return noSession();
        JsonObject account = account(state, member);
        JsonArray requested = new JsonArray();
        for (JsonElement e : rewards(state).getAsJsonArray("requests")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("memberId").getAsInt() != account.get("memberId").getAsInt() || !"REQUESTED".equals(r.get("status").getAsString())) continue;
            JsonObject reward = reward(state, r.get("rewardId").getAsString());
            JsonObject view = new JsonObject();
            view.add("idRewardRedeem", r.get("id"));
            view.add("idRedeem", r.get("rewardId"));
            view.add("name", reward.get("name"));
            view.add("description", reward.get("description"));
            view.add("photo", reward.getAsJsonObject("imageReward").get("url"));
            view.add("points", reward.get("pointsRequired"));
            view.add("date", r.get("date"));
            requested.add(view);
        }
        boolean ambassador = account.get("isActiveAmbassador").getAsBoolean();
        JsonObject out = new JsonObject();
        out.addProperty("points", String.valueOf(account.get("points").getAsInt()));
        // This stub hands out a fixed invite address on a reserved test domain with the member id
        // appended, so it opens nothing real. A member who is not an ambassador gets an empty
        // string instead.
        out.addProperty("urlAmbassador", ambassador ? "https://zalnerix.test/invite/" + account.get("memberId").getAsInt() : "");
        out.add("listRedeem", requested);
        out.add("tutorialDone", account.get("tutorialDone"));
        out.addProperty("isActiveAmbassador", ambassador);
        return new CenterServer.Response(200, out);
    }

    /** The member went through the tutorial: the first time it gives the centre's welcome points. */
    private static CenterServer.Response tutorial(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return noSession();
        JsonObject account = account(state, member);
        if (!account.get("tutorialDone").getAsBoolean()) {
            account.addProperty("tutorialDone", true);
            JsonObject programme = state.getAsJsonObject("center").getAsJsonObject("settings").getAsJsonObject("rewards");
            int gift = programme != null && programme.has("pointsWelcomeGitfMember") ? programme.get("pointsWelcomeGitfMember").getAsInt() : 0;
            if (gift > 0) move(state, account, gift, "Regalo de bienvenida", "Programa de recompensas", 0);
        }
        return points(account);
    }

    /** The member's points and the visible rewards (a sold-out one that must hide is left out). */
    private static CenterServer.Response available(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return noSession();
        JsonArray list = new JsonArray();
        for (JsonElement e : rewards(state).getAsJsonArray("catalog")) {
            JsonObject r = e.getAsJsonObject();
            boolean soldOut = r.get("amoutOfUnits").getAsInt() <= 0;
            if (r.get("isVisible").getAsBoolean() && !(soldOut && r.get("mustHiddenWhenZeroUnit").getAsBoolean())) list.add(r);
        }
        JsonObject out = new JsonObject();
        out.add("points", account(state, member).get("points"));
        out.add("rewards", list);
        return new CenterServer.Response(200, out);
    }

    /** Requests a reward: 409 NOT_ENOUGH_POINTS or SOLD_OUT, else its points and a unit are taken. */
    private static CenterServer.Response redeem(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return noSession();
        JsonObject account = account(state, member);
        JsonObject reward = reward(state, request.group(0));
        if (reward == null) return CenterServer.error(404, "NO_REWARD", "No such reward");
        int cost = reward.get("pointsRequired").getAsInt();
        if (reward.get("amoutOfUnits").getAsInt() <= 0) return CenterServer.error(409, "SOLD_OUT", "No units left");
        if (account.get("points").getAsInt() < cost) return CenterServer.error(409, "NOT_ENOUGH_POINTS", "Not enough points");
        reward.addProperty("amoutOfUnits", reward.get("amoutOfUnits").getAsInt() - 1);
        JsonArray requests = rewards(state).getAsJsonArray("requests");
        JsonObject r = new JsonObject();
        r.addProperty("id", "Q" + (requests.size() + 1));
        r.add("memberId", account.get("memberId"));
        r.add("rewardId", reward.get("id"));
        r.addProperty("date", now());
        r.addProperty("status", "REQUESTED");
        requests.add(r);
        move(state, account, -cost, reward.get("name").getAsString(), "Recompensa solicitada", 3);
        return points(account);
    }

    /** Cancels one of the member's requested rewards, with its reason: the points and the unit come back. */
    private static CenterServer.Response cancel(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return noSession();
        JsonObject account = account(state, member);
        String id = request.body().get("idRewardRedeem").getAsString();
        for (JsonElement e : rewards(state).getAsJsonArray("requests")) {
            JsonObject r = e.getAsJsonObject();
            if (!r.get("id").getAsString().equals(id) || r.get("memberId").getAsInt() != account.get("memberId").getAsInt()) continue;
            if (!"REQUESTED".equals(r.get("status").getAsString())) return CenterServer.error(409, "NOT_REQUESTED", "Already closed");
            r.addProperty("status", "CANCELLED");
            r.add("reason", request.body().get("reason"));
            JsonObject reward = reward(state, r.get("rewardId").getAsString());
            reward.addProperty("amoutOfUnits", reward.get("amoutOfUnits").getAsInt() + 1);
            move(state, account, reward.get("pointsRequired").getAsInt(), reward.get("name").getAsString(), "Solicitud cancelada", 2);
            return points(account);
        }
        return CenterServer.error(404, "NO_REQUEST", "No such request");
    }

    /** The member's points movements, newest first. */
    private static CenterServer.Response history(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return noSession();
        int id = member.get("id").getAsInt();
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : rewards(state).getAsJsonArray("history")) {
            JsonObject h = e.getAsJsonObject();
            if (h.get("idMember").getAsInt() == id) list.add(h);
        }
        list.sort((a, b) -> b.get("dateAction").getAsString().compareTo(a.get("dateAction").getAsString()));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return new CenterServer.Response(200, out);
    }

    private static CenterServer.Response referrals(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return noSession();
        JsonArray out = new JsonArray();
        for (JsonElement e : rewards(state).getAsJsonArray("referrals")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("memberId").getAsInt() != member.get("id").getAsInt()) continue;
            JsonObject view = r.deepCopy();
            view.remove("memberId");
            out.add(view);
        }
        return new CenterServer.Response(200, out);
    }

    private static JsonObject rewards(JsonObject state) {
        return state.getAsJsonObject("rewards");
    }

    /** The member's place in the programme; a member without one joins with no points. */
    private static JsonObject account(JsonObject state, JsonObject member) {
        JsonArray members = rewards(state).getAsJsonArray("members");
        for (JsonElement e : members) {
            if (e.getAsJsonObject().get("memberId").getAsInt() == member.get("id").getAsInt()) return e.getAsJsonObject();
        }
        JsonObject account = new JsonObject();
        account.add("memberId", member.get("id"));
        account.addProperty("points", 0);
        account.addProperty("tutorialDone", false);
        account.addProperty("isActiveAmbassador", false);
        members.add(account);
        return account;
    }

    /** Gives [points] to [member] for [reason] (a positive movement of the history). */
    static void give(JsonObject state, JsonObject member, int points, String reason) {
        move(state, account(state, member), points, reason, "", 1);
    }

    private static JsonObject reward(JsonObject state, String id) {
        for (JsonElement e : rewards(state).getAsJsonArray("catalog")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Adds [points] to the member's points and the movement to the history (types 0-2 add, 3 takes). */
    private static void move(JsonObject state, JsonObject account, int points, String reason, String observation, int type) {
        account.addProperty("points", account.get("points").getAsInt() + points);
        JsonObject h = new JsonObject();
        h.addProperty("dateAction", now());
        h.add("idMember", account.get("memberId"));
        h.addProperty("observation", observation);
        h.addProperty("points", points);
        h.addProperty("reason", reason);
        h.addProperty("staffAction", "");
        h.addProperty("type", type);
        rewards(state).getAsJsonArray("history").add(h);
    }

    private static CenterServer.Response points(JsonObject account) {
        JsonObject out = new JsonObject();
        out.add("points", account.get("points"));
        return new CenterServer.Response(200, out);
    }

    private static String now() {
        return LocalDateTime.now(ZoneOffset.UTC).format(SERVER_DATE);
    }

    private static CenterServer.Response noSession() {
        return CenterServer.error(401, "NO_SESSION", "Log in first");
    }
}
