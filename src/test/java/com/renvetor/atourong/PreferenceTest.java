package com.renvetor.atourong;

import android.view.View;

import com.galrorel.account.activity.PreferenceActivity;
import com.galrorel.account.activity.PreferenceResultActivity;
import com.galrorel.account.activity.UserSettingActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.renvetor.atourong.InfoTest.accountEntry;
import static com.renvetor.atourong.InfoTest.accountTab;
import static com.renvetor.atourong.InfoTest.scrollDown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Risk preference: the settings' preference row opens the questions (or, once answered,
 * the result); the answers go to the server and the result screen shows what the server keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferenceTest {

    static final String OTHER = "13900000001";

    /** The preferences the server keeps for the user with this mobile (set here as a fixture). */
    static JsonObject favorites(String mobile) {
        JsonObject user = AppDriver.backend().state().userByMobile(mobile);
        if (!user.has("favorites")) {
            user.add("favorites", new JsonObject());
        }
        return user.getAsJsonObject("favorites");
    }

    static AppDriver preferenceRow(String mobile) {
        return accountEntry(accountTab(mobile), "设置").tap("llPreference");
    }

    /** Taps an option when it is not chosen yet. */
    static void choose(AppDriver d, String option) {
        if (!d.need(option).isSelected()) {
            d.tap(option);
        }
    }

    @Test
    public void answersGoToTheServerAndTheResultShowsThem() {
        for (String field : favorites(OTHER).keySet().toArray(new String[0])) {
            favorites(OTHER).remove(field);
        }
        AppDriver d = preferenceRow(OTHER);
        assertTrue(d.describe(), d.current() instanceof PreferenceActivity);
        choose(d, "月月盈");
        choose(d, "1-3个月");
        scrollDown(d, "rv");
        choose(d, "可以接受");
        d.tap("tvOption");
        assertTrue(d.describe(), d.current() instanceof PreferenceResultActivity);
        String shown = d.texts();
        assertTrue(shown, shown.contains("月月盈") && shown.contains("1-3个月") && shown.contains("可以接受"));
        assertEquals("2", favorites(OTHER).get("prj_business_type").getAsString());
        assertEquals("2", favorites(OTHER).get("time_limit").getAsString());
        assertEquals("3", favorites(OTHER).get("risk").getAsString());
        // back in the settings, the risk row shows the type the server worked out from them
        d.back();
        assertTrue(d.describe(), d.current() instanceof UserSettingActivity);
        JsonObject assessed = AppDriver.backend().state().userByMobile(OTHER).getAsJsonObject("risk_assess");
        assertEquals(assessed.get("assess_result").getAsString(), InfoTest.text(d, "tvRiskAssessment"));
    }

    @Test
    public void savedAnswerComesChosenAndNoAnswerCannotBeSaved() {
        JsonObject saved = new JsonObject();
        saved.addProperty("time_limit", "3");
        AppDriver.backend().state().userByMobile(OTHER).add("favorites", saved);
        AppDriver d = preferenceRow(OTHER);
        assertTrue(d.describe(), d.current() instanceof PreferenceResultActivity);
        assertTrue(d.texts(), d.texts().contains("3-6个月"));
        d.tap("tvOption");
        assertTrue(d.describe(), d.current() instanceof PreferenceActivity);
        View chosen = d.need("3-6个月");
        assertTrue("the saved answer is not chosen", chosen.isSelected());
        // taking it back leaves nothing to save: the button does nothing
        d.tap("3-6个月");
        assertFalse(chosen.isSelected());
        scrollDown(d, "rv");
        assertFalse(d.need("tvOption").isEnabled());
        d.tap("tvOption");
        assertTrue(d.describe(), d.current() instanceof PreferenceActivity);
        assertEquals("3", favorites(OTHER).get("time_limit").getAsString());
    }
}
