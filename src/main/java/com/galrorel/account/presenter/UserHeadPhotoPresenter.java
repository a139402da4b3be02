/*
 * Covers the avatar flow for the head-photo screen with three separate requests: uploading an
 * image part, saving an image URL, and loading account settings so the avatar can be shown. The
 * presenter keeps no fields, so any ordering, such as using the saved-image result to get a URL
 * for updateHeadPhotoUrl, must be handled by the caller. Each request goes through the same three
 * compose steps.
 */
package com.galrorel.account.presenter;

import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.UserHeadPhotoActivity;
import com.galrorel.account.model.AccountSaveImgModel;
import com.galrorel.account.model.AccountSettingModel;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.net.ProgressSubscriber;

import okhttp3.MultipartBody;

/**
 * 上传用户头像的Presenter
 */
public class UserHeadPhotoPresenter extends e<UserHeadPhotoActivity> {

    /**
     * The multipart part and name are sent to uploadHeadPhoto as given, and the resulting
     * AccountSaveImgModel goes to onAvatarSaved.
     */
    public void uploadHeadPhoto(MultipartBody.Part part, String name) {
        AccountApiProvider.getDefaultApi().uploadHeadPhoto(part, name)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<AccountSaveImgModel>(b()) {
                    @Override
                    public void onSuccess(AccountSaveImgModel accountSaveImgModel) {
                        UserHeadPhotoPresenter.this.b().onAvatarSaved(accountSaveImgModel);
                    }
                });
    }

    /**
     * The request is sent to saveHeadPhoto with only the URL.
     */
    public void updateHeadPhotoUrl(String url) {
        AccountApiProvider.getDefaultApi().saveHeadPhoto(url)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<BaseModel>(b()) {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        // The BaseModel is dropped here; onUploadSuccess takes no arguments.
                        UserHeadPhotoPresenter.this.b().onUploadSuccess();
                    }
                });
    }

    /**
     * This uses the same getAccountSetting endpoint as UserSettingPresenter, but here the result
     * goes to showAvatar.
     */
    public void loadAccountSetting() {
        AccountApiProvider.getDefaultApi().getAccountSetting()
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<AccountSettingModel>(b()) {
                    @Override
                    public void onSuccess(AccountSettingModel accountSettingModel) {
                        UserHeadPhotoPresenter.this.b().showAvatar(accountSettingModel);
                    }
                });
    }

}
