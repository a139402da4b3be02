/*
 * Describes one device image: its media id, the paths of the original and its thumbnail, the album
 * (bucket) it belongs to, and whether the user has picked it. It is parcelable, so lists of it can
 * travel inside ImageAlbum or as intent extras. writeToParcel and the private Parcel constructor
 * must keep the same field order.
 */
package com.galrorel.baseutilslibary.view.picker;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageItem implements android.os.Parcelable {
    /**
     * The picker compares this id as a string to find the same image across separate lists, so it
     * needs to be set before selection is toggled.
     */
    private String id; //图片id
    private String thumbnailPath; //缩略图路径
    private String path; //原图路径
    private String bucketName; //相册名
    private String bucketId; //相册id
    private boolean selected=false; //是否已选取

    public ImageItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.thumbnailPath);
        dest.writeString(this.path);
        dest.writeString(this.bucketName);
        dest.writeString(this.bucketId);
        // The flag is written as the string "true" or "false" and parsed back on read, so it takes
        // a string slot at the end of the parcel sequence.
        dest.writeString(String.valueOf(this.selected));
    }

    private ImageItem(Parcel in) {
        this.id = in.readString();
        this.thumbnailPath = in.readString();
        this.path = in.readString();
        this.bucketName = in.readString();
        this.bucketId=in.readString();
        // Boolean.parseBoolean returns true only for "true" (in any case); null or any other text
        // gives false.
        this.selected=Boolean.parseBoolean(in.readString());
    }

    public static final Parcelable.Creator<ImageItem> CREATOR = new Parcelable.Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel source) {
            return new ImageItem(source);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getBucketId() {
        return bucketId;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
