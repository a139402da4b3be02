package stubs.backend;

import com.google.gson.JsonObject;

import stubs.backend.BackendServer.Fail;

/** Paths of com.galrorel.login.api.LoginApi: register, login, logout, codes, password reset. */
class LoginHandlers {
    private final BackendServer srv;
    private final State st;

    LoginHandlers(BackendServer srv) {
        this.srv = srv;
        this.st = srv.state;
    }

    static boolean mobileOk(String m) {
        return m != null && m.matches("1\\d{10}");
    }

    static String needMobile(Req r, String key) {
        String m = r.need(key, "手机号");
        if (!mobileOk(m)) throw new Fail("手机号格式不正确");
        return m;
    }

    static void checkNewPassword(String pwd, String repeat) {
        if (pwd == null) throw new Fail("请输入密码");
        if (repeat != null && !repeat.equals(pwd)) throw new Fail("两次输入的密码不一致");
        String plain = State.plain(pwd);
        if (plain.length() < 6 || plain.length() > 64) throw new Fail("密码长度为6-16位");
    }

    /** The data of LoginModel / UserRegisterSecModel: the user as the app keeps it after login. */
    static JsonObject loginData(Req r, JsonObject u) {
        boolean bank = J.arr(u, "cards").size() > 0;
        return J.o("uid", J.s(u, "uid"), "uname", J.s(u, "uname"), "real_name", J.s(u, "real_name"),
                "mobile", J.s(u, "mobile"), "mobileView|mobile_view", J.mask(J.s(u, "mobile")),
                "user_type|userType", J.s(u, "user_type", "1"), "user_is_qfx", J.obj(u, "company").has("code"),
                "isbankck|is_binding_bank", bank ? "1" : "0",
                "is_paypwd_mobile_set", J.s(u, "pay_password").isEmpty() ? "0" : "1", "is_paypwd_edit", "1",
                "is_newbie", J.s(u, "is_newbie", "1"), "before_logintime", J.s(u, "prev_login", ""), "dept_id", "0",
                "identity_no|person_id", J.s(u, "person_id"), "is_active", "1", "is_all", "1",
                "is_change_uname", "0", "is_email_auth", J.s(u, "email").isEmpty() ? "0" : "1",
                "is_id_auth", J.s(u, "real_name").isEmpty() ? "0" : "1", "is_recharged", J.arr(u, "records").size() > 0 ? "1" : "0",
                "is_set_uname", "1", "mi_id", "0", "safe_level", safeLevel(u), "sex", J.s(u, "sex", "1"), "vip_group_id", "0",
                "isOpenSingleCg", J.s(u, "single_cg", "1"), "isUsualDevice", usualDevice(u, r.device()), "errorCode", "0", "errorNumber", "0",
                "ava", AccountHandlers.ava(u));
    }

    /** "1": the device is one of the user's usual devices; "0": it is not; "2": not, and three are usual already. */
    static String usualDevice(JsonObject u, String device) {
        int usual = 0;
        for (JsonObject d : J.list(J.arr(u, "devices"))) {
            if (!"1".equals(J.s(d, "is_usual"))) continue;
            if (device.equals(J.s(d, "device_id"))) return "1";
            usual++;
        }
        return usual >= 3 ? "2" : "0";
    }

    static String safeLevel(JsonObject u) {
        int n = 1;
        if (!J.s(u, "pay_password").isEmpty()) n++;
        if (!J.s(u, "real_name").isEmpty()) n++;
        if (!J.s(u, "sqa_key").isEmpty()) n++;
        return n >= 4 ? "高" : n >= 3 ? "中" : "低";
    }

    /** Gives the request a new session bound to the user (the answer sets its cookie) and records the device. */
    static void signIn(State st, Req r, JsonObject u) {
        State.Session fresh = st.newSession();
        st.sessions.remove(r.session.id);
        r.session = fresh;
        r.session.uid = J.s(u, "uid");
        u.addProperty("prev_login", J.s(u, "last_login", ""));
        u.addProperty("last_login", J.dateTime(J.now()));
        AccountHandlers.touchDevice(st, r, u);
    }

    void register() {
        srv.on("Mobile2/Auth/isMobileRegister", r -> {
            String m = needMobile(r, "mobile");
            if (st.userByMobile(m) != null) throw new Fail("该手机号已注册");
            return r.ok(J.o("mobile", m, "is_register", "0"), "手机号可以注册");
        });
        srv.on("Mobile2/Auth/getMobileCodeRegister", r -> {
            String m = needMobile(r, "mobile");
            if (st.userByMobile(m) != null) throw new Fail("该手机号已注册");
            st.sendCode(m, "register");
            return gt(r, "验证码已发送");
        });
        srv.on("Mobile2/Auth/startCaptchaServlet", r -> gt(r, "操作成功"));
        srv.on("Mobile2/Auth/register", r -> {
            String m = needMobile(r, "mobile");
            String pwd = r.s("password");
            checkNewPassword(pwd, r.s("password_repeat"));
            if (st.userByMobile(m) != null) throw new Fail("该手机号已注册");
            st.needCode(m, "register", r.s("code"));
            String uname = r.s("username");
            if (uname != null && st.userByAccount(uname) != null) throw new Fail("用户名已存在");
            JsonObject u = st.newUser(m, State.plain(pwd), uname);
            String inviter = r.s("hongbaoCode");
            if (inviter != null) {
                JsonObject by = J.find(st.list("users"), "invite_code", inviter);
                if (by != null) {
                    u.addProperty("invited_by", J.s(by, "uid"));
                    J.arr(by, "invites").add(J.s(u, "uid"));
                }
            }
            // register bonus: a red packet (reward_type 1) in the new user's coupons
            JsonObject bonus = st.data.getAsJsonObject("register_bonus");
            double amount = bonus == null ? 0 : J.d(bonus, "amount");
            if (amount > 0) FinanceHandlers.addReward(st, u, "1", amount, J.d(bonus, "min_invest"), 0, J.s(bonus, "name"), 30);
            st.message(u, "注册成功", "欢迎注册，您获得" + J.m(amount) + "元红包。", State.MSG_REWARD, null);
            signIn(st, r, u);
            JsonObject d = loginData(r, u);
            d.addProperty("money", J.m(amount));
            d.addProperty("comment", bonus == null ? "" : J.s(bonus, "name"));
            d.addProperty("rule", bonus == null ? "" : J.s(bonus, "rule"));
            return r.ok(d, "注册成功");
        });
        srv.on("Mobile2/Auth/login", r -> {
            String account = r.need("account", "账号");
            String pwd = r.need("password", "密码");
            JsonObject u = st.userByAccount(account);
            if (u == null) throw new Fail("账号不存在", J.o("errorCode", "0", "errorNumber", "0"));
            int errors = J.i(u, "login_errors");
            if (errors >= 5) throw new Fail("密码错误次数过多，请找回密码", J.o("errorCode", "0", "errorNumber", "0"));
            if (!State.pwdMatches(J.s(u, "password"), pwd)) {
                u.addProperty("login_errors", errors + 1);
                throw new Fail("密码错误，还可以尝试" + (4 - errors) + "次",
                        J.o("errorCode", "0", "errorNumber", String.valueOf(4 - errors), "mobile", J.s(u, "mobile"), "mobileView", J.mask(J.s(u, "mobile"))));
            }
            u.addProperty("login_errors", 0);
            // an account the risk check flags ("login_check" in the seed) logs in only with an SMS
            // code to its mobile (loginVoneBySafeCode); errorCode 3 is a risk other than 1 (long
            // unused) and 2 (unusual device)
            if ("1".equals(J.s(u, "login_check"))) {
                throw new Fail("为保障账号安全，请验证手机",
                        J.o("errorCode", "3", "errorNumber", "0", "mobile", J.s(u, "mobile"), "mobileView", J.mask(J.s(u, "mobile"))));
            }
            signIn(st, r, u);
            return r.ok(loginData(r, u), "登录成功");
        });
        srv.on("Mobile2/Auth/sendSafeMobileCode", r -> {
            String m = needMobile(r, "mobile");
            if (st.userByMobile(m) == null) throw new Fail("该手机号未注册");
            st.sendCode(m, "safe");
            return r.ok(J.o("mobile", m), "验证码已发送");
        });
        srv.on("Mobile2/Auth/loginVoneBySafeCode", r -> {
            String m = needMobile(r, "mobile");
            JsonObject u = st.userByMobile(m);
            if (u == null) throw new Fail("该手机号未注册");
            st.needCode(m, "safe", r.s("smscode"));
            u.addProperty("login_errors", 0);
            signIn(st, r, u);
            return r.ok(loginData(r, u), "登录成功");
        });
        srv.on("Mobile2/Auth/logout", r -> {
            r.session.uid = null;
            r.session.attrs.clear();
            return r.ok(null, "已退出登录");
        });
        srv.on("Mobile2/Password/getMobileCode", r -> {
            String m = needMobile(r, "mobile");
            if (st.userByMobile(m) == null) throw new Fail("该手机号未注册");
            st.sendCode(m, "reset");
            return r.ok(J.o("mobile", m), "验证码已发送");
        });
        srv.on("Mobile2/Password/checkMobile", r -> {
            String m = needMobile(r, "mobile");
            JsonObject u = st.userByMobile(m);
            if (u == null) throw new Fail("该手机号未注册");
            st.needCode(m, "reset", r.s("code"));
            r.session.attrs.put("reset_mobile", m);
            return r.ok(J.o("is_id_auth", J.s(u, "real_name").isEmpty() ? "0" : "1",
                    "is_sqa", J.s(u, "sqa_key").isEmpty() ? "0" : "1",
                    "is_binding_bank", J.arr(u, "cards").size() > 0 ? "1" : "0"), "验证通过");
        });
        srv.on("Mobile2/Password/setPassword", r -> {
            String m = r.session.attrs.get("reset_mobile");
            if (m == null) throw new Fail("请先验证手机号");
            String pwd = r.s("password");
            checkNewPassword(pwd, r.s("password_repeat"));
            JsonObject u = st.userByMobile(m);
            u.addProperty("password", State.plain(pwd));
            u.addProperty("login_errors", 0);
            r.session.attrs.remove("reset_mobile");
            st.message(u, "密码已重置", "您的登录密码已重置。", State.MSG_SYSTEM, null);
            return r.ok("密码设置成功", "密码设置成功");
        });
        srv.on("Mobile2/AppStats/androidActive", r -> {
            JsonObject ev = J.o("action", r.s("action", ""), "source", r.s("source", ""), "uid", r.s("uid", ""),
                    "device", r.device(), "time", J.dateTime(J.now()));
            st.list("stats").add(ev);
            return r.ok(J.a(J.o("img", J.o("attach", J.o("url", startImage(r))))));
        });
        srv.on("Mobile2/Auth/getCreditUrl", r -> {
            JsonObject u = r.user();
            String to = r.s("dbredirect", "");
            return r.ok(J.o("credit_url", srv.baseUrl() + "credit/autologin?uid=" + J.s(u, "uid") + "&redirect=" + to));
        });
    }

    /** The captcha answer: the slider check is off, so the app goes on with the plain SMS step. */
    static JsonObject gt(Req r, String msg) {
        JsonObject o = r.ok(J.o("isopen", "0"), msg);
        o.addProperty("isopen", "0");
        o.addProperty("success", "0");
        o.addProperty("gt", "");
        o.addProperty("challenge", "");
        return o;
    }

    String startImage(Req r) {
        JsonObject cfg = st.data.getAsJsonObject("start_image");
        return cfg == null ? "" : J.s(cfg, "url");
    }
}
