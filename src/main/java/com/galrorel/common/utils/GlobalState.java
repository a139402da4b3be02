package com.galrorel.common.utils;

import android.os.Bundle;

import com.galrorel.common.bean.UserInfoModel;

/**
 * App全局状态管理类
 *
 */
public class GlobalState {
    /** 跳转理财: MainActivity shows the finance tab on resume. */
    public boolean showFinanceTab = false;
    public boolean flagC = false;
    /** 用户已登录 */
    public boolean isLogin;
    public boolean flagE = false;
    /** 跳转推荐: MainActivity shows the recommend tab on resume. */
    public boolean showRecommendTab = false;
    /** 更新底部导航栏: the finance page applies pageIndex on resume. */
    public boolean needSwitchFinanceTab = false;
    /** 去账户: MainActivity shows the account tab on resume. */
    public boolean showAccountTab = false;
    public boolean flagI = false;

    /** Finance sub-tab to select (101, 102, 103), -1 for none. */
    public int pageIndex = -1;
    public boolean flagK = true;

    public boolean flagL = false;
    public boolean flagM = false;

    public double amount = 0;

    public boolean flagO = false;
    public boolean flagP = false;
    public boolean flagS = false;

    public boolean flagT = false;
    public boolean flagU = false;

    /** Login error count from the last login answer; kept over reset. */
    public int versionCode = 0;

    /** Code of the main tab on show (10003 recommend, 10004 finance, 10005 account). */
    public int currentTabCode = 0;

    /** Device dialog type waiting to be shown, 0 for none. */
    public int pendingDialogType = 0;

    public Bundle extras;

    // Main screen and tabs.
    public boolean mainDestroyed;
    public boolean warmStart;
    public boolean backToMain;
    public boolean goToMain;
    public boolean returnToMain;
    public boolean stayOnHome;
    public boolean goFinance;
    public boolean goToFinanceTab;
    public boolean keepCurrentTab;
    public boolean leftAccountPage;
    public boolean refreshOnResume;
    public boolean switchOnResume;
    public boolean keepSwitchOnResume;
    public boolean returnFromLogin;
    public boolean refreshHome;
    public boolean needRefresh;
    public boolean accountChanged;
    public boolean financeNeedRefresh;
    public boolean financeNeedReload;
    public boolean needCheckPayPwd;
    public boolean recommendPending;
    public boolean pendingFirstEvent;
    public boolean pendingSecondEvent;
    public boolean pendingThirdEvent;
    public boolean stickySecondEvent;
    public boolean pushFromMain;
    public boolean webPageOpened;

    // Login and gesture lock.
    public int loginState;
    public boolean isFromLogin;
    public boolean fromRegister;
    public String isUsualDevice;
    public boolean gestureLoginShowing;
    public boolean unlocked;
    public long unlockTime;
    public boolean openMainOnUnlock;
    public Bundle loginExtras;

    // Invest, records and money flows.
    public boolean inInvestFlow;
    public boolean continueInvest;
    public boolean investSucceeded;
    public boolean bidSuccess;
    public boolean financeSuccess;
    public boolean quitResultShown;
    public boolean refreshInvestList;
    public boolean returnToFinanceInfo;
    public Bundle financeInfoExtras;
    public boolean finishInvestRecord;
    public boolean leftInvestRecord;
    public boolean loadMoreEnabled;
    public boolean pendingJump;
    public int jumpCode;
    public boolean redirectPending;
    public int redirectCode;
    public boolean cashChanged;
    public boolean transferChanged;
    public boolean transferRefresh;

    // Messages, news and settings pages.
    public boolean newsRefreshNeeded;
    public boolean questionListChanged;
    public boolean refreshPending;
    public boolean forcePostCode10002;
    public boolean pendingCode10000;
    public boolean pendingCode10001;
    public boolean pendingCode10002;

    /**
     * 重置GlobalState
     */
    public static void reset() {
        // versionCode and flagK survive a reset. Everything else, userInfo included, returns to
        // its defaults.
        int versionCode = current.versionCode;
        boolean flagK = current.flagK;
        // getInstance only creates when instance is null, so it must be cleared first.
        instance = null;
        current = getInstance();
        current.versionCode = versionCode;
        current.flagK = flagK;
    }

    /* 用户信息 */
    public UserInfoModel userInfo;

    /**
     * instance has no initializer, so the value set here is kept. Adding "= null" to it would run
     * afterwards and detach instance from current.
     */
    public static GlobalState current = getInstance();

    private static GlobalState instance;

    /**
     * 返回GlobalState实例
     *
     * @return GlobalState实例
     */
    private static synchronized GlobalState getInstance() {
        if (instance == null) {
            instance = new GlobalState();
        }
        return instance;
    }
}
