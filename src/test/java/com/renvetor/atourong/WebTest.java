package com.renvetor.atourong;

import android.os.Bundle;

import com.galrorel.account.activity.ActivityAreaActivity;
import com.galrorel.account.activity.QuestionDetailActivity;
import com.galrorel.common.activity.AgreementActivity;
import com.galrorel.common.activity.MainWebActivity;
import com.galrorel.login.activity.LoginActivity;
import com.galrorel.router.routerlib.Router;
import com.renvetor.atourong.activity.CreditActivity;
import com.renvetor.atourong.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.renvetor.atourong.InfoTest.DEMO;
import static com.renvetor.atourong.InfoTest.accountTab;
import static com.renvetor.atourong.InfoTest.main;
import static com.renvetor.atourong.InfoTest.text;
import static com.renvetor.atourong.InfoTest.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Web pages: MainWebActivity, CreditActivity and AgreementActivity load the URL they are
 * given in the X5 web view (nothing is fetched: the web view only records it), and the pages'
 * JavaScript bridge calls are made here as a page makes them, on the objects the screens put on
 * window.
 */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    @Test
    public void webPageLoadsItsUrlAndTakesTheBridgesTitleAndScreens() {
        AppDriver d = accountTab(DEMO).tap("首页").tap("tvActivityA");
        assertTrue(d.describe(), d.current() instanceof MainWebActivity);
        String url = web(d, "wvWeb").getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://m.lending-app.example/#/actA?") && url.contains("device=2"));
        d.js("androidApp", "putData", "title", "{\"title\":\"春季活动\",\"showClose\":true}");
        assertEquals("春季活动", text(d, "tvTitle"));
        assertTrue(d.find("ivClose") != null);
        // the page opens the activity area, which lists the server's activities with their state
        d.js("androidApp", "goToNative", "goActivityZone", "{}");
        assertTrue(d.describe(), d.current() instanceof ActivityAreaActivity);
        String shown = d.texts();
        assertTrue(shown, shown.contains("春季加息节") && shown.contains("火热进行中")
            && shown.contains("邀友双重礼") && shown.contains("即将开始") && shown.contains("已结束"));
        d.back();
        // a screen named by its class, with its extras
        d.js("androidApp", "goToExtraNative", "",
            "{\"Class\":\"com.galrorel.account.activity.QuestionDetailActivity\",\"mCurrentPType\":\"6\"}", "");
        assertTrue(d.describe(), d.current() instanceof QuestionDetailActivity);
        assertTrue(d.texts(), d.texts().contains("什么是银行存管？"));
        d.back();
        // a class that is not the app's own is neither opened nor filled in
        d.js("androidApp", "goToExtraNative", "", "{\"Class\":\"android.app.Activity\"}", "");
        assertTrue(d.describe(), d.current() instanceof MainWebActivity);
        d.js("androidApp", "goToExtraNative", "", "{\"Class\":\"com.galrorel.account.activity.QuestionDetailActivity\","
            + "\"mCurrentPType\":\"6\",\"m\":{\"modelFullName\":\"java.util.HashMap\",\"k\":\"v\"}}", "");
        assertTrue(d.describe(), d.current() instanceof QuestionDetailActivity);
        assertNull(d.current().getIntent().getExtras().get("m"));
        d.back();
        // and a page of its own, and the points shop on the credit screen
        d.js("androidApp", "doAction", "openWindow", "{\"url\":\"https://m.lending-app.example/#/rule\"}");
        assertTrue(web(d, "wvWeb").getLastLoadedUrl(), web(d, "wvWeb").getLastLoadedUrl()
            .startsWith("https://m.lending-app.example/#/rule"));
        d.back();
        d.js("androidApp", "doAction", "duiba", "{\"url\":\"https://shop.lending-app.example/chome/index\"}");
        assertTrue(d.describe(), d.current() instanceof CreditActivity);
        assertEquals("https://shop.lending-app.example/chome/index", web(d, "wvWeb").getLastLoadedUrl());
        // whose page asks for a login through its own bridge
        d.js("duiba_app", "login");
        assertTrue(d.describe(), d.current() instanceof LoginActivity);
    }

    @Test
    public void pageLinkToTheFinanceTabHoldsForOneReturnOnly() {
        // a web page on screen sends the user to the finance tab
        AppDriver d = main();
        Bundle extras = new Bundle();
        extras.putString("web_url", "https://m.lending-app.example/#/actA");
        Router.build("skip://MainWebActivity").with(extras).navigate(d.current());
        d.settle().js("androidApp", "goToNative", "goFinances", "{}");
        assertTrue(d.describe(), d.current() instanceof MainActivity);
        assertTrue(d.describe(), d.find("tvActivityA") == null);
        // the user picks the home tab, opens a product from it and comes back: the tab stays
        d.tap("首页").tap("月月盈").tap("ivBack");
        assertTrue(d.describe(), d.current() instanceof MainActivity);
        assertTrue(d.describe(), d.find("tvActivityA") != null);
        // a page opened without an address sends the user there too
        Router.build("skip://MainWebActivity").with(new Bundle()).navigate(d.current());
        d.settle().js("androidApp", "goToNative", "goFinances", "{}");
        assertTrue(d.describe(), d.current() instanceof MainActivity);
        assertTrue(d.describe(), d.find("tvActivityA") == null);
    }

    @Test
    public void webPageSharesThroughTheSheetAndClosesItself() {
        AppDriver d = accountTab(DEMO).tap("首页").tap("tvActivityA");
        String share = "{\"title\":\"春季加息节\",\"content\":\"3月投资全场加息\","
            + "\"webUrl\":\"https://m.lending-app.example/#/actA\",\"imgUrl\":\"\"}";
        d.js("androidApp", "doAction", "share", share);
        d.tap("QQ");
        assertEquals("分享成功", d.toast());
        // the sheet closed without a choice is a cancelled share
        d.js("androidApp", "doAction", "share", share);
        d.back();
        assertEquals("分享已取消", d.toast());
        d.js("androidApp", "doAction", "close", "{}");
        assertTrue(d.describe(), d.current() instanceof MainActivity);
    }

    @Test
    public void closeButtonClosesAPageWithoutACloseEvent() {
        AppDriver d = accountTab(DEMO).tap("首页").tap("tvActivityA");
        d.js("androidApp", "putData", "title", "{\"title\":\"春季活动\",\"showClose\":true}");
        d.tap("ivClose");
        assertTrue(d.describe(), d.current() instanceof MainActivity);
    }

    @Test
    public void investAgreementIsFetchedAndShown() {
        // the entry sits below the figures (and the reward tip)
        AppDriver d = AccountTest.entry(accountTab(DEMO), "投资记录").tap("btnFinanceDetail").tap("llInvestProtocol");
        assertTrue(d.describe(), d.current() instanceof AgreementActivity);
        assertEquals("投资协议", text(d, "tvTitle"));
        String html = web(d, "wvAgreement").getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<h3>投资协议</h3>") && html.contains("出借人：张三"));
    }

    @Test
    public void registerAgreementOpensOnItsPage() {
        AppDriver d = main().tap("我的").tap("tvUname").tap("tvRegister");
        d.type("etMobile2", "13700000099").tap("btnNext");
        d.tap("tvProtocol");
        assertTrue(d.describe(), d.current() instanceof AgreementActivity);
        String url = web(d, "wvAgreement").getLastLoadedUrl();
        assertTrue(url, url.contains("Index/Protocol/view?id=1&app_version="));
    }
}
