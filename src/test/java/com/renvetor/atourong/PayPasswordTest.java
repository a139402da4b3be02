/*
 * Robolectric tests of the account module's pay password, each entering through the SettingsTest
 * helpers. Each ends by asking SettingsTest.payPasswordIs whether the new password holds for that
 * user. Two tests create a fresh user with LoginTest.newUser, one without and one with a pay
 * password. The two reset tests use the shared demo account, and both set the same 864200. The
 * set-new screen is driven with the keys helper: a first entry sent with btnSubmit, then a
 * confirmation sent with btnCommit.
 */
package com.renvetor.atourong;

import com.galrorel.account.R;
import com.galrorel.account.activity.PasswordManageActivity;
import com.galrorel.account.activity.PayPwdChannelVerifyActivity;
import com.galrorel.account.activity.PayPwdResetShowActivity;
import com.galrorel.account.activity.UserMobilePayPwdActivity;
import com.galrorel.account.activity.UserPayPwdSetNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.renvetor.atourong.SettingsTest.keys;
import static com.renvetor.atourong.SettingsTest.payPasswordIs;
import static com.renvetor.atourong.SettingsTest.settings;
import static com.renvetor.atourong.SettingsTest.string;
import static com.renvetor.atourong.SettingsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The pay password from the settings' password management: set the first time, changed
 * with the old one, reset with a bound card and an SMS code; each holds on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {

    @Test
    public void aNewPayPasswordIsTypedTwiceAndThenShowsAsSet() {
        // newUser with only a login password gives a user whose pay password shows as not set; the
        // returned mobile is the login name.
        String mobile = LoginTest.newUser("pay12345");
        AppDriver driver = settings(mobile, "pay12345").tap("llPasswordManage");
        assertEquals(string(R.string.account_txt_no_set), text(driver, "tvPayPwd"));
        driver.tap("llPayPwd");
        assertTrue(driver.describe(), driver.current() instanceof UserPayPwdSetNewActivity);
        // Five digits are refused with a toast and the screen stays on the first entry.
        keys(driver, "13579").tap("btnSubmit");
        assertEquals(string(R.string.account_txt_please_input_phone_pay_pwd_number), driver.toast());
        keys(driver, "2").tap("btnSubmit");
        // a second entry that differs is refused by the screen, which then starts over
        keys(driver, "135790").tap("btnCommit");
        assertEquals(string(R.string.account_txt_pwd_not_uniformity), text(driver, "tvTitle"));
        // btnPositive closes the mismatch message and btnReset returns to the first entry; two
        // matching entries of 246802 then finish and go back to password management.
        driver.tap("btnPositive").tap("btnReset");
        keys(driver, "246802").tap("btnSubmit");
        keys(driver, "246802").tap("btnCommit");
        assertTrue(driver.describe(), driver.current() instanceof PasswordManageActivity);
        assertEquals(string(R.string.account_txt_had_set), text(driver, "tvPayPwd"));
        assertTrue(payPasswordIs(mobile, "pay12345", "246802"));
    }

    @Test
    public void thePayPasswordIsChangedWithTheOldOne() {
        // The second argument gives this user the pay password 246810, so the row shows it as set
        // and opens the menu of ways to change it.
        String mobile = LoginTest.newUser("pay12345", "246810");
        AppDriver driver = settings(mobile, "pay12345").tap("llPasswordManage");
        assertEquals(string(R.string.account_txt_had_set), text(driver, "tvPayPwd"));
        driver.tap("llPayPwd");
        assertTrue(driver.describe(), driver.current() instanceof UserMobilePayPwdActivity);
        // On this menu llPayPwd chooses the change-with-the-old-password route, verified on the
        // channel screen.
        driver.tap("llPayPwd");
        assertTrue(driver.describe(), driver.current() instanceof PayPwdChannelVerifyActivity);
        // An empty current password is refused with a toast; a wrong one gives the server's
        // message with 4 attempts left and stays on the verify screen.
        driver.tap("btnSubmit");
        assertEquals(string(R.string.account_txt_please_input_current_pay_pwd), driver.toast());
        driver.type("etCurrentPwd", "111111").tap("btnSubmit");
        assertEquals("支付密码错误，还可以尝试4次", driver.toast());
        assertTrue(driver.describe(), driver.current() instanceof PayPwdChannelVerifyActivity);
        driver.type("etCurrentPwd", "246810").tap("btnSubmit");
        assertTrue(driver.describe(), driver.current() instanceof UserPayPwdSetNewActivity);
        keys(driver, "975310").tap("btnSubmit");
        keys(driver, "975310").tap("btnCommit");
        // After a change the result screen appears, and rlNext returns to password management.
        assertTrue(driver.describe(), driver.current() instanceof PayPwdResetShowActivity);
        driver.tap("rlNext");
        assertTrue(driver.describe(), driver.current() instanceof PasswordManageActivity);
        assertTrue(payPasswordIs(mobile, "pay12345", "975310"));
    }

    @Test
    public void thePayPasswordIsResetWithABoundCardAndAnSmsCode() {
        AppDriver driver = settings(LoginTest.DEMO, LoginTest.DEMO_PWD).tap("llPasswordManage").tap("llPayPwd");
        assertTrue(driver.describe(), driver.current() instanceof UserMobilePayPwdActivity);
        driver.tap("llBank");
        assertTrue(driver.describe(), driver.current() instanceof PayPwdChannelVerifyActivity);
        // Submit starts disabled and is enabled only once a card, its number and a code have been
        // filled in.
        assertTrue(!driver.need("btnSubmit").isEnabled());
        // the server's cards to choose from; the CMB one, its number and the SMS code
        driver.tap("llWithdrawalsBank").tap("招商银行(4321)");
        assertEquals("招商银行(4321)", text(driver, "tvWithdrawalsItemValueBank"));
        // btnGainDn asks for an SMS code for the demo mobile; 000000 is then typed as a wrong
        // code, which the toast below confirms.
        driver.type("etWithdrawalsBankCardNumber", "6225880187654321").tap("btnGainDn");
        driver.type("etDynamicCode", "000000");
        assertTrue(driver.need("btnSubmit").isEnabled());
        driver.tap("btnSubmit");
        assertEquals("验证码错误或已失效", driver.toast());
        // The code the backend last recorded for the demo mobile is typed in, and this time
        // verification passes.
        driver.type("etDynamicCode", AppDriver.backend().lastCode(LoginTest.DEMO)).tap("btnSubmit");
        assertTrue(driver.describe(), driver.current() instanceof UserPayPwdSetNewActivity);
        keys(driver, "864200").tap("btnSubmit");
        keys(driver, "864200").tap("btnCommit");
        assertTrue(driver.describe(), driver.current() instanceof PayPwdResetShowActivity);
        assertTrue(payPasswordIs(LoginTest.DEMO, LoginTest.DEMO_PWD, "864200"));
    }

    @Test
    public void thePayPasswordIsResetWithTheSafetyQuestion() {
        AppDriver driver = settings(LoginTest.DEMO, LoginTest.DEMO_PWD).tap("llPasswordManage").tap("llPayPwd");
        assertTrue(driver.describe(), driver.current() instanceof UserMobilePayPwdActivity);
        // llSetSqa picks the safety-question route; 北京 is the demo account's answer as the test
        // backend accepts it.
        driver.tap("llSetSqa");
        assertTrue(driver.describe(), driver.current() instanceof PayPwdChannelVerifyActivity);
        driver.type("etForgetPwdChannelVerityAnswer", "北京").tap("btnSubmit");
        assertTrue(driver.describe(), driver.current() instanceof UserPayPwdSetNewActivity);
        keys(driver, "864200").tap("btnSubmit");
        keys(driver, "864200").tap("btnCommit");
        assertTrue(driver.describe(), driver.current() instanceof PayPwdResetShowActivity);
        assertTrue(payPasswordIs(LoginTest.DEMO, LoginTest.DEMO_PWD, "864200"));
    }
}
