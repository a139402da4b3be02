package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/** One request to the backend stand-in: parameters, session and the answer builders. */
public class Req {
    final BackendServer server;
    final State st;
    final String path;
    final Map<String, String> p;
    final Map<String, byte[]> files;
    State.Session session;

    Req(BackendServer server, String path, Map<String, String> p, Map<String, byte[]> files, State.Session session) {
        this.server = server;
        this.st = server.state;
        this.path = path;
        this.p = p;
        this.files = files;
        this.session = session;
    }

    /** Trimmed parameter, or null when absent or empty ("null" as sent by a null Java string counts as absent). */
    String s(String k) {
        String v = p.get(k);
        if (v == null) return null;
        v = v.trim();
        return v.isEmpty() || "null".equals(v) ? null : v;
    }

    String s(String k, String def) {
        String v = s(k);
        return v == null ? def : v;
    }

    /** A required parameter; a missing one fails with "请输入 label". */
    String need(String k, String label) {
        String v = s(k);
        if (v == null) throw new BackendServer.Fail("请输入" + label);
        return v;
    }

    int i(String k, int def) {
        String v = s(k);
        if (v == null) return def;
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A positive money amount. */
    double money(String k) {
        String v = need(k, "金额");
        double d;
        try {
            d = Double.parseDouble(v.replace(",", ""));
        } catch (NumberFormatException e) {
            throw new BackendServer.Fail("金额格式错误");
        }
        if (!(d > 0) || Double.isInfinite(d)) throw new BackendServer.Fail("金额必须大于0");
        return Math.round(d * 100) / 100.0;
    }

    String device() {
        return s("deviceId", "unknown-device");
    }

    boolean logined() {
        return userOrNull() != null;
    }

    JsonObject userOrNull() {
        return session.uid == null ? null : st.user(session.uid);
    }

    /** The session's user; without one the call fails with logined "0". */
    JsonObject user() {
        JsonObject u = userOrNull();
        if (u == null) throw new BackendServer.Fail("请先登录", null, true);
        st.settle(u);
        return u;
    }

    JsonObject base(String boolen, String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("boolen", boolen);
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("logined", logined() ? "1" : "0");
        return o;
    }

    JsonObject ok(Object data) {
        return ok(data, "操作成功");
    }

    /** A primitive data is also sent as dataCopy (the new version's BaseModel reads it there). */
    JsonObject ok(Object data, String message) {
        JsonObject o = base("1", "0", message);
        o.add("data", J.el(data));
        if (o.get("data").isJsonPrimitive()) o.add("dataCopy", o.get("data"));
        return o;
    }

    /** Success whose fields sit beside boolen (models that read top-level fields). */
    JsonObject okTop(Object... kv) {
        JsonObject o = base("1", "0", "操作成功");
        JsonObject extra = J.o(kv);
        for (Map.Entry<String, JsonElement> e : extra.entrySet()) o.add(e.getKey(), e.getValue());
        if (o.has("data") && o.get("data").isJsonPrimitive()) o.add("dataCopy", o.get("data"));
        return o;
    }

    JsonObject failure(String message, JsonElement data) {
        JsonObject o = base("0", "1", message);
        o.add("data", data == null ? BackendServer.nul() : data);
        return o;
    }
}
