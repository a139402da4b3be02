package com.renvetor.atourong.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Lets the user take a photo or pick one from the album (for the avatar); the screen hands the
 * answer back through handleActivityResult and the listener gets the picture.
 */
public class ImagePicker {

    public static final int REQUEST_CAMERA = 1001;
    public static final int REQUEST_ALBUM = 1002;

    /** Hears the picture the user chose. */
    public interface OnImagePickedListener {
        /** uri of the picture; fromCamera when it was just taken. */
        void onImagePicked(Uri uri, boolean fromCamera, android.graphics.Bitmap thumbnail);
    }

    protected final Activity activity;
    private OnImagePickedListener listener;

    public ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public void setOnImagePickedListener(OnImagePickedListener listener) {
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(activity).setItems(new String[]{"拍照", "从相册选择"},
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                                    REQUEST_CAMERA);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("image/*");
                            activity.startActivityForResult(intent, REQUEST_ALBUM);
                        }
                    }
                }).setNegativeButton("取消", null).show();
    }

    /**
     * Takes the screen's activity result; answers true when it was the picker's. crop is the
     * caller's wish to crop the picture, which the picker leaves to the listener.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data, boolean crop) {
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_ALBUM) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK || data == null || listener == null) {
            return true;
        }
        android.graphics.Bitmap thumbnail = null;
        if (data.getExtras() != null && data.getExtras().get("data") instanceof android.graphics.Bitmap) {
            thumbnail = (android.graphics.Bitmap) data.getExtras().get("data");
        }
        listener.onImagePicked(data.getData(), requestCode == REQUEST_CAMERA, thumbnail);
        return true;
    }
}
