package com.renvetor.atourong;

import com.galrorel.login.activity.LoginActivity;
import com.renvetor.atourong.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static com.renvetor.atourong.AccountTest.app;
import static org.junit.Assert.assertTrue;

/**
 * The ways in from the start, by touch, on a phone of 360 by 740 dp: every control touched is
 * drawn with a size, lies on its window and takes the touch itself.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    private static final float[][] SWIPE = {{300, 200}, {240, 200}, {160, 200}, {80, 200}, {40, 200}};

    @Test
    public void everyControlOnTheWayInIsOnScreenAndTakesATouch() {
        AppDriver driver = new AppDriver().launch();
        for (int i = 0; i < 3; i++) {
            driver.drag("vpGuide", SWIPE);
        }
        driver.touch("btnEnter");
        close(driver, "btnIgnore");
        driver.touch("平台公告").back();
        close(driver.touch("月月盈"), "ivPriDetailGuide").back();
        close(driver.touch(app(R.string.main_tab_finance)), "ivKnow");
        close(driver.touch("rbJingXuan").touch("rbAll").touch("新手专享"), "ivPriDetailGuide").back();
        driver.touch(app(R.string.main_tab_account)).touch("tvUname");
        assertTrue(driver.describe(), driver.current() instanceof LoginActivity);
        driver.touch("tvUserType").touch("tvUserType").touch("etUserPhoneNo").type("etUserPhoneNo", AccountTest.MOBILE)
            .touch("etPwd").type("etPwd", "abc12345").touch("rlLogin");
        close(close(driver, "btnNegative"), "ivClose");
        assertTrue(driver.describe(), driver.current() instanceof MainActivity);
        driver.touch("tvRecharge").back().touch("设置").back();
        assertTrue(driver.describe(), driver.current() instanceof MainActivity);
    }

    /** Touches the control that closes a dialog or guide that the app shows only at times. */
    private static AppDriver close(AppDriver driver, String control) {
        return driver.find(control) == null ? driver : driver.touch(control);
    }
}
