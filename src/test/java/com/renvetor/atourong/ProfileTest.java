/*
 * Drives the account settings screens of a freshly created user through AppDriver under
 * Robolectric. Each change is checked twice: on screen, by the activity reached, the toasts and
 * the texts, and on the server, by a new login or by reading the user info in a session apart from
 * the app's. Every test starts with LoginTest.newUser and SettingsTest.settings, so it begins on
 * UserSettingActivity with an account of its own. Codes sent to a number are read back through
 * AppDriver.backend().lastCode, and masked and userInfo build the values the asserts compare
 * against.
 */
package com.renvetor.atourong;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.galrorel.account.R;
import com.galrorel.account.activity.EquipmentDetailActivity;
import com.galrorel.account.activity.EquipmentManagerActivity;
import com.galrorel.account.activity.SafeQuestionActivity;
import com.galrorel.account.activity.SafeQuestionSelectActivity;
import com.galrorel.account.activity.UserHeadPhotoActivity;
import com.galrorel.account.activity.UserMobileAuthActivity;
import com.galrorel.account.activity.UserMobileCurrentActivity;
import com.galrorel.account.activity.UserMobileUpdaterActivity;
import com.galrorel.account.activity.UserSettingActivity;
import com.galrorel.router.routerlib.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The user's own data: mobile, head photo, devices and safety question, from the account
 * tab's settings (the safety question through its route); each change holds on the server and
 * shows at the next call.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Rebuilds the mobile the way the settings screen shows it: the first three characters, then
     * four asterisks, then everything from index 7 on, so 13812345678 becomes 138****5678. A
     * mobile shorter than seven characters makes substring throw.
     */
    static String masked(String mobile) {
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /** The user's settings as the server gives them, in a session of the test's own. */
    static String userInfo(String mobile, String password) {
        // A one-element holder passed to both posts, so the userInfo call runs in the session the
        // login opens, apart from the app's own session.
        String[] session = new String[1];
        LoginTest.post(session, "Mobile2/Auth/login", "account", mobile, "password", password);
        return LoginTest.post(session, "Mobile2/User/userInfo");
    }

    /**
     * The number change runs through three screens: the current number, a code sent to the old
     * number, then a code sent to the new one. Once the new number is bound, the old one no longer
     * logs in.
     */
    @Test
    public void theMobileIsChangedWithCodesToTheOldAndTheNewOne() {
        String mobile = LoginTest.newUser("mob12345");
        String fresh = LoginTest.freshMobile();
        AppDriver driver = SettingsTest.settings(mobile, "mob12345").tap("llMobile");
        assertTrue(driver.describe(), driver.current() instanceof UserMobileCurrentActivity);
        driver.tap("btnSubmit");
        assertTrue(driver.describe(), driver.current() instanceof UserMobileUpdaterActivity);
        driver.tap("btnGainDn");
        assertEquals(SettingsTest.string(R.string.account_txt_phone_number_cant_null), driver.toast());
        driver.type("etMobile", mobile).tap("btnGainDn");
        // A code that was never issued leaves the user on the updater screen with the server's
        // error toast.
        driver.type("etDynamicCode", "000000").tap("btnSubmit");
        assertEquals("验证码错误或已失效", driver.toast());
        assertTrue(driver.describe(), driver.current() instanceof UserMobileUpdaterActivity);
        // lastCode reads the code the backend issued for that number, so this submit succeeds
        // where 000000 failed.
        driver.type("etDynamicCode", AppDriver.backend().lastCode(mobile)).tap("btnSubmit");
        assertTrue(driver.describe(), driver.current() instanceof UserMobileAuthActivity);
        driver.type("etMobile", fresh).tap("btnGainDn");
        driver.type("etDynamicCode", AppDriver.backend().lastCode(fresh)).tap("btnSubmit");
        assertEquals(SettingsTest.string(R.string.account_txt_bind_success), driver.toast());
        assertTrue(driver.describe(), driver.current() instanceof UserSettingActivity);
        assertEquals(masked(fresh), SettingsTest.text(driver, "tvMobile"));
        // Both logins use the unchanged login password, so only the number decides whether each
        // one succeeds.
        assertTrue(LoginTest.serverAccepts(fresh, "mob12345"));
        assertTrue(!LoginTest.serverAccepts(mobile, "mob12345"));
    }

    /**
     * Picking a head photo leaves the app through an ACTION_PICK intent. The test answers that
     * intent with a file of its own, then looks for the upload address in the server's user info.
     */
    @Test
    public void aPickedPhotoIsUploadedAsTheHeadPhoto() throws IOException {
        String mobile = LoginTest.newUser("ava12345");
        AppDriver driver = SettingsTest.settings(mobile, "ava12345").tap("llHeadPhoto");
        assertTrue(driver.describe(), driver.current() instanceof UserHeadPhotoActivity);
        driver.tap("btnSelect");
        assertEquals(Intent.ACTION_PICK, driver.lastOutside().getAction());
        // the gallery answers with a small picture
        File photo = new File(driver.current().getCacheDir(), "head.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4, 5});
        }
        driver.pick(photo);
        assertEquals(SettingsTest.string(R.string.account_txt_upload_success), driver.toast());
        // the server keeps the picture under the address it gave, and hands that address out
        String info = userInfo(mobile, "ava12345");
        assertTrue(info, info.contains(AppDriver.backend().baseUrl() + "uploads/"));
    }

    @Test
    public void aDeviceIsShownInDetailAndDeletedFromTheList() {
        String mobile = LoginTest.newUser("dev12345");
        AppDriver driver = SettingsTest.settings(mobile, "dev12345").tap("llDeviceManage");
        assertTrue(driver.describe(), driver.current() instanceof EquipmentManagerActivity);
        // the server's devices: the one the test registered from and the phone
        android.widget.ListView list = (android.widget.ListView) driver.need("equipmentList");
        assertEquals(2, list.getAdapter().getCount());
        // The name is read before the tap, from the first tvKey that need finds. This lets the
        // detail screen be checked for the name, and the list be checked without it after the
        // delete.
        String name = String.valueOf(((TextView) driver.need("tvKey")).getText());
        driver.tap("tvKey");
        assertTrue(driver.describe(), driver.current() instanceof EquipmentDetailActivity);
        assertTrue(driver.texts(), driver.texts().contains(name));
        // tvOption deletes the device and returns to the list, which then holds one row.
        driver.tap("tvOption");
        assertEquals("删除成功", driver.toast());
        assertTrue(driver.describe(), driver.current() instanceof EquipmentManagerActivity);
        assertEquals(1, ((android.widget.ListView) driver.need("equipmentList")).getAdapter().getCount());
        assertTrue(driver.texts(), !driver.texts().contains(name));
    }

    /**
     * The user is created with pay password 246810. Saving the question needs it, so the test
     * first leaves it out, then gives a wrong one, then the right one.
     */
    @Test
    public void theSafetyQuestionIsSetWithThePayPassword() {
        String mobile = LoginTest.newUser("sqa12345", "246810");
        AppDriver driver = SettingsTest.settings(mobile, "sqa12345");
        // reached by its route, as a page or a push link opens it
        Bundle extras = new Bundle();
        // mBoolean is passed as the string "0"; the next test opens the same page with no extras
        // at all.
        extras.putString("mBoolean", "0");
        Router.build("skip://SafeQuestionActivity").create().with(extras).navigate(driver.current());
        driver.settle();
        assertTrue(driver.describe(), driver.current() instanceof SafeQuestionActivity);
        driver.tap("btnSafeQuestionSubmit");
        assertEquals(SettingsTest.string(R.string.account_txt_please_input_pay_pwd), driver.toast());
        // The wrong pay password 111111 is typed here and stays in its field until it is retyped
        // before the last submit.
        driver.type("etSafeQuestionCode", "111111").tap("llSafeQuestionSelect");
        assertTrue(driver.describe(), driver.current() instanceof SafeQuestionSelectActivity);
        // The question is picked by its shown text, and the choice carries back to tvSafeQuestion.
        driver.tap("您母亲的姓名是？");
        assertTrue(driver.describe(), driver.current() instanceof SafeQuestionActivity);
        assertEquals("您母亲的姓名是？", SettingsTest.text(driver, "tvSafeQuestion"));
        driver.type("etSafeQuestionAnswer", "王芳").tap("btnSafeQuestionSubmit");
        assertTrue(driver.toast(), driver.toast().startsWith("支付密码错误"));
        driver.type("etSafeQuestionCode", "246810").tap("btnSafeQuestionSubmit");
        assertTrue(driver.describe(), driver.current() instanceof UserSettingActivity);
        // A fresh server session reads is_set_sqa as "1" once the question is saved.
        assertTrue(userInfo(mobile, "sqa12345").contains("\"is_set_sqa\":\"1\""));
    }

    @Test
    public void theSafetyQuestionIsSetFromItsPageOpenedWithoutAMode() {
        String mobile = LoginTest.newUser("sqa12345", "246810");
        AppDriver driver = SettingsTest.settings(mobile, "sqa12345");
        // a route without a mode still asks for the pay password that saving needs
        Router.build("skip://SafeQuestionActivity").create().with(new Bundle()).navigate(driver.current());
        driver.settle();
        assertTrue(driver.describe(), driver.current() instanceof SafeQuestionActivity);
        driver.type("etSafeQuestionCode", "246810").tap("llSafeQuestionSelect").tap("您母亲的姓名是？");
        driver.type("etSafeQuestionAnswer", "王芳").tap("btnSafeQuestionSubmit");
        assertTrue(driver.describe(), driver.current() instanceof UserSettingActivity);
        assertTrue(userInfo(mobile, "sqa12345").contains("\"is_set_sqa\":\"1\""));
    }
}
