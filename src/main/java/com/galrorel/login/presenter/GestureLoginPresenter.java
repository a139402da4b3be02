/*
 * Backs the gesture-login screen. It loads the user's photo by mobile number, logs in again
 * through the shared LoginPresenterBase.login, and runs a logout call whose success is reported
 * through onVerificationRequired. Login outcomes come back through the two overrides, which
 * forward success and failure to the same-named methods on b().
 */
package com.galrorel.login.presenter;

import com.galrorel.common.model.BaseModel;
import com.galrorel.common.model.LoginModel;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.login.LoginApiFactory;
import com.galrorel.login.activity.GestureLoginActivity;
import com.galrorel.login.model.UserPhotoModel;

/**
 * 手势登录
 */
public class GestureLoginPresenter extends LoginPresenterBase<GestureLoginActivity> {

	public void loadUserPhoto(String mobile) {
		LoginApiFactory.getApi().getUserInfo(mobile)
				.compose(cn.droidlover.xdroidmvp.e.g.c())
				.compose(cn.droidlover.xdroidmvp.e.g.d())
				.compose(b().bindToLifecycle())
				.subscribe(new ProgressSubscriber<UserPhotoModel>(b(), false) {
					@Override
					public void onSuccess(UserPhotoModel data) {
						GestureLoginPresenter.this.b().onUserPhotoLoaded(data);
					}
				});
	}

	/**
	 * Delegates straight to the base login, which encrypts mPassword and fixes the client field to
	 * "1".
	 */
	public void loginAgain(String mobile, String mPassword, int autoLogin, String deviceId) {
		login(mobile, mPassword, autoLogin, deviceId);
	}

	@Override
	public void onLoginSuccess(LoginModel data) {
		b().onLoginSuccess(data);
	}

	@Override
	public void onLoginFailed(LoginModel data) {
		b().onLoginFailed(data);
	}

	public void checkAutoLogin() {
		LoginApiFactory.getApi().logout()
				.compose(cn.droidlover.xdroidmvp.e.g.c())
				.compose(cn.droidlover.xdroidmvp.e.g.d())
				.compose(b().bindToLifecycle())
				.subscribe(new ProgressSubscriber<BaseModel>(b(), false) {
					@Override
					public void onSuccess(BaseModel data) {
						GestureLoginPresenter.this.b().onVerificationRequired(data);
					}
				});
	}
}
