/*
 * Drives the app under Robolectric through investing in product 1002, from its detail page
 * onwards, and checks the backend's stored state before and after each step through FinanceSteps.
 * amountPopup gives each test a logged-in demo user with the amount popup open, and payPassword
 * types digits on the in-app keypad. One test traces a coupon through the confirm screen and a
 * wrong and then a right pay password. Others check refused amounts, the popup's yield, the
 * calculator sending a user without balance to the card page, and a tap below the list on the gift
 * address page.
 */
package com.renvetor.atourong;

import android.widget.ListView;
import android.widget.TextView;

import com.galrorel.common.activity.MainWebActivity;
import com.galrorel.finance.activity.AddressActivity;
import com.galrorel.finance.activity.ManageFinanceCalculatorActivity;
import com.galrorel.finance.activity.ManageFinanceConfirmActivity;
import com.galrorel.finance.activity.ManageFinanceInfoActivity;
import com.galrorel.finance.activity.ManageFinanceInvestSuccessActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.math.RoundingMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * An amount typed on a product's detail, confirmed with a coupon the user picks and the pay
 * password, moves the money on the server; amounts or passwords that are refused change nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class InvestTest {

    /**
     * Product id used both to open its detail screen and to look it up on the server through
     * FinanceSteps.product.
     */
    private static final String ID = "1002";

    /** The product's detail with the demo user logged in on the way, its amount popup open. */
    private static AppDriver amountPopup() {
        // Starts logged out, so the first invest tap only leads to login; the second tap, made
        // once the info screen is back, is the one expected to open the popup with its amount
        // field.
        AppDriver driver = DetailTest.openDetail();
        driver.tap("rlInvest");
        FinanceSteps.login(driver);
        assertTrue(driver.describe(), driver.current() instanceof ManageFinanceInfoActivity);
        driver.tap("rlInvest");
        driver.need("etMoney");
        return driver;
    }

    /**
     * Taps one keypad key per character, with ids built as tvKeyboardNum plus the digit, so
     * "111111" taps tvKeyboardNum1 six times.
     */
    private static void payPassword(AppDriver driver, String digits) {
        for (char c : digits.toCharArray()) {
            driver.tap("tvKeyboardNum" + c);
        }
    }

    @Test
    public void investWithAChosenCouponMovesTheMoneyOnceTheRightPayPasswordComes() {
        // The 33 coupon is given before the driver starts, and its id is kept to find it among the
        // user's rewards afterwards.
        String packet = FinanceSteps.giveRedPacket(FinanceSteps.MOBILE, 33);
        AppDriver driver = amountPopup();
        // Balance and remaining amount are read before any input so that every later check
        // compares against them.
        JsonObject before = FinanceSteps.demoUser();
        double remaining = FinanceSteps.product(ID).get("remaining_amount").getAsDouble();

        driver.type("etMoney", "6000").tap("rLOk");
        assertTrue(driver.describe(), driver.current() instanceof ManageFinanceConfirmActivity);
        driver.tap("rlRewardHongBao");
        driver.tap(FinanceSteps.shown(driver, "tvRewardValue", "33"));
        driver.tap("btnSubmit");
        assertTrue(driver.describe(), driver.current() instanceof ManageFinanceConfirmActivity);
        // With the 33 coupon applied, the 6000 typed comes down to 6000 - 33 = 5967.00 to pay.
        assertEquals("5967.00", text(driver, "tvPayMoney"));

        driver.tap("rlConfirm");
        payPassword(driver, "111111");
        assertTrue(driver.toast(), driver.toast().startsWith("支付密码错误"));
        assertTrue(driver.describe(), driver.current() instanceof ManageFinanceConfirmActivity);
        // After the wrong password, neither the balance nor the product's remainder may have
        // moved.
        assertEquals(before.get("balance").getAsDouble(), FinanceSteps.demoUser().get("balance").getAsDouble(), 0.001);
        assertEquals(remaining, FinanceSteps.product(ID).get("remaining_amount").getAsDouble(), 0.001);

        // the six wrong digits are deleted and the right ones typed
        for (int i = 0; i < 6; i++) {
            driver.tap("rlKeyboardDelete");
        }
        payPassword(driver, FinanceSteps.PAY_PASSWORD);
        assertTrue(driver.describe(), driver.current() instanceof ManageFinanceInvestSuccessActivity);
        assertTrue(driver.texts(), driver.texts().contains("6000.00"));

        JsonObject after = FinanceSteps.demoUser();
        // The balance drops by the 5967 actually paid, while the product's remainder drops by the
        // full 6000, because the coupon covers the other 33.
        assertEquals(before.get("balance").getAsDouble() - 5967, after.get("balance").getAsDouble(), 0.001);
        assertEquals(remaining - 6000, FinanceSteps.product(ID).get("remaining_amount").getAsDouble(), 0.001);
        assertEquals("1", reward(after, packet).get("status").getAsString());
        JsonArray orders = after.getAsJsonArray("orders");
        // The newest order is taken as the last element of the orders array.
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals(ID, order.get("prj_id").getAsString());
        assertEquals(6000, order.get("money").getAsDouble(), 0.001);
        // The first entry of the invest history is taken as the newest, and it shows the demo
        // mobile masked.
        JsonObject newest = FinanceSteps.ask("Mobile2/Invest/invest_history", "prj_id", ID).getAsJsonObject("data")
            .getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("138****0000", newest.get("mobile").getAsString());
        assertEquals("6000.00", newest.get("money").getAsString());
    }

    @Test
    public void amountsOverTheRemainderUnderTheMinimumOrOverTheBalanceAreRefusedAndChangeNothing() {
        AppDriver driver = amountPopup();
        JsonObject before = FinanceSteps.demoUser();
        JsonObject product = FinanceSteps.product(ID);
        double remaining = product.get("remaining_amount").getAsDouble();

        // The cast drops any fraction, so a remainder of 12345.6 makes 12445, which is over the
        // remainder.
        driver.type("etMoney", String.valueOf((long) remaining + 100)).tap("rLOk");
        assertTrue(driver.toast(), driver.toast().contains(product.get("remaining_amount").getAsString()));
        driver.type("etMoney", "500").tap("rLOk");
        assertTrue(driver.toast(), driver.toast().contains(product.get("min_bid_amount_raw").getAsString()));
        // more than the balance: the server's purchase check says so
        long over = ((long) before.get("balance").getAsDouble() / 100 + 1) * 100 + 1000;
        driver.type("etMoney", String.valueOf(over)).tap("rLOk");
        assertEquals("账户余额不足，请先充值", driver.toast());

        // All three refusals leave the user on the info screen with no new order and no change to
        // the balance or the remainder.
        assertTrue(driver.describe(), driver.current() instanceof ManageFinanceInfoActivity);
        assertEquals(before.get("balance").getAsDouble(), FinanceSteps.demoUser().get("balance").getAsDouble(), 0.001);
        assertEquals(before.getAsJsonArray("orders").size(), FinanceSteps.demoUser().getAsJsonArray("orders").size());
        assertEquals(remaining, FinanceSteps.product(ID).get("remaining_amount").getAsDouble(), 0.001);
    }

    @Test
    public void amountPopupShowsTheYieldOfAnAmountWhoseInterestComesOutEven() {
        AppDriver driver = amountPopup();
        JsonObject product = FinanceSteps.product(ID);
        // 36500 over the product's days: base and award interest are whole amounts
        BigDecimal expected = new BigDecimal("36500")
            .multiply(new BigDecimal(product.get("base_rate").getAsString()).add(new BigDecimal(product.get("award_rate").getAsString())))
            .multiply(new BigDecimal(product.get("time_limit").getAsString()))
            .divide(new BigDecimal("36500"), 2, RoundingMode.DOWN);
        driver.type("etMoney", "36500");
        assertEquals(expected.toPlainString(), text(driver, "tvYieldRight"));
    }

    @Test
    public void investOnTheCalculatorWithTooLittleBalanceOpensTheCardPage() {
        // a user on the common account scheme with a pay password, no money and no card
        String mobile = FinanceSteps.newUser(FinanceSteps.PASSWORD);
        stubs.backend.State state = AppDriver.backend().state();
        // The shared backend state is locked while the new user is switched to the common scheme
        // and given a pay password.
        synchronized (state) {
            JsonObject user = state.userByMobile(mobile);
            user.addProperty("single_cg", "0");
            user.addProperty("pay_password", FinanceSteps.PAY_PASSWORD);
        }
        AppDriver driver = DetailTest.openDetail();
        // Confirming on the calculator while logged out asks for login as the new user, then
        // returns to the calculator.
        driver.tap("rlCalculator");
        driver.tap("rlOK");
        FinanceSteps.login(driver, mobile, FinanceSteps.PASSWORD);
        assertTrue(driver.describe(), driver.current() instanceof ManageFinanceCalculatorActivity);

        driver.tap("rlOK");
        assertTrue(driver.describe(), driver.current() instanceof MainWebActivity);
        // The web view's last loaded URL must carry the add-card route flagged as coming from
        // recharge.
        String url = InfoTest.web(driver, "wvWeb").getLastLoadedUrl();
        assertTrue(url, url.contains("#/addBank?fromRecharge=1"));
    }

    @Test
    public void tappingBelowTheAddressesOnTheGiftAddressPageKeepsThePage() {
        AppDriver driver = InfoTest.accountTab(InfoTest.DEMO).tap("首页").tap("tvActivityA");
        // Calls the page's JS bridge the way the activity page does, asking for the gift address
        // screen for id 1.
        driver.js("androidApp", "goToNative", "goZeroGoodsAddress", "{\"id\":\"1\"}");
        assertTrue(driver.describe(), driver.current() instanceof AddressActivity);
        ListView list = (ListView) driver.need("lvRepaymentList");
        // the row under the last address
        android.view.View below = list.getChildAt(list.getChildCount() - 1);
        assertEquals(list.getCount() - 1, list.getPositionForView(below));
        driver.tap(below);
        assertTrue(driver.describe(), driver.current() instanceof AddressActivity);
        assertTrue(driver.texts(), driver.texts().contains("北京市西城区西单北大街1号"));
    }

    /**
     * Searches the user's rewards by reward_id and throws AssertionError when none matches, so a
     * missing coupon fails the test.
     */
    private static JsonObject reward(JsonObject user, String id) {
        for (JsonElement reward : user.getAsJsonArray("rewards")) {
            if (id.equals(reward.getAsJsonObject().get("reward_id").getAsString())) {
                return reward.getAsJsonObject();
            }
        }
        throw new AssertionError("no coupon " + id);
    }

    private static String text(AppDriver driver, String id) {
        return ((TextView) driver.need(id)).getText().toString();
    }
}
