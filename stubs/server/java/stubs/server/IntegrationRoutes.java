package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The integrations of the centre's machines: the code of a machine that a member read in the app.
 * Each request is kept, as it came, in the state's {@code integrationScans}.
 */
public final class IntegrationRoutes {

    private IntegrationRoutes() {
    }

    static void register() {
        CenterServer.route("POST", "/api/integration/bodytone", IntegrationRoutes::bodytone);
        CenterServer.route("POST", "/api/integration/lifefitness/([^/]+)/([^/]+)", IntegrationRoutes::lifefitness);
    }

    /** A Bodytone machine's code: the member's id in the app, the machine's member and booking. */
    private static CenterServer.Response bodytone(CenterServer.Request request, JsonObject state) {
        if (CenterServer.member(state, request.token()) == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        JsonObject scan = request.body().deepCopy();
        scan.addProperty("machine", "bodytone");
        scans(state).add(scan);
        return new CenterServer.Response(200, new JsonObject());
    }

    /** A Lifefitness machine's log-in: the member's id in the app and the machine's identifier. */
    private static CenterServer.Response lifefitness(CenterServer.Request request, JsonObject state) {
        if (CenterServer.member(state, request.token()) == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        JsonObject scan = new JsonObject();
        scan.addProperty("machine", "lifefitness");
        scan.addProperty("userId", request.group(0));
        scan.addProperty("identifier", request.group(1));
        scans(state).add(scan);
        return new CenterServer.Response(200, new JsonObject());
    }

    private static JsonArray scans(JsonObject state) {
        if (!state.has("integrationScans")) state.add("integrationScans", new JsonArray());
        return state.getAsJsonArray("integrationScans");
    }

    /** What the members' apps sent, in order; for tests. */
    public static JsonArray sent() {
        return CenterServer.read(state -> scans(state).deepCopy());
    }
}
