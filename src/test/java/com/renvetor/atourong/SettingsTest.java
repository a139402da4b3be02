/*
 * Drives the password screens reached from a new user's settings, checking each outcome by screen,
 * toast and a fresh server login. settings is the shared entry point, also used by ProfileTest,
 * while text and string hand their work to LoginTest. keys types on the pay password keypad, and
 * payPasswordIs checks a pay password on the server.
 */
package com.renvetor.atourong;

import android.widget.TextView;

import com.galrorel.account.R;
import com.galrorel.account.activity.GesturePwdActivity;
import com.galrorel.account.activity.PasswordManageActivity;
import com.galrorel.account.activity.UserPwdUpdaterActivity;
import com.galrorel.account.activity.UserSettingActivity;
import com.galrorel.login.activity.SetGestureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Passwords: the login password and the gesture switch, from the account tab's settings
 * (the pay password: PayPasswordTest); each change holds and shows at the next call.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** The settings of a user of the test's own, reached from the account tab's head photo. */
    static AppDriver settings(String mobile, String password) {
        // ivHead on the account tab opens the settings; the assert makes a wrong screen fail here
        // rather than at the caller's first tap.
        AppDriver driver = LoginTest.loggedIn(mobile, password).tap("ivHead");
        assertTrue(driver.describe(), driver.current() instanceof UserSettingActivity);
        return driver;
    }

    static String text(AppDriver driver, String id) {
        return LoginTest.text(driver, id);
    }

    static String string(int id) {
        return LoginTest.string(id);
    }

    /** Digits on the pay password keypad, typed one after the other (the screen waits on nothing). */
    static AppDriver keys(AppDriver driver, String digits) {
        for (char c : digits.toCharArray()) {
            android.view.View key = driver.need("tvKeyboardNum" + c);
            // performClick runs the click listener even on a disabled view, so this assert is what
            // shows the key would take a real touch.
            assertTrue(key.isEnabled() && key.isClickable());
            key.performClick();
        }
        // Settles once after all the digits and never between keys, as a quick user types.
        return driver.settle();
    }

    /** True when this is the user's pay password on the server. */
    static boolean payPasswordIs(String mobile, String password, String payPassword) {
        String[] session = new String[1];
        LoginTest.post(session, "Mobile2/Auth/login", "account", mobile, "password", password);
        // Sets the pay password to the value it is checked against, so a matching password leaves
        // the account as it was; the result is whether the reply contains "boolen":"1".
        return LoginTest.post(session, "Mobile2/User/updatePayPwd", "oldPwd", payPassword, "pwd1", payPassword,
            "pwd2", payPassword).contains("\"boolen\":\"1\"");
    }

    @Test
    public void theLoginPasswordChangesOnTheServerAfterTheScreensChecks() {
        String mobile = LoginTest.newUser("old12345");
        AppDriver driver = settings(mobile, "old12345").tap("llPasswordManage").tap("llLoginPwd");
        assertTrue(driver.describe(), driver.current() instanceof UserPwdUpdaterActivity);
        // The checks run in order: empty form, mismatched confirmation, wrong current password
        // rejected by the server, then success.
        driver.tap("btnSubmit");
        assertEquals(string(R.string.account_txt_old_pwd_cant_null), driver.toast());
        driver.type("etCurrentPwd", "old12345").type("etNewPwd", "new12345").type("etAgainPwd", "new54321")
            .tap("btnSubmit");
        assertEquals(string(R.string.account_txt_confirm_new_pwd_is_not_same_new_pwd), driver.toast());
        // etNewPwd keeps new12345 from before, and the confirmation now matches it, so only the
        // current password is wrong.
        driver.type("etCurrentPwd", "bad12345").type("etAgainPwd", "new12345").tap("btnSubmit");
        assertEquals("原密码错误", driver.toast());
        driver.type("etCurrentPwd", "old12345").tap("btnSubmit");
        assertEquals(string(R.string.account_txt_submit_success), driver.toast());
        assertTrue(driver.describe(), driver.current() instanceof PasswordManageActivity);
        assertTrue(LoginTest.serverAccepts(mobile, "new12345"));
        assertTrue(!LoginTest.serverAccepts(mobile, "old12345"));
    }

    @Test
    public void theGestureSwitchAsksForTheLoginPasswordThenSetsAndClearsTheLock() {
        String mobile = LoginTest.newUser("ges12345");
        AppDriver driver = settings(mobile, "ges12345").tap("llPasswordManage");
        assertEquals(string(R.string.account_txt_no_set), text(driver, "tvGesturePwd"));
        driver.tap("llGesturePwd");
        assertTrue(driver.describe(), driver.current() instanceof GesturePwdActivity);
        // Turning the switch on first asks for the login password in a dialog; a wrong one gives
        // the error toast.
        driver.tap("sbtnGestureSetting");
        driver.type("etPwd", "bad12345").tap("btnPositive");
        assertEquals("登录密码错误", driver.toast());
        driver.type("etPwd", "ges12345").tap("btnPositive");
        assertTrue(driver.describe(), driver.current() instanceof SetGestureActivity);
        // The pattern is drawn twice, to enter it and to confirm it. After that the gesture screen
        // shows llGesture.
        driver.drag("lockviewGestureSetting", LoginGuardTest.L).drag("lockviewGestureSetting", LoginGuardTest.L);
        assertTrue(driver.describe(), driver.current() instanceof GesturePwdActivity);
        assertTrue(driver.find("llGesture") != null);
        driver.back();
        assertEquals(string(R.string.account_txt_had_set), text(driver, "tvGesturePwd"));
        // off again: the password once more, and the pattern is gone
        driver.tap("llGesturePwd").tap("sbtnGestureSetting");
        driver.type("etPwd", "ges12345").tap("btnPositive");
        assertTrue(driver.find("llGesture") == null);
        driver.back();
        assertEquals(string(R.string.account_txt_no_set), text(driver, "tvGesturePwd"));
    }
}
