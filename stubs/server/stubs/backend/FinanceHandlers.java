package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.Fail;

/**
 * Paths of com.galrorel.finance.api.FinanceApi: product lists and details, rewards, investing
 * (plain products through Invest/pbuyN, plan products "Xjh" through Xjh/joinIn), plan quitting,
 * gift addresses and auto-invest switches.
 */
class FinanceHandlers {
    private final BackendServer srv;
    private final State st;

    FinanceHandlers(BackendServer srv) {
        this.srv = srv;
        this.st = srv.state;
    }

    // ------------------------------------------------------------------ products

    static long startTs(JsonObject p) {
        if (!p.has("start_ts")) {
            long now = J.now();
            p.addProperty("start_ts", now + (long) (J.d(p, "start_in_hours") * 3600));
            p.addProperty("end_ts", J.d(p, "start_ts") + (long) (Math.max(1, J.d(p, "fundraise_days")) * 86400));
        }
        return (long) J.d(p, "start_ts");
    }

    static long endTs(JsonObject p) {
        startTs(p);
        return (long) J.d(p, "end_ts");
    }

    /** 1 waiting to open, 2 open for investing, 3 sold out, 4 waiting for repayment, 5 repaid (or a fixed "status" from the seed). */
    static String bidStatus(JsonObject p) {
        String fixed = J.s(p, "status");
        if (!fixed.isEmpty()) return fixed;
        long now = J.now();
        if (now < startTs(p)) return "1";
        if (J.d(p, "remaining_amount") <= 0) return "3";
        if (now > endTs(p)) return "4";
        return "2";
    }

    static String bidStatusDisplay(String s) {
        switch (s) {
            case "1": return "即将开售";
            case "2": return "立即投资";
            case "3": return "已售罄";
            case "4": return "待还款";
            case "5": return "已还款";
            case "8": return "还款中";
            default: return "已结束";
        }
    }

    static int days(JsonObject p) {
        int t = J.i(p, "time_limit");
        return "month".equals(J.s(p, "time_limit_unit")) ? t * 30 : t;
    }

    static String unitView(JsonObject p) {
        return "month".equals(J.s(p, "time_limit_unit")) ? "个月" : "天";
    }

    static double yearRate(JsonObject p) {
        return J.r2(J.d(p, "base_rate") + J.d(p, "award_rate"));
    }

    /** Expected interest of money over the product's term at its rate plus extraRate (percent). */
    static double yieldOf(JsonObject p, double money, double extraRate) {
        return J.r2(money * (yearRate(p) + extraRate) / 100.0 * days(p) / 365.0);
    }

    /**
     * Extra rate of a plan product for this money, from its three addon_config_rate tiers (amounts
     * in fen, as the invest popup reads them; the first tier adds nothing).
     */
    static double addonRate(JsonObject p, double money) {
        List<JsonObject> tiers = J.list(J.arr(p, "addon_config_rate"));
        if (tiers.size() != 3) return 0;
        double fen = money * 100;
        if (fen >= J.d(tiers.get(2), "min_amount")) return J.d(tiers.get(2), "rate");
        if (fen >= J.d(tiers.get(1), "min_amount") && fen <= J.d(tiers.get(1), "max_amount")) return J.d(tiers.get(1), "rate");
        return 0;
    }

    static long valueTs(JsonObject p) {
        return J.day(endTs(p), 1);
    }

    static long repayTs(JsonObject p) {
        return J.day(valueTs(p), days(p));
    }

    static String schedule(JsonObject p) {
        double demand = J.d(p, "demand_amount");
        if (demand <= 0) return "0";
        return String.valueOf((int) Math.floor((demand - J.d(p, "remaining_amount")) * 100 / demand));
    }

    /** A product with every field the list items, detail pages and invest screens read. */
    static JsonObject prj(JsonObject p) {
        String bs = bidStatus(p);
        long now = J.now();
        double remaining = J.d(p, "remaining_amount");
        double demand = J.d(p, "demand_amount");
        double min = J.d(p, "min_bid_amount");
        double max = J.d(p, "max_bid_amount");
        double yr = yearRate(p);
        JsonObject o = J.o(
                "id|prj_id", J.s(p, "id"), "prj_no", J.s(p, "prj_no"), "prj_name|xprj_show_name", J.s(p, "prj_name"),
                "prj_type", J.s(p, "prj_type", "A"), "prj_type_display|prj_business_type_name", J.s(p, "prj_business_type_name"),
                "prj_business_type", J.s(p, "prj_business_type"),
                "is_xjh|is_xprj|is_early_quit|is_auto_repeat", J.s(p, "is_xjh", "0"), "is_xlb", "0", "is_jjs", "0", "isCg|is_deposit", J.s(p, "is_deposit", "0"), "is_new|is_newbie", J.s(p, "is_newbie", "0"),
                "is_hot", J.s(p, "is_hot", "0"), "is_pre_sale", "0", "is_extend", "0",
                "recommend_level", J.s(p, "recommend_level", "0"),
                "year_rate|total_rate|rate", J.rate(yr), "base_rate", J.rate(J.d(p, "base_rate")), "award_rate|reward_money_rate", J.rate(J.d(p, "award_rate")), "rate_show|rate_display", J.rate(yr) + "%",
                "rate_type", "1", "rate_symbol", "%", "uni_symbol", "%", "addon_rate", "0",
                "addon_rate_tip", J.d(p, "award_rate") > 0 ? "平台加息" + J.rate(J.d(p, "award_rate")) + "%" : "",
                "time_limit|time_limit_num", J.s(p, "time_limit"), "time_limit_unit|time_limit_unit_view|time_limit_extend_unit", unitView(p), "time_limit_day|last_repay_days", String.valueOf(days(p)), "time_limit_comment", "",
                "time_limit_extend", "0",
                "repay_way|repay_way_view|repay_way_display", J.s(p, "repay_way_view"),
                "demand_amount|total_amount|amount", J.m(demand), "total_amount_view|total_amount_view2|amount_view", J.mv(demand),
                "remaining_amount|remain_amount", J.m(remaining), "remaining_amount_view", J.mv(remaining), "remaining_amount_show", J.mv(remaining) + "元",
                "min_bid_amount|min_amount|low_amount_limit|default_amount", J.m(min), "min_bid_amount_raw", String.valueOf((long) min), "min_amount_view", J.mv(min),
                "max_bid_amount", max > 0 ? J.m(max) : "0", "max_bid_amount_raw", max > 0 ? String.valueOf((long) max) : "0",
                "max_amount", J.m(max > 0 ? Math.min(max, remaining) : remaining), "max_amount_view", J.mv(max > 0 ? Math.min(max, remaining) : remaining),
                "high_amount_limit", J.m(max > 0 ? max : demand), "top_amount_view", J.mv(max > 0 ? max : remaining),
                "step_bid_amount", J.m(J.d(p, "step_bid_amount")),
                "schedule|xprj_schedule", schedule(p),
                "bid_status|status|order_status", bs, "bid_status_display", bidStatusDisplay(bs), "is_biding|is_available", "2".equals(bs) ? "1" : "0",
                "start_bid_time", J.dateTime(startTs(p)), "start_bid_time_diff|remain_seconds|remind_seconds", String.valueOf(Math.max(0, startTs(p) - now)),
                "end_bid_time", J.dateTime(endTs(p)), "end_bid_time_diff", String.valueOf(Math.max(0, endTs(p) - now)),
                "fundraise_day_num", String.valueOf((int) J.d(p, "fundraise_days")),
                "fundraise_day_left_num", String.valueOf(Math.max(0, (endTs(p) - now) / 86400)),
                "qixi_day|value_date|qixidate", J.date(valueTs(p)),
                "repay_time|repay_date|expect_repay_time", J.date(repayTs(p)),
                "next_repay_time", J.date(Math.min(repayTs(p), J.day(valueTs(p), 30))),
                "first_repay_days", String.valueOf(Math.min(30, days(p))),
                "wan_yuan_income", J.m(yieldOf(p, 10000, 0)), "wan_yuan_credit", String.valueOf((int) (10000 * days(p) / 365.0)),
                "possible_yield|yield", J.m(yieldOf(p, min, 0)),
                "protocol_id", "P" + J.s(p, "id"), "protocol_name", "《投资协议》", "server_protocol", "《服务协议》",
                "protocol_list", J.a(J.o("k", "《投资协议》", "v", "P" + J.s(p, "id")), J.o("k", "《服务协议》", "v", "S" + J.s(p, "id"))),
                "invest_limit_tip", J.mv(min) + "元起投，" + J.mv(J.d(p, "step_bid_amount")) + "元递增",
                "xjh_income_bonus_tips|guarantee_tips", J.s(p, "tips"), "bestTips", "",
                "integral", String.valueOf((int) (min * days(p) / 365.0)), "user_level_access", "1", "x_prj_levels", "",
                "is_use_reward", "1", "is_reinvest_prompt", "0", "reinvest_prompt_content", "",
                "auto_invest", "0", "zs_close_invest_code", "0", "zs_close_creditor_sms", "0", "cgState", "1", "depositoryUrl", "",
                "user_in_zs_white_list", "1", "user_is_zs", "1", "is_have_biding_incoming", "0", "is_balance_less", "0",
                "today_invest_count", String.valueOf(J.arr(p, "investors").size()),
                "icons", J.arr(p, "icons").deepCopy(), "activity_ext_info", J.o("big_icon", "", "name", ""),
                "addon_config_rate", J.arr(p, "addon_config_rate").deepCopy(), "is_permonth", "0", "isPermonth", "0",
                "prj_manager_no", "M" + J.s(p, "id"), "show_security_icon", "1");
        risk(o, null);
        return o;
    }

    /** The user's risk assessment under both names the detail pages read. */
    static void risk(JsonObject d, JsonObject u) {
        d.add("riskAssessData", AccountHandlers.riskAssess(u));
        d.add("risk_access", d.get("riskAssessData"));
    }

    /** A visible product: not hidden in the seed. */
    static boolean listed(JsonObject p) {
        return !"1".equals(J.s(p, "hidden"));
    }

    static boolean onSale(JsonObject p) {
        String bs = bidStatus(p);
        return "1".equals(bs) || "2".equals(bs);
    }

    JsonObject needPrj(Req r, String key) {
        String id = r.need(key, "项目编号");
        JsonObject p = st.product(id);
        if (p == null) throw new Fail("项目不存在");
        return p;
    }

    static JsonObject projectDetail(State st, Req r) {
        String id = r.need("prj_id", "项目编号");
        JsonObject p = st.product(id);
        if (p == null) throw new Fail("项目不存在");
        JsonObject d = prj(p);
        d.addProperty("redirect", "1".equals(J.s(p, "is_xjh")) ? "1" : "0");
        JsonObject u = r.userOrNull();
        risk(d, u);
        if (u != null) {
            d.addProperty("balance", J.m(J.d(u, "balance")));
            d.addProperty("deposit_amount", J.m(J.d(u, "cg_balance")));
            d.addProperty("cg_amount_view", J.mv(J.d(u, "cg_balance")));
            d.addProperty("zs_amount", J.m(J.d(u, "cg_balance")));
            d.addProperty("is_balance_less", J.d(u, "balance") < J.d(p, "min_bid_amount") ? "1" : "0");
            d.addProperty("maxBestMoney", J.m(maxInvest(u, p)));
        }
        OldHandlers.remind(d, u, p);
        return r.ok(d);
    }

    /** The most this user may put into the product now. */
    static double maxInvest(JsonObject u, JsonObject p) {
        double avail = J.d(u, "1".equals(J.s(p, "is_deposit")) ? "cg_balance" : "balance");
        double m = Math.min(avail, J.d(p, "remaining_amount"));
        if (J.d(p, "max_bid_amount") > 0) m = Math.min(m, J.d(p, "max_bid_amount"));
        double min = J.d(p, "min_bid_amount"), step = J.d(p, "step_bid_amount");
        if (m < min) return 0;
        if (step > 0) m = min + Math.floor((m - min) / step + 1e-9) * step;
        if (m > J.d(p, "remaining_amount")) m = J.d(p, "remaining_amount");
        return J.r2(m);
    }

    // ------------------------------------------------------------------ rewards

    /** Gives the user a coupon. type: 1 red packet, 2 full-reduction coupon, 3 rate coupon (amount is percent). */
    static JsonObject addReward(State st, JsonObject u, String type, double amount, double minInvest, int minDays, String name, int validDays) {
        long now = J.now();
        JsonObject w = J.o("reward_id", st.nextId(), "reward_type", type, "amount", amount, "min_invest", minInvest,
                "min_days", minDays, "reward_name", name, "start_ts", now, "expire_ts", J.day(now, validDays), "status", "0",
                "source_channel", "平台赠送");
        J.arr(u, "rewards").add(w);
        return w;
    }

    static boolean usable(JsonObject w, JsonObject p, double money) {
        if (!"0".equals(J.s(w, "status"))) return false;
        if (J.d(w, "expire_ts") < J.now()) return false;
        if (money > 0 && money < J.d(w, "min_invest")) return false;
        return p == null || days(p) >= J.i(w, "min_days");
    }

    static List<JsonObject> usableRewards(JsonObject u, JsonObject p, double money, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : J.list(J.arr(u, "rewards"))) {
            if (type != null && !"0".equals(type) && !type.equals(J.s(w, "reward_type"))) continue;
            if (usable(w, p, money)) out.add(w);
        }
        return out;
    }

    /** What a coupon is worth on this investment, in money. */
    static double worth(JsonObject w, JsonObject p, double money) {
        return "3".equals(J.s(w, "reward_type")) ? J.r2(money * J.d(w, "amount") / 100.0 * days(p) / 365.0) : J.d(w, "amount");
    }

    static JsonObject best(JsonObject u, JsonObject p, double money) {
        JsonObject best = null;
        for (JsonObject w : usableRewards(u, p, money, null)) if (best == null || worth(w, p, money) > worth(best, p, money)) best = w;
        return best;
    }

    static JsonObject rewardCount(JsonObject u, JsonObject p, double money) {
        int b = 0, c = 0, v = 0;
        for (JsonObject w : usableRewards(u, p, money, null)) {
            String t = J.s(w, "reward_type");
            if ("1".equals(t)) b++;
            else if ("2".equals(t)) v++;
            else c++;
        }
        return J.o("bonus_count", String.valueOf(b), "coupon_count", String.valueOf(c), "voucher_count", String.valueOf(v));
    }

    static String rewardName(JsonObject w) {
        String t = J.s(w, "reward_type");
        if (!J.s(w, "reward_name").isEmpty()) return J.s(w, "reward_name");
        return "3".equals(t) ? J.rate(J.d(w, "amount")) + "%" : J.m(J.d(w, "amount")) + "元";
    }

    /** One coupon in the list shapes (RewardListItemData, RedBagGroupListData, RateTicket). */
    static JsonObject rewardItem(JsonObject w, JsonObject p, double money, boolean recommended) {
        boolean rate = "3".equals(J.s(w, "reward_type"));
        double amount = J.d(w, "amount");
        double worth = p == null ? amount : worth(w, p, money);
        return J.o("reward_id|bonus_id|id", J.s(w, "reward_id"),
                "reward_type", J.s(w, "reward_type"), "reward_name", rewardName(w),
                "amount", rate ? J.rate(amount) : J.m(amount), "amount_show", rate ? J.rate(amount) + "%" : J.m(amount),
                "rate", rate ? J.rate(amount) : "0", "rate_show", rate ? "+" + J.rate(amount) + "%" : "",
                "reachAmount", J.m(J.d(w, "min_invest")), "use_tip", J.d(w, "min_invest") > 0 ? "满" + J.mv(J.d(w, "min_invest")) + "元可用" : "无门槛",
                "time_limit_tip", J.i(w, "min_days") > 0 ? "期限≥" + J.i(w, "min_days") + "天可用" : "不限期限", "prj_type_tip", "全部项目可用",
                "start_time", J.date((long) J.d(w, "start_ts")), "end_time|expire_time", J.date((long) J.d(w, "expire_ts")),
                "expire_days", String.valueOf(Math.max(0, ((long) J.d(w, "expire_ts") - J.now()) / 86400)),
                "jiaxi_yield|profit_jiaxi", rate ? J.m(worth) : "0", "jiaxi_yield_show", rate ? J.mv(worth) + "元" : "", "jiaxi_tips", rate ? "加息收益" : "",
                "profit", J.m(worth), "invest_money", J.m(money),
                "remain_money", J.m(rate ? money : Math.max(0, money - amount)),
                "source_channel", J.s(w, "source_channel"), "recommand", recommended ? "1" : "0",
                "status", J.s(w, "status"));
    }

    /** RecomRewardModel: the coupon the server suggests for this money, with the counts. */
    static JsonObject recommendation(JsonObject u, JsonObject p, double money) {
        JsonObject w = u == null ? null : best(u, p, money);
        JsonObject count = u == null ? J.o("bonus_count", "0", "coupon_count", "0", "voucher_count", "0") : rewardCount(u, p, money);
        double base = yieldOf(p, money, 0);
        JsonObject noUse = J.o("remain_money|invest_money", J.m(money), "reward_type", "0", "profit", J.m(base), "total_rate", J.rate(yearRate(p)));
        if (w == null) {
            return J.o("reward_type", "0", "reward_id", "", "reward_name", "", "amount", "0", "yield", J.m(base), "total_rate", J.rate(yearRate(p)),
                    "no_use", noUse, "reward_count", count);
        }
        JsonObject item = rewardItem(w, p, money, true);
        String t = J.s(w, "reward_type");
        double extra = "3".equals(t) ? J.d(w, "amount") : 0;
        // the confirm screens show the suggestion's name as its worth: "-20.00元", "+1%"
        String name = "3".equals(t) ? J.rate(extra) + "%" : J.m(J.d(w, "amount"));
        JsonObject o = J.o("reward_type", t, "reward_id", J.s(w, "reward_id"), "reward_name", name, "amount", J.s(item, "amount"),
                "yield", J.m(yieldOf(p, money, extra)), "total_rate", J.rate(yearRate(p) + extra), "no_use", noUse, "reward_count", count,
                "jiaxi_rate", "3".equals(t) ? J.rate(extra) : "0");
        JsonObject hb = J.o("amount", J.s(item, "amount"), "expire_time", J.s(item, "expire_time"), "profit", J.m(base),
                "remain_money", J.s(item, "remain_money"), "reward_type", t, "profit_jiaxi", "0", "reward_id", J.s(w, "reward_id"),
                "reward_name", name, "total_rate", J.rate(yearRate(p)), "invest_money", J.m(money));
        if ("1".equals(t)) o.add("hongbao", hb);
        if ("2".equals(t)) o.add("manjian_ticket", hb);
        if ("3".equals(t)) {
            JsonArray list = new JsonArray();
            for (JsonObject x : usableRewards(u, p, money, "3")) list.add(rewardItem(x, p, money, x == w));
            o.add("jiaxi", J.o("list", list));
        }
        return o;
    }

    // ------------------------------------------------------------------ investing

    /**
     * Invests money of the user in the product: checks the pay password, the state of the product,
     * the remaining amount, the minimum, the step and the coupon; then moves the money, lowers the
     * remaining amount and records the order, the investor row, a fund record and a message.
     */
    JsonObject invest(Req r, JsonObject u, JsonObject p, double money, String payPwd, String rewardType, String rewardId) {
        if (J.s(u, "pay_password").isEmpty()) throw new Fail("请先设置支付密码");
        if (payPwd == null) throw new Fail("请输入支付密码");
        checkPayPassword(u, payPwd);
        String bs = bidStatus(p);
        if ("1".equals(bs)) throw new Fail("项目尚未开始募集");
        if (!"2".equals(bs)) throw new Fail("项目已结束募集");
        double remaining = J.d(p, "remaining_amount");
        double min = J.d(p, "min_bid_amount"), step = J.d(p, "step_bid_amount"), max = J.d(p, "max_bid_amount");
        if (money > remaining + 1e-9) throw new Fail("投资金额超过项目剩余可投金额" + J.mv(remaining) + "元");
        boolean last = Math.abs(money - remaining) < 0.005;
        if (money < min && !last) throw new Fail("投资金额不能低于起投金额" + J.mv(min) + "元");
        if (step > 0 && !last) {
            double k = (money - min) / step;
            if (Math.abs(k - Math.round(k)) > 1e-6) throw new Fail("投资金额须为" + J.mv(min) + "元起、" + J.mv(step) + "元递增");
        }
        if (max > 0) {
            double already = 0;
            for (JsonObject o : J.list(J.arr(u, "orders"))) if (J.s(p, "id").equals(J.s(o, "prj_id"))) already += J.d(o, "money");
            if (already + money > max + 1e-9) throw new Fail("超过单人投资上限" + J.mv(max) + "元");
        }
        if ("1".equals(J.s(p, "is_newbie")) && !"1".equals(J.s(u, "is_newbie", "1"))) throw new Fail("该项目仅限新手投资");
        JsonObject w = null;
        double discount = 0, extraRate = 0;
        if (rewardType != null && !"0".equals(rewardType) && rewardId != null) {
            w = J.find(J.arr(u, "rewards"), "reward_id", rewardId);
            if (w == null) throw new Fail("优惠券不存在");
            if (!rewardType.equals(J.s(w, "reward_type"))) throw new Fail("优惠券类型不符");
            if (!usable(w, p, money)) throw new Fail("该优惠券不可用于本次投资");
            if ("3".equals(rewardType)) extraRate = J.d(w, "amount");
            else discount = Math.min(J.d(w, "amount"), money);
        }
        extraRate += addonRate(p, money);
        boolean dep = "1".equals(J.s(p, "is_deposit"));
        String balKey = dep ? "cg_balance" : "balance";
        double pay = J.r2(money - discount);
        if (J.d(u, balKey) + 1e-9 < pay) throw new Fail("账户余额不足，请先充值");
        State.add(u, balKey, -pay);
        p.addProperty("remaining_amount", J.r2(remaining - money));
        if (w != null) {
            w.addProperty("status", "1");
            w.addProperty("used_ts", J.now());
        }
        long now = J.now();
        String oid = st.nextId();
        double income = yieldOf(p, money, extraRate);
        boolean xjh = "1".equals(J.s(p, "is_xjh"));
        JsonObject order = J.o("order_id", oid, "prj_id", J.s(p, "id"), "prj_name", J.s(p, "prj_name"), "prj_no", J.s(p, "prj_no"),
                "prj_type", J.s(p, "prj_type", "A"), "prj_business_type_name", J.s(p, "prj_business_type_name"),
                "money", money, "paid", pay, "rate", yearRate(p) + extraRate, "income|possible_yield", income,
                "reward_type", w == null ? "0" : rewardType, "reward_id", w == null ? "" : rewardId, "reward_money", discount, "extra_rate", extraRate,
                "ctime", now, "value_ts", xjh ? J.day(now, 1) : valueTs(p), "repay_ts", xjh ? J.day(now, 1 + days(p)) : repayTs(p), "days", days(p),
                "status", xjh ? "3" : "2", "is_deposit", dep ? "1" : "0",
                "repay_way", J.s(p, "repay_way_view"), "auto_repeat|reinvest_flag", r.s("auto_repeat", "0"),
                "uuid", BackendServer.newSessionId());
        J.arr(u, xjh ? "xjh_orders" : "orders").add(order);
        J.arr(p, "investors").add(J.o("uid", J.s(u, "uid"), "mobile", J.mask(J.s(u, "mobile")), "real_name", mask(J.s(u, "real_name")),
                "money", J.m(money), "ctime", J.dateTime(now), "from_client", "Android", "is_pre_sale", "0", "type_xjh", xjh ? "1" : "0"));
        u.addProperty("is_newbie", "0");
        if (discount > 0) State.add(u, "earned_reward", discount);
        State.add(u, "credit", (int) (money * days(p) / 365.0));
        st.fund(u, 2, "投资", -pay, J.s(p, "prj_name"), "投资" + J.s(p, "prj_name") + (discount > 0 ? "，使用优惠" + J.m(discount) + "元" : ""), dep, "成功");
        st.message(u, "投资成功", "您已成功投资" + J.s(p, "prj_name") + " " + J.mv(money) + "元，预期收益" + J.mv(income) + "元。", State.MSG_INVEST, J.s(p, "id"));
        if (J.d(p, "remaining_amount") <= 0) fullyFunded(p);
        return payResult(u, p, order);
    }

    /** A sold-out product starts its term: the orders in it move from bidding to repaying. */
    void fullyFunded(JsonObject p) {
        for (JsonObject u : st.users()) {
            for (String k : new String[]{"orders", "xjh_orders"}) {
                for (JsonObject o : J.list(J.arr(u, k))) {
                    if (J.s(p, "id").equals(J.s(o, "prj_id")) && "2".equals(J.s(o, "status"))) {
                        o.addProperty("status", "3");
                        st.message(u, "项目满标", J.s(p, "prj_name") + "已满标，开始计息。", State.MSG_INVEST, J.s(p, "id"));
                    }
                }
            }
        }
    }

    static String mask(String name) {
        return name == null || name.isEmpty() ? "" : name.substring(0, 1) + "**";
    }

    static void checkPayPassword(JsonObject u, String sent) {
        int errors = J.i(u, "pay_errors");
        if (errors >= 5) throw new Fail("支付密码错误次数过多，请找回支付密码");
        if (!State.pwdMatches(J.s(u, "pay_password"), sent)) {
            u.addProperty("pay_errors", errors + 1);
            throw new Fail("支付密码错误，还可以尝试" + (4 - errors) + "次");
        }
        u.addProperty("pay_errors", 0);
    }

    /** FinancePayResultData for an order: status "3" = done (the app reads 1 as pending, 2 as retry). */
    static JsonObject payResult(JsonObject u, JsonObject p, JsonObject order) {
        String credit = String.valueOf((int) (J.d(order, "money") * J.d(order, "days") / 365.0));
        return J.o("status", "3", "uuid", J.s(order, "uuid"), "order_id|xoid", J.s(order, "order_id"), "prj_id", J.s(p, "id"),
                "prj_name", J.s(p, "prj_name"), "prj_business_type_name", J.s(p, "prj_business_type_name"),
                "money", J.m(J.d(order, "money")), "amount_show", J.mv(J.d(order, "money")), "possible_yield|total_yield", J.m(J.d(order, "income")), "expect_repay_time|repay_date", J.date((long) J.d(order, "repay_ts")), "qixidate", J.date((long) J.d(order, "value_ts")),
                "is_deposit", J.s(order, "is_deposit"), "credit|bonus_points", credit, "is_open", "1",
                "content", J.a(J.a("获得积分", credit)), "show_security_icon", "1", "is_auto_repeat", J.s(order, "auto_repeat"),
                // the plan's result page lines, read by position: title; state, amount, note; two label-date pairs
                "title1", J.a(J.s(p, "prj_name")), "message1", J.a("委托成功", J.mv(J.d(order, "money")) + "元", "预期收益" + J.mv(J.d(order, "income")) + "元"),
                "message2", J.a("起息日", J.date((long) J.d(order, "value_ts"))), "message3", J.a("到期日", J.date((long) J.d(order, "repay_ts"))),
                "remain_money", J.m(J.d(u, "balance")), "share_bonus_alert_info", J.o("is_alert", "0"));
    }

    JsonObject findOrder(JsonObject u, String id) {
        JsonObject o = J.find(J.arr(u, "orders"), "order_id", id);
        return o != null ? o : J.find(J.arr(u, "xjh_orders"), "order_id", id);
    }

    // ------------------------------------------------------------------ lists

    List<JsonObject> filtered(Req r) {
        List<JsonObject> out = new ArrayList<>();
        String types = chosen(r.s("prj_business_type"));
        String limits = chosen(r.s("time_limit"));
        String ways = chosen(r.s("repay_way"));
        String level = r.s("recommend_level", "0");
        for (JsonObject p : st.products()) {
            if (!listed(p) || !onSale(p)) continue;
            if (!"0".equals(level) && !level.equals(J.s(p, "recommend_level"))) continue;
            if (types != null && !inList(types, J.s(p, "prj_business_type"))) continue;
            if (ways != null && !inList(ways, J.s(p, "repay_way"))) continue;
            if (limits != null && !inList(limits, limitKey(p))) continue;
            out.add(p);
        }
        String field = r.s("sort_field", "0");
        final boolean asc = "asc".equals(r.s("order"));
        Comparator<JsonObject> c = null;
        if ("2".equals(field)) c = Comparator.comparingDouble(FinanceHandlers::yearRate);
        if ("3".equals(field)) c = Comparator.comparingInt(FinanceHandlers::days);
        if (c != null) out.sort(asc ? c : c.reversed());
        return out;
    }

    /** A filter's choice, or null for none: the list screens send "0" for "all". */
    static String chosen(String csv) {
        return csv == null || csv.isEmpty() || "0".equals(csv) ? null : csv;
    }

    static boolean inList(String csv, String v) {
        for (String s : csv.split(",")) if (!s.trim().isEmpty() && s.trim().equals(v)) return true;
        return false;
    }

    /** Key of the term filter: 1 up to 1 month, 2 up to 3 months, 3 up to 6 months, 4 up to 12 months, 5 longer. */
    static String limitKey(JsonObject p) {
        int d = days(p);
        return d <= 30 ? "1" : d <= 90 ? "2" : d <= 180 ? "3" : d <= 365 ? "4" : "5";
    }

    static JsonArray items(List<JsonObject> ps) {
        JsonArray a = new JsonArray();
        for (JsonObject p : ps) a.add(prj(p));
        return a;
    }

    List<JsonObject> soldOut() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : st.products()) if (listed(p) && !onSale(p)) out.add(p);
        out.sort(Comparator.comparingLong(FinanceHandlers::endTs).reversed());
        return out;
    }

    JsonObject investors(Req r, JsonObject p, int page, int size) {
        List<JsonObject> all = State.newest(J.arr(p, "investors"));
        return J.o("count_prjorder", String.valueOf(all.size()), "demand_amount", J.mv(J.d(p, "demand_amount")),
                "remaining_amount", J.mv(J.d(p, "remaining_amount")), "page", J.pageInfo(all.size(), page, size),
                "list", J.page(all, page, size));
    }

    JsonObject plan(JsonObject p, double money, long valueTs, double rate, String status) {
        JsonArray list = new JsonArray();
        int periods = "month".equals(J.s(p, "time_limit_unit")) && !J.s(p, "repay_way_view").contains("到期") ? J.i(p, "time_limit") : 1;
        double totalYield = J.r2(money * rate / 100.0 * days(p) / 365.0);
        double sumI = 0;
        for (int i = 1; i <= periods; i++) {
            boolean lastP = i == periods;
            double interest = lastP ? J.r2(totalYield - sumI) : J.r2(totalYield / periods);
            sumI += interest;
            double principal = lastP ? money : 0;
            long date = periods == 1 ? J.day(valueTs, days(p)) : J.day(valueTs, 30 * i);
            list.add(J.o("repay_periods", i + "/" + periods, "repay_type", "0", "pri_interest|repay_money", J.m(principal + interest),
                    "principal", J.m(principal), "yield", J.m(interest), "rest_principal", J.m(lastP ? 0 : money),
                    "repay_date", J.date(date), "status", status));
        }
        return J.o("list|data", list, "money|sum_principal", J.m(money), "money_plan", J.mv(money), "time_limit", J.s(p, "time_limit") + unitView(p),
                "sum_pri_interest", J.m(money + totalYield), "sum_yield", J.m(totalYield),
                "plan_time", J.date(valueTs), "total", J.o("pri_interest", J.m(money + totalYield), "principal", J.m(money), "yield", J.m(totalYield)));
    }

    JsonObject procedure(JsonObject p) {
        String bs = bidStatus(p);
        JsonArray ready = J.a(J.o("title", "项目发布", "time", J.dateTime(startTs(p) - 86400)));
        JsonArray begin = J.a(J.o("title", "开始募集", "time", J.dateTime(startTs(p))));
        JsonArray stream = new JsonArray();
        if (!"1".equals(bs) && !"2".equals(bs)) stream.add(J.o("title", "募集结束", "time", J.dateTime(Math.min(J.now(), endTs(p)))));
        JsonArray end = J.a(J.o("title", "到期还款", "time", J.date(repayTs(p))));
        return J.o("header|title", J.s(p, "prj_name"), "time", J.dateTime(startTs(p)), "ready", ready, "begin", begin,
                "stream", stream, "end", end, "show_remark", "1", "tip_show", "项目进度以平台公告为准");
    }

    // ------------------------------------------------------------------ routes

    void register() {
        srv.on("Mobile2/Invest/pdetail", r -> projectDetail(st, r));
        srv.on("Mobile2/Invest/plist", r -> {
            int page = r.i("page_no", 1), size = r.i("page_size", 10);
            List<JsonObject> all = filtered(r);
            int pages = J.pages(all.size(), size);
            return r.ok(J.o("list", items(J.page(all, page, size)), "page", String.valueOf(page), "total_page", String.valueOf(pages),
                    "total", String.valueOf(all.size()), "all_loaded", page >= pages ? "1" : "0"));
        });
        srv.on("Mobile2/Invest/listClassify", r -> {
            int page = r.i("page_no", 1), size = r.i("page_size", 10);
            List<JsonObject> all = filtered(r);
            Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
            for (JsonObject p : J.page(all, page, size)) {
                String title = J.s(p, "category", J.s(p, "prj_business_type_name"));
                groups.computeIfAbsent(title, k -> new ArrayList<>()).add(p);
            }
            JsonArray sections = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> e : groups.entrySet()) {
                JsonObject first = e.getValue().get(0);
                sections.add(J.o("title", e.getKey(), "tip", J.s(first, "category_tip"), "is_xjh", J.s(first, "is_xjh", "0"), "list", items(e.getValue())));
            }
            int pages = J.pages(all.size(), size);
            return r.ok(J.o("list", sections, "page", J.o("page", String.valueOf(page), "total_page", String.valueOf(pages),
                    "all_loaded", page >= pages ? "1" : "0")));
        });
        srv.on("Mobile2/Invest/getLatestEndList", r -> r.ok(items(J.page(soldOut(), 1, r.i("size", 10)))));
        srv.on("Mobile2/Invest/qfxList", r -> {
            int page = r.i("page", 1), size = r.i("per_page", 10);
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject p : st.products()) if (listed(p) && "1".equals(J.s(p, "is_qfx"))) all.add(p);
            return r.ok(J.o("count", String.valueOf(all.size()), "page", String.valueOf(page), "total_page", String.valueOf(J.pages(all.size(), size)),
                    "project_list", items(J.page(all, page, size))));
        });
        srv.on("Mobile2/Invest/getPrjListFilterItem", r -> r.ok(J.copy(st.data.getAsJsonObject("product_filters"))));
        srv.on("Mobile2/Invest/getPlistBonusIcon", r -> {
            JsonObject cfg = J.copy(st.data.getAsJsonObject("bonus_icon"));
            JsonObject u = r.userOrNull();
            String show = u != null && !usableRewards(u, null, 0, null).isEmpty() ? "1" : "0";
            cfg.addProperty("show_icon", show);
            JsonObject o = r.ok(cfg);
            o.addProperty("show_icon", show);
            o.addProperty("bonus_icon", J.s(cfg, "bonus_icon"));
            o.addProperty("bonus_icon_href", J.s(cfg, "bonus_icon_href"));
            return o;
        });
        srv.on("Mobile2/Invest/invest_history", r -> {
            JsonObject p = needPrj(r, "prj_id");
            return r.ok(investors(r, p, r.i("page", 1), r.i("size", 10)));
        });
        srv.on("Mobile2/Xjh/getInvestorList", r -> {
            JsonObject p = needPrj(r, "id");
            return r.ok(investors(r, p, r.i("p", 1), r.i("size", 10)));
        });
        srv.on("Mobile2/Invest/prjBaseInfo", r -> {
            JsonObject p = needPrj(r, "prj_id");
            JsonArray imgs = new JsonArray();
            for (JsonObject m : J.list(J.arr(p, "materials"))) imgs.add(J.o("k", J.s(m, "name"), "v|big", J.s(m, "big")));
            JsonArray base = new JsonArray();
            base.add(J.o("k", "项目名称", "v", J.s(p, "prj_name")));
            base.add(J.o("k", "项目编号", "v", J.s(p, "prj_no")));
            base.add(J.o("k", "融资金额", "v", J.mv(J.d(p, "demand_amount")) + "元"));
            base.add(J.o("k", "还款方式", "v", J.s(p, "repay_way_view")));
            for (JsonObject kv : J.list(J.arr(p, "base_info"))) base.add(kv);
            return r.ok(J.o("cailiaoTitle", "审核材料", "cailiaoImgList", imgs, "cailiao", J.arr(p, "materials").deepCopy(),
                    "extension", J.arr(p, "extension").deepCopy(), "base_info", base, "baoli_tips", J.s(p, "tips")));
        });
        srv.on("Mobile2/Invest/getAuditImage", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject m : J.list(J.arr(needPrj(r, "prj_id"), "materials")))
                a.add(J.o("name", J.s(m, "name"), "small", J.s(m, "small", J.s(m, "big")), "big", J.s(m, "big")));
            return r.ok(a);
        });
        srv.on("Mobile2/Invest/getGuarantor", r -> {
            JsonObject p = needPrj(r, "prj_id");
            JsonObject s = J.copy(st.data.getAsJsonObject("security_default"));
            JsonObject own = p.getAsJsonObject("security");
            if (own != null) for (Map.Entry<String, com.google.gson.JsonElement> e : own.entrySet()) s.add(e.getKey(), e.getValue().deepCopy());
            s.addProperty("prj_business_type", J.s(p, "prj_business_type"));
            s.addProperty("prj_manager_no", "M" + J.s(p, "id"));
            return r.ok(s);
        });
        srv.on("Mobile2/Invest/getPrjProcedure", r -> r.ok(procedure(needPrj(r, "prj_id"))));
        srv.on("Mobile2/FinancList/getPrjProcedure", r -> r.ok(procedure(needPrj(r, "prj_id"))));
        srv.on("Mobile2/Invest/prj_replay_plan", r -> {
            JsonObject p = needPrj(r, "prj_id");
            return r.ok(plan(p, J.d(p, "demand_amount"), valueTs(p), yearRate(p), "0"));
        });
        srv.on("Mobile2/Invest/calculator", r -> {
            JsonObject p = needPrj(r, "prj_id");
            double money = r.money("money");
            JsonObject o = r.okTop("data", J.m(yieldOf(p, money, 0)), "addon_rate", "0", "award_rate", J.rate(J.d(p, "award_rate")),
                    "year_rate", J.rate(yearRate(p)), "yield", J.m(yieldOf(p, money, 0)));
            return o;
        });
        srv.on("Mobile2/Invest/payPrjDetail", r -> {
            JsonObject p = needPrj(r, "prj_id");
            JsonObject d = prj(p);
            JsonObject u = r.userOrNull();
            risk(d, u);
            if (u != null) {
                d.addProperty("is_balance_less", J.d(u, "balance") < J.d(p, "min_bid_amount") ? "1" : "0");
                d.addProperty("usable_reward_num", String.valueOf(usableRewards(u, p, 0, null).size()));
                d.addProperty("investMoney", J.m(maxInvest(u, p)));
            }
            return r.ok(d);
        });
        srv.on("Mobile2/Invest/getMaxInvestMoney", r -> {
            JsonObject u = r.user();
            JsonObject p = needPrj(r, "prj_id");
            double m = maxInvest(u, p);
            return r.ok(J.o("money", J.m(m).replace(".00", ""), "top_amount_view", J.mv(m), "deposit_amount", J.m(J.d(u, "cg_balance")),
                    "prj_business_type", J.s(p, "prj_business_type"), "isPermonth", "0", "mjdays|ykdays", String.valueOf(days(p)),
                    "total_year_rate|year_rate", J.rate(yearRate(p)),
                    "rewardInfo", J.o("recommand_reward", recommendation(u, p, m), "reward_count", rewardCount(u, p, m))));
        });
        srv.on("Mobile2/Invest/pbuyCheck", r -> {
            JsonObject u = r.user();
            JsonObject p = needPrj(r, "prjid");
            double money = r.money("money");
            String bs = bidStatus(p);
            if (!"2".equals(bs)) throw new Fail("1".equals(bs) ? "项目尚未开始募集" : "项目已结束募集");
            if (money > J.d(p, "remaining_amount") + 1e-9) throw new Fail("投资金额超过项目剩余可投金额" + J.mv(J.d(p, "remaining_amount")) + "元");
            if (money < J.d(p, "min_bid_amount") && Math.abs(money - J.d(p, "remaining_amount")) > 0.005)
                throw new Fail("投资金额不能低于起投金额" + J.mv(J.d(p, "min_bid_amount")) + "元");
            String balKey = "1".equals(J.s(p, "is_deposit")) ? "cg_balance" : "balance";
            JsonObject rec = recommendation(u, p, money);
            double discount = "1".equals(J.s(rec, "reward_type")) || "2".equals(J.s(rec, "reward_type")) ? J.d(rec, "amount") : 0;
            if (J.d(u, balKey) + discount + 1e-9 < money) throw new Fail("账户余额不足，请先充值");
            JsonObject d = prj(p);
            d.addProperty("money", J.m(money));
            d.addProperty("income", J.m(yieldOf(p, money, 0)));
            d.addProperty("usemoney", J.m(money - discount));
            d.addProperty("is_tips", "0");
            d.addProperty("tips_error", "");
            d.addProperty("xprjIdAccess", J.s(p, "id"));
            d.addProperty("practice_money", J.m(money));
            d.add("rewardInfo", rec);
            return r.ok(d);
        });
        srv.on("Mobile2/Invest/pbuyN", r -> {
            JsonObject u = r.user();
            JsonObject p = needPrj(r, "prj_id");
            if ("1".equals(J.s(p, "is_xjh"))) throw new Fail("该项目请通过智能投资加入");
            double money = r.money("money");
            return r.ok(invest(r, u, p, money, r.s("paypwd"), r.s("reward_type", "0"), r.s("reward_id")), "投资成功");
        });
        BackendServer.Handler join = r -> {
            JsonObject u = r.user();
            JsonObject p = needPrj(r, "id");
            if (!"1".equals(J.s(p, "is_xjh"))) throw new Fail("该项目不是智能投资项目");
            double money = r.money("money");
            return r.ok(invest(r, u, p, money, r.s("pay_password"), r.s("reward_type", "0"), r.s("reward_id")), "加入成功");
        };
        srv.on("Mobile2/Xjh/joinIn", join);
        srv.on("Mobile2/Xjh/joinInZs", join);
        srv.on("Mobile2/Invest/getInvestorStatus", r -> {
            JsonObject u = r.user();
            String prj = r.need("prj_id", "订单编号");
            String uuid = r.s("uuid");
            JsonObject order = null;
            for (String k : new String[]{"orders", "xjh_orders"}) {
                for (JsonObject o : J.list(J.arr(u, k))) {
                    if ((uuid != null && uuid.equals(J.s(o, "uuid"))) || prj.equals(J.s(o, "order_id"))) order = o;
                }
            }
            if (order == null) throw new Fail("订单不存在");
            JsonObject p = st.product(J.s(order, "prj_id"));
            JsonObject d = payResult(u, p, order);
            d.addProperty("status", "2");
            return r.ok(d);
        });
        srv.on("Mobile2/PayPassword/checkPayPassword", r -> {
            JsonObject u = r.user();
            if (J.s(u, "pay_password").isEmpty()) throw new Fail("请先设置支付密码");
            checkPayPassword(u, r.need("payPassword", "支付密码"));
            u.addProperty("pay_checked", J.now()); // a fast cash that follows sends no password of its own
            return r.ok(null, "支付密码正确");
        });
        srv.on("Mobile2/AppStats/iCallback", r -> {
            st.list("stats").add(J.o("action", "invest", "source", r.s("source", ""), "uid", r.s("uid", ""), "money", r.s("money", ""), "device", r.device()));
            return r.ok(null);
        });
        srv.on("Mobile2/Invest/riskSign", r -> {
            JsonObject u = r.user();
            u.addProperty("risk_signed", r.s("is_grant", "1"));
            return r.ok(null, "签署成功");
        });

        // rewards
        srv.on("Mobile2/Invest/getRewardList", r -> rewardList(r, "prjid"));
        srv.on("Mobile2/Xjh/xRewardList", r -> rewardList(r, "id"));
        srv.on("Mobile2/Invest/getRewardBonusList", r -> bonusList(r, "prjid"));
        srv.on("Mobile2/Xjh/xRewardBonusList", r -> bonusList(r, "id"));
        srv.on("Mobile2/Invest/rewardCalculate", r -> rewardCalc(r, "prj_id"));
        srv.on("Mobile2/Xjh/xRewardCalculate", r -> rewardCalc(r, "id"));
        srv.on("Mobile2/Xjh/xReward", r -> {
            JsonObject u = r.user();
            JsonObject p = needPrj(r, "id");
            double money = r.money("money");
            JsonObject rec = recommendation(u, p, money);
            double discount = "3".equals(J.s(rec, "reward_type")) || "0".equals(J.s(rec, "reward_type")) ? 0 : J.d(rec, "amount");
            return r.ok(J.o("total_rate", J.s(rec, "total_rate"), "usemoney", J.m(money - discount),
                    "rewardInfo", J.o("reward_count", rewardCount(u, p, money), "recommand_reward", rec)));
        });

        // plan products (Xjh)
        srv.on("Mobile2/Xjh/xDetail", r -> {
            JsonObject p = needPrj(r, "id");
            JsonObject x = prj(p);
            JsonObject u = r.userOrNull();
            risk(x, u);
            double bal = u == null ? 0 : J.d(u, "balance");
            double zs = u == null ? 0 : J.d(u, "cg_balance");
            // the plan's invest popup reads amount, zs_amount and max_bid_amount in fen
            double max = J.d(p, "max_bid_amount") > 0 ? Math.min(J.d(p, "max_bid_amount"), J.d(p, "remaining_amount")) : J.d(p, "remaining_amount");
            x.addProperty("amount", String.valueOf(Math.round(bal * 100)));
            x.addProperty("zs_amount", String.valueOf(Math.round(zs * 100)));
            x.addProperty("amount_view", J.mv(bal));
            x.addProperty("zs_amount_view", J.mv(zs));
            x.addProperty("cg_amount", J.m(zs));
            x.addProperty("cg_amount_view", J.mv(zs));
            x.addProperty("max_bid_amount", String.valueOf(Math.round(max * 100)));
            x.addProperty("max_amount", J.m(max));
            x.addProperty("max_amount_view", J.mv(max));
            x.addProperty("moneyInvest", u == null ? "0" : J.m(maxInvest(u, p)));
            OldHandlers.remind(x, u, p);
            // the detail page copies these over the plan's own, so they are in fen as well
            return r.ok(J.o("amount", x.get("amount"), "amount_view", J.mv(bal), "zs_amount", x.get("zs_amount"), "zs_amount_view", J.mv(zs),
                    "user_level_access", "1", "protocol_name", "《智能投资服务协议》", "cgState", "1", "depositoryUrl", "",
                    "riskAssessData", x.get("riskAssessData"), "x_prj", x));
        });
        srv.on("Mobile2/Xjh/getYieldByAmount", r -> {
            JsonObject p = needPrj(r, "id");
            double money = r.money("amount");
            double jiaxi = r.s("jiaxi_rate") == null ? 0 : Double.parseDouble(r.s("jiaxi_rate"));
            double addon = addonRate(p, money);
            double extra = jiaxi + addon;
            double y = yieldOf(p, money, extra);
            return r.ok(J.o("yield", J.m(y), "total_rate", J.rate(yearRate(p) + extra), "base_rate", J.rate(J.d(p, "base_rate")),
                    "addon_rate", J.rate(addon), "jiaxi_rate", J.rate(jiaxi), "award_rate", J.rate(J.d(p, "award_rate")), "year_rate", J.rate(yearRate(p)), "benxi", J.m(money + y)));
        });
        srv.on("Mobile2/Xjh/getisInRedelivery", r -> {
            JsonObject u = r.user();
            String date = r.s("repay_date");
            double money = 0;
            for (JsonObject o : J.list(J.arr(u, "xjh_orders")))
                if (date == null || date.equals(J.date((long) J.d(o, "repay_ts")))) if ("1".equals(J.s(o, "reinvest_flag"))) money += J.d(o, "money");
            boolean on = money > 0;
            return r.ok(J.o("status", on ? "1" : "0", "content", on ? "到期本金" + J.mv(money) + "元将自动复投" : "当日无自动复投",
                    "income|usemoney", J.m(money), "total_rate", "0"));
        });
        srv.on("Mobile2/Xjh/toAppointQuit", r -> {
            JsonObject u = r.user();
            JsonObject o = xorder(u, r.need("xoid", "订单编号"));
            long q = quitDate(r.s("quit_date"), o);
            return r.ok(quitInfo(o, q));
        });
        srv.on("Mobile2/Xjh/appointQuitCheck", r -> {
            JsonObject u = r.user();
            JsonObject o = xorder(u, r.need("xoid", "订单编号"));
            quitDate(r.s("qtime"), o);
            if (!"3".equals(J.s(o, "status")) && !"2".equals(J.s(o, "status"))) throw new Fail("该订单不可退出");
            return r.ok(null, "可以预约退出");
        });
        srv.on("Mobile2/Xjh/appointQuit", r -> {
            JsonObject u = r.user();
            JsonObject o = xorder(u, r.need("xoid", "订单编号"));
            long q = quitDate(r.s("qtime"), o);
            if (!"3".equals(J.s(o, "status")) && !"2".equals(J.s(o, "status"))) throw new Fail("该订单不可退出");
            checkPayPassword(u, r.need("pay_password", "支付密码"));
            JsonObject info = quitInfo(o, q);
            o.addProperty("appoint_id", st.nextId());
            o.addProperty("appoint_quit_ts", q);
            o.addProperty("quit_type", r.s("quit_type", "1"));
            o.addProperty("exit_fee", J.d(info, "exit_fee"));
            J.arr(u, "quits").add(J.o("xoid", J.s(o, "order_id"), "appoint_id", J.s(o, "appoint_id"), "quit_date", J.date(q),
                    "money", J.m(J.d(o, "money")), "exit_fee", J.s(info, "exit_fee"), "ctime", J.dateTime(J.now()), "status", "1"));
            st.message(u, "预约退出成功", J.s(o, "prj_name") + "将于" + J.date(q) + "退出，预计到账" + J.s(info, "actual_arrival_money") + "元。", State.MSG_INVEST, J.s(o, "prj_id"));
            return r.ok(J.o("appoint_message", "预约退出成功", "appoint_time", J.dateTime(J.now()), "appoint_quit_money", J.s(info, "appoint_quit_money"),
                    "join_message", "加入" + J.s(o, "prj_name"), "join_time", J.dateTime((long) J.d(o, "ctime")),
                    "repay_message", "预计到账" + J.s(info, "actual_arrival_money") + "元", "repay_date", J.date(q), "status", "3"), "预约退出成功");
        });

        // gift addresses
        srv.on("Mobile2/Special/getGiftAddress", r -> {
            JsonObject u = r.user();
            JsonArray list = new JsonArray();
            for (JsonObject a : J.list(J.arr(u, "addresses"))) list.add(a.deepCopy());
            return r.ok(J.o("list", list));
        });
        srv.on("Mobile2/Special/editGiftAddress", r -> {
            JsonObject u = r.user();
            String name = r.need("name", "收货人");
            String mobile = r.need("mobile", "手机号");
            if (!LoginHandlers.mobileOk(mobile)) throw new Fail("手机号格式不正确");
            String addr = r.need("address", "收货地址");
            String id = r.s("id");
            JsonObject a = id == null ? null : J.find(J.arr(u, "addresses"), "id", id);
            if (id != null && a == null) throw new Fail("地址不存在");
            if (a == null) {
                a = J.o("id", st.nextId(), "isDefault", J.arr(u, "addresses").size() == 0 ? "1" : "0");
                J.arr(u, "addresses").add(a);
            }
            a.addProperty("name", name);
            a.addProperty("mobile", mobile);
            a.addProperty("address", addr);
            return r.ok(a.deepCopy(), "保存成功");
        });
        srv.on("Mobile2/Special/addRessid", r -> {
            JsonObject u = r.user();
            JsonObject a = J.find(J.arr(u, "addresses"), "id", r.need("addressId", "收货地址"));
            if (a == null) throw new Fail("地址不存在");
            JsonObject o = findOrder(u, r.need("orderId", "订单编号"));
            if (o == null) throw new Fail("订单不存在");
            o.addProperty("gift_address_id", J.s(a, "id"));
            return r.ok(null, "设置成功");
        });

        // auto invest
        srv.on("Mobile2/User/sendSwitchAutoInvest", r -> {
            JsonObject u = r.user();
            st.sendCode(J.s(u, "mobile"), "autoinvest");
            return r.ok(J.o("mobile", J.mask(J.s(u, "mobile"))), "验证码已发送");
        });
        srv.on("Mobile2/User/doSwitchAutoInvest", r -> {
            JsonObject u = r.user();
            st.needCode(J.s(u, "mobile"), "autoinvest", r.s("verify_code"));
            String flag = r.s("flag", "0");
            u.addProperty("auto_invest_" + r.s("type", "1"), flag);
            return r.ok(J.o("zs_close_invest_code", "1".equals(flag) ? "0" : "1"), "设置成功");
        });

        srv.on("Mobile2/CompanySalary/getTotalByCompanyId", r -> {
            JsonObject u = r.user();
            JsonObject c = J.obj(u, "company");
            JsonObject company = c.has("code") ? J.find(st.list("companies"), "code", J.s(c, "code")) : null;
            int prjCount = 0;
            for (JsonObject p : st.products()) if ("1".equals(J.s(p, "is_qfx"))) prjCount++;
            return r.ok(J.o("qfx_user_count", company == null ? "0" : String.valueOf(countMembers(J.s(company, "code"))),
                    "prj_count", String.valueOf(prjCount), "income_count", J.m(J.d(u, "earned_interest")),
                    "logo_url", company == null ? "" : J.s(company, "logo_url")));
        });
        srv.on("Mobile2/BonusPoint/investPoint", r -> {
            JsonObject u = r.user();
            String id = r.s("oid", r.s("xoid"));
            if (id == null) throw new Fail("请输入订单编号");
            JsonObject o = findOrder(u, id);
            if (o == null) throw new Fail("订单不存在");
            String credit = String.valueOf((int) (J.d(o, "money") * J.d(o, "days") / 365.0));
            return r.ok(J.o("credit", credit, "is_open", "1", "share_bonus_alert_info", J.o("is_alert", "0", "invest_notice", "投资获得" + credit + "积分",
                    "bonus_notice", "", "share_notice", "", "img_url", "", "share_title", "", "share_content", "", "share_url", "")));
        });
    }

    int countMembers(String code) {
        int n = 0;
        for (JsonObject u : st.users()) if (code.equals(J.s(J.obj(u, "company"), "code"))) n++;
        return n;
    }

    JsonObject rewardList(Req r, String prjKey) {
        JsonObject u = r.user();
        JsonObject p = needPrj(r, prjKey);
        double money = r.s("money") == null ? 0 : r.money("money");
        String type = r.s("reward_type", "0");
        JsonObject best = best(u, p, money);
        JsonArray a = new JsonArray();
        for (JsonObject w : usableRewards(u, p, money, type)) a.add(rewardItem(w, p, money, w == best));
        return r.ok(a);
    }

    JsonObject bonusList(Req r, String prjKey) {
        JsonObject u = r.user();
        JsonObject p = needPrj(r, prjKey);
        double money = r.s("money") == null ? 0 : Double.parseDouble(r.s("money"));
        JsonArray a = new JsonArray();
        for (JsonObject w : usableRewards(u, p, money, "1")) a.add(rewardItem(w, p, money, false));
        return r.ok(J.o("bonus_list", a));
    }

    JsonObject rewardCalc(Req r, String prjKey) {
        JsonObject u = r.user();
        JsonObject p = needPrj(r, prjKey);
        double money = r.money("money");
        String type = r.s("reward_type", "0");
        double extra = 0, discount = 0;
        if (!"0".equals(type)) {
            JsonObject w = J.find(J.arr(u, "rewards"), "reward_id", r.need("reward_id", "优惠券"));
            if (w == null || !type.equals(J.s(w, "reward_type"))) throw new Fail("优惠券不存在");
            if (!usable(w, p, money)) throw new Fail("该优惠券不可用于本次投资");
            if ("3".equals(type)) extra = J.d(w, "amount");
            else discount = Math.min(money, J.d(w, "amount"));
        }
        return r.ok(J.o("isInvest", J.d(u, "balance") + discount >= money ? "1" : "0", "total_rate", J.rate(yearRate(p) + extra),
                "income", J.m(yieldOf(p, money, extra)), "usemoney", J.m(money - discount), "reward_count", rewardCount(u, p, money)));
    }

    JsonObject xorder(JsonObject u, String id) {
        JsonObject o = J.find(J.arr(u, "xjh_orders"), "order_id", id);
        if (o == null) throw new Fail("订单不存在");
        return o;
    }

    /** The quit date asked for (yyyyMMdd), at least tomorrow and not after the order's end. */
    static long quitDate(String text, JsonObject o) {
        long q;
        if (text == null) q = J.day(J.now(), 1);
        else {
            try {
                q = new java.text.SimpleDateFormat("yyyyMMdd").parse(text).getTime() / 1000;
            } catch (java.text.ParseException e) {
                throw new Fail("退出日期格式错误");
            }
        }
        if (q < J.now() - 86400) throw new Fail("退出日期不能早于今天");
        if (q > J.d(o, "repay_ts")) throw new Fail("退出日期不能晚于到期日");
        return q;
    }

    /** AdvanceQuitData: what quitting the plan order on date q pays out. Fee: 1% of principal. */
    static JsonObject quitInfo(JsonObject o, long q) {
        double money = J.d(o, "money");
        long held = Math.max(0, (q - (long) J.d(o, "value_ts")) / 86400);
        double y = J.r2(money * J.d(o, "rate") / 100.0 * held / 365.0);
        double fee = J.r2(money * 0.01);
        JsonArray days = new JsonArray();
        for (int i = 1; i <= 10; i++) days.add(J.date(J.day(J.now(), i)).replace("-", ""));
        return J.o("money|appoint_quit_money|maxmoney|surplus_money", J.m(money), "actual_arrival_money", J.m(money + y - fee), "yield", J.m(y),
                "exit_fee|koumoney", J.m(fee), "exit_date", J.date(q), "content", "提前退出收取本金1%的手续费",
                "time_limit_day", J.s(o, "days"), "due_date", J.date((long) J.d(o, "repay_ts")), "exit_rate_show", "1%", "workdaylist", days);
    }

}
