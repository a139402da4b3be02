package com.renvetor.atourong.ui.base;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrorel.login.activity.LoginActivity;
import com.renvetor.atourong.utils.AppConfig;

/**
 * Host of the old version's main tabs (home, products, account, more): each tab screen runs inside
 * it, reaches it through getParent(), and asks it to switch tabs or to show another screen in the
 * current tab's place.
 */
@SuppressWarnings("deprecation")
public class MainTabActivity extends ActivityGroup {

    public static final int TAB_HOME = 0;
    public static final int TAB_FINANCE = 1;
    public static final int TAB_ACCOUNT = 2;
    public static final int TAB_MORE = 3;

    private static final String[] TAB_SCREENS = {
            "com.renvetor.atourong.ui.HomeActivity",
            "com.renvetor.atourong.ui.finance.ManageFinanceActivity",
            "com.renvetor.atourong.ui.account.AccountNewActivity",
            "com.renvetor.atourong.ui.MoreActivity",
    };

    private static final String[] TAB_TITLES = {"首页", "理财", "账户", "更多"};

    private FrameLayout content;
    private int currentTab = -1;
    private int previousTab = TAB_HOME;
    private Intent currentIntent;
    /** The tab bar's buttons, in tab order; a tab screen may mark its button (icon on top). */
    public TextView[] tabButtons = new TextView[TAB_SCREENS.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        content = new FrameLayout(this);
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        for (int i = 0; i < TAB_SCREENS.length; i++) {
            final int index = i;
            tabButtons[i] = new TextView(this);
            tabButtons[i].setText(TAB_TITLES[i]);
            tabButtons[i].setGravity(Gravity.CENTER);
            tabButtons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
            bar.addView(tabButtons[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        showTab(getIntent().getIntExtra("tab", TAB_HOME));
    }

    /** Shows tab index; the screen of a tab shown before keeps its state. */
    public void showTab(int index) {
        Intent intent = new Intent().setClassName(this, TAB_SCREENS[index]);
        show("tab" + index, intent, index);
    }

    private void show(String id, Intent intent, int tab) {
        if (currentTab != tab && currentTab >= 0) {
            previousTab = currentTab;
        }
        currentTab = tab;
        currentIntent = intent;
        Window window = getLocalActivityManager().startActivity(id, intent);
        View view = window.getDecorView();
        content.removeAllViews();
        content.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /** Shows intent's screen in the current tab's place. */
    public void startChildActivity(Intent intent) {
        show(intent.getComponent() == null ? "child" : intent.getComponent().getClassName(),
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), currentTab);
    }

    public void startInTab(Intent intent) {
        startChildActivity(intent);
    }

    public void startTabActivity(Intent intent) {
        startChildActivity(intent);
    }

    public void showHomeTab() {
        showTab(TAB_HOME);
    }

    public void showFinanceTab() {
        showTab(TAB_FINANCE);
    }

    public void showInvestTab() {
        showTab(TAB_FINANCE);
    }

    /** The products tab opened on its special (type 3) list. */
    public void showSpecialFinanceTab() {
        AppConfig.state.tabType = 3;
        AppConfig.state.switchFinanceTab = true;
        showTab(TAB_FINANCE);
    }

    public void showAccountTab() {
        showTab(TAB_ACCOUNT);
    }

    public void showMineTab() {
        showTab(TAB_ACCOUNT);
    }

    public void showPreviousTab() {
        showTab(previousTab);
    }

    public void goBackTab() {
        showTab(previousTab);
    }

    /** Shows the current tab's screen again from its start. */
    public void refreshTab() {
        if (currentIntent != null) {
            getLocalActivityManager().destroyActivity("tab" + currentTab, true);
            showTab(currentTab);
        }
    }

    /** Opens the login screen over the tabs. */
    public void showLogin() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    public void showLoginTab() {
        showLogin();
    }

    /** The products tab's login came back signed in: stay on products. */
    public void onFinanceResultOk() {
        showTab(TAB_FINANCE);
    }

    /** The products tab's login was left: back to the tab before. */
    public void onFinanceResultDefault() {
        showTab(previousTab);
    }

    /** A pending jump asks for the account page. */
    public void openPage() {
        AppConfig.state.openPagePending = false;
        showTab(TAB_ACCOUNT);
    }

    /** A pending jump asks for the home page. */
    public void openOtherPage() {
        AppConfig.state.openOtherPagePending = false;
        showTab(TAB_HOME);
    }
}
