package com.renvetor.atourong;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galrorel.account.activity.AboutActivity;
import com.galrorel.account.activity.MyCustomerServiceActivity;
import com.galrorel.account.activity.NewsActivity;
import com.galrorel.account.activity.NewsDetailInfoActivity;
import com.galrorel.account.activity.QuestionDetailActivity;
import com.galrorel.account.adapter.PlatformNoticeAdapter;
import com.galrorel.common.activity.MainWebActivity;
import com.renvetor.atourong.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Information: the news centre, about, customer service and its questions. The steps here
 * (main screen, login, account entries, web view) serve other tests too: invite, web pages,
 * risk preference and credit.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    static final String DEMO = "13800000000";

    // ---- steps the other tests of this part share

    /** From the launcher past the first run's guide to the main screen; the update offer ignored. */
    static AppDriver main() {
        AppDriver d = new AppDriver().launch();
        ViewPager pages = (ViewPager) d.need("vpGuide");
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        d.settle().tap("btnEnter");
        assertTrue(d.describe(), d.current() instanceof MainActivity);
        if (d.find("btnIgnore") != null) {
            d.tap("btnIgnore");
        }
        return d;
    }

    /** Logs in on the login screen that is showing; the gesture offer put off. */
    static AppDriver logIn(AppDriver d, String mobile) {
        d.type("etUserPhoneNo", mobile).type("etPwd", "abc12345").tap("rlLogin");
        if (d.find("btnNegative") != null) {
            d.tap("btnNegative");
        }
        return d.settle();
    }

    /** The user logs in from the account tab's prompt and is back on the account tab. */
    static AppDriver accountTab(String mobile) {
        AppDriver d = main().tap("我的").tap("tvUname");
        logIn(d, mobile);
        assertTrue(d.describe(), d.current() instanceof MainActivity);
        return d;
    }

    /** Swipes a RecyclerView on screen to its end. */
    static void scrollDown(AppDriver d, String id) {
        RecyclerView list = (RecyclerView) d.need(id);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        d.settle();
    }

    /** Drags a list up a few screens, as a finger would. */
    static void swipeUp(AppDriver d, String id) {
        for (int i = 0; i < 3; i++) {
            d.drag(id, new float[][] {{100, 400}, {100, 300}, {100, 200}, {100, 100}, {100, 20}});
        }
    }

    /** The account tab's entry with this label (the entries sit below the figures). */
    static AppDriver accountEntry(AppDriver d, String label) {
        scrollDown(d, "recyclerview");
        return d.tap(label);
    }

    /** The system web view inside the X5 web view with this id, as Robolectric keeps it. */
    static ShadowWebView web(AppDriver d, String id) {
        com.tencent.smtt.sdk.WebView x5 = (com.tencent.smtt.sdk.WebView) d.need(id);
        return shadowOf((android.webkit.WebView) x5.getView());
    }

    static String text(AppDriver d, String id) {
        return ((TextView) d.need(id)).getText().toString();
    }

    // ---- news centre

    @Test
    public void newsCentreListsNoticesPageByPage() {
        AppDriver d = accountEntry(accountTab(DEMO), "设置").tap("llAbout").tap("rlNews");
        assertTrue(d.describe(), d.current() instanceof NewsActivity);
        String shown = d.texts();
        assertTrue(shown, shown.contains("关于春节期间提现到账时间的公告"));
        assertFalse("news of another type: " + shown, shown.contains("平台累计成交额突破10亿元"));
        ListView list = (ListView) d.need("xList");
        PlatformNoticeAdapter notices = (PlatformNoticeAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // the first page holds ten notices; scrolling to its end loads the other two
        assertEquals(10, notices.getData().size());
        // pulled down from the top while the next page is still coming: no second load starts,
        // and the refreshing header goes instead of spinning on
        for (int i = 0; i < 3; i++) {
            d.stroke("xList", new float[][] {{100, 400}, {100, 305}, {100, 210}, {100, 115}, {100, 20}});
        }
        for (int i = 0; i < 6; i++) {
            d.stroke("xList", new float[][] {{100, 20}, {100, 165}, {100, 310}, {100, 455}, {100, 600}});
        }
        d.settle();
        assertEquals(12, notices.getData().size());
        assertFalse(d.describe(), d.texts().contains("正在刷新"));
        swipeUp(d, "xList");
        assertEquals(12, notices.getData().size());
        shown = d.texts();
        assertTrue(shown, shown.contains("年中运营报告发布公告"));
    }

    @Test
    public void newsDetailShowsItemAndStepsToItsNeighbours() {
        AppDriver d = accountEntry(accountTab(DEMO), "设置").tap("llAbout").tap("rlNews")
            .tap("系统升级维护公告");
        assertTrue(d.describe(), d.current() instanceof NewsDetailInfoActivity);
        assertEquals("系统升级维护公告", text(d, "tvDynamicInfoTitle"));
        assertTrue(web(d, "wvDynamicInfo").getLastLoadDataWithBaseURL().data.contains("系统升级"));
        d.tap("btnPrevious");
        assertEquals("关于春节期间提现到账时间的公告", text(d, "tvDynamicInfoTitle"));
        // the first notice has no earlier one: its button does nothing
        d.tap("btnPrevious");
        assertEquals("关于春节期间提现到账时间的公告", text(d, "tvDynamicInfoTitle"));
        d.tap("btnNext").tap("btnNext");
        assertEquals("存管银行上线公告", text(d, "tvDynamicInfoTitle"));
        // its share button asks the server for the text of the news on screen and offers the
        // sheet; the platform reports back
        String asked = serverCalls(d, "ivRightImage");
        assertTrue(asked, asked.contains("Mobile2/Share/getNews") && asked.contains("存管银行上线公告 http"));
        d.tap("Wechat");
        assertEquals("分享成功", d.toast());
    }

    /** Taps a view and returns the server calls that follow, as the stand-in logs them. */
    private static String serverCalls(AppDriver d, String id) {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setProperty("atr.backend.log", "true");
        try {
            System.setOut(new PrintStream(log, true, "UTF-8"));
            d.tap(id);
            return log.toString("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        } finally {
            System.setOut(out);
            System.clearProperty("atr.backend.log");
        }
    }

    // ---- about, customer service

    @Test
    public void aboutShowsVersionAndOpensItsPages() {
        AppDriver d = accountEntry(accountTab(DEMO), "设置").tap("llAbout");
        assertTrue(d.describe(), d.current() instanceof AboutActivity);
        assertTrue(text(d, "tvVersion"), text(d, "tvVersion").endsWith(" V1.0"));
        d.tap("rlMonitor");
        assertTrue(d.describe(), d.current() instanceof MainWebActivity);
        assertEquals("监管报告", text(d, "tvTitle"));
        String url = web(d, "wvWeb").getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://m.finance-site.example/#/help/supervision?"));
        assertTrue(url, url.contains("device=2") && url.contains("appVersion=1.0"));
    }

    @Test
    public void customerServiceTopicListsItsQuestions() {
        AppDriver d = accountEntry(accountTab(DEMO), "在线客服");
        assertTrue(d.describe(), d.current() instanceof MyCustomerServiceActivity);
        d.tap("rlRechargeWithdraw");
        assertTrue(d.describe(), d.current() instanceof QuestionDetailActivity);
        String shown = d.texts();
        assertTrue(shown, shown.contains("提现多久到账？") && shown.contains("如何绑定银行卡？"));
        assertFalse("a question of another topic: " + shown, shown.contains("如何注册账号？"));
        // a question opens its answer
        d.tap("提现多久到账？");
        assertTrue(d.texts(), d.texts().contains("每月前3次提现免手续费"));
        // the service phone: a dialog with the number, then the call (the number without hyphens)
        d.back().tap("llCustomerPhone");
        assertTrue(d.texts(), d.texts().contains("400-000-0000"));
        d.tap("拨打");
        Intent call = d.lastOutside();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }
}
