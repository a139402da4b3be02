package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** JSON and money helpers for the backend stand-in. */
final class J {
    private J() {
    }

    /**
     * Object from key/value pairs; values go through {@link #el}. A key "a|b" puts the value under
     * both names (the app's model classes read the same thing under different names).
     */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            JsonElement v = el(kv[i + 1]);
            for (String k : String.valueOf(kv[i]).split("\\|")) o.add(k, v.deepCopy());
        }
        return o;
    }

    static JsonArray a(Object... items) {
        JsonArray a = new JsonArray();
        for (Object it : items) a.add(el(it));
        return a;
    }

    @SuppressWarnings("unchecked")
    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object it : (Collection<Object>) v) a.add(el(it));
            return a;
        }
        if (v instanceof Object[]) return a((Object[]) v);
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<Object, Object> e : ((Map<Object, Object>) v).entrySet()) o.add(String.valueOf(e.getKey()), el(e.getValue()));
            return o;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static String s(JsonObject o, String k) {
        return s(o, k, "");
    }

    static String s(JsonObject o, String k, String def) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return def;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        String v = s(o, k, "0");
        try {
            return Double.parseDouble(v.replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static JsonObject obj(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonObject()) o.add(k, new JsonObject());
        return o.getAsJsonObject(k);
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonObject find(JsonArray a, String k, String v) {
        for (JsonObject o : list(a)) if (v != null && v.equals(s(o, k))) return o;
        return null;
    }

    /** A deep copy, or an empty object for null. */
    static JsonObject copy(JsonObject src) {
        return src == null ? new JsonObject() : src.deepCopy();
    }

    static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** Money as the app shows it in fields: "1234.50". */
    static String m(double v) {
        return String.format(java.util.Locale.US, "%.2f", r2(v));
    }

    /** Money with thousands separators: "1,234.50". */
    static String mv(double v) {
        return new DecimalFormat("#,##0.00").format(r2(v));
    }

    /** Rate text without trailing zeros: 8.5 -> "8.5", 9.0 -> "9". */
    static String rate(double v) {
        String t = String.format(java.util.Locale.US, "%.2f", v);
        t = t.replaceAll("0+$", "");
        return t.endsWith(".") ? t.substring(0, t.length() - 1) : t;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String date(long sec) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(sec * 1000));
    }

    static String time(long sec) {
        return new SimpleDateFormat("HH:mm:ss").format(new Date(sec * 1000));
    }

    static String dateTime(long sec) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(sec * 1000));
    }

    static long day(long sec, int days) {
        return sec + days * 86400L;
    }

    /** One page of a list: page is 1-based. */
    static <T> List<T> page(List<T> all, int page, int size) {
        if (size <= 0) size = 10;
        if (page <= 0) page = 1;
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        return new ArrayList<>(all.subList(from, to));
    }

    static int pages(int count, int size) {
        if (size <= 0) size = 10;
        return Math.max(1, (count + size - 1) / size);
    }

    /** The page object several lists carry. */
    static JsonObject pageInfo(int count, int page, int size) {
        int pages = pages(count, size);
        return o("page", Math.max(1, page), "current_page", String.valueOf(Math.max(1, page)), "currentPage", String.valueOf(Math.max(1, page)),
                "total_page", pages, "totalPages", pages, "total_pages", pages, "pageSize", String.valueOf(size), "page_size", String.valueOf(size),
                "total", String.valueOf(count), "totalRows", String.valueOf(count), "count", String.valueOf(count),
                "all_loaded", page >= pages ? 1 : 0);
    }

    static String mask(String mobile) {
        if (mobile == null || mobile.length() < 7) return mobile;
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    static String tail(String no) {
        return no == null || no.length() < 4 ? no : no.substring(no.length() - 4);
    }
}
