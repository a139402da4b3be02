/*
 * Runs the first step of login or verification-code sending: it fetches a captcha configuration
 * from the server, then either opens a second-stage captcha dialog or calls the login or send-code
 * request directly. doFirstCheck shows a loading dialog and starts GtCheckRequest, and
 * gainGtCheckSuccess picks the path from state, the stored failed-login count, versionOK and the
 * server's isopen flag. A passed captcha adds its challenge, validate and seccode fields to the
 * request params. Replies come back through the request callbacks, which close the loading dialog
 * and forward to the LoginSuccessListener or OnSuccessListener set by the caller; a listener that
 * is still null when a reply arrives is skipped.
 */
package com.renvetor.atourong.utils.geetest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import cn.fraudmetrix.android.FMAgent;

import com.loopj.android.http.RequestParams;
import com.renvetor.atourong.listener.api.LoginListener;
import com.renvetor.atourong.listener.api.GtCheckListener;
import com.renvetor.atourong.listener.SendCodeListener;
import com.renvetor.atourong.request.api.SendCodeRequest;
import com.renvetor.atourong.request.api.LoginRequest;
import com.renvetor.atourong.request.GtCheckRequest;
import com.renvetor.atourong.model.BaseJson;
import com.renvetor.atourong.model.GtFirstJson;
import com.renvetor.atourong.model.account.BaseLoginJson;
import com.renvetor.atourong.model.account.BaseLoginStrJson;
import com.renvetor.atourong.ui.base.BaseActivity;
import com.galrorel.common.utils.CryptoUtils;

import org.json.JSONObject;

//用户登录注册第一步，校验极验二次验证是否开启，开启弹出验证
public class GtFirstCheck implements LoginListener, GtCheckListener, SendCodeListener {
    Dialog progressDialog;

    private SharedPreferences mPreferences;
    /**
     * Failed-login count read from the "config_setting" preferences; the server supplies the new
     * value in a failed login reply.
     */
    private int mLoginCount;

    GtCheckRequest gtCheckRequest;//极验一次验证的接口
    LoginRequest loginRequest;//用户登录的接口
    SendCodeRequest sendCodeRequest;//发送验证码的接口


    Activity mContext;
    String account;//用户名 or 手机号
    String pwd;//登录密码
    /**
     * On the captcha path this adds is_hand=1 to the params; on the plain path it is passed to
     * LoginRequest.login.
     */
    boolean isAuto = false;//为true时二次验证登录附带 is_hand=1

    /**
     * Must be true for the captcha dialog to open in either state; when false, the plain request
     * is always used.
     */
    private boolean versionOK;
    int version;
    int state;//1 登录  2、3 发送验证码
    /**
     * Passed unchanged to SendCodeRequest.sendCode on both send-code paths.
     */
    int flag;

    //发送验证码返回数据
    private final static int CODE = 1;
    OnSuccessListener codeListener;
    private LoginSuccessListener loginListener;

    public GtFirstCheck() {
    }

    /**
     * Sets only context and state, so account, pwd and flag stay null or 0 unless assigned
     * elsewhere.
     */
    public GtFirstCheck(Activity mContext, int state) {
        this.mContext = mContext;
        this.state = state;
    }

    /**
     * @param account  用户名/手机号
     * @param flag     验证码flag
     * @param versionOK 版本的比较
     */
    public GtFirstCheck(Activity mContext, int state, String account, int flag, boolean versionOK, int version) {
        this.mContext = mContext;
        this.state = state;
        this.account = account;
        this.flag = flag;
        this.versionOK = versionOK;
        this.version = version;
    }

    /**
     * @param account  用户名 or 手机号
     * @param pwd      登录密码
     * @param isAuto   自动填充标志
     * @param versionOK 版本的比较
     */
    public GtFirstCheck(Activity mContext, int state, String account, String pwd, boolean isAuto, boolean versionOK, int version) {
        this.mContext = mContext;
        this.state = state;
        this.account = account;
        this.pwd = pwd;
        this.isAuto = isAuto;
        this.versionOK = versionOK;
        this.version = version;
    }


    /**
     * The loading dialog is shown before the request and is closed by a failure callback, a reply
     * callback or gtCallReady once the captcha dialog is ready.
     */
    public void doFirstCheck() {
        gtCheckRequest = new GtCheckRequest((BaseActivity) mContext, this);
        progressDialog = BaseActivity.createLoadingDialog(mContext, "加载中", true);
        progressDialog.show();
        gtCheckRequest.request();
    }

    //用户登录
    @Override
    public void gainBaseLoginfail() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void gainBaseLoginsuccess(BaseJson json) {
        try{
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            if (json != null) {
                // "1" marks success; any other value is treated as a failed login whose data holds
                // the new failure count.
                if (json.getBoolen().equals("1")) {
                    BaseLoginJson bajason = (BaseLoginJson) json;
                    if (bajason.getData() != null && loginListener != null) {
                        loginListener.gtLoginSuccess(bajason);
                    }
                } else {
                    // For a failed login the data field is the count as a string; a non-numeric
                    // value makes Integer.valueOf throw, which the catch below absorbs.
                    String mLoginCount1 = ((BaseLoginStrJson) json).getData();
                    String errorMessage = json.getMessage();
                    // mPreferences was assigned in gainGtCheckSuccess just before the login call,
                    // so it is set here. For example, storing 3 means the next attempt opens the
                    // captcha dialog if versionOK and isopen are both satisfied.
                    mPreferences.edit().putInt("mLoginCount", Integer.valueOf(mLoginCount1)).commit();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        } finally {
            // Runs after every login reply, successful, failed or throwing, so the caller can
            // reset its UI in one place.
            if (loginListener != null) {
                loginListener.goFinallyM();
            }
        }
    }

    //第一步 极验一次验证
    @Override
    public void gainGtCheckFail() {
        progressDialog.dismiss();
    }

    @Override
    public void gainGtCheckSuccess(GtFirstJson jsonBean) {
        boolean s = false;
        // Converts the server's integer success flag to the boolean the captcha dialog expects.
        if (jsonBean.getSuccess() == 1) s = true;
        int isOpen = jsonBean.getIsopen();//开启极验二次验证的
        // The gt id must be non-null and exactly 32 characters long; otherwise neither branch runs
        // and no request is sent.
        if (jsonBean.getGt() != null && jsonBean.getGt().length() == 32) {
          if (state == 1) {
                loginRequest = new LoginRequest((BaseActivity) mContext, this);
               mPreferences = mContext.getSharedPreferences("config_setting", Context.MODE_PRIVATE);
                mLoginCount = mPreferences.getInt("mLoginCount", 0);
                // Example: with a stored count of 2, the plain login is sent even when isopen is
                // 1; with a count of 3, versionOK true and isopen 1, the captcha dialog opens
                // instead.
                if (mLoginCount >= 3 && versionOK && isOpen == 1) {
                    openGtTest(mContext, jsonBean.getGt(), jsonBean.getChallenge(), s, isOpen);
                } else {
                    loginRequest.login(account, pwd, null, isAuto, version);
                }
            } else if (state == 2 || state == 3){//发送验证码
                // Sending a code does not look at the failed-login count, only at versionOK and
                // isopen.
                if (versionOK && isOpen ==1) {
                    openGtTest(mContext, jsonBean.getGt(), jsonBean.getChallenge(), s, isOpen);
                } else {
                    RequestParams params = new RequestParams();
                    params.put("mobile", account);
                    params.put("sys_version", version);
                    sendCodeRequest = new SendCodeRequest((BaseActivity) mContext, this);
                    sendCodeRequest.sendCode(params, flag);
                }
            }
        }
    }

    //发送验证码
    @Override
    public void gainUserRegisterSendcodefail() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void gainUserRegisterSendcodesuccess(BaseJson obj) {
        try{
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            if (obj != null) {
                // The reply is passed through mHandler so codeListener runs on the looper thread
                // that mHandler is bound to, not on the thread that delivered the callback.
                Message msg = new Message();
                msg.obj = obj;
                msg.what = CODE;
                mHandler.sendMessage(msg);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object, which
     * is where doSuccessCode is called.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CODE:
                    BaseJson jsonBean = (BaseJson) msg.obj;
                    if (codeListener != null) {
                        codeListener.doSuccessCode(jsonBean.getBoolen(), jsonBean);
                    }
                    break;
            }
        }
    };

    // 极验二次验证
    public void openGtTest(Context mcontext, String gt, String challenge, boolean success, int option) {
        String geetest_id = gt;
        String geetest_challenge = challenge;
        boolean geetest_success = success;

        GtDialog dialog = new GtDialog(mcontext, geetest_id, geetest_challenge, geetest_success);

        dialog.setDebug(true);

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });

        // gtResult is called with success true only when the user passes the captcha; result is
        // then a JSON string that holds the three geetest fields read below.
        dialog.setGtListener(new GtDialog.GtListener() {

            @Override
            public void gtResult(boolean success, String result) {

                try {
                    if (success) {
                        JSONObject res_json = new JSONObject(result);
                        RequestParams params = new RequestParams();
                        if (state == 1) {
                            params.put("xhh_challenge", res_json.getString("geetest_challenge"));
                            params.put("xhh_validate", res_json.getString("geetest_validate"));
                            params.put("xhh_seccode", res_json.getString("geetest_seccode"));
                            params.put("account", account);//account
                            // The password is encrypted by CryptoUtils before it is sent, and
                            // blackbox carries the value returned by FMAgent.a().
                            params.put("password", CryptoUtils.getInstance().encrypt(pwd));
                            params.put("blackbox", FMAgent.a());
                            if (isAuto) {
                                params.put("is_hand", "1");
                            }
                            params.put("sys_version", version);//系统版本
                        } else {
                            params.put("xhh_challenge", res_json.getString("geetest_challenge"));
                            params.put("xhh_validate", res_json.getString("geetest_validate"));
                            params.put("xhh_seccode", res_json.getString("geetest_seccode"));
                            params.put("mobile", account);
                            params.put("sys_version", version);//系统版本

                        }
                        // loginRequest already exists because state 1 created it in
                        // gainGtCheckSuccess; the send-code path builds a new SendCodeRequest with
                        // this object as its listener.
                        if (state == 1) {
                            loginRequest.loginWithGeetest(params);
                        } else if (state == 2 || state==3 ) {
                            sendCodeRequest = new SendCodeRequest((BaseActivity) mContext, GtFirstCheck.this);
                            sendCodeRequest.sendCode(params, flag);
                        }
                    }

                } catch (Exception e) {

                    // A missing key in the result JSON or a failure while building params ends up
                    // here, and in that case neither request is sent.
                    e.printStackTrace();
                }

            }

            @Override
            public void gtCallClose() {
            }

            @Override
            public void gtCallReady(Boolean status) {
                // The loading dialog opened by doFirstCheck stays up until the captcha dialog
                // reports that it is ready.
                progressDialog.dismiss();
                if (status) {
                }
            }
        });
    }

    public void setCodeListener(OnSuccessListener codeListener) {
        this.codeListener = codeListener;
    }

    public void setLoginListener(LoginSuccessListener loginListener) {
        this.loginListener = loginListener;
    }


    /**
     * Receives the reply's getBoolen string together with the whole reply so the caller can read
     * the success flag and any other data.
     */
    public interface OnSuccessListener {
        void doSuccessCode(String res, BaseJson jsonBean);

    }

    /**
     * gtLoginSuccess fires only for a successful reply with non-null data, while goFinallyM fires
     * after every login reply.
     */
    public interface LoginSuccessListener {
        void gtLoginSuccess(BaseLoginJson baseJson);

        void goFinallyM();
    }
}
