/*
 * Shows a zoomable TouchImageView for a remote picture, with a centered spinner over it until
 * loading ends. Both constructors store the context and build the two children, and setUrl then
 * hands the URL to Glide. Glide's listener swaps visibility once the request succeeds or fails.
 * getImageView exposes the inner view so callers can work with it directly.
 */
package com.galrorel.finance.widget.tabstrip.touchgallery.touchView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class UrlTouchImageView extends RelativeLayout {
   private TouchImageView imageView;
   private ProgressBar progressBar;
   private Context context;

   public UrlTouchImageView(Context ctx) {
      super(ctx);
      // The context must be stored before initViews, which builds both children from this field.
      context = ctx;
      initViews();
   }

   public UrlTouchImageView(Context ctx, AttributeSet attrs) {
      super(ctx, attrs);
      context = ctx;
      initViews();
   }

   public TouchImageView getImageView() {
      return imageView;
   }

   private void initViews() {
      imageView = new TouchImageView(context);
      RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT);
      imageView.setLayoutParams(layoutParam);
      // Added before the progress bar, so the RelativeLayout draws the bar on top of the image;
      // the image starts GONE and becomes visible only after a successful load.
      addView(imageView);
      imageView.setVisibility(View.GONE);
      progressBar = new ProgressBar(context, null,
            android.R.attr.progressBarStyle);
      RelativeLayout.LayoutParams layoutParam2 = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
      layoutParam2.addRule(RelativeLayout.CENTER_IN_PARENT);
      // These margins are in pixels, not dp, so the inset changes with screen density.
      layoutParam2.setMargins(30, 0, 30, 0);
      progressBar.setLayoutParams(layoutParam2);
      progressBar.setIndeterminate(false);
      progressBar.setMax(100);
      addView(progressBar);

   }

   /**
    * Loads the picture; the progress bar shows until it has arrived and then gives way to it.
    */
   public void setUrl(String url) {
      // INVISIBLE, not GONE: the image view must be laid out for Glide to learn its size.
      imageView.setVisibility(View.INVISIBLE);
      Glide.with(context).load(url).listener(new RequestListener<String, GlideDrawable>() {
         @Override
         public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
            progressBar.setVisibility(View.GONE);
            // On failure only the spinner is hidden and the image view stays INVISIBLE, so the
            // area is left blank; returning false lets Glide carry on with its normal failure
            // handling.
            return false;
         }

         @Override
         public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                        boolean isFromMemoryCache, boolean isFirstResource) {
            progressBar.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            // Returning false lets Glide still put the drawable into the image view.
            return false;
         }
      }).into(imageView);
   }
   
}
