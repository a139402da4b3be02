/*
 * Keeps the app's device-wide and per-user settings as static getters and setters over keys handed
 * to a_2.a(context), using one application context captured in a static field. Most user entries
 * are keyed as the current uid followed by a fixed suffix, so getUserUid must already hold the
 * right uid before those keys are read or written; changing or clearing the uid leaves the old
 * user's entries under keys these methods no longer address. Date checks compare a saved day
 * string from DateUtils2 with today's. The second half repeats the same settings under other
 * names, plus login-lock flags kept on BaseAtrApplication.
 */
package com.galrorel.common.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.droidlover.xdroidmvp.a.a_2;
import com.galrorel.baseutilslibary.utils.EncryptUtils;
import com.galrorel.common.base.BaseAtrApplication;
import com.galrorel.common.bean.UserInfoModel;
import com.galrorel.common.bean.ValueVersion;

public class AppUtils {
    /**
     * Captured when the class is first loaded, so BaseAtrApplication.getInstance() must already
     * return the application by then; every method passes this one context to a_2.a.
     */
    private static Context context = BaseAtrApplication.getInstance();


    /**
     * 获取手势密码是否开启
     */
    public static boolean isGestureLockOpen() {
        // The key is the uid plus a suffix, so each user has their own flag; with no uid saved the
        // key is just the bare suffix. false is passed as the default.
        return a_2.a(context).a(getUserUid()+"gesture_lock_open", false);
    }

    /**
     * 设置手势密码是否开启
     */
    public static void setGestureLockOpen(boolean open) {
        a_2.a(context).a(getUserUid()+"gesture_lock_open", Boolean.valueOf(open));
    }

    /**
     * 手势密码剩余次数
     */
    public static int getGestureSurplusTimes() {
        // Passes 5 as the default, so a user with nothing saved starts with five attempts; the
        // setter below writes under the same per-user key.
        return a_2.a(context).b(getUserUid()+ "gesture_surplus_times", 5);
    }

    /**
     * 设置手势密码剩余次数
     */
    public static void setGestureSurplusTimes(int times) {
        a_2.a(context).a(getUserUid()+"gesture_surplus_times", times);
    }

    /**
     * 设置是否从后台返回
     */
    public static void setFromBackground(boolean fromBackground) {
        // Device-wide, not per user; saveAppBackgroundTime sets it to true.
        a_2.a(context).a("from_background", Boolean.valueOf(fromBackground));
    }

    /**
     * 清除登陆信息
     */
    public static void clearUserInfo() {

        // The uid-prefixed entries are cleared first because clearUserUid at the end resets the
        // prefix; clearing the uid earlier would make these calls target keys with an empty prefix
        // instead of this user's.
        clearUserIsBankck();
        // getUserPassword returns null when nothing is saved, so the removal runs only for a
        // non-empty saved password; each call here decrypts the saved value again.
        if (getUserPassword()!=null&&!"".equals(getUserPassword())){
            clearUserPassword();
        }

        clearUserUname();
        clearUserAccount();
        clearUserRealName();

        // Per-user entries such as the gesture, eye, qfx and preference flags are left in place,
        // so they come back when the same uid signs in again.
        clearUserType();
        clearUserMobile();
        clearUserUid();
    }

    /**
     * 保存登陆信息
     */
    public static void saveUserInfo(UserInfoModel bean) {
        // A null bean leaves every entry as it was.
        if (bean != null) {
            // The uid is written first so the calls below build their keys with the new user's
            // prefix; moving it down would file them under the previous uid. Account and password
            // are not written here.
            setUserUid(bean.uid);
            setUserRealName(bean.real_name);
            setUserUname(bean.uname);
            setUserIsQfx(bean.user_is_qfx);
            setUserType(bean.user_type);
            setUserIsBankck(bean.isbankck);
            setUserMobile(bean.mobile);
        }
    }

    /**
     * 用户类型
     */
    public static String getUserType() {
        // Shared across users (no uid prefix) with "1" as the default; isMoneyAccount checks for
        // "2".
        return a_2.a(context).b("user_type", "1");
    }

    public static void setUserType(String userType) {
        a_2.a(context).a("user_type", ( userType));
    }

    public static void clearUserType() {
        a_2.a(context).a("user_type");
    }

    /**
     * 用户昵称
     */
    public static String getUserUname() {
        return a_2.a(context).b(getUserUid() + "user_uname", "");
    }

    public static void setUserUname(String userName) {
        a_2.a(context).a(getUserUid() + "user_uname", ( userName));
    }

    public static void clearUserUname() {
        a_2.a(context).a(getUserUid() + "user_uname");
    }

    /**
     * 银行卡状态
     */
    public static void setUserIsBankck(String isbankck) {
        a_2.a(context).a(getUserUid() + "user_isbankck", ( isbankck));
    }

    public static void clearUserIsBankck() {
        a_2.a(context).a(getUserUid() + "user_isbankck");
    }

    /**
     * [最后一次]用户登陆的账号
     */
    public static String getLastLoginPersonAccount() {
        // The last-login entries are device-wide, kept apart for person and organisation logins,
        // and clearUserInfo does not touch them.
        return a_2.a(context).b("last_login_person_account", "");
    }

    public static void setLastLoginPersonAccount(String userName) {
        a_2.a(context).a("last_login_person_account", ( userName));
    }

    /**
     * [最后一次]机构用户登陆的账号
     */
    public static String getLastLoginOrgAccount() {
        return a_2.a(context).b("last_login_org_account", "");
    }

    public static void setLastLoginOrgAccount(String userName) {
        a_2.a(context).a("last_login_org_account", ( userName));
    }

    /**
     * [最后一次]机构用户登陆类型
     */
    public static String getLastLoginOrgUserType() {
        return a_2.a(context).b("last_login_org_user_type", "1");
    }

    public static void setLastLoginOrgUserType(String userType) {
        a_2.a(context).a("last_login_org_user_type", ( userType));
    }

    /**
     * 用户的登陆账号
     */
    public static String getUserAccount() {
        return a_2.a(context).b("user_account", "");
    }

    public static void setUserAccount(String userName) {
        a_2.a(context).a("user_account", ( userName));
    }

    public static void clearUserAccount() {
        a_2.a(context).a("user_account");
    }

    /**
     * 用户ID
     */
    public static String getUserUid() {
        // Every per-user key starts with this value; "" comes back when no user is saved, which
        // yields keys made of the bare suffix.
        return a_2.a(context).b("user_uid", "");
    }

    public static void setUserUid(String userName) {
        a_2.a(context).a("user_uid", userName);
    }

    public static void clearUserUid() {
        a_2.a(context).a("user_uid");
    }

    public static void setUserIsQfx(boolean isQfx) {
        a_2.a(context).a(getUserUid() + "user_is_qfx", Boolean.valueOf(isQfx));
    }

    /**
     * 是否已登录
     */
    public static boolean isLoggedIn() {
        // Both the in-memory GlobalState flag and a saved non-empty uid are needed; a uid left
        // from an earlier session is not enough on its own.
        return  GlobalState.current.isLogin && getUserUid() != null && !"".equals(getUserUid());
    }

    /**
     * 用户姓名
     */
    public static String getUserRealName() {
        return a_2.a(context).b(getUserUid() + "user_real_name", "");
    }

    public static void setUserRealName(String userName) {
        a_2.a(context).a(getUserUid() + "user_real_name", ( userName));
    }

    public static void clearUserRealName() {
        a_2.a(context).a(getUserUid() + "user_real_name");
    }

    /**
     * 用户密码
     */
    public static String getUserPassword() {
        // The value is EncryptUtils.encode of the encrypted bytes; decoding and then decrypting
        // with the same key string reverses setUserPassword.
        String encryptStr = a_2.a(context).b(getUserUid() + "user_password", "");
        // An empty or missing entry gives null, not "".
        if (!TextUtils.isEmpty(encryptStr))
            return new String(EncryptUtils.decrypt(EncryptUtils.decode(encryptStr), "HOO@OOK"));
        else return null;
    }

    public static void setUserPassword(String password){
        // Encrypts, then encodes, the exact reverse of getUserPassword, under the current uid's
        // key; a password set before the uid would be filed under the empty prefix.
        a_2.a(context).a(getUserUid()+"user_password",(Object) EncryptUtils.encode(EncryptUtils.encrypt(password, "HOO@OOK")));
    }

    public static void clearUserPassword() {
        a_2.a(context).a(getUserUid()+"user_password");
    }

    /**
     * 用户手机号
     */
    public static String getUserMobile() {
        return a_2.a(context).b(getUserUid()+"user_mobile", "");
    }

    public static void setUserMobile(String mobile){
        a_2.a(context).a(getUserUid()+"user_mobile",(Object) mobile);
    }

    public static void clearUserMobile() {
        a_2.a(context).a(getUserUid()+"user_mobile");
    }

    public static boolean isAccountEyeOpen() {
        // Defaults to true for a user who never changed it.
        return a_2.a(context).a(getUserUid()+"account_eye_open", true);
    }
    public static void setAccountEyeOpen(boolean eyeOpen) {
        a_2.a(context).a(getUserUid()+"account_eye_open", Boolean.valueOf(eyeOpen));
    }

    /**
     * app切换到后台的时间
     */
    public static void saveAppBackgroundTime() {
        // Records the current epoch milliseconds first and then raises from_background, so both
        // describe the same switch to the background.
        a_2.a(context).a("app_background_time_millis", Long.valueOf(System.currentTimeMillis()));
        setFromBackground(true);
    }

    public static boolean isPrjDetailGuideShown() {
        return a_2.a(context).a("prj_detail_guide_show", false);
    }

    public static void setPrjDetailGuideShown(boolean show) {
        a_2.a(context).a("prj_detail_guide_show", Boolean.valueOf(show));
    }

    public static int getSpVersionCode() {
        // 0 is returned before any version code has been saved.
        return a_2.a(context).b("sp_version_code", 0);
    }

    public static void setSpVersionCode(int versionCode) {
        a_2.a(context).a("sp_version_code", versionCode);
    }

    public static String getLoadUrl() {
        return a_2.a(context).b("load_url", "");
    }

    public static void setLoadUrl(String url) {
        a_2.a(context).a("load_url", ( url));
    }
    public static ValueVersion getValueVersion(){
        ValueVersion valueVersion=new ValueVersion();
        // Both fields default to "" and are read separately into a fresh ValueVersion on each
        // call.
        valueVersion.value=a_2.a(context).b("XML3R3MVALUE", "");

        valueVersion.version=a_2.a(context).b("XML3R3VERSION", "");
        return valueVersion;
    }
    public static void setChange(boolean change){
        a_2.a(context).a("isChange", Boolean.valueOf(change));
    }
    public static boolean getChange(boolean change){
        // The argument is only the default used when isChange was never written;
        // isUsingBackupTable and switchEventTable pass theirs through.
        return a_2.a(context).a("isChange", change);
    }

    public static void saveBuryEventDate() {
        // Saves today's yyyy-MM-dd string; isBuryEventStale then stays false until the date
        // changes. saveBuryEventDateRecord writes the same key.
        a_2.a(context).a("date_upload_bury_event", DateUtils2.getCurrentDate());
    }

    public static void saveBuryEventDateRecord() {
        a_2.a(context).a("date_upload_bury_event", DateUtils2.getCurrentDate());
    }

    public static void clearDateUpdate(){
        // Writing "" makes isDateUpdateStale true, since today's date string never equals an empty
        // string.
        a_2.a(context).a("date_update","");
    }
    public static boolean isDateUpdateStale() {
        String date = a_2.a(context).b("date_update", "");
        String currentDate = DateUtils2.getCurrentDate();
        // Compares text, so any other saved day, earlier or later, and an unset entry all count as
        // stale.
        return !currentDate.equals(date);
    }
    public static boolean isBuryEventStale() {
        String date = a_2.a(context).b("date_upload_bury_event", "");
        String currentDate = DateUtils2.getCurrentDate();
        return !currentDate.equals(date);
    }


    public static boolean isShowXiaoXinGuanJia() {
        return a_2.a(context).a(getUserUid() +"show_xiao_xin_guan_jia", false);
    }

    public static void setShowXiaoXinGuanJia(boolean show) {
        a_2.a(context).a(getUserUid() +"show_xiao_xin_guan_jia", Boolean.valueOf(show));
    }


    public static void setAllCgStart(int open) {
        boolean isOpen;
        // Only 1 turns the flag on; 0, 2 or -1 all store false.
        if (open==1){
            isOpen=true;
        }else{
            isOpen=false;
        }
        a_2.a(context).a("all_cg_start", Boolean.valueOf(isOpen));
    }

    public static boolean isAllCgStart() {
        return a_2.a(context).a("all_cg_start", false);
    }
    public static void saveInstitutionsTipDate() {
        // Per user, so each uid gets the tip once per day.
        a_2.a(context).a(getUserUid() +"institutions_tip_date", DateUtils2.getCurrentDate());
    }
    public static boolean isInstitutionsTipStale() {
        String date = a_2.a(context).b(getUserUid()+"institutions_tip_date", "");
        String currentDate = DateUtils2.getCurrentDate();
        return !currentDate.equals(date);
    }

    // The same settings under the other names the screens use, and the few kept only here.

    public static void setUserInfo(UserInfoModel bean) {
        saveUserInfo(bean);
    }

    public static String getUserId() {
        return getUserUid();
    }

    /** The name gesture locks are kept under: the user id. */
    public static String getUsername() {
        return getUserUid();
    }

    public static String getGestureAccount() {
        return getUserUid();
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    public static boolean isUserLoggedIn() {
        return isLoggedIn();
    }

    public static int getGestureRemainingTimes() {
        return getGestureSurplusTimes();
    }

    public static void setGestureRemainingTimes(int times) {
        setGestureSurplusTimes(times);
    }

    public static boolean isGestureOpen() {
        return isGestureLockOpen();
    }

    public static boolean isGestureEnabled() {
        return isGestureLockOpen();
    }

    public static void setGestureEnabled(boolean open) {
        setGestureLockOpen(open);
    }

    /** Whether the signed-in user has a gesture pattern saved. */
    public static boolean isGesturePwdSet() {
        // Short-circuits: the saved pattern is checked only for a signed-in user, with the uid as
        // the LockPatternUtils name.
        return isLoggedIn() && LockPatternUtils.getInstance(context, getUserUid()).isPatternSet();
    }

    public static int getSavedVersionCode() {
        return getSpVersionCode();
    }

    public static void setSavedVersionCode(int versionCode) {
        setSpVersionCode(versionCode);
    }

    public static boolean isEyeOpen() {
        return isAccountEyeOpen();
    }

    public static void setEyeOpen(boolean eyeOpen) {
        setAccountEyeOpen(eyeOpen);
    }

    public static void savePassword(String password) {
        setUserPassword(password);
    }

    /** User type "2" (an organisation) is the account type the bank list and recharge pages check. */
    public static String getAccountType() {
        return getUserType();
    }

    public static String getRechargeMode() {
        return getUserType();
    }

    public static String getDeviceType() {
        return getUserType();
    }

    /** Organisation accounts ("2") invest money amounts. */
    public static boolean isMoneyAccount() {
        // Exact match, so "1", the default from getUserType, and any other value give false.
        return "2".equals(getUserType());
    }

    /** "1" for a VIP club member, as last saved; "0" when never set. */
    public static String getVipStatus() {
        // Per-user key with "0" as the default.
        return a_2.a(context).b(getUserUid() + "vip_status", "0");
    }

    /** Depository (cg) accounts: on when the last login said so (setAllCgStart). */
    public static boolean isCg() {
        return isAllCgStart();
    }

    public static boolean isCgMode() {
        return isAllCgStart();
    }

    public static boolean isCgUser() {
        return isAllCgStart();
    }

    public static boolean isDepositoryUser() {
        return isAllCgStart();
    }

    public static boolean isDepositoryRequired() {
        return isAllCgStart();
    }

    public static boolean isOrgTipNeeded() {
        return isInstitutionsTipStale();
    }

    public static void markOrgTipShown() {
        saveInstitutionsTipDate();
    }

    public static boolean needCheckUpdate() {
        return isDateUpdateStale();
    }

    /** Whether the user confirmed the investment preferences (per user). */
    public static boolean isPreferenceConfirmed() {
        // Per-user flag, false until set.
        return a_2.a(context).a(getUserUid() + "preference_confirmed", false);
    }

    public static void setPreferenceConfirmed(boolean confirmed) {
        a_2.a(context).a(getUserUid() + "preference_confirmed", Boolean.valueOf(confirmed));
    }

    /** The most wrong passwords allowed at login, as the server last said. */
    public static void setLoginErrorMaxCount(int count) {
        // Device-wide, not per user.
        a_2.a(context).a("login_error_max_count", count);
    }

    /** Tracking events alternate between two tables; true while the backup table takes them. */
    public static boolean isUsingBackupTable(boolean defaultValue) {
        return getChange(defaultValue);
    }

    public static void setUsingBackupTable(boolean backup) {
        setChange(backup);
    }

    public static void switchEventTable() {
        // Flips isChange, taking an unset value as false, so the first call stores true and the
        // next stores false.
        setChange(!getChange(false));
    }

    /** A login redirect is due (set when the app went to the background or the screen locked). */
    public static boolean needsLoginCheck() {
        // True for any pendingLoginOption other than OPTION_NONE, including the value
        // startLockService sets.
        return BaseAtrApplication.pendingLoginOption != com.galrorel.baseutilslibary.AppFlags.LoginOption.OPTION_NONE;
    }

    /**
     * Locks the app for a user without a gesture lock: the next screen shown asks for the
     * password login.
     */
    public static void startLockService() {
        // needsLoginCheck reports true from now until the field is set back to OPTION_NONE.
        BaseAtrApplication.pendingLoginOption = com.galrorel.baseutilslibary.AppFlags.LoginOption.OPTION_TO_LOGIN;
    }
}
