/*
 * Stand-in for the overtime sync server that ServerApi talks to (the /api/... paths), which can't
 * be had. It keeps in memory, per user id, what the app sends (overtime and leave days, hourly
 * jobs, plan types, plans, subsidies and deductions, the salary, attendance and wage settings)
 * and answers every read from what it keeps, in the shapes of the app's model/ classes. Request
 * fields are matched without regard to case, as the app sends some in other cases than others.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class SyncService {
    private static final Gson GSON = new Gson();

    /** user id -> kind ("overtime", "hourly", "planType", "priceType", "plan", "salary", ...) -> key -> row. */
    static final Map<String, Map<String, Map<String, JsonObject>>> USERS = new ConcurrentHashMap<>();

    static void register(StubServer s) {
        s.route("/api/UserInfo/GetSalarySetting", r -> lower(single(r.param("UserId"), "salary")));
        s.route("/api/UserInfo/SetSalarySetting", r -> {
            JsonObject b = body(r);
            JsonObject row = copy(b);
            row.addProperty("lastVersion", num(b, "version"));
            put(str(b, "userId"), "salary", "", row);
            return ok(null);
        });
        s.route("/api/UserInfo/GetAttendanceSetting", r -> upper(single(r.param("UserId"), "attendance")));
        s.route("/api/UserInfo/SetAttendanceSetting", r -> {
            JsonObject b = body(r);
            JsonObject row = new JsonObject();
            row.addProperty("UserId", str(b, "userId"));
            row.addProperty("LastVersion", num(b, "version"));
            row.addProperty("Version", num(b, "version"));
            row.addProperty("CreateDT", now());
            row.addProperty("AttendanceSplit", Integer.parseInt(day(str(b, "startTime")).substring(8, 10)));
            row.addProperty("StartTime", str(b, "startTime"));
            row.addProperty("EndTime", str(b, "endTime"));
            put(str(b, "userId"), "attendance", "", row);
            return ok(null);
        });
        s.route("/api/UserInfo/GetWageStatistics", r -> {
            String month = String.valueOf(r.param("monthtime")).replace("-", "");
            return lower(rows(r.param("UserId"), "wage").get(month));
        });
        s.route("/api/UserInfo/SetWageStatistics", r -> {
            JsonObject b = body(r);
            JsonObject row = copy(b);
            String month = str(b, "monthTime").replace("-", "");
            row.addProperty("monthTime", month);
            row.addProperty("lastVersion", num(b, "version"));
            put(str(b, "userId"), "wage", month, row);
            return ok(null);
        });
        s.route("/api/UserInfo/CancellationUser", r -> {
            USERS.remove(str(body(r), "userId"));
            return ok(null);
        });

        s.route("/api/Overtime/AddOvertime", r -> ok(saveOvertime(body(r))));
        s.route("/api/Overtime/UpdateOvertime", r -> ok(saveOvertime(body(r))));
        s.route("/api/Overtime/BatchAddOvertime", r -> {
            for (JsonElement e : array(r)) {
                saveOvertime(e.getAsJsonObject());
            }
            return ok(null);
        });
        s.route("/api/Overtime/GetOvertimeList", r -> list(inRange(rows(r.param("UserId"), "overtime"), "date", r), null));
        s.route("/api/Overtime/DeleteOvertimeByDate", r -> {
            JsonObject b = body(r);
            String day = day(str(b, "date"));
            rows(str(b, "userId"), "overtime").values().removeIf(row -> day.equals(day(str(row, "date"))));
            return ok(null);
        });

        s.route("/api/HourlyWork/AddHourlyWork", r -> ok(saveHourly(body(r))));
        s.route("/api/HourlyWork/UpdateHourlyWork", r -> ok(saveHourly(body(r))));
        s.route("/api/HourlyWork/BatchAddHourlyWork", r -> {
            for (JsonElement e : array(r)) {
                saveHourly(e.getAsJsonObject());
            }
            return ok(null);
        });
        s.route("/api/HourlyWork/GetHourlyWorkList", r -> {
            List<JsonObject> rows = inRange(rows(r.param("UserId"), "hourly"), "time", r);
            JsonObject extra = new JsonObject();
            extra.addProperty("total", rows.size());
            extra.addProperty("page", 1);
            extra.addProperty("records", rows.size());
            extra.addProperty("version", r.param("DataVersion"));
            return list(rows, extra);
        });
        s.route("/api/HourlyWork/DeleteHourlyWork", r -> {
            JsonObject b = body(r);
            rows(str(b, "userId"), "hourly").remove(str(b, "hourlyWork_ID"));
            return ok(null);
        });

        // The app reads a plan-type save's data as a reply object, so the answer carries no key.
        StubServer.Route savePlanType = r -> {
            saveKeyed(body(r), "planType", "planTypeId");
            return ok(null);
        };
        s.route("/api/PlanType/AddPlanType", savePlanType);
        s.route("/api/PlanType/UpdatePlanType", savePlanType);
        s.route("/api/PlanType/BatchAddPlanType", r -> {
            for (JsonElement e : array(r)) {
                saveKeyed(e.getAsJsonObject(), "planType", "planTypeId");
            }
            return ok(null);
        });
        s.route("/api/PlanType/GetPlanTypeList", r -> list(new ArrayList<>(rows(r.param("UserId"), "planType").values()), null));
        s.route("/api/PlanType/DeletePlanType", r -> {
            JsonObject b = body(r);
            rows(str(b, "userId"), "planType").remove(str(b, "planTypeId"));
            return ok(null);
        });

        s.route("/api/PriceType/AddPriceType", r -> ok(saveKeyed(body(r), "priceType", "priceTypeId")));
        s.route("/api/PriceType/UpdatePriceType", r -> ok(saveKeyed(body(r), "priceType", "priceTypeId")));
        s.route("/api/PriceType/BatchAddPriceType", r -> {
            for (JsonElement e : array(r)) {
                saveKeyed(e.getAsJsonObject(), "priceType", "priceTypeId");
            }
            return ok(null);
        });
        s.route("/api/PriceType/GetPriceTypeList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : rows(r.param("UserId"), "priceType").values()) {
                if (empty(r.param("date")) || r.param("date").equals(str(row, "date"))) {
                    rows.add(row);
                }
            }
            return list(rows, null);
        });
        s.route("/api/PriceType/DeletePriceType", r -> {
            JsonObject b = body(r);
            rows(str(b, "userId"), "priceType").remove(str(b, "priceTypeId"));
            return ok(null);
        });

        s.route("/api/Plan/SetPlan", r -> {
            JsonObject b = body(r);
            JsonObject row = copy(b);
            row.addProperty("time", dateTime(str(b, "time")));
            row.addProperty("version", 1);
            row.addProperty("lastVersion", 1);
            put(str(b, "userId"), "plan", day(str(b, "time")), row);
            return ok(null);
        });
        s.route("/api/Plan/DeletePlan", r -> {
            JsonObject b = body(r);
            rows(str(b, "userId"), "plan").remove(day(str(b, "time")));
            return ok(null);
        });
        s.route("/api/Plan/GetPlanList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : inRange(rows(r.param("UserId"), "plan"), "time", r)) {
                if (empty(r.param("typeId")) || r.param("typeId").equals(str(row, "typeId"))) {
                    rows.add(row);
                }
            }
            return list(rows, null);
        });
    }

    /** An overtime day: the app's local id comes back as id, the server's key as overtimeId. */
    private static String saveOvertime(JsonObject b) {
        Map<String, JsonObject> rows = rows(str(b, "userId"), "overtime");
        String key = str(b, "overtimeKey");
        if (empty(key)) {
            key = keyOfLocalId(rows, str(b, "overtimeId"));
        }
        JsonObject row = copy(b);
        row.remove("overtimeKey");
        row.add("id", b.get("overtimeId"));
        row.addProperty("overtimeId", key);
        row.addProperty("date", dateTime(str(b, "date")));
        row.addProperty("lastVersion", num(b, "version"));
        row.addProperty("createDt", created(rows.get(key)));
        rows.put(key, row);
        return key;
    }

    /** An hourly job, in the shape of the app's HourlyWorkBean. */
    private static String saveHourly(JsonObject b) {
        Map<String, JsonObject> rows = rows(str(b, "userId"), "hourly");
        String key = str(b, "hourlyWork_ID");
        if (empty(key)) {
            key = keyOfLocalId(rows, str(b, "id"));
        }
        JsonObject row = new JsonObject();
        row.add("id", b.get("id"));
        row.addProperty("time", dateTime(str(b, "time")));
        row.add("workTime", b.get("workTime"));
        row.add("price", b.get("price"));
        row.addProperty("remake", str(b, "remake"));
        row.addProperty("location", str(b, "location"));
        row.addProperty("hourlyWorkId", key);
        row.addProperty("userId", str(b, "userId"));
        row.addProperty("lastVersion", num(b, "version"));
        row.addProperty("version", num(b, "version"));
        row.addProperty("createDt", created(rows.get(key)));
        rows.put(key, row);
        return key;
    }

    /** Plan types and price types: the request's own fields, keyed by the server's id field. */
    private static String saveKeyed(JsonObject b, String kind, String keyField) {
        Map<String, JsonObject> rows = rows(str(b, "userId"), kind);
        String key = str(b, keyField);
        if (empty(key)) {
            key = keyOfLocalId(rows, str(b, "id"));
        }
        JsonObject row = copy(b);
        row.addProperty(keyField, key);
        row.addProperty("lastVersion", num(b, "version"));
        row.addProperty("createDt", created(rows.get(key)));
        rows.put(key, row);
        return key;
    }

    /** The key of the row sent before under the same local id, or a new key. */
    private static String keyOfLocalId(Map<String, JsonObject> rows, String localId) {
        if (!empty(localId)) {
            for (Map.Entry<String, JsonObject> e : rows.entrySet()) {
                if (localId.equals(str(e.getValue(), "id"))) {
                    return e.getKey();
                }
            }
        }
        return UUID.randomUUID().toString();
    }

    private static List<JsonObject> inRange(Map<String, JsonObject> rows, String field, StubServer.Request r) {
        String start = r.param("startTime");
        String end = r.param("endTime");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows.values()) {
            String day = day(str(row, field));
            if ((empty(start) || day.compareTo(day(start)) >= 0) && (empty(end) || day.compareTo(day(end)) <= 0)) {
                out.add(row);
            }
        }
        return out;
    }

    static Map<String, JsonObject> rows(String userId, String kind) {
        return USERS.computeIfAbsent(String.valueOf(userId), u -> new ConcurrentHashMap<>())
                .computeIfAbsent(kind, k -> new LinkedHashMap<>());
    }

    private static void put(String userId, String kind, String key, JsonObject row) {
        rows(userId, kind).put(key, row);
    }

    private static JsonObject single(String userId, String kind) {
        return rows(userId, kind).get("");
    }

    // Replies: ApiResponse, SalarySettingResponse and WageStatisticsResponse use lower-case names;
    // the list results and AttendanceSettingResult use upper-case ones.
    private static String ok(String data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "ok");
        o.addProperty("success", true);
        o.addProperty("data", data);
        return o.toString();
    }

    private static String lower(JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "ok");
        o.addProperty("success", true);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return GSON.toJson(o);
    }

    private static String upper(JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", 200);
        o.addProperty("Msg", "ok");
        o.addProperty("Success", true);
        o.add("Data", data == null ? JsonNull.INSTANCE : data);
        return GSON.toJson(o);
    }

    private static String list(List<JsonObject> rows, JsonObject extra) {
        JsonObject data = extra == null ? new JsonObject() : extra;
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        data.add("rows", array);
        return upper(data);
    }

    private static JsonObject body(StubServer.Request r) {
        return JsonParser.parseString(r.body).getAsJsonObject();
    }

    private static JsonArray array(StubServer.Request r) {
        return JsonParser.parseString(r.body).getAsJsonArray();
    }

    private static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    /** A field by name, whatever its case; null when absent or null. */
    static String str(JsonObject o, String name) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) {
                return e.getValue().isJsonNull() ? null : e.getValue().getAsString();
            }
        }
        return null;
    }

    private static int num(JsonObject o, String name) {
        String v = str(o, name);
        return empty(v) ? 0 : Integer.parseInt(v);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String created(JsonObject old) {
        return old != null && str(old, "createDt") != null ? str(old, "createDt") : now();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** "yyyy-MM-dd HH:mm:ss" from epoch milliseconds, a day or a date and time. */
    static String dateTime(String s) {
        if (empty(s)) {
            return s;
        }
        if (s.matches("\\d{9,}")) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(s)));
        }
        return s.length() == 10 ? s + " 00:00:00" : s;
    }

    /** "yyyy-MM-dd" of any of the forms dateTime takes; "" for none. */
    static String day(String s) {
        String t = dateTime(s);
        return empty(t) || t.length() < 10 ? "" : t.substring(0, 10);
    }
}
