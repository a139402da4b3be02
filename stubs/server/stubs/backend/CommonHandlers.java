package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.Fail;

/**
 * Paths of com.galrorel.common.net.ApiService and com.renvetor.atourong.api.ApiService: login
 * state, investment preferences, protocols, update check, logs and statistics, devices, the home
 * page (banners, recommendations) and the account overview.
 */
class CommonHandlers {
    private final BackendServer srv;
    private final State st;

    CommonHandlers(BackendServer srv) {
        this.srv = srv;
        this.st = srv.state;
    }

    JsonObject cfg(String name) {
        JsonObject o = st.data.getAsJsonObject(name);
        return o == null ? new JsonObject() : o;
    }

    /** The preference questions with the user's choice in user_setting (0 = none). */
    JsonArray preferences(JsonObject u, int position) {
        JsonArray out = new JsonArray();
        JsonObject fav = u == null ? new JsonObject() : J.obj(u, "favorites");
        for (JsonObject q : J.list(st.list("favorite_items"))) {
            JsonObject x = q.deepCopy();
            x.addProperty("position", String.valueOf(position));
            x.addProperty("user_setting", J.s(fav, J.s(q, "field"), "0"));
            out.add(x);
        }
        return out;
    }

    /** The saved preferences as title/value rows, with the risk type that follows from them. */
    JsonArray preferenceResult(JsonObject u) {
        JsonArray out = new JsonArray();
        JsonObject fav = J.obj(u, "favorites");
        for (JsonObject q : J.list(st.list("favorite_items"))) {
            String k = J.s(fav, J.s(q, "field"), "");
            if (k.isEmpty() || "0".equals(k)) continue;
            JsonObject item = J.find(J.arr(q, "items"), "k", k);
            String v = item == null ? k : J.s(item, "v");
            out.add(J.o("field", J.s(q, "field"), "title|name", J.s(q, "title"), "k", k, "v|value", v));
        }
        return out;
    }

    /** Risk type from the preference answers: the mean of the chosen option positions. */
    void assess(JsonObject u) {
        JsonObject fav = J.obj(u, "favorites");
        double sum = 0;
        int n = 0;
        for (JsonObject q : J.list(st.list("favorite_items"))) {
            String k = J.s(fav, J.s(q, "field"), "");
            List<JsonObject> items = J.list(J.arr(q, "items"));
            for (int i = 0; i < items.size(); i++) {
                if (k.equals(J.s(items.get(i), "k"))) {
                    sum += items.size() <= 1 ? 0 : (double) i / (items.size() - 1);
                    n++;
                }
            }
        }
        if (n == 0) return;
        double m = sum / n;
        String type = m < 0.34 ? "保守型" : m < 0.67 ? "稳健型" : "积极型";
        u.add("risk_assess", J.o("assess_status", "1", "assess_result", type, "ctime", J.dateTime(J.now())));
    }

    JsonObject protocol(Req r, String kind, String id) {
        JsonObject tpl = J.find(st.list("protocols"), "kind", kind);
        if (tpl == null) tpl = J.find(st.list("protocols"), "kind", "invest");
        if (tpl == null) throw new Fail("协议不存在");
        JsonObject u = r.userOrNull();
        String content = J.s(tpl, "content")
                .replace("{name}", u == null ? "" : J.s(u, "real_name", J.s(u, "uname")))
                .replace("{mobile}", u == null ? "" : J.mask(J.s(u, "mobile")))
                .replace("{id}", id == null ? "" : id)
                .replace("{date}", J.date(J.now()));
        if (u != null && id != null) {
            JsonObject o = J.find(J.arr(u, "orders"), "order_id", id);
            if (o == null) o = J.find(J.arr(u, "xjh_orders"), "order_id", id);
            if (o != null) content = content.replace("{money}", J.mv(J.d(o, "money"))).replace("{prj_name}", J.s(o, "prj_name"));
        }
        content = content.replace("{money}", "").replace("{prj_name}", "");
        return r.ok(J.o("title", J.s(tpl, "title"), "content", content));
    }

    /** A home-page product pick: on-sale products of the given flag, best rate first. */
    JsonArray picks(String flag, int max) {
        List<JsonObject> ps = new ArrayList<>();
        for (JsonObject p : st.products()) if (FinanceHandlers.listed(p) && FinanceHandlers.onSale(p) && (flag == null || "1".equals(J.s(p, flag)))) ps.add(p);
        ps.sort((a, b) -> Double.compare(FinanceHandlers.yearRate(b), FinanceHandlers.yearRate(a)));
        return FinanceHandlers.items(J.page(ps, 1, max));
    }

    JsonObject couponHint(JsonObject u) {
        int fresh = 0, expiring = 0;
        long soon = J.day(J.now(), 3);
        for (JsonObject w : J.list(J.arr(u, "rewards"))) {
            if (!FinanceHandlers.usable(w, null, 0)) continue;
            if (!"1".equals(J.s(w, "hint_read"))) fresh++;
            if (J.d(w, "expire_ts") < soon && !"1".equals(J.s(w, "expire_hint_read"))) expiring++;
        }
        return J.o("new_rest", AccountHandlers.yes(fresh > 0), "new_will_expire", AccountHandlers.yes(expiring > 0));
    }

    void register() {
        srv.on("Mobile2/Auth/isLogin2", r -> r.ok(J.o("logined", r.logined() ? "1" : "0"), r.logined() ? "已登录" : "未登录"));
        srv.on("Mobile2/Public/isLogin", r -> {
            JsonObject u = r.user();
            return r.ok(J.o("isbankck", AccountHandlers.yes(J.arr(u, "cards").size() > 0),
                    "is_paypwd_mobile_set", AccountHandlers.yes(!J.s(u, "pay_password").isEmpty()),
                    "is_id_auth", AccountHandlers.yes(!J.s(u, "real_name").isEmpty()), "uid", J.s(u, "uid")));
        });
        srv.on("Mobile2/Invest/getPrjListFavoriteItems", r -> r.ok(preferences(r.userOrNull(), r.i("position", 0))));
        srv.on("Mobile2/Invest/setUserPrjListFavorite", r -> {
            JsonObject u = r.user();
            JsonObject fav = new JsonObject();
            for (JsonObject q : J.list(st.list("favorite_items"))) {
                String field = J.s(q, "field");
                String k = r.s(field);
                if (k == null || "0".equals(k)) continue;
                if (J.find(J.arr(q, "items"), "k", k) == null) throw new Fail("选项不存在: " + field);
                fav.addProperty(field, k);
            }
            if (fav.size() == 0) throw new Fail("请至少选择一项偏好");
            u.add("favorites", fav);
            assess(u);
            return r.ok(null, "保存成功");
        });
        srv.on("Mobile2/Invest/getUserPrjListFavorite", r -> r.ok(preferenceResult(r.user())));
        srv.on("Mobile2/Xjh/transferProtocol", r -> protocol(r, "transfer", r.need("oid", "订单编号")));
        srv.on("Mobile2/Xjh/xOrderServiceProtocol", r -> protocol(r, "service", r.s("oid", r.s("sid"))));
        srv.on("Mobile2/FinancList/getProtocolView", r -> protocol(r, r.s("fun", "invest"), r.s("id")));
        srv.on("Mobile2/FinancList/protocolView", r -> protocol(r, "invest", r.need("id", "协议编号")));
        srv.on("Mobile2/MobileVersion/checkUpdate", r -> {
            JsonObject v = cfg("app_version");
            String sent = r.s("version", r.s("app_version", "0"));
            boolean newer = compare(J.s(v, "version"), sent) > 0;
            return r.ok(J.o("update", newer ? "1" : "0", "product_trash", newer ? J.s(v, "force", "0") : "0", "crc", J.s(v, "crc"),
                    "version", J.s(v, "version"), "download", J.s(v, "download"), "size", J.s(v, "size"), "android_remark", J.s(v, "remark")));
        });
        srv.on("Mobile2/Public/exceptionLog", r -> {
            st.list("exception_logs").add(J.o("phone_type", r.s("phone_type", ""), "phone_ver", r.s("phone_ver", ""), "msg", r.s("msg", ""),
                    "device", r.device(), "time", J.dateTime(J.now())));
            return r.ok(null);
        });
        BackendServer.Handler track = r -> {
            r.need("payload", "payload");
            st.list("track_logs").add(J.o("path", r.path, "topic", r.s("topic", ""), "payload", r.s("payload"), "time", J.dateTime(J.now())));
            return r.ok(null);
        };
        srv.on("tracklog", track);
        srv.on("produce.php", track);
        srv.on("Mobile2/Device/addDevice", r -> {
            JsonObject u = r.user();
            AccountHandlers.touchDevice(st, r, u);
            JsonObject d = J.find(J.arr(u, "devices"), "device_id", r.device());
            boolean was = "1".equals(J.s(d, "is_usual"));
            if (!was && "2".equals(LoginHandlers.usualDevice(u, r.device()))) throw new Fail("您当前已有3部常用设备，请先删除一部常用设备");
            d.addProperty("is_usual", "1");
            if (!was) d.addProperty("cTime", J.dateTime(J.now()));
            return r.ok(J.o("tipsWindow", was ? "0" : "1", "device_id", r.device()), was ? "当前设备已是常用设备" : "已设为常用设备");
        });

        // com.renvetor.atourong.api.ApiService
        srv.on("Mobile2/MyCoupons/getHint", r -> r.ok(couponHint(r.user())));
        srv.on("Mobile2/MyCoupons/setHintRead", r -> {
            JsonObject u = r.user();
            String type = r.s("type", "1");
            for (JsonObject w : J.list(J.arr(u, "rewards"))) w.addProperty("2".equals(type) ? "expire_hint_read" : "hint_read", "1");
            return r.ok(couponHint(u));
        });
        srv.on("Mobile2/User/isNewPwd", r -> {
            JsonObject u = r.user();
            String pwd = J.s(u, "password");
            boolean weak = pwd.length() < 8 || pwd.matches("\\d+") || pwd.matches("[A-Za-z]+");
            return r.ok(J.o("status", weak ? "1" : "0", "content", weak ? "您的登录密码过于简单，建议修改" : "", "replace", weak ? "修改密码" : ""));
        });
        srv.on("Mobile2/Public/monthActivityBanner", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject b : J.list(st.list("banners")))
                if ("1".equals(J.s(b, "month_activity"))) a.add(J.o("img", J.o("attach", J.o("url", J.s(b, "img")))));
            return r.ok(a);
        });
        srv.on("Mobile2/User/setCornerRead", r -> {
            JsonObject u = r.user();
            String id = r.need("id", "编号");
            J.obj(u, "corners_read").addProperty(id + "_" + r.s("type", "0"), "1");
            return r.ok(null);
        });
        srv.on("Mobile2/Stats/a1", r -> stat(r, "a1"));
        srv.on("Mobile2/Stats/a2", r -> stat(r, "a2"));
        srv.on("Mobile2/RepayPlan/setHint", r -> {
            JsonObject u = r.user();
            u.addProperty("repay_hint_read", J.dateTime(J.now()));
            return r.ok(null);
        });
        srv.on("Mobile2/User/getAllAccountInfo", r -> {
            JsonObject u = r.user();
            double bal = J.d(u, "balance") + J.d(u, "cg_balance");
            double inv = State.invested(u), wait = State.waitingInterest(u), assets = State.assets(u);
            double earnedI = J.d(u, "earned_interest"), earnedR = J.d(u, "earned_reward");
            long next = Long.MAX_VALUE;
            double nextMoney = 0;
            for (JsonObject o : J.list(J.arr(u, "orders")))
                if ("3".equals(J.s(o, "status")) && J.d(o, "repay_ts") < next) {
                    next = (long) J.d(o, "repay_ts");
                    nextMoney = J.d(o, "money") + J.d(o, "income");
                }
            JsonObject info = J.o("isZsAccountTransferAllowed", "1", "balance", J.mv(bal), "birthdayTips", "", "whiteList", "0", "cgState", "1",
                    "depositUrl", "", "earnedIncome", J.mv(earnedI + earnedR), "memberLevel", "1", "mobile", J.mask(J.s(u, "mobile")),
                    "netAssets", J.mv(assets), "personalUser", J.s(u, "user_type", "1"),
                    "assetDetails", J.o("accountMoney", J.mv(bal + J.d(u, "frozen")), "loan", "0.00", "myAsset", J.mv(assets),
                            "myInvestment", J.mv(inv), "percent", assets <= 0 ? "0" : J.rate(inv * 100 / assets)),
                    "incomeDetails", J.o("earnedIncome", J.mv(earnedI + earnedR), "earnedInterest", J.mv(earnedI), "earnedReward", J.mv(earnedR),
                            "watingIncome|watingInterest", J.mv(wait), "watingReward", "0.00"),
                    "unreadMessage", AccountHandlers.yes(State.unread(u) > 0), "userName", J.s(u, "uname"), "userPhotoUrl", J.s(u, "avatar", ""),
                    "verifiedState", AccountHandlers.yes(!J.s(u, "real_name").isEmpty()),
                    "returnDate", next == Long.MAX_VALUE ? "" : J.date(next).replace("-", ""), "returnMoneyTip", next == Long.MAX_VALUE ? "" : "近期回款" + J.mv(nextMoney) + "元",
                    "finance_record_tab", "0", "grant_status", "1", "is_show_guide", "0", "frozen", J.mv(J.d(u, "frozen")));
            JsonObject grid = cfg("account_grid");
            JsonObject read = J.obj(u, "corners_read");
            JsonObject data = J.o("accountInfo", info);
            for (Map.Entry<String, com.google.gson.JsonElement> e : grid.entrySet()) {
                JsonArray a = new JsonArray();
                for (JsonObject g : J.list(e.getValue().getAsJsonArray())) {
                    JsonObject x = g.deepCopy();
                    if (read.has(J.s(g, "id") + "_" + J.s(g, "corner_type", "0"))) x.addProperty("corner", "");
                    a.add(x);
                }
                data.add(e.getKey(), a);
            }
            return r.ok(data);
        });
        srv.on("Mobile2/Invest/getDailyRecommendAndYouLike", r -> {
            JsonObject u = r.userOrNull();
            JsonArray like = picks(u != null && "0".equals(J.s(u, "is_newbie", "1")) ? null : "is_newbie", 3);
            if (like.size() == 0) like = picks(null, 3);
            return r.ok(J.o("daily_recommend", picks("is_hot", 2), "guess_you_like", like));
        });
        srv.on("Mobile2/Invest/getRecommendInfo", r -> {
            JsonObject home = cfg("home");
            JsonArray banners = new JsonArray();
            for (JsonObject b : J.list(st.list("banners"))) {
                String img = J.s(b, "img");
                banners.add(J.o("bannerId", J.s(b, "id"), "title", J.s(b, "title"), "url|bannerHref", J.s(b, "href"),
                        "bannerImgUrl", J.o("bannerImgUrl_s100|bannerImgUrl_s300|bannerImgUrl_s700", img)));
            }
            JsonArray notices = new JsonArray();
            for (JsonObject n : J.list(st.list("news")))
                if ("1".equals(J.s(n, "news_type", "1")) && notices.size() < 5) notices.add(J.o("title", J.s(n, "title"), "url", srv.baseUrl() + "news/" + J.s(n, "id")));
            JsonObject u = r.userOrNull();
            JsonObject data = J.o("show_cg_guide", "0", "bannerList", banners, "newsData", J.o("isShowNews", notices.size() > 0 ? "1" : "0", "newsList", notices),
                    "activity", J.copy(home.getAsJsonObject("activity")), "video", J.copy(home.getAsJsonObject("video")),
                    "iconList", J.arr(home, "iconList").deepCopy(),
                    "alert", J.o("alertImgUrl", J.s(home, "alertImgUrl"), "alertGoUrl", J.s(home, "alertGoUrl"),
                            "isAlert", u != null && !"1".equals(J.s(u, "alert_seen")) && !J.s(home, "alertImgUrl").isEmpty() ? "1" : "0"));
            if (u != null) u.addProperty("alert_seen", "1");
            return r.ok(data);
        });
    }

    JsonObject stat(Req r, String name) {
        st.list("stats").add(J.o("action", name, "device", r.device(), "time", J.dateTime(J.now())));
        return r.ok(null);
    }

    /** Compares dotted version texts: "2.10.0" > "2.9.1". */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? num(x[i]) : 0, q = i < y.length ? num(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
