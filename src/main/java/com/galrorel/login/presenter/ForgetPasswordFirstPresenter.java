/*
 * Drives the first forgot-password screen through three server calls: sending an SMS code,
 * checking that code, and submitting the code with a new password and its repeat. Each call takes
 * its request from LoginApiFactory.getApi(), chains the same two g transformers and the
 * bindToLifecycle of b(), then subscribes a ProgressSubscriber whose onSuccess passes the response
 * to a method on b(). Captcha setup comes from GtFirstPresenter: release calls the inherited
 * loadGtFirst, and the showGtFirst override receives a GtFirstModel.
 */
package com.galrorel.login.presenter;

import com.galrorel.common.bean.GtFirstModel;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.presenter.GtFirstPresenter;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.login.LoginApiFactory;
import com.galrorel.login.activity.ForgetPasswordFirstActivity;
import com.galrorel.login.model.CheckPwdMobileCodeModel;

/**
 * 忘记密码第一步,输入手机号等信息
 */
public class ForgetPasswordFirstPresenter extends GtFirstPresenter<ForgetPasswordFirstActivity> {

	/**
	 * 发送验证码
	 *
	 * @param mobile 手机号
	 * @param type   类型
	 */
	public void sendVerifyCode(String mobile, int type) {
		// Only the success path is overridden here, so failures are left to ProgressSubscriber's
		// default handling, and the BaseModel goes to postResult unchanged.
		LoginApiFactory.getApi().getMobileCode(mobile, type)
				.compose(cn.droidlover.xdroidmvp.e.g.c())
				.compose(cn.droidlover.xdroidmvp.e.g.d())
				.compose(b().bindToLifecycle())
				.subscribe(new ProgressSubscriber<BaseModel>(b()) {
					@Override
					public void onSuccess(BaseModel data) {
						ForgetPasswordFirstPresenter.this.b().postResult(data);
					}
				});
	}

	/**
	 * 提交忘记密码信息
	 *
	 * @param mobile   手机号
	 * @param type     类型
	 * @param code     验证码
	 * @param password 密码
	 * @param resume   二次密码
	 */
	public void submitForgetInfo(String mobile, int type, String code, String password, String resume) {
		LoginApiFactory.getApi().getMobileCodeVerified(mobile, type, code, password, resume)
				.compose(cn.droidlover.xdroidmvp.e.g.c())
				.compose(cn.droidlover.xdroidmvp.e.g.d())
				.compose(b().bindToLifecycle())
				.subscribe(new ProgressSubscriber<BaseModel>(b()) {
					@Override
					public void onSuccess(BaseModel data) {
						ForgetPasswordFirstPresenter.this.b().postResult(data);
					}


				});
	}

	/**
	 * type is a String here, while sendVerifyCode and submitForgetInfo take an int. The result
	 * arrives as a CheckPwdMobileCodeModel and goes to onCheckSuccess rather than postResult.
	 */
	public void checkMobileCode(String mobile, String type, String code) {
		LoginApiFactory.getApi().checkMobile(mobile, type, code)
				.compose(cn.droidlover.xdroidmvp.e.g.c())
				.compose(cn.droidlover.xdroidmvp.e.g.d())
				.compose(b().bindToLifecycle())
				.subscribe(new ProgressSubscriber<CheckPwdMobileCodeModel>(b()) {
					@Override
					public void onSuccess(CheckPwdMobileCodeModel data) {
						ForgetPasswordFirstPresenter.this.b().onCheckSuccess(data);
					}
				});
	}

	@Override
	public void showGtFirst(GtFirstModel gtFirstModel) {
		b().onCaptchaRequired(gtFirstModel);
	}

	public void release() {
		super.loadGtFirst();
	}
}
