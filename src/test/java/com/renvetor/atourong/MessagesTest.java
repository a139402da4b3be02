package com.renvetor.atourong;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.galrorel.account.activity.MessageCentreActivity;
import com.galrorel.account.activity.MessageDetailActivity;
import com.galrorel.account.activity.MessageSettingActivity;
import com.galrorel.common.activity.MainWebActivity;
import com.galrorel.common.utils.GlobalState;
import com.google.gson.JsonObject;
import com.renvetor.atourong.activity.GuideActivity;
import com.renvetor.atourong.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message centre and its detail, the push setting, and pushes turned into notifications. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MessagesTest {

    @Test
    public void messageCentreListsTheServersMessagesByTypeAndOpensOne() {
        AppDriver d = RecordsTest.loggedInAccountTab().tap("btnOption");
        assertTrue(d.describe(), d.current() instanceof MessageCentreActivity);
        List<JsonObject> messages = RecordsTest.serverList("messages");
        JsonObject newest = messages.get(messages.size() - 1);
        String shown = RecordsTest.screenTexts(d);
        assertTrue(shown, shown.contains(newest.get("remind_message").getAsString()));
        // what the list showed is read now, on the server
        List<JsonObject> after = RecordsTest.serverList("messages");
        assertEquals("1", after.get(after.size() - 1).get("is_read").getAsString());

        // only one type: repayment notices
        d.tap("rlTypeSelect").tap("回款提醒");
        shown = RecordsTest.screenTexts(d);
        JsonObject repayment = null;
        for (JsonObject m : RecordsTest.serverList("messages").subList(Math.max(0, after.size() - 10), after.size())) {
            boolean isRepayment = "5".equals(m.get("remind_type").getAsString());
            assertEquals(m.toString(), isRepayment, shown.contains(m.get("remind_message").getAsString()));
            if (isRepayment) {
                repayment = m;
            }
        }

        d.tap(repayment.get("remind_message").getAsString());
        assertTrue(d.describe(), d.current() instanceof MessageDetailActivity);
        assertEquals(repayment.get("remind_title").getAsString(), RecordsTest.text(d, "tvMessageDetailType"));
        assertEquals(repayment.get("show_time").getAsString(), RecordsTest.text(d, "tvMessageDetailTime"));
        assertEquals(repayment.get("remind_message").getAsString(), RecordsTest.text(d, "tvMessageDetailInfo"));
    }

    @Test
    public void unreadMarkerShowsWhileMessagesAreUnread() {
        // both of the demo user's messages unread on the server
        for (com.google.gson.JsonElement m : AppDriver.backend().state().userByMobile(RecordsTest.MOBILE).getAsJsonArray("messages")) {
            m.getAsJsonObject().addProperty("is_read", "0");
        }
        AppDriver d = RecordsTest.loggedInAccountTab();
        assertTrue(d.describe(), d.find("rlMoreTip") != null);
        // the message centre shows them, so they are read: back on the tab the marker is gone
        d.tap("btnOption").back();
        assertTrue(d.describe(), d.current() instanceof MainActivity);
        assertTrue(d.describe(), d.find("rlMoreTip") == null);
    }

    @Test
    public void pushSwitchIsSavedOnTheServer() {
        AppDriver d = RecordsTest.loggedInAccountTab().tap("ivHead").tap("llMessageManage");
        assertTrue(d.describe(), d.current() instanceof MessageSettingActivity);
        String before = pushStatus();
        assertEquals(icon(before), shadowOf(((ImageView) d.need("ivMessageManage")).getDrawable()).getCreatedFromResId());

        d.tap("ivMessageManage");
        String now = pushStatus();
        assertNotEquals(before, now);
        assertEquals(icon(now), shadowOf(((ImageView) d.need("ivMessageManage")).getDrawable()).getCreatedFromResId());

        // the screen opened again shows what the server keeps; a second tap turns it back
        d.back().tap("llMessageManage");
        assertEquals(icon(now), shadowOf(((ImageView) d.need("ivMessageManage")).getDrawable()).getCreatedFromResId());
        d.tap("ivMessageManage");
        assertEquals(before, pushStatus());
    }

    private static String pushStatus() {
        Object state = AppDriver.backend().state();
        synchronized (state) {
            JsonObject u = AppDriver.backend().state().userByMobile(RecordsTest.MOBILE);
            return u.has("push_status") ? u.get("push_status").getAsString() : "1";
        }
    }

    private static int icon(String status) {
        return "1".equals(status) ? com.galrorel.account.R.mipmap.account_iv_src_message_manage_close
            : com.galrorel.account.R.mipmap.account_iv_src_message_manage_open;
    }

    @Test
    public void pushesBecomeNotificationsThatOpenTheirLinks() {
        AppDriver d = FinanceSteps.toMain();
        Context app = AppDriver.app();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // a GeTui push with a link: its notification opens the link on a web page over the app
        String url = AppDriver.backend().baseUrl() + "news/1";
        String payload = "{\"title\":\"新活动上线\",\"content\":\"点击查看活动详情\",\"message_type\":\"1004\",\"url\":\"" + url + "\"}";
        d.pushGetui(payload);
        assertEquals("点击查看活动详情", d.notification("新活动上线").extras.getString(Notification.EXTRA_TEXT));
        d.tapNotification("新活动上线");
        // the app was started before, so the page opens in place over the main screen
        assertTrue(GlobalState.current.pushFromMain);
        assertTrue(d.describe(), d.current() instanceof MainWebActivity);
        assertEquals(url, d.current().getIntent().getStringExtra("web_url"));

        // a push of another type only opens the app
        d.pushGetui("{\"title\":\"账户提醒\",\"content\":\"您有一笔回款\"}");
        PendingIntent open = d.notification("账户提醒").contentIntent;
        assertTrue(shadowOf(open).isActivityIntent());
        assertEquals(com.renvetor.atourong.activity.LoadingActivity.class.getName(),
            shadowOf(open).getSavedIntent().getComponent().getClassName());

        // a Baidu push notice: its own notification, and the notice mark the app's badges read
        String message = "{\"custom_content\":{\"key\":{\"title\":\"平台公告\",\"content\":\"系统维护通知\",\"ctime\":\"1700000000\",\"notice_type\":\"notice\",\"id\":\"77\"}}}";
        int before = shadowOf(manager).size();
        d.pushBaidu(message);
        assertEquals(before + 1, shadowOf(manager).size());
        assertEquals(1, app.getSharedPreferences("push_status", Context.MODE_PRIVATE).getInt("is_mark", 0));
        // an alarm push shows nothing
        d.pushBaidu(message.replace("\"notice\"", "\"alarm\""));
        assertEquals(before + 1, shadowOf(manager).size());
    }

    @Test
    public void anEarlierPushsNotificationOpensItsOwnLink() {
        AppDriver d = FinanceSteps.toMain();
        String first = AppDriver.backend().baseUrl() + "news/1";
        String second = AppDriver.backend().baseUrl() + "news/2";
        d.pushGetui("{\"title\":\"新活动上线\",\"content\":\"点击查看\",\"message_type\":\"1004\",\"url\":\"" + first + "\"}");
        d.pushGetui("{\"title\":\"回款提醒\",\"content\":\"点击查看\",\"message_type\":\"1004\",\"url\":\"" + second + "\"}");
        // the user taps the earlier one, with the later one still shown
        d.tapNotification("新活动上线");
        assertTrue(d.describe(), d.current() instanceof MainWebActivity);
        assertEquals(first, d.current().getIntent().getStringExtra("web_url"));
    }

    @Test
    public void pushTappedWhileTheAppIsClosedOpensTheAppAndThenItsLink() {
        String url = AppDriver.backend().baseUrl() + "news/2";
        String payload = "{\"title\":\"回款提醒\",\"content\":\"点击查看\",\"message_type\":\"1004\",\"url\":\"" + url + "\"}";
        // the app starts from its splash (and its guide on a first run), then shows the link
        AppDriver d = new AppDriver().pushGetui(payload).tapNotification("回款提醒");
        if (d.current() instanceof GuideActivity) {
            ViewPager pages = (ViewPager) d.need("vpGuide");
            pages.setCurrentItem(pages.getAdapter().getCount() - 1);
            d.settle().tap("btnEnter");
        }
        assertTrue(d.describe(), d.current() instanceof MainWebActivity);
        assertEquals(url, d.current().getIntent().getStringExtra("web_url"));
    }
}
