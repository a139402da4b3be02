/*
 * Decodes the GIF given as the view's src attribute into a Movie and draws its frames itself;
 * without a usable animation it draws as a plain ImageView. With auto play the animation loops
 * from the first draw, otherwise each tap plays it once. onDraw picks each frame from the time
 * elapsed since startTime and keeps requesting redraws while the animation plays.
 */
package com.galrorel.finance.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * ImageView for the loading dialogs: when its src is an animated GIF it plays it, either at once
 * (auto play) or after a tap; any other src is shown as a plain image.
 */
public class ImageLoadingView extends ImageView implements View.OnClickListener {
    /**
     * Null when src is missing, cannot be decoded or has no positive duration.
     */
    private Movie movie;
    /**
     * Uptime at which the current run began; 0 means not started yet.
     */
    private long startTime;
    private boolean autoPlay;
    private boolean playing;

    public ImageLoadingView(Context context) {
        super(context);
    }

    public ImageLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readMovie(attrs);
    }

    public ImageLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readMovie(attrs);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (movie != null) {
            // Auto play loops on its own, so taps are not needed; turning it off gives the tap
            // listener back.
            setOnClickListener(autoPlay ? null : this);
        }
        invalidate();
    }

    private void readMovie(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        int resId = 0;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            // Only a resource reference counts: getAttributeResourceValue gives 0 for a literal
            // value, and then nothing animates.
            if ("src".equals(attrs.getAttributeName(i))) {
                resId = attrs.getAttributeResourceValue(i, 0);
                break;
            }
        }
        if (resId == 0) {
            return;
        }
        InputStream is = null;
        try {
            is = getResources().openRawResource(resId);
            movie = Movie.decodeStream(is);
        } catch (Exception e) {
            movie = null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
        // A zero duration would make the modulo in onDraw divide by zero, so such a Movie is
        // dropped.
        if (movie != null && movie.duration() > 0) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            setOnClickListener(this);
        } else {
            movie = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (movie != null) {
            playing = true;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null || !(autoPlay || playing)) {
            super.onDraw(canvas);
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (startTime == 0) {
            startTime = now;
        }
        int duration = movie.duration();
        // With a duration of 1000 and 2500 ms elapsed, the frame at 500 ms is drawn.
        movie.setTime((int) ((now - startTime) % duration));
        movie.draw(canvas, 0f, 0f);
        // A tap-started run stops after one full duration, and clearing startTime lets the next
        // tap begin at the first frame.
        if (!autoPlay && now - startTime >= duration) {
            playing = false;
            startTime = 0;
        }
        invalidate();
    }
}
