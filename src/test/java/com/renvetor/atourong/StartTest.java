package com.renvetor.atourong;

import android.support.v4.view.ViewPager;

import com.renvetor.atourong.activity.GuideActivity;
import com.renvetor.atourong.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Job 1: the app comes up from the launcher, through the splash, to the main screen. */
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
}
