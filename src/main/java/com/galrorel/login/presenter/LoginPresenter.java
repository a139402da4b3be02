/*
 * Handles the main login screen: a plain login and a login that carries gt captcha fields, plus
 * follow-up calls for account finance data and a credit-shop link. Both login paths encrypt the
 * password with CryptoUtils, send a successful LoginModel to handleLogin and send an error model
 * to handleLoginResult. loadFinanceInfo is given the LoginModel already obtained, and its success,
 * showError and onError paths each pass that model back on. Captcha setup is inherited: release
 * calls loadGtFirst, and showGtFirst forwards the model to onGeeTestInit.
 */
package com.galrorel.login.presenter;

import com.galrorel.common.bean.GtFirstModel;
import com.galrorel.common.model.LoginModel;
import com.galrorel.common.presenter.GtFirstPresenter;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.common.utils.CryptoUtils;
import com.galrorel.login.LoginApiFactory;
import com.galrorel.login.activity.LoginActivity;
import com.galrorel.login.model.CreditShopAutoModel;
import com.galrorel.login.model.FinanceInfoModel;

/**
 * 登录 present
 */
public class LoginPresenter extends GtFirstPresenter<LoginActivity> {

	/**
	 * 登录, 默认不带扩展字段
	 *
	 * @param platform  登录平台
	 * @param itCode    登录密码
	 * @param client    登录客户端
	 * @param autoLogin 是否自动登录
	 * @param deviceId  设备id
	 */
	public void login(final String platform, final String itCode, String client, int autoLogin, String deviceId) {
		// itCode is the value encrypted and sent in the password position of login. client is
		// passed through unchanged, unlike LoginPresenterBase.login, which fixes it to "1".
		String res = "";
		try {
			res = CryptoUtils.getInstance().encrypt(itCode);
		} catch (final Exception e) {
		}
		LoginApiFactory.getApi().login(platform, res, client, autoLogin, deviceId)
				.compose(cn.droidlover.xdroidmvp.e.g.c())
				.compose(cn.droidlover.xdroidmvp.e.g.d())
				.compose(b().bindToLifecycle())
				.subscribe(new ProgressSubscriber<LoginModel>(b()) {
					@Override
					public void onSuccess(LoginModel data) {
						LoginPresenter.this.b().handleLogin(data);
					}


					// super.showError is not called, so the default error handling is replaced and
					// the error-bearing LoginModel goes only to handleLoginResult.
					@Override
					protected void showError(LoginModel data) {
						LoginPresenter.this.b().handleLoginResult(data);
					}
				});
	}

	/**
	 * 登录, 带扩展字段
	 *
	 * @param username           登录用户名
	 * @param password           登录密码
	 * @param platformId         登录端
	 * @param autoLogin          自动登录
	 * @param imei               唯一机器id
	 * @param gtServerStatus     gt_server
	 * @param gtUserId           gt_user_id
	 * @param gtGeetestChallenge 极验用grt_challenge
	 */
	public void loginWithExtras(String username, String password, String platformId, int autoLogin, String imei, String gtServerStatus, String gtUserId, String gtGeetestChallenge) {
		String res = "";
		try {
			res = CryptoUtils.getInstance().encrypt(password);
		} catch (Exception e) {

		}
		// Follows the same flow as login, but goes through loginWithVerification with the three gt
		// values appended and the client given as platformId.
		LoginApiFactory.getApi().loginWithVerification(username, res, platformId, autoLogin, imei, gtServerStatus, gtUserId, gtGeetestChallenge)
				.compose(cn.droidlover.xdroidmvp.e.g.c())
				.compose(cn.droidlover.xdroidmvp.e.g.d())
				.compose(b().bindToLifecycle())
				.subscribe(new ProgressSubscriber<LoginModel>(b()) {
					@Override
					public void onSuccess(LoginModel data) {
						LoginPresenter.this.b().handleLogin(data);
					}

					@Override
					protected void showError(LoginModel data) {
						LoginPresenter.this.b().handleLoginResult(data);
					}
				});

	}

	/**
	 * 重新获取验证码
	 */
	public void release() {
		super.loadGtFirst();
	}

	@Override
	public void showGtFirst(GtFirstModel gtFirstModel) {
		b().onGeeTestInit(gtFirstModel);
	}

	/**
	 * 获取用户账户信息
	 */
	public void loadFinanceInfo(String platform, final LoginModel loginModel) {
		LoginApiFactory.getApi().getProjectDetail(platform)
				.compose(cn.droidlover.xdroidmvp.e.g.c())
				.compose(cn.droidlover.xdroidmvp.e.g.d())
				.compose(b().bindToLifecycle())
				.subscribe(new ProgressSubscriber<FinanceInfoModel>(b(), true) {
					// Runs the default handling through super and then still calls onLoginResponse
					// with the original loginModel, so the login result is delivered even when
					// this lookup fails.
					@Override
					protected void onError(cn.droidlover.xdroidmvp.e.d e) {
						super.onError(e);
						LoginPresenter.this.b().onLoginResponse(loginModel);
					}

					@Override
					protected void showError(FinanceInfoModel data) {
						LoginPresenter.this.b().onLoginResponse(loginModel);
					}

					@Override
					public void onSuccess(FinanceInfoModel data) {
						LoginPresenter.this.b().handleFinanceInfo(data, loginModel);
					}
				});
	}

	public void loadCreditShopAuto(String mobile) {
		LoginApiFactory.getApi().getCreditUrl(mobile)
				.compose(cn.droidlover.xdroidmvp.e.g.c())
				.compose(cn.droidlover.xdroidmvp.e.g.d())
				.compose(b().bindToLifecycle())
				.subscribe(new ProgressSubscriber<CreditShopAutoModel>(b()) {
					@Override
					public void onSuccess(CreditShopAutoModel data) {
						LoginPresenter.this.b().onCreditShopAutoResult(data);
					}
				});
	}
}
