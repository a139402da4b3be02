package com.renvetor.atourong;

import android.support.v4.view.ViewPager;

import com.galrorel.account.activity.EquipmentManagerActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renvetor.atourong.activity.GuideActivity;
import com.renvetor.atourong.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The app comes up from the launcher, through the splash, to the main screen; after a
 * login the main screen tells of new rewards and offers to make the phone a usual device.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherLeadsToMainScreen() {
        AppDriver driver = new AppDriver().launch();
        String screen = driver.describe();
        // a first run shows the guide; its last page offers the way in
        assertTrue(screen, driver.current() instanceof GuideActivity);
        ViewPager pages = (ViewPager) driver.need("vpGuide");
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        driver.settle().tap("btnEnter");
        assertTrue(screen + "\n" + driver.describe(), driver.current() instanceof MainActivity);
    }

    /** The demo user logs in from the account tab (the phone is new to the server). */
    private static AppDriver loggedIn() {
        return LoginTest.loggedIn(LoginTest.DEMO, LoginTest.DEMO_PWD);
    }

    /** The devices the server keeps as the demo user's usual ones. */
    private static int usualDevices() {
        synchronized (AppDriver.backend().state()) {
            int n = 0;
            for (JsonElement d : AppDriver.backend().state().userByMobile(LoginTest.DEMO).getAsJsonArray("devices")) {
                n += "1".equals(d.getAsJsonObject().get("is_usual").getAsString()) ? 1 : 0;
            }
            return n;
        }
    }

    @Test
    public void rewardTipShowsAfterLoginUntilTheAccountTabIsEntered() {
        AppDriver driver = loggedIn();
        assertEquals(LoginTest.string(R.string.have_new_reward), LoginTest.text(driver, "tvHaveRewardTips"));
        // entering the account tab marks the rewards seen, on the server too
        driver.tap(LoginTest.string(R.string.main_tab_home)).tap(LoginTest.string(R.string.main_tab_account));
        assertNull(driver.describe(), driver.find("tvHaveRewardTips"));
    }

    @Test
    public void loginFromANewPhoneOffersToMakeItUsual() {
        AppDriver driver = loggedIn();
        assertEquals(1, usualDevices());
        driver.tap("设为常用设备");
        assertEquals("已设为常用设备", driver.toast());
        assertEquals(2, usualDevices());
    }

    @Test
    public void withThreeUsualDevicesTheDialogLeadsToTheirManagement() {
        JsonArray devices = AppDriver.backend().state().userByMobile(LoginTest.DEMO).getAsJsonArray("devices");
        for (int i = 0; i < 2; i++) {
            JsonObject phone = devices.get(0).getAsJsonObject().deepCopy();
            phone.addProperty("id", "99" + i);
            phone.addProperty("device_id", "other-phone-" + i);
            devices.add(phone);
        }
        AppDriver driver = loggedIn().tap("去管理常用设备");
        assertTrue(driver.describe(), driver.current() instanceof EquipmentManagerActivity);
        assertEquals(3, usualDevices());
    }
}
