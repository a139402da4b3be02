/*
 * Robolectric tests that drive the app through AppDriver as the demo user, logged in with
 * AccountTest's helpers, and check the fund-record and investment-record screens against the stub
 * backend's state. Each test first calls loggedIn and then entry to reach its page, before it
 * taps, scrolls or filters. Every read of the backend state is made while holding the state
 * object's monitor, the same lock FinanceSteps takes. Paging is checked by counting adapter rows
 * without the footer. The filter tests compare the rows shown with the records of one kind in that
 * state.
 */
package com.renvetor.atourong;

import android.widget.ListView;
import android.widget.TextView;

import com.galrorel.account.activity.FundDetailsActivity;
import com.galrorel.account.activity.FundRecordActivity;
import com.galrorel.finance.activity.FinancialDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.renvetor.atourong.AccountTest.MOBILE;
import static com.renvetor.atourong.AccountTest.entry;
import static com.renvetor.atourong.AccountTest.loggedIn;
import static com.renvetor.atourong.AccountTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The fund records page by page, their filter and details; an investment's details from
 * the investment records.
 */
@RunWith(RobolectricTestRunner.class)
public class FundRecordTest {

    /**
     * Counts the demo user's fund records as the stub backend holds them, under the state's
     * monitor like every other read here.
     */
    static int records() {
        synchronized (AppDriver.backend().state()) {
            return AppDriver.backend().state().userByMobile(MOBILE).getAsJsonArray("records").size();
        }
    }

    @Test
    public void fundRecordsListTheServersAndOpenDetails() {
        AppDriver driver = loggedIn();
        entry(driver, "资金记录");
        assertTrue(driver.describe(), driver.current() instanceof FundRecordActivity);
        ListView list = (ListView) driver.need("lvFundRecordList");
        // the first page of ten; scrolled to its end, the next page follows
        int records = records();
        // The paging checks below need a second page; with ten records or fewer no next page would
        // load.
        assertTrue("the demo user has more than a page of records", records > 10);
        // The adapter count includes the loading footer, so it is subtracted to count only
        // records.
        assertEquals(10, list.getAdapter().getCount() - list.getFooterViewsCount());
        // The last adapter position is the footer; selecting it scrolls the list to its end, which
        // asks for the next page, and settle lets that page arrive.
        list.setSelection(list.getAdapter().getCount() - 1);
        driver.settle();
        // At most two pages of ten: with 14 records this expects 14, and with 35 it expects 20.
        assertEquals(Math.min(records, 20), list.getAdapter().getCount() - list.getFooterViewsCount());
        // Back to the top, so that child 0 is the newest record's row, since child indexes follow
        // the visible rows.
        list.setSelection(0);
        driver.settle();

        // the newest first; its details come from the server by id
        String kind = ((TextView) list.getChildAt(0).findViewById(R.id.tvFundTrend)).getText().toString();
        String change = ((TextView) list.getChildAt(0).findViewById(R.id.tvMoneyChange)).getText().toString();
        driver.tap(change);
        assertTrue(driver.describe(), driver.current() instanceof FundDetailsActivity);
        assertEquals(kind, text(driver, "tvItemTypeTitle"));
        assertEquals(change, text(driver, "tvItemChangeMoney"));
        assertTrue(text(driver, "tvItemRecordNo").startsWith("R"));
    }

    @Test
    public void theLoadingRowOpensNoRecord() {
        AppDriver driver = entry(loggedIn(), "资金记录");
        ListView list = (ListView) driver.need("lvFundRecordList");
        // the row below the first page, tapped while the next page is on its way
        assertEquals(1, list.getFooterViewsCount());
        // The footer is the last adapter position; clicking it with its own view acts as a tap on
        // the loading row.
        int footer = list.getAdapter().getCount() - 1;
        list.performItemClick(list.getAdapter().getView(footer, null, list), footer, footer);
        driver.settle();
        assertTrue(driver.describe(), driver.current() instanceof FundRecordActivity);
    }

    @Test
    public void fundRecordFilterShowsOneKind() {
        AppDriver driver = loggedIn();
        entry(driver, "资金记录");
        driver.tap("tvRightTitle").tap("rlRecharge");
        ListView list = (ListView) driver.need("lvFundRecordList");
        assertTrue(driver.describe(), list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals("充值", ((TextView) list.getChildAt(i).findViewById(R.id.tvFundTrend)).getText().toString());
        }
        // a kind the user has none of shows the empty notice
        driver.tap("tvRightTitle").tap("rlReward");
        assertTrue(driver.describe(), driver.find("rlEmpty") != null);
    }

    @Test
    public void filterPickedWhileAPageLoadsShowsOnlyItsKind() {
        AppDriver driver = entry(loggedIn(), "资金记录");
        // a slow server: the list dragged to its end asks for the next page, and before it comes
        // the user closes the loading dialog and picks 充值
        synchronized (AppDriver.backend().state()) {
            for (int i = 0; i < 3; i++) {
                driver.stroke("lvFundRecordList", new float[][] {{100, 400}, {100, 300}, {100, 200}, {100, 100}, {100, 20}});
            }
            // A short settle, then back closes the loading dialog before the filter menu opens.
            driver.settle(500).back().tap("tvRightTitle").tap("rlRecharge");
        }
        driver.settle();
        int recharges = 0;
        synchronized (AppDriver.backend().state()) {
            for (com.google.gson.JsonElement r : AppDriver.backend().state().userByMobile(MOBILE).getAsJsonArray("records")) {
                // Kind "1" is counted as a recharge, the kind the 充值 filter is expected to list.
                recharges += "1".equals(r.getAsJsonObject().get("kind").getAsString()) ? 1 : 0;
            }
        }
        ListView list = (ListView) driver.need("lvFundRecordList");
        // Exactly the recharges and nothing more, so no row from the page that was loading may end
        // up in the filtered list.
        assertEquals(recharges, list.getAdapter().getCount() - list.getFooterViewsCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals("充值", ((TextView) list.getChildAt(i).findViewById(R.id.tvFundTrend)).getText().toString());
        }
    }

    @Test
    public void investmentDetailsFromTheRecords() {
        AppDriver driver = entry(loggedIn(), "投资记录");
        String name = text(driver, "tvPrjName");
        driver.tap("btnFinanceDetail");
        assertTrue(driver.describe(), driver.current() instanceof FinancialDetailsActivity);
        // The project id is taken after the last '-' of the name; for "A-123" that gives "123",
        // and with no '-' it gives the whole name.
        String prj = name.substring(name.lastIndexOf('-') + 1);
        String repayWay = null;
        synchronized (AppDriver.backend().state()) {
            for (com.google.gson.JsonElement o : AppDriver.backend().state().userByMobile(MOBILE).getAsJsonArray("orders")) {
                if (prj.equals(o.getAsJsonObject().get("prj_id").getAsString())) {
                    // If several orders share this project, the last one's repay way is kept.
                    repayWay = o.getAsJsonObject().get("repay_way").getAsString();
                }
            }
        }
        assertEquals(repayWay, text(driver, "tvRepayWayInfo"));
        assertTrue(text(driver, "tvDateOfValueInfo").matches("\\d{4}-\\d{2}-\\d{2}"));
    }
}
