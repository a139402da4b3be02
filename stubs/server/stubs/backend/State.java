package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's state, all in memory: the seed read from data.json (users, products,
 * news, notices, banners, activity areas, questions, help texts, banks, cities, ...) plus
 * sessions, verification codes and uploads. Users carry their own records (orders, fund records,
 * messages, rewards, cards, devices, ...) as JSON objects in the shape the app reads.
 * Handlers run one at a time (the server locks on this object); a test reading the state from its
 * own thread locks on it too: synchronized (server.state()) { ... }.
 */
public class State {

    /** A cookie session; uid is null until login. attrs hold steps such as a verified mobile. */
    public static class Session {
        final String id;
        String uid;
        final Map<String, String> attrs = new HashMap<>();

        Session(String id) {
            this.id = id;
        }
    }

    final JsonObject data;
    final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long seq = 1000;

    State(JsonObject data) {
        this.data = data;
        long now = J.now();
        for (JsonObject p : products()) FinanceHandlers.startTs(p);
        for (JsonObject u : users()) {
            seq = Math.max(seq, (long) J.d(u, "uid"));
            if (!u.has("ctime")) u.addProperty("ctime", now - 400 * 86400L);
            for (JsonObject w : J.list(J.arr(u, "rewards"))) {
                if (!w.has("expire_ts")) w.addProperty("expire_ts", J.day(now, J.i(w, "expire_in_days")));
                if (!w.has("start_ts")) w.addProperty("start_ts", now - 86400);
            }
            for (String k : new String[]{"orders", "xjh_orders"}) {
                for (JsonObject o : J.list(J.arr(u, k))) seedOrder(o, now);
            }
        }
    }

    /** Fills the computed fields of a seeded order from its product and days_ago. */
    private void seedOrder(JsonObject o, long now) {
        JsonObject p = product(J.s(o, "prj_id"));
        if (p == null) return;
        long ctime = now - (long) (J.d(o, "days_ago") * 86400);
        int days = J.i(o, "days") > 0 ? J.i(o, "days") : FinanceHandlers.days(p);
        if (!o.has("ctime")) o.addProperty("ctime", ctime);
        if (!o.has("value_ts")) o.addProperty("value_ts", J.day(ctime, 1));
        if (!o.has("repay_ts")) o.addProperty("repay_ts", J.day(J.day(ctime, 1), days));
        o.addProperty("days", days);
        if (!o.has("rate")) o.addProperty("rate", FinanceHandlers.yearRate(p));
        if (!o.has("income")) o.addProperty("income", J.r2(J.d(o, "money") * J.d(o, "rate") / 100.0 * days / 365.0));
        if (!o.has("possible_yield")) o.addProperty("possible_yield", J.d(o, "income"));
        for (String k : new String[]{"prj_name", "prj_no", "prj_type", "prj_business_type_name"}) if (!o.has(k)) o.addProperty(k, J.s(p, k));
        if (!o.has("repay_way")) o.addProperty("repay_way", J.s(p, "repay_way_view"));
        if (!o.has("extra_rate")) o.addProperty("extra_rate", 0);
        if (!o.has("uuid")) o.addProperty("uuid", BackendServer.newSessionId());
    }

    /** Back to the seed, as a server started afresh: sessions, codes and every change dropped. */
    void reload() throws IOException {
        State fresh = load();
        for (String key : new ArrayList<>(data.keySet())) data.remove(key);
        for (Map.Entry<String, JsonElement> e : fresh.data.entrySet()) data.add(e.getKey(), e.getValue());
        sessions.clear();
        codes.clear();
        lastCodes.clear();
        uploads.clear();
        seq = fresh.seq;
    }

    /** Reads the seed from system property "atr.backend.data" or stubs/server/data.json. */
    static State load() throws IOException {
        String prop = System.getProperty("atr.backend.data");
        File f = prop != null ? new File(prop) : new File("stubs/server/data.json");
        if (!f.isFile() && prop == null) {
            // run from another directory: look upwards for the checkout
            File dir = new File("").getAbsoluteFile();
            while (dir != null && !new File(dir, "stubs/server/data.json").isFile()) dir = dir.getParentFile();
            if (dir != null) f = new File(dir, "stubs/server/data.json");
        }
        String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        return new State(JsonParser.parseString(text).getAsJsonObject());
    }

    // ------------------------------------------------------------ lists from the seed

    JsonArray list(String name) {
        return J.arr(data, name);
    }

    List<JsonObject> users() {
        return J.list(list("users"));
    }

    List<JsonObject> products() {
        return J.list(list("products"));
    }

    JsonObject product(String id) {
        return J.find(list("products"), "id", id);
    }

    JsonObject user(String uid) {
        return J.find(list("users"), "uid", uid);
    }

    /** A user's record (tests read it under a lock on this state). */
    public JsonObject userByMobile(String mobile) {
        return J.find(list("users"), "mobile", mobile);
    }

    /** A user by mobile or user name, as login accepts either. */
    JsonObject userByAccount(String account) {
        JsonObject u = userByMobile(account);
        return u != null ? u : J.find(list("users"), "uname", account);
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    Session newSession() {
        Session s = new Session(BackendServer.newSessionId());
        sessions.put(s.id, s);
        return s;
    }

    // ------------------------------------------------------------ users

    JsonObject newUser(String mobile, String password, String uname) {
        String uid = nextId();
        JsonObject u = J.o("uid", uid, "mobile", mobile, "uname", uname == null ? "u" + mobile : uname,
                "password", password, "pay_password", "", "real_name", "", "person_id", "", "email", "",
                "balance|cg_balance|frozen|earned_interest|earned_reward|reward_money", 0, "gesture", "", "push_status", "1", "is_newbie", "1", "user_type", "1",
                "ctime", J.now(), "invite_code", "R" + uid);
        list("users").add(u);
        return u;
    }

    /**
     * True when the sent password matches the stored one. The app may encrypt passwords with its
     * CryptoUtils before sending; if that class is on the class path, its encrypt(plain) result
     * or its decrypt(sent) result is accepted too.
     */
    static boolean pwdMatches(String stored, String sent) {
        if (stored == null || stored.isEmpty() || sent == null) return false;
        if (stored.equals(sent)) return true;
        try {
            Class<?> c = Class.forName("com.galrorel.common.utils.CryptoUtils");
            Object inst = c.getMethod("getInstance").invoke(null);
            for (Method m : c.getMethods()) {
                if (m.getParameterTypes().length != 1 || m.getParameterTypes()[0] != String.class) continue;
                if (m.getName().equals("encrypt") && sent.equals(m.invoke(inst, stored))) return true;
                if (m.getName().equals("decrypt") && stored.equals(m.invoke(inst, sent))) return true;
            }
        } catch (Throwable ignored) {
            // not available: plain comparison only
        }
        return false;
    }

    /**
     * The plain text of a password the app sent: itself, or CryptoUtils.decrypt(sent) when that
     * exists, so that a password set through the app can be checked on the next call.
     */
    static String plain(String sent) {
        if (sent == null) return null;
        try {
            Class<?> c = Class.forName("com.galrorel.common.utils.CryptoUtils");
            Object inst = c.getMethod("getInstance").invoke(null);
            Method m = c.getMethod("decrypt", String.class);
            Object r = m.invoke(inst, sent);
            if (r instanceof String && !((String) r).isEmpty()) return (String) r;
        } catch (Throwable ignored) {
            // no decrypt: the value is kept as sent
        }
        return sent;
    }

    // ------------------------------------------------------------ verification codes

    /** Makes and "sends" a new 6-digit code for this mobile and purpose. */
    String sendCode(String mobile, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile + "|" + purpose, code);
        lastCodes.put(mobile, code);
        System.out.println("[sms] " + mobile + " " + purpose + " " + code);
        return code;
    }

    /** Checks a code once: a right code is used up, a wrong one fails. */
    boolean checkCode(String mobile, String purpose, String code) {
        String key = mobile + "|" + purpose;
        String want = codes.get(key);
        if (want == null || code == null || !want.equals(code.trim())) return false;
        codes.remove(key);
        return true;
    }

    void needCode(String mobile, String purpose, String code) {
        if (code == null) throw new BackendServer.Fail("请输入验证码");
        if (!checkCode(mobile, purpose, code)) throw new BackendServer.Fail("验证码错误或已失效");
    }

    synchronized String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    // ------------------------------------------------------------ uploads

    String putUpload(byte[] bytes) {
        String name = nextId() + ".jpg";
        uploads.put(name, bytes);
        return name;
    }

    synchronized byte[] upload(String name) {
        return uploads.get(name);
    }

    // ------------------------------------------------------------ money and records

    /**
     * Adds a fund record. kind: 1 recharge, 2 invest/repay, 3 fee, 4 withdraw, 5 reward, 6 cash
     * transaction. change is signed; the record keeps the balance after it.
     */
    JsonObject fund(JsonObject u, int kind, String typeName, double change, String prjName, String remark, boolean depository, String status) {
        long t = J.now();
        String id = nextId();
        double after = J.d(u, depository ? "cg_balance" : "balance");
        JsonObject r = J.o("id", id, "record_no", "R" + J.date(t).replace("-", "") + id, "kind|show_type1", String.valueOf(kind),
                "show_type", kind, "type_name", typeName,
                "money_change", (change >= 0 ? "+" : "-") + J.mv(Math.abs(change)), "money_change1", J.m(change),
                "amount", J.mv(after), "prj_name", prjName == null ? "" : prjName, "remark", remark == null ? "" : remark,
                "status", status == null ? "成功" : status, "is_zs", depository ? "1" : "0",
                "ctime", J.dateTime(t), "ctime_date", J.date(t), "ctime_time", J.time(t), "ts", t);
        J.arr(u, "records").add(r);
        return r;
    }

    /** Message types as the message centre filters them (0 there means all). */
    static final int MSG_INVEST = 1, MSG_REPAY = 5, MSG_REWARD = 81, MSG_CASH = 190, MSG_SYSTEM = 9;

    /** Adds an unread message to the user's message centre, of one of the MSG_ types. */
    JsonObject message(JsonObject u, String title, String text, int type, String prjId) {
        long t = J.now();
        JsonObject m = J.o("id", nextId(), "remind_title", title, "remind_message", text, "show_time", J.dateTime(t),
                "remind_type", String.valueOf(type), "prj_type", "", "prj_id", prjId == null ? "" : prjId, "is_read", "0", "ts", t);
        J.arr(u, "messages").add(m);
        return m;
    }

    static void add(JsonObject u, String key, double delta) {
        u.addProperty(key, J.r2(J.d(u, key) + delta));
    }

    /** An order still holding money: 2 bidding, 3 repaying (4 repaid, 5 transferred, 6 failed project). */
    static boolean active(JsonObject o) {
        String s = J.s(o, "status");
        return "2".equals(s) || "3".equals(s);
    }

    /**
     * Brings the user's money up to date: orders past their repayment date pay back principal and
     * interest to the balance; transfer (fast cash) requests older than fastcash.settle_seconds are
     * taken over and pay out; withdrawals older than withdraw.settle_seconds leave the frozen
     * amount; sale reminders of products now open become messages.
     */
    void settle(JsonObject u) {
        long now = J.now();
        for (String k : new String[]{"orders", "xjh_orders"}) {
            for (JsonObject o : J.list(J.arr(u, k))) {
                if (!"3".equals(J.s(o, "status")) || J.d(o, "repay_ts") > now) continue;
                boolean dep = "1".equals(J.s(o, "is_deposit"));
                double money = J.d(o, "money"), income = J.d(o, "income");
                add(u, dep ? "cg_balance" : "balance", money + income);
                add(u, "earned_interest", income);
                o.addProperty("status", "4");
                fund(u, 2, "回款", money + income, J.s(o, "prj_name"), "本金" + J.m(money) + "元，利息" + J.m(income) + "元", dep, "成功");
                message(u, "回款到账", "您投资的" + J.s(o, "prj_name") + "已回款" + J.mv(money + income) + "元。", MSG_REPAY, J.s(o, "prj_id"));
            }
        }
        JsonObject fcCfg = data.getAsJsonObject("fastcash");
        long fcDelay = fcCfg == null || !fcCfg.has("settle_seconds") ? 3600 : (long) J.d(fcCfg, "settle_seconds");
        for (JsonObject fc : J.list(J.arr(u, "fastcash"))) {
            if (!"1".equals(J.s(fc, "status")) || J.d(fc, "ctime") + fcDelay > now) continue;
            JsonObject o = J.find(J.arr(u, "orders"), "order_id", J.s(fc, "order_id"));
            if (o == null) continue;
            double got = J.r2(J.d(fc, "cash_money") - J.d(fc, "fee"));
            fc.addProperty("status", "2");
            fc.addProperty("real_money", got);
            add(u, "balance", got);
            fund(u, 6, "变现", got, J.s(o, "prj_name"), "变现" + J.m(J.d(fc, "cash_money")) + "元，手续费" + J.m(J.d(fc, "fee")) + "元", false, "成功");
            double rest = J.r2(J.d(o, "money") - J.d(fc, "cash_money"));
            if (rest <= 0) o.addProperty("status", "5");
            else {
                o.addProperty("income", J.r2(J.d(o, "income") * rest / J.d(o, "money")));
                o.addProperty("money", rest);
            }
            message(u, "变现成功", J.s(o, "prj_name") + "变现完成，" + J.mv(got) + "元已转入余额。", MSG_INVEST, J.s(o, "prj_id"));
        }
        for (JsonObject m : J.list(J.arr(u, "reminds"))) {
            JsonObject p = product(J.s(m, "prj_id"));
            if (p != null && FinanceHandlers.startTs(p) > now) continue;
            J.arr(u, "reminds").remove(m);
            if (p != null) message(u, "开标提醒", "您关注的" + J.s(p, "prj_name") + "已开始募集。", MSG_INVEST, J.s(p, "id"));
        }
        JsonObject cfg = data.getAsJsonObject("withdraw");
        long delay = cfg == null || !cfg.has("settle_seconds") ? 86400 : (long) J.d(cfg, "settle_seconds");
        for (JsonObject w : J.list(J.arr(u, "cashouts"))) {
            if (!"1".equals(J.s(w, "status")) || J.d(w, "ctime") + delay > now) continue;
            w.addProperty("status", "2");
            add(u, "frozen", -J.d(w, "money"));
            message(u, "提现到账", "您申请的" + J.mv(J.d(w, "money")) + "元提现已到账。", MSG_CASH, null);
        }
    }

    /** Outstanding principal of the user's orders that are not repaid or quit. */
    static double invested(JsonObject u) {
        double sum = 0;
        for (JsonObject o : J.list(J.arr(u, "orders"))) if (active(o)) sum += J.d(o, "money");
        for (JsonObject o : J.list(J.arr(u, "xjh_orders"))) if (active(o)) sum += J.d(o, "money");
        return J.r2(sum);
    }

    /** Interest the user still waits for. */
    static double waitingInterest(JsonObject u) {
        double sum = 0;
        for (JsonObject o : J.list(J.arr(u, "orders"))) if (active(o)) sum += J.d(o, "income");
        for (JsonObject o : J.list(J.arr(u, "xjh_orders"))) if (active(o)) sum += J.d(o, "income");
        return J.r2(sum);
    }

    /** Net assets: both balances, frozen money, outstanding principal and waiting interest. */
    static double assets(JsonObject u) {
        return J.r2(J.d(u, "balance") + J.d(u, "cg_balance") + J.d(u, "frozen") + invested(u) + waitingInterest(u));
    }

    static int unread(JsonObject u) {
        int n = 0;
        for (JsonObject m : J.list(J.arr(u, "messages"))) if (!"1".equals(J.s(m, "is_read"))) n++;
        return n;
    }

    /** Newest first. */
    static List<JsonObject> newest(JsonArray a) {
        List<JsonObject> l = J.list(a);
        List<JsonObject> out = new ArrayList<>();
        for (int i = l.size() - 1; i >= 0; i--) out.add(l.get(i));
        return out;
    }
}
