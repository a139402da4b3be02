package com.renvetor.atourong;

import com.galrorel.account.activity.QiFuXinApplyActivity;
import com.galrorel.finance.activity.QiFuXinListActivity;
import com.google.gson.JsonObject;
import com.renvetor.atourong.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.renvetor.atourong.InfoTest.DEMO;
import static com.renvetor.atourong.InfoTest.accountEntry;
import static com.renvetor.atourong.InfoTest.accountTab;
import static com.renvetor.atourong.InfoTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * Enterprise credit: the account tab's entry opens the application for a user without a
 * company (the company code goes to the server) and the company's list for one with a company.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditTest {

    /**
     * A second demo mobile, so the binding test leaves the DEMO user untouched.
     */
    static final String OTHER = "13900000001";

    /**
     * Returns the user's object from the server's state; the tests remove "company" from it to
     * start unbound, and read company.code from it after binding.
     */
    static JsonObject user(String mobile) {
        return AppDriver.backend().state().userByMobile(mobile);
    }

    @Test
    public void companyCodeBindsTheUserAndOpensTheList() {
        user(OTHER).remove("company");
        AppDriver d = accountEntry(accountTab(OTHER), "企服信");
        assertTrue(d.describe(), d.current() instanceof QiFuXinApplyActivity);
        assertEquals("已入驻企业2家", text(d, "tvCorpNum"));
        d.type("etCorpCode", "QF8888").tap("btnAdd");
        assertEquals("企业绑定成功", d.toast());
        assertTrue(d.describe(), d.current() instanceof QiFuXinListActivity);
        // A bound company's list shows a member count other than "0".
        assertNotEquals("the company's members: " + d.describe(), "0", text(d, "tvJoinUserNum"));
        assertEquals("QF8888", user(OTHER).getAsJsonObject("company").get("code").getAsString());
        // from now on the entry opens the company's list
        d.back();
        assertTrue(d.describe(), d.current() instanceof MainActivity);
        accountEntry(d, "企服信");
        assertTrue(d.describe(), d.current() instanceof QiFuXinListActivity);
    }

    @Test
    public void emptyOrUnknownCodeIsRefusedWithTheScreensMessages() {
        user(DEMO).remove("company");
        AppDriver d = accountEntry(accountTab(DEMO), "企服信");
        d.tap("btnAdd");
        assertEquals("请输入正确的企业码", d.toast());
        d.type("etCorpCode", "QF0000").tap("btnAdd");
        assertEquals("企业码不存在", d.toast());
        // After the refusal the bind message layout is shown, and the server holds no company code
        // for the user.
        assertTrue(d.describe(), d.find("llMegBind") != null);
        assertFalse(user(DEMO).has("company") && user(DEMO).getAsJsonObject("company").has("code"));
        // changing the code takes the prompt away
        d.type("etCorpCode", "QF8888");
        assertTrue(d.describe(), d.find("llMegBind") == null);
    }
}
