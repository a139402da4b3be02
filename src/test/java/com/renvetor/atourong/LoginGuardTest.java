package com.renvetor.atourong;

import android.widget.TextView;

import com.galrorel.login.activity.GestureLoginActivity;
import com.galrorel.login.activity.LoginActivity;
import com.galrorel.login.activity.LoginSafeCheckActivity;
import com.galrorel.login.activity.SetGestureActivity;
import com.renvetor.atourong.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The login's guards: the gesture lock (set after login, asked for when the user comes back
 * to the app through BaseActivity.onResume's redirect, counted down to the password login) and the
 * SMS check the server asks of a flagged account's login.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginGuardTest {

    /** An L through the 3x3 pad of a 300dp pattern view: top row, then down the right column. */
    static final float[][] L = {{50, 50}, {150, 50}, {250, 50}, {250, 150}, {250, 250}};
    static final float[][] WRONG = {{50, 50}, {50, 150}, {50, 250}, {150, 250}};

    /** A user of the test's own, logged in, who takes the gesture offer and draws L twice. */
    static AppDriver withGesture() {
        String mobile = LoginTest.newUser("gesture1");
        AppDriver driver = LoginTest.loginScreen();
        driver.type("etUserPhoneNo", mobile).type("etPwd", "gesture1").tap("rlLogin");
        driver.tap("btnAbsolute");
        assertTrue(driver.describe(), driver.current() instanceof SetGestureActivity);
        driver.drag("lockviewGestureSetting", L);
        driver.drag("lockviewGestureSetting", L);
        assertTrue(driver.describe(), driver.current() instanceof MainActivity);
        return driver;
    }

    @Test
    public void comingBackToTheAppAsksForTheGestureAndTheRightOneOpensIt() {
        AppDriver driver = withGesture();
        driver.pressHome().reopen();
        assertTrue(driver.describe(), driver.current() instanceof GestureLoginActivity);
        driver.drag("lpvGesture", WRONG);
        assertTrue(driver.describe(), driver.current() instanceof GestureLoginActivity);
        assertTrue(((TextView) driver.need("tvUserName")).getText().toString().contains("4"));
        driver.settle().drag("lpvGesture", L);
        assertTrue(driver.describe(), driver.current() instanceof MainActivity);
        // the screen under the lock goes on with the session
        driver.tap("我的").tap("ivHead");
        assertEquals("com.galrorel.account.activity.UserSettingActivity", driver.current().getClass().getName());
    }

    @Test
    public void fiveWrongGesturesEndInThePasswordLogin() {
        AppDriver driver = withGesture();
        driver.pressHome().reopen();
        for (int i = 0; i < 5; i++) {
            assertTrue(driver.describe(), driver.current() instanceof GestureLoginActivity);
            driver.drag("lpvGesture", WRONG).settle();
        }
        assertTrue(driver.describe(), driver.current() instanceof LoginActivity);
    }

    /** The seeded account that the server's risk check flags. */
    static final String GUARDED = "13900000002";

    @Test
    public void aFlaggedAccountLogsInWithTheSmsCodeOfTheSafeCheck() {
        AppDriver driver = LoginTest.loginScreen();
        driver.type("etUserPhoneNo", GUARDED).type("etPwd", "abc12345").tap("rlLogin");
        assertTrue(driver.describe(), driver.current() instanceof LoginSafeCheckActivity);
        assertTrue(driver.texts(), driver.texts().contains("139****0002"));
        driver.tap("btnSure");
        assertEquals("手机动态码不能为空", driver.toast());
        driver.tap("btnGainDyCode");
        driver.type("etDynamicCode", "000000").tap("btnSure");
        assertEquals("验证码错误或已失效", driver.toast());
        assertTrue(driver.describe(), driver.current() instanceof LoginSafeCheckActivity);
        driver.type("etDynamicCode", AppDriver.backend().lastCode(GUARDED)).tap("btnSure");
        if (driver.find("btnNegative") != null) {
            driver.tap("btnNegative");
        }
        assertTrue(driver.describe(), driver.current() instanceof MainActivity);
        driver.tap("我的").tap("ivHead");
        assertEquals("139****0002", LoginTest.text(driver, "tvMobile"));
    }
}
