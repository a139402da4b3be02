package com.galrorel.finance.widget.tabstrip.touchgallery.galleryWidget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.galrorel.finance.widget.tabstrip.touchgallery.touchView.UrlTouchImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a list of picture addresses. It tells its OnItemChangeListener whenever
 * another page becomes current, and hands the current picture to the GalleryViewPager.
 */
public class BasePagerAdapter extends PagerAdapter {

    public interface OnItemChangeListener {
        void onItemChange(int currentPosition);
    }

    protected final List<String> mResources;
    protected final Context mContext;
    protected int mCurrentPosition = -1;
    protected OnItemChangeListener mOnItemChangeListener;

    public BasePagerAdapter(Context context, List<String> resources) {
        this.mContext = context;
        this.mResources = resources == null ? new ArrayList<String>() : resources;
    }

    public void setOnItemChangeListener(OnItemChangeListener listener) {
        mOnItemChangeListener = listener;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (mCurrentPosition == position) {
            return;
        }
        if (container instanceof GalleryViewPager && object instanceof UrlTouchImageView) {
            ((GalleryViewPager) container).mCurrentView = ((UrlTouchImageView) object).getImageView();
        }
        mCurrentPosition = position;
        if (mOnItemChangeListener != null) {
            mOnItemChangeListener.onItemChange(mCurrentPosition);
        }
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        return mResources.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
