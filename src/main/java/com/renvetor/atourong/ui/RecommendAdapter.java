/*
 * Keeps its own list of RecommendDataItem, filled through clear and addItem. Each item is shown as
 * an ImageView whose picture ImageLoader loads from the item's img_path.
 */
package com.renvetor.atourong.ui;

import android.view.ViewGroup;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.renvetor.atourong.model.more.RecommendDataItem;
import com.renvetor.atourong.widget.cacheiv.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The "More" tab's recommended items, each shown as its picture.
 */
public class RecommendAdapter extends BaseAdapter {

    private final MoreActivity activity;
    private final List<RecommendDataItem> items = new ArrayList<RecommendDataItem>();

    /**
     * owner is not stored.
     */
    public RecommendAdapter(MoreActivity activity, Object owner) {
        this.activity = activity;
    }

    public void clear() {
        items.clear();
    }

    public void addItem(RecommendDataItem item) {
        items.add(item);
    }

    /** The item at position, or null past the end. */
    public RecommendDataItem getDataItem(int position) {
        // Unlike getItem, an out-of-range position gives null instead of an exception.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView only when it is an ImageView; otherwise a new one is built.
        ImageView picture = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(activity);
        picture.setAdjustViewBounds(true);
        // displayImage is called on every bind with the current item's path, recycled views
        // included.
        ImageLoader.getInstance().displayImage(items.get(position).getImg_path(), picture);
        return picture;
    }
}
