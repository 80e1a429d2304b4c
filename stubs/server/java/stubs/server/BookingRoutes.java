package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;

/**
 * Booking: the centre's timetable ("timetable": each class at {@code dayOffset} days from today,
 * its local start {@code time}, {@code capacity} and the places others hold, {@code taken}), the
 * groups of activities ("activityGroups"), the room maps of classes with a map ("roomMaps"), and
 * what members do with them: bookings (kept in "bookings", where the diary reads them), waiting
 * lists ("waitingLists": class id to member ids in order) and favourite activities ("favorites").
 */
final class BookingRoutes {

    /** The diary's codes: a booked class, a place in a waiting list. */
    private static final int BOOKED = 1;
    private static final int WAITING = 2;

    private BookingRoutes() {
    }

    static void register() {
        CenterServer.route("GET", "/api/booking/calendar", BookingRoutes::calendar);
        CenterServer.route("GET", "/api/booking/types", (request, state) -> new CenterServer.Response(200, types(state)));
        CenterServer.route("POST", "/api/booking/schedules/(\\d+)", BookingRoutes::book);
        CenterServer.route("DELETE", "/api/booking/schedules/(\\d+)", BookingRoutes::cancel);
        CenterServer.route("POST", "/api/booking/schedules/(\\d+)/waitinglist", BookingRoutes::joinWaitingList);
        CenterServer.route("DELETE", "/api/booking/schedules/(\\d+)/waitinglist", BookingRoutes::leaveWaitingList);
        CenterServer.route("GET", "/api/booking/schedules/(\\d+)/places", BookingRoutes::places);
        CenterServer.route("GET", "/api/booking/favorites", BookingRoutes::favorites);
        CenterServer.route("POST", "/api/booking/favorites/(\\d+)", BookingRoutes::toggleFavorite);
        CenterServer.route("GET", "/api/booking/reservations", BookingRoutes::reservations);
    }

    private interface MemberHandler {
        CenterServer.Response handle(CenterServer.Request request, JsonObject state, JsonObject member);
    }

    private static CenterServer.Response withMember(CenterServer.Request request, JsonObject state, MemberHandler handler) {
        JsonObject member = CenterServer.member(state, request.token());
        if (member == null) return CenterServer.error(401, "NO_SESSION", "Log in first");
        return handler.handle(request, state, member);
    }

    /** The classes of the day asked for ({@code date=yyyy-MM-dd}, today without it). */
    private static CenterServer.Response calendar(CenterServer.Request request, JsonObject state) {
        return withMember(request, state, (r, s, member) -> {
            LocalDate today = today(s);
            String query = r.query() == null ? "" : r.query();
            LocalDate day = query.startsWith("date=") ? LocalDate.parse(query.substring(5)) : today;
            int offset = (int) (day.toEpochDay() - today.toEpochDay());
            java.util.List<JsonObject> classes = new java.util.ArrayList<>();
            for (JsonElement e : s.getAsJsonArray("timetable")) {
                JsonObject item = e.getAsJsonObject();
                if (item.get("dayOffset").getAsInt() == offset) classes.add(schedule(s, item, member));
            }
            classes.sort(java.util.Comparator.comparing(o -> o.get("startDate").getAsString()));
            JsonArray schedules = new JsonArray();
            classes.forEach(schedules::add);
            JsonObject out = new JsonObject();
            out.addProperty("date", day.toString());
            out.add("schedules", schedules);
            return new CenterServer.Response(200, out);
        });
    }

    private static JsonArray types(JsonObject state) {
        JsonArray out = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("activityGroups")) {
            JsonObject group = e.getAsJsonObject();
            JsonObject basic = new JsonObject();
            basic.addProperty("id", group.get("id").getAsInt());
            basic.addProperty("idGroupActivity", group.get("id").getAsInt());
            basic.add("groupActivity", group.get("name"));
            JsonObject translate = new JsonObject();
            translate.addProperty("idLanguage", 1);
            translate.add("translate", group.get("name"));
            JsonArray translations = new JsonArray();
            translations.add(translate);
            JsonObject item = new JsonObject();
            item.add("activityGroupCenterBasic", basic);
            item.add("activitiesGroupTranslate", translations);
            out.add(item);
        }
        return out;
    }

    /**
     * Books the class for the member, with a free place of its map when it has one; a class
     * without free places, or one that the member holds already, is refused (409).
     */
    private static CenterServer.Response book(CenterServer.Request request, JsonObject state) {
        return withMember(request, state, (r, s, member) -> {
            JsonObject item = timetableItem(s, Integer.parseInt(r.group(0)));
            if (item == null) return CenterServer.error(404, "NO_CLASS", "No such class");
            if (booking(s, item, member, BOOKED) != null) return CenterServer.error(409, "BOOKED", "The class is booked already");
            if (freePlaces(s, item) <= 0) return CenterServer.error(409, "FULL", "The class has no free places");
            String place = r.body().has("idPlace") && !r.body().get("idPlace").isJsonNull() ? r.body().get("idPlace").getAsString() : null;
            if (item.get("hasMap").getAsBoolean() && (place == null || placeState(s, item, place, member) != 0)) {
                return CenterServer.error(409, "PLACE", "Pick a free place of the room");
            }
            JsonObject entry = diaryEntry(item, member, BOOKED, null);
            if (place != null) entry.addProperty("idPlace", place);
            s.getAsJsonArray("bookings").add(entry);
            return new CenterServer.Response(200, new JsonObject());
        });
    }

    private static CenterServer.Response cancel(CenterServer.Request request, JsonObject state) {
        return withMember(request, state, (r, s, member) -> {
            JsonObject item = timetableItem(s, Integer.parseInt(r.group(0)));
            JsonObject entry = item == null ? null : booking(s, item, member, BOOKED);
            if (entry == null) return CenterServer.error(404, "NO_BOOKING", "The member has not booked the class");
            s.getAsJsonArray("bookings").remove(entry);
            return new CenterServer.Response(200, new JsonObject());
        });
    }

    /** Only a full class that the member has not booked has a waiting list to join. */
    private static CenterServer.Response joinWaitingList(CenterServer.Request request, JsonObject state) {
        return withMember(request, state, (r, s, member) -> {
            JsonObject item = timetableItem(s, Integer.parseInt(r.group(0)));
            if (item == null) return CenterServer.error(404, "NO_CLASS", "No such class");
            if (freePlaces(s, item) > 0 || booking(s, item, member, BOOKED) != null || waitingPosition(s, item, member) > 0) {
                return CenterServer.error(409, "NOT_FULL", "The class has places, or the member is in it");
            }
            JsonArray list = waitingList(s, item);
            list.add(member.get("id").getAsInt());
            String text = "Puesto " + list.size() + " en la lista de espera";
            s.getAsJsonArray("bookings").add(diaryEntry(item, member, WAITING, text));
            return new CenterServer.Response(200, new JsonObject());
        });
    }

    private static CenterServer.Response leaveWaitingList(CenterServer.Request request, JsonObject state) {
        return withMember(request, state, (r, s, member) -> {
            JsonObject item = timetableItem(s, Integer.parseInt(r.group(0)));
            if (item == null || waitingPosition(s, item, member) == 0) {
                return CenterServer.error(404, "NOT_WAITING", "The member is not in the waiting list");
            }
            JsonArray list = waitingList(s, item);
            list.remove(waitingPosition(s, item, member) - 1);
            s.getAsJsonArray("bookings").remove(booking(s, item, member, WAITING));
            return new CenterServer.Response(200, new JsonObject());
        });
    }

    /** The room map of a class with the state of each place for the member. */
    private static CenterServer.Response places(CenterServer.Request request, JsonObject state) {
        return withMember(request, state, (r, s, member) -> {
            JsonObject item = timetableItem(s, Integer.parseInt(r.group(0)));
            if (item == null || !item.get("hasMap").getAsBoolean()) return CenterServer.error(404, "NO_MAP", "The class has no map");
            JsonObject room = s.getAsJsonObject("roomMaps").getAsJsonObject(item.get("room").getAsString());
            JsonArray positions = new JsonArray();
            for (JsonElement e : room.getAsJsonArray("positions")) {
                JsonObject position = e.getAsJsonObject().deepCopy();
                position.addProperty("state", placeState(s, item, position.get("id").getAsString(), member));
                position.addProperty("isEnabled", true);
                positions.add(position);
            }
            JsonObject map = new JsonObject();
            map.add("map", room.get("map"));
            map.add("positions", positions);
            map.add("items", room.get("items"));
            JsonObject out = new JsonObject();
            out.add("idSchedule", item.get("id"));
            out.add("bookingPlaceMap", map);
            return new CenterServer.Response(200, out);
        });
    }

    private static CenterServer.Response favorites(CenterServer.Request request, JsonObject state) {
        return withMember(request, state, (r, s, member) -> {
            JsonObject out = new JsonObject();
            out.add("idActivities", favoritesOf(s, member));
            return new CenterServer.Response(200, out);
        });
    }

    /** Marks the activity as the member's favourite, or unmarks it when it is one. */
    private static CenterServer.Response toggleFavorite(CenterServer.Request request, JsonObject state) {
        return withMember(request, state, (r, s, member) -> {
            int id = Integer.parseInt(r.group(0));
            JsonArray list = favoritesOf(s, member);
            boolean was = list.contains(new com.google.gson.JsonPrimitive(id));
            if (was) list.remove(new com.google.gson.JsonPrimitive(id));
            else list.add(id);
            JsonObject out = new JsonObject();
            out.addProperty("idActivity", id);
            out.addProperty("isFavorite", !was);
            return new CenterServer.Response(200, out);
        });
    }

    /** The member's classes from today on that the member booked or waits for, by start. */
    private static CenterServer.Response reservations(CenterServer.Request request, JsonObject state) {
        return withMember(request, state, (r, s, member) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.getAsJsonArray("timetable")) {
                JsonObject item = e.getAsJsonObject();
                if (item.get("dayOffset").getAsInt() < 0) continue;
                if (booking(s, item, member, BOOKED) != null || waitingPosition(s, item, member) > 0) list.add(schedule(s, item, member));
            }
            java.util.List<JsonElement> sorted = new java.util.ArrayList<>();
            list.forEach(sorted::add);
            sorted.sort(java.util.Comparator.comparing(o -> o.getAsJsonObject().get("startDate").getAsString()));
            JsonArray out = new JsonArray();
            sorted.forEach(out::add);
            JsonObject data = new JsonObject();
            data.add("reservations", out);
            return new CenterServer.Response(200, data);
        });
    }

    private static JsonObject schedule(JsonObject state, JsonObject item, JsonObject member) {
        LocalDate day = today(state).plusDays(item.get("dayOffset").getAsInt());
        java.time.LocalDateTime start = java.time.LocalDateTime.of(day, java.time.LocalTime.parse(item.get("time").getAsString()));
        JsonObject out = new JsonObject();
        for (String key : new String[]{"id", "idActivity", "idGroupActivity", "name", "room", "staff", "capacity", "hasMap"}) {
            out.add(key, item.get(key));
        }
        out.addProperty("startDate", start.toString() + ":00");
        out.addProperty("endDate", start.plusMinutes(item.get("minutes").getAsInt()).toString() + ":00");
        out.addProperty("freePlaces", Math.max(0, freePlaces(state, item)));
        JsonObject booked = booking(state, item, member, BOOKED);
        out.addProperty("isBooked", booked != null);
        if (booked != null && booked.has("idPlace")) out.add("idPlace", booked.get("idPlace"));
        int position = waitingPosition(state, item, member);
        if (position > 0) out.addProperty("waitingListPosition", position);
        return out;
    }

    private static JsonObject diaryEntry(JsonObject item, JsonObject member, int action, String waitText) {
        JsonObject entry = new JsonObject();
        entry.addProperty("memberId", member.get("id").getAsInt());
        entry.addProperty("scheduleId", item.get("id").getAsInt());
        entry.add("name", item.get("name"));
        entry.add("dayOffset", item.get("dayOffset"));
        entry.add("time", item.get("time"));
        entry.add("urlImage", item.get("urlImage"));
        entry.addProperty("action", action);
        entry.addProperty("orderBookingWaitText", waitText);
        return entry;
    }

    private static int freePlaces(JsonObject state, JsonObject item) {
        int used = item.get("taken").getAsInt();
        for (JsonElement e : state.getAsJsonArray("bookings")) {
            JsonObject b = e.getAsJsonObject();
            if (b.has("scheduleId") && b.get("scheduleId").getAsInt() == item.get("id").getAsInt() && b.get("action").getAsInt() == BOOKED) used++;
        }
        return item.get("capacity").getAsInt() - used;
    }

    /** 0 free, 1 held by someone else (seeded in the map as {@code occupied}, or booked), 2 the member's. */
    private static int placeState(JsonObject state, JsonObject item, String place, JsonObject member) {
        JsonObject room = state.getAsJsonObject("roomMaps").getAsJsonObject(item.get("room").getAsString());
        if (room.getAsJsonArray("occupied").contains(new com.google.gson.JsonPrimitive(place))) return 1;
        for (JsonElement e : state.getAsJsonArray("bookings")) {
            JsonObject b = e.getAsJsonObject();
            if (b.has("idPlace") && b.get("scheduleId").getAsInt() == item.get("id").getAsInt() && b.get("idPlace").getAsString().equals(place)) {
                return b.get("memberId").getAsInt() == member.get("id").getAsInt() ? 2 : 1;
            }
        }
        return 0;
    }

    private static JsonObject booking(JsonObject state, JsonObject item, JsonObject member, int action) {
        for (JsonElement e : state.getAsJsonArray("bookings")) {
            JsonObject b = e.getAsJsonObject();
            if (b.has("scheduleId") && b.get("scheduleId").getAsInt() == item.get("id").getAsInt()
                    && b.get("memberId").getAsInt() == member.get("id").getAsInt() && b.get("action").getAsInt() == action) return b;
        }
        return null;
    }

    private static JsonArray waitingList(JsonObject state, JsonObject item) {
        if (!state.has("waitingLists")) state.add("waitingLists", new JsonObject());
        JsonObject lists = state.getAsJsonObject("waitingLists");
        String id = item.get("id").getAsString();
        if (!lists.has(id)) lists.add(id, new JsonArray());
        return lists.getAsJsonArray(id);
    }

    /** The member's place in the class's waiting list, from 1; 0 when the member is not in it. */
    private static int waitingPosition(JsonObject state, JsonObject item, JsonObject member) {
        JsonArray list = waitingList(state, item);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAsInt() == member.get("id").getAsInt()) return i + 1;
        }
        return 0;
    }

    private static JsonArray favoritesOf(JsonObject state, JsonObject member) {
        if (!state.has("favorites")) state.add("favorites", new JsonObject());
        JsonObject all = state.getAsJsonObject("favorites");
        String id = member.get("id").getAsString();
        if (!all.has(id)) all.add(id, new JsonArray());
        return all.getAsJsonArray(id);
    }

    private static JsonObject timetableItem(JsonObject state, int id) {
        for (JsonElement e : state.getAsJsonArray("timetable")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static LocalDate today(JsonObject state) {
        return LocalDate.now(ZoneId.of(state.getAsJsonObject("center").get("timeZone").getAsString()));
    }
}
