/*
 * Robolectric tests that drive the app through AppDriver and compare what the account tab and its
 * screens show with the figures the backend holds for the same user. The static helpers build on
 * each other: accountTab reaches the tab from a fresh launch, loggedIn goes on from there through
 * the login screen, and server, money and parse turn backend values and shown text into forms that
 * can be compared. Each test starts its own driver.
 */
package com.renvetor.atourong;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galrorel.account.activity.AccountBalanceActivity;
import com.galrorel.account.activity.AccountEarningActivity;
import com.galrorel.account.activity.NetAssetActivity;
import com.galrorel.login.activity.LoginActivity;
import com.google.gson.JsonElement;
import com.renvetor.atourong.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.DecimalFormat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The account tab with the server's figures, and the screens its header and entries open.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    static final String MOBILE = "13800000000";

    /** From the launcher past the guide to the main screen, then the account tab. */
    static AppDriver accountTab() {
        AppDriver driver = new AppDriver().launch();
        ViewPager pages = (ViewPager) driver.need("vpGuide");
        // Jumps straight to the last guide page, where btnEnter is tapped after settle.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        driver.settle().tap("btnEnter");
        assertTrue(driver.describe(), driver.current() instanceof MainActivity);
        // The screen with btnIgnore does not always appear; when it does, it is dismissed so the
        // tab tap lands on the main screen.
        if (driver.find("btnIgnore") != null) {
            driver.tap("btnIgnore");
        }
        return driver.tap(app(R.string.main_tab_account));
    }

    /** Logs the demo user in from the account tab's login prompt and comes back to the tab. */
    static AppDriver loggedIn() {
        return loggedIn(MOBILE);
    }

    static AppDriver loggedIn(String mobile) {
        AppDriver driver = accountTab();
        driver.tap("tvUname");
        assertTrue(driver.describe(), driver.current() instanceof LoginActivity);
        driver.type("etUserPhoneNo", mobile).type("etPwd", "abc12345").tap("rlLogin");
        // The gesture-password prompt is optional; declining it leads back to the main screen.
        if (driver.find("btnNegative") != null) {
            driver.tap("btnNegative"); // no gesture password for now
        }
        driver.settle();
        assertTrue(driver.describe(), driver.current() instanceof MainActivity);
        return driver;
    }

    static String app(int res) {
        return AppDriver.app().getString(res);
    }

    static String text(AppDriver driver, String id) {
        return ((TextView) driver.need(id)).getText().toString();
    }

    /** A figure of the demo user's record on the server. */
    static double server(String key) {
        return server(MOBILE, key);
    }

    static double server(String mobile, String key) {
        // Reads under the state object's lock, so the read does not interleave with other code
        // that locks the same object. A missing key counts as 0, so the sums below still work for
        // a user without that figure.
        synchronized (AppDriver.backend().state()) {
            JsonElement value = AppDriver.backend().state().userByMobile(mobile).get(key);
            return value == null ? 0 : value.getAsDouble();
        }
    }

    static String money(double value) {
        // Grouped with two decimals: 12345.6 becomes "12,345.60", the form the screens show.
        return new DecimalFormat("#,##0.00").format(value);
    }

    static double parse(String shown) {
        // Reverses money for shown amounts: commas and the trailing currency sign are removed, so
        // "12,345.60" becomes 12345.6. Any other leftover text makes parseDouble throw.
        return Double.parseDouble(shown.replace(",", "").replace("元", "").trim());
    }

    /** Scrolls the tab's list so that the category row holding the entry is laid out. */
    static AppDriver entry(AppDriver driver, String name) {
        RecyclerView list = (RecyclerView) driver.need("recyclerview");
        // Scrolls one position at a time, settling after each, and stops once find sees the name
        // or every position has been tried; the tap then works on whatever is laid out.
        for (int i = 0; i < list.getAdapter().getItemCount() && driver.find(name) == null; i++) {
            list.scrollToPosition(i);
            driver.settle();
        }
        return driver.tap(name);
    }

    @Test
    public void loggedOutTabOffersLogin() {
        AppDriver driver = accountTab();
        // Logged out, the name and the balance show prompt strings instead of figures.
        assertEquals(app(R.string.account_txt_login_or_register), text(driver, "tvUname"));
        assertEquals(app(R.string.account_txt_unlogin_money), text(driver, "tvRestMoney"));
        // any figure leads to the login
        driver.tap("tvRestMoney");
        assertTrue(driver.describe(), driver.current() instanceof LoginActivity);
    }

    @Test
    public void tabShowsServerFiguresAndOpensTheirScreens() {
        AppDriver driver = loggedIn();
        // The tab's balance is the sum of the two balance fields; for example, 100 and 50.5 give
        // "150.50".
        String balance = money(server("balance") + server("cg_balance"));
        assertEquals(balance, text(driver, "tvRestMoney"));
        assertEquals("demo", text(driver, "tvUname"));
        String earnings = text(driver, "tvEarnings");
        assertEquals(money(server("earned_interest") + server("earned_reward")), earnings);

        driver.tap("llNetAsset");
        assertTrue(driver.describe(), driver.current() instanceof NetAssetActivity);
        // the account's money there counts what a withdrawal holds back
        assertEquals(money(server("balance") + server("cg_balance") + server("frozen")), text(driver, "tvRestMoney"));
        driver.back();

        driver.tap("tvEarnings");
        assertTrue(driver.describe(), driver.current() instanceof AccountEarningActivity);
        assertEquals(earnings, text(driver, "tv_earning"));
        driver.back();

        driver.tap("tvRestMoney");
        assertTrue(driver.describe(), driver.current() instanceof AccountBalanceActivity);
        // This screen's figure is parsed back to a number and compared within 0.001 rather than as
        // text.
        assertEquals(server("balance") + server("cg_balance"), parse(text(driver, "tvCgDepositBalance")), 0.001);
    }

    @Test
    public void entriesOpenTheirScreens() {
        AppDriver driver = loggedIn();
        String[][] entries = {
            {"投资记录", "InvestRecordActivity"}, {"资金记录", "FundRecordActivity"}, {"我的奖励", "MainWebActivity"},
            {"会员特权", "MainWebActivity"}, {"变现记录", "ManageTransferRecordActivity"},
            {"银行卡", "AccountCgBankListActivity"}, {"在线客服", "MyCustomerServiceActivity"}, {"设置", "UserSettingActivity"}};
        for (String[] entry : entries) {
            entry(driver, entry[0]);
            // The failure message names the entry and the driver's state. Going back must reach
            // MainActivity so that the next entry starts from the tab.
            assertEquals(entry[0] + "\n" + driver.describe(), entry[1], driver.current().getClass().getSimpleName());
            driver.back();
            assertTrue(driver.describe(), driver.current() instanceof MainActivity);
        }
        // the header's message button opens the message centre
        driver.tap("btnOption");
        assertEquals("MessageCentreActivity", driver.current().getClass().getSimpleName());
    }
}
