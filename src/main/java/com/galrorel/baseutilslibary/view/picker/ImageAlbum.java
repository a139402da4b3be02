/*
 * Holds one group of picker images (its display name, image count and image list) and lets it
 * cross screens inside a Parcel. writeToParcel and the Parcel constructor must keep the same
 * order: count, then name, then images. The list is written through ImageItem's own writeToParcel
 * and rebuilt with ImageItem.CREATOR.
 */
package com.galrorel.baseutilslibary.view.picker;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 图片分组信息
 */
public class ImageAlbum implements android.os.Parcelable {
    /**
     * 图片总数
     */
    public int count;
    /**
     * 图片列表
     */
    public ArrayList<ImageItem> images;
    /**
     * 分组名称
     */
    public String name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeString(this.name);
        dest.writeTypedList(this.images);
    }

    public ImageAlbum() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; changing the order on only
     * one side would put values into the wrong fields.
     */
    protected ImageAlbum(Parcel in) {
        this.count = in.readInt();
        this.name = in.readString();
        this.images = in.createTypedArrayList(ImageItem.CREATOR);
    }

    public static final Parcelable.Creator<ImageAlbum> CREATOR = new Parcelable.Creator<ImageAlbum>() {
        @Override
        public ImageAlbum createFromParcel(Parcel source) {
            return new ImageAlbum(source);
        }

        @Override
        public ImageAlbum[] newArray(int size) {
            return new ImageAlbum[size];
        }
    };
}
