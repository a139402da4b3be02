/*
 * Lets the user view and replace their avatar. A picked image arrives in onActivityResult and is
 * turned into a file by resolveActivityResult and getPathFromUri. That file is either uploaded at
 * once or kept in imageFile for the save button. The upload is a chain: uploadAvatarFile
 * compresses files over 1 MiB and uploads; onSaveImgResult passes the returned path to
 * submitAvatarPath; onSavePathResult reloads the settings on success; onSettingResult shows the
 * new image and copies its URL into the shared AppConfig.appState.UserInfo. The progress view is
 * shown when an upload starts and hidden by whichever callback ends or fails the chain.
 */
package com.renvetor.atourong.ui.account;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.view.AvatarView;
import com.renvetor.atourong.view.account.AccountInfoView;
import com.renvetor.atourong.view.account.AvatarUploadView;
import com.renvetor.atourong.view.account.UserHeadPhotoView;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.presenter.account.AccountInfoPresenter;
import com.renvetor.atourong.presenter.account.AvatarSavePresenter;
import com.renvetor.atourong.presenter.account.AvatarSettingPresenter;
import com.renvetor.atourong.model.account.AccountSaveimgJson;
import com.renvetor.atourong.model.account.AccountSavepathJson;
import com.renvetor.atourong.model.account.AccountSettingImg;
import com.renvetor.atourong.model.account.AccountSettingJson;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.AppConfig;
import com.renvetor.atourong.utils.BitmapUtils;
import com.renvetor.atourong.utils.DialogUtils;
import com.renvetor.atourong.utils.TitleBarUtils;
import com.renvetor.atourong.widget.CircularImage;
import com.renvetor.atourong.widget.cacheiv.ImageLoader;

import java.io.File;

public class UserHeadPhotoActivity extends BaseActivity2 implements UserHeadPhotoView, AvatarUploadView, AccountInfoView, AvatarView{

	private TextView titleView;
	private Button rightButton;	
    /**
     * Three presenters, all created in onCreate after initViews. One loads the avatar settings,
     * one uploads the file and one saves the uploaded path.
     */
    AccountInfoPresenter avatarPresenter;
    AvatarSavePresenter uploadPresenter;
    AvatarSettingPresenter settingPresenter;
    EventTracker tracker;
    /**
     * Set to this in onCreate. getPathFromUri and the compression task both use it, so they must
     * only run after onCreate.
     */
    private Context context;
	private CircularImage avatarView;
	private View progressView;
	private TextView progressText;
	private DialogUtils dialogUtils;
    /**
     * Screen width in pixels, measured once in onCreate. onSettingResult uses it to choose between
     * the small and the large avatar URL.
     */
    private int screenWidth;
    /**
     * Holds the last image chosen through onActivityResult, and the save button uploads it. Before
     * any pick it is null, so pressing save shows the failure toast from uploadAvatarFile.
     */
    private File imageFile;
    private LinearLayout bgLayout;
	private Button saveButton;
	
	private void initViews() {
		TextView statusView = (TextView) findViewById(R.id.com_title_bar_status_view);
    	TitleBarUtils.initStatusView(statusView);
    	
    	RelativeLayout titleBar = (RelativeLayout) findViewById(R.id.com_title_bar_view);
    	TitleBarUtils.initTitleBar(titleBar);
    	
    	RelativeLayout backLayout = (RelativeLayout) findViewById(R.id.header_layout_back);
    	backLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
        });
    	
		titleView = (TextView) findViewById(R.id.header_title);
		titleView.setText("头像设置");
		rightButton = (Button) findViewById(R.id.header_btn_right);
		rightButton.setVisibility(View.INVISIBLE);
		
		progressView = findViewById(R.id.com_progress_layout);
		progressView.setVisibility(View.GONE);
		progressText = (TextView) findViewById(R.id.com_progress_tv);
		
		avatarView = (CircularImage) findViewById(R.id.account_avatar_icon);

        bgLayout = (LinearLayout) findViewById(R.id.account_avatar_layout);
		bgLayout.setBackgroundColor(Color.parseColor("#10A0EC"));
		
		saveButton = (Button) findViewById(R.id.save_button);
		saveButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
                uploadAvatarFile(imageFile);
			}
		});
	}

    private void submitAvatarPath(String path) {
        settingPresenter.savePath(path);
	}

    final void uploadFile(File file){
        uploadPresenter.upload(file);
    }
	
    private void fetchAvatarSettings() {
        // Passes an empty argument to loadAvatar. It is called from onResume, from reloadAvatar
        // and after a path has been saved, so the shown avatar is refreshed each time.
        avatarPresenter.loadAvatar("");
	}
    
    Bitmap placeholderBitmap = null;
    
	/*
     * 返回文件路径
     */
	public String resolveActivityResult(int requestCode, int resultCode, 
    		Intent data, boolean startProgress) {
    	String imagePath = "";
    	File f = new File("");
    	
    	// Only request 102 resolves the picked Uri into a path, and other codes leave imagePath
    	// and f at their initial values. When the path cannot be resolved, getPathFromUri returns
    	// null and f becomes null.
    	switch (requestCode) {
            case 102:
                imagePath = getPathFromUri(data.getData());
                f = imagePath != null ? new File(imagePath) : null;

                break;
    	}

        // Any code of 100 or more replaces imageFile, so a later save uploads this choice. With
        // startProgress false the upload starts right away, which is how onActivityResult calls
        // this method. Codes below 100 change nothing and only return the path.
        if (requestCode >= 100) {
            imageFile = f;
            if (startProgress == false) {
                uploadAvatarFile(f);
            }
        }
    	
    	return imagePath;
    }
    
	public void uploadAvatarFile(File file) {
        // The file must be non-null and exist. Otherwise nothing is uploaded, the progress view is
        // left as it was and a failure toast is shown.
        if (file != null && file.exists() == true) {
	        if (progressView != null) {
	            progressView.setVisibility(View.VISIBLE);
	        }
	        
	        // 大于1M压缩文件，上传
	        if (file.length() > 1024 * 1024) {
	            // Files over 1 MiB (1,048,576 bytes) are re-saved through BitmapUtils.saveImage on
	            // a background thread, and the result is uploaded in onPostExecute on the UI
	            // thread. For example, a 2,000,000-byte photo takes this path, while a
	            // 500,000-byte one is uploaded directly.
	            new AsyncTask<File, Integer, String>(){
	                // Shadows the outer parameter. doInBackground replaces it with the file
	                // returned by saveImage, and that returned file is the one uploaded.
	                File file;
	                protected String doInBackground(File... params) {
	                    file = params[0];
	                    file = BitmapUtils.saveImage(context, file.getPath());
	                     
	                    return null;
	                }
	                protected void onPostExecute(String result) {
	                    uploadFile(file);
	                }
	            }.execute(file);
	        }
	        else {
                uploadFile(file);
	        }
		} else {
			showToast("上传文件失败");
		}
	}	
    
    public String getPathFromUri(Uri uri) {
    	String path = null;
    	
        if (uri != null) {
            String scheme = uri.getScheme();
            
            // A Uri with no scheme, or with the file scheme, already holds the path. A content Uri
            // is looked up in the MediaStore data column of its first row. Any other scheme, or a
            // missing row or column, leaves the result null.
            if (scheme == null) {
                path = uri.getPath();
            }
            else if(ContentResolver.SCHEME_FILE.equals(scheme)) {  
                path = uri.getPath();
            }
            else if(ContentResolver.SCHEME_CONTENT.equals(scheme)) { 
                Cursor cursor = this.context.getContentResolver().query(uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null);  
                if (null != cursor) {  
                    if (cursor.moveToFirst()) {  
                        int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);  
                        if (index > -1) {  
                            path = cursor.getString(index);  
                        }  
                    }  
                    
                    // Closed whether or not a row was found, since nothing else reads the cursor
                    // afterwards.
                    cursor.close();  
                }
            }
        }
        
        return path;
    }

    @Override
    public void reloadAvatar() {
        fetchAvatarSettings();
    }

    @Override
    public void onSaveImgResult(AccountSaveimgJson json) {
        // A result of 1 continues the chain by submitting the path from getResult. Any other value
        // ends the chain here, so the server message is shown and the progress view is hidden.
        int ret   = json.getBoolen();
        String avatarPath = json.getResult();

        if (ret == 1) {
            submitAvatarPath(avatarPath);
        }
        else {
            showToast(json.getMessage());

            if (progressView != null && progressView.isShown()) {
                progressView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSavePathResult(AccountSavepathJson json) {
        // On success this shows a toast and reloads the settings, so that onSettingResult can
        // display the new image. The progress view is hidden in both branches, before that reload
        // returns.
        int ret   = json.getBoolen();
        String message = json.getMessage();

        if (ret == 1) {
            showToast("上传成功");
            fetchAvatarSettings();
        }
        else {
            showToast(message);
        }

        if (progressView != null && progressView.isShown()) {
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSettingResult(AccountSettingJson json) {
        try {
            AccountSettingImg img;
            // Progress is hidden before parsing, so a reply that throws below still leaves the
            // screen usable.
            progressView.setVisibility(View.GONE);
            if (json != null) {
                String ret = json.getBoolen();
                if (json != null) {
                    if (ret.equals("1")) {
                        img = json.getData().getAva();
                        String imgUrl;
                        // Narrow screens get the small URL. A 480-pixel-wide screen uses
                        // getUrl_s100, while a 720- or 1080-pixel screen uses getUrl_s300.
                        if (screenWidth < 720) {
                            imgUrl = img.getUrl_s100();
                        } else {
                            imgUrl = img.getUrl_s300();
                        }
                        ImageLoader.getInstance().displayImage(imgUrl, avatarView);
                        // Writing the URL into the shared UserInfo lets UserCenterActivity show
                        // the same image on its next onResume.
                        if (AppConfig.appState.UserInfo != null) {
                            AppConfig.appState.UserInfo.avatar = imgUrl;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUploadError() {
        if (progressView != null && progressView.isShown()) {
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAvatarError() {
        if (progressView != null && progressView.isShown()) {
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAvatarSaved() {
        progressView.setVisibility(View.GONE);
    }

    /**
     * 创建文件夹
     */
    public void createAvatarDirectory() {
        String sdStatus = Environment.getExternalStorageState();

        // The folder is only made when external storage is mounted, and mkdirs only runs when the
        // folder is missing.
        if (Environment.MEDIA_MOUNTED.equals(sdStatus)) {
            String savePath = Environment.getExternalStorageDirectory().getPath() + "/Atourong";
            File file = new File(savePath);

            if (!file.exists()) {
                file.mkdirs();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored. Any exception while resolving the result or
        // starting the upload is caught and printed, so the activity keeps running.
        if (resultCode == RESULT_OK) {
            try {
                resolveActivityResult(requestCode, resultCode, data, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        tracker.trackEvent(this, "click", "pageHeadSet_btnComeBack1");
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.user_avatar_layout);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width is measured once here and is not updated afterwards.
        screenWidth = dm.widthPixels;
        context = this;
        tracker = new EventTracker(this);
        initViews();
        dialogUtils = DialogUtils.getInstance(this);
        avatarPresenter = new AccountInfoPresenter(this, this);
        uploadPresenter = new AvatarSavePresenter(this, this);
        settingPresenter = new AvatarSettingPresenter(this, this);
	}
	
    @Override
    protected void onResume() {
    	super.onResume();

        // Reloads on each resume, including the return from the image picker, so the shown avatar
        // follows the latest settings.
        fetchAvatarSettings();
    }
}
