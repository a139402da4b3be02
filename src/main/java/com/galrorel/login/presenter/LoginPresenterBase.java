package com.galrorel.login.presenter;

import com.galrorel.common.model.LoginModel;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.common.utils.CryptoUtils;
import com.galrorel.login.LoginApiFactory;

/**
 * Shared login step for presenters whose screens report results through their own hooks. login
 * encrypts the password, calls the login API with client "1", and sends the response to
 * onLoginSuccess, or to onLoginFailed when showError fires. Subclasses must implement both of
 * these methods.
 */
public abstract class LoginPresenterBase<V extends cn.droidlover.xdroidmvp.mvp.b_2> extends cn.droidlover.xdroidmvp.mvp.e<V> {

	public void login(final String platform, final String password, final int autoLogin, final String deviceId) {
		String res = "";

		try {
			res = CryptoUtils.getInstance().encrypt(password);
		} catch (final Exception e) {
		}
		// Unlike the other presenter calls, no bindToLifecycle transformer is composed here.
		LoginApiFactory.getApi().login(platform, res, "1", autoLogin, deviceId)
				.compose(cn.droidlover.xdroidmvp.e.g.c())
				.compose(cn.droidlover.xdroidmvp.e.g.d())
				.subscribe(new ProgressSubscriber<LoginModel>(b()) {
					@Override
					protected void showError(final LoginModel data) {
						LoginPresenterBase.this.onLoginFailed(data);
					}

					@Override
					public void onSuccess(final LoginModel data) {
						LoginPresenterBase.this.onLoginSuccess(data);
					}
				});
	}

	public abstract void onLoginSuccess(LoginModel data);

	public abstract void onLoginFailed(LoginModel data);
}
