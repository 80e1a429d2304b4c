package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The centre's shop: its categories, its highlighted products, the products recommended to the
 * member, one product and the products of some categories. The member's session is required.
 */
final class ShopRoutes {

    private ShopRoutes() {
    }

    static void register() {
        CenterServer.route("GET", "/api/shop/categories", ShopRoutes::categories);
        CenterServer.route("GET", "/api/shop/highlights", ShopRoutes::highlights);
        CenterServer.route("GET", "/api/shop/recommended", ShopRoutes::recommended);
        CenterServer.route("GET", "/api/shop/products/(\\d+)", ShopRoutes::product);
        CenterServer.route("GET", "/api/shop/products", ShopRoutes::search);
    }

    private static CenterServer.Response categories(CenterServer.Request request, JsonObject state) {
        if (CenterServer.member(state, request.token()) == null) return noSession();
        JsonObject out = new JsonObject();
        out.add("categories", shop(state).get("categories"));
        return new CenterServer.Response(200, out);
    }

    /** The products marked as highlighted. */
    private static CenterServer.Response highlights(CenterServer.Request request, JsonObject state) {
        if (CenterServer.member(state, request.token()) == null) return noSession();
        JsonArray list = new JsonArray();
        for (JsonElement e : shop(state).getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("highlighted").getAsBoolean()) list.add(view(e.getAsJsonObject()));
        }
        JsonObject out = new JsonObject();
        out.add("highlights", list);
        return new CenterServer.Response(200, out);
    }

    /** The member's recommended products; no list when the shop recommends the member none. */
    private static CenterServer.Response recommended(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return noSession();
        JsonObject out = new JsonObject();
        for (JsonElement e : shop(state).getAsJsonArray("recommended")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("memberId").getAsInt() != member.get("id").getAsInt()) continue;
            JsonArray list = new JsonArray();
            for (JsonElement id : r.getAsJsonArray("productIds")) {
                JsonObject p = find(state, id.getAsInt());
                if (p != null) list.add(view(p));
            }
            out.add("productsRecommended", list);
        }
        return new CenterServer.Response(200, out);
    }

    private static CenterServer.Response product(CenterServer.Request request, JsonObject state) {
        if (CenterServer.member(state, request.token()) == null) return noSession();
        JsonObject p = find(state, Integer.parseInt(request.group(0)));
        if (p == null) return CenterServer.error(404, "NO_PRODUCT", "No such product");
        return new CenterServer.Response(200, view(p));
    }

    /**
     * The products of the query's categories (comma-separated ids; every category without one),
     * cheapest first for PRICE_ASCENDING, by name for ALPHABETICAL, from the query's offset, at most
     * its limit.
     */
    private static CenterServer.Response search(CenterServer.Request request, JsonObject state) {
        if (CenterServer.member(state, request.token()) == null) return noSession();
        java.util.Map<String, String> query = new java.util.HashMap<>();
        if (request.query() != null) {
            for (String pair : request.query().split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? java.net.URLDecoder.decode(kv[1], java.nio.charset.StandardCharsets.UTF_8) : "");
            }
        }
        java.util.Set<Integer> categories = new java.util.HashSet<>();
        if (!query.getOrDefault("category", "").isEmpty()) {
            for (String id : query.get("category").split(",")) categories.add(Integer.parseInt(id.trim()));
        }
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement e : shop(state).getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (categories.isEmpty() || categories.contains(p.get("categoryId").getAsInt())) found.add(p);
        }
        if ("PRICE_ASCENDING".equals(query.get("sort"))) {
            found.sort(java.util.Comparator.comparingDouble(p -> p.get("price").getAsDouble()));
        } else if ("ALPHABETICAL".equals(query.get("sort"))) {
            java.text.Collator collator = java.text.Collator.getInstance(java.util.Locale.forLanguageTag("es"));
            found.sort((a, b) -> collator.compare(a.get("name").getAsString(), b.get("name").getAsString()));
        }
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(query.getOrDefault("limit", "24"));
        JsonArray out = new JsonArray();
        for (int i = offset; i < Math.min(found.size(), offset + limit); i++) out.add(view(found.get(i)));
        return new CenterServer.Response(200, out);
    }

    private static JsonObject shop(JsonObject state) {
        return state.getAsJsonObject("shop");
    }

    private static JsonObject find(JsonObject state, int id) {
        for (JsonElement e : shop(state).getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** A product as the app gets it. */
    private static JsonObject view(JsonObject p) {
        JsonObject out = new JsonObject();
        out.add("id", p.get("id"));
        out.add("name", p.get("name"));
        out.add("price", p.get("price"));
        out.add("description", p.get("description"));
        out.add("urlWeb", p.get("urlWeb"));
        return out;
    }

    private static CenterServer.Response noSession() {
        return CenterServer.error(401, "NO_SESSION", "Log in first");
    }
}
