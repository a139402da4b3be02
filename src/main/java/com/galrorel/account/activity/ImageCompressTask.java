package com.galrorel.account.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Shrinks a picture that is too large to upload as it is: decodes it at a reduced size (the
 * longer side at most 1280 px), writes it as JPEG into the app's cache, lowering the quality until
 * it fits in 1 MB, and then uploads the result through the head-photo screen. If the picture
 * cannot be decoded the original file is uploaded.
 */
public class ImageCompressTask extends AsyncTask<File, Void, File> {

    private static final int MAX_SIDE = 1280;
    private static final long MAX_BYTES = 1024 * 1024;

    private final WeakReference<UserHeadPhotoActivity> activityRef;
    private final File source;
    private final File cacheDir;

    public ImageCompressTask(UserHeadPhotoActivity activity, File source) {
        this.activityRef = new WeakReference<>(activity);
        this.source = source;
        this.cacheDir = activity.getCacheDir();
    }

    @Override
    protected File doInBackground(File... files) {
        File file = files != null && files.length > 0 && files[0] != null ? files[0] : source;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return file;
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return file;
        }
        File out = new File(cacheDir, "compressed_" + file.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        try {
            int quality = 90;
            do {
                FileOutputStream os = new FileOutputStream(out);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
                } finally {
                    os.close();
                }
                quality -= 10;
            } while (out.length() > MAX_BYTES && quality > 10);
            return out;
        } catch (IOException e) {
            e.printStackTrace();
            return file;
        } finally {
            bitmap.recycle();
        }
    }

    @Override
    protected void onPostExecute(File file) {
        UserHeadPhotoActivity activity = activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            activity.uploadDirect(file);
        }
    }
}
