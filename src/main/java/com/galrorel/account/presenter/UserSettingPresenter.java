/*
 * Serves the settings screen with two requests. loadUserSettings fetches the AccountSettingModel
 * and gives it to bindAccountSetting. updateUserSetting actually calls the logout endpoint and
 * reports onLogoutSuccess or onLogoutFailed. Each request goes through g.c(), g.d() and the
 * lifecycle binding before subscribing.
 */
package com.galrorel.account.presenter;

import cn.droidlover.xdroidmvp.e.d;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.UserSettingActivity;
import com.galrorel.account.model.AccountSettingModel;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.net.ProgressSubscriber;

public class UserSettingPresenter extends e<UserSettingActivity> {

    /**
     * The model goes to bindAccountSetting on success. The showError and onError overrides below
     * add nothing beyond the inherited behaviour, so any failure is handled only by
     * ProgressSubscriber.
     */
    public void loadUserSettings() {
        AccountApiProvider.getDefaultApi().getAccountSetting()
                              .compose(g.c())
                              .compose(g.d())
                              .compose(b().bindToLifecycle())
                              .subscribe(new ProgressSubscriber<AccountSettingModel>(b()) {
                                  @Override
                                  public void onSuccess(AccountSettingModel accountSettingModel) {
                                      UserSettingPresenter.this.b().bindAccountSetting(accountSettingModel);
                                  }

                                  @Override
                                  protected void showError(AccountSettingModel accountSettingModel) {
                                      super.showError(accountSettingModel);
                                  }

                                  @Override
                                  protected void onError(d throwable) {
                                      super.onError(throwable);
                                  }
                              });
    }

    /**
     * Whatever the name says, this sends logout() with no arguments and changes no setting.
     */
    public void updateUserSetting() {
        AccountApiProvider.getDefaultApi().logout()
                              .compose(g.c())
                              .compose(g.d())
                              .compose(b().bindToLifecycle())
                              .subscribe(new ProgressSubscriber<BaseModel>(b()) {
                                  @Override
                                  public void onSuccess(BaseModel baseModel) {
                                      // The logout BaseModel is passed to the screen unchanged.
                                      UserSettingPresenter.this.b().onLogoutSuccess(baseModel);
                                  }

                                  @Override
                                  protected void onError(d throwable) {
                                      super.onError(throwable);
                                      // onLogoutFailed runs after the inherited onError and
                                      // receives no error details.
                                      UserSettingPresenter.this.b().onLogoutFailed();
                                  }
                              });
    }

}
