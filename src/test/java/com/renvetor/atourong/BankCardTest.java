package com.renvetor.atourong;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.galrorel.account.activity.AccountBanInfoCheckActivity;
import com.galrorel.account.activity.AccountBankInfoActivity;
import com.galrorel.account.activity.AccountBankListCityListActivity;
import com.galrorel.account.activity.AccountBankListSearchActivity;
import com.galrorel.account.activity.AccountBankListActivity;
import com.galrorel.account.activity.AccountBankListInfoActivity;
import com.galrorel.account.activity.AccountBankListModifyActivity;
import com.galrorel.account.activity.AccountCgBankListActivity;
import com.galrorel.common.activity.MainWebActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.renvetor.atourong.AccountTest.MOBILE;
import static com.renvetor.atourong.AccountTest.app;
import static com.renvetor.atourong.AccountTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The depository user's cards from the account tab, a card's details, and another card
 * made the depository card (pay password and SMS code) from the bank's page; a card with no branch
 * on record gets its city and branch (province and city lists, branch search) first.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    /** The demo user's cards on the server, depository ones (is_cg "1") or the others. */
    static List<JsonObject> cards(boolean depository) {
        // Deep copies are collected while the state object's lock is held, so a card held by a
        // caller keeps the values of that moment even after the app's later requests change the
        // server's record.
        List<JsonObject> out = new ArrayList<>();
        synchronized (AppDriver.backend().state()) {
            for (JsonElement c : AppDriver.backend().state().userByMobile(MOBILE).getAsJsonArray("cards")) {
                // A card counts as depository only when is_cg is exactly "1"; the test is compared
                // with the flag, so false selects cards with any other value.
                if ("1".equals(c.getAsJsonObject().get("is_cg").getAsString()) == depository) {
                    out.add(c.getAsJsonObject().deepCopy());
                }
            }
        }
        return out;
    }

    /** A card that is not the depository card, with a branch on record or without one ("0"). */
    static JsonObject otherCard(boolean withBranch) {
        for (JsonObject c : cards(false)) {
            String branch = c.get("sub_bank_id").getAsString();
            // A branch counts as missing when sub_bank_id is empty or "0": with sub_bank_id "0",
            // otherCard(false) can return the card and otherCard(true) skips it. The first match
            // in server order wins.
            if (withBranch == !(branch.isEmpty() || "0".equals(branch))) {
                return c;
            }
        }
        // Failing with an assertion makes a test whose demo data lacks such a card fail with this
        // message.
        throw new AssertionError("no such card of the demo user");
    }

    /** From the card list to the bank's page, which hands the choice of card to the app. */
    static AppDriver chooseCard(AppDriver driver) {
        // The add-card row opens the bank's web page rather than a native screen.
        driver.tap("rlAddBank");
        assertTrue(driver.describe(), driver.current() instanceof MainWebActivity);
        // the bank's page hands the choice to the app
        driver.js("androidApp", "goToNative", "assignDepositBankCard", "{}");
        // The app answers that call by listing the non-depository cards to choose from.
        assertTrue(driver.describe(), driver.current() instanceof AccountBankListModifyActivity);
        return driver;
    }

    /**
     * Matches by id against the server's current depository cards, so it turns true only once the
     * app's request has changed is_cg on the server.
     */
    static boolean isDepository(JsonObject card) {
        for (JsonObject c : cards(true)) {
            if (card.get("id").getAsString().equals(c.get("id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gives the last four characters of account_no, the part the screens are checked to end with;
     * an account_no shorter than four characters makes substring throw.
     */
    static String tail(JsonObject card) {
        String no = card.get("account_no").getAsString();
        return no.substring(no.length() - 4);
    }

    /**
     * Logs in, opens the account tab's "银行卡" entry and checks that the depository card list is
     * showing.
     */
    static AppDriver cardList() {
        AppDriver driver = AccountTest.entry(AccountTest.loggedIn(), "银行卡");
        assertTrue(driver.describe(), driver.current() instanceof AccountCgBankListActivity);
        return driver;
    }

    @Test
    public void cardListShowsTheServersCardAndItsDetails() {
        AppDriver driver = cardList();
        JsonObject card = cards(true).get(0);
        ListView list = (ListView) driver.need("lvRecord");
        // The list holds one row per depository card, and the name and number shown are compared
        // with the first card from the server.
        assertEquals(cards(true).size(), list.getAdapter().getCount());
        assertEquals(card.get("bank_name").getAsString(), text(driver, "tvName"));
        assertTrue(text(driver, "tvCood").endsWith(tail(card)));

        // The row's main layout opens the card's details, where the holder name is compared with
        // the fixed name expected for the demo user.
        driver.tap("lLMain");
        assertTrue(driver.describe(), driver.current() instanceof AccountBankListInfoActivity);
        assertEquals(card.get("bank_name").getAsString(), text(driver, "tvBankName"));
        assertTrue(text(driver, "tvBankCood").endsWith(tail(card)));
        assertEquals("张三", text(driver, "tvName"));
    }

    @Test
    public void anotherCardBecomesTheDepositoryCard() {
        AppDriver driver = chooseCard(cardList());
        ListView list = (ListView) driver.need("lvRecord");
        // The choice list shows only the other cards, in the server's order, so row 0 must match
        // cards(false).get(0).
        assertEquals(cards(false).size(), list.getAdapter().getCount());
        assertEquals(cards(false).get(0).get("bank_name").getAsString(),
            ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());

        // A card with a branch on record leads straight to the check screen with its pay password
        // and SMS code.
        JsonObject card = otherCard(true);
        driver.tap(card.get("bank_name").getAsString());
        assertTrue(driver.describe(), driver.current() instanceof AccountBanInfoCheckActivity);
        // nothing typed: the screen's own message
        driver.tap("btnSubmit");
        assertEquals(app(R.string.account_txt_please_input_phone_pay_pwd_number_check), driver.toast());
        // a wrong pay password: the server's message, the card stays as it was
        driver.type("etPsd", "654321").tap("btnGainDn").type("etCode", AppDriver.backend().lastCode(MOBILE)).tap("btnSubmit");
        assertTrue(driver.toast(), driver.toast().startsWith("支付密码错误"));
        assertTrue(driver.describe(), driver.current() instanceof AccountBanInfoCheckActivity);
        assertFalse(isDepository(card));

        // the code went with that try: two minutes on, a new one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        // idleFor has moved the main looper's clock 121 seconds, one second past two minutes, and
        // settle() runs whatever became due before btnGainDn is tapped again for a fresh code.
        driver.settle().tap("btnGainDn");
        // With 123456 as the pay password the change succeeds, and the bank list screen then shows
        // the new depository card.
        driver.type("etPsd", "123456").type("etCode", AppDriver.backend().lastCode(MOBILE)).tap("btnSubmit");
        assertTrue(driver.describe(), driver.current() instanceof AccountBankListActivity);
        assertTrue(isDepository(card));
        assertTrue(driver.texts(), driver.texts().contains(card.get("bank_name").getAsString()));
    }

    @Test
    public void cardWithoutBranchGetsCityAndBranchFirst() {
        AppDriver driver = chooseCard(cardList());
        // A card without a branch opens the bank info screen instead, where city and branch must
        // be set before submitting.
        JsonObject card = otherCard(false);
        driver.tap(card.get("bank_name").getAsString());
        assertTrue(driver.describe(), driver.current() instanceof AccountBankInfoActivity);
        // the branch needs the city first
        driver.tap("rlBank");
        // Without a city, the branch row only shows this toast and the screen stays where it is.
        assertEquals(app(R.string.finance_txt_bank), driver.toast());
        driver.tap("rlCity");
        assertTrue(driver.describe(), driver.current() instanceof AccountBankListCityListActivity);
        // The province is tapped first, then the city inside it, both by their shown texts.
        driver.tap("北京").tap("北京市");
        assertTrue(driver.describe(), driver.current() instanceof AccountBankInfoActivity);
        assertTrue(text(driver, "tvCity"), text(driver, "tvCity").contains("北京市"));

        driver.tap("rlBank");
        assertTrue(driver.describe(), driver.current() instanceof AccountBankListSearchActivity);
        // A keyword with no match in the chosen city shows the empty view. A matching keyword
        // fills lvCity, whose first row must belong to the card's bank and contain the keyword.
        driver.type("etKeyText", "西湖").tap("btnSearch");
        assertTrue(driver.describe(), driver.find("rlEmpty") != null);
        driver.type("etKeyText", "朝阳").tap("btnSearch");
        ListView found = (ListView) driver.need("lvCity");
        String branch = ((TextView) found.getChildAt(0).findViewById(R.id.tvName)).getText().toString();
        assertTrue(branch, branch.startsWith(card.get("bank_name").getAsString()) && branch.contains("朝阳"));
        driver.tap(branch);
        assertTrue(driver.describe(), driver.current() instanceof AccountBankInfoActivity);
        assertEquals(branch, text(driver, "tvBank"));

        // Submitting goes on to the same pay password and SMS code check as for a card with a
        // branch.
        driver.tap("btnWithdrawalsSubmit");
        assertTrue(driver.describe(), driver.current() instanceof AccountBanInfoCheckActivity);
        driver.type("etPsd", "123456").tap("btnGainDn").type("etCode", AppDriver.backend().lastCode(MOBILE)).tap("btnSubmit");
        assertTrue(driver.describe(), driver.current() instanceof AccountBankListActivity);
        assertTrue(isDepository(card));
        // Each depository card on the server now carries the chosen branch name as sub_bank.
        for (JsonObject c : cards(true)) {
            assertEquals(branch, c.get("sub_bank").getAsString());
        }
    }
}
