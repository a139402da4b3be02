/*
 * Applies one factor to a view as both its scale and its alpha, so gallery pages shrink and dim
 * together. On API 11 and up the view properties are set directly. Below that, a zero-length scale
 * animation that persists does the scaling.
 */
package com.galrorel.baseutilslibary.view.gallery;

import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class ViewScaler {

	
    /**
     * Does nothing for a null view. Otherwise both properties take the same value, so 0.9 means
     * 90% width and 90% opacity.
     */
    public static void setScaleXAndAlpha(View v, float scale){

    	if(v != null) {
    		
    		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
    			v.setScaleX(scale);
    			v.setAlpha(scale);
    		} else {
    			// Pre-Honeycomb fallback: an instant, persistent scale animation
    			ScaleAnimation animation = new ScaleAnimation(scale, scale, scale, scale, 
						Animation.RELATIVE_TO_SELF, 0.5f, 
						Animation.RELATIVE_TO_SELF, 0.5f);
    			animation.setDuration(0);
  			  animation.setFillAfter(true);
  			  v.startAnimation(animation);
    		}
    	}
    }
	
    public static void setScaleYAndAlpha(View v, float scale) {
    	
    	if(v != null) {
    		
    		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
    			v.setScaleY(scale);
    			v.setAlpha(scale);
    		} else {
    			ScaleAnimation animation = new ScaleAnimation(scale, scale, scale, scale, 
						Animation.RELATIVE_TO_SELF, 0.5f, 
						Animation.RELATIVE_TO_SELF, 0.5f);
    			animation.setDuration(0);
  			  animation.setFillAfter(true);
  			  v.startAnimation(animation);
    		}
    	}
    }
}
