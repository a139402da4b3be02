/*
 * Runs the login safety check. It can send a code to the phone, submit a security question and
 * answer with the phone number and uid, or verify the code through loginBySafeCode. Code sending
 * and answer submission both report through postResultMessage, while code verification returns a
 * LoginModel that is passed to onLoginSuccess. Captcha setup is inherited: release calls
 * loadGtFirst, and showGtFirst hands the model to handleGtFirstModel.
 */
package com.galrorel.login.presenter;

import com.galrorel.common.bean.GtFirstModel;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.model.LoginModel;
import com.galrorel.common.presenter.GtFirstPresenter;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.login.LoginApiFactory;
import com.galrorel.login.activity.LoginSafeCheckActivity;

/**
 * 安全校验 present
 */
public class LoginSafeCheckPresenter extends GtFirstPresenter<LoginSafeCheckActivity> {

	/**
	 * 发送验证码
	 *
	 * @param phoneNum 手机号码
	 * @param type     类型
	 */
	public void sendSafeCode(String phoneNum, int type) {
		// Only success is overridden, here and in the two calls below, so failures are left to
		// ProgressSubscriber's default handling.
		LoginApiFactory.getApi().sendSafeMobileCode(phoneNum, type)
				.compose(cn.droidlover.xdroidmvp.e.g.c())
				.compose(cn.droidlover.xdroidmvp.e.g.d())
				.compose(b().bindToLifecycle())
				.subscribe(new ProgressSubscriber<BaseModel>(b()) {
					@Override
					public void onSuccess(BaseModel data) {
						LoginSafeCheckPresenter.this.b().postResultMessage(data);
					}
				});
	}

	/**
	 * 提交安全策略
	 *
	 * @param phoneNum 手机号
	 * @param type     类型
	 * @param question 问题标识
	 * @param answer   答案
	 * @param uid      登录用户身份标识
	 */
	public void submitSafeCheck(String phoneNum, int type, String question, String answer, String uid) {
		LoginApiFactory.getApi().sendSafeMobileCodeVerified(phoneNum, type, question, answer, uid)
				.compose(cn.droidlover.xdroidmvp.e.g.c())
				.compose(cn.droidlover.xdroidmvp.e.g.d())
				.compose(b().bindToLifecycle())
				.subscribe(new ProgressSubscriber<BaseModel>(b()) {
					@Override
					public void onSuccess(BaseModel data) {
						LoginSafeCheckPresenter.this.b().postResultMessage(data);
					}
				});
	}


	/**
	 * 核查安全验证码
	 *
	 * @param phoneNum 手机号
	 * @param type     类型
	 * @param code     验证码
	 */
	public void verifySafeCode(String phoneNum, String type, String code) {
		// type is passed as a String here but as an int in the two calls above, and the response
		// is a LoginModel rather than a BaseModel.
		LoginApiFactory.getApi().loginBySafeCode(phoneNum, type, code)
				.compose(cn.droidlover.xdroidmvp.e.g.c())
				.compose(cn.droidlover.xdroidmvp.e.g.d())
				.compose(b().bindToLifecycle())
				.subscribe(new ProgressSubscriber<LoginModel>(b()) {
					@Override
					public void onSuccess(LoginModel data) {
						LoginSafeCheckPresenter.this.b().onLoginSuccess(data);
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
