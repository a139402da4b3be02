package com.renvetor.atourong;

import com.galrorel.account.activity.CashActivity;
import com.galrorel.account.activity.CashConfirmActivity;
import com.galrorel.account.activity.CashSuccessActivity;
import com.galrorel.account.activity.ManageTransferRecordActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.renvetor.atourong.AccountTest.MOBILE;
import static com.renvetor.atourong.AccountTest.app;
import static com.renvetor.atourong.AccountTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Fast cash: an investment offered for sale from the transfer records (rate, confirm, pay
 * password), with the messages of a missing or zero rate and a wrong pay password; called off
 * again at the end, so the investment stays free for other tests.
 */
@RunWith(RobolectricTestRunner.class)
public class CashTest {

    /** The demo user's open fast cash requests on the server. */
    static int openRequests() {
        int open = 0;
        synchronized (AppDriver.backend().state()) {
            JsonObject user = AppDriver.backend().state().userByMobile(MOBILE);
            if (user.has("fastcash")) {
                for (JsonElement f : user.getAsJsonArray("fastcash")) {
                    open += "1".equals(f.getAsJsonObject().get("status").getAsString()) ? 1 : 0;
                }
            }
        }
        return open;
    }

    @Test
    public void investmentOfferedForFastCash() {
        AppDriver driver = AccountTest.entry(AccountTest.loggedIn(), "变现记录");
        assertTrue(driver.describe(), driver.current() instanceof ManageTransferRecordActivity);
        int before = openRequests();
        driver.tap("tvTransferAction");
        assertTrue(driver.describe(), driver.current() instanceof CashActivity);

        driver.type("etRate", "").tap("btnConfirm");
        assertEquals(app(R.string.account_txt_realized_rate_cant_null), driver.toast());
        driver.type("etRate", "0").tap("btnConfirm");
        assertEquals(app(R.string.account_txt_rate_cant_zero), driver.toast());

        driver.type("etRate", "8").tap("btnConfirm");
        assertTrue(driver.describe(), driver.current() instanceof CashConfirmActivity);
        double money = AccountTest.parse(text(driver, "tvCashMoney"));
        double fee = AccountTest.parse(text(driver, "tvServiceFee"));
        assertEquals(money - fee, AccountTest.parse(text(driver, "tvRealIntoAccountMoney")), 0.001);

        driver.tap("btnConfirm");
        WithdrawTest.keypad(driver, "654321");
        assertTrue(driver.describe(), text(driver, "tvWrongTimes").startsWith("支付密码错误"));
        assertEquals(before, openRequests());
        WithdrawTest.keypad(driver, "123456");
        assertTrue(driver.describe(), driver.current() instanceof CashSuccessActivity);
        assertEquals(before + 1, openRequests());

        // the records show it among those on sale
        driver.tap("btnWatchHistory");
        assertTrue(driver.describe(), driver.current() instanceof ManageTransferRecordActivity);
        assertTrue(driver.texts(), driver.texts().contains("变现中(" + (before + 1) + ")"));
        // and it can be called off there, which frees the investment again
        driver.tap("取消变现").tap("btnPositive");
        assertEquals(before, openRequests());
    }
}
