package com.renvetor.atourong.utils;

import android.os.Bundle;

import com.galrorel.common.utils.AppUtils;
import com.renvetor.atourong.model.finance.FinaceInfoDetailData;

/**
 * Shared state of the old version screens. The screens reach the one object under several names
 * (state, session, instance, config, appState, userData, loginState, settings); the signed-in user's facts
 * are kept once, in Global.UserInfo. The login flags follow the new version's login
 * (AppUtils.isLoggedIn) each time refreshLoginState runs (BaseActivity2 runs it on every resume).
 */
public class AppConfig {

    public static final AppConfig state = new AppConfig();
    public static final AppConfig session = state;
    public static final AppConfig instance = state;
    public static final AppConfig config = state;
    public static final AppConfig appState = state;
    public static final AppConfig userData = state;
    public static final AppConfig loginState = state;
    public static final AppConfig settings = state;

    /** Process-wide flags and the signed-in user's facts. */
    public static class Global {
        /** True while a project detail screen is on line (showing live figures). */
        public static boolean isOnline;

        /** The signed-in user's facts as the old screens read and update them. */
        public static class UserInfo {
            public static String avatar;
            public static String avatarUrl;
            public static String bankCardStatus;
            public static String bankStatus;
            public static String isSetPayPassword;
            public static String payPasswordSet;
            public static String payPwdStatus;
            public static String phoneVerified;
            public static boolean qifuxinJoined;
            public static boolean qifuxinOpened;
            public static boolean qifuxinBound;
            public static String newUserFlag;
            public static String cmCardNo;
            public static String personNo;
            public static String realName;
            public static String realNameStatus;

            static void clear() {
                avatar = avatarUrl = bankCardStatus = bankStatus = null;
                isSetPayPassword = payPasswordSet = payPwdStatus = phoneVerified = null;
                newUserFlag = cmCardNo = personNo = realName = realNameStatus = null;
                qifuxinJoined = qifuxinOpened = qifuxinBound = false;
            }
        }
    }

    /** The signed-in user's facts (null while nobody is signed in); user and userInfo name it too. */
    public Global.UserInfo UserInfo;
    public Global.UserInfo user;
    public Global.UserInfo userInfo;

    public boolean isLogin;
    public boolean isLoggedIn;
    public boolean notLoggedIn = true;

    /** Project to open when a pending jump runs. */
    public String projectId;
    public String pendingProjectId;
    public String presaleProjectId;
    /** Tab (product type) to open on the product list. */
    public int tabType;
    public int pendingTabType;
    public int financeTabIndex;
    /** Main tab to switch to on return; -1 for none. */
    public int targetTabIndex = -1;
    /** Extras for the screen a pending jump opens. */
    public Bundle pendingBundle;
    /** Project detail last shown, handed between the detail and the calculator. */
    public FinaceInfoDetailData financeDetail;

    public boolean autoLogin;
    /** Whether a push binding (BDPushMessageReciever.onBind) is kept by PushRegistrar; off by default. */
    public boolean registerPush;
    public boolean backFromLogin;
    public boolean bidSuccessShown;
    public boolean checkPayPassword;
    public boolean clearAccountFlag;
    public boolean continueInvest;
    public boolean dataChanged;
    public boolean fromPartnerPage;
    public boolean fromProjectJump;
    public boolean gotoAccount;
    public boolean gotoFinance;
    public boolean gotoLogin;
    public boolean gotoMine;
    public boolean gotoProjectDetail;
    public boolean gotoTab;
    public boolean inBackground;
    public boolean inFinanceDetail;
    public boolean isBusy;
    public boolean isLogout;
    public boolean jumpPending;
    public boolean keepFinance;
    public boolean listChanged;
    public boolean loginCanceled;
    public boolean logoutFlag;
    public boolean needRefresh;
    public boolean needReload;
    public boolean needUpdate;
    public boolean openAccountPending;
    public boolean openOtherPagePending;
    public boolean openPagePending;
    public boolean openPresaleFlag;
    public boolean openProject;
    public boolean openProjectPending;
    public boolean pendingAccountPage;
    public boolean pendingAccountTab;
    public boolean pendingFinanceTab;
    public boolean pendingHomeTab;
    public boolean pendingLoad;
    public boolean pendingProjectDetail;
    public boolean pendingRefresh;
    public boolean pendingReload;
    public boolean pendingTypedTab;
    public boolean presaleOpened;
    public boolean productsShown;
    public boolean projectDetailOpened;
    public boolean projectOpenedFromAccount;
    public boolean refreshAll;
    public boolean refreshList;
    public boolean refreshMain;
    public boolean refreshTop;
    public boolean sessionExpired;
    public boolean showFinanceList;
    public boolean showNewGuest;
    public boolean switchContent;
    public boolean switchFinanceTab;
    public boolean switchTabFlag;
    public boolean tabJumpPending;
    public boolean tabResetFlag;
    public boolean tabSwitchFlag;
    public boolean toHomeTab;

    /** Makes the login flags and the user holder follow the new version's login. */
    public static void refreshLoginState() {
        boolean loggedIn = AppUtils.isLoggedIn();
        state.isLogin = loggedIn;
        state.isLoggedIn = loggedIn;
        state.notLoggedIn = !loggedIn;
        if (loggedIn) {
            if (state.UserInfo == null) {
                state.UserInfo = state.user = state.userInfo = new Global.UserInfo();
            }
        } else {
            clearLoginState();
        }
    }

    /** Forgets the signed-in user. */
    public static void clearLoginState() {
        state.isLogin = false;
        state.isLoggedIn = false;
        state.notLoggedIn = true;
        state.UserInfo = state.user = state.userInfo = null;
        Global.UserInfo.clear();
    }
}
