package com.galrorel.login.presenter;

import com.galrorel.common.model.BaseModel;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.login.LoginApiFactory;
import com.galrorel.login.activity.UserRegisterFirActivity;

/**
 * 用户注册 第一步
 */
public class UserRegisterFirPresenter extends cn.droidlover.xdroidmvp.mvp.e<UserRegisterFirActivity> {

	/**
	 * The value named platform is what checkRegisterMobile checks.
	 */
	public void checkRegisterMobile(String platform) {
		LoginApiFactory.getApi().isMobileRegistered(platform)
				.compose(cn.droidlover.xdroidmvp.e.g.c())
				.compose(cn.droidlover.xdroidmvp.e.g.d())
				.compose(b().bindToLifecycle())
				.subscribe(new ProgressSubscriber<BaseModel>(b()) {
					@Override
					public void onSuccess(BaseModel data) {
						UserRegisterFirPresenter.this.b().onMobileChecked(data);
					}

					// onError skips super.onError, so enableNextButton is the only thing that
					// runs. showError keeps the default handling first and then re-enables the
					// button, so the user can retry either way.
					@Override
					protected void onError(cn.droidlover.xdroidmvp.e.d e) {
						UserRegisterFirPresenter.this.b().enableNextButton();
					}

					@Override
					protected void showError(BaseModel data) {
						super.showError(data);
						UserRegisterFirPresenter.this.b().enableNextButton();
					}
				});
	}
}
