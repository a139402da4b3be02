/*
 * Robolectric tests of the home tab, reached through FinanceSteps.toMain, that compare the screen
 * with what the stub server answers a request made without a session on the same endpoints. The
 * banners, the rolling notice and the activity entry each must open MainWebActivity with the
 * server's URL in its web_url extra. A product row must open its detail carrying the product's id,
 * and the tests check what a logged-out user and a demo user who is no newbie can reach.
 */
package com.renvetor.atourong;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.galrorel.common.activity.MainWebActivity;
import com.galrorel.finance.activity.ManageFinanceInfoActivity;
import com.galrorel.login.activity.LoginActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home tab shows the server's banners, notices, entries and products, and leads on from them. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeShowsTheServersItemsAndAProductOpensItsDetail() {
        AppDriver driver = FinanceSteps.toMain();
        JsonObject home = FinanceSteps.ask("Mobile2/Invest/getRecommendInfo", "position", "208").getAsJsonObject("data");
        JsonObject products = FinanceSteps.ask("Mobile2/Invest/getDailyRecommendAndYouLike").getAsJsonObject("data");
        // The screen text is captured once here, before any tap changes the screen.
        String screen = driver.texts();
        for (JsonElement icon : home.getAsJsonArray("iconList")) {
            assertTrue(screen, screen.contains(icon.getAsJsonObject().get("name").getAsString()));
        }
        String notice = ((TextView) driver.need("verticalRollingView")).getText().toString();
        // The notice must equal a whole quoted string value inside newsData, not just part of one.
        assertTrue(notice, home.getAsJsonObject("newsData").toString().contains("\"" + notice + "\""));
        // The first guessed product is the one opened at the end of this test.
        JsonObject liked = products.getAsJsonArray("guess_you_like").get(0).getAsJsonObject();
        for (String list : new String[] {"daily_recommend", "guess_you_like"}) {
            for (JsonElement item : products.getAsJsonArray(list)) {
                String type = item.getAsJsonObject().get("prj_business_type_name").getAsString();
                // shown throws an AssertionError when no visible tvPrjName has this text, so this
                // call is itself the check.
                FinanceSteps.shown(driver, "tvPrjName", type);
                assertTrue(screen, screen.contains(item.getAsJsonObject().get("year_rate").getAsString()));
            }
        }

        driver.tap(FinanceSteps.shown(driver, "tvPrjName", liked.get("prj_business_type_name").getAsString()));
        assertTrue(driver.describe(), driver.current() instanceof ManageFinanceInfoActivity);
        String id = liked.get("id").getAsString();
        assertEquals(id, driver.current().getIntent().getStringExtra("prj_id"));
        // The remaining amount is asked of the server after the detail opens, and the screen must
        // show it followed by 元.
        String remaining = FinanceSteps.product(id).get("remaining_amount").getAsString();
        assertTrue(driver.describe(), driver.texts().contains(remaining + "元"));
    }

    @Test
    public void bannerNoticeAndActivityOpenTheirWebPages() throws ReflectiveOperationException {
        AppDriver driver = FinanceSteps.toMain();
        JsonObject home = FinanceSteps.ask("Mobile2/Invest/getRecommendInfo", "position", "208").getAsJsonObject("data");

        // the banner on show, in the ring of pages that has a copy of the last banner first and of
        // the first last (the banners turn by themselves)
        ViewPager pager = (ViewPager) driver.need("viewPager");
        int count = home.getAsJsonArray("bannerList").size();
        int page = pager.getCurrentItem();
        // Pages wrap the banners: with 3 banners, page 0 shows banner 2, page 4 shows banner 0,
        // and page 2 shows banner 1.
        int banner = page == 0 ? count - 1 : page == count + 1 ? 0 : page - 1;
        // Children of the pager are not in adapter order, so the page view is found by its
        // position.
        driver.tap(pageView(pager, page));
        assertWebPage(driver, home.getAsJsonArray("bannerList").get(banner).getAsJsonObject().get("bannerHref").getAsString());
        driver.back();

        String notice = ((TextView) driver.need("verticalRollingView")).getText().toString();
        String url = null;
        for (JsonElement item : home.getAsJsonObject("newsData").getAsJsonArray("newsList")) {
            if (notice.equals(item.getAsJsonObject().get("title").getAsString())) {
                // If several news items have the notice's title, the last one gives the URL.
                url = item.getAsJsonObject().get("url").getAsString();
            }
        }
        driver.tap("verticalRollingView");
        assertWebPage(driver, url);
        driver.back();

        driver.tap("tvActivityA");
        assertWebPage(driver, home.getAsJsonObject("activity").get("activityAHref").getAsString());
    }

    @Test
    public void memberEntryAsksALoggedOutUserToLogIn() {
        AppDriver driver = FinanceSteps.toMain();
        JsonObject home = FinanceSteps.ask("Mobile2/Invest/getRecommendInfo", "position", "208").getAsJsonObject("data");
        // The first icon entry is used, tapped while logged out.
        String entry = home.getAsJsonArray("iconList").get(0).getAsJsonObject().get("name").getAsString();
        driver.tap(entry);
        assertTrue(driver.describe(), driver.current() instanceof LoginActivity);
    }

    /** The pager's view of this adapter position (kept in its layout params). */
    private static View pageView(ViewPager pager, int position) throws ReflectiveOperationException {
        // The page position is kept in a private field of LayoutParams, so it is read by
        // reflection; if that field is absent, the exception is passed to the test.
        java.lang.reflect.Field field = ViewPager.LayoutParams.class.getDeclaredField("position");
        field.setAccessible(true);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (field.getInt(child.getLayoutParams()) == position) {
                return child;
            }
        }
        // Only pages the pager has laid out are children, so a position it has not created fails
        // here.
        throw new AssertionError("no page " + position);
    }

    @Test
    public void theNewbieProductIsClosedToAUserWhoIsNoNewbie() {
        AppDriver driver = FinanceSteps.toMain();
        driver.tap(FinanceSteps.shown(driver, "tvPrjName", "新手专享"));
        // The detail's guide overlay shows only on some visits, so it is dismissed only when
        // present.
        if (driver.find("ivPriDetailGuide") != null) {
            driver.tap("ivPriDetailGuide");
        }
        // logged out, the button offers the login; the demo user has invested before
        driver.tap("rlInvest");
        FinanceSteps.login(driver);
        assertTrue(driver.describe(), driver.current() instanceof ManageFinanceInfoActivity);
        assertEquals("新手专享", ((TextView) driver.need("tvInvest")).getText().toString());
        // For the demo user the button stays on the detail screen, is labelled 新手专享, is disabled,
        // and tapping it opens no amount field.
        assertTrue(!driver.need("rlInvest").isEnabled());
        driver.tap("rlInvest");
        assertTrue(driver.find("etMoney") == null);
    }

    private static void assertWebPage(AppDriver driver, String url) {
        assertTrue(driver.describe(), driver.current() instanceof MainWebActivity);
        Intent intent = driver.current().getIntent();
        assertEquals(url, intent.getStringExtra("web_url"));
    }
}
