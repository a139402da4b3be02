package com.renvetor.atourong;

import android.widget.TextView;

import com.galrorel.finance.activity.ManageFinanceCalculatorActivity;
import com.galrorel.finance.activity.ManageFinanceInfoActivity;
import com.galrorel.finance.activity.ManageFinanceInfoChildActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.math.RoundingMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A product's detail shows the server's product and sections, and its calculator computes returns. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    /**
     * The product id used to open the detail and sent as prj_id in every backend query.
     */
    private static final String ID = "1002";

    /** From the products tab, the row of the product, its first-visit guide closed. */
    static AppDriver openDetail() {
        // The row is found by the product's business type name as shown in tvPrjName. The guide
        // overlay appears only on the first visit, so it is tapped away only when present.
        AppDriver driver = FinanceSteps.toMain();
        FinanceSteps.productsTab(driver);
        driver.tap(FinanceSteps.shown(driver, "tvPrjName", FinanceSteps.product(ID).get("prj_business_type_name").getAsString()));
        assertTrue(driver.describe(), driver.current() instanceof ManageFinanceInfoActivity);
        if (driver.find("ivPriDetailGuide") != null) {
            driver.tap("ivPriDetailGuide");
        }
        return driver;
    }

    @Test
    public void detailShowsTheProductAndItsSectionsFromTheServer() {
        AppDriver driver = openDetail();
        JsonObject product = FinanceSteps.product(ID);
        // The remaining amount is shown as the server's value with the 元 suffix appended.
        assertEquals(product.get("remaining_amount").getAsString() + "元", text(driver, "tvRemainingAmount"));
        assertEquals(product.get("time_limit").getAsString(), text(driver, "tvTimeLimit"));
        assertEquals(product.get("repay_way_view").getAsString(), text(driver, "tvQiTouRight"));

        JsonObject records = FinanceSteps.ask("Mobile2/Invest/invest_history", "prj_id", ID).getAsJsonObject("data");
        // The first entry of the invest history list is taken as the newest record, and its bidder
        // and amount must be among the rows shown.
        JsonObject newest = records.getAsJsonArray("list").get(0).getAsJsonObject();
        section(driver, "InvestRecord");
        assertEquals(records.get("count_prjorder").getAsString(), text(driver, "tvCountPrjOrder"));
        assertTrue(driver.describe(), FinanceSteps.shownTexts(driver, "tvBidder").contains(newest.get("mobile").getAsString()));
        assertTrue(driver.describe(), FinanceSteps.shownTexts(driver, "tvBidAmount").contains(newest.get("money").getAsString()));
        driver.back();

        JsonObject base = FinanceSteps.ask("Mobile2/Invest/prjBaseInfo", "prj_id", ID).getAsJsonObject("data");
        // The borrower's value sits at extension[0].v[0].v of the base info, and it must appear
        // among the tvText2_2 texts.
        JsonObject borrower = base.getAsJsonArray("extension").get(0).getAsJsonObject().getAsJsonArray("v").get(0).getAsJsonObject();
        section(driver, "rLPrjDetail");
        assertTrue(driver.describe(), FinanceSteps.shownTexts(driver, "tvText2_2").contains(borrower.get("v").getAsString()));
        driver.back();

        JsonObject plan = FinanceSteps.ask("Mobile2/Invest/prj_replay_plan", "prj_id", ID).getAsJsonObject("data");
        // Only the first repayment period is checked, on its date, yield and principal.
        JsonObject period = plan.getAsJsonArray("list").get(0).getAsJsonObject();
        section(driver, "rLRepaymentPlan");
        assertTrue(driver.describe(), text(driver, "tvRepayDate").contains(period.get("repay_date").getAsString()));
        assertTrue(text(driver, "tvRepayPeriods").startsWith("正常还款期"));
        assertEquals(period.get("yield").getAsString(), text(driver, "tvPriInterset"));
        assertEquals(period.get("principal").getAsString(), text(driver, "tvPrincipal"));
        driver.back();

        JsonObject progress = FinanceSteps.ask("Mobile2/Invest/getPrjProcedure", "prj_id", ID).getAsJsonObject("data");
        section(driver, "rLPrjJinDu");
        String started = progress.getAsJsonArray("begin").get(0).getAsJsonObject().get("title").getAsString();
        assertTrue(driver.describe(), FinanceSteps.shownTexts(driver, "tvTitle").contains(started));
        driver.back();

        JsonObject security = FinanceSteps.ask("Mobile2/Invest/getGuarantor", "prj_id", ID).getAsJsonObject("data");
        section(driver, "rLSecurityInfo");
        assertEquals(security.get("tip_show").getAsString(), text(driver, "tvTopRemark"));
    }

    @Test
    public void projectDetailsShowTheProjectsBaseInfo() {
        AppDriver driver = openDetail();
        String prjNo = FinanceSteps.product(ID).get("prj_no").getAsString();
        section(driver, "rLPrjDetail");
        assertTrue(driver.describe(), FinanceSteps.shownTexts(driver, "tvText1_2").contains(prjNo));
    }

    @Test
    public void calculatorComputesReturnsFromTheAmountTyped() {
        AppDriver driver = openDetail();
        JsonObject product = FinanceSteps.product(ID);
        driver.tap("rlCalculator");
        assertTrue(driver.describe(), driver.current() instanceof ManageFinanceCalculatorActivity);
        assertEquals(product.get("year_rate").getAsString(), text(driver, "tvTotalRate"));

        // Two amounts are tried, so the second result must be recomputed. For example, 10000 at
        // year_rate 8 for time_limit_day 90 gives 10000 × 8 × 90 / 36500 = 197.2602…, rounded half
        // up to 197.26; 36500 is 365 days times 100 because the rate is a percentage.
        for (String money : new String[] {"10000", "25000"}) {
            driver.type("etInvestMoney", money).tap("tvCalculator");
            // interest over the term: money x yearly rate x days / 365
            BigDecimal expected = new BigDecimal(money).multiply(new BigDecimal(product.get("year_rate").getAsString()))
                .multiply(new BigDecimal(product.get("time_limit_day").getAsString()))
                .divide(new BigDecimal("36500"), 2, RoundingMode.HALF_UP);
            // toPlainString keeps the two decimals without exponent form, so the result must match
            // the screen's text exactly.
            assertEquals(expected.toPlainString(), text(driver, "tvResult"));
        }
        // nothing typed: nothing asked, the last result stays
        String last = text(driver, "tvResult");
        driver.type("etInvestMoney", "").tap("tvCalculator");
        assertEquals(last, text(driver, "tvResult"));
    }

    /**
     * Taps a section entry on the detail and checks that the shared child screen opened; the
     * caller goes back afterwards.
     */
    private static void section(AppDriver driver, String entry) {
        driver.tap(entry);
        assertTrue(driver.describe(), driver.current() instanceof ManageFinanceInfoChildActivity);
    }

    /**
     * Uses need, unlike find, where the view must exist, and casts it to TextView to read its
     * text.
     */
    private static String text(AppDriver driver, String id) {
        return ((TextView) driver.need(id)).getText().toString();
    }
}
