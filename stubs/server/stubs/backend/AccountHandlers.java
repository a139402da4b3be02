/*
 * Answers the account-side request paths of the backend and builds the JSON shapes those answers
 * use. register() installs one lambda per path on srv. Most handlers start with r.user() and then
 * read or change that user's JsonObject in st in place: balances, cards, orders, plan orders,
 * fast-cash requests, messages and devices. Changes made by one request are therefore seen by the
 * next. Several flows span more than one request: pay-password reset, mobile change, security
 * questions, and withdrawal by SMS. They pass marks between requests through r.session.attrs, so
 * their steps must arrive in order within one session. Every refusal is thrown as a Fail carrying
 * a message; none is returned as a normal reply.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import stubs.backend.BackendServer.Fail;

/**
 * Paths of com.galrorel.account.api.AccountApi: the user's settings and security, balances,
 * withdrawals, balance moves, bank cards, fund records, investment records and plan orders,
 * transfers (fast cash), messages, news, help questions, activity areas, devices, invitations
 * and the enterprise (company salary) binding.
 */
class AccountHandlers {
    /**
     * The server that register() installs the handlers on, and whose baseUrl() starts every link
     * built in this class (uploads, news, protocols, QR codes).
     */
    private final BackendServer srv;
    /**
     * Taken once from srv.state in the constructor. All user, list and config reads below go
     * through it, so every handler works on the same objects.
     */
    private final State st;

    /**
     * Only stores references and registers nothing. A caller must still call register() before any
     * path is served.
     */
    AccountHandlers(BackendServer srv) {
        this.srv = srv;
        this.st = srv.state;
    }

    /** The avatar object (AccountSettingImg). */
    static JsonObject ava(JsonObject u) {
        // A user with no avatar still gets a complete object. Every size variant named in the key
        // string carries the one stored avatar value; no resized copies are made here.
        String url = J.s(u, "avatar", "");
        return J.o("url|url_s50|url_s100|url_s300|url_s700", url);
    }

    /** Notes the request's device on the user's device list (equipment management). */
    static void touchDevice(State st, Req r, JsonObject u) {
        // The device is identified only by the id the request reports. A device_id seen before is
        // found again, so a repeat login adds no second entry.
        String dev = r.device();
        JsonObject d = J.find(J.arr(u, "devices"), "device_id", dev);
        long now = J.now();
        // First sight of this device. The entry gets its own id from st.nextId(), and delDevice
        // removes entries by that id, not by device_id. is_usual starts at "0" and cTime stays
        // empty.
        if (d == null) {
            d = J.o("id", st.nextId(), "device_id", dev, "deviceName", "Android " + J.tail(dev), "deviceType", "Android",
                    "cTime", "", "is_usual", "0");
            J.arr(u, "devices").add(d);
        }
        // Runs for new and known devices alike, so lastLoginTime is always the time of the latest
        // call that reached here.
        d.addProperty("lastLoginTime", J.dateTime(now));
    }

    static String yes(boolean b) {
        // Every yes/no flag in these answers is the text "1" or "0", never a JSON boolean. Callers
        // that compare flags must compare strings.
        return b ? "1" : "0";
    }

    /** The user's risk assessment (settings row, detail pages); u null: nobody logged in. */
    static JsonObject riskAssess(JsonObject u) {
        // With no user, an empty object stands in for the stored assessment, so the answer reads
        // as not assessed instead of failing on null.
        JsonObject ra = u == null ? new JsonObject() : J.obj(u, "risk_assess");
        // An assessment counts as done once risk_assess has an assess_result key at all. Its value
        // is only echoed back, never checked. Before that, riskMsg asks the user to assess first,
        // and assess_result shows 未评估.
        boolean done = ra.has("assess_result");
        return J.o("isShowRisk", "1", "riskMsg", done ? "" : "请先完成风险评估", "isCompel", "0", "alertType", "0", "riskUrl", "",
                "risk_protocol_compel", "0", "assess_switch_compel", "0",
                "assess_status", done ? "1" : "0", "assess_result", done ? J.s(ra, "assess_result") : "未评估", "assessUrl", "");
    }

    /** AccountSettingData. */
    static JsonObject settings(JsonObject u) {
        // Most is_* flags test whether a stored text is non-empty: real name, email, pay password
        // and security-question key. is_binding_bank tests the card count, and
        // set_prj_list_favorite tests the favorites size. Mobile auth works the other way: it
        // reads as done unless mobile_auth gives "0". corp_status depends only on whether the
        // company object holds a code.
        JsonObject c = J.obj(u, "company");
        return J.o("uname", J.s(u, "uname"), "safe_level_label", LoginHandlers.safeLevel(u), "is_id_auth", yes(!J.s(u, "real_name").isEmpty()),
                "is_email_auth", yes(!J.s(u, "email").isEmpty()), "is_mobile_auth", yes(!"0".equals(J.s(u, "mobile_auth", "1"))),
                "is_paypwd_mobile_set", yes(!J.s(u, "pay_password").isEmpty()), "is_binding_bank", yes(J.arr(u, "cards").size() > 0),
                "is_set_sqa", yes(!J.s(u, "sqa_key").isEmpty()), "is_set_uname", "1", "mobile", J.mask(J.s(u, "mobile")),
                "real_name", J.s(u, "real_name"), "email", J.s(u, "email"), "ava", ava(u),
                "corp_name", J.s(c, "name"), "corp_status", yes(c.has("code")), "risk_assess", riskAssess(u),
                "set_prj_list_favorite", yes(J.obj(u, "favorites").size() > 0), "uid", J.s(u, "uid"));
    }

    /** One bank card (BankInfo and the withdrawal card shapes). */
    static JsonObject card(JsonObject c, JsonObject u) {
        // The full account number is sent out under the account_no keys. The display fields use
        // only J.tail of it, prefixed with a fixed mask.
        String no = J.s(c, "account_no");
        String tail = J.tail(no);
        // The cashout ceiling comes from the depository balance (cg_balance) when the card's is_cg
        // is "1", and from the common balance otherwise. onceLimit and dayLimit are fixed texts.
        // No handler in this class enforces them when money is withdrawn.
        return J.o("id|bank_card_id|out_account_id", J.s(c, "id"),
                "code|bank|bank_code", J.s(c, "bank_code"),
                "name|bank_name", J.s(c, "bank_name"), "iconUrl|icon_url|logo_url|bank_logo", J.s(c, "logo"),
                "owner|acount_name", J.s(u, "real_name"),
                "account_no|out_account_no", no, "accountShort|account_short|short_account_no|bank_no_tail", tail, "bank_no|accountCover|account_cover", "**** **** **** " + tail,
                "subBankId|sub_bank_id", J.s(c, "sub_bank_id"), "sub_bank", J.s(c, "sub_bank"),
                "bank_province", J.s(c, "province"), "bank_city", J.s(c, "city"), "isCg|is_cg", J.s(c, "is_cg", "0"),
                "type", J.s(c, "card_type", "储蓄卡"), "bgStatus", "1", "is_default", J.s(c, "is_default", "0"),
                "onceLimit", "50000.00", "dayLimit|limit_money", "500000.00", "maxCashoutAmount|cashoutAmount|cashoutAmountTotal|bankCashoutAmountTotal|mcashoutAmount", J.m(J.d(u, "1".equals(J.s(c, "is_cg")) ? "cg_balance" : "balance")), "freeze_cashout_amount", J.m(J.d(u, "frozen")),
                "channel", "1", "mobile", J.mask(J.s(u, "mobile")));
    }

    JsonObject needCard(JsonObject u, String id) {
        // Only this user's own card list is searched. An id that belongs to another user's card
        // fails exactly like an unknown one.
        JsonObject c = J.find(J.arr(u, "cards"), "id", id);
        if (c == null) throw new Fail("银行卡不存在");
        return c;
    }

    static JsonObject bankOf(State st, String code) {
        return J.find(st.list("banks"), "code", code);
    }

    /** An investment order as the record lists read it (ManageFinanceListInfoItem). */
    JsonObject orderItem(JsonObject u, JsonObject o) {
        // The product can be missing from the state. p is then null, and start_bid_time and
        // schedule fall back to "" and "100" instead of being looked up.
        JsonObject p = st.product(J.s(o, "prj_id"));
        String status = J.s(o, "status");
        double money = J.d(o, "money");
        // Status labels are 2 募集中 (raising funds), 3 还款中 (repaying), 5 已转让 (transferred) and 6 已流标
        // (failed to fund). Every other status, 4 included, shows 已还清 (paid off).
        String show = "2".equals(status) ? "募集中" : "3".equals(status) ? "还款中" : "5".equals(status) ? "已转让" : "6".equals(status) ? "已流标" : "已还清";
        // Only requests still kept in fastcash are found here. complete moves cancelled ones to
        // fastcash_cancelled, so fc is null both when the order was never offered and when its
        // offer was cancelled.
        JsonObject fc = J.find(J.arr(u, "fastcash"), "order_id", J.s(o, "order_id"));
        // benxi is principal plus income; money 1000 with income 35 gives 1035. can_bianxian is
        // "1" only for a repaying order (status 3) with no entry in fastcash. type is 1 with no
        // request, 2 while the request's status is "1", and 3 after that. FastCashList uses the
        // same 1/2/3 split for its tabs.
        return J.o("id|order_id|prj_order_id|oid", J.s(o, "order_id"),
                "prj_id", J.s(o, "prj_id"), "prj_name", J.s(o, "prj_name"), "prj_no|prj_number", J.s(o, "prj_no"),
                "prj_type", J.s(o, "prj_type"), "prj_type_display|prj_business_type_name", J.s(o, "prj_business_type_name"), "money|can_money", J.m(money), "money_show", J.mv(money),
                "rate", J.rate(J.d(o, "rate")), "rate_show", J.rate(J.d(o, "rate")) + "%", "income|incoming|lixi", J.m(J.d(o, "income")), "benxi", J.m(money + J.d(o, "income")),
                "profit_show|rest_income_view", J.mv(J.d(o, "income")), "income_biding", "",
                "status|zt_status|bid_status", status, "status_show|status_str|bid_status_display", show, "status_cancel", "0", "status_fail", "0",
                "time_limit_show|curr_time_limit", J.s(o, "days") + "天", "expire_time_limit", J.s(o, "days"),
                "repay_way_display|repay_way_view", J.s(o, "repay_way"),
                "buy_time_show|ctime_show|order_mtime", J.dateTime((long) J.d(o, "ctime")), "date_deal", J.date((long) J.d(o, "ctime")),
                "qixi_day|qixi_day_show", J.date((long) J.d(o, "value_ts")), "date_next_repayment|expect_repay_time|last_repay_date", J.date((long) J.d(o, "repay_ts")),
                "start_bid_time", p == null ? "" : J.dateTime(FinanceHandlers.startTs(p)), "schedule", p == null ? "100" : FinanceHandlers.schedule(p),
                "is_have_repayplan", yes(!"2".equals(status)), "is_have_contract", "1", "is_view", "1", "protocol_id", "P" + J.s(o, "prj_id"),
                "pre_protocol", "", "server_protocol", "", "protcol_url", J.o("fun", "protocol", "name", "投资协议", "type", "1", "id", J.s(o, "order_id")),
                "is_zs", J.s(o, "is_deposit"), "is_jjs", "0", "is_pre_sale", "0", "can_bianxian", yes("3".equals(status) && fc == null), "cash_money|plan_cash_money", fc == null ? "0" : J.m(J.d(fc, "cash_money")), "real_cash_money", fc != null && fc.has("real_money") ? J.m(J.d(fc, "real_money")) : "",
                "fee_money", fc == null ? "0" : J.m(J.d(fc, "fee")), "fid|transfer_id", fc == null ? "" : J.s(fc, "fid"),
                "left_cash_times", String.valueOf(leftCashTimes(u, J.s(o, "order_id"))), "type", fc == null ? "1" : "1".equals(J.s(fc, "status")) ? "2" : "3",
                "reward_type", J.s(o, "reward_type"), "rewardMoney", J.d(o, "reward_money") > 0 ? J.m(J.d(o, "reward_money")) : "",
                "hongbao", J.m(J.d(o, "reward_money")), "reward_type_tips", "", "icon_activity", "", "icon_new", "0",
                "icon_transfer", "0", "icon_can_transfer", yes("3".equals(status)), "icon_bianxian", "0", "icon_limit_amount", "0",
                "icon_only_iphone", "0", "is_transfer_active", "0",
                "repay_percent", "4".equals(status) ? "100" : "0",
                "jjs_list", new JsonArray());
    }

    List<JsonObject> ordersFor(JsonObject u, String status) {
        // Orders are kept in the order State.newest gives them, and the paging later cuts from
        // that order.
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : State.newest(J.arr(u, "orders"))) {
            String s = J.s(o, "status");
            // Tab filter. A null or "0" tab keeps every order. Tab "4" takes finished orders and
            // also transferred ones (status 5). Tabs 2, 3 and 6 each match one status. Any other
            // tab, "5" for example, matches nothing and gives an empty list.
            if (status == null || "0".equals(status)) out.add(o);
            else if ("2".equals(status) && "2".equals(s)) out.add(o);
            else if ("3".equals(status) && "3".equals(s)) out.add(o);
            else if ("4".equals(status) && ("4".equals(s) || "5".equals(s))) out.add(o);
            else if ("6".equals(status) && "6".equals(s)) out.add(o);
        }
        return out;
    }

    /**
     * A page of order items. flat: the finance-side shape, whose page and total_page are numbers;
     * otherwise the account-side shape, whose page is an object of texts.
     */
    JsonObject listData(JsonObject u, List<JsonObject> items, int page, int size, boolean flat) {
        JsonArray a = new JsonArray();
        // Only the requested page is turned into items through orderItem. total and total_page
        // count the whole filtered list.
        for (JsonObject o : J.page(items, page, size)) a.add(orderItem(u, o));
        // total_page comes from the filtered list's size. A tab with no orders still reports its
        // page number as sent.
        int pages = J.pages(items.size(), size);
        int aborted = 0;
        // count_liubiao counts failed orders (status 6) over all of the user's orders, not the
        // filtered ones, so it is the same on every tab.
        for (JsonObject o : J.list(J.arr(u, "orders"))) if ("6".equals(J.s(o, "status"))) aborted++;
        // Finance-side shape: the paging fields sit beside the list as texts. The other shape also
        // repeats them inside a page object. Client code reads one shape or the other, so a field
        // must be changed in both returns.
        if (flat) return J.o("list", a, "page", String.valueOf(page), "total_page", String.valueOf(pages), "total", String.valueOf(items.size()),
                "count_liubiao", String.valueOf(aborted));
        return J.o("list", a, "current_page", String.valueOf(page), "total_page", String.valueOf(pages), "total", String.valueOf(items.size()),
                "page", J.o("current_page", String.valueOf(page), "total_page", String.valueOf(pages), "total", String.valueOf(items.size())),
                "count_liubiao", String.valueOf(aborted));
    }

    /** A plan (Xjh) order as ManageFinanceSmxxListInfoItem. */
    static JsonObject xItem(JsonObject o) {
        String s = J.s(o, "status");
        // A plan order counts as quitting as soon as appoint_quit_ts is set, whatever its status.
        // The label then says 退出中. Otherwise 2 is matching, 3 is holding, and anything else has
        // exited.
        boolean quitting = o.has("appoint_quit_ts");
        // rest_time_limit_day is (repay_ts − now) / 86400 in whole days, never below 0. Realized
        // yield and principal show only for an exited order (status 4); every other order gets
        // "0". exit_support turns off once the order has exited.
        return J.o("id|list_no", J.s(o, "order_id"), "xprj_id", J.s(o, "prj_id"), "order_no", "X" + J.s(o, "order_id"),
                "name|prj_name", J.s(o, "prj_name"), "prj_no|prj_id_view", J.s(o, "prj_no"),
                "prj_type", J.s(o, "prj_type"), "prj_business_type_name", J.s(o, "prj_business_type_name"),
                "status", s, "status_show", quitting ? "退出中" : "2".equals(s) ? "匹配中" : "3".equals(s) ? "持有中" : "已退出",
                "rate|year_rate|total_rate", J.rate(J.d(o, "rate")),
                "config_addon_rate", J.rate(J.d(o, "extra_rate")), "money|rest_money", J.m(J.d(o, "money")),
                "time_limit_day", J.s(o, "days"), "rest_time_limit_day", String.valueOf(Math.max(0, ((long) J.d(o, "repay_ts") - J.now()) / 86400)),
                "repay_date", J.date((long) J.d(o, "repay_ts")), "value_date|freeze_time_show", J.date((long) J.d(o, "value_ts")),
                "ctime", J.dateTime((long) J.d(o, "ctime")),
                "possible_yield", J.m(J.d(o, "income")), "actual_yield|repayed_yield", "4".equals(s) ? J.m(J.d(o, "income")) : "0",
                "repayed_principal", "4".equals(s) ? J.m(J.d(o, "money")) : "0",
                "rate_exit", "1", "repay_way", J.s(o, "repay_way"), "is_have_protocol", "1", "uid", "",
                "reinvest_flag", J.s(o, "reinvest_flag", "0"), "reinvest_support", "1", "exit_support|is_display_reinvest_button", yes(!"4".equals(s)),
                "is_display_reinvest", "1", "isCg", J.s(o, "is_deposit"),
                "appoint_id", J.s(o, "appoint_id"), "appoint_quit_date", quitting ? J.date((long) J.d(o, "appoint_quit_ts")) : "",
                "arrow_status", "0", "invest_periods", J.s(o, "invest_periods", "0"), "reward_type", J.s(o, "reward_type"), "reward_type_tips", "",
                // the quit button: type 1 asks for a quit, 2 / 3 cancel an advance / a dated quit
                "quit_content", J.o("content", !quitting ? "提前退出" : "2".equals(J.s(o, "quit_type")) ? "取消预约退出" : "取消提前退出",
                        "title", "退出", "status", "1", "type", !quitting ? "1" : "2".equals(J.s(o, "quit_type")) ? "3" : "2"));
    }

    double withdrawFee(double money) {
        // The fee is one configured amount, whatever the size of the withdrawal. A missing
        // withdraw config gives 0, and a negative configured fee is raised to 0.
        JsonObject cfg = st.data.getAsJsonObject("withdraw");
        return cfg == null ? 0 : J.r2(Math.max(0, J.d(cfg, "fee")));
    }

    int freeTimes(JsonObject u) {
        // Free withdrawals left equal free_times from the config minus withdraw_count, never below
        // 0. For example, free_times 3 after 5 withdrawals gives 0, so a fee applies. A missing
        // config means no free withdrawals.
        JsonObject cfg = st.data.getAsJsonObject("withdraw");
        int free = cfg == null ? 0 : J.i(cfg, "free_times");
        return Math.max(0, free - J.i(u, "withdraw_count"));
    }

    void needPayPassword(JsonObject u, String sent) {
        // The order of checks decides the message. A user with no pay password set is told to set
        // one before a missing input is reported. The comparison itself is left to
        // FinanceHandlers.checkPayPassword.
        if (J.s(u, "pay_password").isEmpty()) throw new Fail("请先设置支付密码");
        if (sent == null) throw new Fail("请输入支付密码");
        FinanceHandlers.checkPayPassword(u, sent);
    }

    /** Moves money out to a card: checks, freezes it and records the withdrawal. */
    JsonObject withdraw(Req r, JsonObject u, double money, JsonObject card, boolean depository) {
        // depository decides which balance pays, and which one the fund records and the reply
        // refer to.
        String key = depository ? "cg_balance" : "balance";
        // freeTimes is read before withdraw_count is raised below. The last free withdrawal is
        // therefore still free.
        double fee = freeTimes(u) > 0 ? 0 : withdrawFee(money);
        // The fee comes out of the same balance, so money plus fee must fit. The 1e-9 slack lets a
        // sum that exactly equals the balance pass despite float error. For example, balance 100
        // with fee 2 allows money up to 98.
        if (money + fee > J.d(u, key) + 1e-9) throw new Fail("提现金额超过可用余额");
        JsonObject cfg = st.data.getAsJsonObject("withdraw");
        // The minimum is checked only after the balance. A request that is both too large and
        // under the minimum gets the balance message.
        if (cfg != null && money < J.d(cfg, "min")) throw new Fail("提现金额不能低于" + J.mv(J.d(cfg, "min")) + "元");
        // The balance drops by money plus fee, but only money goes into frozen, because the fee is
        // spent at once. Both changes happen before the record is added, and nothing rolls them
        // back if a later step throws.
        State.add(u, key, -(money + fee));
        State.add(u, "frozen", money);
        // Counted when the application is made, so each accepted withdrawal uses up one free time
        // at once.
        u.addProperty("withdraw_count", J.i(u, "withdraw_count") + 1);
        String id = st.nextId();
        long now = J.now();
        // Stored with status "1". getAccountBalance sums withdrawals at that status as money in
        // transit.
        JsonObject w = J.o("cashoutId", id, "money", money, "fee", fee, "card_id", J.s(card, "id"), "status", "1", "ctime", now, "depository", yes(depository));
        J.arr(u, "cashouts").add(w);
        // Two fund records are written: the withdrawal itself as still processing, and, only when
        // a fee was charged, the fee as done.
        st.fund(u, 4, "提现", -money, "", "提现至" + J.s(card, "bank_name") + "(" + J.tail(J.s(card, "account_no")) + ")，处理中", depository, "处理中");
        if (fee > 0) st.fund(u, 3, "提现手续费", -fee, "", "提现手续费", depository, "成功");
        st.message(u, "提现申请已受理", "您申请提现" + J.mv(money) + "元，资金已冻结，预计1-2个工作日到账。", State.MSG_CASH, null);
        // The reply's status "3" differs from the "1" stored on the record. remain_money is read
        // after the deduction.
        return J.o("cashoutId|taskId", id, "status", "3", "money", J.m(money), "bak", "预计1-2个工作日到账", "bank_card",
                J.s(card, "bank_name") + "(" + J.tail(J.s(card, "account_no")) + ")", "remain_money", J.m(J.d(u, key)),
                "time", J.dateTime(now), "fee", J.m(fee));
    }

    JsonObject withdrawInfo(JsonObject u, boolean depository) {
        JsonArray list = new JsonArray();
        for (JsonObject c : J.list(J.arr(u, "cards"))) {
            // On the depository page only cards with is_cg "1" are listed. On the common page the
            // condition can never hold, so every card is listed there.
            if (depository != "1".equals(J.s(c, "is_cg", "0")) && depository) continue;
            JsonObject ci = card(c, u);
            list.add(J.o("cardObjdata|card|card_obj", ci));
        }
        JsonObject cg = null;
        // cg ends up as the last card marked is_cg. setCgBank clears the mark on every other card,
        // so it leaves at most one.
        for (JsonObject c : J.list(J.arr(u, "cards"))) if ("1".equals(J.s(c, "is_cg"))) cg = c;
        double bal = J.d(u, depository ? "cg_balance" : "balance");
        // bank is null when the user has no depository card. Its amounts always come from
        // cg_balance, even on the common page.
        JsonObject bank = cg == null ? null : J.o("bank_no", "**** " + J.tail(J.s(cg, "account_no")), "bank_code", J.s(cg, "bank_code"),
                "bank_name", J.s(cg, "bank_name"), "bank_logo", J.s(cg, "logo"), "mobile", J.mask(J.s(u, "mobile")), "limit_money", "500000",
                "sub_bank", J.s(cg, "sub_bank"), "total_money|can_money", J.m(J.d(u, "cg_balance")), "amount_use_view", J.mv(J.d(u, "cg_balance")), "out_account_no", J.s(cg, "account_no"), "out_account_id", J.s(cg, "id"));
        // amount_use follows the page's balance. zs_free_money always reports cg_balance, so the
        // common page shows both balances.
        return J.o("is_has_bank", yes(J.arr(u, "cards").size() > 0), "amount_use_view", J.mv(bal), "amount_use|free_money", J.m(bal),
                "freeCashout|free_tixian_times", String.valueOf(freeTimes(u)),
                "zs_free_money|can_money|total_money", J.m(J.d(u, "cg_balance")), "data", list, "bank", bank,
                "vipClubData", J.o("vip", "0", "coupon_status", "0", "words", ""));
    }

    void register() {
        // Installs every handler of this class on srv. Each lambda runs per request and changes
        // the st objects in place.
        srv.on("Mobile2/User/userInfo", r -> {
            String uid = r.s("uid");
            // A uid sent without a login gets only the public fields. A logged-in request ignores
            // uid and answers for the session's own user.
            if (uid != null && !r.logined()) {
                // before login (gesture screen): only the public part, the name and the avatar
                JsonObject u = st.user(uid);
                if (u == null) throw new Fail("用户不存在");
                return r.ok(J.o("uid", uid, "uname", J.s(u, "uname"), "ava", ava(u)));
            }
            return r.ok(settings(r.user()));
        });
        srv.on("Mobile2/Auth/authStatus", r -> {
            JsonObject u = r.user();
            return r.ok(J.o("is_paypwd_mobile_set", yes(!J.s(u, "pay_password").isEmpty()), "is_id_auth", yes(!J.s(u, "real_name").isEmpty()),
                    "is_binding_bank", yes(J.arr(u, "cards").size() > 0), "is_set_sqa", yes(!J.s(u, "sqa_key").isEmpty()), "is_passwd_recharge", "0"));
        });
        srv.on("Mobile2/User/getAccountBalance", r -> {
            JsonObject u = r.user();
            double moving = 0;
            // movingBalance sums withdrawals still at status "1". canUseBalance adds both
            // balances; for example, balance 100 and cg_balance 50 give 150.
            for (JsonObject w : J.list(J.arr(u, "cashouts"))) if ("1".equals(J.s(w, "status"))) moving += J.d(w, "money");
            return r.ok(J.o("isZsAccountTransferAllowed", "1", "cgState", "1", "cgBalance", J.m(J.d(u, "cg_balance")),
                    "canUseBalance", J.m(J.d(u, "balance") + J.d(u, "cg_balance")), "movingBalance", J.m(moving), "movingBalance_cg", "0.00",
                    "depositoryUrl", "", "normalBalance", J.m(J.d(u, "balance")), "frozen", J.m(J.d(u, "frozen"))));
        });
        srv.on("Mobile2/User/getRepayDate", r -> {
            JsonObject u = r.user();
            long next = Long.MAX_VALUE;
            // Finds the earliest repay_ts among repaying orders (status 3). Long.MAX_VALUE means
            // none was found and becomes "". Otherwise the date is sent with its dashes removed.
            for (JsonObject o : J.list(J.arr(u, "orders"))) if ("3".equals(J.s(o, "status"))) next = Math.min(next, (long) J.d(o, "repay_ts"));
            return r.ok(J.o("returnDate", next == Long.MAX_VALUE ? "" : J.date(next).replace("-", "")));
        });

        // ---------------------------------------------------------- passwords and security
        srv.on("Mobile2/User/updatePwd", r -> {
            JsonObject u = r.user();
            String old = r.need("oldPwd", "原密码");
            String p1 = r.need("pwd1", "新密码");
            // The rules for the new password are checked before the old one. A bad new password is
            // therefore reported even when the old one is also wrong.
            LoginHandlers.checkNewPassword(p1, r.s("pwd2"));
            if (!State.pwdMatches(J.s(u, "password"), old)) throw new Fail("原密码错误");
            u.addProperty("password", State.plain(p1));
            st.message(u, "登录密码已修改", "您的登录密码已修改。", State.MSG_SYSTEM, null);
            return r.ok(null, "密码修改成功");
        });
        srv.on("Mobile2/User/updatePayPwd", r -> {
            JsonObject u = r.user();
            String old = r.need("oldPwd", "原支付密码");
            String p1 = r.need("pwd1", "新支付密码");
            // The new pair is validated before the old pay password is checked, so the format
            // message comes first here too.
            payPwdRule(p1, r.s("pwd2"));
            FinanceHandlers.checkPayPassword(u, old);
            u.addProperty("pay_password", State.plain(p1));
            st.message(u, "支付密码已修改", "您的支付密码已修改。", State.MSG_SYSTEM, null);
            return r.ok(null, "支付密码修改成功");
        });
        srv.on("Mobile2/PayPassword/getMobileCode", r -> {
            JsonObject u = r.user();
            st.sendCode(J.s(u, "mobile"), "paypwd");
            return r.ok(J.o("mobile", J.mask(J.s(u, "mobile"))), "验证码已发送");
        });
        srv.on("Mobile2/PayPassword/setPassword", r -> {
            JsonObject u = r.user();
            String type = r.s("set_type", "direct");
            String p1 = r.need("password", "支付密码");
            payPwdRule(p1, r.s("password_repeat"));
            // A first-time set needs no proof. A reset needs either the old pay password (set_type
            // "oldpasswd"), or a paypwd_ok mark left in this session by checkIdentity,
            // checkPasswordMobile, checkBank or checkSQA.
            boolean first = J.s(u, "pay_password").isEmpty();
            if (!first) {
                if ("oldpasswd".equals(type)) {
                    String old = r.s("password_old");
                    if (old == null || !State.pwdMatches(J.s(u, "pay_password"), old)) throw new Fail("原支付密码错误");
                } else if (r.session.attrs.get("paypwd_ok") == null) {
                    throw new Fail("请先完成身份验证");
                }
            }
            // Applies on every path, the first set included. The comparison uses pwdMatches
            // against the stored login password.
            if (State.pwdMatches(J.s(u, "password"), p1)) throw new Fail("支付密码不能与登录密码相同");
            u.addProperty("pay_password", State.plain(p1));
            // The pay_errors counter is cleared along with the new password.
            u.addProperty("pay_errors", 0);
            // The mark is used up on success, so a further reset needs a fresh verification. A
            // failure earlier in the handler leaves the mark in place.
            r.session.attrs.remove("paypwd_ok");
            st.message(u, first ? "支付密码已设置" : "支付密码已重置", "您的支付密码已" + (first ? "设置" : "重置") + "。", State.MSG_SYSTEM, null);
            return r.ok(null, "支付密码设置成功");
        });
        srv.on("Mobile2/PayPassword/checkIdentity", r -> {
            JsonObject u = r.user();
            String name = r.need("real_name", "真实姓名");
            String pid = r.need("person_id", "身份证号");
            // A user without a real name on file can never pass this check, whatever is sent.
            if (J.s(u, "real_name").isEmpty()) throw new Fail("您尚未实名认证");
            // The name must match exactly. The ID number is compared ignoring case, so a trailing
            // letter in either case matches.
            if (!name.equals(J.s(u, "real_name")) || !pid.equalsIgnoreCase(J.s(u, "person_id"))) throw new Fail("姓名或身份证号不正确");
            r.session.attrs.put("paypwd_ok", "identity");
            return r.ok("1", "验证通过");
        });
        // the current (mobile) pay password, as the change screen asks for it before a new one
        srv.on("Mobile2/PayPassword/checkPasswordMobile", r -> {
            JsonObject u = r.user();
            FinanceHandlers.checkPayPassword(u, r.need("password", "原支付密码"));
            r.session.attrs.put("paypwd_ok", "passwd");
            return r.ok("1", "验证通过");
        });
        srv.on("Mobile2/PayPassword/checkBank", r -> {
            JsonObject u = r.user();
            // the card number as typed, in groups of four
            String no = r.need("account_no", "银行卡号").replace(" ", "");
            // Two modes. With a code, the chosen card's number must match and the SMS code sent
            // for "paypwd" must verify. Without a code, any of the user's cards plus the ID number
            // is enough.
            if (r.s("code") != null) {
                JsonObject c = needCard(u, r.need("account_id", "银行卡"));
                if (!no.equals(J.s(c, "account_no"))) throw new Fail("银行卡号不正确");
                st.needCode(J.s(u, "mobile"), "paypwd", r.s("code"));
            } else {
                String pid = r.need("person_id", "身份证号");
                if (J.find(J.arr(u, "cards"), "account_no", no) == null) throw new Fail("银行卡号不正确");
                if (!pid.equalsIgnoreCase(J.s(u, "person_id"))) throw new Fail("身份证号不正确");
            }
            r.session.attrs.put("paypwd_ok", "bank");
            return r.ok("1", "验证通过");
        });
        srv.on("Mobile2/PayPassword/getUserSqa", r -> {
            JsonObject u = r.user();
            if (J.s(u, "sqa_key").isEmpty()) throw new Fail("您尚未设置安全问题");
            // The answer still names the question key if that question has left the shared list.
            // Only code_name turns "".
            JsonObject q = J.find(st.list("sqa_questions"), "code_no", J.s(u, "sqa_key"));
            return r.ok(J.o("code_no", J.s(u, "sqa_key"), "code_name", q == null ? "" : J.s(q, "code_name")));
        });
        srv.on("Mobile2/PayPassword/checkSQA", r -> {
            JsonObject u = r.user();
            String key = r.need("sqa_key", "安全问题");
            String value = r.need("sqa_value", "答案");
            // Both the question key and the answer must match exactly. There is no case folding or
            // trimming.
            if (!key.equals(J.s(u, "sqa_key")) || !value.equals(J.s(u, "sqa_value"))) throw new Fail("安全问题答案错误");
            r.session.attrs.put("paypwd_ok", "sqa");
            return r.ok("1", "验证通过");
        });
        srv.on("Mobile2/PayPassword/getUserBank", r -> {
            JsonObject u = r.user();
            JsonArray a = new JsonArray();
            for (JsonObject c : J.list(J.arr(u, "cards")))
                a.add(J.o("id", J.s(c, "id"), "bank", J.s(c, "bank_code"), "bank_name", J.s(c, "bank_name"), "bank_no_tail", J.tail(J.s(c, "account_no"))));
            return r.ok(a);
        });
        // A deep copy is returned, so anything done to the reply cannot reach the stored question
        // list.
        srv.on("Mobile2/User/get_sqa_list", r -> r.ok(st.list("sqa_questions").deepCopy()));
        srv.on("Mobile2/User/check_pwd", r -> {
            JsonObject u = r.user();
            String account = r.s("account");
            // An account, when sent, must be the user's own mobile or uname. Leaving it out skips
            // that check.
            if (account != null && !account.equals(J.s(u, "mobile")) && !account.equals(J.s(u, "uname"))) throw new Fail("账号不正确");
            if (!State.pwdMatches(J.s(u, "password"), r.need("password", "登录密码"))) throw new Fail("登录密码错误");
            // The mark is set only after the login password matched.
            r.session.attrs.put("sqa_ok", "1");
            return r.ok(null, "验证通过");
        });
        srv.on("Mobile2/User/set_sqa_check", r -> {
            JsonObject u = r.user();
            String key = r.need("sqa_key", "安全问题");
            String value = r.need("sqa_value", "答案");
            if (J.find(st.list("sqa_questions"), "code_no", key) == null) throw new Fail("安全问题不存在");
            // Replacing an existing question needs the old answer. A user with no question set can
            // skip it.
            if (!J.s(u, "sqa_key").isEmpty()) {
                String old = r.need("answer", "原答案");
                if (!old.equals(J.s(u, "sqa_value"))) throw new Fail("原安全问题答案错误");
            }
            // The new pair is parked in the session as key, newline, value.
            r.session.attrs.put("sqa_new", key + "\n" + value);
            return r.ok(null, "验证通过");
        });
        srv.on("Mobile2/User/set_sqa", r -> {
            JsonObject u = r.user();
            String key = r.need("sqa_key", "安全问题");
            String value = r.need("sqa_value", "答案");
            // Saves the pair directly once the pay password passes, so a user without a pay
            // password cannot set a question.
            if (J.find(st.list("sqa_questions"), "code_no", key) == null) throw new Fail("安全问题不存在");
            needPayPassword(u, r.s("pay_password"));
            u.addProperty("sqa_key", key);
            u.addProperty("sqa_value", value);
            st.message(u, "安全问题已设置", "您的安全问题已设置。", State.MSG_SYSTEM, null);
            return r.ok(null, "安全问题设置成功");
        });

        // ---------------------------------------------------------- mobile
        srv.on("Mobile2/User/sendCheckOldMobileCode", r -> {
            JsonObject u = r.user();
            String m = r.s("mobile", J.s(u, "mobile"));
            // The number may be sent in full or in its J.mask form, since the screen may show only
            // the mask. Any other number is refused.
            if (!m.equals(J.s(u, "mobile")) && !m.equals(J.mask(J.s(u, "mobile")))) throw new Fail("手机号与当前绑定手机号不一致");
            // The code always goes to the bound number, never to the number sent.
            st.sendCode(J.s(u, "mobile"), "oldmobile");
            return r.ok(null, "验证码已发送");
        });
        srv.on("Mobile2/User/editMobile1", r -> {
            JsonObject u = r.user();
            st.needCode(J.s(u, "mobile"), "oldmobile", r.s("code"));
            // Step one is marked with the uid. The later steps accept the mark only for the same
            // user.
            r.session.attrs.put("mobile_step1", J.s(u, "uid"));
            return r.ok(null, "验证通过");
        });
        srv.on("Mobile2/User/sendEditMobileCode", r -> {
            JsonObject u = r.user();
            String m = LoginHandlers.needMobile(r, "mobile");
            if (!J.s(u, "uid").equals(r.session.attrs.get("mobile_step1"))) throw new Fail("请先验证原手机号");
            // A new number already bound to any account is refused before a code is sent.
            if (st.userByMobile(m) != null) throw new Fail("该手机号已被使用");
            st.sendCode(m, "newmobile");
            return r.ok(null, "验证码已发送");
        });
        srv.on("Mobile2/User/editMobile2", r -> {
            JsonObject u = r.user();
            String m = LoginHandlers.needMobile(r, "mobile");
            if (!J.s(u, "uid").equals(r.session.attrs.get("mobile_step1"))) throw new Fail("请先验证原手机号");
            // The in-use check runs again here. A number bound by someone else after the code was
            // sent is still refused.
            if (st.userByMobile(m) != null) throw new Fail("该手机号已被使用");
            st.needCode(m, "newmobile", r.s("code"));
            String old = J.s(u, "mobile");
            u.addProperty("mobile", m);
            // Step one's mark is used up, so another change must verify the old number again.
            r.session.attrs.remove("mobile_step1");
            st.message(u, "手机号已更换", "您的绑定手机号已由" + J.mask(old) + "更换为" + J.mask(m) + "。", State.MSG_SYSTEM, null);
            return r.ok(J.o("mobile", m), "手机号修改成功");
        });
        srv.on("Mobile2/User/sendMobileAuthCode", r -> {
            JsonObject u = r.user();
            String m = LoginHandlers.needMobile(r, "mobile");
            // Re-verifying one's own number is allowed. Another user's number is not.
            if (!m.equals(J.s(u, "mobile")) && st.userByMobile(m) != null) throw new Fail("该手机号已被使用");
            st.sendCode(m, "mobileauth");
            return r.ok(null, "验证码已发送");
        });
        srv.on("Mobile2/User/mobileAuth", r -> {
            JsonObject u = r.user();
            String m = LoginHandlers.needMobile(r, "mobile");
            // The code is checked before the in-use test, so a wrong code is reported first.
            st.needCode(m, "mobileauth", r.s("code"));
            if (!m.equals(J.s(u, "mobile")) && st.userByMobile(m) != null) throw new Fail("该手机号已被使用");
            u.addProperty("mobile", m);
            u.addProperty("mobile_auth", "1");
            return r.ok(null, "手机认证成功");
        });
        srv.on("Mobile2/User/uploadAva", r -> {
            JsonObject u = r.user();
            // The path is stored as sent. Nothing checks that it points to an upload.
            u.addProperty("avatar", r.need("path", "头像地址"));
            return r.ok(ava(u), "头像已更新");
        });
        srv.on("Public/Upload/uploadImg", r -> {
            r.user();
            // One file is taken through the iterator of r.files. With several files, the map's
            // order decides which one is kept. An empty map or an empty file fails.
            byte[] img = r.files.isEmpty() ? null : r.files.values().iterator().next();
            if (img == null || img.length == 0) throw new Fail("请选择图片");
            String name = st.putUpload(img);
            String url = srv.baseUrl() + "uploads/" + name;
            JsonObject o = r.ok(J.o("url", url, "attach_type", r.s("attach_type", "")), "上传成功");
            // The same URL is also put at the top level as result, beside the data object.
            o.addProperty("result", url);
            return o;
        });
        srv.on("Mobile2/User/getUserPushStatus", r -> r.ok(J.o("status", J.s(r.user(), "push_status", "1"))));
        srv.on("Mobile2/User/setUserPushStatus", r -> {
            JsonObject u = r.user();
            // Each call flips push_status between "1" and "0", whatever the request sends. An
            // unset status reads as "1", so the first call turns pushes off.
            String now = "1".equals(J.s(u, "push_status", "1")) ? "0" : "1";
            u.addProperty("push_status", now);
            return r.ok(J.o("status", now), "设置成功");
        });

        // ---------------------------------------------------------- balances, records, withdraw
        srv.on("Mobile2/PayAccount/getMyRecordList", r -> {
            JsonObject u = r.user();
            String kind = r.s("status");
            List<JsonObject> all = new ArrayList<>();
            // status "0", "-1" or no status lists every record. Any other value must equal the
            // record's kind.
            for (JsonObject rec : State.newest(J.arr(u, "records"))) if (kind == null || "0".equals(kind) || "-1".equals(kind) || kind.equals(J.s(rec, "kind"))) all.add(rec);
            int page = r.i("p", 1), size = r.i("perpage", 10);
            return r.ok(J.o("list", J.o("totalPages", String.valueOf(J.pages(all.size(), size)), "data", J.page(all, page, size))));
        });
        srv.on("Mobile2/PayAccount/getMyRecordInfo", r -> {
            JsonObject rec = J.find(J.arr(r.user(), "records"), "id", r.need("id", "记录编号"));
            if (rec == null) throw new Fail("记录不存在");
            // A copy is returned, so the reply does not share the stored record.
            return r.ok(rec.deepCopy());
        });
        srv.on("Mobile2/PayAccount/getCashoutFee", r -> {
            JsonObject u = r.user();
            double money = r.money("money");
            // Uses the same fee rule as withdraw, so the preview matches the charge as long as
            // withdraw_count does not change in between. free_money here is the common balance
            // only.
            double fee = freeTimes(u) > 0 ? 0 : withdrawFee(money);
            return r.okTop("free_money", J.m(J.d(u, "balance")), "free_tixian_times", String.valueOf(freeTimes(u)), "money", J.m(money),
                    "cash_fee", J.m(fee), "fee", J.m(fee), "data", J.o("fee", J.m(fee), "money", J.m(money)));
        });
        srv.on("Mobile2/PayAccount/getCashoutFundAccountList", r -> r.ok(withdrawInfo(r.user(), false)));
        srv.on("Mobile2/PayAccount/zsGetApplyCashout", r -> r.ok(withdrawInfo(r.user(), true)));
        srv.on("Mobile2/PayAccount/applyCashout", r -> {
            JsonObject u = r.user();
            double money = r.money("money");
            // The checks run in order: card, pay password, then the balance and minimum checks
            // inside withdraw.
            JsonObject c = needCard(u, r.need("out_account_id", "银行卡"));
            needPayPassword(u, r.s("payPwd"));
            JsonObject d = withdraw(r, u, money, c, false);
            JsonObject o = r.ok(d, "提现申请已提交");
            o.addProperty("cashoutId", J.s(d, "cashoutId"));
            return o;
        });
        srv.on("Mobile2/PayAccount/zsCashOutSmsSend", r -> {
            JsonObject u = r.user();
            st.sendCode(J.s(u, "mobile"), "cashout");
            String task = st.nextId();
            // The task id is kept in the session and returned both as taskId and, at the top
            // level, as cashoutId.
            r.session.attrs.put("cashout_task", task);
            JsonObject o = r.ok(J.o("taskId", task, "mobile", J.mask(J.s(u, "mobile"))), "验证码已发送");
            o.addProperty("cashoutId", task);
            return o;
        });
        srv.on("Mobile2/PayAccount/zsApplyCashout", r -> {
            JsonObject u = r.user();
            double money = r.money("money");
            JsonObject c = needCard(u, r.need("out_account_id", "银行卡"));
            // The depository withdrawal is authorised by the "cashout" SMS code instead of the pay
            // password.
            st.needCode(J.s(u, "mobile"), "cashout", r.s("verify_code"));
            JsonObject d = withdraw(r, u, money, c, true);
            JsonObject o = r.ok(d, "提现申请已提交");
            o.addProperty("cashoutId", J.s(d, "cashoutId"));
            return o;
        });
        srv.on("Mobile2/PayAccount/zsTranferApply", r -> {
            JsonObject u = r.user();
            double money = r.money("money");
            needPayPassword(u, r.s("pwd"));
            // the common account's balance moves into the depository account (the screen offers
            // up to the common balance)
            if (money > J.d(u, "balance") + 1e-9) throw new Fail("转出金额超过普通账户余额");
            // One fund record per account, for the same amount and with no fee. The two balances
            // always move by equal amounts.
            State.add(u, "balance", -money);
            st.fund(u, 6, "余额转出", -money, "", "普通账户余额转入存管账户", false, "成功");
            State.add(u, "cg_balance", money);
            st.fund(u, 6, "余额转入", money, "", "由普通账户转入", true, "成功");
            st.message(u, "余额转入成功", J.mv(money) + "元已由普通账户转入存管账户。", State.MSG_CASH, null);
            return r.ok(J.o("money", J.m(money), "balance", J.m(J.d(u, "balance")), "cg_balance", J.m(J.d(u, "cg_balance"))), "转入成功");
        });

        srv.on("Mobile2/PayAccount/mrechargePay2", r -> {
            // recharge takes money from a bank through the payment gateway, which is not here:
            // the attempt is kept and answered unpaid, and no balance moves
            JsonObject u = r.user();
            double money = r.money("money");
            String id = st.nextId();
            // The attempt is kept with status "unpaid" before the Fail is thrown, so it stays in
            // recharges even though the request fails.
            J.arr(u, "recharges").add(J.o("id", id, "money", money, "status", "unpaid", "ctime", J.dateTime(J.now())));
            // The unpaid attempt's id and amount go along with the failure, so the client still
            // learns which attempt was kept.
            throw new Fail("支付未完成：充值需通过银行支付，当前不可用", J.o("id", id, "status", "unpaid", "money", J.m(money)));
        });

        // ---------------------------------------------------------- bank cards
        srv.on("Mobile2/BankCard/getList", r -> {
            JsonObject u = r.user();
            JsonArray list = new JsonArray(), cg = new JsonArray();
            // Cards are split by is_cg into cgList and list. Each card appears in only one of
            // them.
            for (JsonObject c : J.list(J.arr(u, "cards"))) ("1".equals(J.s(c, "is_cg")) ? cg : list).add(card(c, u));
            return r.ok(J.o("hasCgBank", yes(cg.size() > 0), "isCgAccount", "1", "cgList", cg, "list", list));
        });
        srv.on("Mobile2/BankCard/getItemInfo", r -> {
            JsonObject u = r.user();
            return r.ok(card(needCard(u, r.need("id", "银行卡")), u));
        });
        srv.on("Mobile2/BankCard/hasPicCode", r -> {
            r.user();
            // Always answers that no picture code is needed.
            return r.ok(J.o("showPicCode", "0", "picUrl", ""));
        });
        srv.on("Mobile2/BankCard/sendAssignBankCardCode", r -> {
            JsonObject u = r.user();
            st.sendCode(J.s(u, "mobile"), "bankcard");
            return r.ok(null, "验证码已发送");
        });
        srv.on("Mobile2/BankCard/setCgBank", r -> {
            JsonObject u = r.user();
            JsonObject c = needCard(u, r.need("id", "银行卡"));
            // The checks run in order: card, SMS code, pay password, then the optional branch. Any
            // failure leaves the cards unchanged.
            st.needCode(J.s(u, "mobile"), "bankcard", r.s("code"));
            needPayPassword(u, r.s("payPwd"));
            String branch = r.s("branchId");
            if (branch != null) {
                JsonObject b = J.find(st.list("branches"), "id", branch);
                if (b == null) throw new Fail("支行不存在");
                c.addProperty("sub_bank_id", branch);
                c.addProperty("sub_bank", J.s(b, "name"));
            }
            // is_cg is cleared on every card before this one is marked, so exactly one depository
            // card remains.
            for (JsonObject other : J.list(J.arr(u, "cards"))) other.addProperty("is_cg", "0");
            c.addProperty("is_cg", "1");
            st.message(u, "存管银行卡已绑定", "您的" + J.s(c, "bank_name") + "(" + J.tail(J.s(c, "account_no")) + ")已设为存管银行卡。", State.MSG_SYSTEM, null);
            return r.ok(J.o("showPicCode", "0", "picUrl", ""), "绑定成功");
        });
        srv.on("Mobile2/PayAccount/getBankListByKey", r -> {
            r.user();
            String bank = r.s("bank_code");
            // The area code (code, or temp_pcode) may match a branch's city or province code.
            String city = r.s("code", r.s("temp_pcode"));
            String key = r.s("key_word");
            JsonArray a = new JsonArray();
            for (JsonObject b : J.list(st.list("branches"))) {
                if (bank != null && !bank.equals(J.s(b, "bank_code"))) continue;
                if (city != null && !city.equals(J.s(b, "city_code")) && !city.equals(J.s(b, "province_code"))) continue;
                // Each filter applies only when sent. key_word is a plain substring match on the
                // branch name.
                if (key != null && !J.s(b, "name").contains(key)) continue;
                a.add(J.o("id|mBankNo|bank_no", J.s(b, "id"), "mName|name", J.s(b, "name")));
            }
            return r.ok(a);
        });
        srv.on("Mobile2/PayAccount/getSftCity", r -> r.ok(cities(null)));
        srv.on("Mobile2/PayAccount/getSftCitysById", r -> r.ok(cities(r.need("temp_pcode", "省份"))));

        // ---------------------------------------------------------- investment records
        srv.on("Mobile2/FinancList/ilist", r -> {
            JsonObject u = r.user();
            // AccountApi sends the tab as "status" (object page); FinanceApi sends "type" (number page)
            boolean flat = r.s("status") == null && r.s("type") != null;
            // In flat mode the tab comes from type. Otherwise it comes from status, and "0" lists
            // all orders.
            String status = flat ? r.s("type") : r.s("status", "0");
            return r.ok(listData(u, ordersFor(u, status), r.i("p", 1), r.i("page_size", 10), flat));
        });
        srv.on("Mobile2/Invest/order_replay_plan", r -> {
            JsonObject u = r.user();
            JsonObject o = J.find(J.arr(u, "orders"), "order_id", r.need("order_id", "订单编号"));
            if (o == null) throw new Fail("订单不存在");
            JsonObject p = st.product(J.s(o, "prj_id"));
            // The plan is marked repaid ("1") only for a finished order (status 4).
            String status = "4".equals(J.s(o, "status")) ? "1" : "0";
            // A new FinanceHandlers is built for each call. Only its plan method is used, and it
            // is fed the order's own money, value date and rate.
            return r.ok(new FinanceHandlers(srv).plan(p, J.d(o, "money"), (long) J.d(o, "value_ts"), J.d(o, "rate"), status));
        });
        srv.on("Mobile2/RepayPlan/calendar", r -> {
            JsonObject u = r.user();
            // The month is compared without dashes, as a prefix of each day's dashless date. With
            // none sent, it is the first seven characters of today's J.date.
            String month = r.s("month", J.date(J.now()).substring(0, 7)).replace("-", "");
            // A TreeMap keeps the days in ascending order, so the list comes out sorted by day.
            Map<String, List<JsonObject>> byDay = new TreeMap<>();
            // Plain and plan orders both count. Each lands on the day of its repay_ts.
            for (String k : new String[]{"orders", "xjh_orders"})
                for (JsonObject o : J.list(J.arr(u, k))) {
                    String day = J.date((long) J.d(o, "repay_ts")).replace("-", "");
                    if (day.startsWith(month)) byDay.computeIfAbsent(day, x -> new ArrayList<>()).add(o);
                }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> e : byDay.entrySet()) {
                double capD = 0, yD = 0, capW = 0, yW = 0;
                int nD = 0, nW = 0;
                for (JsonObject o : e.getValue()) {
                    // Status 4 counts as repaid. Every other status counts as still to come.
                    if ("4".equals(J.s(o, "status"))) {
                        nD++;
                        capD += J.d(o, "money");
                        yD += J.d(o, "income");
                    } else {
                        nW++;
                        capW += J.d(o, "money");
                        yW += J.d(o, "income");
                    }
                }
                // is_repaied is "1" only when nothing is left that day. For example, two orders of
                // 1000 with income 10 each, one at status 4, give done capital 1000 with total
                // 1010, the same for will, and is_repaied "0".
                list.add(J.o("day", e.getKey(), "is_repaied", yes(nW == 0),
                        "done", J.o("day", e.getKey(), "num", String.valueOf(nD), "capital", J.m(capD), "total_amount", J.m(capD + yD), "yield", J.m(yD), "total_exit_tips", ""),
                        "will", J.o("day", e.getKey(), "num", String.valueOf(nW), "capital", J.m(capW), "total_amount", J.m(capW + yW), "yield", J.m(yW), "total_exit_tips", "")));
            }
            return r.ok(J.o("list", list));
        });
        srv.on("Mobile2/Xjh/getMyXjhOrders", r -> {
            JsonObject u = r.user();
            String status = r.s("status", "0");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject o : State.newest(J.arr(u, "xjh_orders"))) {
                String s = J.s(o, "status");
                // Tab "0" lists all orders. Tab "1" takes every order not exited (status other
                // than 4), and tab "3" takes exited ones (4). Any tab also matches an order with
                // exactly that status, so tab "3" shows both 3 and 4.
                if ("0".equals(status) || status.equals(s) || ("1".equals(status) && !"4".equals(s)) || ("3".equals(status) && "4".equals(s))) all.add(o);
            }
            int page = r.i("p", 1), size = r.i("size", 10);
            JsonArray a = new JsonArray();
            double money = 0, income = 0, total = 0, held = 0, waiting = 0, got = 0;
            int on = 0, ended = 0;
            // money and possible_yield sum only the orders on the chosen tab.
            for (JsonObject o : all) {
                money += J.d(o, "money");
                income += J.d(o, "income");
            }
            // These totals cover all plan orders, whatever the tab. State.active decides between
            // running and ended, and only exited orders add to the actual yield.
            for (JsonObject o : J.list(J.arr(u, "xjh_orders"))) {
                total += J.d(o, "money");
                if (State.active(o)) {
                    on++;
                    held += J.d(o, "money");
                    waiting += J.d(o, "income");
                } else {
                    ended++;
                    if ("4".equals(J.s(o, "status"))) got += J.d(o, "income");
                }
            }
            for (JsonObject o : J.page(all, page, size)) a.add(xItem(o));
            int pages = J.pages(all.size(), size);
            return r.ok(J.o("list", a, "current_page", String.valueOf(page), "total_page", String.valueOf(pages), "total", String.valueOf(all.size()),
                    "page", J.o("current_page", String.valueOf(page), "total_page", String.valueOf(pages), "total", String.valueOf(all.size())),
                    "xjh_invest_data", J.o("money", J.m(money), "possible_yield", J.m(income), "count", String.valueOf(all.size()),
                            "to_receive_yield", J.m(waiting), "total_xjh_money", J.m(total), "commissioned_money", J.m(held), "actual_xjh_yield", J.m(got),
                            "total_periods", String.valueOf(on + ended), "commissioned_periods", on, "commission_end_periods", ended,
                            "is_reinvest_support", "1", "is_exit_support", "1")));
        });
        srv.on("Mobile2/Xjh/getMyOrderInXjh", r -> {
            JsonObject u = r.user();
            JsonObject o = J.find(J.arr(u, "xjh_orders"), "order_id", r.need("xoid", "订单编号"));
            if (o == null) throw new Fail("订单不存在");
            JsonObject item = xItem(o);
            // The numeric status is replaced by its label text, unlike in the list answer.
            item.addProperty("status", J.s(item, "status_show"));
            // claims bought from the project's other investors add the transfer agreements (3: loan and transfer)
            JsonObject prj = st.product(J.s(o, "prj_id"));
            // Any investor on the product other than this user sets is_have_protocol to "3". The
            // loop does not stop early, but the value written is the same each time.
            if (prj != null) for (JsonObject inv : J.list(J.arr(prj, "investors")))
                if (!J.s(u, "uid").equals(J.s(inv, "uid"))) item.addProperty("is_have_protocol", "3");
            // Always a single-item list, with fixed page fields of 1.
            JsonArray list = J.a(item);
            return r.ok(J.o("list", list, "current_page", "1", "total_page", "1", "total", "1",
                    "page", J.o("current_page", "1", "total_page", "1", "total", "1"),
                    "xjh_begin", J.o("value_day_date|value_date", J.date((long) J.d(o, "value_ts")), "value_day_time", "00:00:00", "money", J.m(J.d(o, "money")),
                            "total_rate", J.rate(J.d(o, "rate")), "time_limit_day", J.s(o, "days"), "total_yield", J.m(J.d(o, "income")),
                            "ctime", J.dateTime((long) J.d(o, "ctime")),
                            "time_limit_day_view", J.s(o, "days") + "天", "income_addon", "0.00", "xjh_name_show", J.s(o, "prj_name"), "list", new JsonArray()),
                    "xjh_result", J.o("total_money|pri_interest|actual_benxi", J.m(J.d(o, "money") + J.d(o, "income")),
                            "repay_date", J.date((long) J.d(o, "repay_ts")), "total_yield|actual_yield|possible_yield", J.m(J.d(o, "income")), "income_addon|income_diff|income_activity|income_jiaxi|bonus_ded", "0.00",
                            "addon_rate", J.rate(J.d(o, "extra_rate")), "activity_rate", "0", "jiaxi_rate", "0",
                            "ctime", J.dateTime((long) J.d(o, "ctime")), "exit_fee", J.m(J.d(o, "exit_fee")),
                            "quit_time", o.has("appoint_quit_ts") ? J.date((long) J.d(o, "appoint_quit_ts")) : "")));
        });
        srv.on("Mobile2/Xjh/getMyTransferProtocolList", r -> {
            JsonObject u = r.user();
            JsonObject o = J.find(J.arr(u, "xjh_orders"), "order_id", r.need("oid", "订单编号"));
            if (o == null) throw new Fail("订单不存在");
            JsonArray list = new JsonArray();
            JsonObject p = st.product(J.s(o, "prj_id"));
            for (JsonObject inv : J.list(J.arr(p, "investors"))) {
                if (J.s(u, "uid").equals(J.s(inv, "uid"))) continue;
                // Entry ids come from st.nextId on every call, so the same agreement gets a
                // different id each time it is listed.
                list.add(J.o("id", st.nextId(), "ctime", J.s(inv, "ctime"), "money", J.s(inv, "money"), "order_no", "Z" + J.s(o, "order_id"),
                        "real_name", J.s(inv, "real_name"), "transfer_status", "1", "uid", J.s(inv, "uid")));
            }
            int page = r.i("p", 1), size = r.i("size", 10);
            List<JsonObject> all = J.list(list);
            int pages = J.pages(all.size(), size);
            // the claim this order holds, shown above its transfer agreements; none without agreements
            JsonArray undertake = all.isEmpty() ? null : J.a(J.o("id", J.s(o, "order_id"), "order_no", "Z" + J.s(o, "order_id"),
                    "real_name", J.s(u, "real_name"), "money", J.m(J.d(o, "money")), "ctime", J.dateTime((long) J.d(o, "ctime"))));
            return r.ok(J.o("list", J.page(all, page, size), "order_undertake", undertake, "current_page", String.valueOf(page),
                    "total_page", String.valueOf(pages), "total", String.valueOf(all.size()),
                    "page", J.o("current_page", String.valueOf(page), "total_page", String.valueOf(pages), "total", String.valueOf(all.size()))));
        });
        srv.on("Mobile2/Xjh/cancelAppoint", r -> {
            JsonObject u = r.user();
            JsonObject o = J.find(J.arr(u, "xjh_orders"), "order_id", r.need("xoid", "订单编号"));
            if (o == null) throw new Fail("订单不存在");
            String appoint = r.s("appoint_id");
            // An appoint_id sent must match the order's. Leaving it out cancels whatever
            // appointment the order has.
            if (!o.has("appoint_id") || (appoint != null && !appoint.equals(J.s(o, "appoint_id")))) throw new Fail("没有可取消的预约");
            JsonObject q = J.find(J.arr(u, "quits"), "appoint_id", J.s(o, "appoint_id"));
            // The quit record is kept and set to status "0", not removed.
            if (q != null) q.addProperty("status", "0");
            // Removing both keys is what makes xItem treat the order as not quitting again.
            o.remove("appoint_id");
            o.remove("appoint_quit_ts");
            st.message(u, "已取消预约退出", J.s(o, "prj_name") + "的预约退出已取消。", State.MSG_INVEST, J.s(o, "prj_id"));
            return r.ok(J.o("xoid", J.s(o, "order_id"), "is_display_reinvest_button", "1", "is_display_reinvest", "1",
                    "reinvest_flag", J.s(o, "reinvest_flag", "0"), "quit_content", J.o("content", "", "title", ""), "quit_date", ""), "已取消预约");
        });
        srv.on("Mobile2/Xjh/reInvest", r -> {
            JsonObject u = r.user();
            JsonObject o = J.find(J.arr(u, "xjh_orders"), "order_id", r.need("xoid", "订单编号"));
            if (o == null) throw new Fail("订单不存在");
            String op = r.s("op_type", "1");
            // Any op_type other than "1" turns reinvestment off.
            o.addProperty("reinvest_flag", "1".equals(op) ? "1" : "0");
            return r.ok(J.o("reinvest_flag", J.s(o, "reinvest_flag")), "1".equals(op) ? "已开启复投" : "已关闭复投");
        });

        // ---------------------------------------------------------- transfers (fast cash)
        srv.on("Mobile2/FastCash/FastCashList", r -> {
            JsonObject u = r.user();
            // AccountApi sends the tab as "type" (object page); FinanceApi sends "status" (number page)
            boolean flat = r.s("type") == null && r.s("status") != null;
            String tab = flat ? r.s("status") : r.s("type", "1");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject o : State.newest(J.arr(u, "orders"))) {
                JsonObject fc = J.find(J.arr(u, "fastcash"), "order_id", J.s(o, "order_id"));
                // Tab 1 means cashable: a repaying order with no live request. Tab 2 means the
                // request is open, and tab 3 means it has ended. Other orders get "" and match no
                // tab.
                String s = fc == null ? ("3".equals(J.s(o, "status")) ? "1" : "") : "1".equals(J.s(fc, "status")) ? "2" : "3";
                if (tab.equals(s)) all.add(o);
            }
            return r.ok(listData(u, all, r.i("p", 1), r.i("page_size", 10), flat));
        });
        srv.on("Mobile2/FastCash/FastCashListCount", r -> {
            JsonObject u = r.user();
            int can = 0, ing = 0, done = 0;
            for (JsonObject o : J.list(J.arr(u, "orders"))) {
                JsonObject fc = J.find(J.arr(u, "fastcash"), "order_id", J.s(o, "order_id"));
                if (fc == null) {
                    // Same split as FastCashList. A request found in fastcash counts as cashing or
                    // cashed even if the order's status has changed.
                    if ("3".equals(J.s(o, "status"))) can++;
                } else if ("1".equals(J.s(fc, "status"))) ing++;
                else done++;
            }
            return r.ok(J.o("can_cash", String.valueOf(can), "cashing", String.valueOf(ing), "cashed", String.valueOf(done)));
        });
        srv.on("Mobile2/FastCash/settingRate", r -> {
            JsonObject u = r.user();
            // cashable runs before the rate check, so an order problem is reported before a bad
            // rate.
            JsonObject o = cashable(u, r.need("prj_order_id", "订单编号"));
            double rate = cashRate(r);
            return r.ok(J.o("max_cash_money", J.m(J.d(o, "money")), "cash_rate", J.rate(rate)));
        });
        srv.on("Mobile2/FastCash/addCashInfo", r -> {
            JsonObject u = r.user();
            JsonObject o = cashable(u, r.need("prj_order_id", "订单编号"));
            double rate = cashRate(r);
            // No cash_money, or "0", means the whole principal.
            double money = r.s("cash_money") == null || "0".equals(r.s("cash_money")) ? J.d(o, "money") : r.money("cash_money");
            if (money > J.d(o, "money") + 1e-9) throw new Fail("变现金额不能超过投资本金");
            // the confirm page's figures: the buyer's interest for the days left, the fee, what reaches the account
            long daysLeft = Math.max(0, ((long) J.d(o, "repay_ts") - J.now()) / 86400);
            // The buyer's interest is money × rate% × daysLeft / 365. For example, 10000 at 6 with
            // 73 days left gives 120.
            double payable = J.r2(money * rate / 100 * daysLeft / 365);
            // real_income is the order's income minus that interest and the fee. For example,
            // income 300 with payable 120 and fee 30 (0.3% of 10000) gives 150.
            return r.ok(J.o("prj_order_id", J.s(o, "order_id"), "prj_id", J.s(o, "prj_id"), "original_show_prj_name|prj_name|sdt_prj_name", J.s(o, "prj_name"), "rate_tips", "年化利率1%-12%", "balance_rate", J.rate(rate),
                    "repay_way_name", J.s(o, "repay_way"), "sdt_left_time_money", J.m(money), "payable_interest", J.m(payable),
                    "service_fee", J.m(cashFee(money)), "real_into_account_money", J.m(money - cashFee(money)),
                    "real_income", J.m(J.d(o, "income") - payable - cashFee(money)),
                    "max_cash_money", J.m(J.d(o, "money")), "cash_money", J.m(money), "fee", J.m(cashFee(money)),
                    "protocol_name", "《变现协议》", "protocol_url", srv.baseUrl() + "protocol/fastcash", "msg", "",
                    "prj_type_name|prj_business_type_name", J.s(o, "prj_business_type_name")));
        });
        srv.on("Mobile2/FastCash/doAddCash", r -> {
            JsonObject u = r.user();
            JsonObject o = cashable(u, r.need("prj_order_id", "订单编号"));
            double rate = cashRate(r);
            double money = r.money("cash_money");
            if (money > J.d(o, "money") + 1e-9) throw new Fail("变现金额不能超过投资本金");
            // the confirm screen checks the pay password first (checkPayPassword), then sends an empty one here
            if (J.now() - J.d(u, "pay_checked") > 600) needPayPassword(u, r.s("cash_pwd"));
            u.remove("pay_checked");
            String fid = st.nextId();
            // Stored with status "1", which cashable and the list tabs read as an open request.
            J.arr(u, "fastcash").add(J.o("fid", fid, "order_id", J.s(o, "order_id"), "cash_money", money, "rate", rate,
                    "fee", cashFee(money), "status", "1", "ctime", J.now()));
            st.message(u, "变现申请已提交", J.s(o, "prj_name") + "申请变现" + J.mv(money) + "元，等待承接。", State.MSG_INVEST, J.s(o, "prj_id"));
            return r.ok(J.o("prj_order_id", J.s(o, "order_id"), "prj_name|sdt_prj_name", J.s(o, "prj_name"),
                    "prj_type_name|prj_business_type_name", J.s(o, "prj_business_type_name"),
                    "msg", "变现申请已提交", "fid", fid), "变现申请已提交");
        });
        srv.on("Mobile2/FastCash/complete", r -> {
            // the app calls this to end (cancel) a transfer request that no buyer has taken yet;
            // a request that is not cancelled is taken over after fastcash.settle_seconds (State.settle)
            JsonObject u = r.user();
            JsonObject fc = J.find(J.arr(u, "fastcash"), "fid", r.need("fid", "变现编号"));
            if (fc == null) throw new Fail("变现记录不存在");
            // Only an open request can be cancelled.
            if (!"1".equals(J.s(fc, "status"))) throw new Fail("该变现已结束");
            JsonObject o = J.find(J.arr(u, "orders"), "order_id", J.s(fc, "order_id"));
            // The request moves to fastcash_cancelled. cashable then sees no open request, so the
            // order can be offered again, while leftCashTimes still counts this one.
            J.arr(u, "fastcash").remove(fc);
            J.arr(u, "fastcash_cancelled").add(fc);
            fc.addProperty("status", "0");
            st.message(u, "已取消变现", J.s(o, "prj_name") + "的变现申请已取消。", State.MSG_INVEST, J.s(o, "prj_id"));
            return r.ok(null, "已取消变现");
        });

        // ---------------------------------------------------------- messages, news, help
        srv.on("Mobile2/Push/getPushMessage", r -> {
            JsonObject u = r.user();
            String type = r.s("type", "0");
            List<JsonObject> all = new ArrayList<>();
            // Type "0" lists every message. Other types must equal remind_type.
            for (JsonObject m : State.newest(J.arr(u, "messages"))) if ("0".equals(type) || type.equals(J.s(m, "remind_type"))) all.add(m);
            int page = r.i("page", 1), size = r.i("pagesize", 10);
            List<JsonObject> shown = J.page(all, page, size);
            JsonArray a = new JsonArray();
            for (JsonObject m : shown) {
                // Only messages on the returned page are marked read, and only after copying. The
                // reply still shows them as they were before this read.
                a.add(m.deepCopy());
                m.addProperty("is_read", "1");
            }
            return r.ok(J.o("page", J.pageInfo(all.size(), page, size), "data", a));
        });
        srv.on("Mobile2/Public/getNews", r -> {
            String type = r.s("news_type", "1");
            List<JsonObject> all = new ArrayList<>();
            // Entries hidden for this request by OldHandlers.hiddenNews are left out before
            // paging, so the totals exclude them.
            for (JsonObject n : J.list(st.list("news"))) if (type.equals(J.s(n, "news_type", "1")) && !OldHandlers.hiddenNews(r, J.s(n, "id"))) all.add(n);
            int page = r.i("p", 1), size = r.i("page_size", 10);
            JsonArray a = new JsonArray();
            for (JsonObject n : J.page(all, page, size)) {
                JsonObject x = n.deepCopy();
                // List entries drop the content and carry a link to the full page instead.
                x.remove("content");
                x.addProperty("time_display", J.s(n, "date"));
                x.addProperty("url", srv.baseUrl() + "news/" + J.s(n, "id"));
                a.add(x);
            }
            JsonObject pg = J.pageInfo(all.size(), page, size);
            return r.ok(J.o("list", a, "page", pg));
        });
        srv.on("Mobile2/Public/getNewsContent", r -> {
            String id = r.need("news_id", "资讯编号");
            List<JsonObject> all = J.list(st.list("news"));
            int at = -1;
            // The loop runs to the end, so if ids repeat, the last match wins.
            for (int i = 0; i < all.size(); i++) if (id.equals(J.s(all.get(i), "id"))) at = i;
            if (at < 0) throw new Fail("资讯不存在");
            JsonObject n = all.get(at);
            String type = J.s(n, "news_type", "1");
            String prev = "0", next = "0";
            // prev and next are the nearest entries of the same type in list order, or "0" when
            // there is none.
            for (int i = at - 1; i >= 0; i--) if (type.equals(J.s(all.get(i), "news_type", "1"))) { prev = J.s(all.get(i), "id"); break; }
            for (int i = at + 1; i < all.size(); i++) if (type.equals(J.s(all.get(i), "news_type", "1"))) { next = J.s(all.get(i), "id"); break; }
            // The stored count is raised before the reply, so the views sent include this one.
            n.addProperty("views", J.i(n, "views") + 1);
            return r.ok(J.o("id", J.s(n, "id"), "title", J.s(n, "title"), "content", J.s(n, "content"), "time_display", J.s(n, "date"),
                    "views", String.valueOf(J.i(n, "views")), "page", J.o("prev", prev, "next", next)));
        });
        srv.on("Mobile2/Share/getNews", r -> {
            String id = r.need("id", "资讯编号");
            JsonObject n = J.find(st.list("news"), "id", id);
            if (n == null) throw new Fail("资讯不存在");
            // The data is plain text, the title followed by the news link.
            return r.ok(J.s(n, "title") + " " + srv.baseUrl() + "news/" + id);
        });
        srv.on("Mobile2/Public/helpQuestion", r -> {
            String type = r.s("type");
            List<JsonObject> all = new ArrayList<>();
            // No type lists every question.
            for (JsonObject q : J.list(st.list("questions"))) if (type == null || type.equals(J.s(q, "type"))) all.add(q);
            int page = r.i("p", 1), size = r.i("pagesize", 10);
            JsonArray a = new JsonArray();
            for (JsonObject q : J.page(all, page, size))
                a.add(J.o("id", J.s(q, "id"), "q|title|question", J.s(q, "q"), "a|content|answer", J.s(q, "a"), "type", J.s(q, "type")));
            return r.ok(J.o("list", a, "page", J.pageInfo(all.size(), page, size)));
        });
        srv.on("Mobile2/Special/listSpecial", r -> {
            List<JsonObject> all = J.list(st.list("activities"));
            // The page size is fixed at 10 whatever the client asks.
            int page = r.i("p", 1), size = 10;
            JsonArray a = new JsonArray();
            long now = J.now();
            for (JsonObject x : J.page(all, page, size)) {
                JsonObject o = x.deepCopy();
                // Start and end come from day offsets in each activity, applied to now through
                // J.day. The dates shown therefore move with the clock.
                long s = J.day(now, J.i(x, "start_in_days")), e = J.day(now, J.i(x, "end_in_days"));
                // 0 before the start, 1 from start through end inclusive, 2 after the end. ctime
                // and mtime reuse the start date.
                int status = now < s ? 0 : now <= e ? 1 : 2;
                o.addProperty("act_status", String.valueOf(status));
                o.addProperty("is_expired", yes(status == 2));
                o.addProperty("start_time_display", J.date(s));
                o.addProperty("end_time_display", J.date(e));
                o.addProperty("ctime_display", J.date(s));
                o.addProperty("mtime_display", J.date(s));
                a.add(o);
            }
            return r.ok(J.o("list", a, "page", J.pageInfo(all.size(), page, size)));
        });

        // ---------------------------------------------------------- devices, invite, company
        srv.on("Mobile2/Device/deviceList", r -> {
            JsonObject u = r.user();
            JsonArray a = new JsonArray();
            for (JsonObject d : J.list(J.arr(u, "devices"))) {
                JsonObject x = d.deepCopy();
                // The current device is the one whose device_id equals the id this request
                // reports.
                x.addProperty("is_current", yes(r.device().equals(J.s(d, "device_id"))));
                a.add(x);
            }
            return r.ok(J.o("list", a));
        });
        srv.on("Mobile2/Device/delDevice", r -> {
            JsonObject u = r.user();
            String id = r.need("id", "设备");
            JsonArray devs = J.arr(u, "devices");
            // Entries are removed by their own id, not by device_id.
            JsonObject d = J.find(devs, "id", id);
            if (d == null) throw new Fail("设备不存在");
            devs.remove(d);
            return r.ok(null, "设备已删除");
        });
        srv.on("Mobile2/Share/getInvite", r -> {
            JsonObject u = r.user();
            // Copied, so the per-user fields added below do not change the shared invite config.
            JsonObject cfg = J.copy(st.data.getAsJsonObject("invite"));
            String code = J.s(u, "invite_code");
            String url = J.s(cfg, "url") + "?code=" + code;
            List<JsonObject> friends = new ArrayList<>();
            // Invited friends are all users whose invited_by equals this uid. Every user is
            // scanned on each call.
            for (JsonObject f : st.users()) {
                if (!J.s(u, "uid").equals(J.s(f, "invited_by"))) continue;
                boolean invested = OldHandlers.invested(f);
                friends.add(J.o("uid", J.s(f, "uid"), "mobile", J.mask(J.s(f, "mobile")), "mobile2", J.s(f, "mobile"), "ctime", J.date((long) J.d(f, "ctime")),
                        "is_invest", yes(invested), "is_xpd", yes(OldHandlers.partnerTs(f) > 0), "send_button", invested ? 0 : 1));
            }
            // Without page_size, all friends fit on one page, with a size of at least 1 so the
            // page count stays defined.
            int page = r.i("p", 1), size = r.i("page_size", Math.max(1, friends.size()));
            cfg.addProperty("recommend_code", code);
            cfg.addProperty("ur", url);
            cfg.addProperty("url", url);
            cfg.addProperty("qrcode", srv.baseUrl() + "qrcode?text=" + url);
            // Reads content before the next line overwrites it. In the other order, the link would
            // appear twice in content_sms.
            cfg.addProperty("content_sms", J.s(cfg, "content") + " " + url);
            cfg.addProperty("content", J.s(cfg, "content") + " " + url);
            cfg.addProperty("invite_count", String.valueOf(friends.size()));
            cfg.add("list", J.el(J.page(friends, page, size)));
            cfg.addProperty("current_page", String.valueOf(page));
            cfg.addProperty("total_page", String.valueOf(J.pages(friends.size(), size)));
            cfg.addProperty("total", String.valueOf(friends.size()));
            return r.ok(cfg);
        });
        srv.on("Mobile2/CompanySalary/getTotal", r -> r.ok(companyTotal(r.user())));
        srv.on("Mobile2/CompanySalary/userBindCompanyByCode", r -> {
            JsonObject u = r.user();
            String code = r.need("code", "企业码");
            JsonObject c = J.find(st.list("companies"), "code", code);
            if (c == null) throw new Fail("企业码不存在");
            // One company per user. Binding again fails even with the same code.
            if (J.obj(u, "company").has("code")) throw new Fail("您已绑定企业");
            u.add("company", J.o("code", code, "name", J.s(c, "name"), "ctime", J.now()));
            // The application is recorded as already approved (已通过). Binding takes effect at once.
            J.arr(u, "qfx_applications").add(J.o("code", code, "name", J.s(c, "name"), "ctime", J.dateTime(J.now()), "status", "已通过"));
            st.message(u, "企业绑定成功", "您已绑定" + J.s(c, "name") + "。", State.MSG_SYSTEM, null);
            return r.ok(companyTotal(u), "绑定成功");
        });
    }

    JsonObject companyTotal(JsonObject u) {
        JsonObject c = J.obj(u, "company");
        int users = 0;
        // Counts every user bound to the same code, this user included. With no company bound, the
        // count stays 0.
        if (c.has("code")) for (JsonObject x : st.users()) if (J.s(c, "code").equals(J.s(J.obj(x, "company"), "code"))) users++;
        return J.o("company_count", String.valueOf(st.list("companies").size()), "qfx_user_count", String.valueOf(users),
                "company_name", J.s(c, "name"), "is_bind", yes(c.has("code")));
    }

    /**
     * The cities of a province; without one, the provinces, as the children of one group (the
     * pickers list the children of each entry of the whole list).
     */
    JsonArray cities(String province) {
        JsonArray out = new JsonArray();
        JsonArray provinces = new JsonArray();
        for (JsonObject p : J.list(st.list("cities"))) {
            // A province may be matched by its code or its id.
            if (province != null && !province.equals(J.s(p, "code")) && !province.equals(J.s(p, "id"))) continue;
            if (province != null) {
                // With a province, the answer is copies of its cities only. No province matches
                // gives an empty list.
                for (JsonObject c : J.list(J.arr(p, "data"))) out.add(c.deepCopy());
            } else {
                provinces.add(J.o("id", J.s(p, "id"), "code", J.s(p, "code"), "name_cn", J.s(p, "name_cn")));
            }
        }
        // Without a province, the answer is one group, 全国 (nationwide), with id and code "0". It
        // holds all provinces, without their city data.
        if (province == null) out.add(J.o("id", "0", "code", "0", "name_cn", "全国", "data", provinces));
        return out;
    }

    static void payPwdRule(String p1, String p2) {
        // The repeat is checked only when sent.
        if (p2 != null && !p2.equals(p1)) throw new Fail("两次输入的支付密码不一致");
        String plain = State.plain(p1);
        // The length is checked on the State.plain form of the password, and only one shorter than
        // 6 is refused here.
        if (plain.length() < 6) throw new Fail("支付密码为6位数字");
    }

    JsonObject cashable(JsonObject u, String orderId) {
        JsonObject o = J.find(J.arr(u, "orders"), "order_id", orderId);
        if (o == null) throw new Fail("订单不存在");
        // Only a repaying order (status 3) can be cashed. The checks then go: open request, then
        // times left.
        if (!"3".equals(J.s(o, "status"))) throw new Fail("该订单暂不可变现");
        JsonObject fc = J.find(J.arr(u, "fastcash"), "order_id", orderId);
        if (fc != null && "1".equals(J.s(fc, "status"))) throw new Fail("该订单正在变现中");
        if (leftCashTimes(u, orderId) == 0) throw new Fail("该订单变现次数已用完");
        return o;
    }

    /** Fast-cash requests left on an order: fastcash.times less those made on it, taken or cancelled. */
    int leftCashTimes(JsonObject u, String orderId) {
        JsonObject cfg = st.data.getAsJsonObject("fastcash");
        // The default is 3 when the config or times is missing. Each entry for the order in
        // fastcash or fastcash_cancelled counts. For example, times 3 with one request taken and
        // one cancelled leaves 1.
        int n = cfg == null || !cfg.has("times") ? 3 : J.i(cfg, "times");
        for (String k : new String[] {"fastcash", "fastcash_cancelled"})
            for (JsonObject fc : J.list(J.arr(u, k))) if (orderId.equals(J.s(fc, "order_id"))) n--;
        // Never below 0, so a lowered config cannot give a negative count. cashable refuses at 0.
        return Math.max(0, n);
    }

    static double cashRate(Req r) {
        String v = r.s("cash_rate", "0");
        double rate;
        try {
            // Text that is not a number is refused with its own message, before the range check.
            rate = Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Fail("变现利率格式错误");
        }
        // Rates run in percent from 0 to 12 inclusive, and 0 passes.
        if (rate < 0 || rate > 12) throw new Fail("变现利率须在0%-12%之间");
        return rate;
    }

    static double cashFee(double money) {
        // The fee is 0.3% of the cashed amount; 10000 gives 30.
        return J.r2(money * 0.003);
    }
}
