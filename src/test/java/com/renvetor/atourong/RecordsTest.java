package com.renvetor.atourong;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galrorel.account.activity.AbortiveProjectActivity;
import com.galrorel.account.activity.InvestRecordActivity;
import com.galrorel.account.activity.ManageFinancePrjProcedureActivity;
import com.galrorel.account.activity.ManageFinanceSMXXListDetailActivity;
import com.galrorel.account.activity.ManageFinanceSMXXZQZRContractActivity;
import com.galrorel.account.activity.ManageTransferRecordActivity;
import com.galrorel.account.activity.RepaymentActivity;
import com.galrorel.account.activity.RepaymentListActivity;
import com.galrorel.finance.activity.ManageFinanceAdvanceQuitActivity;
import com.galrorel.finance.activity.ManageFinanceQuiteResultActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renvetor.atourong.activity.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The investment records the demo user reaches from the account tab after login, checked
 * against the backend stand-in's records of that user. A tall screen lets the lists show their rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class RecordsTest {

    static final String MOBILE = "13800000000";

    /** From the launcher past the guide to the account tab, logged in as the demo user. */
    static AppDriver loggedInAccountTab() {
        AppDriver d = new AppDriver().launch();
        if (d.current() instanceof GuideActivity) {
            ViewPager pages = (ViewPager) d.need("vpGuide");
            pages.setCurrentItem(pages.getAdapter().getCount() - 1);
            d.settle().tap("btnEnter");
        }
        d.tap("我的");
        if (d.find("btnIgnore") != null) {
            d.tap("btnIgnore"); // the update offer
        }
        d.tap("tvUname");
        d.type("etUserPhoneNo", MOBILE).type("etPwd", "abc12345").tap("rlLogin");
        if (d.find("btnNegative") != null) {
            d.tap("btnNegative"); // the gesture password offer: later
        }
        return d;
    }

    /** A copy of one list of the demo user's records on the server. */
    /** The investment records, opened from the account tab, past the calendar guide shown once. */
    static AppDriver investRecords() {
        AppDriver d = loggedInAccountTab().tap("投资记录");
        if (d.find("ivCalendarRead") != null) {
            d.tap("ivCalendarRead");
        }
        return d;
    }

    static List<JsonObject> serverList(String name) {
        List<JsonObject> out = new ArrayList<>();
        Object state = AppDriver.backend().state();
        synchronized (state) {
            JsonArray list = AppDriver.backend().state().userByMobile(MOBILE).getAsJsonArray(name);
            for (JsonElement e : list) {
                out.add(e.getAsJsonObject().deepCopy());
            }
        }
        return out;
    }

    static JsonObject plan(String id) {
        for (JsonObject o : serverList("xjh_orders")) {
            if (id.equals(o.get("order_id").getAsString())) {
                return o;
            }
        }
        throw new AssertionError("no plan order " + id);
    }

    static String money(JsonObject o) {
        return String.format(java.util.Locale.US, "%.2f", o.get("money").getAsDouble());
    }

    /** The texts shown in the top screen's own window (not the screens below it). */
    static String screenTexts(AppDriver d) {
        StringBuilder out = new StringBuilder();
        collect(d.current().getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(android.view.View v, StringBuilder out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Keys a pay password in on the pay password keypad, as quickly as a user does. */
    static void payPassword(AppDriver d, String digits) {
        for (char c : digits.toCharArray()) {
            d.need("tvKeyboardNum" + c).performClick();
        }
        d.settle();
    }

    static String text(AppDriver d, String id) {
        return ((TextView) d.need(id)).getText().toString();
    }

    @Test
    public void projectRecordsShowTheServersOrdersAndTheirPlans() {
        AppDriver d = investRecords();
        assertTrue(d.describe(), d.current() instanceof InvestRecordActivity);
        // the account tab opens the orders being repaid: each of the server's is listed
        JsonObject repaying = null;
        JsonObject due = null;
        for (JsonObject o : serverList("orders")) {
            if ("3".equals(o.get("status").getAsString())) {
                assertTrue(screenTexts(d), screenTexts(d).contains(o.get("prj_name").getAsString()));
                repaying = o; // the newest, shown first
                if (due == null || o.get("repay_ts").getAsLong() < due.get("repay_ts").getAsLong()) {
                    due = o;
                }
            }
        }
        assertTrue("the demo user has an order being repaid", repaying != null);

        d.tap("项目进度");
        assertTrue(d.current() instanceof ManageFinancePrjProcedureActivity);
        assertTrue(((ListView) d.need("listview")).getAdapter().getCount() > 0);
        d.back();

        // the plan of repayments of an order: its principal comes back at its end
        d.tap("理财详情").tap("llRepayPlan");
        assertTrue(d.describe(), d.current() instanceof RepaymentListActivity);
        assertEquals(money(repaying), text(d, "tvPrincipal"));
        d.back().back();

        // the calendar opens on the next repayment day and shows what comes back that day
        d.tap("ivOptionRightTop");
        assertTrue(d.current() instanceof RepaymentActivity);
        assertFalse(text(d, "tvWillRepaymentNum").isEmpty());
        assertTrue(screenTexts(d), screenTexts(d).contains(money(due)));
        d.back();

        // all orders: the failed ones are behind the list's footer
        d.tap("全部").tap("tvAbortiveProject");
        assertTrue(d.describe(), d.current() instanceof AbortiveProjectActivity);
        for (JsonObject o : serverList("orders")) {
            String name = o.get("prj_name").getAsString();
            assertEquals(name, "6".equals(o.get("status").getAsString()), screenTexts(d).contains(name));
        }
    }

    @Test
    public void ordersOfTypeHOfferNoProjectProgress() {
        synchronized (AppDriver.backend().state()) {
            for (JsonElement o : AppDriver.backend().state().userByMobile(MOBILE).getAsJsonArray("orders")) {
                o.getAsJsonObject().addProperty("prj_type", "H");
            }
        }
        AppDriver d = investRecords();
        // the order being repaid offers its details, not its project's progress
        d.need("理财详情");
        assertTrue(d.describe(), d.find("项目进度") == null);
    }

    @Test
    public void planOrderQuitsEarlyAfterTheRightPayPassword() {
        AppDriver d = investRecords();
        d.tap("tvLeft"); // the plan orders
        // the newest order shows first
        List<JsonObject> plans = serverList("xjh_orders");
        JsonObject order = plans.get(plans.size() - 1);
        String id = order.get("order_id").getAsString();
        assertTrue(screenTexts(d), screenTexts(d).contains(order.get("prj_name").getAsString()));

        // its detail, and the transfer agreements of the claims it bought
        d.tap("详情");
        assertTrue(d.current() instanceof ManageFinanceSMXXListDetailActivity);
        assertEquals(money(order), text(d, "tvInvestmentAccount"));
        d.tap("btnProjectProgress");
        assertTrue(d.current() instanceof ManageFinanceSMXXZQZRContractActivity);
        assertEquals("Z" + id, text(d, "tvRightID"));
        d.back().back();

        d.tap("提前退出");
        assertTrue(d.current() instanceof ManageFinanceAdvanceQuitActivity);
        assertEquals(money(order), text(d, "tvEntrustMoney"));
        d.tap("rlConfirm");
        payPassword(d, "654321");
        // a wrong pay password: the server's message, and the order stays as it was
        assertTrue(d.toast(), d.toast().startsWith("支付密码错误"));
        assertFalse(plan(id).has("appoint_quit_ts"));

        payPassword(d, "123456");
        assertTrue(d.describe(), d.current() instanceof ManageFinanceQuiteResultActivity);
        assertTrue("the quit is booked on the server", plan(id).has("appoint_quit_ts"));
        assertEquals("预约退出成功", text(d, "tvDateIncoming"));
    }

    @Test
    public void planOrderQuitsOnTheDayPickedInTheCalendar() {
        AppDriver d = investRecords();
        d.tap("tvLeft").tap("提前退出");
        d.tap("nsbUseReward"); // a quit date of one's own: the calendar of the server's work days opens

        // tomorrow, the first work day, in the view of its month: seven columns from the first weekday
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        ViewGroup picker = (ViewGroup) d.need("pickerView");
        View month = null;
        for (int i = 0; i < picker.getChildCount(); i++) {
            Map<?, ?> shows = (Map<?, ?>) picker.getChildAt(i).getTag();
            if (shows.get("month").equals(day.get(Calendar.MONTH)) && shows.get("year").equals(day.get(Calendar.YEAR))) {
                month = picker.getChildAt(i);
            }
        }
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int cell = (first.get(Calendar.DAY_OF_WEEK) - first.getFirstDayOfWeek() + 7) % 7 + day.get(Calendar.DAY_OF_MONTH) - 1;
        int header = month.getResources().getDimensionPixelOffset(R.dimen.header_month_height);
        int row = (month.getResources().getDimensionPixelOffset(R.dimen.calendar_height) - header) / 6;
        float x = month.getLeft() + (cell % 7 + 0.5f) * month.getWidth() / 7;
        float y = month.getTop() + header + (cell / 7 + 0.5f) * row;
        d.drag("pickerView", new float[][]{{x, y}, {x, y}});
        assertEquals(new SimpleDateFormat("yyyy.MM.dd").format(day.getTime()), text(d, "tvOrderQuitDate"));

        d.tap("rlConfirm");
        payPassword(d, "123456");
        assertTrue(d.describe(), d.current() instanceof ManageFinanceQuiteResultActivity);
        List<JsonObject> quits = serverList("quits");
        assertEquals("the quit is booked on the picked day", new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()),
            quits.get(quits.size() - 1).get("quit_date").getAsString());
    }
}
