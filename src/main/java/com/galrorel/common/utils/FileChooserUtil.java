package com.galrorel.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * Picks a file for a web page's file input: a chooser over the image pickers and the camera.
 */
public class FileChooserUtil {

    private FileChooserUtil() {
    }

    /**
     * Starts the chooser for a result with requestCode. Returns the "file:" address the camera
     * writes its photo to, or null when no camera file could be prepared.
     */
    public static String showChooser(Activity activity, int requestCode) {
        String cameraPath = null;
        Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePicture.resolveActivity(activity.getPackageManager()) != null) {
            File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                dir = activity.getCacheDir();
            }
            File photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            cameraPath = "file:" + photo.getAbsolutePath();
            takePicture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        } else {
            takePicture = null;
        }
        Intent content = new Intent(Intent.ACTION_GET_CONTENT);
        content.addCategory(Intent.CATEGORY_OPENABLE);
        content.setType("image/*");
        Intent chooser = Intent.createChooser(content, "选择图片");
        if (takePicture != null) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{takePicture});
        }
        activity.startActivityForResult(chooser, requestCode);
        return cameraPath;
    }

    public static String showChooser(Context context, int requestCode) {
        return showChooser((Activity) context, requestCode);
    }

    /** The picked file's address from the chooser's result, or null. */
    public static Uri getResultUri(Context context, Intent intent) {
        return intent == null ? null : intent.getData();
    }
}
