/*
 * Reads the external image media store and groups the results by album. getImages runs loadImages,
 * which first fills thumbnailPaths from the thumbnails table, keyed by the original image's id,
 * and then builds one ImageItem per image row, attaching its thumbnail path through that id.
 * groupByAlbum turns such a list into one ImageAlbum per bucket id, preceded by an album holding
 * the whole list. A single instance is shared through getInstance, and init must supply a Context
 * first because both public calls use it. The list and maps are cleared and refilled on each call,
 * so a list returned by getImages changes when getImages runs again.
 */
package com.galrorel.baseutilslibary.view.picker;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.galrorel.baseutilslibary.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图片获取类
 */
public class ImageScanner {
    private Context context;
    private ContentResolver resolver;
    private HashMap<String, String> thumbnailPaths = new HashMap<>();
    private HashMap<String, ImageAlbum> albums = new HashMap<>();
    private List<ImageItem> images = new ArrayList<>();

    private ImageScanner() {

    }

    private static ImageScanner instance;

    /**
     * The instance is created on the first call, and the same one is returned after that.
     */
    public static ImageScanner getInstance() {
        if (instance == null) {
            instance = new ImageScanner();
        }
        return instance;
    }

    public void init(Context context) {
        // Only the first context is kept; later init calls are ignored, so the resolver stays tied
        // to it.
        if (this.context == null) {
            this.context = context;
            resolver = this.context.getContentResolver();
        }
    }

    /**
     * 加载缩略图
     */
    private void loadThumbnails() {
        String[] projection = {
                MediaStore.Images.Thumbnails._ID,
                MediaStore.Images.Thumbnails.IMAGE_ID,
                MediaStore.Images.Thumbnails.DATA
        };
        readThumbnails(resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection, null, null, null));
    }

    /**
     * 读取缩略图数据
     */
    private void readThumbnails(Cursor cursor) {
        // The map is cleared first so thumbnails from an earlier scan do not stay attached to ids.
        thumbnailPaths.clear();
        // 读取TUMBNAIL_DATA:缩略图保存的地址
        // IMAGE_ID:原图对应的编号,其实就是_ID
        if (cursor.moveToFirst()) {
            int idIndex = cursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
            int thumbnailIndex = cursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA);
            do {
                int id = cursor.getInt(idIndex);
                String thumbnailPath = cursor.getString(thumbnailIndex);
                // The id is read as an int and keyed as a string so it matches the string _id read
                // in loadImages; for example, 42 becomes "42".
                thumbnailPaths.put("" + id, thumbnailPath);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * 图片按相册分组
     */
    public List<ImageAlbum> groupByAlbum(List<ImageItem> photos) {
        albums.clear();
        List<ImageAlbum> results = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            ImageItem photo = photos.get(i);
            // Images are grouped by bucket id. An album takes its name from the first image seen
            // in that bucket and counts each image added to it.
            ImageAlbum dir = albums.get(photo.getBucketId());
            if (dir == null) {
                dir = new ImageAlbum();
                albums.put(photo.getBucketId(), dir);

                dir.images = new ArrayList<ImageItem>();
                dir.name = photo.getBucketName();
            }
            dir.count++;
            dir.images.add(photo);
        }
        // HashMap iteration order is unspecified, so the order of albums after the first one is
        // not fixed.
        for (Map.Entry<String, ImageAlbum> entry : albums.entrySet()) {
            results.add(entry.getValue());
        }
        ImageAlbum tmp = new ImageAlbum();
        // The all-images album holds the caller's own list, not a copy, and the cast requires that
        // list to be an ArrayList.
        tmp.images = (ArrayList) photos;
        tmp.name = context.getString(R.string.picker_image);
        tmp.count = photos.size();
        // Inserting at index 0 puts the all-images album ahead of the per-bucket albums.
        results.add(0, tmp);
        return results;
    }

    /**
     * 读取图片记录
     */
    private void loadImages() {
        // Thumbnails load first because each image looks up its thumbnail path by id while it is
        // read.
        loadThumbnails(); //加载缩略图
        ImageItem image;
        images.clear();
        String[] projection = {
                MediaStore.Images.ImageColumns._ID,
                MediaStore.Images.ImageColumns.BUCKET_ID,
                MediaStore.Images.ImageColumns.PICASA_ID,
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns.DISPLAY_NAME,
                MediaStore.Images.ImageColumns.TITLE,
                MediaStore.Images.ImageColumns.SIZE,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
        };
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
        if (cursor.moveToFirst()) {
            // getColumnIndexOrThrow throws if the provider lacks a column, instead of returning
            // -1.
            int _idIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            int _dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int _bucketNameIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int _bucketIdIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
            do {
                String _id = cursor.getString(_idIndex);
                String path = cursor.getString(_dataIndex);
                String bucketName = cursor.getString(_bucketNameIndex);
                String bucketId = cursor.getString(_bucketIdIndex);
                image = new ImageItem();
                image.setId(_id);
                image.setPath(path);
                image.setBucketId(bucketId);
                image.setBucketName(bucketName);
                // An image with no thumbnail row gets null here.
                image.setThumbnailPath(thumbnailPaths.get(_id));
                images.add(image);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    public List<ImageItem> getImages() {
        loadImages();
        // This returns the shared field, which the next getImages call clears and refills.
        return images;
    }
}
