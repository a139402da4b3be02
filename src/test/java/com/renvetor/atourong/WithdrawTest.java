package com.renvetor.atourong;

import android.widget.ListView;
import android.widget.TextView;

import com.galrorel.account.activity.AccountBalanceMoveActivity;
import com.galrorel.account.activity.AccountBalanceMoveSuccessActivity;
import com.galrorel.account.activity.CgStartWithdrawalsActivity;
import com.galrorel.account.activity.DepositWithdrawalsActivity;
import com.galrorel.account.activity.FundRecordActivity;
import com.galrorel.account.activity.WithdrawalsActivity;
import com.galrorel.account.activity.WithdrawalsCashOutResultActivity;
import com.renvetor.atourong.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.renvetor.atourong.AccountTest.MOBILE;
import static com.renvetor.atourong.AccountTest.app;
import static com.renvetor.atourong.AccountTest.parse;
import static com.renvetor.atourong.AccountTest.server;
import static com.renvetor.atourong.AccountTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A withdrawal from the depository account (amount, confirm, SMS code), one from the common
 * account (amount, confirm, pay password) and the move of
 * the common balance (amount, pay password), with the messages of their mistakes (no amount, too
 * much, a wrong code, a wrong pay password).
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    /** The account tab's withdraw button leads the depository user to the withdrawal form. */
    static AppDriver withdrawForm() {
        AppDriver driver = AccountTest.loggedIn();
        driver.tap("tvWithdraw");
        assertTrue(driver.describe(), driver.current() instanceof CgStartWithdrawalsActivity);
        return driver;
    }

    /** The amount, the submit button and the confirm sheet: the code popup opens. */
    static AppDriver toCode(AppDriver driver, String amount) {
        driver.type("etWithdrawalsMoney", amount).tap("btnWithdrawalsSubmit").tap("btnSubmit");
        assertTrue(driver.describe(), driver.find("lLCode") != null);
        return driver;
    }

    @Test
    public void withdrawalLowersTheBalanceAndIsRecorded() {
        AppDriver driver = withdrawForm();
        double before = server("cg_balance");
        assertEquals(before, parse(text(driver, "tvDepositoryValueYuE")), 0.001);
        toCode(driver, "100");
        String code = AppDriver.backend().lastCode(MOBILE);
        // a wrong code: the server's message over the code field, nothing taken
        driver.type("etCode", code.equals("000000") ? "111111" : "000000").tap("rlOK");
        assertFalse(driver.describe(), driver.current() instanceof WithdrawalsCashOutResultActivity);
        assertTrue(driver.describe(), text(driver, "tvCodeTitle").contains("验证码"));
        assertEquals(before, server("cg_balance"), 0.001);

        driver.type("etCode", code).tap("rlOK");
        assertTrue(driver.describe(), driver.current() instanceof WithdrawalsCashOutResultActivity);
        assertEquals("100.00", text(driver, "tvCashOutMoney"));
        assertEquals(before - 100, server("cg_balance"), 0.001);
        assertEquals(before - 100, parse(text(driver, "tvCashOutYuE")), 0.001);

        // back leads to the main screen anew; its account tab has the server's new balance, and
        // the records show the withdrawal
        driver.back();
        assertTrue(driver.describe(), driver.current() instanceof MainActivity);
        driver.tap(app(R.string.main_tab_account));
        assertEquals(server("balance") + server("cg_balance"), parse(text(driver, "tvRestMoney")), 0.001);
        AccountTest.entry(driver, "资金记录");
        assertTrue(driver.describe(), driver.current() instanceof FundRecordActivity);
        ListView list = (ListView) driver.need("lvFundRecordList");
        assertEquals("提现", ((TextView) list.getChildAt(0).findViewById(R.id.tvFundTrend)).getText().toString());
        assertEquals("-100.00", ((TextView) list.getChildAt(0).findViewById(R.id.tvMoneyChange)).getText().toString());
    }

    @Test
    public void amountMistakesShowTheFormsMessages() {
        AppDriver driver = withdrawForm();
        double before = server("cg_balance");
        // nothing typed: the button stays off
        assertFalse(driver.need("btnWithdrawalsSubmit").isClickable());
        driver.type("etWithdrawalsMoney", "0").tap("btnWithdrawalsSubmit");
        assertEquals(app(R.string.account_txt_please_input_correct_money), driver.toast());
        driver.type("etWithdrawalsMoney", String.valueOf((long) before + 1000)).tap("btnWithdrawalsSubmit");
        assertEquals(app(R.string.account_txt_input_money_greater_than_max_limit), driver.toast());
        assertTrue(driver.describe(), driver.find("lLCode") == null);
        assertEquals(before, server("cg_balance"), 0.001);
    }


    static void keypad(AppDriver driver, String digits) {
        for (char c : digits.toCharArray()) {
            driver.tap("tvKeyboardNum" + c);
        }
    }

    @Test
    public void balanceMoveWithThePayPassword() {
        AppDriver driver = AccountTest.loggedIn();
        driver.tap("tvRestMoney").tap("tvBalanceMove");
        assertTrue(driver.describe(), driver.current() instanceof AccountBalanceMoveActivity);
        double common = server("balance"), depository = server("cg_balance");
        // more than the common balance: the notice, and no way on
        driver.type("etInputAmount", String.valueOf((long) common + 1));
        assertTrue(driver.describe(), driver.find("tvPleaseInputMoneyLess") != null);
        assertFalse(driver.need("btnCommitApply").isClickable());

        driver.type("etInputAmount", "200").tap("btnCommitApply");
        assertTrue(driver.describe(), driver.find("tvPleaseInputMoneyLess") == null);
        keypad(driver, "654321");
        assertTrue(driver.describe(), driver.toast().startsWith("支付密码错误"));
        assertEquals(common, server("balance"), 0.001);

        keypad(driver, "123456");
        assertTrue(driver.describe(), driver.current() instanceof AccountBalanceMoveSuccessActivity);
        assertEquals(common - 200, server("balance"), 0.001);
        assertEquals(depository + 200, server("cg_balance"), 0.001);
    }

    @Test
    public void commonWithdrawalWithThePayPassword() {
        // a user on the common account scheme: the withdraw button leads to the account tabs
        String mobile = "13900000003";
        AppDriver driver = AccountTest.loggedIn(mobile);
        driver.tap("tvWithdraw");
        assertTrue(driver.describe(), driver.current() instanceof WithdrawalsActivity);
        double before = server(mobile, "balance");
        assertEquals(before, parse(text(driver, "tvWithdrawalsItemValueYuE")), 0.001);
        // made anew after the phone turns, the common tab still shows the common account's form
        driver.recreate();
        assertEquals(before, parse(text(driver, "tvWithdrawalsItemValueYuE")), 0.001);
        // more than the balance: the form's message
        driver.type("etWithdrawalsMoney", String.valueOf((long) before + 1)).tap("btnWithdrawalsSubmit");
        assertEquals(app(R.string.common_txt_account_balance_lack), driver.toast());

        driver.type("etWithdrawalsMoney", "100").tap("btnWithdrawalsSubmit").tap("btnSubmit");
        keypad(driver, "654321");
        assertTrue(driver.toast(), driver.toast().startsWith("支付密码错误"));
        assertEquals(before, server(mobile, "balance"), 0.001);
        keypad(driver, "123456");
        assertTrue(driver.describe(), driver.current() instanceof WithdrawalsCashOutResultActivity);
        assertEquals(before - 100, server(mobile, "balance"), 0.001);
    }

    @Test
    public void organisationWithoutACardIsSentToTheDepositoryWithdrawal() {
        // an organisation logs in under its own tab; its withdraw button opens the common form
        String mobile = "13900000005";
        AppDriver driver = AccountTest.accountTab().tap("tvUname").tap("tvUserType")
            .type("etOrganizationName", "orgdemo").type("etOrganizationPwd", "abc12345").tap("rlOrgLogin");
        if (driver.find("btnNegative") != null) {
            driver.tap("btnNegative");
        }
        driver.tap("tvWithdraw");
        assertTrue(driver.describe(), driver.current() instanceof CgStartWithdrawalsActivity);
        double before = server(mobile, "balance");
        assertEquals(before, parse(text(driver, "tvWithdrawalsItemValueYuE")), 0.001);
        // with no card bound it withdraws from the depository account, on the computer
        driver.type("etWithdrawalsMoney", "100").tap("btnWithdrawalsSubmit");
        assertTrue(driver.describe(), driver.current() instanceof DepositWithdrawalsActivity);
        assertEquals(before, server(mobile, "balance"), 0.001);
    }
}
