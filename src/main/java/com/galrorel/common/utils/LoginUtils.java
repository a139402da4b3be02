/*
 * Keeps the signed-in user in step across GlobalState, AppUtils storage and the NBSAppAgent user
 * identifier, and reacts to a server answer that reports the session as logged out. saveLoginData
 * copies the full login payload, while saveUserInfo stores only uid, name and mobile. Both replace
 * GlobalState.current.userInfo before handing the same object to AppUtils and tagging the agent
 * with the mobile number. On a logged-out answer, handleLoginState resets global state, clears
 * stored user info, calls unbindPushAlias and routes to the login screen.
 */
package com.galrorel.common.utils;

import android.content.Context;

import com.igexin.sdk.PushManager;
import com.networkbench.agent.impl.NBSAppAgent;
import com.galrorel.common.base.BaseAtrApplication;
import com.galrorel.common.bean.UserInfoModel;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.model.LoginModel;
import com.galrorel.router.routerlib.Router;

import cn.droidlover.xdroidmvp.e.b_2;

public class LoginUtils {
    public static void saveLoginData(LoginModel.BaseLoginData data) {
        UserInfoModel userInfoModel = new UserInfoModel();
        userInfoModel.uid = data.getUid();
        userInfoModel.real_name = data.getReal_name();
        userInfoModel.uname = data.getUname();
        userInfoModel.user_is_qfx = data.isUser_is_qfx();
        userInfoModel.isbankck = data.getIsbankck();
        userInfoModel.user_type = data.getUserType();
        userInfoModel.mobile = data.getMobile();
        userInfoModel.is_paypwd_mobile_set = data.getIs_paypwd_mobile_set();
        userInfoModel.is_newbie = data.getIs_newbie();
        userInfoModel.before_logintime = data.getBefore_logintime();
        userInfoModel.dept_id = data.getDept_id();
        userInfoModel.identity_no = data.getIdentity_no();
        userInfoModel.is_active = data.getIs_active();
        userInfoModel.is_all = data.getIs_all();
        userInfoModel.is_change_uname = data.getIs_change_uname();
        userInfoModel.is_email_auth = data.getIs_email_auth();
        userInfoModel.is_id_auth = data.getIs_id_auth();
        userInfoModel.is_paypwd_edit = data.getIs_paypwd_edit();
        userInfoModel.is_recharged = data.getIs_recharged();
        userInfoModel.is_set_uname = data.getIs_set_uname();
        userInfoModel.mi_id = data.getMi_id();
        userInfoModel.person_id = data.getPerson_id();
        userInfoModel.safe_level = data.getSafe_level();
        userInfoModel.sex = data.getSex();
        userInfoModel.vip_group_id = data.getVip_group_id();
        GlobalState.current.userInfo = userInfoModel;
        // 常用设备设置提醒: "0" not a usual device (type 1), "2" three usual devices already (type 2)
        GlobalState.current.pendingDialogType = "0".equals(data.getIsUsualDevice()) ? 1 : "2".equals(data.getIsUsualDevice()) ? 2 : 0;
        AppUtils.setUserInfo(userInfoModel);
        NBSAppAgent.setUserIdentifier(userInfoModel.mobile);
    }

    public static void saveUserInfo(String uid, String uname, String mobile) {
        UserInfoModel userInfoModel = new UserInfoModel();
        userInfoModel.uid = uid;
        userInfoModel.uname = uname;
        userInfoModel.mobile = mobile;
        GlobalState.current.userInfo = userInfoModel;
        AppUtils.setUserInfo(userInfoModel);
        NBSAppAgent.setUserIdentifier(userInfoModel.mobile);
    }

    public static boolean isGestureLockSet(Context context) {
        // Without a login it returns false and no LockPatternUtils instance is built; otherwise
        // the lookup is by user name, so a different name makes a new instance watching that
        // user's key file.
        if (AppUtils.isLoggedIn()) {
            LockPatternUtils lockPatternUtils = LockPatternUtils.getInstance(context, AppUtils.getUsername());
            return lockPatternUtils.isPatternSet();
        }
        return false;
    }

    public static boolean handleLoginState(b_2 result) {
        // Results that are not a BaseModel are treated as still logged in.
        if (result instanceof BaseModel) {
            BaseModel baseModel = (BaseModel) result;
            // A null boolen value or "1" counts as success and ends the check; only other values
            // go on to the logined test.
            if (baseModel.getBoolen() == null || "1".equals(baseModel.getBoolen())) {
                return true;
            }
            String logined = baseModel.getLogined();
            // Only "0", ignoring surrounding spaces, forces the logout; null or any other value
            // falls through to true. False is returned only on this path, so callers can stop
            // handling the answer.
            if (logined != null && logined.trim().equals("0")) {
                GlobalState.reset();
                AppUtils.clearUserInfo();
                unbindPushAlias(BaseAtrApplication.getContext());
                Router.build("skip://LoginActivity").navigate(BaseAtrApplication.getContext());
                return false;
            }
        }
        return true;
    }

    public static void unbindPushAlias(Context context) {
        UserInfoModel userInfo = GlobalState.current.userInfo;
        // With no user info nothing is unbound; otherwise the uid is the alias and true is passed
        // as the last argument.
        if (userInfo != null) {
            String uid = userInfo.uid;
            PushManager.getInstance().unBindAlias(context, uid, true);
        }
    }
}
