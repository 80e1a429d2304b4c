package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The member's diary: today's activities. The state's bookings are kept by day (days from today,
 * {@code dayOffset}) and local start time in the centre's time zone.
 */
final class DiaryRoutes {

    /** The app's dates: UTC without an offset. */
    private static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private DiaryRoutes() {
    }

    static void register() {
        CenterServer.route("GET", "/api/diary/today", DiaryRoutes::today);
        CenterServer.route("GET", "/api/ads", DiaryRoutes::ads);
    }

    /**
     * The member's centre's ads (its "ads", none when it has not set any), shown when the diary first loads; a
     * photo kept among the stand-in's files is answered with its address.
     */
    private static CenterServer.Response ads(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        JsonArray ads = CentersRoutes.centerOf(state, member).getAsJsonArray("ads");
        JsonArray out = ads == null ? new JsonArray() : ads.deepCopy();
        for (JsonElement e : out) {
            JsonObject photo = e.getAsJsonObject().getAsJsonObject("photo");
            if (photo != null && photo.has("file")) photo.addProperty("url", SettingsRoutes.fileUrl(photo.remove("file").getAsString()));
        }
        return new CenterServer.Response(200, out);
    }

    /** The member's bookings of today in the centre's time zone, by start time, dates in UTC. */
    private static CenterServer.Response today(CenterServer.Request request, JsonObject state) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        int memberId = member.get("id").getAsInt();
        ZoneId zone = ZoneId.of(state.getAsJsonObject("center").get("timeZone").getAsString());
        LocalDate today = LocalDate.now(zone);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray("bookings")) {
            JsonObject booking = e.getAsJsonObject();
            if (booking.get("memberId").getAsInt() != memberId) continue;
            LocalDate day = today.plusDays(booking.get("dayOffset").getAsInt());
            if (!day.equals(today)) continue;
            LocalDateTime start = LocalDateTime.of(day, LocalTime.parse(booking.get("time").getAsString()));
            JsonObject item = booking.deepCopy();
            item.remove("memberId");
            item.remove("dayOffset");
            item.remove("time");
            item.addProperty("date", start.atZone(zone).withZoneSameInstant(ZoneOffset.UTC).format(UTC));
            out.add(item);
        }
        out.sort(Comparator.comparing(o -> o.get("date").getAsString()));
        JsonArray list = new JsonArray();
        out.forEach(list::add);
        return new CenterServer.Response(200, list);
    }
}
