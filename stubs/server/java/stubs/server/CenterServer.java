package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * STAND-IN for the centre's server, which can't be had here. A small HTTP server on 127.0.0.1
 * that serves the requests the app's own code makes, with its state (centre, settings, members,
 * sessions...) in memory, loaded from the seed file stubs/server/seed.json; every answer is
 * computed from that state. The app's URL resources point at it (port 18080, or -Dserver.port).
 * Each area adds the requests its code makes in a class of its own (LoginRoutes, ...).
 */
public final class CenterServer {
    public static final int PORT = Integer.getInteger("server.port", 18080);
    static final Gson GSON = new Gson();

    private static HttpServer server;
    private static JsonObject state;
    private static final List<Route> ROUTES = new ArrayList<>();

    /** What a handler gets: the path's groups, the query, the JSON body and the bearer token. */
    public record Request(String method, List<String> groups, String query, JsonObject body, String token) {
        public String group(int i) {
            return groups.get(i);
        }
    }

    /** A status and a JSON body. */
    public record Response(int status, Object body) {
    }

    public interface Handler {
        Response handle(Request request, JsonObject state);
    }

    private record Route(String method, Pattern path, Handler handler) {
    }

    static {
        LoginRoutes.register();
        RegisterRoutes.register();
        NotificationRoutes.register();
        ChatRoutes.register();
        ConversationRoutes.register();
        DietRoutes.register();
        OnboardingRoutes.register();
        DiaryRoutes.register();
        ShopRoutes.register();
        PasswordRoutes.register();
        RewardsRoutes.register();
        PollRoutes.register();
        QuestionnaireRoutes.register();
        TrainingRoutes.register();
        SelfTrainingRoutes.register();
        CalendarRoutes.register();
        SettingsRoutes.register();
        HealthRoutes.register();
        BasculeConfigRoutes.register();
        VideoCallTaskRoutes.register();
        AddOrReplaceRoutes.register();
        CentersRoutes.register();
        BookingRoutes.register();
        VideoRoutes.register();
        WorkoutRoutes.register();
        WorkoutLibraryRoutes.register();
        ExerciseHistoryRoutes.register();
        IntegrationRoutes.register();
    }

    private CenterServer() {
    }

    static void route(String method, String path, Handler handler) {
        ROUTES.add(new Route(method, Pattern.compile(path), handler));
    }

    /**
     * Starts the server with the seed state, or resets it to the seed when it runs already
     * (also when another class loader of this JVM started it).
     */
    public static synchronized void start() throws IOException {
        if (server != null) {
            reset();
            return;
        }
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            reset();
            s.createContext("/", CenterServer::serve);
            s.start();
            server = s;
        } catch (BindException e) {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + PORT + "/stub/reset").openConnection();
            c.setRequestMethod("POST");
            if (c.getResponseCode() != 200) throw new IOException("port " + PORT + " is taken");
        }
    }

    static synchronized void reset() throws IOException {
        String seed = Files.readString(Paths.get(System.getProperty("server.seed", "stubs/server/seed.json")));
        state = JsonParser.parseString(seed).getAsJsonObject();
    }

    private static void serve(HttpExchange exchange) throws IOException {
        Response response;
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
            response = dispatch(method, path, exchange.getRequestURI().getQuery(),
                    body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(), token);
        } catch (RuntimeException e) {
            response = error(400, "BAD_REQUEST", String.valueOf(e.getMessage()));
        }
        if (response.status() == 204) {
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
            return;
        }
        // A file (byte[], such as a member's photo) is served as it is; everything else as JSON.
        boolean file = response.body() instanceof byte[];
        byte[] out = file ? (byte[]) response.body() : GSON.toJson(response.body()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", file ? "image/jpeg" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(response.status(), out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static synchronized Response dispatch(String method, String path, String query, JsonObject body, String token)
            throws IOException {
        if (path.equals("/stub/reset") && method.equals("POST")) {
            reset();
            return new Response(200, new JsonObject());
        }
        for (Route route : ROUTES) {
            Matcher m = route.path().matcher(path);
            if (route.method().equals(method) && m.matches()) {
                List<String> groups = new ArrayList<>();
                for (int i = 1; i <= m.groupCount(); i++) groups.add(m.group(i));
                return route.handler().handle(new Request(method, groups, query, body, token), state);
            }
        }
        return error(404, "NOT_FOUND", method + " " + path);
    }

    static Response error(int status, String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return new Response(status, o);
    }

    /** The member with this e-mail as the stand-in holds it now (a copy), or null; for tests. */
    public static synchronized JsonObject memberByEmail(String email) {
        for (JsonElement m : state.getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(email)) return m.getAsJsonObject().deepCopy();
        }
        return null;
    }

    /**
     * What {@code reader} takes from the state as it is now, for the routes' own accessors for tests:
     * under the lock the routes' handlers hold, so no request changes it meanwhile.
     */
    static synchronized <T> T read(java.util.function.Function<JsonObject, T> reader) {
        return reader.apply(state);
    }

    /** The member whose session the token opened, or null. */
    static JsonObject member(JsonObject state, String token) {
        if (token == null || !state.getAsJsonObject("sessions").has(token)) return null;
        int id = state.getAsJsonObject("sessions").get(token).getAsInt();
        for (JsonElement m : state.getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("id").getAsInt() == id) return m.getAsJsonObject();
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Centre server stand-in on http://127.0.0.1:" + PORT + "/");
    }
}
