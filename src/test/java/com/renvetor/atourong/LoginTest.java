package com.renvetor.atourong;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.galrorel.account.activity.UserSettingActivity;
import com.galrorel.login.activity.ForgetPasswordFirstActivity;
import com.galrorel.login.activity.ForgetPasswordSecondActivity;
import com.galrorel.login.activity.LoginActivity;
import com.galrorel.login.activity.UserRegisterFirActivity;
import com.galrorel.login.activity.UserRegisterSecActivity;
import com.renvetor.atourong.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Login, register, password recovery, gesture lock and logout, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    static final String DEMO = "13800000000";
    static final String DEMO_PWD = "abc12345";

    // ---- the way in

    /** The main screen, past the guide and the update offer. */
    static AppDriver mainScreen() {
        AppDriver driver = new AppDriver().launch();
        ViewPager pages = (ViewPager) driver.need("vpGuide");
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        driver.settle().tap("btnEnter");
        if (driver.find("btnIgnore") != null) {
            driver.tap("btnIgnore");
        }
        assertTrue(driver.describe(), driver.current() instanceof MainActivity);
        return driver;
    }

    /** The login screen, opened from the account tab's login prompt. */
    static AppDriver loginScreen() {
        AppDriver driver = mainScreen().tap("我的").tap("tvUname");
        assertTrue(driver.describe(), driver.current() instanceof LoginActivity);
        return driver;
    }

    /** Types the mobile and password and taps login; a gesture offer that follows is put off. */
    static AppDriver logIn(AppDriver driver, String mobile, String password) {
        driver.type("etUserPhoneNo", mobile).type("etPwd", password).tap("rlLogin");
        if (driver.find("btnNegative") != null) {
            driver.tap("btnNegative");
        }
        return driver;
    }

    /** The demo user logged in from the account tab, back on the main screen. */
    static AppDriver loggedIn(String mobile, String password) {
        AppDriver driver = logIn(loginScreen(), mobile, password);
        assertTrue(driver.describe(), driver.current() instanceof MainActivity);
        return driver;
    }

    static String text(AppDriver driver, String id) {
        return String.valueOf(((TextView) driver.need(id)).getText());
    }

    static String string(int id) {
        return AppDriver.app().getString(id);
    }

    // ---- the server, straight (for users the tests own and for checks of its state)

    /** A form POST to the backend stand-in, in a new session; the answer's JSON text. */
    static String post(String path, String... params) {
        return post(new String[1], path, params);
    }

    /** A form POST in a session of the tests' own (its cookie kept in session[0]). */
    static String post(String[] session, String path, String... params) {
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
            if (session[0] != null) {
                http.setRequestProperty("Cookie", session[0]);
            }
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            String cookie = http.getHeaderField("Set-Cookie");
            if (cookie != null) {
                session[0] = cookie.split(";")[0];
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    answer.write(buf, 0, n);
                }
            }
            return answer.toString("UTF-8");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** True when the server takes this mobile and password at login. */
    static boolean serverAccepts(String mobile, String password) {
        return post("Mobile2/Auth/login", "account", mobile, "password", password).contains("\"boolen\":\"1\"");
    }

    private static int next;

    /** A mobile the server has no user for yet, different on each call. */
    static String freshMobile() {
        while (true) {
            String mobile = String.format("1370000%04d", ++next);
            if (post("Mobile2/Auth/isMobileRegister", "mobile", mobile).contains("\"boolen\":\"1\"")) {
                return mobile;
            }
        }
    }

    /** A user of the tests' own, registered on the server with this password; its mobile. */
    static String newUser(String password) {
        String mobile = freshMobile();
        post("Mobile2/Auth/getMobileCodeRegister", "mobile", mobile);
        String answer = post("Mobile2/Auth/register", "mobile", mobile, "password", password,
            "code", AppDriver.backend().lastCode(mobile));
        assertTrue(answer, answer.contains("\"boolen\":\"1\""));
        return mobile;
    }

    /** A new user who has set the pay password through the server. */
    static String newUser(String password, String payPassword) {
        String mobile = newUser(password);
        String[] session = new String[1];
        post(session, "Mobile2/Auth/login", "account", mobile, "password", password);
        post(session, "Mobile2/PayPassword/setPassword", "password", payPassword, "password_repeat", payPassword);
        return mobile;
    }

    // ---- login

    @Test
    public void loginReturnsToTheAccountTabAndTheNextScreensSeeTheUser() {
        AppDriver driver = loggedIn(DEMO, DEMO_PWD);
        assertEquals(string(com.galrorel.login.R.string.recommend_toast_login_success), driver.toast());
        // push messages are bound to the user
        assertEquals("10001", com.igexin.sdk.PushManager.getInstance().getAlias());
        // the settings behind the account tab's head load the user's own data with the session
        driver.tap("ivHead");
        assertTrue(driver.describe(), driver.current() instanceof UserSettingActivity);
        assertEquals("138****0000", text(driver, "tvMobile"));
    }

    @Test
    public void loginRefusesEmptyBlankAndWrongPasswordsThenTakesTheRightOne() {
        String mobile = newUser("right123");
        AppDriver driver = loginScreen();
        assertTrue(!driver.need("rlLogin").isEnabled());
        driver.type("etUserPhoneNo", mobile);
        assertTrue(!driver.need("rlLogin").isEnabled());
        // a password of spaces only turns the button on; the screen itself refuses it
        driver.type("etPwd", "   ").tap("rlLogin");
        assertEquals(string(com.galrorel.login.R.string.login_toast_pwd_cant_null), driver.toast());
        // a wrong one goes to the server, whose message is shown
        driver.type("etPwd", "wrong123").tap("rlLogin");
        assertTrue(driver.describe(), driver.current() instanceof LoginActivity);
        assertEquals("密码错误，还可以尝试4次", driver.toast());
        logIn(driver, mobile, "right123");
        assertTrue(driver.describe(), driver.current() instanceof MainActivity);
    }

    // ---- register

    @Test
    public void registerWithTheSmsCodeLogsTheNewUserIn() {
        String mobile = freshMobile();
        AppDriver driver = loginScreen().tap("tvRegister");
        assertTrue(driver.describe(), driver.current() instanceof UserRegisterFirActivity);
        driver.type("etMobile2", mobile).tap("btnNext");
        assertTrue(driver.describe(), driver.current() instanceof UserRegisterSecActivity);
        driver.tap("btnDynamicCode");
        driver.type("etDynamicCode", AppDriver.backend().lastCode(mobile)).type("etPwd", "newpass12").tap("btnFinish");
        // the register reward, then the gesture offer
        driver.tap("btnOkRes");
        if (driver.find("btnNegative") != null) {
            driver.tap("btnNegative");
        }
        assertTrue(driver.describe(), driver.current() instanceof MainActivity);
        driver.tap("我的").tap("ivHead");
        assertTrue(driver.describe(), driver.current() instanceof UserSettingActivity);
        assertEquals(mobile.substring(0, 3) + "****" + mobile.substring(7), text(driver, "tvMobile"));
        assertTrue(serverAccepts(mobile, "newpass12"));
    }

    @Test
    public void registerTellsARegisteredMobileApart() {
        AppDriver driver = loginScreen().tap("tvRegister");
        driver.type("etMobile2", DEMO).tap("btnNext");
        assertEquals("该手机号已注册", driver.toast());
        assertTrue(driver.describe(), driver.current() instanceof UserRegisterFirActivity);
        assertTrue(driver.need("btnNext").isEnabled());
    }

    // ---- forgotten password

    @Test
    public void forgottenPasswordIsResetWithTheSmsCodeAndTheNewOneLogsIn() {
        String mobile = newUser("first123");
        AppDriver driver = loginScreen().tap("tvForgetPwd");
        assertTrue(driver.describe(), driver.current() instanceof ForgetPasswordFirstActivity);
        driver.type("etPhoneNo", mobile).tap("btnDynamicCode");
        driver.type("etDynamicCode", AppDriver.backend().lastCode(mobile)).tap("btnNext");
        assertTrue(driver.describe(), driver.current() instanceof ForgetPasswordSecondActivity);
        driver.type("etPwd", "second123").type("etPwdConform", "second123").tap("btnSubmit");
        assertTrue(driver.describe(), driver.current() instanceof LoginActivity);
        logIn(driver, mobile, "second123");
        assertTrue(driver.describe(), driver.current() instanceof MainActivity);
        assertTrue(!serverAccepts(mobile, "first123"));
    }

    // ---- logout

    @Test
    public void logoutEndsTheSession() {
        String mobile = newUser("leave123");
        AppDriver driver = loggedIn(mobile, "leave123").tap("ivHead").tap("btnLogout");
        assertEquals(string(com.galrorel.account.R.string.account_txt_login_out_success), driver.toast());
        assertTrue(driver.describe(), driver.current() instanceof MainActivity);
        assertEquals(null, com.igexin.sdk.PushManager.getInstance().getAlias());
        // the account tab is back to its login prompt, which leads to the login screen
        driver.tap("我的");
        assertEquals(string(com.renvetor.atourong.R.string.account_txt_login_or_register), text(driver, "tvUname"));
        driver.tap("ivHead");
        assertTrue(driver.describe(), driver.current() instanceof LoginActivity);
    }
}
