/*
 * Checks the invite screen, reached from the home tab's activity page through the JS bridge's
 * goInvite call. It covers the user's code, the server's text and the WeChat share, and a
 * logged-out user being sent to login first and finding the page reloaded. It also covers the SMS
 * row, which lists the phone's contacts served by PhoneContacts and hands an SMS intent with
 * INVITE_TEXT to the outside app.
 */
package com.renvetor.atourong;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.galrorel.account.activity.ContactsFriendActivity;
import com.galrorel.account.activity.InviteActivity;
import com.galrorel.common.activity.MainWebActivity;
import com.galrorel.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.renvetor.atourong.InfoTest.DEMO;
import static com.renvetor.atourong.InfoTest.accountTab;
import static com.renvetor.atourong.InfoTest.logIn;
import static com.renvetor.atourong.InfoTest.main;
import static com.renvetor.atourong.InfoTest.text;
import static com.renvetor.atourong.InfoTest.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Invite: a web page (the home tab's activity page) sends the user to the invite screen
 * through the bridge; it shows the user's code and text from the server and shares them; the SMS
 * row goes through the phone's contacts to the message app.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    /**
     * Exact SMS body the message intent must carry.
     */
    static final String INVITE_TEXT = "我在用这个理财平台，注册就送红包： https://m.lending-app.example/invite?code=R10001";

    /** The home tab's activity page asks for the invite screen, as its invite button does. */
    static AppDriver fromActivityPage(AppDriver d) {
        // Only takes the steps and returns the same driver; callers assert which screen results.
        d.tap("首页").tap("tvActivityA");
        d.js("androidApp", "goToNative", "goInvite", "{}");
        return d;
    }

    @Test
    public void invitePageShowsTheUsersCodeAndSharesToWechat() {
        AppDriver d = fromActivityPage(accountTab(DEMO));
        assertTrue(d.describe(), d.current() instanceof InviteActivity);
        assertTrue(text(d, "tvCodeInfo"), text(d, "tvCodeInfo").endsWith("R10001"));
        assertEquals("好友注册并投资，双方各得奖励", text(d, "tvDesc"));
        d.tap("llWeChatFriend");
        assertEquals("分享成功", d.toast());
    }

    @Test
    public void loggedOutUserLogsInAndThePageReloads() {
        AppDriver d = main().tap("tvActivityA");
        d.js("androidApp", "goToNative", "goInvite", "{}");
        assertTrue(d.describe(), d.current() instanceof LoginActivity);
        logIn(d, DEMO);
        assertTrue(d.describe(), d.current() instanceof MainWebActivity);
        // After login the web page is expected to have reloaded exactly once, and the bridge call
        // then reaches the invite screen.
        assertEquals(1, web(d, "wvWeb").getReloadInvocations());
        d.js("androidApp", "goToNative", "goInvite", "{}");
        assertTrue(d.describe(), d.current() instanceof InviteActivity);
        assertTrue(text(d, "tvCodeInfo"), text(d, "tvCodeInfo").endsWith("R10001"));
    }

    @Test
    public void smsInvitePicksAContactAndOpensTheMessage() {
        // Registered under the contacts authority before the screen opens, so its queries are
        // answered by PhoneContacts.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        AppDriver d = fromActivityPage(accountTab(DEMO)).tap("llMsg");
        assertTrue(d.describe(), d.current() instanceof ContactsFriendActivity);
        String shown = d.texts();
        assertTrue(shown, shown.contains("王五") && shown.contains("13911112222") && shown.contains("赵六"));
        // The tapped invite is expected to target the first contact, so the intent goes to smsto:
        // with that contact's number.
        d.tap("tvInvite");
        // The last intent sent out of the app, checked as a VIEW on smsto: with the invite text in
        // sms_body.
        Intent sms = d.lastOutside();
        assertNotNull(d.describe(), sms);
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("smsto:13911112222", sms.getDataString());
        assertEquals(INVITE_TEXT, sms.getStringExtra("sms_body"));
    }

    /** The phone's contacts: two people with a number each. */
    public static class PhoneContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone._ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
            cursor.addRow(new Object[] {1, "王五", "13911112222"});
            cursor.addRow(new Object[] {2, "赵六", "13633334444"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
