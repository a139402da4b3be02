package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.Fail;

/**
 * Paths that only the old-version screens (com.renvetor.atourong.ui.*, their presenters, OldRequest
 * and BaseActivity2.post) call: funds summary, recharge list and bank choice, the newbie area,
 * the partner programme and its commissions, trial money (Tyj), e-mail binding, user name,
 * feedback, recommendations, invite texts and reminders, activity red packets, sale reminders and
 * the savings plan's web pages (answered as HTML).
 */
class OldHandlers {
    private final BackendServer srv;
    private final State st;

    OldHandlers(BackendServer srv) {
        this.srv = srv;
        this.st = srv.state;
    }

    JsonObject cfg(String name) {
        JsonObject o = st.data.getAsJsonObject(name);
        return o == null ? new JsonObject() : o;
    }

    static boolean invested(JsonObject u) {
        return J.arr(u, "orders").size() + J.arr(u, "xjh_orders").size() > 0;
    }

    static String name(JsonObject u) {
        return J.s(u, "real_name").isEmpty() ? J.s(u, "uname") : J.s(u, "real_name");
    }

    /** Fund record type of the funds page: 1 top-up, 2 investment, 3 repayment, 4 withdrawal, 5 bonus, 6 debt trade. */
    static String fundType(JsonObject rec) {
        String k = J.s(rec, "kind");
        return J.s(rec, "type_name").contains("回款") ? "3" : "3".equals(k) ? "4" : k;
    }

    // ------------------------------------------------------------ news hidden by the user

    /** News ids the user (or, before login, the session) removed from the latest-news list. */
    static boolean hiddenNews(Req r, String id) {
        JsonObject u = r.userOrNull();
        if (u != null) return J.find(J.arr(u, "hidden_news"), "id", id) != null;
        return ("," + r.session.attrs.getOrDefault("hidden_news", "") + ",").contains("," + id + ",");
    }

    // ------------------------------------------------------------ sale reminders

    /** Adds the user's reminder state to a product detail (remind_available, remind_id; is_available before the sale). */
    static void remind(JsonObject d, JsonObject u, JsonObject p) {
        JsonObject m = u == null ? null : J.find(J.arr(u, "reminds"), "prj_id", J.s(p, "id"));
        d.addProperty("remind_available", m == null ? "0" : "1");
        d.addProperty("remind_id", m == null ? "" : J.s(m, "remind_id"));
        if ("1".equals(FinanceHandlers.bidStatus(p))) d.addProperty("is_available", m == null ? "0" : "1");
    }

    // ------------------------------------------------------------ partner programme

    /** When the user joined the partner programme (0: not a partner); the seed may give partner_days_ago. */
    static long partnerTs(JsonObject u) {
        if (!u.has("partner_ts") && u.has("partner_days_ago")) u.addProperty("partner_ts", J.now() - (long) (J.d(u, "partner_days_ago") * 86400));
        return (long) J.d(u, "partner_ts");
    }

    /** Seconds from now until the application opens (0 when open) and whether the programme runs now. */
    long partnerOpensIn() {
        JsonObject c = cfg("partner");
        if (!c.has("start_ts")) {
            c.addProperty("start_ts", J.now() + (long) (J.d(c, "start_in_hours") * 3600));
            c.addProperty("end_ts", J.day(J.now(), J.i(c, "end_in_days")));
        }
        return Math.max(0, (long) J.d(c, "start_ts") - J.now());
    }

    boolean partnerOpen() {
        return partnerOpensIn() == 0 && J.now() <= J.d(cfg("partner"), "end_ts");
    }

    /**
     * The partner's commissions, newest first: for each order a friend (level 1) or a friend's
     * friend (level 2) placed since the user joined, the rate of its level on the money for the
     * order's term; to_amount is the running total.
     */
    List<JsonObject> commissions(JsonObject u) {
        long since = partnerTs(u);
        List<JsonObject> out = new ArrayList<>();
        if (since == 0) return out;
        String uid = J.s(u, "uid");
        for (JsonObject f : st.users()) {
            JsonObject by = st.user(J.s(f, "invited_by"));
            int level = uid.equals(J.s(f, "invited_by")) ? 1 : by != null && uid.equals(J.s(by, "invited_by")) ? 2 : 0;
            if (level == 0) continue;
            double rate = J.d(cfg("partner"), level == 1 ? "commission_rate" : "commission_rate2");
            for (String k : new String[]{"orders", "xjh_orders"}) {
                for (JsonObject o : J.list(J.arr(f, k))) {
                    if (J.d(o, "ctime") < since || "6".equals(J.s(o, "status"))) continue;
                    double a = J.r2(J.d(o, "money") * rate / 100.0 * J.d(o, "days") / 365.0);
                    out.add(J.o("id", "C" + J.s(o, "order_id"), "ts", (long) J.d(o, "ctime"), "ctime", J.dateTime((long) J.d(o, "ctime")),
                            "change_amount", J.m(a), "in_or_out", "1", "level", level, "from", J.mask(J.s(f, "mobile"))));
                }
            }
        }
        out.sort((a, b) -> Double.compare(J.d(a, "ts"), J.d(b, "ts")));
        double sum = 0;
        for (JsonObject e : out) {
            sum += J.d(e, "change_amount");
            e.addProperty("to_amount", J.m(sum));
        }
        List<JsonObject> newest = new ArrayList<>();
        for (int i = out.size() - 1; i >= 0; i--) newest.add(out.get(i));
        return newest;
    }

    JsonObject judge(Req r) {
        JsonObject u = r.user();
        JsonObject c = cfg("partner");
        boolean partner = partnerTs(u) > 0, can = invested(u);
        int but = partner ? 2 : can ? 1 : 0;
        JsonArray box = partner ? J.a("您已是鑫拍档", "查看佣金", "") : can ? J.a("加入鑫拍档", "立即加入", J.s(c, "join_content"))
                : J.a("加入鑫拍档", "暂不可申请", J.s(c, "invest_content"));
        return r.ok(J.o("isXinPartner", partner ? 1 : 0, "isPerson", "1".equals(J.s(u, "user_type", "1")) ? 1 : 0,
                "toBeXpd", can && !partner ? 1 : 0, "status", but, "xpd_status_box", J.o("but_status", but, "content", box),
                "button", can ? "立即加入" : "去投资", "content", J.s(c, can ? "join_content" : "invest_content"),
                "article", J.arr(c, "article").deepCopy(), "isActivity|ACTIVITY_XPD", partnerOpen()));
    }

    // ------------------------------------------------------------ trial money (Tyj)

    /** Yield a trial-money grant has earned so far (it earns its rate for its days from when it was given). */
    static double tyjYield(JsonObject g) {
        if (!g.has("ts")) g.addProperty("ts", J.now() - (long) (J.d(g, "days_ago") * 86400));
        double held = Math.min(J.d(g, "days"), Math.max(0, (J.now() - J.d(g, "ts")) / 86400));
        return J.r2(J.d(g, "money") * J.d(g, "rate") / 100.0 * held / 365.0);
    }

    static double[] tyj(JsonObject u) {
        double money = 0, yield = 0;
        for (JsonObject g : J.list(J.arr(u, "tyj"))) {
            money += J.d(g, "money");
            yield += tyjYield(g);
        }
        return new double[]{J.r2(money), J.r2(yield), J.r2(Math.max(0, yield - J.d(u, "tyj_taken")))};
    }

    // ------------------------------------------------------------ e-mail

    static String needEmail(Req r) {
        String e = r.need("email", "邮箱");
        if (!e.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) throw new Fail("邮箱格式不正确");
        return e;
    }

    /** "Sends" a mail with an activation link (written to the log, as no mail server exists here). */
    void mail(JsonObject u, String email, String action) {
        String code = st.sendCode(email, "email" + action);
        u.addProperty("email_pending", email);
        u.addProperty("email_action", action);
        System.out.println("[mail] " + email + " " + srv.baseUrl() + "mail/activate?email=" + email + "&code=" + code);
    }

    static JsonObject html(String title, String body) {
        JsonObject o = new JsonObject();
        o.addProperty("__html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + (body.startsWith("<h3>") ? "" : "<h3>" + title + "</h3>") + body + "</body></html>");
        return o;
    }

    static String rows(Object... kv) {
        StringBuilder b = new StringBuilder("<table>");
        for (int i = 0; i + 1 < kv.length; i += 2) b.append("<tr><td>").append(kv[i]).append("</td><td>").append(kv[i + 1]).append("</td></tr>");
        return b.append("</table>").toString();
    }

    JsonObject xprj(Req r) {
        JsonObject p = st.product(r.s("x_prj_id", r.s("id")));
        if (p == null) throw new Fail("项目不存在");
        return p;
    }

    void register() {
        srv.on("Mobile2/Account/fundList", r -> {
            JsonObject u = r.user();
            List<JsonObject> recs = State.newest(J.arr(u, "records"));
            String type = recs.isEmpty() ? "" : fundType(recs.get(0));
            int n = 0;
            for (JsonObject x : recs) if (type.equals(fundType(x))) n++;
            return r.ok(J.o("user_fund_account", J.mv(J.d(u, "balance") + J.d(u, "cg_balance")), "type", type, "count", String.valueOf(n),
                    "hongbao", String.valueOf(FinanceHandlers.usableRewards(u, null, 0, "1").size()), "switch_wap", "1"));
        });
        srv.on("Mobile2/Help/del_message", r -> {
            String id = r.need("message_id", "消息编号");
            if (J.find(st.list("news"), "id", id) == null) throw new Fail("消息不存在");
            JsonObject u = r.userOrNull();
            if (hiddenNews(r, id)) throw new Fail("消息已删除");
            if (u != null) J.arr(u, "hidden_news").add(J.o("id", id));
            else r.session.attrs.merge("hidden_news", id, (a, b) -> a + "," + b);
            return r.ok(null, "删除成功");
        });
        srv.on("Mobile2/Invest/newbieList", r -> {
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject p : st.products()) {
                if (!FinanceHandlers.listed(p) || !"1".equals(J.s(p, "is_newbie"))) continue;
                JsonObject x = FinanceHandlers.prj(p);
                x.addProperty("is_sale_over", AccountHandlers.yes(!FinanceHandlers.onSale(p)));
                groups.computeIfAbsent(J.s(p, "prj_type", "A"), k -> new JsonArray()).add(x);
            }
            return r.ok(J.o("list", new ArrayList<>(groups.values())));
        });

        // ---------------------------------------------------------- partner
        srv.on("Mobile2/Partner/judge", this::judge);
        srv.on("Mobile2/Partner/countTime", r -> {
            JsonObject u = r.user();
            long left = partnerOpensIn();
            return r.ok(J.o("isEnd", left == 0 ? 1 : 0, "countTime|counttime", left * 1000, "isPerson", "1".equals(J.s(u, "user_type", "1")) ? 1 : 0,
                    "article", J.arr(cfg("partner"), "article").deepCopy()));
        });
        srv.on("Mobile2/Partner/join", r -> {
            JsonObject u = r.user();
            if (!"1".equals(J.s(u, "user_type", "1"))) throw new Fail("抱歉，鑫拍档还未支持机构用户申请");
            if (partnerTs(u) > 0) throw new Fail("您已是鑫拍档");
            if (!partnerOpen()) throw new Fail("鑫拍档申请暂未开放");
            if (!invested(u)) throw new Fail(J.s(cfg("partner"), "invest_content"));
            u.addProperty("partner_ts", J.now());
            st.message(u, "加入鑫拍档", "欢迎加入鑫拍档，好友投资后您将获得佣金。", State.MSG_SYSTEM, null);
            return r.ok(J.o("isXinPartner", 1, "isPerson", 1, "toBeXpd", 0), "加入成功");
        });
        srv.on("Mobile2/Partner/salary", r -> {
            JsonObject u = r.user();
            if (partnerTs(u) == 0) throw new Fail("您还不是鑫拍档");
            String yday = J.date(J.now() - 86400), month = J.date(J.now()).substring(0, 7);
            double y = 0, m = 0, t = 0, principal = 0;
            for (JsonObject e : commissions(u)) {
                double a = J.d(e, "change_amount");
                t += a;
                if (J.s(e, "ctime").startsWith(yday)) y += a;
                if (J.s(e, "ctime").startsWith(month)) m += a;
            }
            int friends = 0, investing = 0;
            for (JsonObject f : st.users()) {
                if (!J.s(u, "uid").equals(J.s(f, "invited_by"))) continue;
                friends++;
                double own = 0;
                for (JsonObject o : J.list(J.arr(f, "orders"))) if (State.active(o)) own += J.d(o, "money");
                for (JsonObject o : J.list(J.arr(f, "xjh_orders"))) if (State.active(o)) own += J.d(o, "money");
                principal += own;
                if (own > 0) investing++;
            }
            JsonObject c = cfg("partner");
            return r.ok(J.o("amount|total_amount", J.m(t), "yesterday_amount", J.m(y), "month_amount", J.m(m), "will_principle", J.m(principal),
                    "commission_rate", J.rate(J.d(c, "commission_rate")), "commission_rate2", J.rate(J.d(c, "commission_rate2")),
                    "content", "已邀请" + friends + "位好友，" + investing + "位正在投资", "content1", "", "content_view", 0));
        });
        srv.on("Mobile2/Partner/getCommissionList", r -> {
            JsonObject u = r.user();
            if (partnerTs(u) == 0) throw new Fail("您还不是鑫拍档");
            String type = r.s("type", "0");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject e : commissions(u)) if ("0".equals(type) || type.equals(J.s(e, "in_or_out"))) all.add(e);
            int page = r.i("p", 1), size = r.i("page_size", 10);
            return r.ok(J.o("current_Page", page, "total", all.size(), "total_page", J.pages(all.size(), size), "data", J.page(all, page, size)));
        });

        // ---------------------------------------------------------- recharge
        srv.on("Mobile2/PayAccount/getApplyCashout", r -> {
            JsonObject u = r.user();
            return r.ok(J.o("fuyou_realname", J.s(u, "real_name"), "fuyou_person_no", J.s(u, "person_id"), "againRealName", "0",
                    "min_amount", J.m(J.d(cfg("recharge"), "min"))));
        });
        srv.on("Mobile2/PayAccount/getBankFundList", r -> {
            JsonObject u = r.user();
            JsonArray a = new JsonArray();
            for (JsonObject c : J.list(J.arr(u, "cards")))
                a.add(J.o("isCashout", 1, "bank_no_id", J.s(c, "id"), "bank_no", J.s(c, "account_no"), "bank_arrive", "实时到账",
                        "bank_name", J.s(c, "bank_name") + "(" + J.tail(J.s(c, "account_no")) + ")", "bank_type", "1",
                        "pay_code|categorycode", J.s(c, "bank_code"), "payType", "1"));
            for (JsonObject b : J.list(st.list("banks")))
                a.add(J.o("isCashout", 0, "bank_no_id", "", "bank_no", "", "bank_arrive", "实时到账", "bank_name", J.s(b, "name"), "bank_type", "2",
                        "pay_code|categorycode", J.s(b, "code"), "payType", "2"));
            return r.ok(J.o("data", a));
        });
        srv.on("Mobile2/PayAccount/getRechargeList", r -> {
            JsonObject u = r.user();
            JsonObject card = J.find(J.arr(u, "cards"), "is_default", "1");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject x : J.list(J.arr(u, "records")))
                if ("1".equals(J.s(x, "kind"))) all.add(J.o("id", J.s(x, "id"), "amount", J.mv(Math.abs(J.d(x, "money_change1"))), "ctime", J.s(x, "ctime"),
                        "status", J.s(x, "status"), "out_account_no", card == null ? "" : J.tail(J.s(card, "account_no")), "sub_bank", card == null ? "" : J.s(card, "sub_bank")));
            for (JsonObject x : J.list(J.arr(u, "recharges")))
                all.add(J.o("id", J.s(x, "id"), "amount", J.mv(J.d(x, "money")), "ctime", J.s(x, "ctime"), "status", "unpaid".equals(J.s(x, "status")) ? "未支付" : "成功",
                        "out_account_no", "", "sub_bank", ""));
            all.sort((a, b) -> J.s(b, "ctime").compareTo(J.s(a, "ctime")));
            int page = r.i("p", 1), size = r.i("pagesize", 10);
            return r.ok(J.o("list|data", J.page(all, page, size), "totalPages", J.pages(all.size(), size)));
        });

        // ---------------------------------------------------------- more tab
        srv.on("Mobile2/Public/feedback", r -> {
            String m = LoginHandlers.needMobile(r, "mobile");
            String c = r.need("content", "反馈内容");
            if (c.length() > 200) throw new Fail("反馈内容不能超过200字");
            JsonObject u = r.userOrNull();
            st.list("feedbacks").add(J.o("id", st.nextId(), "mobile", m, "content", c, "uid", u == null ? "" : J.s(u, "uid"),
                    "device", r.device(), "ctime", J.dateTime(J.now())));
            return r.ok(null, "感谢您的反馈");
        });
        srv.on("Mobile2/Public/recommendList", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject x : J.list(st.list("activities")))
                if (J.i(x, "end_in_days") >= 0) a.add(J.o("id", J.s(x, "id"), "title", J.s(x, "name"), "href", J.s(x, "url_wap"),
                        "img", J.o("attach", J.o("url|url_s300|url_s700", J.s(x, "pic_android_url")))));
            return r.okTop("list", a);
        });
        srv.on("Mobile2/Xinbake/getUrl", r -> r.ok(J.s(cfg("xinbake"), "url") + "?uid=" + J.s(r.user(), "uid")));
        srv.on("Mobile2/Share/getInviteText", r -> {
            JsonObject bonus = cfg("register_bonus");
            String red1 = J.rate(J.d(bonus, "amount")) + "元", red2 = J.rate(J.d(cfg("partner"), "commission_rate")) + "%";
            return r.ok(J.o("mode1", "好友注册即得" + red1 + "红包", "mode1_red", red1, "mode2", "好友投资，您可获得年化" + red2 + "的佣金", "mode2_red", red2,
                    "red_rules", J.a(J.s(bonus, "rule"), J.s(cfg("invite"), "desc"))));
        });
        srv.on("Mobile2/Share/inviteFriendBonus", r -> {
            JsonObject u = r.user();
            String uid = r.need("uid", "好友");
            JsonObject f = st.user(uid);
            if (f == null || !J.s(u, "uid").equals(J.s(f, "invited_by"))) throw new Fail("该用户不是您邀请的好友");
            if (invested(f)) return r.ok(J.o("status", 0, "message", "好友已投资"), "好友已投资");
            JsonObject sent = J.obj(u, "invite_reminded");
            String today = J.date(J.now());
            if (today.equals(J.s(sent, uid))) return r.ok(J.o("status", 0, "message", "今天已提醒过该好友"), "今天已提醒过该好友");
            sent.addProperty(uid, today);
            return r.ok(J.o("status", 1, "message", name(u) + "提醒您：注册红包就要过期啦，快来投资吧 " + J.s(cfg("invite"), "url") + "?code=" + J.s(u, "invite_code")));
        });
        srv.on("Mobile2/Special/getStats", r -> {
            int running = 0;
            for (JsonObject x : J.list(st.list("activities"))) if (J.i(x, "start_in_days") <= 0 && J.i(x, "end_in_days") >= 0) running++;
            JsonObject u = r.userOrNull();
            double bonus = 0;
            if (u != null) for (JsonObject w : J.list(J.arr(u, "rewards")))
                if (J.s(w, "source_channel").contains("活动") && !"3".equals(J.s(w, "reward_type"))) bonus += J.d(w, "amount");
            return r.ok(J.o("stat_one|total", String.valueOf(st.list("activities").size()), "stat_two|running", String.valueOf(running), "stat_three|bonus", J.m(bonus)));
        });
        srv.on("Mobile2/Special/listDetail", r -> {
            JsonObject u = r.user();
            List<JsonObject> all = State.newest(J.arr(u, "rewards"));
            int page = r.i("p", 1), size = r.i("pagesize", 10);
            JsonArray a = new JsonArray();
            for (JsonObject w : J.page(all, page, size)) {
                boolean rate = "3".equals(J.s(w, "reward_type"));
                String s = !"0".equals(J.s(w, "status")) ? "已使用" : J.d(w, "expire_ts") < J.now() ? "已过期" : "未使用";
                a.add(J.o("id", J.s(w, "reward_id"), "title", FinanceHandlers.rewardName(w), "money", rate ? J.rate(J.d(w, "amount")) + "%" : J.mv(J.d(w, "amount")) + "元",
                        "ctime", J.date((long) J.d(w, "start_ts")), "status_view", s, "source", J.s(w, "source_channel")));
            }
            return r.ok(J.o("list", a, "total_page", J.pages(all.size(), size), "page", J.pageInfo(all.size(), page, size)));
        });

        // ---------------------------------------------------------- trial money
        srv.on("Mobile2/Tyj/myTyj", r -> {
            double[] t = tyj(r.user());
            return r.ok(J.o("myTyj", J.m(t[0]), "myYield", J.m(t[1]), "bonus_stay_total", J.m(t[2])));
        });
        srv.on("Mobile2/Tyj/getYield", r -> {
            JsonObject u = r.user();
            double wait = tyj(u)[2];
            if (wait <= 0) throw new Fail("暂无可提取的收益");
            State.add(u, "tyj_taken", wait);
            State.add(u, "balance", wait);
            State.add(u, "earned_reward", wait);
            st.fund(u, 5, "体验金收益", wait, J.s(cfg("tyj"), "prj_name"), "体验金收益提取", false, "成功");
            st.message(u, "体验金收益已到账", "您提取的体验金收益" + J.mv(wait) + "元已转入余额。", State.MSG_REWARD, null);
            return r.ok(J.o("id", "", "yield", J.m(wait) + "元"), "收益提取成功");
        });
        srv.on("Mobile2/Tyj/getTyjList", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject g : State.newest(J.arr(r.user(), "tyj"))) {
                tyjYield(g);
                a.add(J.o("id", J.s(g, "id"), "name", J.s(g, "name"), "money", J.m(J.d(g, "money")), "ctime", J.dateTime((long) J.d(g, "ts"))));
            }
            return r.ok(J.o("list", a));
        });
        srv.on("Mobile2/Tyj/getTyjInvestList", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject g : State.newest(J.arr(r.user(), "tyj"))) {
                double y = tyjYield(g);
                a.add(J.o("id", J.s(g, "id"), "name", J.s(cfg("tyj"), "prj_name"), "money", J.m(J.d(g, "money")), "ctime", J.dateTime((long) J.d(g, "ts")),
                        "yield", J.m(y), "rate", J.rate(J.d(g, "rate")), "days", J.s(g, "days")));
            }
            return r.ok(J.o("list", a));
        });
        srv.on("Mobile2/Xlb/getStatus", r -> {
            JsonObject u = r.user();
            JsonObject c = cfg("xlb");
            return r.ok(J.o("status", J.s(c, "status", "0"), "ad_msg", J.s(c, "ad_msg"), "join_in_status", J.s(u, "xlb_joined", "0")));
        });

        // ---------------------------------------------------------- e-mail and user name
        srv.on("Mobile2/User/sendEmailAuth", r -> {
            JsonObject u = r.user();
            String email = needEmail(r);
            if (email.equalsIgnoreCase(J.s(u, "email"))) throw new Fail("该邮箱已绑定");
            if (!J.s(u, "email").isEmpty() && r.session.attrs.get("email_ok") == null) throw new Fail("请先验证原邮箱");
            for (JsonObject o : st.users()) if (o != u && email.equalsIgnoreCase(J.s(o, "email"))) throw new Fail("该邮箱已被使用");
            mail(u, email, "auth");
            r.session.attrs.remove("email_ok");
            return r.ok(null, "认证邮件已发送");
        });
        srv.on("Mobile2/User/unbindEmail", r -> {
            JsonObject u = r.user();
            String email = needEmail(r);
            if (J.s(u, "email").isEmpty()) throw new Fail("您尚未绑定邮箱");
            if (!email.equalsIgnoreCase(J.s(u, "email"))) throw new Fail("邮箱与绑定邮箱不一致");
            mail(u, J.s(u, "email"), "unbind");
            return r.ok(null, "解绑邮件已发送");
        });
        srv.on("Mobile2/User/sendEmailCode", r -> {
            JsonObject u = r.user();
            if (J.s(u, "email").isEmpty()) throw new Fail("您尚未绑定邮箱");
            st.sendCode(J.s(u, "email"), "emailcode");
            return r.ok(null, "验证码已发送至" + J.s(u, "email"));
        });
        srv.on("Mobile2/User/checkEmailCode", r -> {
            JsonObject u = r.user();
            String email = r.s("email", J.s(u, "email"));
            if (J.s(u, "email").isEmpty() || !email.equalsIgnoreCase(J.s(u, "email"))) throw new Fail("邮箱与绑定邮箱不一致");
            st.needCode(J.s(u, "email"), "emailcode", r.s("code"));
            r.session.attrs.put("email_ok", "1");
            return r.ok(null, "验证通过");
        });
        srv.on("mail/activate", r -> {
            String email = r.need("email", "邮箱");
            JsonObject u = J.find(st.list("users"), "email_pending", email);
            if (u == null) throw new Fail("链接已失效");
            String action = J.s(u, "email_action");
            st.needCode(email, "email" + action, r.s("code"));
            u.addProperty("email", "unbind".equals(action) ? "" : email);
            u.remove("email_pending");
            u.remove("email_action");
            st.message(u, "unbind".equals(action) ? "邮箱已解绑" : "邮箱已绑定", "unbind".equals(action) ? "您的邮箱已解绑。" : "您的邮箱" + email + "已绑定。", State.MSG_SYSTEM, null);
            return html("unbind".equals(action) ? "邮箱已解绑" : "邮箱绑定成功", "<p>" + email + "</p>");
        });
        srv.on("Mobile2/User/setUname", r -> {
            JsonObject u = r.user();
            String name = r.need("uname", "用户名");
            if (name.matches("\\d+")) throw new Fail("用户名不能为纯数字");
            if (!name.matches("[\\u4e00-\\u9fa5A-Za-z0-9_]{2,16}")) throw new Fail("用户名为2-16位中文、字母、数字或下划线");
            JsonObject other = st.userByAccount(name);
            if (other != null && other != u) throw new Fail("用户名已存在");
            u.addProperty("uname", name);
            return r.ok(J.o("uname", name), "用户名设置成功");
        });

        // ---------------------------------------------------------- sale reminders
        srv.on("Mobile2/Xjh/setRemind", r -> {
            JsonObject u = r.user();
            JsonObject p = xprj(r);
            if (!"1".equals(FinanceHandlers.bidStatus(p))) throw new Fail("项目已开始募集");
            if (J.find(J.arr(u, "reminds"), "prj_id", J.s(p, "id")) != null) throw new Fail("您已设置过提醒");
            String id = st.nextId();
            J.arr(u, "reminds").add(J.o("remind_id", id, "prj_id", J.s(p, "id"), "ctime", J.now()));
            return r.ok(J.o("remind_id", id, "remind_seconds", String.valueOf(FinanceHandlers.startTs(p) - J.now())), "已设置提醒");
        });
        srv.on("Mobile2/Xjh/cancelRemind", r -> {
            JsonObject u = r.user();
            JsonObject m = J.find(J.arr(u, "reminds"), "prj_id", r.s("id"));
            if (m == null) m = J.find(J.arr(u, "reminds"), "remind_id", r.s("remind_id"));
            if (m == null) throw new Fail("您尚未设置提醒");
            J.arr(u, "reminds").remove(m);
            return r.ok(null, "已取消提醒");
        });

        // ---------------------------------------------------------- savings plan web pages
        srv.on("Mobile2/Xjh/productIntroduction", r -> {
            JsonObject p = xprj(r);
            return html(J.s(p, "prj_name"), rows("预期年化", J.rate(FinanceHandlers.yearRate(p)) + "%", "期限", J.s(p, "time_limit") + FinanceHandlers.unitView(p),
                    "起投金额", J.mv(J.d(p, "min_bid_amount")) + "元", "递增金额", J.mv(J.d(p, "step_bid_amount")) + "元", "还款方式", J.s(p, "repay_way_view"),
                    "剩余可投", J.mv(J.d(p, "remaining_amount")) + "元", "起息日", J.date(FinanceHandlers.valueTs(p))) + "<p>" + J.s(p, "tips") + "</p>");
        });
        srv.on("Mobile2/Xjh/safeProtect", r -> {
            JsonObject s = J.copy(st.data.getAsJsonObject("security_default"));
            JsonObject own = xprj(r).getAsJsonObject("security");
            if (own != null) for (Map.Entry<String, com.google.gson.JsonElement> e : own.entrySet()) s.add(e.getKey(), e.getValue().deepCopy());
            StringBuilder b = new StringBuilder();
            for (Map.Entry<String, com.google.gson.JsonElement> e : s.entrySet())
                if (e.getValue().isJsonArray()) for (com.google.gson.JsonElement x : e.getValue().getAsJsonArray())
                    b.append("<p>").append(x.isJsonObject() ? J.s(x.getAsJsonObject(), "k") + "：" + J.s(x.getAsJsonObject(), "v") : x.getAsString()).append("</p>");
            return html("安全保障", b.toString());
        });
        srv.on("Mobile2/Xjh/commonQuestion", r -> {
            StringBuilder b = new StringBuilder();
            for (JsonObject q : J.list(st.list("questions"))) b.append("<h4>").append(J.s(q, "q")).append("</h4><p>").append(J.s(q, "a")).append("</p>");
            return html("常见问题", b.toString());
        });
        srv.on("Index/Protocol/xjhProtocolMobile", r -> {
            JsonObject u = r.userOrNull(), o = u == null ? null : J.find(J.arr(u, "xjh_orders"), "prj_id", J.s(xprj(r), "id"));
            JsonObject d = new CommonHandlers(srv).protocol(r, "service", o == null ? null : J.s(o, "order_id")).getAsJsonObject("data");
            return html(J.s(d, "title"), J.s(d, "content"));
        });
    }
}
