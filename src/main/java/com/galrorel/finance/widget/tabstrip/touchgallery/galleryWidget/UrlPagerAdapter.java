package com.galrorel.finance.widget.tabstrip.touchgallery.galleryWidget;

import android.content.Context;
import android.view.ViewGroup;

import com.galrorel.finance.widget.tabstrip.touchgallery.touchView.UrlTouchImageView;

import java.util.List;

/**
 * Pages of zoomable pictures loaded from their web addresses.
 */
public class UrlPagerAdapter extends BasePagerAdapter {

    public UrlPagerAdapter(Context context, List<String> resources) {
        super(context, resources);
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        UrlTouchImageView iv = new UrlTouchImageView(mContext);
        iv.setUrl(mResources.get(position));
        iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        collection.addView(iv, 0);
        return iv;
    }
}
