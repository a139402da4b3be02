/*
 * Robolectric tests of the products tab, each starting from FinanceSteps.toMain and productsTab.
 * Expected content is fetched with FinanceSteps.ask from the backend endpoints named in each test.
 * The assertions compare the shown texts with those responses, not with fixed values. The tests
 * cover the recommended sections with their sold-out tail, type filtering on the full list, and
 * the helper popup's preferences after a login.
 */
package com.renvetor.atourong;

import com.galrorel.finance.activity.ManageFinanceInfoActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The products tab lists the server's products by section, filters them and keeps the user's preferences. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {

    @Test
    public void listShowsTheServersSectionsSoldOutOnAskingAndARowOpensItsDetail() {
        AppDriver driver = FinanceSteps.toMain();
        FinanceSteps.productsTab(driver);
        // the first tab asks for the recommended sections
        JsonArray sections = FinanceSteps.ask("Mobile2/Invest/listClassify", "recommend_level", "1", "page_no", "1",
            "page_size", "10").getAsJsonObject("data").getAsJsonArray("list");
        // Only the first section and its first product are checked: the section's title and tip,
        // and the product's remaining-amount text, must be on screen.
        JsonObject first = sections.get(0).getAsJsonObject();
        FinanceSteps.shown(driver, "tvTag", first.get("title").getAsString());
        FinanceSteps.shown(driver, "tvTagDescription", first.get("tip").getAsString());
        JsonObject product = first.getAsJsonArray("list").get(0).getAsJsonObject();
        assertTrue(driver.texts(), driver.texts().contains(product.get("remaining_amount_view").getAsString()));

        // at the end of the list the user asks for the sold-out products
        JsonArray soldOut = FinanceSteps.ask("Mobile2/Invest/getLatestEndList", "recommend_level", "1", "size", "10")
            .getAsJsonArray("data");
        // The sold-out entry is only expected at the list's end, so the list is scrolled there
        // before it is found and tapped.
        FinanceSteps.scrollToEnd(driver, "lvFinance");
        assertTrue(driver.find("vShowFinishedProjects") != null);
        driver.tap("vShowFinishedProjects");
        FinanceSteps.scrollToEnd(driver, "lvFinance");
        // After a second scroll to the end, the last sold-out product must show; its term joins
        // time_limit and the unit text, so "3" and "天" give "3天".
        JsonObject last = soldOut.get(soldOut.size() - 1).getAsJsonObject();
        String term = last.get("time_limit").getAsString() + last.get("time_limit_unit_view").getAsString();
        assertTrue(driver.describe(), FinanceSteps.shownTexts(driver, "tvPrjLimit").contains(term));
        assertTrue(driver.describe(), FinanceSteps.shownTexts(driver, "tvPrjName").contains(last.get("prj_business_type_name").getAsString()));

        ((android.widget.AbsListView) driver.need("lvFinance")).setSelection(0);
        driver.settle();
        driver.tap(FinanceSteps.shown(driver, "tvPrjName", product.get("prj_business_type_name").getAsString()));
        assertTrue(driver.describe(), driver.current() instanceof ManageFinanceInfoActivity);
        // The detail must receive the product's id as its prj_id extra.
        assertEquals(product.get("id").getAsString(), driver.current().getIntent().getStringExtra("prj_id"));
    }

    @Test
    public void filterTagsNarrowTheFullList() {
        AppDriver driver = FinanceSteps.toMain();
        FinanceSteps.productsTab(driver);
        // rbAll shows the full list; its names, with no 月月盈 entry among them, are the baseline for
        // the filter checks.
        driver.tap("rbAll");
        List<String> all = FinanceSteps.shownTexts(driver, "tvPrjName");
        assertTrue(all.toString(), all.size() > 1 && !all.contains("月月盈"));

        // a type picked and picked off again filters by no type
        driver.tap("tvFiltrate");
        // Two taps on the same tag select and then deselect it, so submitting must give back
        // exactly the baseline list.
        driver.tap(FinanceSteps.shownIn(driver, "ftlType", "tvTag", "月月盈"));
        driver.tap(FinanceSteps.shownIn(driver, "ftlType", "tvTag", "月月盈"));
        driver.tap("btSubmit");
        assertEquals(driver.describe(), all, FinanceSteps.shownTexts(driver, "tvPrjName"));

        driver.tap("tvFiltrate");
        driver.tap(FinanceSteps.shownIn(driver, "ftlType", "tvTag", "月月盈"));
        driver.tap("btSubmit");
        // Expected items come from plist with type 2 and every other filter at 0 or default, the
        // request the test compares with choosing 月月盈 alone.
        JsonArray expected = FinanceSteps.ask("Mobile2/Invest/plist", "prj_business_type", "2", "time_limit", "0",
            "repay_way", "0", "recommend_level", "0", "sort_field", "0", "order", "desc", "page_no", "1", "page_size", "10")
            .getAsJsonObject("data").getAsJsonArray("list");
        List<String> shown = FinanceSteps.shownTexts(driver, "tvPrjName");
        assertFalse(driver.describe(), shown.isEmpty());
        for (String name : shown) {
            assertEquals(driver.describe(), "月月盈", name);
        }
        // Each product on the server's first filtered page must show its remaining amount; the
        // loop above already checked that every shown row is 月月盈.
        for (JsonElement item : expected) {
            String rest = item.getAsJsonObject().get("remaining_amount_view").getAsString();
            assertTrue(driver.describe(), FinanceSteps.shownTexts(driver, "tvPrjRest").contains(rest));
        }
    }

    @Test
    public void preferencesPickedInTheHelperAreKeptForTheUser() {
        // A fresh user is created before the app starts and is used for the login below.
        String mobile = FinanceSteps.newUser("pref1234");
        AppDriver driver = FinanceSteps.toMain();
        FinanceSteps.productsTab(driver);
        // the helper asks a logged-out user to log in first
        driver.tap("ivRightPic");
        // Logs in as that user; an update offer may follow and is dismissed only if found.
        FinanceSteps.login(driver, mobile, "pref1234");
        if (driver.find("btnIgnore") != null) {
            driver.tap("btnIgnore");
        }
        // The products tab is opened again after login before the helper is used.
        FinanceSteps.productsTab(driver);
        driver.tap("ivRightPic");
        driver.tap(FinanceSteps.shownIn(driver, "vXiaoXinGuanJiaPopView", "tvTag", "月月盈"));
        driver.tap(FinanceSteps.shownIn(driver, "vXiaoXinGuanJiaPopView", "tvTag", "1-3个月"));
        driver.tap("btnSubmit");

        // The two tags picked must be saved on the server as prj_business_type "2" and time_limit
        // "2" in the user's favorites.
        JsonObject favorites = FinanceSteps.user(mobile).getAsJsonObject("favorites");
        assertEquals(favorites.toString(), "2", favorites.get("prj_business_type").getAsString());
        assertEquals(favorites.toString(), "2", favorites.get("time_limit").getAsString());
    }
}
