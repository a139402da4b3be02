/*
 * Drives the second registration step. submitRegisterInfo encrypts both the mobile number and the
 * password before calling the register API. register then logs in with the new credentials and
 * saves the returned data through LoginUtils before notifying b(). The other calls send a
 * device-activation record tagged with the app channel, verify a registration code, and complete a
 * registration without logging in. Failure overrides differ per call: register clears the session
 * on both failure paths, submitRegisterInfo reports a failed model or calls enableFinish, and
 * uploadDeviceInfo suppresses showError.
 */
package com.galrorel.login.presenter;

import android.app.Activity;

import com.galrorel.common.bean.GtFirstModel;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.model.LoginModel;
import com.galrorel.common.presenter.GtFirstPresenter;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.common.utils.ChannelUtils;
import com.galrorel.common.utils.CryptoUtils;
import com.galrorel.common.utils.LoginUtils;
import com.galrorel.login.LoginApiFactory;
import com.galrorel.login.activity.UserRegisterSecActivity;
import com.galrorel.login.model.UserRegisterSecModel;

/**
 * 用户注册, 第二步
 */
public class UserRegisterSecPresenter extends GtFirstPresenter<UserRegisterSecActivity> {

	/**
	 * 注册完成后登录
	 *
	 * @param platform  注册平台
	 * @param password  密码
	 * @param autoLogin 自动登录
	 * @param uniqueId  机器id
	 */
	public void register(String platform, String password, int autoLogin, String uniqueId) {
		// Calls the same login endpoint as LoginPresenterBase.login, with client "1" and the
		// password encrypted first.
		String res = "";
		try {
			res = CryptoUtils.getInstance().encrypt(password);
		} catch (Exception e) {
		}
		// No bindToLifecycle transformer is composed here, unlike submitRegisterInfo and the other
		// calls below.
		LoginApiFactory.getApi().login(platform, res, "1", autoLogin, uniqueId)
				.compose(cn.droidlover.xdroidmvp.e.g.c())
				.compose(cn.droidlover.xdroidmvp.e.g.d())
				.subscribe(new ProgressSubscriber<LoginModel>(b()) {
					@Override
					public void onSuccess(LoginModel data) {
						// The login data is saved before onLoginSuccess runs, so it is already
						// stored when the callback fires.
						LoginUtils.saveLoginData(data.getData());
						UserRegisterSecPresenter.this.b().onLoginSuccess(data);
					}


					@Override
					protected void showError(LoginModel data) {
						// Both failure paths run the default handling first and then call
						// clearSession on b().
						super.showError(data);
						UserRegisterSecPresenter.this.b().clearSession();
					}

					@Override
					protected void onError(cn.droidlover.xdroidmvp.e.d e) {
						super.onError(e);
						UserRegisterSecPresenter.this.b().clearSession();
					}
				});
	}

	/**
	 * Here the mobile number is encrypted as well as the password, unlike the login calls. The
	 * last register argument is always an empty string.
	 */
	public void submitRegisterInfo(String platform, String password, String verifyCode, String uniqueId, String personalDescription) {
		String mobile = "";
		String pwd = "";
		try {
			mobile = CryptoUtils.getInstance().encrypt(platform);
			pwd = CryptoUtils.getInstance().encrypt(password);
		} catch (Exception e) {
		}
		LoginApiFactory.getApi().register(mobile, pwd, verifyCode, uniqueId, personalDescription, "")
				.compose(cn.droidlover.xdroidmvp.e.g.c())
				.compose(cn.droidlover.xdroidmvp.e.g.d())
				.compose(b().bindToLifecycle())
				.subscribe(new ProgressSubscriber<UserRegisterSecModel>(b()) {
					@Override
					public void onSuccess(UserRegisterSecModel data) {
						UserRegisterSecPresenter.this.b().onRegisterSuccess(data);
					}

					// showError runs the default handling and then forwards the failed model to
					// onRegisterFailed. onError calls only enableFinish and passes no model.
					@Override
					protected void showError(UserRegisterSecModel data) {
						super.showError(data);
						UserRegisterSecPresenter.this.b().onRegisterFailed(data);
					}

					@Override
					protected void onError(cn.droidlover.xdroidmvp.e.d e) {
						super.onError(e);
						UserRegisterSecPresenter.this.b().enableFinish();
					}


				});
	}

	/**
	 * The result is ignored. showError is overridden with an empty body, so the default
	 * failure handling never runs for this call. The channel comes from ChannelUtils.getChannel
	 * for the given activity.
	 */
	public void uploadDeviceInfo(String platform, Activity activity, String uniqueId) {
		LoginApiFactory.getApi().trackAndroidActive(platform, ChannelUtils.getChannel(activity), uniqueId)
				.compose(cn.droidlover.xdroidmvp.e.g.c())
				.compose(cn.droidlover.xdroidmvp.e.g.d())
				.compose(b().bindToLifecycle())
				.subscribe(new ProgressSubscriber<BaseModel>(b()) {
					@Override
					public void onSuccess(BaseModel data) {

					}

					@Override
					protected void showError(BaseModel data) {
					}
				});
	}

	/**
	 * 核查验证码是否正确
	 *
	 * @param uid  登录用户身份标识
	 * @param code 验证码
	 */
	public void verifyRegisterCode(String uid, int code) {
		// code is an int here, while completeRegister takes it as a String. Success goes to
		// postResult in both.
		LoginApiFactory.getApi().getMobileCodeRegister(uid, code)
				.compose(cn.droidlover.xdroidmvp.e.g.c())
				.compose(cn.droidlover.xdroidmvp.e.g.d())
				.compose(b().bindToLifecycle())
				.subscribe(new ProgressSubscriber<BaseModel>(b()) {


					@Override
					public void onSuccess(BaseModel data) {
						UserRegisterSecPresenter.this.b().postResult(data);
					}
				});
	}


	/**
	 * 提交注册信息, 不进行登录
	 *
	 * @param uid         登录用户身份标识
	 * @param type        注册方式
	 * @param code        验证码
	 * @param password    密码
	 * @param resetverify 二次密码
	 */
	public void completeRegister(String uid, int type, String code, String password, String resetverify) {
		// The password and its repeat are sent as given, with no CryptoUtils step, unlike
		// submitRegisterInfo.
		LoginApiFactory.getApi().getMobileCodeRegisterVerified(uid, type, code, password, resetverify)
				.compose(cn.droidlover.xdroidmvp.e.g.c())
				.compose(cn.droidlover.xdroidmvp.e.g.d())
				.compose(b().bindToLifecycle())
				.subscribe(new ProgressSubscriber<BaseModel>(b()) {

					@Override
					public void onSuccess(BaseModel data) {
						UserRegisterSecPresenter.this.b().postResult(data);
					}
				});
	}

	@Override
	public void showGtFirst(GtFirstModel gtFirstModel) {
		b().handleGtFirstModel(gtFirstModel);
	}

	public void release() {
		super.loadGtFirst();
	}
}
