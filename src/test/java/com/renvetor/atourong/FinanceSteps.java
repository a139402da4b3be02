package com.renvetor.atourong;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvetor.atourong.activity.MainActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import stubs.backend.State;

import static org.junit.Assert.assertTrue;

/** Steps the home, product and invest tests share: the way in, the login on the way, a product row. */
final class FinanceSteps {

    static final String MOBILE = "13800000000";
    static final String PASSWORD = "abc12345";
    static final String PAY_PASSWORD = "123456";

    private FinanceSteps() {
    }

    /** From the launcher past the guide to the main screen, the update offer put off. */
    static AppDriver toMain() {
        AppDriver driver = new AppDriver().launch();
        if (driver.find("vpGuide") != null) {
            ViewPager pages = (ViewPager) driver.need("vpGuide");
            pages.setCurrentItem(pages.getAdapter().getCount() - 1);
            driver.settle().tap("btnEnter");
        }
        assertTrue(driver.describe(), driver.current() instanceof MainActivity);
        if (driver.find("btnIgnore") != null) {
            driver.tap("btnIgnore");
        }
        return driver;
    }

    /** On the login screen the app opened: the demo user logs in and puts off the gesture lock. */
    static void login(AppDriver driver) {
        login(driver, MOBILE, PASSWORD);
    }

    static void login(AppDriver driver, String mobile, String password) {
        driver.type("etUserPhoneNo", mobile).type("etPwd", password).tap("rlLogin");
        if (driver.find("btnNegative") != null) {
            driver.tap("btnNegative");
        }
    }

    /** The products tab, its first-visit guide closed. */
    static void productsTab(AppDriver driver) {
        driver.tap("理财");
        if (driver.find("ivKnow") != null) {
            driver.tap("ivKnow");
        }
    }

    /** The server's answer to a form POST without a session (what a logged-out app is told). */
    static JsonObject ask(String path, String... params) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < params.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(params[i]).append('=')
                    .append(URLEncoder.encode(params[i + 1], "UTF-8"));
            }
            HttpURLConnection http = (HttpURLConnection) new URL(AppDriver.backend().baseUrl() + path)
                .openConnection(java.net.Proxy.NO_PROXY);
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = http.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    answer.write(buf, 0, n);
                }
            }
            return new JsonParser().parse(answer.toString("UTF-8")).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int next;

    /** A user of these tests' own, registered on the server with this password; its mobile. */
    static String newUser(String password) {
        while (true) {
            String mobile = String.format("1365000%04d", ++next);
            if ("1".equals(ask("Mobile2/Auth/isMobileRegister", "mobile", mobile).get("boolen").getAsString())) {
                ask("Mobile2/Auth/getMobileCodeRegister", "mobile", mobile);
                JsonObject answer = ask("Mobile2/Auth/register", "mobile", mobile, "password", password,
                    "code", AppDriver.backend().lastCode(mobile));
                assertTrue(answer.toString(), "1".equals(answer.get("boolen").getAsString()));
                return mobile;
            }
        }
    }

    /** The product as the server tells it now. */
    static JsonObject product(String id) {
        return ask("Mobile2/Invest/pdetail", "prj_id", id).getAsJsonObject("data");
    }

    /** A copy of the demo user's record on the server now (balances, orders, coupons). */
    static JsonObject demoUser() {
        return user(MOBILE);
    }

    static JsonObject user(String mobile) {
        State state = AppDriver.backend().state();
        synchronized (state) {
            return state.userByMobile(mobile).deepCopy();
        }
    }

    /** The user scrolls the list to its end. */
    static void scrollToEnd(AppDriver driver, String listId) {
        android.widget.AbsListView list = (android.widget.AbsListView) driver.need(listId);
        list.setSelection(list.getCount() - 1);
        driver.settle();
    }

    /**
     * The server gives the user a red packet of this amount, usable from 1000 yuan on any term for
     * ten days (as its activities do); its id.
     */
    static String giveRedPacket(String mobile, int amount) {
        State state = AppDriver.backend().state();
        synchronized (state) {
            JsonObject user = state.userByMobile(mobile);
            long now = System.currentTimeMillis() / 1000;
            String id = "T" + System.nanoTime();
            JsonObject packet = new JsonObject();
            packet.addProperty("reward_id", id);
            packet.addProperty("reward_type", "1");
            packet.addProperty("amount", amount);
            packet.addProperty("min_invest", 1000);
            packet.addProperty("min_days", 0);
            packet.addProperty("reward_name", amount + "元红包");
            packet.addProperty("start_ts", now - 60);
            packet.addProperty("expire_ts", now + 10 * 86400);
            packet.addProperty("status", "0");
            packet.addProperty("source_channel", "活动奖励");
            user.getAsJsonArray("rewards").add(packet);
            return id;
        }
    }

    /** A shown view with this id name and text, searched from the top window down. */
    static View shown(AppDriver driver, String id, String text) {
        List<View> roots = driver.roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = shown(driver, roots.get(i), id, text);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no " + id + " '" + text + "' on screen:\n" + driver.describe());
    }

    /** A shown view with this id name and text inside the view of id name inId. */
    static View shownIn(AppDriver driver, String inId, String id, String text) {
        View found = shown(driver, driver.need(inId), id, text);
        if (found == null) {
            throw new AssertionError("no " + id + " '" + text + "' in " + inId + ":\n" + driver.describe());
        }
        return found;
    }

    /** The texts of the shown views with this id name, top window first. */
    static List<String> shownTexts(AppDriver driver, String id) {
        List<String> out = new java.util.ArrayList<>();
        List<View> roots = driver.roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            collect(driver, roots.get(i), id, out);
        }
        return out;
    }

    private static void collect(AppDriver driver, View view, String id, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && id.equals(driver.idName(view))) {
            out.add(String.valueOf(((TextView) view).getText()).trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(driver, group.getChildAt(i), id, out);
            }
        }
    }

    private static View shown(AppDriver driver, View view, String id, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && id.equals(driver.idName(view))
            && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shown(driver, group.getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
