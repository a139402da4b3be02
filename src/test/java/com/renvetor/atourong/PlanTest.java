/*
 * Robolectric tests for joining the entrusted plan with prj_id 2001 from the main screen's list
 * through FinanceSteps. amountPopup opens the plan by its name and dismisses an optional guide. It
 * taps invest, logs in with FinanceSteps.login, then taps invest again to reach the amount input.
 * One test completes a 2000 purchase and checks the demo user's balance, the plan's remaining
 * amount and the newest order against snapshots taken before. The other checks that two amounts
 * are refused with toasts and that no order is added.
 */
package com.renvetor.atourong;

import android.widget.TextView;

import com.galrorel.finance.activity.ManageFinanceInfoActivity;
import com.galrorel.finance.activity.ManageFinanceInvestSuccessActivity;
import com.galrorel.finance.activity.SMXXEntrustConfirmActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Entrusted plans: joining a plan from the home tab, its confirmation and its result; amounts the plan refuses. */
@RunWith(RobolectricTestRunner.class)
public class PlanTest {

    /**
     * The plan id the detail screen must receive as its prj_id extra, also used for the product
     * lookup and the order check.
     */
    private static final String ID = "2001";

    /** The plan's detail from today's recommendations, the demo user logged in on the way, its amount popup open. */
    private static AppDriver amountPopup() {
        AppDriver driver = FinanceSteps.toMain();
        driver.tap(FinanceSteps.shown(driver, "tvPrjName", "智能投资"));
        assertTrue(driver.describe(), driver.current() instanceof ManageFinanceInfoActivity);
        assertEquals(ID, driver.current().getIntent().getStringExtra("prj_id"));
        // The guide overlay does not always appear, so it is tapped only when found.
        if (driver.find("ivPriDetailGuide") != null) {
            driver.tap("ivPriDetailGuide");
        }
        // The first invest tap comes before login; the second, after it, opens the popup whose
        // etMoney input is required.
        driver.tap("rlInvest");
        FinanceSteps.login(driver);
        driver.tap("rlInvest");
        driver.need("etMoney");
        return driver;
    }

    @Test
    public void joiningAPlanMovesTheMoneyAndShowsTheEntrustResult() {
        AppDriver driver = amountPopup();
        // Snapshot of the demo user and the plan's remaining amount before buying, compared with
        // fresh reads afterwards.
        JsonObject before = FinanceSteps.demoUser();
        double remaining = FinanceSteps.product(ID).get("remaining_amount").getAsDouble();
        driver.type("etMoney", "2000").tap("rLOk");
        assertTrue(driver.describe(), driver.current() instanceof SMXXEntrustConfirmActivity);
        if (driver.find("ivPriDetailGuide") != null) {
            driver.tap("ivPriDetailGuide");
        }
        // The amount to pay is read from the confirm screen with its 元 suffix removed, so the
        // balance check uses what the screen charged.
        String pay = ((TextView) driver.need("tvPayMoney")).getText().toString().replace("元", "");

        driver.tap("rlConfirm");
        // The pay password is entered one digit at a time; each key's id is tvKeyboardNum followed
        // by that digit.
        for (char c : FinanceSteps.PAY_PASSWORD.toCharArray()) {
            driver.tap("tvKeyboardNum" + c);
        }
        assertTrue(driver.describe(), driver.current() instanceof ManageFinanceInvestSuccessActivity);
        assertEquals("2000.00", ((TextView) driver.need("tvWeiTuo")).getText().toString());

        JsonObject after = FinanceSteps.demoUser();
        // The balance falls by the shown pay amount, while the plan's remaining amount falls by
        // the 2000 entered.
        assertEquals(before.get("balance").getAsDouble() - Double.parseDouble(pay), after.get("balance").getAsDouble(), 0.001);
        assertEquals(remaining - 2000, FinanceSteps.product(ID).get("remaining_amount").getAsDouble(), 0.001);
        JsonArray plans = after.getAsJsonArray("xjh_orders");
        // The newest order is the array's last element; it must name plan 2001 with money 2000.
        JsonObject order = plans.get(plans.size() - 1).getAsJsonObject();
        assertEquals(ID, order.get("prj_id").getAsString());
        assertEquals(2000, order.get("money").getAsDouble(), 0.001);
    }

    @Test
    public void planAmountsUnderTheMinimumOrOverTheBalanceAreRefusedOnTheSpot() {
        AppDriver driver = amountPopup();
        JsonObject before = FinanceSteps.demoUser();
        driver.type("etMoney", "500").tap("rLOk");
        assertEquals("最低投资金额为1,000.00", driver.toast());
        // Builds an amount above the balance: for 12345.67 the long is 12345, 12345/100 is 123,
        // plus 10 is 133, times 100 is 13300, always more than 900 over.
        long over = ((long) before.get("balance").getAsDouble() / 100 + 10) * 100;
        driver.type("etMoney", String.valueOf(over)).tap("rLOk");
        assertEquals("账户余额不足", driver.toast());
        // Neither refusal leaves the detail screen or adds an order on the server.
        assertTrue(driver.describe(), driver.current() instanceof ManageFinanceInfoActivity);
        assertEquals(before.getAsJsonArray("xjh_orders").size(), FinanceSteps.demoUser().getAsJsonArray("xjh_orders").size());
    }
}
