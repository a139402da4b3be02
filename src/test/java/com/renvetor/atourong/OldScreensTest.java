package com.renvetor.atourong;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrorel.router.routerlib.Router;
import com.galrorel.router.routerlib.rule.RouteTarget;
import com.google.gson.JsonObject;
import com.renvetor.atourong.activity.MainActivity;
import com.renvetor.atourong.ui.account.ManageFinanceListInfoActivity_new;
import com.renvetor.atourong.ui.finance.ManageFinanceBidSuccessNewActivity;
import com.renvetor.atourong.ui.finance.ManageFinanceInfoActivity_2;
import com.renvetor.atourong.ui.finance.ManageFinanceXServiceProtocolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old version's screens (com.renvetor.atourong.ui.*), reached by route. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {

    /**
     * Mobile of the demo account that the purchase test signs in with; the same value is looked up
     * in the backend state to read that user's balance and orders.
     */
    private static final String DEMO = "13800000000";

    /** From the launcher past the guide (and the update offer) to the main screen. */
    private static AppDriver toMain() {
        AppDriver driver = new AppDriver().launch();
        ViewPager pages = (ViewPager) driver.need("vpGuide");
        // Jumps straight to the guide's last page, where the test expects btnEnter; settle runs
        // before the tap so the page change is applied first.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        driver.settle().tap("btnEnter");
        assertTrue(driver.describe(), driver.current() instanceof MainActivity);
        // find returns null when the view is absent, so the update offer is dismissed only when it
        // is shown.
        if (driver.find("btnIgnore") != null) {
            driver.tap("btnIgnore");
        }
        return driver;
    }

    /**
     * Reads the text shown by the TextView with this id as a String, so it can be compared
     * exactly.
     */
    private static String text(AppDriver driver, String id) {
        return ((TextView) driver.need(id)).getText().toString();
    }

    /** The first view of a type in a window (the plan's tip and pay dialogs have no ids). */
    private static <T extends View> T first(View view, Class<T> type) {
        // Depth-first and pre-order: the view itself is tested before its children, and children
        // are visited in index order, so the first match in layout order wins; null when nothing
        // in the tree matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = first(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void savingsPlanDetailShowsThePlanAndBuysIntoIt() {
        AppDriver driver = toMain();
        Bundle extras = new Bundle();
        extras.putString("prj_id", "2001");
        // Opens the plan detail by route with prj_id 2001 in the extras, started from whatever
        // activity is current.
        Router.build("skip://ManageFinanceInfoActivity_2").with(extras).navigate(driver.current());
        driver.settle();
        assertTrue(driver.describe(), driver.current() instanceof ManageFinanceInfoActivity_2);
        // the plan's figures as the server gives them
        assertEquals("9%", text(driver, "fd_year_rate"));
        assertEquals("180天", text(driver, "fd_time_limit"));
        assertEquals("1000.00元起投", text(driver, "fd_min_amount"));
        assertTrue(text(driver, "fd_remaining").startsWith("剩余可投："));
        // the first-start tip goes away when tapped
        first(driver.foreground(), ImageView.class).performClick();
        driver.settle();
        // the second page's join list shows the plan's investors
        driver.tap("tab_product_intr_tab4");
        // find and tap are also given visible texts in this test, here a masked investor mobile,
        // besides view ids.
        assertEquals("5,000,000.00", text(driver, "tvDemandAmount"));
        assertNotNull(driver.describe(), driver.find("139****0001"));

        // signed out, the panel's button signs in and comes back to the plan
        assertEquals("登录", text(driver, "xf_detail_action_text"));
        driver.tap("xf_detail_action_linear");
        // Logs in on the login screen, then taps btnNegative; the next assertion checks that this
        // lands back on the plan detail.
        driver.type("etUserPhoneNo", DEMO).type("etPwd", "abc12345").tap("rlLogin");
        driver.tap("btnNegative");
        assertTrue(driver.describe(), driver.current() instanceof ManageFinanceInfoActivity_2);

        // Balance and order count are read before buying; user is the backend's own object and is
        // read again at the end, so those final checks see what the purchase changed.
        JsonObject user = AppDriver.backend().state().userByMobile(DEMO);
        double balance = user.get("balance").getAsDouble();
        int orders = user.getAsJsonArray("xjh_orders").size();
        // The keypad digits 2, 0, 0, 0 build the amount 2000, and 88.77 is the yield the screen
        // must show for it.
        driver.tap("xf_detail_button_2").tap("xf_detail_button_0").tap("xf_detail_button_0").tap("xf_detail_button_0");
        assertEquals("2000", text(driver, "fd_amount_input"));
        assertEquals("88.77", text(driver, "fd_yield"));
        assertEquals("确定", text(driver, "xf_detail_action_text"));
        // With an amount entered, the action reads 确定 and the same tap now submits the purchase
        // instead of opening login.
        driver.tap("xf_detail_action_linear");

        // the server's purchase check leads to the protocol, which must be agreed to
        driver.tap("button1");
        // Confirming without ticking the agreement only raises this toast; the agreement text is
        // then tapped and button1 pressed again.
        assertEquals("请先同意协议", driver.toast());
        driver.tap("我已阅读并同意《投资协议》").tap("button1");
        // The pay-password input is the first EditText in the foreground window; it takes 123456
        // before button1 confirms.
        first(driver.foreground(), EditText.class).setText("123456");
        driver.tap("button1");

        Activity result = driver.current();
        assertTrue(driver.describe(), result instanceof ManageFinanceBidSuccessNewActivity);
        assertEquals("委托成功", text(driver, "manage_finance_bid_success_activity_amount"));
        assertEquals("智能投资-180天", text(driver, "manage_finance_bid_success_activity_project_type"));
        // The balance must fall by exactly the 2000 bought, within 0.001 for double rounding, and
        // exactly one order is added.
        assertEquals(balance - 2000, user.get("balance").getAsDouble(), 0.001);
        assertEquals(orders + 1, user.getAsJsonArray("xjh_orders").size());
        // the result page leads to the plan records, which list the new order
        driver.tap("manage_finance_bid_success_btn_secondary");
        assertTrue(driver.describe(), driver.current() instanceof ManageFinanceListInfoActivity_new);
        // The records list must contain an entry showing 2000.00.
        assertNotNull(driver.describe(), driver.find("2000.00"));
    }

    @Test
    public void savingsPlanDetailAndItsProtocolOpenWithoutThePhoneStatePermission() {
        AppDriver driver = toMain();
        // The shadow TelephonyManager reports the READ_PHONE_STATE permission as missing before
        // the plan opens, so both screens must load without it.
        shadowOf((TelephonyManager) driver.current().getSystemService(Context.TELEPHONY_SERVICE))
                .setReadPhoneStatePermission(false);
        Bundle extras = new Bundle();
        extras.putString("prj_id", "2001");
        Router.build("skip://ManageFinanceInfoActivity_2").with(extras).navigate(driver.current());
        driver.settle();
        // Seeing 9% confirms the detail still loaded its figures without the permission.
        assertEquals("9%", text(driver, "fd_year_rate"));
        driver.tap("xf_detail_protocol_linear");
        assertTrue(driver.describe(), driver.current() instanceof ManageFinanceXServiceProtocolActivity);
        // the page is the protocol of the plan it was opened from
        String url = shadowOf((android.webkit.WebView) driver.need("webView")).getLastLoadedUrl();
        assertTrue(url, url.endsWith("?x_prj_id=2001"));
    }

    @Test
    public void everyOldScreenOfTheBuildIsDeclaredAndRoutable() throws Exception {
        // the app's start registers the route table (RouterConfig) from the declared activities
        PackageManager pm = AppDriver.app().getPackageManager();
        String pkg = AppDriver.app().getPackageName();
        List<String> screens = new ArrayList<>();
        // Finds the directory of compiled ui classes through the class loader; converting it with
        // toURI and File works only when those classes sit in a directory, not inside a jar.
        URL root = ManageFinanceInfoActivity_2.class.getClassLoader().getResource("com/renvetor/atourong/ui");
        collect(new File(root.toURI()), "com.renvetor.atourong.ui", screens);
        // More than 50 activities, including ManageFinanceInfoActivity_2, guard against a scan
        // that found the wrong directory or nothing.
        assertTrue(screens.toString(), screens.size() > 50);
        assertTrue(screens.contains(ManageFinanceInfoActivity_2.class.getName()));
        // Faults are collected instead of asserted one by one, so a single failure message lists
        // every activity at fault.
        List<String> faults = new ArrayList<>();
        for (String name : screens) {
            String simple = name.substring(name.lastIndexOf('.') + 1);
            RouteTarget target = Router.findTarget("skip://" + simple);
            try {
                // getActivityInfo throws NameNotFoundException when the component is not in the
                // manifest.
                pm.getActivityInfo(new ComponentName(pkg, name), 0);
            } catch (PackageManager.NameNotFoundException e) {
                faults.add("not declared: " + name);
            }
            // An explicit intent naming the class resolves to null when no activity answers it.
            if (pm.resolveActivity(new Intent().setClassName(pkg, name), 0) == null) {
                faults.add("not resolved: " + name);
            }
            // A missing route and a route to another class with the same simple name both count as
            // faults.
            if (target == null || !name.equals(target.getClassName())) {
                faults.add("skip://" + simple + " -> " + (target == null ? null : target.getClassName()));
            }
        }
        assertTrue(faults.toString(), faults.isEmpty());
        // the product detail route reaches the new version's screen (the old one is its twin)
        assertEquals("com.galrorel.finance.activity.ManageFinanceInfoActivity",
            Router.findTarget("skip://ManageFinanceInfoActivity").getClassName());
        // The scan must find no ui class of that simple name, because its own route check would
        // then fail against the com.galrorel.finance target.
        assertFalse(screens.contains("com.renvetor.atourong.ui.finance.ManageFinanceInfoActivity"));
    }

    /** The concrete activities among the compiled classes under dir. */
    private static void collect(File dir, String pkg, List<String> out) throws ClassNotFoundException {
        // Recurses into subdirectories, extending the package name with each folder name.
        File[] files = dir.listFiles();
        for (File f : files) {
            String name = f.getName();
            if (f.isDirectory()) {
                collect(f, pkg + "." + name, out);
            } else if (name.endsWith(".class") && !name.contains("$")) {
                Class<?> type = Class.forName(pkg + "." + name.substring(0, name.length() - 6));
                // Only non-abstract Activity subclasses are kept, because abstract bases cannot be
                // instantiated as screens.
                if (Activity.class.isAssignableFrom(type) && !Modifier.isAbstract(type.getModifiers())) {
                    out.add(type.getName());
                }
            }
        }
    }
}
