/*
 * Lets the user pick a photo from the media gallery, upload it as their avatar, and then see the
 * refreshed avatar. A tap on the select button records a tracking event and asks for storage write
 * permission. When permission is granted, the gallery opens with request code 102. The returned
 * Uri is resolved to a file path, checked for size, and either sent through ImageCompressTask or
 * uploaded directly through the presenter. The public methods onAvatarSaved, onUploadSuccess and
 * showAvatar store the returned image address, show a success toast, and render the image from
 * reloaded account settings. Settings also reload on every onResume.
 */
package com.galrorel.account.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.b.c;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.model.AccountSaveImgModel;
import com.galrorel.account.model.AccountSettingModel;
import com.galrorel.account.presenter.UserHeadPhotoPresenter;
import com.galrorel.baseutilslibary.utils.FileNameUtils;
import com.galrorel.baseutilslibary.permission.PermissionObserver;
import com.galrorel.baseutilslibary.utils.ScreenUtils;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.db.EventPresenter;
import com.galrorel.common.model.AccountSettingImg;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.ToastUtils;
import com.galrorel.common.widget.CircleImage;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@NBSInstrumented
public class UserHeadPhotoActivity extends BaseActivity<UserHeadPhotoPresenter> implements TraceFieldInterface {

    @BindView(R.id.btnSelect)
    Button btnSelect;
    @BindView(R.id.ivUserHead)
    CircleImage ivUserHead;
    @BindView(R.id.llHeadPhoto)
    LinearLayout llHeadPhoto;

    /**
     * Pixel width read once in initView; showAvatar compares it against 720 to choose between the
     * 300 and 700 image variants.
     */
    private int screenWidth;
    /**
     * The activity itself, kept so getPathFromUri can reach a ContentResolver.
     */
    private Context context;
    /**
     * Set in initView and used by the action-bar back, the select button and onBackPressed to
     * record click events under distinct ids.
     */
    private EventPresenter trackHelper;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and again after returning from the gallery or any other screen, so
        // the avatar shown follows the latest account settings.
        reloadHead();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_head_photo;
    }

    @Override
    public void initView() {
        screenWidth = ScreenUtils.getScreenWidth(this);
        context = this;
        trackHelper = new EventPresenter(this);
        setTitle(R.string.account_title_head_set);
        // The home action records "pageHeadSet_btnComeBack" before finishing, while the back key
        // records a different id in onBackPressed, so the two exits are logged separately.
        getActionbar().setHomeAction(new ActionBarItem(R.mipmap.common_iv_src_back_black) {
            @Override
            public void onAction(View view) {
                trackHelper.saveEventAsync(UserHeadPhotoActivity.this, "click", "pageHeadSet_btnComeBack");
                finish();
            }
        });
        llHeadPhoto.setBackgroundColor(getResources().getColor(R.color.common_common_app_theme_blue));
    }

    @Override
    public UserHeadPhotoPresenter newP() {
        return new UserHeadPhotoPresenter();
    }

    @OnClick(R.id.btnSelect)
    public void onClick() {
        trackHelper.saveEventAsync(this, "click", "pageHeadSet_btnChoosePhoto");
        // The gallery is opened only from the permission result; nothing here starts it directly.
        requestStoragePermission();
    }

    private void pickPhoto() {
        // Makes the app folder on external storage before the gallery opens; nothing in this
        // method depends on whether that succeeds.
        createImageDir();
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // 102 is the only request code that handleResult acts on.
        startActivityForResult(pickIntent, 102);
    }

    private void requestStoragePermission() {
        // Asks for WRITE_EXTERNAL_STORAGE; PermissionObserver routes the outcome to onGranted,
        // which opens the gallery, or to onDenied, which shows a fixed message toast instead.
        getRxPermissions().b(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})
                .subscribe(new PermissionObserver(new PermissionObserver.Callback() {
                    @Override
                    public void onGranted() {
                        pickPhoto();
                    }

                    @Override
                    public void onDenied(String declineMessage) {
                        ToastUtils.show(UserHeadPhotoActivity.this,
                                "\u5b58\u50a8\u6743\u9650\u5df2\u88ab\u7981\u6b62,\u82e5\u6709\u9700\u8981\uff0c\u8bf7\u524d\u5f80\u6743\u9650\u5217\u8868\u624b\u52a8\u8bbe\u7f6e");
                    }
                }));
    }

    private void reloadHead() {
        getP().loadAccountSetting();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, and any exception while resolving or uploading is caught and
        // reported with a toast so a bad result cannot crash the screen.
        if (resultCode == Activity.RESULT_OK) {
            try {
                handleResult(requestCode, resultCode, data, false);
            } catch (Exception e) {
                e.printStackTrace();
                showToast(getResources().getString(R.string.account_txt_upload_file_fail));
            }
        }
    }

    /**
     * 选取图片以后的处理
     */
    @SuppressWarnings("deprecation")
    private String handleResult(int requestCode, int resultCode, Intent data, boolean isLast) {
        // Resolves the picked image to a file and, unless isLast is true, uploads it, then returns
        // the resolved path. For request code 102 the path comes from the result Uri. A null
        // Intent, or a Uri that resolves to null, makes this code throw NullPointerException,
        // which onActivityResult catches. Other request codes keep the initial file and path. The
        // only caller passes isLast false, so every 102 result reaches uploadImage.
        File file = new File("");
        String imgurl = "";
        switch (requestCode) {
            case 102:
                imgurl = getPathFromUri(data.getData());
                file = new File(imgurl);
                break;
        }
        if (requestCode >= 100 && !isLast) {
            uploadImage(file);
        }
        return imgurl;
    }

    /**
     * Uri 转 path
     */
    private String getPathFromUri(Uri uri) {
        // Returns a filesystem path for the Uri, or null. A Uri with no scheme or with the file
        // scheme yields its path part unchanged. A content Uri is queried for the image DATA
        // column, and the first row's value is used. Any other scheme, a null Uri, an empty result
        // or a missing column leaves null.
        String path = null;
        if (uri != null) {
            String scheme = uri.getScheme();
            if (scheme == null) {
                // uri的scheme为null的时候，表示这是一个本地文件的路径
                path = uri.getPath();
            } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                // 直接从文件中获取
                path = uri.getPath();
            } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                // 从媒体数据库中查询
                @SuppressWarnings("deprecation")
                Cursor cursor = context.getContentResolver().query(uri,
                        new String[]{MediaStore.Images.ImageColumns.DATA},
                        null, null, null);
                if (cursor != null) {

                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor
                                .getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        if (columnIndex > -1) {
                            path = cursor.getString(columnIndex);
                        }
                    }
                    // Closed on every non-null cursor, whether or not a row was read.
                    cursor.close();
                }
            }
        }
        return path;
    }

    private void uploadImage(File file) {

        if (null != file && file.exists()) {
            // Files above 1 MiB (1,048,576 bytes) are compressed before upload: a 2,000,000-byte
            // photo goes to ImageCompressTask, and a 500,000-byte one goes straight to
            // uploadDirect.
            if (file.length() > 1024 * 1024) {
                ImageCompressTask compressTask = new ImageCompressTask(this, file);
                File[] files = {file};
                // Both branches run the task with the single file as its argument; the else branch
                // runs it through the NBS AsyncTask instrumentation.
                if (!(compressTask instanceof AsyncTask)) {
                    compressTask.execute(files);
                } else {
                    NBSAsyncTaskInstrumentation.execute((AsyncTask) compressTask, files);
                }
            } else {
                uploadDirect(file);
            }
        } else {
            // A null or nonexistent file gets the same upload-failure toast used for exceptions.
            showToast(getResources().getString(R.string.account_txt_upload_file_fail));
        }
    }

    /**
     * 创建part给FormData用，RequestBody:发送的请求体
     *
     * @param file file
     */
    public static MultipartBody.Part createFilePart(String nameStr, File file) {
        // Wraps the file as a multipart form field named nameStr, declared as image/jpg whatever
        // the actual format, with the file's own name as the part's filename.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        return MultipartBody.Part.createFormData(nameStr, file.getName(), requestBody);
    }

    /**
     * 直接上传
     *
     * @param file file
     */
    final void uploadDirect(File file) {
        // The part keeps the raw file name, while the presenter also receives the name passed
        // through FileNameUtils.Encoder; the form field is always "file".
        String encodeImageName = FileNameUtils.Encoder.encode(file.getName());
        getP().uploadHeadPhoto(createFilePart("file", file), encodeImageName);
    }

    private void saveAvatarUrl(String imgURL) {
        getP().updateHeadPhotoUrl(imgURL);
    }

    public void onAvatarSaved(AccountSaveImgModel data) {
        // The model's result string is taken as the uploaded image's address and handed to the
        // presenter to store on the account.
        String imgURL = data.getResult();
        saveAvatarUrl(imgURL);
    }

    public void onUploadSuccess() {
        // Reloading fetches fresh settings, whose result is rendered through showAvatar.
        showToast(getResources().getString(R.string.account_txt_upload_success));
        reloadHead();
    }

    public void showAvatar(AccountSettingModel data) {
        // Screens narrower than 720 pixels get the 300 variant and all others the 700 variant; for
        // example, a 1080-wide screen gets url_s700 and a 480-wide one gets url_s300.
        AccountSettingImg ava = data.getData().getAva();
        String url;
        if (screenWidth < 720) {
            url = ava.getUrl_s300();
        } else {
            url = ava.getUrl_s700();
        }
        b_2.a().a(ivUserHead, url, new c.a_2(R.mipmap.account_iv_user_head, 0));
        // The shared user info, when present, gets the same URL that was displayed, so other
        // screens reading it see the new avatar.
        if (GlobalState.current.userInfo != null) GlobalState.current.userInfo.url = url;
    }


    private void createImageDir() {
        // The folder is created only when external storage is mounted; otherwise nothing happens
        // and the picker still opens.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            String diskCacheDir = Environment.getExternalStorageDirectory().getPath() +
                    "/ExampleCo";
            File diskCacheDirFile = new File(diskCacheDir);
            if (!diskCacheDirFile.exists()) {
                diskCacheDirFile.mkdirs();
            }
        }

    }

    @Override
    public void onBackPressed() {
        trackHelper.saveEventAsync(this, "click", "pageHeadSet_btnComeBack1");
        super.onBackPressed();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // Each lifecycle hook below reports to the NBS trace engine or state monitor before
        // calling super.
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
