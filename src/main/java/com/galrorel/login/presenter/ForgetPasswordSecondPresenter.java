/*
 * Sends the second forgot-password step. resetPassword encrypts the new password and its
 * confirmation with CryptoUtils, then posts them with the mobile number to setPassword and hands
 * the ResetPwdModel to resetPwdSuccess.
 */
package com.galrorel.login.presenter;

import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.common.utils.CryptoUtils;
import com.galrorel.login.LoginApiFactory;
import com.galrorel.login.activity.ForgetPasswordSecondActivity;
import com.galrorel.login.model.ResetPwdModel;

/**
 * 忘记密码第二步,输入密码
 */
public class ForgetPasswordSecondPresenter extends cn.droidlover.xdroidmvp.mvp.e<ForgetPasswordSecondActivity> {

	public void resetPassword(String mobile, String password, String confirmed) {

		try {
			password = CryptoUtils.getInstance().encrypt(password);
			confirmed = CryptoUtils.getInstance().encrypt(confirmed);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The mobile number is sent as given; only the two password values pass through encrypt
		// before the request.
		LoginApiFactory.getApi().setPassword(mobile, password, confirmed)
				.compose(cn.droidlover.xdroidmvp.e.g.c())
				.compose(cn.droidlover.xdroidmvp.e.g.d())
				.compose(b().bindToLifecycle())
				.subscribe(new ProgressSubscriber<ResetPwdModel>(b()) {
					@Override
					public void onSuccess(ResetPwdModel data) {
						ForgetPasswordSecondPresenter.this.b().resetPwdSuccess(data);
					}
				});
	}
}
